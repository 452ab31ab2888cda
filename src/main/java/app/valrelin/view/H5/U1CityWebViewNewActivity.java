/*
 * Hosts an H5 page in a WebView and links the page's scripts to the native title bar, share
 * actions and back handling. onCreate runs initView, then initData, then builds the share
 * presenter, in that order. initData reads the page bean, exposes two JavaScript bridges, installs
 * mWebClient and loads the bean's URL. mWebClient adds app query parameters to navigations and
 * shows a loading indicator per page, and when a page finishes it refreshes the title-bar style,
 * back button, title and share data. Script results come back through the WebSourceLoader
 * callbacks, and WebPageFilterPresenter decides page types and drives back navigation through
 * onGoBack and onShowCancelPay.
 */
package app.valrelin.view.H5;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.valrelin.R;
import app.valrelin.center.AppNavigator;
import app.valrelin.core.App;
import app.valrelin.core.TBaoAuthUtil;
import app.valrelin.manager.ActivityManager;
import app.valrelin.model.javabean.H5.WebPageBean;
import app.valrelin.presenter.H5.AndroidClickJsHandler;
import app.valrelin.presenter.H5.WebPageFilterPresenter;
import app.valrelin.presenter.H5.WebPageSharePresenter;
import app.valrelin.presenter.H5.WebSourceJsHandler;
import app.valrelin.presenter.H5.WebSourceLoader;
import app.valrelin.view.customView.ConfirmDialog;
import app.makers.custom.dialog.MakersDefaultDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.Component.webview.BaseWebViewActivity;
import com.u1city.androidframe.common.handler.SafeHandler;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.permission.PermissionUtils;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.common.LogUtil;

import java.util.List;
import java.util.regex.Pattern;

/**
 * H5页面展示类
 */
public class U1CityWebViewNewActivity extends BaseWebViewActivity implements TBaoAuthUtil.TAuthCallBack,
        WebPageFilterPresenter.OnGoBackListener, WebSourceLoader {

    /**
     * These title-bar views are handed as one list, in this order, to WebPageTitleHolder in
     * initView.
     */
    @Bind({R.id.tv_title, R.id.tv_close, R.id.iv_head_share, R.id.activity_webview_title_layout, R.id.tv_back})
    List<View> titleViews;

    private WebPageBean webPageBean;

    private WebPageTitleHolder webTitleBar;

    private ConfirmDialog shouldGobackDialog;

    //H5页面的javascript 接口类
    private WebSourceJsHandler webSourceJsHandler;

    //分享操作元素持有者
    private WebPageSharePresenter webPageSharePresenter;
    private WebPageFilterPresenter webPageFilterPresenter;

    /**
     * A navigation whose URL contains this fragment is left to the WebView as is, with no appType
     * or appVersion parameters added.
     */
    private static final String ORDER_CHECK_TOP = "orderCheck/topBuy";

    private String currentBuyOrderUrl = "";

    private MakersDefaultDialog confirmDialog;

    private WebView webView;

    /**
     * False from onPageStarted until onPageFinished, so shareData ignores taps while the share
     * data of the previous page may still be in place.
     */
    private boolean isPageFinished = true;

    /**
     * Used with matches(), so the whole string must be digits; "[0-9]*" also matches an empty
     * string, which isMobileNO rejects earlier by length.
     */
    private Pattern pattern = Pattern.compile("[0-9]*");

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate() {
        // initView must run first because initData writes the title into webTitleBar.
        initView();
        initData();
        // Built after initData so it receives the JS handler created there; if the intent had no
        // bean, initData returned early and the handler passed here is null.
        webPageSharePresenter = new WebPageSharePresenter(webSourceJsHandler);
    }

    public void initView() {
        ButterKnife.bind(this);
        webView = (WebView) findViewById(R.id.webview);
        webTitleBar = new WebPageTitleHolder(titleViews);
        webTitleBar.bindBackButton(U1CityWebViewNewActivity.this);
        getImmersion().setTitleBar(webTitleBar.getBarView(), false);
    }

    public void initData() {
        // The caller must put a serialized WebPageBean under this key; without it no page is
        // loaded.
        webPageBean = (WebPageBean) getIntent().getSerializableExtra("WEB_PAGE_BEAN");
        //为了避免在H5生成页面之前没有标题名称，先指派一个名称
        if (webPageBean != null) {
            if (!TextUtil.isEmpty(webPageBean.getTitle())) {
                webTitleBar.setTitle(webPageBean.getTitle());
            }
        } else {
            return;
        }

        // The JS handler reports titles and share fields back through this activity's
        // WebSourceLoader methods.
        webSourceJsHandler = new WebSourceJsHandler(webView, U1CityWebViewNewActivity.this);
        webSourceJsHandler.setWebSourceLoader(this);
        initBaseWebView("/VALRELIN", webView);
        // Page scripts reach these objects under the names "local_obj" and "android".
        webView.addJavascriptInterface(webSourceJsHandler, "local_obj");
        webView.addJavascriptInterface(new AndroidClickJsHandler(this), "android");
        webPageFilterPresenter = new WebPageFilterPresenter(this);
        webPageFilterPresenter.setOnGoBackListener(this);
        // The client is installed before loadUrl so the first load also goes through onPageStarted
        // and onPageFinished.
        webView.setWebViewClient(mWebClient);
        webView.loadUrl(webPageBean.getWebPageUrl());
        LogUtil.debug("jdoe", "webPageBean.getWebPageUrl()=" + webPageBean.getWebPageUrl());
    }

    protected WebViewClient mWebClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The page type is refreshed for every intercepted URL, even one that is then left to
            // the WebView by the check below.
            webPageFilterPresenter.determineWebPageType(webPageBean, url);
            if (url.contains(ORDER_CHECK_TOP)) {
                return false;
            }
            if (!url.contains("appVersion") && !url.contains("appType")) {
                if (url.contains("?")) {
                    url += "&appType=android&appVersion=" + App.getContext().getString(R.string.APP_VERSION);
                } else {
                    url += "?appType=android&appVersion=" + App.getContext().getString(R.string.APP_VERSION);
                }
            }
            // The rewritten URL is loaded here and true is returned, so the WebView drops the
            // original navigation.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loading indicator is shown for each page start and dismissed either in
            // onPageFinished or by the timer below, whichever comes first.
            showRequestLoading();
            isPageFinished = false;
            webPageFilterPresenter.determineWebPageType(webPageBean, url);

            LogUtil.debug("pageStart webPageUrl:" + webPageBean.getWebPageUrl()
                    + " -- webPageType:" + webPageBean.getWebPageType());

            // A new handler is made for each page start; its message dismisses the indicator after
            // 3000 ms even if onPageFinished never arrives.
            SafeHandler delayedHandler = new SafeHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    dismissRequestLoading();
                    return false;
                }
            });

            Message msg = delayedHandler.obtainMessage(1);
            delayedHandler.sendMessageDelayed(msg, 3000L);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissRequestLoading();

            //页面类型为53时状态栏使用另一种样式
            if (webPageBean.getWebPageType() == WebPageBean.MY_GROWUP) {
                getImmersion().setTitleBar(webTitleBar.getBarView(), true);
            } else {
                getImmersion().setTitleBar(webTitleBar.getBarView(), false);
            }

            // Back-button visibility is recomputed after each load because both the WebView
            // history and the page type may have changed.
            getCanGoBack();

            // Image loading is switched on after the page finishes if the WebView settings had it
            // off.
            if (webView != null && webView.getSettings() != null
                    && !webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }

            // When the title holder cannot style the bar from the bean, the title is requested
            // from the page script; the result arrives later in loadTitle.
            if (!webTitleBar.applyPageStyle(webPageBean)) {
                webSourceJsHandler.getTitle();
            }

            // The app title is always requested, and loadAppTitle applies it only when it is
            // non-empty, so it can replace the title from loadTitle.
            webSourceJsHandler.getAppTitle();

            webPageSharePresenter.onPageLoaded(webPageBean);
            isPageFinished = true;
        }
    };

    public void getCanGoBack() {
        // Back is shown only when the WebView has history and the presenter treats the current
        // page type as a regular page.
        boolean canBack = (webView.canGoBack() && webPageFilterPresenter.isRegularPage(webPageBean));
        webTitleBar.setBackVisible(canBack);
    }

    @Override
    public void loadTitle(String message) {
        // Html.fromHtml turns the script's HTML text into plain text, so " A &amp; B " becomes "A
        // & B" after trim.
        webTitleBar.setTitle(Html.fromHtml(message).toString().trim());
    }

    @Override
    public void loadLike(boolean isLike) {

    }

    @Override
    public void loadShareTitle(String message) {
        webPageSharePresenter.setShareTitle(message);
    }

    @Override
    public void loadShareContent(String message) {
        webPageSharePresenter.setShareContent(message);
    }

    @Override
    public void loadSharePic(String message) {
        webPageSharePresenter.setSharePic(message);
    }

    @Override
    public void loadShareMultiPictures(String message) {
        webPageSharePresenter.setShareMultiPictures(message);
    }

    @Override
    public void loadShareCommission(String message) {
        webPageSharePresenter.setShareCommission(message);
    }

    @Override
    public void loadAppTitle(String message) {
        if (!TextUtil.isEmpty(message)) {
            webTitleBar.setTitle(message);
        }
    }

    @Override
    public void loadArticleCreatedTime(String message) {
        webPageSharePresenter.setArticleCreatedTime(message);
    }

    /**
     * Accepts exactly 11 digits starting with "1": "13812345678" passes, while "23812345678" and
     * "1381234567a" fail; the length test runs first, so substring never sees a short string.
     */
    private boolean isMobileNO(String mobiles) {
        if (mobiles.length() != 11) {
            return false;
        } else if (!("1").equals(mobiles.substring(0, 1))) {
            return false;
        }
        return pattern.matcher(mobiles).matches();
    }

    @Override
    public void loadPhonetoCall(final String message) {
        if (!isMobileNO(message)) {
            showToast("电话号码格式有误");
            return;
        }
        // A new dialog replaces the field on each call; getPhonePermission closes whichever dialog
        // the field holds at that time.
        confirmDialog = new MakersDefaultDialog(this);
        confirmDialog.setCustomTitle("是否拨打");
        confirmDialog.setCustomContent(message);
        confirmDialog.setKeepListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setConfirmListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog stays open while the permission request runs; both permission
                // outcomes close it.
                getPhonePermission(message);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void loadMakersHelperDetail(String url) {
        AppNavigator.openH5Url(mContext, url);
    }

    @Override
    public void loadMakersHelperList(String url) {
        AppNavigator.openH5Url(mContext, url);
    }

    private void getPhonePermission(final String message) {
        PermissionUtils.getInstances().requestPermission(this, new PermissionCallBack() {
                    @Override
                    public void onSuccess(String permission) {
                        // ACTION_CALL dials the number at once, which is why CALL_PHONE is
                        // requested first.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + message));
                        startActivity(intent);
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }

                    @Override
                    public void onfail(String permission) {
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }
                }, Manifest.permission.CALL_PHONE
        );
    }

    @Override
    public void onLoginTaobaoSucess(int i, int i1, String s) {

    }

    @Override
    public void onLoginTaobaoFailure() {

    }

    @OnClick({R.id.iv_head_share})
    public void shareData(View v) {
        // Taps are ignored while a page is loading, and product-detail pages use a separate share
        // flow from other pages.
        if (isPageFinished) {
            if (webPageBean.getWebPageType() == WebPageBean.WEB_PRODUCT_DETAIL) {
                webPageSharePresenter.shareGuideAct(webPageBean, this);
            } else {
                webPageSharePresenter.sharePage(webPageBean, this);
            }
        }
    }

    /**
     * Called by WebPageFilterPresenter, and it steps back in WebView history when there is any;
     * false tells the presenter that no web history was left to consume.
     */
    @Override
    public boolean onGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onShowCancelPay() {
        showConfirmCancelPay();
    }

    private void showConfirmCancelPay() {

        // The dialog is created once, at 5/6 of the screen width (1080 px gives 900 px), and is
        // reused on later calls.
        if (shouldGobackDialog == null) {
            int screenWidth = DisplayUtil.getScreenWidth(this);
            int width = screenWidth * 5 / 6;
            shouldGobackDialog = new ConfirmDialog(this, width);
            shouldGobackDialog.getTitleView().setText("确定取消支付？");
            shouldGobackDialog.getLeftButton().setText("取消");
            shouldGobackDialog.getRightButton().setText("确定");

            shouldGobackDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shouldGobackDialog.dismiss();
                }
            });
            shouldGobackDialog.setRightButtonListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    shouldGobackDialog.dismiss();
                    // Confirming the cancel hands control back to the presenter's release().
                    webPageFilterPresenter.release();
                }
            });
        }

        shouldGobackDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Every back press, including the title-bar back button, goes to the presenter, which may
        // call onGoBack or onShowCancelPay.
        webPageFilterPresenter.handleBack(webPageBean);
    }

    @OnClick(R.id.tv_back)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @OnClick(R.id.tv_close)
    public void onCloseClick(View view) {
        Intent intent = new Intent();
        // setResult replaces any earlier result, so the caller receives result code 7 with an
        // empty intent.
        setResult(6, intent);
        setResult(7, intent);
        finishAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityManager.getInstance().removeActivity(this);
    }
}
