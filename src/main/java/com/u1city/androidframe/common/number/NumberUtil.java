package com.u1city.androidframe.common.number;

public class NumberUtil {

    /** The trimmed text as an int, 0 when it is not one. */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String s) {
        return parseInt(s);
    }
}
