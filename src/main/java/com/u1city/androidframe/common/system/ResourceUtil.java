package com.u1city.androidframe.common.system;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ResourceUtil {

    /** The id of a drawable of this app by its name, 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** A colour of this app's resources, read through the running Application. */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(application(), colorRes);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
