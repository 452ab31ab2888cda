/*
 * Shows a one-tap login screen for the mobile number passed in the intent and signs the user in
 * with the token that flow returns. onCreate sets up the toolbar, fills in the number and builds a
 * three-part agreement line from spans. The login button starts OnePassUtils with this activity as
 * its callback. getTokenSuccess then sends the token to MakersLoginModel.login, stores the
 * returned MakersBean in MakersConfig and opens either the change-password screen or the main
 * screen. The switch button leaves for the password login activity instead.
 */
package app.makers.login;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.center.AppNavigator;
import app.valrelin.presenter.H5.H5Launcher;
import app.makers.api.MakersConfig;
import app.makers.login.onepass.OnePassUtils;
import app.makers.model.MakersBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;

/**
 * 描述：天翼登录页
 */
public class LoginCTActivity extends DgBaseActivity implements OnePassUtils.OnePassCallBack {


    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_login_ct)
    TextView tvLoginCt;
    @Bind(R.id.tv_change_ct)
    TextView tvChangeCt;
    @Bind(R.id.tv_ct_protocol_main)
    TextView tvCtProtocolMain;
    @Bind(R.id.login_container)
    LinearLayout loginContainer;
    @Bind(R.id.rlTitle)
    Toolbar rlTitle;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login_ct;
    }

    @Override
    protected void onCreate() {
        initTitle();
        initView();
    }

    private void initView() {
        // The number comes from the launching intent under the key mobileNumber; if that extra is
        // absent, getStringExtra yields null and the TextView shows empty text.
        String mobileNumber = getIntent().getStringExtra("mobileNumber");
        tvMobile.setText(mobileNumber);

        // Each segment gets a ListenerSpan for clicks and a ForegroundColorSpan for its color and
        // is then appended in order, so the finished text reads segment one, two, three.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ForegroundColorSpan colorSpan;

        //第一段
        String protocol1 = "登录即代表同意";
        SpannableString protocol1SpannableString = new SpannableString(protocol1);
        // The first and third segments carry no-op listeners; only the second segment's listener
        // opens a page, through H5Launcher.
        protocol1SpannableString.setSpan(new ListenerSpan(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }), 0, protocol1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_gray));
        protocol1SpannableString.setSpan(colorSpan, 0, protocol1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(protocol1SpannableString);


        //第二段
        String protocol2 = "";
        SpannableString protocol2SpannableString = new SpannableString(protocol2);
        protocol2SpannableString.setSpan(new ListenerSpan(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new H5Launcher(LoginCTActivity.this).openUrl("https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true");
            }
        }), 0, protocol2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
        protocol2SpannableString.setSpan(colorSpan, 0, protocol2SpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(protocol2SpannableString);


        //第三段
        String protocol3 = "并使用本机号码登录";
        SpannableString protocol3SpannableString = new SpannableString(protocol3);
        protocol3SpannableString.setSpan(new ListenerSpan(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }), 0, protocol3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_gray));
        protocol3SpannableString.setSpan(colorSpan, 0, protocol3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(protocol3SpannableString);

        tvCtProtocolMain.setText(builder);
        // LinkMovementMethod is what delivers taps to the ClickableSpans, and without it the spans
        // draw but never fire. The transparent highlight hides the background flash on a tapped
        // span.
        tvCtProtocolMain.setMovementMethod(LinkMovementMethod.getInstance());
        tvCtProtocolMain.setHighlightColor(Color.TRANSPARENT);
    }
    private void initTitle() {
        //设置沉浸式状态栏
        getImmersion().setTitleBar(rlTitle, true);

        rlTitle.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Back runs the same finish path as the toolbar arrow. False is returned for every key, so the
     * event is not reported as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return false;
    }

    /**
     * tv_mobile and login_container are routed here too, but they fall into the default branch and
     * do nothing.
     */
    @OnClick({R.id.login_container, R.id.tv_mobile, R.id.tv_login_ct, R.id.tv_change_ct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_ct:
                try {
                    // OnePassUtils reports back through getTokenSuccess or getTokenError on this
                    // activity. finishAnimation is called as soon as the start call returns, and a
                    // thrown exception is only printed.
                    new OnePassUtils(this,LoginCTActivity.this).startOnePassLogin();
                    finishAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_change_ct:
                // Opens the password login screen, then calls finishAnimation on this one.
                startActivity(new Intent(mContext,MakersLoginActivity.class));
                finishAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Clickable span that forwards a tap to the wrapped listener. updateDrawState paints it in the
     * paint's link color and removes the default underline.
     */
    class ListenerSpan extends ClickableSpan implements View.OnClickListener {
        private final OnClickListener listener;

        public ListenerSpan(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);// 设置前景色为链接颜色
            ds.setUnderlineText(false); // 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

    }

    @Override
    public void getTokenSuccess(String ydToken, String accessCode) {
        showRequestLoading();
        // The access code and token go in the positions after the two nulls and the empty string.
        // The loading indicator shown above is dismissed on success, on a parse failure and on a
        // request error.
        MakersLoginModel.login(this, null,null, "",accessCode, ydToken, new RequestCallback(this, true, true) {
            @Override
            public void onResult(com.u1city.module.common.HttpResult t) throws Exception {
                try {
                    // The response data is parsed into a MakersBean, which replaces whatever bean
                    // MakersConfig held before; the change-password screen later reads the mobile
                    // number from that bean.
                    MakersBean makersBean = JsonUtil.getGson().fromJson(t.getData(), MakersBean.class);
                    //清除本地存储的购建信息
                    MakersConfig.clearMakersBean();
                    //存储新的购建信息
                    MakersConfig.saveMakersBean(makersBean);
                    dismissRequestLoading();
                    // A value of "1" opens the change-password screen with flag 1 and leaves this
                    // activity open. Any other value opens the main screen and closes this one.
                    if (makersBean.getIsFirstLogin().equals("1")) {
                        AppNavigator.openChangePassword(LoginCTActivity.this,1);
                    } else {
                        AppNavigator.openMain(LoginCTActivity.this);
                        finishAnimation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissRequestLoading();
                }
            }

            @Override
            public void onError(int statusCode) {
                dismissRequestLoading();
            }
        });
    }

    /**
     * A failure to get a token is ignored, and the screen stays as it is.
     */
    @Override
    public void getTokenError() {
    }
}
