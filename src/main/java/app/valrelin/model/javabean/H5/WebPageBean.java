/*
 * Serializable description of a web page to open: a type code taken from the int constants, plus
 * URL, title, id, filter URL, a store flag and a share flag. Because it is Serializable, an
 * instance can be passed as an Intent extra or in a Bundle. Every field has a plain getter and
 * setter, and isStore() turns the int store field into a boolean.
 */
package app.valrelin.model.javabean.H5;

import java.io.Serializable;

public class WebPageBean implements Serializable{
    /**
     * The codes run 1–28, 30–32 and 50–53. No constant uses 29 or 33–49.
     */
    public final static int WEB_ARTICLE_PAGE = 1;//文章
    public final static int WEB_ORDER_CHECK = 2;//订单审核
    public final static int WEB_DYNAMIC_DETAIL = 3;//动态详情
    public final static int WEB_ORDER_PAY = 4;//订单付款
    public final static int WEB_ORDER_DETAIL = 5;//订单详情
    public final static int WEB_APPLY_REFUND = 6;//申请退款
    public final static int WEB_ORDER_PAY_SUCCESS = 7;//支付成功
    public final static int WEB_ORDER_PAY_FAILED = 8;//支付失败
    public final static int WEB_GO_TO_MAP = 9;//跳转导航
    public final static int WEB_STORE_LIST = 10;//门店列表
    public final static int WEB_SHOPPING_CART = 11;//购物车
    public final static int WEB_PRODUCT_DETAIL = 12;//商品详情
    public final static int WEB_STORE_PREVIEW = 13;//门店主页
    public final static int WEB_COUPON_USING = 14;//使用优惠券
    public final static int WEB_CATEGARY_SEACHING = 15;//分类搜索
    public final static int WEB_GUIDE_SERVICE_PROTOCOL = 16;//导购协议
    public final static int WEB_COMMON_QUESTION = 17;//常见问题
    public final static int WEB_ABOUT_DG = 18;//关于达购
    public final static int WEB_INVITE_MEMBER_INTRUDUCTION = 19;//邀请会员说明
    public final static int WEB_WHOLESALEHOME = 20;//代发首页
    public final static int WEB_NET_BANK_PAY = 21;//网银支付
    public final static int WEB_BRAND_LIST = 22;//品牌列表

    /**
     * app内部链接模式
     */
    public final static int WEB_PAGE_OTHERS = 23;//其他URL
    public final static int WEB_PAGE_BUSINESS_HOME = 24;//商家微页面
    public final static int WEB_SEARCH_GOODS = 25;//商品搜索
    public final static int WEB_DECORATE_HOME = 26;//小程序装修首页
    public final static int WEB_CARD_DETAIL = 27;//卡片详情
    public final static int WEB_EASY_PROMOTION_GROUP = 28;//轻代购组队详情
    public final static int WEB_BARGAIN_ITEM_DETAIL = 31;//助力砍价商品详情
    public final static int WEB_BARGAIN_DETAIL = 32;//助力砍价详情
    /**
     * Declared after 31 and 32 but has value 30. Compare webPageType by value, not by declaration
     * order.
     */
    public final static int WEB_EASY_PROMOTION_BARGAIN = 30;//助力分享详情

    //店长-------
    public final static int WEB_MAKER_COMMISSION=50;//店长-佣金
    public final static int WEB_MAKER_SALARY=51;//店长-工资
    public final static int WEB_MAKER_MERITS=52;//店长-绩效
    public final static int MY_GROWUP=53;//店货-成长
    //--------
    private String filterPageUrl;
    private String id;
    private String title;
    private String webPageUrl;
    /**
     * A plain int with no range check, so the setter accepts values that match no constant.
     */
    private int webPageType;
    /**
     * Stored as an int. isStore() treats only the value 1 as a store page.
     */
    private int isStore;
    //app内部链接模式
    private boolean isSharePage = false;

    public boolean isSharePage() {
        return isSharePage;
    }

    public void setSharePage(boolean sharePage) {
        isSharePage = sharePage;
    }

    public String getFilterPageUrl() {
        return filterPageUrl;
    }

    public void setFilterPageUrl(String filterPageUrl) {
        this.filterPageUrl = filterPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWebPageType() {
        return webPageType;
    }

    public int getIsStore() {
        return isStore;
    }

    public void setIsStore(int isStore) {
        this.isStore = isStore;
    }

    public boolean isStore() {
        // Any value other than 1, including the default 0, gives false.
        return isStore == 1 ? true : false;
    }

    public void setWebPageType(int webPageType) {
        this.webPageType = webPageType;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;

    }
}
