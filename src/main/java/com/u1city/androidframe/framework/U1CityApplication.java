package com.u1city.androidframe.framework;

import android.app.Application;
import android.util.Log;

import com.u1city.module.common.LogUtil;

import org.litepal.LitePal;

/** Application base: opens the app's database and gives the start-up helpers below. */
public class U1CityApplication extends Application {
    private static boolean crashLogInstalled;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }

    /** The name of the preferences file of the app's utilities; nothing here reads it. */
    protected void initUtilCodeSpUtils(String spName) {
    }

    /** Writes an uncaught exception to the log before the default handler ends the process. */
    protected void initUtilCodeCrashUtils() {
        if (crashLogInstalled) {
            return;
        }
        crashLogInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e("Crash", "uncaught exception in " + thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    protected void initLogger(String tag, boolean debug) {
        LogUtil.init(tag, debug);
    }
}
