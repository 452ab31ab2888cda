package app.valrelin.manager;

import android.app.Activity;

/**
 * Told when screens are destroyed; nothing in the app keeps a stack of them.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void removeActivity(Activity activity) {
    }
}
