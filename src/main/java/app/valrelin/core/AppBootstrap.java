package app.valrelin.core;

import android.content.Context;

import app.makers.api.MakersConfig;
import app.makers.model.MakersBean;
import app.valrelin.R;

/**
 * Start-up state of the older screens: the signed-in guider, the share platforms' keys, and the
 * business and base URL they read from MakersConfig.
 */
public class AppBootstrap {
    public static AppBootstrap instance;
    /** The guider as the older screens read it; set by init. */
    public static MakersBean guiderInfo;
    public static UserInfo userInfo;

    // Keys of outside services: WeChat's from strings.xml, the others placeholders on this machine.
    public static final String WECHAT_APP_ID = App.getContext().getString(R.string.APP_ID);
    public static final String WEIXIN_ID = WECHAT_APP_ID;
    public static final String WEIXIN_SECRET = App.getContext().getString(R.string.WEICHAT_SECRET);
    public static final String QQ_ID = "qq-id";
    public static final String QQ_KEY = "qq-key";
    public static final String WEIBO_KEY = "weibo-key";
    public static final String WEIBO_SECRET = "weibo-secret";

    /** Run when a screen starts before the app was set up, as after the process was restored. */
    public static void init(Context context) {
        instance = new AppBootstrap();
        guiderInfo = MakersConfig.getMakersBean();
        userInfo = new UserInfo(guiderInfo);
    }

    /** Hot patches are not delivered to this app; nothing to apply. */
    public static void applyPatch(App app) {
    }

    /** The name of the preferences file of the framework's utilities. */
    public static String getSpUtilsConfig() {
        return "makers";
    }

    public static String getBusinessId() {
        return MakersConfig.getBusinessId();
    }

    public static String getBaseUrl() {
        return MakersConfig.getH5Url();
    }

    /** The signed-in guider's shop. */
    public static class UserInfo {
        private final MakersBean guider;

        UserInfo(MakersBean guider) {
            this.guider = guider;
        }

        public int getGuiderId() {
            return guider.getGuiderId();
        }

        public int getBusinessId() {
            return guider.getBusinessId();
        }

        public String getBusinessName() {
            return guider.getBusinessName();
        }

        /** The guider's store; this app's guiders have no store of their own. */
        public int getStoreId() {
            return 0;
        }
    }
}
