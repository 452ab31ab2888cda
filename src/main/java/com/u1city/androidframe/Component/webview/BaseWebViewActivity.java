package com.u1city.androidframe.Component.webview;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.u1city.androidframe.framework.v1.BaseActivity;

/** Screen that shows H5 pages in a WebView set up by initBaseWebView. */
public abstract class BaseWebViewActivity extends BaseActivity {

    /**
     * Turns on JavaScript and DOM storage and appends userAgentSuffix to the user agent, so pages
     * know the app. Images load once the page is finished (the subclass turns them on).
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initBaseWebView(String userAgentSuffix, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(false);
        settings.setUserAgentString(settings.getUserAgentString() + userAgentSuffix);
    }
}
