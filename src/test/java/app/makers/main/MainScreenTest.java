/*
 * Tests the main screen's start-up against seeded server data: the notification prompt, unread
 * badge, push alias, income and version dialogs, message pop-ups with tab switching, and exit on a
 * second Back. It also covers an update download handed to the installer, and the forced-update
 * and migration dialogs. Server records are changed with data(record(...)) before main() so the
 * screen loads them, and review() is shared with the login and work-platform tests.
 */
package app.makers.main;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.coupon.give.GiveCouponActivity;
import app.makers.coupon.send.SendCouponActivity;
import app.valrelin.R;

import com.u1city.androidframe.common.system.SystemUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import moncity.umengcenter.push.PushAliasHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends JobTest {

    /** Marks the app's version in review on the stand-in server (the seed's version in review takes its number). */
    public static void review() {
        // Finds the versions record marked in review and gives it this build's version name, so
        // the running app counts as the version in review.
        data(record("versions", "inCheck", "1"), "addProperty", "versionCode",
                SystemUtil.getVersionName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void mainStartShowsPopUpsBadgeAndTabsAndBackTwiceQuits() throws Exception {
        // With notifications off, the screen shows the permission dialog, whose confirm button
        // opens the app's notification settings.
        Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        NewMainActivity main = main(1001, 1);
        click(dialog("没有打开通知权限").getWindow().getDecorView(), R.id.confirmBtn);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next().getAction());
        View root = root(main);
        // The expected badge is counted from the seed: messages for guider 1001 whose isRead is
        // anything but "1".
        int unread = 0;
        JSONArray messages = db().getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            if (m.getInt("guiderId") == 1001 && !"1".equals(m.optString("isRead"))) unread++;
        }
        String count = String.valueOf(unread);
        TextView badge = root.findViewById(R.id.tv_main_un_read_message);
        // The badge is filled after the message data arrives, so the test polls until it shows
        // that count.
        waitUntil(() -> badge.getText().toString().equals(count) && badge.getVisibility() == View.VISIBLE);
        assertEquals("Guider1001", PushAliasHelper.alias);
        assertTrue(texts(dialog(".50").getWindow().getDecorView()).contains("128"));
        // Showing the income dialog stores today's date as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), MakersConfig.getHasShownLastDayIncome());
        dialog("1.1.08011");

        click(dialog("体验小周向您申请礼品券").getWindow().getDecorView(), R.id.confirmBtn);
        assertEquals(GiveCouponActivity.class.getName(), started().getComponent().getClassName());
        // Sets popped to "0" on message 2 before switching tabs; the next message dialog is
        // expected after the tab change.
        data(record("messages", "msgId", "2"), "addProperty", "popped", "0");

        ViewPager pager = main.findViewById(R.id.vp_main);
        click(root, R.id.rb_help);
        // The help, message and mine tabs select pager pages 1, 2 and 3.
        assertEquals(1, pager.getCurrentItem());
        click(dialog("您赠送的礼品券已被领取").getWindow().getDecorView(), R.id.confirmBtn);
        assertEquals(SendCouponActivity.class.getName(), started().getComponent().getClassName());
        click(root, R.id.rl_tab_message);
        assertEquals(2, pager.getCurrentItem());
        click(root, R.id.rb_mine);
        assertEquals(3, pager.getCurrentItem());

        // The first Back only shows a toast; the second one finishes the activity and kills the
        // process.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void updateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewMainActivity main = main(1001, 1);
        click(dialog("立即更新").getWindow().getDecorView(), R.id.dialog_version_update_btn);
        Intent install = null;
        // Idles for up to 100 rounds until the install intent appears, since it comes only after
        // the download and a delay.
        for (int i = 0; i < 100 && (install = next()) == null; i++) idle(); // the download, then 3 s
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is offered through the app's update provider, and the URI's last segment
        // names the downloaded file in the external cache dir.
        assertEquals("app.makers.yangu.updateProvider", install.getData().getAuthority());
        File apk = new File(main.getExternalCacheDir(), install.getData().getLastPathSegment());
        assertEquals("stand-in package of version 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void forcedUpdateCancelQuitsAndMigrateOpensThisAppsSettings() {
        // forceUpdate on the 1.1 record turns the dialog's cancel button into a quit.
        data(record("versions", "fileName", "makers-1.1.apk"), "addProperty", "forceUpdate", true);
        NewMainActivity main = main(1001, 1);
        click(dialog("退出").getWindow().getDecorView(), R.id.dialog_version_update_cancel_btn);
        assertTrue(main.isFinishing());

        // Clearing forceUpdate and setting unInstall with a new package name turns the update
        // dialog into the migration dialog.
        data(record("versions", "fileName", "makers-1.1.apk"), "addProperty", "forceUpdate", false);
        data(record("versions", "fileName", "makers-1.1.apk"), "addProperty", "unInstall", true);
        data(record("versions", "fileName", "makers-1.1.apk"), "addProperty", "newPackageName", "app.makers.yangu");
        main(1001, 1);
        while (next() != null) { }
        View migrate = dialog("卸载并前往新应用").getWindow().getDecorView();
        // The migrate button calls System.exit. This security manager turns the exit into an
        // exception, so the test survives and can check status 0; finally removes it again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            migrate.findViewById(R.id.dialog_version_update_uninstall_btn).performClick();
            throw new AssertionError("no exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Before exiting, the button started the details settings for the new package and then the
        // launcher, in that order.
        Intent settings = next();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:app.makers.yangu", settings.getDataString());
        assertEquals(LauncherActivity.class.getName(), next().getComponent().getClassName());
    }
}
