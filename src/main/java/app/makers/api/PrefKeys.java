/*
 * Collects shared string constants: preference key names and a broadcast action string. Keeping
 * them in one place means every user spells each key the same way.
 */
package app.makers.api;

public class PrefKeys {

    /**
     * 是否第一次进入应用的标记
     */
    public static final String FIRST_IN_FLAG = "isFirstIn";

    /**
     * 退出应用通知广播的Action
     */
    public static final String EXIT_NOTIFICATION_ACTION = "com.android.makers.exit.notification";

    public static final String SPEEDINESS_ADDRESS_KEY = "SPEEDINESS_ADDRESS";

    public static final String IS_IN_CHECK_KEY = "IS_IN_CHECK";

    /**
     * 是否已显示昨日收益
     */
    public static final String HAS_SHOW_LAST_DAY_INCOME_KEY = "HAS_SHOW_LAST_DAY_INCOME";

}
