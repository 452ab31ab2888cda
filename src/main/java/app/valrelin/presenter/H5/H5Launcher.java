/*
 * Starts the in-app web page activity for a URL, built either from a raw link or from the H5 base
 * URL plus a fixed path. Every public method ends in start. start wraps the URL and an optional
 * title in a WebPageBean and passes it with an isBack flag. open and openWithLocation take that
 * flag from the "isBack" preference; all other methods pass false.
 */
package app.valrelin.presenter.H5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.makers.api.MakersConfig;
import app.valrelin.model.javabean.H5.WebPageBean;
import app.valrelin.view.H5.U1CityWebViewNewActivity;

import com.u1city.androidframe.common.preferences.PreferencesUtil;

/**
 * Opens H5 pages in U1CityWebViewNewActivity, which reads the page from the extra "WEB_PAGE_BEAN".
 */
public class H5Launcher {
    /**
     * Used both to start the activity and to read preferences; it may be an Activity or another
     * kind of Context.
     */
    private final Context context;

    public H5Launcher(Context context) {
        this.context = context;
    }

    public void openUrl(String url) {
        start(url, null, false);
    }

    public void openWithTitle(String url, String title) {
        start(url, title, false);
    }

    /**
     * open and openWithLocation follow AppNavigator, which stores "isBack" in the preferences first.
     */
    public void open(String link) {
        // Reads the stored flag at call time and defaults to false when nothing has been stored.
        start(link, null, PreferencesUtil.getBoolean(context, "isBack", false));
    }

    public void openWithLocation(String link, String location) {
        String url = link;
        // An empty or null location leaves the link unchanged. Otherwise "a?x=1" with location "5"
        // becomes "a?x=1&location=5", and "a" becomes "a?location=5". The value is added as given.
        if (location != null && location.length() > 0) {
            url += (link.contains("?") ? "&" : "?") + "location=" + location;
        }
        start(url, null, PreferencesUtil.getBoolean(context, "isBack", false));
    }

    public void openWithStoreInfo(String businessId, String storeId) {
        // The ids are joined into the query as given; a null id shows up as the text "null".
        openUrl(MakersConfig.getH5Url() + "/storeHome?businessId=" + businessId + "&storeId=" + storeId);
    }

    public void openDefaultType(String id) {
        openUrl(MakersConfig.getH5Url() + "/articleDetail?articleId=" + id);
    }

    public void openOtherType(String id) {
        openUrl(MakersConfig.getH5Url() + "/dynamicDetail?dynamicId=" + id);
    }

    public void openMain() {
        openUrl(MakersConfig.getH5Url() + "/main");
    }

    public void openHelp() {
        openUrl(MakersConfig.getH5Url() + "/help");
    }

    public void openSettings() {
        openUrl(MakersConfig.getH5Url() + "/settings");
    }

    public void openGuide() {
        openUrl(MakersConfig.getH5Url() + "/guide");
    }

    public void openPoints() {
        openUrl(MakersConfig.getH5Url() + "/points");
    }

    public void openRules() {
        openUrl(MakersConfig.getH5Url() + "/rules");
    }

    private void start(String url, String title, boolean isBack) {
        WebPageBean bean = new WebPageBean();
        bean.setWebPageUrl(url);
        bean.setTitle(title);
        Intent intent = new Intent(context, U1CityWebViewNewActivity.class);
        intent.putExtra("WEB_PAGE_BEAN", bean);
        intent.putExtra("isBack", isBack);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails at
        // runtime, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
