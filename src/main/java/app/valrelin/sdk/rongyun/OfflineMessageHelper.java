/*
 * Opens the customer notifications screen for an offline-message push, passing the message text
 * and the isBack flag as extras. Held as a single shared instance.
 */
package app.valrelin.sdk.rongyun;

import android.content.Context;
import android.content.Intent;

import app.valrelin.view.message.CustomerNotificationsActivity;

/**
 * Opens the customer messages for an offline-message push.
 */
public class OfflineMessageHelper {
    private static final OfflineMessageHelper instance = new OfflineMessageHelper();

    public static OfflineMessageHelper getInstance() {
        return instance;
    }

    public void openOfflineMessage(Context context, String message, boolean isBack) {
        Intent intent = new Intent(context, CustomerNotificationsActivity.class);
        // Added whatever the context is, so a non-Activity context can start this screen as well
        // as an Activity can.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", message);
        intent.putExtra("isBack", isBack);
        context.startActivity(intent);
    }
}
