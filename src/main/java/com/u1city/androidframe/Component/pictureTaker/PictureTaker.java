package com.u1city.androidframe.Component.pictureTaker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Takes a picture with the camera or picks one from the gallery, then (when crop is on) has the
 * system crop it to a square, all through the system's intents. The host forwards its
 * successful onActivityResult calls to onResult; the listener gets the bitmap, or null when
 * there is none.
 */
public class PictureTaker {
    public static final int REQUEST_CAMERA = 0x5101;
    public static final int REQUEST_GALLERY = 0x5102;
    public static final int REQUEST_CROP = 0x5103;
    private static final int CROP_SIZE = 300;
    private static final int MAX_SIZE = 1024;

    public interface OnTakePictureListener {
        void onPictureTaked(Bitmap bitmap);
    }

    private final Activity activity;
    private final String subDir;
    private boolean cropEnabled;
    private OnTakePictureListener listener;
    private Uri cameraUri;

    /** subDir: the folder under Pictures where camera photos go, e.g. "/Makers". */
    public PictureTaker(Activity activity, String subDir) {
        this.activity = activity;
        this.subDir = subDir;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setOnTakePictureListener(OnTakePictureListener listener) {
        this.listener = listener;
    }

    public void takeFromCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + subDir);
        }
        try {
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            cameraUri = null; // then the camera hands back only a small picture in the result
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        start(intent, REQUEST_CAMERA);
    }

    public void takeFromGallery() {
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    public void onResult(Intent data, int requestCode) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (cameraUri != null) {
                    picked(cameraUri);
                } else {
                    deliver(data == null ? null : (Bitmap) data.getParcelableExtra("data"));
                }
                break;
            case REQUEST_GALLERY:
                picked(data == null ? null : data.getData());
                break;
            case REQUEST_CROP:
                Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (bitmap == null && data != null && data.getData() != null) {
                    bitmap = decode(data.getData());
                }
                deliver(bitmap);
                break;
            default:
                break;
        }
    }

    private void picked(Uri uri) {
        if (uri == null) {
            deliver(null);
        } else if (cropEnabled) {
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(uri, "image/*");
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            crop.putExtra("crop", "true");
            crop.putExtra("aspectX", 1);
            crop.putExtra("aspectY", 1);
            crop.putExtra("outputX", CROP_SIZE);
            crop.putExtra("outputY", CROP_SIZE);
            crop.putExtra("return-data", true);
            if (crop.resolveActivity(activity.getPackageManager()) != null) {
                start(crop, REQUEST_CROP);
            } else {
                deliver(decode(uri)); // no crop app: the whole picture
            }
        } else {
            deliver(decode(uri));
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) { // no app for it, or a permission it needs is missing
            deliver(null);
        }
    }

    private void deliver(Bitmap bitmap) {
        if (listener != null) {
            listener.onPictureTaked(bitmap);
        }
    }

    /** Reads the picture, scaled down by powers of two to at most about MAX_SIZE pixels a side. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
