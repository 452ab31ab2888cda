package app.valrelin.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.u1city.androidframe.framework.v1.BaseFragment;

/**
 * The app's pages: the framework's lazy-loading page, plus the load-more end of its paged lists.
 */
public abstract class DgBaseFragment extends BaseFragment {

    /**
     * Ends load-more once the list holds every row the server counts, else lets it ask again.
     */
    protected void checkLoadMore(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
