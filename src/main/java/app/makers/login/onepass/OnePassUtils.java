/*
 * Wraps the QuickLogin SDK to run a one-tap phone-number login. The constructor reads the business
 * id from a string resource, gets the SDK instance and installs the screen configs for the CU and
 * CM login pages. Callers then call prefetchMobileNumber. On success, startLoginByOperator sends
 * CT numbers to LoginCTActivity and sends every other operator type to onePass, whose token result
 * reaches the caller through OnePassCallBack. The custom controls on both SDK pages open
 * MakersLoginActivity as the alternative login.
 */
package app.makers.login.onepass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.makers.login.LoginCTActivity;
import app.makers.login.MakersLoginActivity;

import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.CMLoginUiConfig;
import com.netease.nis.quicklogin.helper.CULoginUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.IConstants;
import com.sdk.base.api.OnCustomViewListener;
import com.sdk.mobile.handler.UiHandler;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.common.toast.ToastUtil;

import org.json.JSONObject;

public class OnePassUtils {
    public String logTag = OnePassUtils.class.getSimpleName();
    /**
     * Static, so it is shared by all instances, and each new OnePassUtils overwrites it with the
     * same resource value before using it.
     */
    private static String businessId;
    /**
     * Set only in initQuickLogin; every public method dereferences it, so they depend on the
     * constructor having finished.
     */
    private QuickLogin quickLogin;
    private Context context;
    /**
     * Invoked only from the onePass listener; prefetch failures and user cancellation never reach
     * it.
     */
    private OnePassCallBack callBack;
    // 联通/移动界面配置开关
    private boolean enableCuLogin = true;
    /**
     * Both flags start true and no code here changes them, so both UI configs are always
     * installed.
     */
    private boolean enableCmLogin = true;

    public OnePassUtils(Context context, OnePassCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        // Must run before initQuickLogin, because getInstance reads the businessId this call fills
        // in.
        loadBusinessId();
        initQuickLogin();
    }

    /**
     * 初始化易盾一键登录
     */
    private void initQuickLogin() {
        // The UI configs are attached to this instance afterwards, so they must be set before
        // onePass shows a login page.
        quickLogin = QuickLogin.getInstance(context, businessId);
        if (enableCuLogin) {
            configCuUi();
        }
        if (enableCmLogin) {
            configCmUi();
        }
        quickLogin.setDebugMode(false);
    }

    /**
     * 获取易盾一键登录businessId
     */
    private void loadBusinessId() {
        businessId = context.getString(R.string.YI_DUN_BUSINESS_ID);
    }

    /**
     * 配置界面联通一键登录界面ui
     */
    private void configCuUi() {
        // The CU config takes pixel sizes converted with dpToPx and drawable ids, unlike the CM
        // config below, which takes raw numbers and resource names as strings.
        CULoginUiConfig cuLoginUiConfig = new CULoginUiConfig()
                //设置导航栏宽度，高度等相关设置
                .setNavigationBar(-1, 0, 20, -1, true, false, false, false)
                //logo 主要用于设置logo的大小、距离顶部的距离、以及是否隐藏logo
                .setLogo(R.drawable.ic_one_key_login_logo, DisplayUtil.dpToPx(context, 107), DisplayUtil.dpToPx(context, 114), true, 95)
                //设置应用名称
                .setAppName(false, -16777216, 100)
                //设置手机号显示位置和字体大小
                .setMobileMaskNumber(Color.parseColor("#ff333333"), 20, 170)
                //设置品牌信息的位置和大小
                .setBrand(Color.parseColor("#ff999999"), 0, true)
                //设置一键登录按钮文字、大小、颜色、背景背景图片
                .setLoginButton(DisplayUtil.dpToPx(context, 250), DisplayUtil.dpToPx(context, 45), 250, "一键登录", R.drawable.bg_makers_btn, R.drawable.bg_makers_btn)
                //设置其他登录方式文字、大小、是否显示、以及点击后回调事件监听
                .setOtherLogin("其它方式登录", Color.RED, true, false, 0)
                //设置登录loading相关布局，文字大小、loading颜色等
                .setLoading("正在加载，请稍后...", 100, 200, 15, Color.BLUE, true)
                //设置控件显示与文字
                .setViewsVisibility(new String[]{"btn_right"}, new boolean[]{true})
                .setViewsText(new String[]{"login_before_text", "authorize_app"}, new String[]{
                        //设置授权文字
                        "登录即代表同意", "并使用本机号码登录"
                }).setShowProtocolBox(false)//隐藏协议部分控件

                .setCustomViewListener("custom_view_id", new OnCustomViewListener() {
                   @Override
                   public void onClick(View view, UiHandler uiHandler) {
                               // Uses the outer constructor context rather than one from the view
                               // or handler, so the new activity starts from whatever context
                               // created this helper.
                               OnePassUtils.this.context.startActivity(new Intent(OnePassUtils.this.context, MakersLoginActivity.class));
                   }
               })
                //设置隐私条款,包括条款描述、名称、URL、文字颜色、文字大小、弹窗页，以及html中配色对应value内容等
                .setProtocol(20, Color.parseColor("#ffff5252"), 11, "custom_protocol_1", null,
                        null, null, null, null);
        quickLogin.setCULoginUiConfig(cuLoginUiConfig);
    }

    /**
     * 配置界面移动一键登录注册界面ui
     */
    private void configCmUi() {
        // 自定义view
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(context, 250f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 中间水平居中
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // 添加一个上边距
        layoutParams.setMargins(0, DisplayUtil.dpToPx(context, 330), 0, 0);
        // Inflated with a null parent, so the RelativeLayout params set next are the only ones the
        // view carries: 250dp wide, centred horizontally, with a 330dp top margin.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_view_cm, null, false);
        // 设置定位方式
        view.setLayoutParams(layoutParams);
        // Drawables here are referenced by name strings such as "ic_back" and "bg_makers_btn", not
        // by R ids.
        CMLoginUiConfig authThemeConfig = new CMLoginUiConfig()
                //设置导航栏颜色和标题
                .setNavigationBar(Color.parseColor("#ffffffff"), "登录/注册", Color.parseColor("#ffffffff"), "ic_back", false)
                //logo 主要用于设置logo的大小、距离顶部的距离、以及是否隐藏logo
                .setLogo("ic_one_key_login_logo", 107, 114, false, 95, 0)
                //设置手机号显示位置和字体大小
                .setMobileMaskNumber(Color.parseColor("#ff333333"), 20, 190, 0)
                //设置品牌信息的位置和大小
                .setSlogan(Color.parseColor("#ff999999"), 220, 0)
                //切换账号
                .setSwitchAccount(Color.WHITE, true, 0, 0)
                //设置一键登录按钮文字、大小、颜色、背景背景图片
                .setLoginButton(250, 45, "一键登录", Color.WHITE, "bg_makers_btn", 270, 0)
                .setCustomView(
                        view,
                        "R.layout.layout_custom_view_cm", 0, new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                // Ignores the Context argument the SDK passes in and starts
                                // MakersLoginActivity from the stored context.
                                OnePassUtils.this.context.startActivity(new Intent(OnePassUtils.this.context, MakersLoginActivity.class));
                            }
                        }

                )
                .setClauseText("登录即代表同意", null, null, null, null,
                        "并使用本机号码登录")
                .setClause(11/*隐私指导fontSize大小，需要与自定义界面结合使用*/,
                        Color.parseColor("#ff999999")/*颜色*/,
                        Color.parseColor("#ffff5252")/*隐私隐私指导高亮颜色*/,
                        true/*是否显示隐私部分checkbox控件*/,
                        "makers_check_selected"/*开启隐私指导的checkbox图片*/,
                        "makers_check_un_selected"/*关闭隐私指导的checkbox图片*/,
                        0/*选框宽度*/,
                        0/*选框高度*/,
                        0/*checkbox偏移*/,
                        10/*隐私条款文字距离左右负数*/,
                        true/*默认是否选中*/);
        quickLogin.setCMLoginUiConfig(authThemeConfig);
    }

    /**
     * 预取号
     */
    public void prefetchMobileNumber(final DgBaseActivity activity) {
        // Both callbacks call dismissRequestLoading, so the loading indicator the caller showed is
        // cleared whether prefetch succeeds or fails.
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                Log.d(logTag, "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
                // Runs before the loading indicator is dismissed, so the operator branch starts
                // while the loading view is still up.
                startLoginByOperator(mobileNumber);
                activity.dismissRequestLoading();
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                Log.e(logTag, "[onGetMobileNumberError]callback error msg is:" + msg);
                // Only a toast is shown; OnePassCallBack is not called, so the caller learns of
                // the failure only through the dismissed loading.
                ToastUtil.showToast(context,"当前网络环境不支持认证");
                activity.dismissRequestLoading();
            }
        });
    }

    /**
     * 取号成功后根据运营商执行对应操作
     */
    public void startLoginByOperator(String mobileNumber) {
        try {
            // getOperatorType is queried on each call. compareTo(...) == 0 is enum equality, so
            // only TYPE_CT takes this branch and any other value, including an unknown type, falls
            // to onePass.
            if (quickLogin.getOperatorType(context).compareTo(IConstants.OperatorType.TYPE_CT) == 0) {
                // 跳转电信登录
                Intent intent = new Intent(context, LoginCTActivity.class);
                // Passes on the number the prefetch returned, under the key "mobileNumber".
                intent.putExtra("mobileNumber", mobileNumber);
                context.startActivity(intent);
            } else {
                // 联通/移动直接调QuickLogin取token
                startOnePassLogin();
            }
        } catch (Exception e) {
            // Any exception from the operator lookup or from starting the activity is printed and
            // swallowed, so the caller gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * 调运营商sdk一键登录，直接获取access_token
     */
    public void startOnePassLogin() {
        try {
            // Shows the SDK login page configured in initQuickLogin for the current operator; the
            // result arrives only through this listener.
            quickLogin.onePass(new QuickLoginTokenListener() {
                @Override
                public void onGetTokenSuccess(String YDToken, String accessCode) {
                    Log.d(logTag, "yd token and accessCode received");
                    // Hands both tokens through unchanged.
                    callBack.getTokenSuccess(YDToken, accessCode);
                }

                @Override
                public void onGetTokenError(String YDToken, String msg) {
                    Log.d(logTag, "获取运营商token失败:" + msg);
                    // The error message is only logged; getTokenError carries no detail to the
                    // caller.
                    callBack.getTokenError();
                }

                @Override
                public boolean onExtendMsg(JSONObject jsonObject) {
                    // Keeps the listener's default handling of extra messages.
                    return super.onExtendMsg(jsonObject);
                }

                @Override
                public void onCancelGetToken() {
                    // Cancelling only logs, so neither callback method fires and the caller is not
                    // told.
                    Log.d(logTag, "用户取消登录");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Receives the outcome of startOnePassLogin: getTokenSuccess with the SDK token and the access
     * code, or getTokenError with no arguments.
     */
    public interface OnePassCallBack {
        void getTokenSuccess(String ydToken, String accessCode);

        void getTokenError();
    }
}
