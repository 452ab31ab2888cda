// Stand-in for Alibaba OpenIM (com.alibaba.mobileim.aop.custom.IMNotification): IM notification
// customisation; the defaults below are what a subclass falls back to.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMNotification {
    public IMNotification(Pointcut pointcut) {
    }

    public boolean needSound(YWConversation conversation, YWMessage message) {
        return false;
    }

    public int getNotificationIconResID() {
        return 0;
    }

    public String getAppName() {
        return null;
    }

    /** null: the SDK's own text. */
    public String getNotificationTips(YWConversation conversation, YWMessage message, int unReadCount) {
        return null;
    }
}
