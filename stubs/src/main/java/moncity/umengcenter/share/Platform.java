// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share): the share targets.
package moncity.umengcenter.share;

public enum Platform {
    WECHAT, WECHAT_CIRCLE, WECHAT_MINIPROGRAM, QQ, QZONE, SMS, COPY_URL
}
