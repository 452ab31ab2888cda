package app.valrelin.center;

import moncity.umengcenter.share.Platform;

/**
 * The share targets offered: 1 for pages, 2 for goods (no text message).
 */
public class SharePlatformProvider {

    public static Platform[] getPlatforms(int type) {
        if (type == 2) {
            return new Platform[]{Platform.WECHAT, Platform.WECHAT_CIRCLE, Platform.QQ, Platform.QZONE, Platform.COPY_URL};
        }
        return new Platform[]{Platform.WECHAT, Platform.WECHAT_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SMS,
                Platform.COPY_URL};
    }
}
