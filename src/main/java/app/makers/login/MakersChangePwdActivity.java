/*
 * Lets the signed-in user change the password and, on a first login, also set a nickname. onCreate
 * reads the isFirstLogin flag from the intent; the flag decides whether the nickname row is shown
 * and whether checkPwd validates it. Confirm collects the trimmed inputs and validates them in
 * checkPwd. setModifyGuiderPwd then encrypts both passwords and sends them with the mobile number
 * of the stored MakersBean. On success the stored bean is cleared and the password login screen
 * opens, so the user signs in again with the new password.
 */
package app.makers.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.text.crypto.PasswordEncryptor;
import com.u1city.module.common.RequestCallback;

import java.util.regex.Pattern;

/**
 * 描述：修改密码页
 */
public class MakersChangePwdActivity extends DgBaseActivity {

    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.old_password_et)
    EditText oldPasswordEt;
    @Bind(R.id.new_password_et)
    EditText newPasswordEt;
    @Bind(R.id.password_et_again)
    EditText passwordEtAgain;
    @Bind(R.id.set_nick_et)
    EditText setNickEt;
    @Bind(R.id.set_nick_ll)
    LinearLayout setNickLl;

    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private int isFirstLogin = 0; //1是第一次登录 0不是第一次登录

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_makers_change_pwd;
    }

    @Override
    protected void onCreate() {
        // A missing extra yields 0, which hides the nickname row and skips its checks.
        isFirstLogin = getIntent().getIntExtra("isFirstLogin", 0);
        initTitle();
        initView();
    }

    private void initView() {
        if (isFirstLogin == 1) {
            setNickLl.setVisibility(View.VISIBLE);
        } else {
            setNickLl.setVisibility(View.GONE);
        }
    }

    private void initTitle() {

        //设置沉浸式状态栏
        getImmersion().setTitleBar(toolbar, true);

        toolbarTitle.setText("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();

            }
        });
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // isFastClick filters taps that follow too closely on the previous one, so repeated taps
        // do not send duplicate requests.
        if (!fastClickAvoider.isFastClick()) {
            String nickName = setNickEt.getText().toString().trim();
            String oldPassword = oldPasswordEt.getText().toString().trim();
            String newPassword = newPasswordEt.getText().toString().trim();
            String newPasswordAgain = passwordEtAgain.getText().toString().trim();
            if (checkPwd(nickName, oldPassword, newPassword, newPasswordAgain)) {
                changePwd(nickName, oldPassword, newPassword);
            }
        }

    }

    /**
     * Returns false on the first failed rule and shows that rule's toast. The order is: on a first
     * login only, the nickname must be non-empty and not all digits; then old password, new
     * password and repeat must be non-empty; then the two new entries must be equal; then the new
     * one must not end in 123456. For example, "abc123456" is rejected while "123456abc" passes.
     */
    private boolean checkPwd(String nickName, String oldPassword, String newPassword, String newPasswordAgain) {
        if (isFirstLogin == 1) {
            if (TextUtil.isEmpty(nickName)) {
                showToast("");
                return false;
            }
            if (isNumeric(nickName)) {
                showToast("昵称不能输入纯数字，请重新输入!");
                return false;
            }
        }
        if (TextUtil.isEmpty(oldPassword)) {
            showToast("");
            return false;
        } else if (TextUtil.isEmpty(newPassword)) {
            showToast("新密码不能为空");
            return false;
        } else if (TextUtil.isEmpty(newPasswordAgain)) {
            showToast("");
            return false;
        } else if (!newPassword.equals(newPasswordAgain)) {
            showToast("新密码输入不一致，请重新输入");
            return false;
        } else if (newPassword.endsWith("123456")) {
            showToast("密码设置过于简单，请重新设置！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Matches zero or more ASCII digits over the whole string, so "987" gives true and "a1" gives
     * false. An empty string would also give true, but checkPwd tests for emptiness first.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    private void changePwd(String nickName, String oldPassword, String newPassword) {
        showRequestLoading();
        // MakersConfig.makersBean must already be set, as the login screen does after a successful
        // login, for getMobile to be called on it.
        setModifyGuiderPwd(nickName, MakersConfig.makersBean.getMobile(), oldPassword, newPassword);
    }

    private void setModifyGuiderPwd(String nickName, String mobile, String oldPassword, String newPassword) {
        // Both passwords are encrypted just before sending; only the plain text is checked
        // locally.
        oldPassword = PasswordEncryptor.encrypt(oldPassword);
        newPassword = PasswordEncryptor.encrypt(newPassword);
        // isFirstLogin and the nickname are sent every time; when it is not a first login, the
        // nickname is whatever the hidden field holds.
        GuiderApi.getInstance().modifyGuiderPassword(isFirstLogin, nickName, newPassword, mobile, 1, oldPassword,  new RequestCallback(this, true, true) {
            @Override
            public void onResult(com.u1city.module.common.HttpResult t) throws Exception {
                try {
                    dismissRequestLoading();
                    showToast("密码修改成功");
                    // Opens the password login screen, drops the stored bean, then closes this
                    // screen.
                    startActivity(new Intent().setClass(MakersChangePwdActivity.this, MakersLoginActivity.class));
                    MakersConfig.clearMakersBean();
                    finishAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                // Only the loading indicator is cleared; the inputs stay in place so the user can
                // submit again.
                dismissRequestLoading();
            }
        });
    }
}
