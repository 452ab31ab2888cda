package com.u1city.androidframe.Component.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a file over HTTP into the app's (external) cache folder, showing the progress. */
public class DownLoadManager {

    /** Call off the main thread. The progress dialog counts in KB. */
    public static File downloadFile(String url, final ProgressDialog progress) throws Exception {
        Context context = progress.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, name == null || name.isEmpty() ? "download" : name);
        Handler main = new Handler(Looper.getMainLooper());
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            final int totalKb = conn.getContentLength() / 1024;
            main.post(() -> progress.setMax(Math.max(totalKb, 1)));
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    final int doneKb = (int) (done / 1024);
                    main.post(() -> progress.setProgress(doneKb));
                }
            }
        } finally {
            conn.disconnect();
        }
        return file;
    }
}
