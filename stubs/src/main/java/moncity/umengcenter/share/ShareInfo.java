// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share): a ShareBean under the name
// description (the content).
package moncity.umengcenter.share;

public class ShareInfo extends ShareBean {
    public void setDescription(String description) {
        setContent(description);
    }
}
