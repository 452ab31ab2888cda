/*
 * Runs the forgot-password screen: it titles the toolbar, enables the confirm button only while
 * the phone field holds at least 11 characters, and requests an SMS verification code for a valid
 * phone number. A tap on the code view goes through onViewClicked, a repeat-click check, the input
 * checks in getVerificationCode and then the network call in getVerifyCode. On success a
 * CountTimer drives the code view, and its startTimerTvColor and endTimerTvColor callbacks restyle
 * the view. The code view is disabled when a request starts. It is enabled again in onError, in
 * the unsuccessful branches of onResult, and when the countdown ends.
 */
package app.valrelin.view.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.api.LoginApi;
import app.valrelin.view.ValrelinBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.common.system.KeyboardUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.CountTimer;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class ForgetPwdActivity extends ValrelinBaseActivity implements CountTimer.OnCountTimerListener {
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.phone_cet)
    ClearEditText phoneCet;
    @Bind(R.id.verification_code_cet)
    ClearEditText verificationCodeCet;
    @Bind(R.id.verification_tv)
    TextView verificationTv;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.password_et_again)
    EditText passwordEtAgain;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    private boolean isDelete;
    private String verifyCode = "";
    private com.u1city.androidframe.common.click.FastClickAvoider fastClickAvoider = new com.u1city.androidframe.common.click.FastClickAvoider();
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_forgetpsw_new, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // ButterKnife.bind has to run before initTitle, because initTitle dereferences toolbar and
        // toolbarTitle, which stay null until they are bound.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        // The loading indicator is stopped half a second after the title is set up. The Handler
        // posts to the looper of the thread that created it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ForgetPwdActivity.this.stopLoading();
            }
        }, 500);
        // Tapping the navigation icon closes the screen with the same finishAnimation that the
        // back key uses.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPwdActivity.this.finishAnimation();
            }
        });
        toolbarTitle.setText("找回密码");
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    public void initData() {
        super.initData();
        phoneCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured after trimming, so surrounding spaces do not count, and the
                // content itself is not validated here. Example: ten digits leave the button
                // disabled with the empty background, and typing an eleventh digit enables it.
                if (!TextUtil.isEmpty(phoneCet.getText().toString().trim()) && phoneCet.getText().toString().trim().length() >= 11) {
                    confirmBtn.setClickable(true);
                    confirmBtn.setEnabled(true);
                    confirmBtn.setBackgroundResource(R.drawable.ic_bg_login_full);
                } else {
                    confirmBtn.setClickable(false);
                    confirmBtn.setEnabled(false);
                    confirmBtn.setBackgroundResource(R.drawable.ic_bg_login_empty);
                }
            }
        });
        // The listener is attached before the prefilled "mobile" extra is written. setText
        // therefore triggers afterTextChanged, and the button state matches the prefilled number.
        // If the extra is missing or empty, the field is left as laid out.
        mobile = getIntent().getStringExtra("mobile");
        if (!TextUtil.isEmpty(mobile)) {
            phoneCet.setText(mobile);
        }
    }

    /**
     * Used with matches(), this accepts a whole input made only of ASCII digits.
     */
    private static Pattern pattern = Pattern.compile("[0-9]*");

    /**
     * Accepts exactly 11 characters that start with "1" and are all digits. Example: "13812345678"
     * passes, "23812345678" fails the first-digit check, and "1381234567a" fails the pattern.
     * phoneNum must be non-null; getVerificationCode passes the trimmed, non-empty field text.
     */
    public static boolean isMobileNO(String phoneNum) {
        boolean flag = false;
        if (phoneNum.length() == 11) {
            if ("1".equals(phoneNum.substring(0, 1))) {
                Matcher m = pattern.matcher(phoneNum);
                flag = m.matches();
            }
        }
        return flag;
    }

    private String phone;

    /**
     * Empty input and malformed input get different toasts. Only a number accepted by isMobileNO
     * reaches the network request.
     */
    private void getVerificationCode() {
        phone = phoneCet.getText().toString().trim();
        if (TextUtil.isEmpty(phone)) {
            ToastUtil.showToast(ForgetPwdActivity.this, "请输入手机号码");
            return;
        }
        if (isMobileNO(phone)) {
            getVerifyCode(phone);
        } else {
            ToastUtil.showToast(ForgetPwdActivity.this, "您输入的手机号码有误");
        }
    }

    private void getVerifyCode(String phone) {
        // The code view is disabled before the request, which blocks a second request while one is
        // in flight. Focus and the keyboard move to the code field so the user can type the code
        // as soon as it arrives.
        verificationTv.setEnabled(false);
        verificationCodeCet.requestFocus();
        KeyboardUtil.showSoftInput(verificationCodeCet, this);
        LoginApi.getInstance().requestVerifyCode(phone, "0", "1", new RequestCallback(ForgetPwdActivity.this) {
            @Override
            public void onResult(HttpResult result) throws Exception {
                // On success, checkCode is stored and a CountTimer is started on verificationTv
                // with auto-enable turned off, so endTimerTvColor is what enables the view again.
                // A missing checkCode throws JSONException before the timer starts, and the view
                // is enabled at once.
                if (result.isSuccess())
                    try {
                        verifyCode = result.getString("checkCode");
                        CountTimer timer = new CountTimer(verificationTv);
                        timer.setAutoEnable(false);
                        timer.setCallback(ForgetPwdActivity.this);
                        timer.start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationTv.setEnabled(true);
                    }
                else if (result.hasMessage()) {
                    // An unsuccessful result shows the server's message if there is one, and a
                    // fixed toast otherwise. Both paths enable the code view again so the user can
                    // retry.
                    ToastUtil.showToast(ForgetPwdActivity.this, result.getMessage());
                    verificationTv.setEnabled(true);
                } else {
                    ToastUtil.showToast(ForgetPwdActivity.this, "获取验证码失败");
                    verificationTv.setEnabled(true);
                }

            }

            @Override
            public void onError(int requestId) {
                // A request error only enables the code view again; no message is shown on this
                // path.
                verificationTv.setEnabled(true);
            }

            @Override
            public void onFailure(HttpResult result) {
                super.onFailure(result);
                // Showing the message is wrapped so that any exception from reading or displaying
                // it is printed instead of escaping the callback.
                try {
                    ToastUtil.showToast(ForgetPwdActivity.this, result.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event of a press calls finishAnimation; repeats from a held key
        // are ignored. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishAnimation();
        }
        return false;
    }

    @OnClick({R.id.confirm_btn, R.id.verification_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification_tv:
                // getVerificationCode runs only when fastClickAvoider does not flag the tap as a
                // fast click. This check sits on top of the debouncing done by the bound listener.
                if (!fastClickAvoider.isFastClick()) {
                    getVerificationCode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void startTimerTvColor() {
        // Called by the CountTimer when the countdown starts; the code text is shown in the light
        // colour while counting.
        verificationTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    @Override
    public void endTimerTvColor() {
        // Called when the countdown ends. Because auto-enable was turned off, the view is enabled
        // here, and its red text is restored.
        verificationTv.setEnabled(true);
        verificationTv.setTextColor(Color.parseColor("#ff5252"));
    }
}
