/*
 * Starts playback of a media URL on a given ExoPlayer, preferring a locally cached copy. playMedia
 * checks the media-disabled preference, maps a cached URL to its file named by the MD5 hex of the
 * URL, and passes the resulting Uri to startPlayback. startPlayback prepares a progressive source,
 * sets looping and starts playing.
 */
package com.alralor.trivaa.helper;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.alralor.trivaa.PrizeApplication;

public class PlayerHelper {

    private static PlayerHelper instance;

    public static synchronized PlayerHelper getInstance() {
        if (instance == null)
            instance = new PlayerHelper();
        return instance;
    }

    public void playMedia(SimpleExoPlayer player, String
            url, Context context, boolean loop) {
        // When media is disabled in preferences, the player is left untouched.
        if (PrizeApplication.getInstance().getPreferences().isMediaDisabled())
            return;

        try {
            Uri parsedUrl;
            // A cached file is found under the MD5 hex of the full URL, so the same URL always
            // maps to the same file.
            if (Utils.isFileCached(url)) {
                String fileName = Utils.md5Hex(url);
                parsedUrl = Uri.fromFile(Utils.getCacheFile(fileName));
                Logger.log("playing from cache: " + url);
            } else {
                parsedUrl = Uri.parse(url);
                Logger.log("playing from url: " + url);
            }

            // Any exception on the way is swallowed, and playback simply does not start.
            startPlayback(player, parsedUrl, context, loop);
        } catch (Exception ignored) {
        }
    }

    private void startPlayback(SimpleExoPlayer player, Uri parsedUrl, Context
            context, boolean loop) {
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory mediaDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()), null);
// Prepare the player with the source.
        player.prepare(new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(parsedUrl)));
        // REPEAT_MODE_ONE repeats the single item for looped playback.
        player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
    }
}
