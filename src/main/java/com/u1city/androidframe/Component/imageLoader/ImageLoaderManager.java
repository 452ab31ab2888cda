package com.u1city.androidframe.Component.imageLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from a URL into an ImageView on a background thread. The placeholder shows
 * until the image arrives, and stays when there is no URL or the load fails. A view that was
 * given another URL in the meantime is left alone.
 */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /** The URL each view should show last; read and written on the main thread. */
    private final Map<ImageView, String> wanted = new WeakHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView view) {
        displayImage(url, 0, view, 0);
    }

    public void displayImage(String url, int placeholderRes, ImageView view) {
        displayImage(url, placeholderRes, view, 0);
    }

    /** cornerRadiusDp above 0 rounds the corners of the loaded image. */
    public void displayImage(final String url, int placeholderRes, final ImageView view, final int cornerRadiusDp) {
        if (view == null) {
            return;
        }
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        wanted.put(view, url == null ? "" : url);
        if (url == null || url.isEmpty()) {
            return;
        }
        Bitmap cached = cache.get(url);
        if (cached != null) {
            show(view, cached, cornerRadiusDp);
            return;
        }
        executor.execute(() -> {
            final Bitmap bitmap = fetch(url);
            if (bitmap == null) {
                return;
            }
            cache.put(url, bitmap);
            main.post(() -> {
                if (url.equals(wanted.get(view))) {
                    show(view, bitmap, cornerRadiusDp);
                }
            });
        });
    }

    private void show(ImageView view, Bitmap bitmap, int cornerRadiusDp) {
        if (cornerRadiusDp <= 0) {
            view.setImageBitmap(bitmap);
            return;
        }
        RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        d.setCornerRadius(cornerRadiusDp * view.getResources().getDisplayMetrics().density);
        view.setImageDrawable(d);
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
