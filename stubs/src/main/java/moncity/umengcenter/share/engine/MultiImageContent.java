// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share.engine): a several-picture share.
package moncity.umengcenter.share.engine;

public class MultiImageContent {
    public String[] imageUrls;
    public String title;
}
