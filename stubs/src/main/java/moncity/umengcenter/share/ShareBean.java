// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share): what is shared.
package moncity.umengcenter.share;

import moncity.umengcenter.share.engine.MiniProgram;
import moncity.umengcenter.share.engine.MultiImageContent;

public class ShareBean {
    private String title;
    public String content;
    public String imageUrl;
    private String linkUrl;
    private String itemId;
    public MultiImageContent multiImageContent;
    public MiniProgram miniProgram;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMultiImageContent(MultiImageContent multiImageContent) {
        this.multiImageContent = multiImageContent;
    }

    public void setMiniProgram(MiniProgram miniProgram) {
        this.miniProgram = miniProgram;
    }
}
