/*
 * Lets a user reset a password by phone number. It asks MakersLoginPresenter for an SMS code,
 * checks the typed code against the one handed back, then sends the encrypted new password through
 * GuiderApi. Clicks on the code button and the confirm button arrive in onViewClicked, which drops
 * fast repeats and dispatches to getVerificationCode or confirm. getVerifyCodeSuccess stores the
 * code in mVerifyCode and starts a CountTimer on the code button, whose listener callbacks recolor
 * the button and re-enable it. confirm sends the request only when mVerifyCode is set and equals
 * the input.
 */
package app.makers.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.makers.api.GuiderApi;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.system.KeyboardUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.text.crypto.PasswordEncryptor;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.CountTimer;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MakersForgetPwdActivity extends DgBaseActivity implements MakersLoginContract.View, CountTimer
      .OnCountTimerListener{
    /**
     * Matches strings made only of digits, including the empty string, so isMobileNO adds its own
     * length and first-character checks.
     */
    private static Pattern pattern = Pattern.compile("[0-9]*");
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.phone_cet)
    ClearEditText         phoneCet;
    @Bind(R.id.verification_code_cet)
    EditText              verificationCodeCet;
    @Bind(R.id.verification_tv)
    TextView              verificationTv;
    @Bind(R.id.password_et)
    EditText              passwordEt;
    @Bind(R.id.password_et_again)
    EditText              passwordEtAgain;
    private MakersLoginPresenter mPresenter;
    /**
     * Stays null until getVerifyCodeSuccess runs; String.equals(null) is false, so confirm rejects
     * every code typed before one has arrived.
     */
    private String               mVerifyCode;
    /**
     * A single instance is shared by both buttons, so a quick second tap on either one is ignored.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_makers_forget_pwd;
    }

    @Override
    protected void onCreate() {
        initTitle();
        initView();
    }

    private void initView() {
        mPresenter = new MakersLoginPresenter(this, this);
        // Prefills the phone field from the "mobile" extra; a missing or empty extra leaves the
        // field blank.
        String mobile = getIntent().getStringExtra("mobile");
        if (!TextUtil.isEmpty(mobile)) {
            phoneCet.setText(mobile);
        }
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar, true);
        toolbarTitle.setText("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    @OnClick({R.id.verification_tv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        if (fastClickAvoider.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.verification_tv:
                //获取验证码
                getVerificationCode();
                break;
            case R.id.confirm_btn:
                //确定
                confirm();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns. Only one
     * message appears per tap, and nothing is sent unless every check passes.
     */
    private void confirm() {
        String phoneStr = phoneCet.getText().toString().trim();
        String codeStr = verificationCodeCet.getText().toString().trim();
        String newPassword = passwordEt.getText().toString().trim();
        String confirmPassword = passwordEtAgain.getText().toString().trim();
        if (TextUtil.isEmpty(phoneStr)) {
            showToast("请输入手机号码");
            return;
        }
        if (!isMobileNO(phoneStr)) {
            showToast("您输入的手机号码有误");
            return;
        }
        if (TextUtil.isEmpty(codeStr)) {
            showToast("");
            return;
        }
        if (!codeStr.equals(mVerifyCode)) {
            showToast("");
            return;
        }
        if (TextUtil.isEmpty(newPassword)) {
            showToast("新密码不可为空");
            return;
        }
        if (TextUtil.isEmpty(confirmPassword)) {
            showToast("");
            return;
        }
        // The length is counted after trimming: "abc12" (5) is rejected, "abc123" (6) passes, and
        // any password longer than 16 characters is rejected.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            showToast("");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            showToast("新密码输入不一致，请重新输入");
            return;
        }
        // The loading indicator shown here is dismissed in the onResult or onError callback inside
        // setModifyGuiderPwd.
        showRequestLoading();
        setModifyGuiderPwd(phoneStr, newPassword);
    }

    private void getVerificationCode() {
        String phoneStr = phoneCet.getText().toString().trim();
        if (TextUtil.isEmpty(phoneStr)) {
            showToast("请输入手机号码");
            return;
        }
        if (!isMobileNO(phoneStr)) {
            showToast("您输入的手机号码有误");
            return;
        }
        showRequestLoading();
        getVerifyCode(phoneStr);
    }

    private void getVerifyCode(String phoneStr) {
        // The button is disabled before the request so it cannot be tapped again.
        // getVerifyCodeFail re-enables it, and so does endTimerTvColor once the countdown ends.
        verificationTv.setEnabled(false);
        //获取验证码
        mPresenter.requestVerifyCode(phoneStr, "0", "1");
    }

    private void setModifyGuiderPwd(String mobile, String password) {
        // Only the encrypted form of the password is passed on to modifyGuiderPassword; the phone
        // number goes as typed.
        String newPwd = PasswordEncryptor.encrypt(password);
        GuiderApi.getInstance().modifyGuiderPassword(0, "", newPwd, mobile, 0, null, new RequestCallback(this,true, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    dismissRequestLoading();
                    // On success the screen closes after the toast, so the user returns to
                    // whichever screen opened it.
                    showToast("密码修改成功");
                    finishAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                // On error only the loading indicator is removed; the user stays on the screen
                // with every field intact.
                dismissRequestLoading();
            }
        });
    }

    /**
     * The number must be exactly 11 characters, start with "1" and be all digits. "13800001111"
     * passes, "23800001111" fails the first-character test, and "1380000111a" fails the pattern. A
     * null argument would throw on length(), but both callers pass trimmed field text.
     */
    public static boolean isMobileNO(String mobileNums) {
        boolean isMobileNO = false;
        if (mobileNums.length() == 11) {
            if ("1".equals(mobileNums.substring(0, 1))) {
                Matcher m = pattern.matcher(mobileNums);
                isMobileNO = m.matches();
            }
        }
        return isMobileNO;
    }

    //******************************验证码计时器*****************************//
    private CountTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer exists only after a code has arrived; cancelling it stops the countdown from
        // touching the button once the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void startTimerTvColor() {
        verificationTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    @Override
    public void endTimerTvColor() {
        // Re-enables the button that getVerifyCode disabled, so a new code can be requested after
        // the countdown.
        verificationTv.setEnabled(true);
        verificationTv.setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void getVerifyCodeSuccess(String code) {
        dismissRequestLoading();
        mVerifyCode = code;
        // Each success builds a new CountTimer on verificationTv, and only the latest one is kept
        // in timer for onDestroy to cancel.
        timer = new CountTimer(verificationTv);
        timer.setAutoReset(false);
        timer.setOnCountTimerListener(this);
        timer.start();
        // Moves focus to the code field and opens the keyboard so the user can type the code right
        // away.
        verificationCodeCet.requestFocus();
        KeyboardUtil.showSoftInput(verificationCodeCet, this);
    }

    @Override
    public void getVerifyCodeFail() {
        // Removes the loading indicator and re-enables the button so the user can retry;
        // mVerifyCode keeps any earlier value.
        dismissRequestLoading();
        verificationTv.setEnabled(true);
    }


}
