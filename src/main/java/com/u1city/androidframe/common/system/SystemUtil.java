/*
 * Two system tasks for the running app: reading its version name and opening its notification
 * settings screen, which is chosen by API level.
 */
package com.u1city.androidframe.common.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class SystemUtil {

    /** The app's versionName, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName or any failure to read the package info gives an empty string.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** Opens the system page of this app's notification settings (app details before Android 8). */
    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        // Android 8 added a notification screen for each app, addressed by a package extra. Older
        // versions open the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
        }
        // Started from the activity itself, so no new-task flag is needed.
        activity.startActivity(intent);
    }
}
