// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share): gets a share's result.
package moncity.umengcenter.share;

public interface ShareCallback {
    void onShareComplete(int result, Platform platform);
}
