package com.u1city.androidframe.common.text;

import java.util.regex.Pattern;

public class TextValidator {
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z·•]*");

    /** A person's name: Chinese characters, Latin letters and the middle dot only. */
    public static boolean isValidName(CharSequence s) {
        return s != null && NAME.matcher(s).matches();
    }
}
