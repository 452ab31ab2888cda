/*
 * Static getters and setters over two string preferences, each stored under a fixed key through
 * the application context.
 */
package app.makers.api;

import app.valrelin.core.App;

import com.u1city.androidframe.common.preferences.PreferencesUtil;
import com.u1city.androidframe.common.text.TextUtil;

public class CheckPrefs {

    public static void setSpeedinessAddress(String addresscode) {
        PreferencesUtil.putString(App.getContext(), "SPEEDINESS_ADDRESS", addresscode);
    }

    public static String getSpeedinessAddress() {
        return PreferencesUtil.getString(App.getContext(), "SPEEDINESS_ADDRESS");
    }

    public static void setInCheck(String inCheck) {
        PreferencesUtil.putString(App.getContext(), "IS_IN_CHECK", inCheck);
    }

    public static String getInCheck() {
        return PreferencesUtil.getString(App.getContext(), "IS_IN_CHECK");
    }

    /**
     * True only when the stored value is exactly "0"; a missing or empty value counts as not off.
     */
    public static boolean isInCheckOff() {
        return !TextUtil.isEmpty(getInCheck()) && getInCheck().equals("0");
    }
}
