/*
 * Account-and-password login screen that also offers one-pass login, SMS login, the user agreement
 * page and password recovery. onCreate may show a message dialog passed in through intent extras,
 * and it shows or hides the protocol row. Every click goes through onViewClicked behind one shared
 * fast-click guard. The password path (login) and the one-pass path (getTokenSuccess, called back
 * by OnePassUtils) both call MakersLoginModel.login. They parse the result into a MakersBean,
 * replace the stored bean, then open change-password for a first login or the main screen
 * otherwise.
 */
package app.makers.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.center.AppNavigator;
import app.valrelin.presenter.H5.H5Launcher;
import app.makers.api.CheckPrefs;
import app.makers.api.MakersConfig;
import app.makers.login.onepass.OnePassUtils;
import app.makers.model.MakersBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.text.crypto.PasswordEncryptor;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

import java.util.regex.Pattern;

/**
 * Implements OnePassCallBack so that OnePassUtils can deliver the one-pass tokens back to
 * getTokenSuccess.
 */
public class MakersLoginByAccountActivity extends DgBaseActivity implements
        OnePassUtils.OnePassCallBack {

    /**
     * Used with matches(), so the whole string must be digits. isMobileNO checks the length first,
     * because this pattern alone would also accept an empty string.
     */
    private Pattern pattern = Pattern.compile("[0-9]*");
    /**
     * The bound fields below are assigned by the generated ViewBinder from the layout in
     * setLayoutResId.
     */
    @Bind(R.id.phone_et)
    ClearEditText phoneEt;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.login_container)
    LinearLayout loginContainer;
    @Bind(R.id.show_password_iv)
    ImageView showPasswordIv;
    @Bind(R.id.blank_password_iv)
    ImageView blankPasswordIv;
    @Bind(R.id.makers_logo)
    ImageView makersLogo;
    @Bind(R.id.protocol_tv)
    TextView protocolTv;
    @Bind(R.id.ll_protocol)
    LinearLayout llProtocol;
    @Bind(R.id.sms_login_tv)
    TextView smsLoginTv;
    /**
     * A single avoider guards all seven clickable views, so a quick second tap on any of them is
     * ignored.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    /**
     * Held in a field so that the button listener and onDestroy can dismiss the same dialog.
     */
    private AlertDialog mLogoutTipsdialog;

    @Override
    protected int setLayoutResId() {
        // This layout must contain every id the ViewBinder requires, or bind fails.
        return R.layout.activity_makers_login_account;
    }

    @Override
    protected void onCreate() {
        // Uses loginContainer, so the view binding must already have happened when onCreate runs.
        initTitle();

        // flag defaults to 0, so the dialog appears only when the caller passes flag 1 and a
        // non-empty msg. For example, flag=1 with msg=null shows nothing.
        int flag = getIntent().getIntExtra("flag", 0);
        String msg = getIntent().getStringExtra("msg");
        if (flag == 1 && !TextUtil.isEmpty(msg)) {
            mLogoutTipsdialog = new AlertDialog.Builder(this)
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mLogoutTipsdialog.dismiss();
                        }
                    }).setMessage(msg).create();
            mLogoutTipsdialog.show();
        }
        // The protocol row is shown only while CheckPrefs.isInCheckOff() is true and is hidden
        // otherwise.
        if (CheckPrefs.isInCheckOff()) {
            llProtocol.setVisibility(View.VISIBLE);
        } else {
            llProtocol.setVisibility(View.GONE);

        }
    }

    private void initTitle() {
        getImmersion().setTitleBar(loginContainer, true);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing dialog so that it is not left attached to the destroyed
        // activity's window.
        super.onDestroy();
        if (mLogoutTipsdialog != null) {
            mLogoutTipsdialog.dismiss();
        }
    }

    @OnClick({R.id.show_password_iv, R.id.blank_password_iv, R.id.login_tv,
            R.id.ll_one_key_login, R.id.sms_login_tv, R.id.protocol_tv, R.id.forget_tv})
    public void onViewClicked(View view) {
        // Runs before the id switch, so the guard applies across different views, not just repeats
        // of one.
        if (fastClickAvoider.isFastClick()) return;
        switch (view.getId()) {
            case R.id.show_password_iv:
                // Switches to a visible-password input type and swaps the icons, so the blank icon
                // becomes the control that hides the text again.
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                blankPasswordIv.setVisibility(View.VISIBLE);
                showPasswordIv.setVisibility(View.GONE);
                // Puts the cursor at the end of the trimmed text after the input type changes. For
                // "abc " (length 4) it lands at 3.
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.blank_password_iv:
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPasswordIv.setVisibility(View.VISIBLE);
                blankPasswordIv.setVisibility(View.GONE);
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.login_tv:
                login();
                break;
            case R.id.sms_login_tv:
                //切换到验证码登录
                startActivity(new Intent(this, MakersLoginActivity.class), true);
                break;
            case R.id.ll_one_key_login:
                try {
                    // The loading indicator shown here is dismissed in getTokenSuccess's request
                    // callbacks. An exception while creating OnePassUtils or prefetching is
                    // printed and swallowed.
                    showRequestLoading();
                    // This activity is passed twice.
                    OnePassUtils onePassUtils = new OnePassUtils(this, this);
                    onePassUtils.prefetchMobileNumber(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.protocol_tv://用户协议
                // The agreement page URL is MakersConfig.h5Url followed by "/UserRegister".
                String url = MakersConfig.h5Url + "/UserRegister";
                new H5Launcher(this).openUrl(url);
                break;
            case R.id.forget_tv://忘记密码
                AppNavigator.openForgetPassword(this);
                break;

        }
    }

    @Override
    public void getTokenSuccess(String ydToken, String accessCode) {
        showRequestLoading();
        MakersLoginModel.login(this, null, null, "", accessCode, ydToken, new RequestCallback(this, true, true) {
            @Override
            public void onResult(HttpResult t) throws Exception {
                try {
                    MakersBean makersBean = JsonUtil.getGson()
                            .fromJson(t.getResult(), MakersBean.class);
                    // Clears before saving so that the newly logged-in user's bean fully replaces
                    // any earlier one.
                    MakersConfig.clearMakersBean();
                    MakersConfig.saveMakersBean(makersBean);
                    // The loading indicator is dismissed before either navigation.
                    dismissRequestLoading();
                    // isFirstLogin "1" clears the password field and opens change-password with 1.
                    // Any other value opens the main screen and finishes this one. Exceptions
                    // here, including a failed parse, are caught and printed, and the loading
                    // indicator is dismissed.
                    if (makersBean.getIsFirstLogin().equals("1")) {
                        passwordEt.setText("");
                        AppNavigator.openChangePassword(MakersLoginByAccountActivity.this, 1);
                    } else {
                        AppNavigator.openMain(MakersLoginByAccountActivity.this);
                        finishAnimation();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissRequestLoading();
                }
            }

            @Override
            public void onError(int errorCode) {
                dismissRequestLoading();
            }
        });
    }


    @Override
    public void getTokenError() {
    }

    /**
     * Checks in order: phone empty, phone format, then password empty. The first failure shows a
     * toast and returns before any request is made. The password is trimmed and encrypted with
     * PasswordEncryptor before sending, and the three token arguments are passed as null.
     */
    private void login() {
        String phone = phoneEt.getText().toString().trim();
        if (TextUtil.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (!isMobileNO(phone)) {
            showToast("您输入的手机号码格式有误");
            return;
        }
        String password = passwordEt.getText().toString().trim();
        if (TextUtil.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }

        String encryptionPwd = PasswordEncryptor.encrypt(password);
        showRequestLoading();
        MakersLoginModel.login(this, phone, encryptionPwd, null, null, null, new RequestCallback(this, true, true) {
            @Override
            public void onResult(HttpResult t) throws Exception {
                try {
                    MakersBean makersBean = JsonUtil.getGson()
                            .fromJson(t.getResult(), MakersBean.class);
                    MakersConfig.clearMakersBean();
                    MakersConfig.saveMakersBean(makersBean);
                    dismissRequestLoading();
                    if (makersBean.getIsFirstLogin().equals("1")) {
                        passwordEt.setText("");
                        AppNavigator.openChangePassword(MakersLoginByAccountActivity.this, 1);
                    } else {
                        AppNavigator.openMain(MakersLoginByAccountActivity.this);
                        finishAnimation();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissRequestLoading();
                }
            }

            @Override
            public void onError(int errorCode) {
                dismissRequestLoading();
            }
        });
    }


    /**
     * Requires 11 characters, a leading "1" and digits only. For example, "12345678901" passes,
     * "22345678901" fails the prefix check, and "1234567890a" fails the pattern.
     */
    private boolean isMobileNO(String mobiles) {
        if (mobiles.length() != 11) {
            return false;
        } else {
            String start = mobiles.substring(0, 1);
            if (!"1".equals(start)) {
                return false;
            }
            return pattern.matcher(mobiles).matches();
        }
    }

}
