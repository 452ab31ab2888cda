/*
 * Classifies a URL loaded in the in-app web view and decides what the back key does for it.
 * determineWebPageType writes the URL, a page-type code and a share flag into a WebPageBean;
 * handleBack later reads that type to finish the activity, open the order list, hand control to an
 * OnGoBackListener or ask it to show a cancel-payment prompt. The listener is optional and set on
 * its own, and the activity passed in is the one finished or used to start new screens. Call
 * determineWebPageType for each new URL before handleBack, so the bean's type matches the page on
 * screen.
 */
package app.valrelin.presenter.H5;

import android.content.Intent;

import app.valrelin.core.App;
import app.valrelin.model.javabean.H5.WebPageBean;
import app.valrelin.view.homepage.MainActivity;
import app.valrelin.view.order.OrdersActivity;
import app.makers.api.MakersConfig;

import com.u1city.androidframe.common.intent.IntentUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.framework.v1.BaseActivity;

public class WebPageFilterPresenter {

    //成长页
    public static final String MY_GROWUP_PATH = "/myGrowup";
    //地图
    private static final String GOTO_MAP_PATH = "goToMap";
    //附近门店
    private static final String ITEM_STORE_LIST_PATH = "itemStoreList";
    //文章详情
    public static final String ARTICLE_DETAIL_PATH = "articleDetail";
    //文章详情
    public static final String DYNAMIC_DETAIL_PATH = "dynamicDetail";
    //文章详情
    public static final String SHOP_DYNAMIC_LIST_PATH = "shop/dynamicList";
    //文章列表
    public static final String DYNAMIC_LIST_PATH = "/dynamicList?";
    //核对订单
    public static final String ORDER_CHECK_PATH = "pay/orderCheck?";
    //生成订单
    public static final String GEN_ORDER_PATH = "/genOrder?";
    //交易详情
    public static final String TRADE_DETAIL_PATH = "tradeDetail";
    //确认取消订单
    public static final String REQUEST_REFUND_PATH = "requestRefend?";
    //个保支付成功
    public static final String PAY_SUCCESS_PATH = "/paySuccess?";
    //个保支付失败
    public static final String PAY_FAILED_PATH = "/payFailed?";
    //进入银联页面
    public static final String BANK_SERVICE_DOMAIN = "95516.com";
    //优惠券
    public static final String USE_COUPON_PATH = "pay/usecoupon";
    //精品
    public static final String CLASSIC_NO_SEARCH_PATH = "/classicNoSearch?";
    //购物车
    public static final String SHOP_CART_PATH = "shopCart";
    //商品详情
    public static final String BUSINESS_ITEM_DETAIL_PATH = "businessItemDetail";
    //首页
    public static final String WHOLESALE_HOME_PATH = "wholeSaleHome";
    //品牌馆
    public static final String BRAND_ITEM_LIST_PATH = "brandItemList";
    //卡券优品详情
    public static final String CARD_DETAIL_PATH = "cardDetail?";
    //拼团
    public static final String EASY_PROMOTION_GROUP_PATH = "easyPromotionGroup?";
    //砍价界面
    public static final String EASY_PROMOTION_BARGAIN_PATH = "easyPromotionBargain?";
    //砍价详情界面
    public static final String BARGAIN_ITEM_DETAIL_PATH = "bargainItemDetail?";
    //砍价详情界面
    public static final String BARGAIN_DETAIL_PATH = "bargainDetail?";
    //店铺装修
    public static final String SHOP_HOME_CUSTOM_PATH = "dgShopHomeCustom?";
    //我的,带入账佣金
    public static final String MY_COMMISSION_PATH = "/myCommission";
    //我的,带入账工资
    public static final String MY_SALARY_PATH = "/mySalary";
    //我的，带功德值
    public static final String MY_MERITS_PATH = "/myMerits";

    private BaseActivity activity;
    /**
     * Optional; while it is null, back presses on payment pages do nothing and regular pages skip
     * the consume check.
     */
    private OnGoBackListener goBackListener;

    public WebPageFilterPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnGoBackListener(OnGoBackListener listener) {
        this.goBackListener = listener;
    }

    /**
     * Matches by plain substring search in a fixed order and the first hit wins, so where one path
     * string contains another the earlier branch takes it. For example, a URL on the H5 host
     * ending in /shop/dynamicList?id=1 contains "/dynamicList?", which is tested first, so it
     * becomes WEB_STORE_PREVIEW rather than WEB_DYNAMIC_DETAIL. Most branches also need the
     * configured H5 host somewhere in the URL, and a null URL throws on the first contains call.
     */
    public void determineWebPageType(WebPageBean webPageBean, String webPageUrl) {
        webPageBean.setWebPageUrl(webPageUrl);
        String mTargetAppHost = MakersConfig.getH5Url();
        // The share flag is cleared on every call and only the branches below that set it again
        // make a page shareable, so the flag from the last URL never carries over.
        webPageBean.setSharePage(false);

        // 判断文章类型
        if (webPageUrl.contains(ARTICLE_DETAIL_PATH)
                && webPageUrl.contains(mTargetAppHost)) {
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_ARTICLE_PAGE);
        } else if (webPageUrl.contains(DYNAMIC_LIST_PATH) && webPageUrl.contains(mTargetAppHost)) {
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_STORE_PREVIEW);
        } else if (((webPageUrl.contains(DYNAMIC_DETAIL_PATH) || webPageUrl.contains(SHOP_DYNAMIC_LIST_PATH))
                && webPageUrl.contains(mTargetAppHost))) {
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_DYNAMIC_DETAIL);
        } else if (webPageUrl.contains(DYNAMIC_LIST_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //判断导购新闻
            webPageBean.setWebPageType(WebPageBean.WEB_STORE_PREVIEW);
        } else if (webPageUrl.contains(ORDER_CHECK_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 核对订单
            webPageBean.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        } else if (webPageUrl.contains(MY_COMMISSION_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //判断我的页面-带入账佣金
            webPageBean.setWebPageType(WebPageBean.WEB_MAKER_COMMISSION);
        } else if (webPageUrl.contains(MY_SALARY_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //判断我的页面-带入账工资
            webPageBean.setWebPageType(WebPageBean.WEB_MAKER_SALARY);
        } else if (webPageUrl.contains(MY_MERITS_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //判断我的页面-带功德值
            webPageBean.setWebPageType(WebPageBean.WEB_MAKER_MERITS);
        } else if (webPageUrl.contains(MY_GROWUP_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //判断我的页面-带等级成长值
            webPageBean.setWebPageType(WebPageBean.MY_GROWUP);
        } else if (webPageUrl.contains(GEN_ORDER_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 生成订单
            webPageBean.setWebPageType(WebPageBean.WEB_ORDER_PAY);
        } else if (webPageUrl.contains(TRADE_DETAIL_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 订单详情的判断
            webPageBean.setWebPageType(WebPageBean.WEB_ORDER_DETAIL);
        } else if (webPageUrl.contains(REQUEST_REFUND_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 订单取消
            webPageBean.setWebPageType(WebPageBean.WEB_APPLY_REFUND);
        } else if (webPageUrl.contains(PAY_SUCCESS_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 订单支付成功
            webPageBean.setWebPageType(WebPageBean.WEB_ORDER_PAY_SUCCESS);
        } else if (webPageUrl.contains(PAY_FAILED_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 订单支付失败
            webPageBean.setWebPageType(WebPageBean.WEB_ORDER_PAY_FAILED);
        } else if (webPageUrl.contains(GOTO_MAP_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 查看地图
            webPageBean.setWebPageType(WebPageBean.WEB_GO_TO_MAP);
        } else if (webPageUrl.contains(ITEM_STORE_LIST_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 附近门店
            webPageBean.setWebPageType(WebPageBean.WEB_STORE_LIST);
        } else if (webPageUrl.contains(USE_COUPON_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 优惠券
            webPageBean.setWebPageType(WebPageBean.WEB_COUPON_USING);
        } else if (webPageUrl.contains(CLASSIC_NO_SEARCH_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //精品
            webPageBean.setWebPageType(WebPageBean.WEB_CATEGARY_SEACHING);
        } else if (webPageUrl.contains(SHOP_CART_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 购物车
            webPageBean.setWebPageType(WebPageBean.WEB_SHOPPING_CART);
        } else if (webPageUrl.contains(BUSINESS_ITEM_DETAIL_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 商品详情
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_PRODUCT_DETAIL);
        } else if (webPageUrl.contains(WHOLESALE_HOME_PATH) && webPageUrl.contains(mTargetAppHost)) {
            // 首页
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_WHOLESALEHOME);
        } else if (webPageUrl.contains(BANK_SERVICE_DOMAIN)) {
            webPageBean.setWebPageType(WebPageBean.WEB_NET_BANK_PAY);
        } else if (webPageUrl.contains(BRAND_ITEM_LIST_PATH)) {
            webPageBean.setWebPageType(WebPageBean.WEB_BRAND_LIST);
        } else if (webPageUrl.contains(CARD_DETAIL_PATH) && webPageUrl.contains(mTargetAppHost)) {
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_CARD_DETAIL);
        } else if (webPageUrl.contains(EASY_PROMOTION_GROUP_PATH) && webPageUrl.contains(mTargetAppHost)) {
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_EASY_PROMOTION_GROUP);
        } else if (webPageUrl.contains(EASY_PROMOTION_BARGAIN_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //砍价界面
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_EASY_PROMOTION_BARGAIN);
        } else if (webPageUrl.contains(BARGAIN_ITEM_DETAIL_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //砍价商品详情界面
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_BARGAIN_ITEM_DETAIL);
        } else if (webPageUrl.contains(BARGAIN_DETAIL_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //砍价详情界面
            webPageBean.setSharePage(true);
            webPageBean.setWebPageType(WebPageBean.WEB_BARGAIN_DETAIL);
        } else if (webPageUrl.contains(SHOP_HOME_CUSTOM_PATH) && webPageUrl.contains(mTargetAppHost)) {
            //店铺装修页不设置页面类型
        } else if (TextUtil.isEmpty(webPageBean.getFilterPageUrl())) {
            webPageBean.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
        }
    }

    /**
     * 判断是否是常规页（生成订单、支付失败、核对订单页不是常规页）
     */
    public boolean isRegularPage(WebPageBean webPageBean) {
        int webPageType = webPageBean.getWebPageType();
        return !(webPageType == WebPageBean.WEB_ORDER_PAY
                || webPageType == WebPageBean.WEB_ORDER_PAY_FAILED
                || webPageType == WebPageBean.WEB_ORDER_CHECK);
    }

    /**
     * Back-key handling is driven only by the type stored in the bean, so a stale type left from
     * an earlier URL picks the wrong path.
     */
    public void handleBack(WebPageBean webPageBean) {
        int webPageType = webPageBean.getWebPageType();
        if (isRegularPage(webPageBean)) {
            if (webPageType == WebPageBean.WEB_ORDER_PAY_SUCCESS) {
                // Sends the two close actions as plain broadcasts before opening OrdersActivity,
                // so any order list or detail screen registered for them can shut itself and the
                // user lands on a fresh order list.
                activity.sendBroadcast(new Intent().setAction("ACTION_CLOSE_ORDER_LIST"));
                activity.sendBroadcast(new Intent().setAction("ACTION_CLOSE_ORDER_DETAIL"));
                Intent intent = new Intent();
                intent.setClass(activity, OrdersActivity.class);
                activity.startActivity(intent);
                // The success page is finished after the new activity starts, so back from the
                // order list does not return to it.
                activity.finishAnimation();
            } else if (webPageType == WebPageBean.WEB_ORDER_CHECK) {
                activity.finishAnimation();
            } else {
                // A listener returning true consumes the press: no result is set and the activity
                // stays open.
                if (goBackListener != null && goBackListener.onGoBack()) {
                    return;
                }
                Intent intent = new Intent();
                // Each setResult call replaces the previous code, so the caller receives result
                // code 7 along with this empty intent.
                activity.setResult(6, intent);
                activity.setResult(5, intent);
                activity.setResult(7, intent);

                // Read before finishing, since the flag decides whether to relaunch the main
                // screen.
                boolean isBack = IntentUtil.getBooleanExtra(activity, "isBack");//是否是未登录页面返回按钮
                activity.finishAnimation();
                // Reopens MainActivity only when the page was entered with isBack true and the app
                // reports no login; the same intent object already handed to setResult is reused
                // here with its target class set.
                if (isBack && !App.getContext().isHasLogin()) {
                    intent.setClass(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
            }
        } else {
            // Order payment, payment failure and order check pages never close on back; the
            // listener is asked to show a cancel-payment prompt, and with no listener the press is
            // ignored.
            if (goBackListener != null) {
                goBackListener.onShowCancelPay();
            }
        }
    }

    public void release() {
    }

    /**
     * onGoBack returns true to take over the back press on regular pages; onShowCancelPay is
     * called instead on the payment and order-check pages.
     */
    public interface OnGoBackListener {

        boolean onGoBack();

        void onShowCancelPay();
    }
}
