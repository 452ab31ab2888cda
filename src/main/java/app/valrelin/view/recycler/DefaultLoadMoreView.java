package app.valrelin.view.recycler;

/**
 * Another name for the app's load-more footer.
 */
public class DefaultLoadMoreView extends LoadMoreView {
}
