// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ActivityUtils): the activity-stack call the app makes.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {
    /** Finishes every live activity that is not of class clz. */
    public static void finishOtherActivities(Class<? extends Activity> clz) {
        Utils.finishActivities(clz);
    }
}
