/*
 * Covers one-key login, where the carrier page hands back a token for the number set in the
 * stub.mobile system property. The default number signs in as 1001, and a 189 number goes through
 * the CT screen. An empty number is refused before any page opens, an unregistered number gets a
 * toast, and a first-login number is sent to password setup. The property is cleared after every
 * test so the next one starts with the default.
 */
package app.makers.login;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.main.NewMainActivity;
import app.valrelin.R;

import com.netease.nis.quicklogin.QuickLoginAuthActivity;

import org.junit.After;
import org.junit.Test;

import static app.makers.login.LoginTest.accountScreen;
import static app.makers.login.LoginTest.loginScreen;
import static app.makers.login.LoginTest.opened;
import static app.makers.login.LoginTest.tap;
import static app.makers.main.MainScreenTest.review;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class OneKeyLoginTest extends JobTest {

    @After
    public void defaultNumber() {
        System.clearProperty("stub.mobile");
    }

    /** The stand-in's carrier page: its login button hands the token back. */
    private static void authorise(Activity page) {
        // The carrier page must use a white status bar; clicking the Button found on it completes
        // authorisation.
        assertEquals(Color.WHITE, page.getWindow().getStatusBarColor());
        find(root(page), Button.class).performClick();
    }

    @Test
    public void carrierPageLoginOpensMain() {
        MakersLoginActivity a = loginScreen();
        tap(a, R.id.ll_one_key_login);
        authorise(follow(opened(QuickLoginAuthActivity.class)));
        opened(NewMainActivity.class);
        assertEquals(1001, MakersConfig.makersBean.getGuiderId());
    }

    @Test
    public void telecomScreenLogsInOrSwitchesToSms() {
        System.setProperty("stub.mobile", "18900000000");
        review();
        MakersLoginByAccountActivity a = accountScreen(loginScreen());
        tap(a, R.id.ll_one_key_login);
        Activity ct = follow(opened(LoginCTActivity.class));
        // The CT screen shows the number masked, so 18900000000 appears as 189****0000.
        assertEquals("189****0000", text(root(ct), R.id.tv_mobile));
        tap(ct, R.id.tv_change_ct);
        opened(MakersLoginActivity.class);
        // Switching to SMS leaves the CT screen, so it is started again from its own intent to try
        // the login button.
        ct = start(LoginCTActivity.class, ct.getIntent());
        tap(ct, R.id.tv_login_ct);
        opened(NewMainActivity.class);
        assertEquals(1089, MakersConfig.makersBean.getGuiderId());
    }

    @Test
    public void oneKeyLoginBranches() {
        System.setProperty("stub.mobile", "");
        MakersLoginActivity a = loginScreen();
        tap(a, R.id.ll_one_key_login);
        toast("当前网络环境不支持认证");
        // With an empty number, only the toast appears and no page is started.
        assertNull(next());

        System.setProperty("stub.mobile", "13900000000");
        tap(a, R.id.ll_one_key_login);
        authorise(follow(opened(QuickLoginAuthActivity.class)));
        toast("本机号码未注册导购，请使用其他方式登录");
        assertNull(next());
        assertFalse(MakersConfig.hasGuider());

        System.setProperty("stub.mobile", "13800000010");
        tap(a, R.id.ll_one_key_login);
        authorise(follow(opened(QuickLoginAuthActivity.class)));
        assertEquals(1, opened(MakersChangePwdActivity.class).getIntExtra("isFirstLogin", 0));
    }
}
