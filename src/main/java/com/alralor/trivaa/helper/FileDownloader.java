/*
 * AsyncTask that collects the LottieItems of both stored maps and fetches each uncached url on the
 * background thread with one OkHttpClient. Each body is written to the cache file named by the MD5
 * hex of its url. The listener, if set before execute, runs on the main thread in onPostExecute.
 */
package com.alralor.trivaa.helper;

import android.os.AsyncTask;

import androidx.collection.ArrayMap;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.model.LottieItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads every stored sound and animation that is not cached yet into the file cache that
 * Utils reads. A failed download is skipped. The listener is told when the run is over, also when
 * there was nothing to download.
 */
public class FileDownloader extends AsyncTask<Void, Void, Void> {

    public interface DownloadListener {
        void onDownloadFinished();
    }

    private DownloadListener listener;

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        AresPreferences preferences = PrizeApplication.getInstance().getPreferences();
        List<LottieItem> items = new ArrayList<>();
        // A null map is skipped. An item found in both maps is downloaded once; the second time
        // its file already exists, so it is skipped.
        for (ArrayMap<String, LottieItem> map : new ArrayMap[]{preferences.getLottieItems(), preferences.getLottieCache()}) {
            if (map != null)
                items.addAll(map.values());
        }

        OkHttpClient client = new OkHttpClient();
        for (LottieItem item : items) {
            String url = item.getUrl();
            // Items with no url, and urls whose file already exists, are skipped, so a rerun
            // fetches only what is missing.
            if (url == null || Utils.isFileCached(url))
                continue;
            File target = Utils.getCacheFile(Utils.md5Hex(url));
            File part = new File(target.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success response writes nothing, and the try-with-resources still closes
                // the response.
                if (!response.isSuccessful())
                    continue;
                // Written to a side file first, so a broken download never looks cached.
                try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                    sink.writeAll(response.body().source());
                }
                // The file appears under its cached name only after the whole body has been
                // written.
                part.renameTo(target);
            } catch (Exception e) {
                // Any failure removes the partial file, and the loop goes on with the next item.
                part.delete();
                Logger.log("download failed: " + url);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (listener != null)
            listener.onDownloadFinished();
    }
}
