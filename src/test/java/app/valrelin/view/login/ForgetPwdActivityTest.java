/*
 * Robolectric test of the forgot-password screen's code button: an empty phone number and an
 * unregistered number each give a toast, while a registered number gets an SMS code on the server
 * and turns the button into a disabled countdown ending in s.
 */
package app.valrelin.view.login;

import android.app.Activity;
import android.widget.TextView;

import app.JobTest;
import app.makers.login.LoginTest;
import app.valrelin.R;

import org.junit.Test;

import static app.makers.login.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ForgetPwdActivityTest extends JobTest {

    @Test
    public void codeRequestStartsTheCountdown() {
        Activity a = start(ForgetPwdActivity.class, null);
        TextView code = a.findViewById(R.id.verification_tv);
        tap(a, R.id.verification_tv);
        toast("请输入手机号码");
        LoginTest.type(a, R.id.phone_cet, "13900000000");
        tap(a, R.id.verification_tv);
        toast("该手机号码未注册");
        LoginTest.type(a, R.id.phone_cet, "13800000003");
        tap(a, R.id.verification_tv);
        waitUntil(() -> server.smsCode("13800000003") != null && code.getText().toString().endsWith("s"));
        assertFalse(code.isEnabled());
        assertEquals("找回密码", text(root(a), R.id.toolbar_title));
    }
}
