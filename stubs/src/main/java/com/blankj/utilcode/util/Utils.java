// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.Utils): the application and its live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads Android's ActivityThread by reflection on each call, rethrowing reflective failures as
 * IllegalStateException; a null keep finishes every live activity not already finishing.
 */
public final class Utils {
    /** The running application. */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Finishes every live activity (those ActivityThread holds, as the library falls back to) not of class keep. */
    static void finishActivities(Class<?> keep) {
        List<Activity> live = new ArrayList<>();
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            Field records = thread.getClass().getDeclaredField("mActivities");
            records.setAccessible(true);
            for (Object record : ((Map<?, ?>) records.get(thread)).values()) {
                Field activity = record.getClass().getDeclaredField("activity");
                activity.setAccessible(true);
                live.add((Activity) activity.get(record));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Activity activity : live) {
            if (activity.getClass() != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
