// Stand-in for Alibaba wxlib (com.alibaba.wxlib.util.SysUtil): process checks for the IM SDK; the app runs
// in one process here, its main one.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil {
    public static void setApplication(Application application) {
    }

    public static void setShareChannelDomain(int domain) {
    }

    public static boolean isTCMSServiceProcess(Context context) {
        return false;
    }

    public static boolean isMainProcess() {
        return true;
    }
}
