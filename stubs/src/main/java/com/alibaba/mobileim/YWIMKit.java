// Stand-in for Alibaba OpenIM (com.alibaba.mobileim.YWIMKit): the IM kit; no IM notifications are shown here.
package com.alibaba.mobileim;

public class YWIMKit {
    public void setEnableNotification(boolean enable) {
    }

    public void setAppName(String appName) {
    }

    public void setResId(int resId) {
    }
}
