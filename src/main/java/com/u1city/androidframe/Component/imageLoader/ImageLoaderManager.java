package com.u1city.androidframe.Component.imageLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.u1city.module.base.RequestClient;

import java.io.ByteArrayOutputStream;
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
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                if (bitmap == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(wanted.get(view))) {
                            show(view, bitmap, cornerRadiusDp);
                        }
                    }
                });
            }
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
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            RequestClient.read(RequestClient.open(url), bytes);
            return BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
        } catch (Exception e) {
            return null;
        }
    }
}
