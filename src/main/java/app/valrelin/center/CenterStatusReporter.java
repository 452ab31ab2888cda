package app.valrelin.center;

import android.content.Context;
import android.util.Log;

import app.makers.api.MakersConfig;

/**
 * Reports app states: the install status after an update, and which ranking this guider sees.
 */
public class CenterStatusReporter {

    public static void report(Context context, String status) {
        Log.i("CenterStatusReporter", context.getPackageName() + " install status " + status);
    }

    /**
     * The stored guider's, as the server sent it: 0 or 1, one ranking page of that rank type; above 1,
     * the ranking of all stores and that of the guider's own store (rank type 1).
     */
    public static int getAchievementRankType() {
        return MakersConfig.getMakersBean().getAchievementRankType();
    }
}
