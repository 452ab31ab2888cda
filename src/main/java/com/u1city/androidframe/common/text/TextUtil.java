package com.u1city.androidframe.common.text;

import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Text checks and null-safe setText. */
public class TextUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Sets the text, or "" for null; a null view is skipped. */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** URL-encodes one query value (UTF-8); null gives "". */
    public static String formatParam(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
