/*
 * Checks whether the app may post notifications and, only when it may not, shows a two-button
 * dialog asking the user to turn them on. The keep button just closes the dialog, while confirm
 * first opens the system notification settings through SystemUtil and then closes it; nothing is
 * shown when notifications are already enabled.
 */
package app.valrelin.center;

import android.app.Activity;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import app.makers.custom.dialog.MakersNewCouponDialog;

import com.u1city.androidframe.common.system.SystemUtil;

/**
 * 检测推送权限是否开启
 */
public class NotificationPermissionHelper {
    public static void promptNotificationSettings(final Activity activity) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(activity);
        if (!notification.areNotificationsEnabled()) {
            final MakersNewCouponDialog dialog = new MakersNewCouponDialog(activity);
            dialog.setCustomTitle("检测到您没有打开通知权限，是否去打开？");
            dialog.setConfirmText("确定");
            dialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtil.openNotificationSettings(activity);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
