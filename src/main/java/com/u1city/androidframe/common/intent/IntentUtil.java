package com.u1city.androidframe.common.intent;

import android.app.Activity;

public class IntentUtil {

    /** A boolean extra of the activity's intent, false when absent. */
    public static boolean getBooleanExtra(Activity activity, String key) {
        return activity.getIntent() != null && activity.getIntent().getBooleanExtra(key, false);
    }
}
