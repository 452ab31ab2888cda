package app.valrelin.view.recycler;

/**
 * The app's load-more footer of the lists.
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {
}
