// Stand-in for Umeng push (com.umeng.message.UmengNotificationClickHandler): gets the tapped notifications;
// every message here is a custom-action one.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
        dealWithCustomAction(context, msg);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
