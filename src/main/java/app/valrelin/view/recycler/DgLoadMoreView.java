package app.valrelin.view.recycler;

/**
 * Another name for the app's load-more footer.
 */
public class DgLoadMoreView extends LoadMoreView {
}
