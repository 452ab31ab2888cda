/*
 * Signs a user in by phone number plus SMS code, or by a one-key path through OnePassUtils, and
 * opens the forgot-password, account-login and registration-agreement screens. onViewClicked drops
 * fast repeats and dispatches by view id. getCode asks GuiderApi for a login code and starts
 * mCountTimer, login posts the phone and code through MakersLoginModel.loginByCode, and the
 * one-key result comes back in getTokenSuccess. Both login paths parse the response into a
 * MakersBean, replace the stored bean through MakersConfig, and then open the main screen. The
 * token path opens change-password instead when the bean marks a first login.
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
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.login.onepass.OnePassUtils;
import app.makers.model.MakersBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.CountTimer;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MakersLoginActivity extends DgBaseActivity implements OnePassUtils.OnePassCallBack, CountTimer
      .OnCountTimerListener {
    @Bind(R.id.phone_et)
    ClearEditText phoneEt;
    @Bind(R.id.password_et)
    EditText      passwordEt;
    @Bind(R.id.login_container)
    LinearLayout  loginContainer;
    @Bind(R.id.show_password_iv)
    ImageView     showPasswordIv;
    @Bind(R.id.blank_password_iv)
    ImageView     blankPasswordIv;
    @Bind(R.id.makers_logo)
    ImageView     makersLogo;
    @Bind(R.id.protocol_tv)
    TextView      protocolTv;
    @Bind(R.id.ll_protocol)
    LinearLayout  llProtocol;
    @Bind(R.id.verification_tv)
    TextView      verificationTv;
    @Bind(R.id.account_login_tv)
    TextView      accountLoginTv;
    /**
     * Built on the first successful code request and reused after that; onDestroy cancels it and
     * sets it to null.
     */
    private CountTimer  mCountTimer;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private AlertDialog mLogoutTipsdialog;
    /**
     * Digits only and also matches empty, so isMobileNO enforces the length and first character
     * itself.
     */
    private Pattern pattern = Pattern.compile("[0-9]*");
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_makers_login;
    }

    @Override
    protected void onCreate() {
        initTitle();
        // The dialog appears only when the "flag" extra is 1 and "msg" is non-empty; a missing
        // flag defaults to 0, so no dialog is shown.
        int flag = getIntent().getIntExtra("flag", 0);
        String tipsMessage = getIntent().getStringExtra("msg");
        if (flag == 1 && !TextUtil.isEmpty(tipsMessage)) {
            mLogoutTipsdialog = new AlertDialog.Builder(this).setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mLogoutTipsdialog.dismiss();
                }
            }).setMessage(tipsMessage).create();
            mLogoutTipsdialog.show();
        }
        // When CheckPrefs.isInCheckOff is true, the protocol row and account-login link are shown;
        // otherwise they are set to GONE so they take up no space.
        if (CheckPrefs.isInCheckOff()) {
            llProtocol.setVisibility(View.VISIBLE);
            accountLoginTv.setVisibility(View.VISIBLE);
        } else {
            llProtocol.setVisibility(View.GONE);
            accountLoginTv.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        getImmersion().setTitleBar(loginContainer, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @OnClick({R.id.show_password_iv, R.id.blank_password_iv, R.id.forget_tv, R.id.login_tv, R.id.protocol_tv,
          R.id.verification_tv, R.id.account_login_tv, R.id.ll_one_key_login, R.id.ll_wx_login})
    public void onViewClicked(View view) {
        if (fastClickAvoider.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.verification_tv:
                //获取验证码
                getCode();
                break;
            case R.id.show_password_iv:
                //明文显示
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                blankPasswordIv.setVisibility(View.VISIBLE);
                showPasswordIv.setVisibility(View.GONE);
                // Changing the input type can move the cursor, so it is placed back at the end.
                // The length is taken after trimming, so with trailing spaces the cursor lands
                // before them.
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.blank_password_iv:
                //暗文显示
                passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                showPasswordIv.setVisibility(View.VISIBLE);
                blankPasswordIv.setVisibility(View.GONE);
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.protocol_tv:
                //注册协议
                String url = MakersConfig.h5Url + "/UserRegister";
                new H5Launcher(this).openUrl(url);
                break;
            case R.id.forget_tv:
                //忘记密码
                AppNavigator.openForgetPassword(this);
                break;
            case R.id.account_login_tv:
                //账号登录
                startActivity(new Intent(this, MakersLoginByAccountActivity.class), true);
                break;
            case R.id.login_tv:
                //登录
                login();
                break;
            case R.id.ll_one_key_login:
                //一键登录
                try {
                    showRequestLoading();
                    // OnePassUtils receives this activity for both arguments, and the activity is
                    // also the OnePassCallBack; any exception from setup or prefetch is only
                    // printed.
                    OnePassUtils onePassUtils = new OnePassUtils(this, this);
                    onePassUtils.prefetchMobileNumber(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //******************************验证码计时器*****************************//
    @Override
    public void startTimerTvColor() {
        verificationTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    @Override
    public void endTimerTvColor() {
        // Only the color is restored; this class never disables verificationTv, so there is
        // nothing to re-enable.
        verificationTv.setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void getTokenSuccess(String ydToken, String accessCode) {
        showRequestLoading();
        // The one-key login sends only accessCode and ydToken; the phone and code slots are passed
        // as null or empty.
        MakersLoginModel.login(this, null, null, "", accessCode, ydToken, new
              RequestCallback(this, true, true) {
                  @Override
                  public void onResult(HttpResult response) throws Exception {
                      try {
                          MakersBean makersBean = JsonUtil.getGson().fromJson(response.getData(),
                                MakersBean.class);
                          MakersConfig.clearMakersBean();
                          MakersConfig.saveMakersBean(makersBean);
                          dismissRequestLoading();
                          // When getIsFirstLogin is "1", the code field is cleared and
                          // change-password opens with 1. This activity stays open, so going back
                          // returns here. A null flag throws, and the catch below handles it.
                          if (makersBean.getIsFirstLogin().equals("1")) {
                              //首次登录，跳转修改密码页面
                              passwordEt.setText("");
                              AppNavigator.openChangePassword(MakersLoginActivity
                                    .this, 1);
                          } else {
                              AppNavigator.openMain(MakersLoginActivity.this);
                              finishAnimation();
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                          // Dismissing here too keeps a parse failure from leaving the loading
                          // indicator on screen.
                          dismissRequestLoading();
                      }
                  }

                  @Override
                  public void onError(int statusCode) {
                      dismissRequestLoading();
                  }
              });
    }

    @Override
    public void getTokenError() {

    }

    /**
     * Checks the phone the same way login does, then requests a code tied to the business id.
     * Appending "" turns that id into a String.
     */
    private void getCode() {
        String phoneStr = phoneEt.getText().toString().trim();
        if (TextUtil.isEmpty(phoneStr)) {
            showToast("请输入手机号码");
            return;
        }
        if (!isMobileNO(phoneStr)) {
            showToast("您输入的手机号码格式有误");
            return;
        }
        showRequestLoading();
        GuiderApi.getInstance().getNewLoginMobileVerifyCode(phoneStr, MakersConfig.getBusinessId() + "", new RequestCallback(this,
              true, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    dismissRequestLoading();
                    // The timer and its listener are set up only once; later successful requests
                    // restart the same instance.
                    if (mCountTimer == null) {
                        mCountTimer = new CountTimer(verificationTv);
                        mCountTimer.setAutoReset(false);
                        mCountTimer.setOnCountTimerListener(MakersLoginActivity.this);
                    }
                    mCountTimer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                dismissRequestLoading();
                // A failed request clears the loading indicator and shows a toast; the timer does
                // not start.
                showToast("");
            }
        });
    }

    /**
     * Validates the phone and then requires a non-empty code; the code's length and format are not
     * checked here and are left to the server.
     */
    private void login() {
        String phoneStr = phoneEt.getText().toString().trim();
        if (TextUtil.isEmpty(phoneStr)) {
            showToast("请输入手机号码");
            return;
        }
        if (!isMobileNO(phoneStr)) {
            showToast("您输入的手机号码格式有误");
            return;
        }
        String codeStr = passwordEt.getText().toString().trim();
        if (TextUtil.isEmpty(codeStr)) {
            showToast("验证码不能为空");
            return;
        }
        showRequestLoading();
        MakersLoginModel.loginByCode(this, phoneStr, codeStr, null, null, null, new RequestCallback(this, true, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    MakersBean makersBean = JsonUtil.getGson().fromJson(response.getData(), MakersBean.class);
                    // Clearing before saving replaces any earlier user's stored bean with the new
                    // one.
                    MakersConfig.clearMakersBean();
                    MakersConfig.saveMakersBean(makersBean);
                    dismissRequestLoading();
                    AppNavigator.openMain(MakersLoginActivity.this);
                    // After a code login the main screen always opens, with no first-login branch.
                    finishAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                dismissRequestLoading();
            }
        });
    }

    /**
     * Same rule as on the forgot-password screen: exactly 11 characters, a leading "1" and all
     * digits. For example, "13912345678" passes and "1391234567" (10 digits) fails.
     */
    private boolean isMobileNO(String mobileNums) {
        boolean isMobileNO = false;
        if (mobileNums.length() == 11) {
            if ("1".equals(mobileNums.substring(0, 1))) {
                Matcher m = pattern.matcher(mobileNums);
                isMobileNO = m.matches();
            }
        }
        return isMobileNO;
    }
}
