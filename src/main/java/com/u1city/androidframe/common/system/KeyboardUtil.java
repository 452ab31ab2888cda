/*
 * Requests focus first so the input method has a focused view to serve, then asks it to show the
 * keyboard implicitly. A missing input method service is skipped.
 */
package com.u1city.androidframe.common.system;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /** Focuses the view and opens the soft keyboard for it. */
    public static void showSoftInput(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
