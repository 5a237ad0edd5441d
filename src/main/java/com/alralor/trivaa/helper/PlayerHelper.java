package com.alralor.trivaa.helper;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.util.v;
import com.google.android.exoplayer2.y;
import com.alralor.trivaa.PrizeApplication;

public class PlayerHelper {

    private static PlayerHelper instance;

    public static synchronized PlayerHelper getInstance() {
        if (instance == null)
            instance = new PlayerHelper();
        return instance;
    }

    /**
     * Returns without playing when media is disabled in preferences. A cached copy, found by the
     * MD5 hex of the url, is preferred over streaming. Any exception is swallowed, so a playback
     * failure never reaches the caller.
     */
    public void playMedia(y player, String
            url, Context context, boolean loop) {
        if (PrizeApplication.getInstance().getPreferences().isMediaDisabled())
            return;

        try {
            Uri parsedUrl;
            if (Utils.isFileCached(url)) {
                String fileName = Utils.md5Hex(url);
                parsedUrl = Uri.fromFile(Utils.getCacheFile(fileName));
                Logger.log("playing from cache: " + url);
            } else {
                parsedUrl = Uri.parse(url);
                Logger.log("playing from url: " + url);
            }

            startPlayback(player, parsedUrl, context, loop);
        } catch (Exception ignored) {
        }
    }

    private void startPlayback(y player, Uri parsedUrl, Context
            context, boolean loop) {
        com.google.android.exoplayer2.upstream.j mediaDataSourceFactory = new com.google.android.exoplayer2.upstream.j(context, v.a(context, context.getPackageName()), null);
// Prepare the player with the source.
        player.a(new com.google.android.exoplayer2.source.i.c(mediaDataSourceFactory).a(parsedUrl));
        // repeat mode: 1 repeats the current item, 0 plays once
        player.a(loop ? 1 : 0);
        player.a(true);
    }
}
