/*
 * Drives the login flows end to end against the test server: SMS-code login, account login
 * (offered only in review mode), first-login nickname and password setup, a password change from
 * the Mine tab, and a forgotten-password reset. The static helpers are shared with OneKeyLoginTest
 * and chain together: loginScreen starts from the launcher, accountScreen moves on from it, opened
 * checks each next screen, and follow brings that screen up. Each check reads the next toast or
 * started intent in turn, so the steps must stay in this order.
 */
package app.makers.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.JobTest;
import app.makers.api.CheckPrefs;
import app.makers.api.MakersConfig;
import app.makers.main.LauncherActivity;
import app.makers.main.NewMainActivity;
import app.makers.model.MakersBean;
import app.valrelin.R;
import app.valrelin.view.H5.U1CityWebViewNewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static app.makers.main.MainScreenTest.review;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends JobTest {

    /** Clicks as a user would: past the screens' fast-click guard. */
    public static void tap(Activity a, int id) {
        click(root(a), id);
    }

    public static void type(Activity a, int id, String text) {
        type(root(a), id, text);
    }

    public static TextView view(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The next started activity (declared, so the system would start it), waiting for the answer that starts it. */
    public static Intent opened(Class<?> c) {
        // started() waits for the next started intent. The class-name check confirms the expected
        // screen, and resolveActivity returns null, failing the test, when no declared activity
        // matches the intent.
        Intent i = started();
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0));
        return i;
    }

    /** The app's start with no guider stored: the launcher, then the login screen it opens. */
    public static MakersLoginActivity loginScreen() {
        // Clearing the first-run flag makes the launcher skip the guide (see LauncherTest), so
        // with no stored guider it goes straight to login.
        MakersConfig.setFirstIn(false);
        start(LauncherActivity.class, null);
        // Waits until the review flag has been fetched and stored, so the login screen that
        // follows is built with the review state already known.
        waitUntil(() -> CheckPrefs.getInCheck() != null && !CheckPrefs.getInCheck().isEmpty());
        return follow(opened(MakersLoginActivity.class));
    }

    /** The account (password) login, offered by the login screen in review mode only. */
    public static MakersLoginByAccountActivity accountScreen(MakersLoginActivity login) {
        // Fails at once if review mode is off, because the account entry is hidden then.
        assertEquals(View.VISIBLE, login.findViewById(R.id.account_login_tv).getVisibility());
        tap(login, R.id.account_login_tv);
        return follow(opened(MakersLoginByAccountActivity.class));
    }

    public static void passwordLogin(Activity a, String mobile, String password) {
        type(a, R.id.phone_et, mobile);
        type(a, R.id.password_et, password);
        tap(a, R.id.login_tv);
    }

    @Test
    public void reviewModeFromStartShowsAccountLoginAndAgreement() {
        MakersLoginActivity normal = loginScreen();
        // Outside review, the account entry and agreement row are hidden, while SMS and one-key
        // login are offered.
        assertEquals(View.GONE, normal.findViewById(R.id.account_login_tv).getVisibility());
        assertEquals(View.GONE, normal.findViewById(R.id.ll_protocol).getVisibility());
        assertEquals(View.VISIBLE, normal.findViewById(R.id.verification_tv).getVisibility());
        assertEquals(View.VISIBLE, normal.findViewById(R.id.ll_one_key_login).getVisibility());
        // review() must run before loginScreen so the launcher's check finds this version in
        // review; the flag it stores is then "0".
        review();
        MakersLoginActivity a = loginScreen();
        assertEquals("0", CheckPrefs.getInCheck());
        assertEquals(View.VISIBLE, a.findViewById(R.id.account_login_tv).getVisibility());
        // The agreement link opens the UserRegister page in the in-app web activity.
        tap(a, R.id.protocol_tv);
        assertEquals(MakersConfig.h5Url + "/UserRegister", webPageUrl(opened(U1CityWebViewNewActivity.class)));
    }

    @Test
    public void smsCodeLoginOpensMain() {
        MakersLoginActivity a = loginScreen();
        type(a, R.id.phone_et, "13800000001");
        tap(a, R.id.verification_tv);
        // The code is read back from the server once it has been sent, instead of being fixed in
        // the test.
        waitUntil(() -> server.smsCode("13800000001") != null);
        // The button stays disabled while its countdown runs. Advancing the main looper by 61
        // seconds lets the countdown end, after which the label and the main colour return.
        assertFalse(view(a, R.id.verification_tv).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", view(a, R.id.verification_tv).getText().toString());
        assertEquals(a.getResources().getColor(R.color.main_color), view(a, R.id.verification_tv).getCurrentTextColor());

        type(a, R.id.password_et, server.smsCode("13800000001"));
        tap(a, R.id.login_tv);
        opened(NewMainActivity.class);
        assertEquals(1001, MakersConfig.makersBean.getGuiderId());
        // A successful login finishes the login screen, so it is not left behind the main screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void smsCodeLoginChecks() {
        MakersLoginActivity a = loginScreen();
        // Each check fails before anything is started: an empty phone, a 10-digit number starting
        // with 2, then an empty code.
        tap(a, R.id.verification_tv);
        toast("请输入手机号码");
        type(a, R.id.phone_et, "2380000000");
        tap(a, R.id.login_tv);
        toast("您输入的手机号码格式有误");
        type(a, R.id.phone_et, "13800000001");
        tap(a, R.id.login_tv);
        toast("验证码不能为空");
        tap(a, R.id.verification_tv);
        waitUntil(() -> server.smsCode("13800000001") != null);
        // Picks whichever of 111111 and 222222 differs from the code that was sent, so the entered
        // code is wrong whatever the server generated.
        type(a, R.id.password_et, server.smsCode("13800000001").equals("111111") ? "222222" : "111111");
        tap(a, R.id.login_tv);
        toast("验证码错误");
        // A rejected code starts no screen and stores no guider.
        assertNull(next());
        assertFalse(MakersConfig.hasGuider());
    }

    @Test
    public void firstPasswordLoginSetsNickAndNewPassword() {
        review();
        MakersLoginActivity login = loginScreen();
        MakersLoginByAccountActivity a = accountScreen(login);
        // 13800000010 is logging in for the first time with 123456, so the change-password screen
        // opens with the nickname row shown.
        passwordLogin(a, "13800000010", "123456");
        Activity change = follow(opened(MakersChangePwdActivity.class));
        assertEquals(View.VISIBLE, change.findViewById(R.id.set_nick_ll).getVisibility());
        type(change, R.id.set_nick_et, "小新");
        type(change, R.id.old_password_et, "123456");
        type(change, R.id.new_password_et, "abc12345");
        type(change, R.id.password_et_again, "abc12345");
        tap(change, R.id.confirm_btn);
        toast("密码修改成功");
        // After the change, the app returns to login with no stored guider. Logging in with the
        // new password then loads the nickname set above.
        login = follow(opened(MakersLoginActivity.class));
        assertFalse(MakersConfig.hasGuider());

        passwordLogin(accountScreen(login), "13800000010", "abc12345");
        opened(NewMainActivity.class);
        assertEquals("小新", MakersConfig.makersBean.getGuiderNick());
    }

    @Test
    public void passwordChangedFromMineTab() {
        review();
        // 13800000001 is not a first login, so the same screen reached from Mine hides the
        // nickname row.
        passwordLogin(accountScreen(loginScreen()), "13800000001", "123456");
        Activity main = follow(opened(NewMainActivity.class));
        tap(main, R.id.rb_mine);
        tap(main, R.id.ll_change_pwd);
        Activity a = follow(opened(MakersChangePwdActivity.class));
        assertEquals(View.GONE, a.findViewById(R.id.set_nick_ll).getVisibility());
        type(a, R.id.old_password_et, "123456");
        type(a, R.id.new_password_et, "abc12345");
        type(a, R.id.password_et_again, "abc12345");
        tap(a, R.id.confirm_btn);
        toast("密码修改成功");
        passwordLogin(accountScreen(follow(opened(MakersLoginActivity.class))), "13800000001", "abc12345");
        opened(NewMainActivity.class);
    }

    @Test
    public void changePasswordChecks() {
        // login() stores guider 1001; the mobile number is set on it and saved before the screen
        // is started.
        MakersBean bean = login(1001, 1);
        bean.setMobile("13800000001");
        MakersConfig.saveMakersBean(bean);
        // isFirstLogin 1 shows the nickname row without going through a real first login.
        Activity a = start(MakersChangePwdActivity.class,
                new Intent().putExtra("isFirstLogin", 1));
        // Failures surface one per tap, in this order: an all-digit nickname, then mismatched new
        // passwords, then the old password rejected by the server.
        type(a, R.id.set_nick_et, "12345");
        type(a, R.id.old_password_et, "654321");
        type(a, R.id.new_password_et, "abc12345");
        type(a, R.id.password_et_again, "abc12346");
        tap(a, R.id.confirm_btn);
        toast("昵称不能输入纯数字，请重新输入!");
        type(a, R.id.set_nick_et, "小李");
        tap(a, R.id.confirm_btn);
        toast("新密码输入不一致，请重新输入");
        type(a, R.id.password_et_again, "abc12345");
        tap(a, R.id.confirm_btn);
        toast("原密码错误");
        // None of the failures starts a screen or closes this one.
        assertNull(next());
        assertFalse(a.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReset() {
        review();
        MakersLoginActivity login = loginScreen();
        tap(login, R.id.forget_tv);
        Activity a = follow(opened(MakersForgetPwdActivity.class));
        type(a, R.id.phone_cet, "13800000002");
        tap(a, R.id.verification_tv);
        waitUntil(() -> server.smsCode("13800000002") != null);
        type(a, R.id.verification_code_cet, server.smsCode("13800000002"));
        type(a, R.id.password_et, "newpass1");
        type(a, R.id.password_et_again, "newpass1");
        tap(a, R.id.confirm_btn);
        toast("密码修改成功");
        assertTrue(a.isFinishing());

        MakersLoginByAccountActivity account = accountScreen(login);
        // With the reset done, the account screen's checks run in order: empty phone, empty
        // password, the old password now refused, and finally the new password logging in as
        // guider 1002.
        passwordLogin(account, "", "123456");
        toast("请输入手机号码");
        passwordLogin(account, "13800000002", "");
        toast("密码不能为空");
        passwordLogin(account, "13800000002", "123456");
        toast("手机号码或密码错误");
        passwordLogin(account, "13800000002", "newpass1");
        opened(NewMainActivity.class);
        assertEquals(1002, MakersConfig.makersBean.getGuiderId());
    }

    @Test
    public void forgottenPasswordChecks() {
        // Started directly, with no login screen underneath.
        Activity a = start(MakersForgetPwdActivity.class, null);
        type(a, R.id.phone_cet, "13800000002");
        tap(a, R.id.verification_tv);
        waitUntil(() -> server.smsCode("13800000002") != null);
        String code = server.smsCode("13800000002");
        // Lets the send countdown finish so the code button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(view(a, R.id.verification_tv).isEnabled());
        type(a, R.id.verification_code_cet, code.equals("111111") ? "222222" : "111111");
        type(a, R.id.password_et, "newpass1");
        type(a, R.id.password_et_again, "newpass2");
        // A wrong code combined with mismatched passwords must raise exactly one toast; only the
        // count is checked, not its text.
        int toasts = ShadowToast.shownToastCount();
        tap(a, R.id.confirm_btn);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // With the correct code, the password mismatch is the failure reported.
        type(a, R.id.verification_code_cet, code);
        tap(a, R.id.confirm_btn);
        toast("新密码输入不一致，请重新输入");
        type(a, R.id.password_et, "new1");
        type(a, R.id.password_et_again, "new1");
        tap(a, R.id.confirm_btn);
        // A short matching password shows a toast with empty text and keeps the screen open. The
        // old password still logs in afterwards, so no reset took place.
        assertEquals("", toast());
        assertFalse(a.isFinishing());
        passwordLogin(start(MakersLoginByAccountActivity.class, null), "13800000002", "123456");
        opened(NewMainActivity.class);
    }
}
