/*
 * Builds share payloads and hands them to the ShareCenter singleton. Both dispatch methods first
 * append a share-platform marker to shop-home links, then swap in the app's own SMS and copy-link
 * engines for platforms already registered. They differ only in calling share or shareQuietly.
 * shareHomeGoods fills a ShareBean from a goods module and the logged-in user, and may follow up
 * with a poster dialog.
 */
package app.valrelin.util;

import android.content.Context;

import app.valrelin.center.SharePlatformProvider;
import app.valrelin.core.AppBootstrap;
import app.valrelin.model.javabean.customized.HomeGoodsModulesBean;
import app.valrelin.model.modelWork.url.UrlHelper;
import app.valrelin.view.poster.PosterDialog;

import com.u1city.androidframe.common.text.TextUtil;

import java.util.List;
import java.util.Map;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareBean;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.ShareCenter;
import moncity.umengcenter.share.engine.IShareEngine;
import moncity.umengcenter.share.engine.MultiImageContent;
import moncity.umengcenter.share.view.IShareUi;

/**
 * 分享工具类
 */

public class ShareHelper {

    /**
     * 分享弹窗 型号商品
     * @param context
     * @param modularData
     */
    public static void shareHomeGoods(Context context, HomeGoodsModulesBean.ModularData modularData) {
        // getPicUrl gives the single share image; the whole picture list goes into the multi-image
        // content below.
        String picUrl = modularData.getPicUrl();

        ShareBean shareData = new ShareBean();
        shareData.setTitle(modularData.getTitle());
        shareData.setContent(AppBootstrap.userInfo.getBusinessName());
        shareData.setImageUrl(picUrl);

        // The link is built from the base URL plus item, guide and store ids taken from
        // AppBootstrap.userInfo, so a logged-in user must be set before calling.
        shareData.setLinkUrl(UrlHelper.buildUrl(AppBootstrap.getBaseUrl()
                + "/businessItemDetail?businessItemId=" + modularData.getLocalItemId()
                + "&guideId=" + AppBootstrap.userInfo.getGuiderId()
                + "&storeId=" + AppBootstrap.userInfo.getStoreId(), false));
        // 分享内容构造
        List<String> urlList = modularData.getItemPicUrlList();
        MultiImageContent shareContent = new MultiImageContent();
        if (urlList != null) {
            // toArray fills the exactly sized array in place; a null list leaves imageUrls unset.
            shareContent.imageUrls = new String[urlList.size()];
            urlList.toArray(shareContent.imageUrls);
        }
        shareContent.title = modularData.getTitle();
        shareData.setMultiImageContent(shareContent);
        shareData.setItemId(modularData.getLocalItemId());
        ShareHelper.dispatchShare(context, shareData, SharePlatformProvider.getPlatforms(2), null, new ShareCallback() {
            @Override
            public void onShareComplete(int result, Platform platform) {
                // Only a result of 8 opens the poster dialog, built from the same shareData with 1
                // as the second argument.
                if (result == 8) {
                    new PosterDialog(context).show(shareData, 1);
                }
            }
        });
    }

    /**
     * 处理分享数据中携带的参数
     */
    private static void dealwithUrl(ShareBean shareData){
        String shareUrl = shareData.getLinkUrl();
        if (!TextUtil.isEmpty(shareUrl)) {
            // The contains test keeps the marker from being added twice, e.g.
            // "…/dgShopHomeCustom?id=5" gains "&sharePlatform=1" once and stays unchanged on a
            // repeat share; null or empty links are left as they are.
            if (shareUrl.contains("dgShopHomeCustom?") && !shareUrl.contains("&sharePlatform=1")) {
                //额外加参数
                shareUrl =  shareUrl + "&sharePlatform=1";
            }
            shareData.setLinkUrl(shareUrl);
        }
    }

    public static void dispatchShare(Context context, ShareBean shareData, Platform[] platforms, IShareUi iShareUi, ShareCallback shareCallback) {
        //补充分享参数
        dealwithUrl(shareData);

        Map<Platform, IShareEngine> engineMap = ShareCenter.getInstance().getEngineMap();
        // Replacement happens only for platforms that already have an engine, so a missing SMS or
        // copy-link entry is not created here.
        if (engineMap.containsKey(Platform.SMS)) {
            engineMap.put(Platform.SMS, new DgSMSShareEngine());
        }
        if (engineMap.containsKey(Platform.COPY_URL)) {
            engineMap.put(Platform.COPY_URL, new CopyUrlShareEngine());
        }
        ShareCenter.getInstance().share(context, shareData, platforms, iShareUi, shareCallback);
    }


    public static void dispatchShareQuiet(Context context, ShareBean shareData, Platform[] platforms, IShareUi iShareUi, ShareCallback shareCallback) {
        //补充分享参数
        dealwithUrl(shareData);
        Map<Platform, IShareEngine> engineMap = ShareCenter.getInstance().getEngineMap();
        if (engineMap.containsKey(Platform.SMS)) {
            engineMap.put(Platform.SMS, new DgSMSShareEngine());
        }
        if (engineMap.containsKey(Platform.COPY_URL)) {
            engineMap.put(Platform.COPY_URL, new CopyUrlShareEngine());
        }
        ShareCenter.getInstance().shareQuietly(context, shareData, platforms, iShareUi, shareCallback);
    }
}
