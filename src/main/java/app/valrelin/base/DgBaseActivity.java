package app.valrelin.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.u1city.androidframe.framework.v1.BaseActivity;

/**
 * The app's screens: the framework's layout-and-bind base, plus the load-more end of its paged lists.
 */
public abstract class DgBaseActivity extends BaseActivity {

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
