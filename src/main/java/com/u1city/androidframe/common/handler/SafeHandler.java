package com.u1city.androidframe.common.handler;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler that hands its messages to a callback. */
public class SafeHandler extends Handler {

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
