/*
 * Shows a fixed page title. When the base class calls its lazy-load hook, it swaps the waiting
 * placeholder for a WebView that loads the makers' H5 page at MakersConfig.h5Url plus
 * "/markPower". The WebView gets its font, zoom and image settings, a JavaScript bridge named
 * local_obj backed by WebSourceJsHandler with this fragment as its loader, and a client that
 * drives the loading dialog. Of the WebSourceLoader callbacks, only loadMakersHelperDetail and
 * loadMakersHelperList act: each opens the received URL through AppNavigator, and the rest have
 * empty bodies.
 */
package app.makers.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.center.AppNavigator;
import app.valrelin.core.App;
import app.valrelin.presenter.H5.WebSourceJsHandler;
import app.valrelin.presenter.H5.WebSourceLoader;
import app.makers.api.MakersConfig;

import butterknife.Bind;

import com.u1city.androidframe.common.handler.SafeHandler;

/**
 * 创客助力
 */
public class MakersHelperFragment extends DgBaseFragment implements WebSourceLoader {

    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wv_about_me)
    WebView wvAboutMe;
    @Bind(R.id.ll_wait_develop)
    LinearLayout llWaitDevelop;
    private WebSourceJsHandler webSourceJsHandler;

    @Override
    protected void onViewCreated() {
        initTitle();
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarTitle.setText("创客助力");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.module_need_develop;
    }

    @Override
    protected void lazyLoadData() {
        loadData();
    }

    private void loadData() {
        llWaitDevelop.setVisibility(View.GONE);
        wvAboutMe.setVisibility(View.VISIBLE);
        initWebSetting(wvAboutMe);
        // mContext must be an Activity or this cast throws ClassCastException. The handler is
        // registered as local_obj before loadUrl so that page scripts can reach it from the first
        // load.
        webSourceJsHandler = new WebSourceJsHandler(wvAboutMe, (Activity) mContext);
        webSourceJsHandler.setWebSourceLoader(this);
        wvAboutMe.addJavascriptInterface(webSourceJsHandler, "local_obj");
        wvAboutMe.setWebViewClient(mWebClient);
        try {
            // The page URL is h5Url followed directly by /markPower, so an h5Url ending in a slash
            // would produce a double slash.
            String h5Url = MakersConfig.h5Url + "/markPower";
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//安卓版本判断
                wvAboutMe.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//模式设置
            }
            wvAboutMe.loadUrl(h5Url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 初始化webView的字体类型大小等
     */
    private void initWebSetting(WebView mWebView) {
        // Settings are applied only when getSettings returns non-null. The local_obj bridge added
        // later depends on setJavaScriptEnabled(true) here to be callable from the page.
        if (mWebView.getSettings() != null) {
            mWebView.getSettings().setBuiltInZoomControls(true); // 显示缩放按钮（wap网页不支持）
            mWebView.getSettings().setJavaScriptEnabled(true); // 支持js功能
            mWebView.getSettings().setDisplayZoomControls(false); // 隐藏缩放按钮
            mWebView.getSettings().setTextZoom(100); // 设置使用内置缩放机制时所依据的文本缩放百分比，默认值为100
            mWebView.getSettings().setDefaultFixedFontSize(16); // 设置指定字体族的默认字体大小，初始值为16
            mWebView.getSettings().setFantasyFontFamily("fantasy");// 设置字体对象fantasy
            mWebView.getSettings().setCursiveFontFamily("cursive");// 设置字体对象cursive
            mWebView.getSettings().setSansSerifFontFamily("sans-serif");// 设置字体对象sans-serif
            mWebView.getSettings().setFixedFontFamily("monospace");// 设置字体对象
            // From KitKat on, remote debugging of the WebView contents is turned on only when App
            // reports a non-release build. Below KitKat, images are not loaded automatically.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                mWebView.getSettings().setLoadsImagesAutomatically(true); // 从4.4开始默认加载
                mWebView.setWebContentsDebuggingEnabled(!App.getContext().isRelease());
            } else {
                mWebView.getSettings().setLoadsImagesAutomatically(false); // 4.4以下不自动加载图片
            }

            // MIXED_CONTENT_COMPATIBILITY_MODE lets an https page load some http subresources,
            // such as images, that are otherwise blocked when the app targets Lollipop or later.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//安卓版本判断
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//模式设置
            }
        }
    }
    /**
     * Shows the loading dialog at each page start. The dialog is dismissed when the page finishes
     * or 3000 ms later, whichever comes first, so a page that never finishes does not leave the
     * dialog up.
     */
    protected WebViewClient mWebClient = new WebViewClient() {

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showRequestLoading();
            // 3秒后关闭加载框
            SafeHandler handler = new SafeHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    dismissRequestLoading();
                    return false;
                }
            });
            handler.sendMessageDelayed(handler.obtainMessage(1), 3000L);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissRequestLoading();
        }
    };

    @Override
    public void loadTitle(String title) {

    }

    @Override
    public void loadLike(boolean like) {

    }

    @Override
    public void loadShareTitle(String shareTitle) {

    }

    @Override
    public void loadShareContent(String content) {

    }

    @Override
    public void loadSharePic(String url) {

    }

    @Override
    public void loadShareMultiPictures(String url) {

    }

    @Override
    public void loadShareCommission(String commission) {

    }

    @Override
    public void loadAppTitle(String title) {

    }

    @Override
    public void loadArticleCreatedTime(String time) {

    }

    @Override
    public void loadPhonetoCall(String url) {

    }

    /**
     * Opens the URL received through the loader interface in the app's H5 screen via AppNavigator;
     * loadMakersHelperList below does the same.
     */
    @Override
    public void loadMakersHelperDetail(String url) {
        AppNavigator.openH5Url(mContext, url);
    }

    @Override
    public void loadMakersHelperList(String url) {
        AppNavigator.openH5Url(mContext, url);
    }
}
