/*
 * Tests the in-app web screen through its WebView shadow. It covers the URL a screen loads and how
 * it rewrites links, and how the page address decides the title bar, share button and back key. It
 * also covers what the two JavaScript bridges do when called, and what sharing sends. Pages do not
 * load under Robolectric, so load calls the WebViewClient's start and finish callbacks itself.
 * page fetches the bridge registered as local_obj, so a test can act as the page's script.
 */
package app.valrelin.view.H5;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.valrelin.R;
import app.valrelin.center.AppNavigator;
import app.valrelin.presenter.H5.AndroidClickJsHandler;
import app.valrelin.presenter.H5.WebSourceJsHandler;
import app.valrelin.util.ShareHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareBean;
import moncity.umengcenter.share.ShareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends JobTest {

    static WebView web(Activity a) {
        return (WebView) a.findViewById(R.id.webview);
    }

    /** The WebView loads url as a page would: the client hears it start and finish. */
    static void load(Activity a, String url) {
        // Calls start then finish, in page order; idle lets whatever the callbacks post run before
        // the test reads the screen.
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        client.onPageStarted(web(a), url, null);
        client.onPageFinished(web(a), url);
        idle();
    }

    /**
     * The intent AppNavigator starts is followed, and then the same url is marked as loaded.
     */
    static U1CityWebViewNewActivity open(String url) {
        AppNavigator.openH5Url(RuntimeEnvironment.getApplication(), url);
        U1CityWebViewNewActivity a = follow(next());
        load(a, url);
        return a;
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    static WebSourceJsHandler page(Activity a) {
        return (WebSourceJsHandler) shadowOf(web(a)).getJavascriptInterface("local_obj");
    }

    @Test
    public void aMainTileOpensItsPageAndLinksCarryTheAppType() {
        click(root(main(1001, 1)), R.id.ll_makers_main_achievement);
        U1CityWebViewNewActivity a = follow(next());
        String url = MakersConfig.h5Url + "/myAchievement?guideId=1001";
        // Once myAchievement finishes loading, the screen loads a URL containing hidAppTitle;
        // showSource code 1 then sets the title with its HTML tags stripped.
        assertEquals(url, shadowOf(web(a)).getLastLoadedUrl());
        load(a, url);
        assertTrue(shadowOf(web(a)).getLastLoadedUrl().contains("hidAppTitle"));
        page(a).showSource(1, "我的 <b>业绩</b>");
        idle();
        assertEquals("我的 业绩", title(a));

        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        // Links on the h5 host are taken over and reloaded with appType and appVersion appended:
        // after & when the URL already has a query, and after ? when it does not.
        assertTrue(client.shouldOverrideUrlLoading(web(a), MakersConfig.h5Url + "/articleDetail?articleId=5"));
        assertEquals(MakersConfig.h5Url + "/articleDetail?articleId=5&appType=android&appVersion=1.1.07061",
                shadowOf(web(a)).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web(a), MakersConfig.h5Url + "/help");
        assertEquals(MakersConfig.h5Url + "/help?appType=android&appVersion=1.1.07061", shadowOf(web(a)).getLastLoadedUrl());
    }

    @Test
    public void pageTypesDecideBarShareAndBack() {
        login(1001, 1);
        U1CityWebViewNewActivity growth = open(MakersConfig.h5Url + "/myGrowup?guideId=1001");
        assertEquals(0xFFFFFFFF, ((ColorDrawable) growth.findViewById(R.id.activity_webview_title_layout).getBackground()).getColor());
        assertEquals(View.GONE, growth.findViewById(R.id.iv_head_share).getVisibility());

        ShadowWebView sw = shadowOf(web(growth));
        // Back steps through the WebView history while it can go back, and only when it cannot
        // does it finish without starting another screen.
        sw.setCanGoBack(true);
        growth.onBackPressed();
        assertEquals(1, sw.getGoBackInvocations());
        assertFalse(growth.isFinishing());
        sw.setCanGoBack(false);
        growth.onBackPressed();
        assertTrue(growth.isFinishing());
        assertNull(next());

        // On the order check page, back neither goes back nor finishes but shows a dialog, even
        // though the WebView could go back.
        U1CityWebViewNewActivity pay = open(MakersConfig.h5Url + "/pay/orderCheck?id=1");
        shadowOf(web(pay)).setCanGoBack(true);
        pay.onBackPressed();
        assertFalse(pay.isFinishing());
        assertEquals(0, shadowOf(web(pay)).getGoBackInvocations());
        assertTrue(dialog().isShowing());

        // isBack, stored by AppNavigator, reaches the page as the extra its back reads
        assertFalse(growth.getIntent().getBooleanExtra("isBack", true));
        AppNavigator.openH5Back(RuntimeEnvironment.getApplication(), MakersConfig.h5Url + "/articleDetail?articleId=5", true);
        U1CityWebViewNewActivity pushed = follow(next());
        assertTrue(pushed.getIntent().getBooleanExtra("isBack", false));
        load(pushed, MakersConfig.h5Url + "/articleDetail?articleId=5");
        assertEquals(View.VISIBLE, pushed.findViewById(R.id.iv_head_share).getVisibility());
    }

    @Test
    public void theBridgesActAsThePageAsks() {
        login(1001, 1);
        U1CityWebViewNewActivity a = open(MakersConfig.h5Url + "/help");
        // Code 8 sets the title. Code 11 toasts a malformed number or asks to dial a valid one,
        // and code 101 opens its URL in a new web screen.
        page(a).showSource(8, "帮助中心");
        page(a).showSource(11, "12345");
        idle();
        assertEquals("帮助中心", title(a));
        assertEquals("电话号码格式有误", toast());
        page(a).showSource(11, "13800000001");
        idle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否拨打\n13800000001"));
        page(a).showSource(101, MakersConfig.h5Url + "/helpDetail?id=1");
        idle();
        assertEquals(MakersConfig.h5Url + "/helpDetail?id=1", shadowOf(web(follow(next()))).getLastLoadedUrl());

        AndroidClickJsHandler android = (AndroidClickJsHandler) shadowOf(web(a)).getJavascriptInterface("android");
        // Code 4 finishes the screen only when its argument is close; an empty argument leaves it
        // open.
        android.clickOnAndroid(4, "");
        idle();
        assertFalse(a.isFinishing());
        android.clickOnAndroid(4, "close");
        idle();
        assertTrue(a.isFinishing());
    }

    /**
     * Clears the recorded shares, taps the share button, picks an item by index in the latest
     * alert dialog and returns the bean of the first share recorded. Index 4 shares by SMS and
     * index 5 copies the link.
     */
    static ShareBean share(Activity a, int item) {
        ShareCenter.SHARES.clear();
        click(root(a), R.id.iv_head_share);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
        return ShareCenter.SHARES.get(0).bean;
    }

    @Test
    public void aSharePageSharesWhatThePageGivesBySmsOrCopiedLink() {
        login(1001, 1);
        String url = MakersConfig.h5Url + "/articleDetail?articleId=5";
        U1CityWebViewNewActivity a = open(url);
        assertTrue(shadowOf(web(a)).getLastLoadedUrl().contains("hidAppShareMultiPictures"));
        // Codes 5, 2 and 3 give the title, content and image. The SMS share sends the content and
        // image, and the SMS body joins the title and page URL with a space.
        page(a).showSource(5, "春季新品");
        page(a).showSource(2, "全场八折");
        page(a).showSource(3, "http://img/1.png");
        idle();
        ShareBean sms = share(a, 4);
        assertEquals(Platform.SMS, ShareCenter.SHARES.get(0).platform);
        assertEquals("全场八折", sms.content);
        assertEquals("http://img/1.png", sms.imageUrl);
        Intent text = next();
        assertEquals(Intent.ACTION_SENDTO, text.getAction());
        assertEquals("春季新品 " + url, text.getStringExtra("sms_body"));

        share(a, 5);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // each page loaded in the screen shares only what it gives: goods 88 after the article, goods 89 without pictures
        load(a, MakersConfig.h5Url + "/businessItemDetail?id=88");
        // Code 6 gives comma-separated pictures: two URLs make a two-image share with no text or
        // single image, while an empty list leaves the title as the content.
        page(a).showSource(6, "http://img/a.png,http://img/b.png");
        idle();
        ShareBean g = share(a, 0);
        assertEquals(2, g.multiImageContent.imageUrls.length);
        assertNull(g.content);
        assertNull(g.imageUrl);
        load(a, MakersConfig.h5Url + "/businessItemDetail?id=89");
        page(a).showSource(5, "商品89");
        page(a).showSource(6, "");
        idle();
        ShareBean g89 = share(a, 0);
        assertEquals("商品89", g89.content);
        assertNull(g89.multiImageContent);
        assertNull(g89.imageUrl);

        ShareBean shop = new ShareBean();
        shop.setLinkUrl(MakersConfig.h5Url + "/dgShopHomeCustom?id=5");
        // Two dispatches of the same bean to WeChat append sharePlatform=1 only once.
        ShareHelper.dispatchShareQuiet(a, shop, new Platform[]{Platform.WECHAT}, null, null);
        ShareHelper.dispatchShareQuiet(a, shop, new Platform[]{Platform.WECHAT}, null, null);
        assertEquals(MakersConfig.h5Url + "/dgShopHomeCustom?id=5&sharePlatform=1", shop.getLinkUrl());
    }
}
