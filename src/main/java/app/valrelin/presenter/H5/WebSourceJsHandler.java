/*
 * Passes values between page script and native code in both directions. Each get method runs a
 * javascript: URL that reads one element of the current page and calls window.local_obj.showSource
 * with a type code and the value; showSource drops empty values, moves to the UI thread and routes
 * the value by type to the WebSourceLoader. The page must therefore see this handler as local_obj,
 * and a loader must be set before any value comes back, since showSource calls it without a null
 * check.
 */
package app.valrelin.presenter.H5;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.common.LogUtil;

/**
 * Javascript处理器
 */
public class WebSourceJsHandler {
    private Activity activity;
    private static final String TAG = WebSourceJsHandler.class.getName();

    /**
     * Type codes shared with page script; showSource ignores any code not listed here.
     */
    private static final int SOURCE_TYPE_TITLE = 1;// 网页标题(<title>)
    private static final int SOURCE_TYPE_SHARE_CONTENT = 2;// 分享的文字
    private static final int SOURCE_TYPE_SHARE_PIC_URL = 3;// 分享的图片
    private static final int SOURCE_TYPE_LIKE = 4;// 网页上是否喜欢文章
    private static final int SOURCE_TYPE_SHARE_TITLE = 5;// 分享标题、作为返回回来的标志位
    private static final int SOURCE_TYPE_MULTI_PICTURES = 6;// 多图信息
    private static final int SOURCE_TYPE_SHARE_COMMISSION = 7;//分享页面提成信息
    private static final int SOURCE_TYPE_APP_TITLE = 8;//导购APP标题
    private static final int SOURCE_TYPE_ARTICLE_CREATED_TIME = 9;//导购APP资讯创建时间
    private static final int SOURCE_TYPE_PHONE = 11;//拨打电话

    /**
     * No get method here requests 101, 102 or 11; those values arrive only when page script calls
     * showSource with them itself.
     */
    private static final int SOURCE_HELPER_DETAIL = 101;//创客小助手文章详情
    private static final int SOURCE_HELPER_LIST = 102;//创客小助手文章列表


    private WebView webView;
    private WebSourceLoader sourceLoader;

    public WebSourceJsHandler(@NonNull WebView webView, @NonNull Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setWebSourceLoader(WebSourceLoader sourceLoader) {
        this.sourceLoader = sourceLoader;
    }

    @JavascriptInterface
    public void showSource(final int type, final String value) {
        // Checked on the calling thread before the move to the UI thread, so empty strings never
        // reach the loader for any type.
        if (TextUtil.isEmpty(value)) {
            return;
        }
        // JavaScript interface calls do not arrive on the UI thread, so loader work that may touch
        // views is posted to it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case SOURCE_TYPE_TITLE:
                        sourceLoader.loadTitle(value);
                        LogUtil.debug(TAG, "showSource title:" + value);
                        break;
                    case SOURCE_HELPER_DETAIL:
                        sourceLoader.loadMakersHelperDetail(value);
                        break;
                    case SOURCE_HELPER_LIST:
                        sourceLoader.loadMakersHelperList(value);
                        break;
                    case SOURCE_TYPE_SHARE_TITLE:
                        // With no isNeedJSBack element the script sends 'none', so
                        // loadShareTitle("none") and then loadShareContent("none") both run.
                        sourceLoader.loadShareTitle(value);
                        LogUtil.debug(TAG, "showSource shareTitle:" + value);
                        // 无 break，继续按分享内容处理
                    case SOURCE_TYPE_SHARE_CONTENT:
                        sourceLoader.loadShareContent(value);
                        LogUtil.debug(TAG, "showSource shareContent:" + value);
                        break;
                    case SOURCE_TYPE_SHARE_PIC_URL:
                        sourceLoader.loadSharePic(value);
                        LogUtil.debug(TAG, "showSource picUrl:" + value);
                        break;
                    case SOURCE_TYPE_LIKE:
                        // Trims and ignores case, so " TRUE " gives true and any other text, such
                        // as "1", gives false.
                        boolean isLike = value.trim().equalsIgnoreCase("true");
                        sourceLoader.loadLike(isLike);
                        LogUtil.debug(TAG, "showSource like:" + value);
                        break;
                    case SOURCE_TYPE_MULTI_PICTURES:
                        sourceLoader.loadShareMultiPictures(value);
                        break;
                    case SOURCE_TYPE_APP_TITLE:
                        sourceLoader.loadAppTitle(value);
                        LogUtil.debug(TAG, "showSource appTitle:" + value);
                        break;
                    case SOURCE_TYPE_ARTICLE_CREATED_TIME:
                        sourceLoader.loadArticleCreatedTime(value);
                        break;
                    case SOURCE_TYPE_SHARE_COMMISSION:
                        sourceLoader.loadShareCommission(value);
                        break;
                    case SOURCE_TYPE_PHONE:
                        sourceLoader.loadPhonetoCall(value);
                        break;
                }
            }
        });
    }

    public void getTitle() {
        // Sends innerHTML of the first title element, so entities stay escaped: a title A & B
        // arrives as "A &amp; B".
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_TITLE + ", "
                + "document.getElementsByTagName('title')[0].innerHTML);");
    }

    public void getShareTitle() {
        // Falls back to the text 'none' when the element is absent, so this request always calls
        // back with a non-empty value.
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_TITLE + ", "
                + "document.getElementById('isNeedJSBack') == null ? 'none' : document.getElementById('isNeedJSBack').value);");
    }

    public void getShareContent() {
        // Here and in the getters below there is no null check: if the page lacks the element,
        // reading .value throws in the page script and showSource is never called, so the loader
        // gets nothing.
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_CONTENT + ", "
                + "document.getElementById('hidAppShareContent').value);");
    }

    public void getSharePicUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_PIC_URL + ", "
                + "document.getElementById('hidAppSharePicUrl').value);");
    }

    public void getLike() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_LIKE + ", "
                + "document.getElementById('hidAppLike').value);");
    }

    public void getShareMultiPictures() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_MULTI_PICTURES + ", "
                + "document.getElementById('hidAppShareMultiPictures').value);");
    }

    public void getShareCommission() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_COMMISSION + ", "
                + "document.getElementById('hidAppShareCommission').value);");
    }

    public void getAppTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_APP_TITLE + ", "
                + "document.getElementById('hidAppTitle').value);");
    }

    public void getArticleCreatedTime() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_ARTICLE_CREATED_TIME + ", "
                + "document.getElementById('hidCreated').value);");
    }
}
