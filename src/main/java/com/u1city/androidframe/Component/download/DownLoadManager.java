/*
 * Downloads a URL into a file in the app's external cache folder, or in the internal cache when
 * there is no external one, and reports progress on a ProgressDialog. The download runs on the
 * caller's thread, while every dialog update is posted to the main looper, which is why the method
 * must be called off the main thread. The file is named after the URL's last path segment, so a
 * later download with the same name overwrites the earlier file.
 */
package com.u1city.androidframe.Component.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.u1city.module.base.RequestClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** Downloads a file over HTTP into the app's (external) cache folder, showing the progress. */
public class DownLoadManager {

    /** Call off the main thread. The progress dialog counts in KB. */
    public static File downloadFile(String url, final ProgressDialog progress) throws Exception {
        Context context = progress.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        // A URL with no path segment, such as a bare host, is saved to a file named "download".
        File file = new File(dir, name == null || name.isEmpty() ? "download" : name);
        final Handler main = new Handler(Looper.getMainLooper());
        HttpURLConnection conn = RequestClient.open(url);
        int code = conn.getResponseCode();
        // A status other than 200 closes the connection and throws before any file is created, so
        // no progress is ever shown.
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IllegalStateException("HTTP " + code + " for " + url);
        }
        // getContentLength returns -1 when the server sends no length, which integer division
        // turns into 0; the max is raised to 1 below. Example: 2,560,000 bytes gives 2500 KB.
        final int totalKb = conn.getContentLength() / 1024;
        main.post(new Runnable() {
            @Override
            public void run() {
                progress.setMax(Math.max(totalKb, 1));
            }
        });
        try (OutputStream out = new FileOutputStream(file) {
            private long done;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                super.write(b, off, len);
                done += len;
                // The running total in KB is posted on each block write; for example, after 1536
                // bytes the dialog shows 1.
                final int doneKb = (int) (done / 1024);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.setProgress(doneKb);
                    }
                });
            }
        }) {
            // try-with-resources closes the file even if read throws; the partly written file then
            // stays in the folder, and the exception reaches the caller.
            RequestClient.read(conn, out);
        }
        return file;
    }
}
