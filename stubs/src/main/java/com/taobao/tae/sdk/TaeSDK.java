// Stand-in for Alibaba TAE/Baichuan (com.taobao.tae.sdk.TaeSDK): initialisation always succeeds.
package com.taobao.tae.sdk;

import android.content.Context;

import com.taobao.tae.sdk.callback.InitResultCallback;

public class TaeSDK {
    public static void setEnvIndex(int index) {
    }

    public static void asyncInit(Context context, InitResultCallback callback) {
        // Succeeds synchronously; the real SDK initialises asynchronously.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
