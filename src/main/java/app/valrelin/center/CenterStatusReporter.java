package app.valrelin.center;

import android.content.Context;
import android.util.Log;

/**
 * Reports app states: the install status after an update, and which ranking this guider sees.
 */
public class CenterStatusReporter {

    public static void report(Context context, String status) {
        Log.i("CenterStatusReporter", context.getPackageName() + " install status " + status);
    }

    /**
     * 0 or 1: the ranking of all stores only; above 1 adds the guider's own store. This app has the
     * first.
     */
    public static int getAchievementRankType() {
        return 0;
    }
}
