/*
 * Keeps the share fields of the web page in view and builds a ShareBean from them when the user
 * shares. onPageLoaded clears the old fields and, on share pages, asks the page bridge for new
 * ones. The values arrive later through the setters, so a share made before they arrive falls back
 * to the page bean's title and to null content and picture. sharePage and shareGuideAct differ in
 * their platform set and in whether pictures are attached.
 */
package app.valrelin.presenter.H5;

import android.app.Activity;

import app.valrelin.center.SharePlatformProvider;
import app.valrelin.model.javabean.H5.WebPageBean;
import app.valrelin.util.ShareHelper;

import moncity.umengcenter.share.ShareBean;
import moncity.umengcenter.share.engine.MultiImageContent;

/**
 * Collects what the page offers to share (through the page's getters) and shares the page.
 */
public class WebPageSharePresenter {
    /**
     * May be null; onPageLoaded then makes no requests, and the fields stay null unless set
     * directly.
     */
    private final WebSourceJsHandler jsHandler;
    private String shareTitle;
    private String shareContent;
    private String sharePic;
    private String shareMultiPictures;

    public WebPageSharePresenter(WebSourceJsHandler jsHandler) {
        this.jsHandler = jsHandler;
    }

    /** Asks a share page for its share fields; they come back through the setters. */
    public void onPageLoaded(WebPageBean bean) {
        // Cleared first so that a new page never shares the previous page's title or pictures.
        shareTitle = shareContent = sharePic = shareMultiPictures = null;
        if (bean.isSharePage() && jsHandler != null) {
            // Only the title, picture and multi-picture requests are made here; shareContent
            // changes only if setShareContent is called by some other route.
            jsHandler.getShareTitle();
            jsHandler.getSharePicUrl();
            jsHandler.getShareMultiPictures();
        }
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareMultiPictures(String shareMultiPictures) {
        this.shareMultiPictures = shareMultiPictures;
    }

    /** The commission and the article's time are not shared. */
    public void setShareCommission(String shareCommission) {
    }

    public void setArticleCreatedTime(String articleCreatedTime) {
    }

    public void sharePage(WebPageBean bean, Activity activity) {
        // The platform set is chosen by number: 1 here and 2 in shareGuideAct. Neither passes a
        // callback.
        ShareHelper.dispatchShare(activity, shareBean(bean), SharePlatformProvider.getPlatforms(1), null, null);
    }

    /** A goods page: its pictures go along for a multi-picture share. */
    public void shareGuideAct(WebPageBean bean, Activity activity) {
        ShareBean shareBean = shareBean(bean);
        // An empty or null picture list sends a plain link share. "a.jpg,b.jpg" splits into two
        // image URLs, and the share title is reused as the pictures' title.
        if (shareMultiPictures != null && shareMultiPictures.length() > 0) {
            MultiImageContent pictures = new MultiImageContent();
            pictures.imageUrls = shareMultiPictures.split(",");
            pictures.title = shareBean.getTitle();
            shareBean.setMultiImageContent(pictures);
        }
        ShareHelper.dispatchShare(activity, shareBean, SharePlatformProvider.getPlatforms(2), null, null);
    }

    private ShareBean shareBean(WebPageBean bean) {
        ShareBean shareBean = new ShareBean();
        // A page title sent through setShareTitle wins over the bean's title; content and picture
        // have no such fallback.
        shareBean.setTitle(shareTitle != null ? shareTitle : bean.getTitle());
        shareBean.setContent(shareContent);
        shareBean.setImageUrl(sharePic);
        shareBean.setLinkUrl(bean.getWebPageUrl());
        return shareBean;
    }
}
