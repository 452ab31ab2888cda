/*
 * Sets up the whole process when the app starts and holds state shared across the app. onCreate
 * stops early in the TCMS service process, and only the main process runs patching, logging,
 * sharing setup and app indexing. Along the way it configures the SDKs and push handling, clears
 * notifications when the app returns to the foreground, and registers a receiver that handles
 * logout. Logout clears the stored maker data, unbinds the push user and restarts the login
 * screen. Other code reaches the shared fields (customer maps, current activity, login flags, app
 * type and logo) through the static getContext().
 */
package app.valrelin.core;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.valrelin.R;
import app.valrelin.model.event.GuiderTipsEvent;
import app.valrelin.model.javabean.EventBean;
import app.valrelin.model.javabean.customer.CustomerBean;
import app.valrelin.sdk.push.PushClickHandler;
import app.makers.api.MakersConfig;
import app.makers.login.MakersLoginActivity;

import com.alibaba.wxlib.util.SysUtil;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.u1city.androidframe.Component.AppIndexing.AppIndexingManager;
import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.system.ForegroundObserver;
import com.u1city.androidframe.framework.U1CityApplication;
import com.u1city.androidframe.common.system.ResourceUtil;
import com.u1city.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import moncity.umengcenter.push.PushEventListener;

import org.greenrobot.eventbus.EventBus;

public class App extends U1CityApplication {

    private final static String TAG = App.class.getName();
    /**
     * Assigned at the very start of onCreate, before super.onCreate(), so anything run during the
     * parent's startup can already call getContext(). It stays null until onCreate runs.
     */
    public static App context;
    /**
     * Empty until onCreate joins the ANDROID_ID setting value with Build.FINGERPRINT. The result
     * is only logged here.
     */
    public String deviceUniqueIndentify = "";// 设备唯一标识号
    private boolean isReLogin = false;
    /**
     * The setter stores the given map reference, so a caller still holding the old map no longer
     * sees the app's current selection.
     */
    public HashMap<String, CustomerBean> selectedCustomers = new HashMap<>();
    public double customerLng = 0;
    public double customerLat = 0;
    /**
     * Starts true, and only setHasLogin changes it.
     */
    private boolean hasLogin = true;
    /**
     * Used by the logout receiver so that a repeat logout broadcast, judged a fast click by this
     * 1000L avoider, is dropped before the login screen is launched a second time.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(1000L);
    /**
     * Both the receiver's IntentFilter and its equality check in onReceive read this static.
     * onCreate assigns it again, with the same value, before registering.
     */
    public static String sLoginOutAction = "com.maker.action_lgoin_out";       //退出登录
    public HashMap<String, CustomerBean> getSelectedCustomers() {
        return selectedCustomers;
    }

    public void setSelectedCustomers(HashMap<String, CustomerBean> selectedCustomers) {
        this.selectedCustomers = selectedCustomers;
    }
    private AppIndexingManager appIndexingManager;
    /**
     * Changed only through setCurrentActivity. The lifecycle callbacks registered in onCreate
     * never update it.
     */
    private Activity currentActivity; // 正在显示的页面的

    static {
//设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // The static block runs when the class loads, before onCreate. So every
            // SmartRefreshLayout that has no header of its own gets this MaterialHeader, drawn in
            // the main colour and without the Bezier wave.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                MaterialHeader header = new MaterialHeader(context);
                header.setColorSchemeColors(ResourceUtil.getColor(R.color.main_color));
                header.setShowBezierWave(false);
                return header;
            }
        });

    }

    /**
     * Delegates to AppBootstrap.applyPatch. It is called only from onCreate in the main process,
     * inside a try/catch, so an exception while patching does not abort startup.
     */
    private void checkPatch() {
        AppBootstrap.applyPatch(this);
    }


    @Override
    public void onCreate() {
        context = this;
        super.onCreate();

        // Hands the app name from resources to ModuleConfig before the other initialisation steps
        // run.
        com.u1city.module.config.ModuleConfig.getInstance().setAppName(getResources().getString(R.string.app_name));

        // 初始化操作
        initUtilCodeSpUtils(AppBootstrap.getSpUtilsConfig());

        // Only the resume callback does any work. It acts on every activity whose class name
        // contains "LoginAuthActivity".
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity.getClass().getName().contains("LoginAuthActivity")) {
                    Window window = activity.getWindow();
                    // The translucent-status flag is cleared first, because with it set the status
                    // bar colour is not applied. Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
                    // lets setStatusBarColor take effect.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消透明
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#FFFFFF"));
                    // This replaces all earlier system UI visibility flags with the light status
                    // bar flag alone, giving dark icons on the white bar.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // SysUtil is configured before the process check. In the TCMS service process the return
        // below skips everything else: crash utils, push, the logout receiver and the main-process
        // setup.
        SysUtil.setApplication(this);
        SysUtil.setShareChannelDomain(3);
        if (SysUtil.isTCMSServiceProcess(this)) {
            return;
        }
        initUtilCodeCrashUtils();
        //init env

        TaeSDK.setEnvIndex(1);
        // Both callbacks are empty, so a failed init is ignored and startup goes on.
        TaeSDK.asyncInit(this, new InitResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                // 初始化失败
            }

            @Override
            public void onSuccess() {
                // 初始化成功
            }
        });

        // Declared final because the foreground observer below captures it and calls
        // onAppForeground on it.
        final moncity.umengcenter.push.PushHelper pushHelper = new moncity.umengcenter.push.PushHelper(this);
        pushHelper.setPushEventListener(new PushEventListener() {
            @Override
            public void pushEvent(UMessage msg) {

                // An EventBean is posted only for a non-null message whose raw content contains
                // "noti_liveTask". The GuiderTipsEvent below is posted for every push, including a
                // null one.
                if (msg != null  && msg.getRaw().toString().contains("noti_liveTask")) {
                    EventBus.getDefault().post(new EventBean());
                }
                GuiderTipsEvent guiderTipsEvent = new GuiderTipsEvent();
                guiderTipsEvent.setShowTips(true);
                EventBus.getDefault().post(guiderTipsEvent);
            }
        });
        //推送点击事件处理
        pushHelper.init(new PushClickHandler(this), true,
                getContext().getString(R.string.packageName));
        //回到前台时清除所有的推送
        ForegroundObserver.init(this);
        ForegroundObserver.addObserver(new ForegroundObserver.Observer() {
            @Override
            public void onForeground(Activity activity) {
                // Cancels all of this app's notifications, then lets the push helper react to the
                // return to the foreground.
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.cancelAll();
                pushHelper.onAppForeground();
            }

            @Override
            public void onBackground(Activity activity) {

            }
        });
        sLoginOutAction = "com.maker.action_lgoin_out";

        // The receiver is created only once per App instance. The registration below still runs on
        // every onCreate.
        if (loginOutReceiver == null) {
            loginOutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, Intent intent) {
                    // The fast-click check comes before the action check, so any broadcast
                    // reaching the receiver uses up the avoider's window.
                    if (fastClickAvoider.isFastClick()) {
                        return;
                    }
                    // The order of steps is: clear stored maker data, unbind the push user through
                    // a new PushHelper, open the login screen, then finish every other activity.
                    if (intent.getAction().equals(sLoginOutAction)) {
                        try {
                            MakersConfig.clearMakersBean();
                            moncity.umengcenter.push.PushHelper umengCenter = new moncity.umengcenter.push.PushHelper(getApplicationContext());
                            umengCenter.unbindUser();
                            final String msg = intent.getStringExtra("msg");
                            Intent loginIntent = new Intent(context, MakersLoginActivity.class);
                            // The login screen receives flag 1 and the "msg" extra taken from the
                            // broadcast, which may be null.
                            loginIntent.putExtra("flag", 1);
                            loginIntent.putExtra("msg", msg);
                            // NEW_TASK is needed because the activity is started from the
                            // application context, not from an activity.
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.this.startActivity(loginIntent);
                            //销毁其他Activity
                            com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(MakersLoginActivity.class);

                        } catch (Exception e) {
                            // Any exception in the logout steps is printed and swallowed, so the
                            // receiver never throws.
                            e.printStackTrace();
                        }

                    }
                }
            };
        }
        IntentFilter filters = new IntentFilter();
        filters.addAction(sLoginOutAction);
        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it. Older versions have no such flag and use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginOutReceiver, filters, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginOutReceiver, filters);
        }

        //初始化设备唯一码
        deviceUniqueIndentify = Settings.System.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) + Build.FINGERPRINT;
        LogUtil.debug("deviceUniqueIndentify =" + deviceUniqueIndentify);
        // Patching, the logger, analytics debug mode, share platforms and app indexing run only in
        // the main process.
        if (SysUtil.isMainProcess()) {
            try {
                checkPatch();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //打日志，debug 模式
            initLogger("DG", !this.isRelease());
            // The logger and analytics debug mode are both on exactly when isRelease() returns
            // false.
            MobclickAgent.setDebugMode(!this.isRelease());
            //分享
            UMShareAPI.get(this);
            Config.isUmengSina = true;
            // The share platforms take their ids and keys from AppBootstrap constants.
            PlatformConfig.setWeixin(AppBootstrap.WEIXIN_ID, AppBootstrap.WEIXIN_SECRET);
            PlatformConfig.setQQZone(AppBootstrap.QQ_ID, AppBootstrap.QQ_KEY);
            PlatformConfig.setSinaWeibo(AppBootstrap.WEIBO_KEY, AppBootstrap.WEIBO_SECRET, "http://www.shop.example");

            // Created only in the main process, so getAppIndexingManager returns null in every
            // other process.
            appIndexingManager = new AppIndexingManager(new app.valrelin.center.AppIndexingHandler());
        }

        // Runs in every process that got past the TCMS check, main or not.
        StreamingEnv.init(getApplicationContext());
    }

    public AppIndexingManager getAppIndexingManager() {
        return appIndexingManager;
    }

    /**
     * 是否正式版?
     */
    public boolean isRelease() {
        // Returns true only if the DEBUG_RELEASE string resource is exactly "true". Any other
        // value, including "TRUE", counts as a debug build.
        return "true".equals(getString(R.string.DEBUG_RELEASE));
    }

    /**
     * 解决多Dex问题.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must follow super.attachBaseContext and run before onCreate, so that
        // classes in secondary dex files can load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Stays null until onCreate builds it. It is kept in a field so the null check in onCreate can
     * reuse it.
     */
    private BroadcastReceiver loginOutReceiver;

    public static App getContext() {
        return context;
    }

    public boolean isReLogin() {
        return isReLogin;
    }

    /**
     * 设置当前的正在显示的activity
     *
     * @param activity
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * 获取当前的正在显示的activity
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Like selectedCustomers, the setter replaces the map reference rather than its contents.
     */
    public HashMap<String, CustomerBean> imChatCustomers = new HashMap<>();

    public HashMap<String, CustomerBean> getImChatCustomers() {
        return imChatCustomers;
    }

    public void setImChatCustomers(HashMap<String, CustomerBean> imChatCustomers) {
        this.imChatCustomers = imChatCustomers;
    }

    /**
     * Stores the flag only. Nothing in this class reads it apart from isReLogin().
     */
    public void setIsReLogin(boolean isReLogin) {
        this.isReLogin = isReLogin;
    }


    /**
     * Defaults to 0. It is changed only through setAppType.
     */
    public int appType = 0;//导购app类型
    public String appLogo = "";//app的logo

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public boolean isHasLogin() {
        return hasLogin;
    }

    public void setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
    }
}
