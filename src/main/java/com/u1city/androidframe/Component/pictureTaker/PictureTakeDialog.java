/*
 * Builds a title-less dialog pinned to the bottom of the screen, with three full-width rows:
 * camera, album and cancel. Every row closes the dialog first. The first two then hand off to the
 * PictureTaker's takeFromCamera or takeFromGallery, whose results come back through the host
 * activity's onActivityResult. The dialog keeps no state of its own.
 */
package com.u1city.androidframe.Component.pictureTaker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A choice at the bottom of the screen: take a photo, pick one from the album, or cancel. */
public class PictureTakeDialog extends Dialog {

    public PictureTakeDialog(Activity activity, final PictureTaker taker) {
        super(activity);
        // Must be called before setContentView, because the framework refuses to request window
        // features after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(option(activity, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before calling the taker means the dialog is gone before the camera
                // or gallery screen opens.
                dismiss();
                taker.takeFromCamera();
            }
        }));
        root.addView(option(activity, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                taker.takeFromGallery();
            }
        }));
        root.addView(option(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
        Window window = getWindow();
        // Bottom gravity and a MATCH_PARENT width make the rows span the bottom edge instead of
        // floating in the middle.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView option(Activity activity, String text, View.OnClickListener onClick) {
        TextView view = new TextView(activity);
        // 16 dp in pixels, truncated by the cast; for example, 32 px at density 2.0.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(onClick);
        return view;
    }
}
