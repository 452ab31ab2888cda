/*
 * Short toasts go through showToast, which show, showTip and the two fixed-message methods all
 * call. showLongToast uses the long duration, and showIconToast builds its own view.
 */
package com.u1city.androidframe.common.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showTip(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showRequestFailed(Context context) {
        // Fixed Chinese message telling the user the request failed and to try again later.
        showToast(context, "请求失败，请稍后重试");
    }

    public static void showNetworkError(Context context) {
        // Fixed Chinese message telling the user the network connection failed.
        showToast(context, "网络连接失败，请检查网络");
    }

    /** A centred toast with an icon above the message. */
    public static void showIconToast(Context context, int drawableRes, String msg) {
        // Sizes are in dp scaled by density, so at density 2 the padding is 32 px and the corner
        // radius 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Black at 80% opacity, since 0xCC is 204 of 255.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawableRes);
        box.addView(icon);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(msg);
        // Half the padding forms the gap between the icon and the text.
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);
        // Built with the constructor and setView instead of makeText, so the custom layout
        // replaces the default toast view.
        Toast toast = new Toast(context);
        toast.setView(box);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
