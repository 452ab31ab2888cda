/*
 * Reads the context's display metrics. dpToPx rounds to the nearest pixel, so 1.5 dp at density
 * 2.0 gives 3, and dipToPx forwards to it.
 */
package com.u1city.androidframe.common.display;

import android.content.Context;

/** Screen sizes and dp to pixel conversion. */
public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
