/*
 * init registers one lifecycle callback on the application, and a flag makes repeated calls
 * register nothing more. The callback keeps a static count of started activities that have not yet
 * stopped. The step from 0 to 1 fires onForeground and the step from 1 to 0 fires onBackground,
 * each with the activity that caused it. An observer added before or after init receives the
 * events that follow.
 */
package com.u1city.androidframe.common.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Tells observers when the app's first activity starts and when its last one stops. */
public class ForegroundObserver {

    public interface Observer {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static final List<Observer> observers = new ArrayList<>();
    /**
     * For example A started and then B started before A stops gives 2, so switching from A to B
     * fires nothing.
     */
    private static int started;
    private static boolean registered;

    public static void init(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    // Iterates over a copy so an observer may add observers while being called.
                    for (Observer o : new ArrayList<>(observers)) {
                        o.onForeground(activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The started > 0 test keeps the count from going negative when a stop arrives for
                // an activity that started before init.
                if (started > 0 && --started == 0) {
                    for (Observer o : new ArrayList<>(observers)) {
                        o.onBackground(activity);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void addObserver(Observer observer) {
        observers.add(observer);
    }
}
