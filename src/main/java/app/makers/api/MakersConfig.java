/*
 * Holds process-wide settings: base URLs chosen once from string resources when the class loads,
 * first-launch and income-popup flags in preferences, and a cached MakersBean that mirrors the
 * first stored database row. Getters load that cache lazily, and saving or clearing goes through
 * the database first.
 */
package app.makers.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.valrelin.R;
import app.valrelin.core.App;
import app.valrelin.core.AppBootstrap;
import app.makers.model.MakersBean;

import com.u1city.androidframe.common.preferences.PreferencesUtil;

import org.litepal.crud.DataSupport;

public class MakersConfig {
    public static final String makersPath = "/Makers";

    /**
     * Null means either not loaded yet or no stored row, so each getter retries loadMakersBean
     * while it is null.
     */
    public static MakersBean makersBean = null;

    //拿到设置项的配置环境
    private static String getResString(int resId) {
        return App.getContext().getString(resId);
    }

    /**
     * Set once by the static block; stays null unless API_SETTING is "1", "2" or "3".
     */
    public static String serverUrl;
    public static String h5Url;

    static {
        //服务器地址，线上还是线下
        if ("1".equals(getResString(R.string.API_SETTING))) {
            serverUrl = getResString(R.string.SERVEL_URL);
        } else if ("2".equals(getResString(R.string.API_SETTING))) {
            serverUrl = getResString(R.string.SERVEL_URL_Pre);
        } else if ("3".equals(getResString(R.string.API_SETTING))) {
            serverUrl = getResString(R.string.SERVEL_URL_Test);
        }
        //H5地址
        //1线上地址 2 线上测试地址 3线下测试地址
        if ("1".equals(getResString(R.string.H5_SETTING))) {
            h5Url = getResString(R.string.DEFAULT_LAY_H5_URL);
        } else if ("2".equals(getResString(R.string.H5_SETTING))) {
            h5Url = getResString(R.string.DEFAULT_LAY_H5_URL_Pre);
        } else if ("3".equals(getResString(R.string.H5_SETTING))) {
            h5Url = getResString(R.string.DEFAULT_LAY_H5_URL_Test);
        } else {
            // Any other H5_SETTING falls back to the local URL, so this block always assigns
            // h5Url.
            h5Url = getResString(R.string.DEFAULT_LAY_H5_URL_Local);
        }
    }

    public static String getH5Url() {
        return h5Url;
    }

    public static void setH5Url(String h5Url) {
        MakersConfig.h5Url = h5Url;
    }

    public static boolean isFirstIn() {
        boolean isFirst = false;
        try {
            // Defaults to true when the key was never written; if the read throws, false is stored
            // and returned, since isFirst keeps its initial value.
            isFirst = PreferencesUtil.getBoolean(App.getContext(), "isFirstIn", true);
        } catch (Exception ex) {
            ex.printStackTrace();
            setFirstIn(false);
        }
        return isFirst;
    }

    public static void setFirstIn(boolean isFirstIn) {
        PreferencesUtil.putBoolean(App.getContext(), "isFirstIn", isFirstIn);
    }

    //保存展示完上日收入弹窗
    public static void setHasShownLastDayIncome(String time) {
        PreferencesUtil.putString(App.getContext(), "HAS_SHOW_LAST_DAY_INCOME", time);
    }

    public static String getHasShownLastDayIncome() {
        String hasShow = null;
        try {
            hasShow = PreferencesUtil.getString(App.getContext(), "HAS_SHOW_LAST_DAY_INCOME");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hasShow;
    }

    public static int getGuiderId() {
        if (makersBean == null) {
            loadMakersBean();
        }
        if (makersBean == null) {
            // -1 means no stored row, as distinct from a stored guider id of 0.
            return -1;
        } else {
            return makersBean.getGuiderId();
        }
    }

    public static boolean hasGuider() {
        if (makersBean == null) {
            loadMakersBean();
        }
        if (makersBean == null || makersBean.getGuiderId() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean loadMakersBean() {
        makersBean = DataSupport.findFirst(MakersBean.class);
        // The older screens read the stored guider from AppBootstrap, whichever screen comes first.
        if (makersBean != null) {
            AppBootstrap.init(App.getContext());
        }
        // Reloads even when already cached; a missing row or a guider id of 0 gives false.
        return (makersBean != null && makersBean.getGuiderId() > 0);
    }

    public static MakersBean getMakersBean() {
        if (makersBean == null) {
            loadMakersBean();
        }
        if (makersBean == null) {
            // An empty bean is cached and returned but not saved, so later calls reuse it without
            // reloading.
            makersBean = new MakersBean();
        }
        return makersBean;
    }

    public static void saveMakersBean(MakersBean bean) {
        // Updates the single stored row by its id, or inserts when none exists; the reload then
        // refreshes the cache.
        MakersBean stored = DataSupport.findFirst(MakersBean.class);
        if (stored != null) {
            bean.update(stored.getId());
        } else {
            bean.saveThrows();
        }
        loadMakersBean();
    }

    public static void clearMakersBean() {
        DataSupport.deleteAll(MakersBean.class);
        makersBean = null;
    }

    public static String getBusinessId() {
        String businessId = getResString(R.string.BUSINESS_ID);
        // A resource value of literally "businessid" is returned as an empty string.
        if ("businessid".equals(businessId)) {
            businessId = "";
        }
        return businessId;
    }

    public static void logoutWithMessage(final Context context, String msg) {
        // The message travels as the "msg" extra; only an Activity context is then finished.
        Intent intent = new Intent();
        intent.putExtra("msg", msg);
        intent.setAction(App.sLoginOutAction);
        context.sendBroadcast(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
