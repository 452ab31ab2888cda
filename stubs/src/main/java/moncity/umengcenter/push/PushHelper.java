// Stand-in for the maker's Umeng push wrapper (moncity.umengcenter.push.PushHelper): no push service;
// PushHelper.deliver(json) plays a push that arrives and is tapped.
package moncity.umengcenter.push;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper {
    private static PushEventListener eventListener;
    private static UmengNotificationClickHandler clickHandler;
    private static Context appContext;

    public PushHelper(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setPushEventListener(PushEventListener listener) {
        eventListener = listener;
    }

    public void init(UmengNotificationClickHandler handler, boolean debug, String packageName) {
        clickHandler = handler;
    }

    public void onAppForeground() {
    }

    public void unbindUser() {
        PushAliasHelper.alias = null;
    }

    /**
     * Stand-in entry point: a push with this payload (Umeng's message JSON, e.g. {"extra":{...}}) arrives,
     * so the push event listener gets it, and its notification is tapped, so the click handler gets it.
     * Call on the main thread.
     */
    public static void deliver(String payloadJson) {
        UMessage msg;
        try {
            msg = new UMessage(new JSONObject(payloadJson));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (eventListener != null) {
            eventListener.pushEvent(msg);
        }
        if (clickHandler != null) {
            clickHandler.handleMessage(appContext, msg);
        }
    }
}
