/*
 * Customizes how instant-messaging notifications look and sound, and switches them on. The kit
 * calls the overridden methods for each message: one-to-one chats always ring, and other
 * conversations follow the base rule. The static init reads the kit from IMKitHolder and does
 * nothing if none exists yet, so it has to run after the kit is created.
 */
package app.valrelin.sdk.IM;

import app.valrelin.R;
import app.valrelin.core.App;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMNotificationInitHelper extends IMNotification {

    public IMNotificationInitHelper(Pointcut pointcut) {
        super(pointcut);
    }
    @Override
    public boolean needSound(YWConversation conversation, YWMessage message) {
        // Only P2P conversations are forced to sound; every other conversation type keeps the base
        // class decision.
        if (conversation.getConversationType() == YWConversationType.P2P) {
            return true;
        } else {
            return super.needSound(conversation, message);
        }
    }
    @Override
    public int getNotificationIconResID() {
        return R.drawable.ic_launcher_maker;
    }
    @Override
    public String getAppName() {
        return App.getContext().getString(R.string.app_name);
    }
    @Override
    public String getNotificationTips(YWConversation conversation, YWMessage ywMessage, int unReadCount) {
        return super.getNotificationTips(conversation, ywMessage, unReadCount);
    }


    /**
     * 开启通知栏
     */
    public static void init() {
        YWIMKit imkit = IMKitHolder.getInstance().getIMKit();
        if (imkit == null) {
            return;
        }
        //开启通知栏功能
        imkit.setEnableNotification(true);

        //设置App显示名字
        imkit.setAppName("智慧导购");

        //通知栏的小图标
        imkit.setResId(R.drawable.ic_launcher_maker);
    }

}
