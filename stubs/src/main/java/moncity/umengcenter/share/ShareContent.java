// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share): a ShareBean under the names
// text (the content) and target URL (the link).
package moncity.umengcenter.share;

public class ShareContent extends ShareBean {
    public void setText(String text) {
        setContent(text);
    }

    public void setTargetUrl(String url) {
        setLinkUrl(url);
    }
}
