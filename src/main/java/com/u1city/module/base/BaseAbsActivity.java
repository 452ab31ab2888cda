/*
 * Paged list screen. initAdapter, which must run before initData, finds the PullToRefreshListView,
 * adds a status footer and wires pull and scroll-to-end to load. load marks a request in flight
 * and calls onDataPrepare. executeOnLoadDataSuccess then merges the page into models, advances
 * indexPage and sets hasMore from total, which gates further scroll loads.
 */
package com.u1city.module.base;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list on the layout's PullToRefreshListView. onDataPrepare(true) asks for the first page
 * (at start and on pull), onDataPrepare(false) for the next one when the list is scrolled to its end;
 * the subclass answers with executeOnLoadDataSuccess.
 */
public abstract class BaseAbsActivity<T extends PullToRefreshListView> extends BaseActivity {
    /**
     * Rows of every page loaded so far; the adapter reads them directly.
     */
    private final List<Object> models = new ArrayList<>();
    private int indexPage = 1;
    /**
     * True from load until executeOnLoadDataSuccess, so scroll events cannot start a second
     * request meanwhile.
     */
    private boolean loading;
    /**
     * False until the first page arrives, so the end-of-list check cannot load before then.
     */
    private boolean hasMore;
    private T pullToRefresh;
    private TextView footer;
    private BaseAdapter adapter;

    protected abstract void onDataPrepare(boolean isDrawDown);

    public abstract View onGetView(int position, View convertView, ViewGroup parent);

    @Override
    public void initView() {
        super.initView();
        // The list shows its own refresh indicator, so the base screen's spinner is hidden.
        setFirstLoading(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses pullToRefresh and footer, so initAdapter must already have run, e.g. from a
        // subclass's initView.
        load(true);
    }

    @SuppressWarnings("unchecked")
    public void initAdapter() {
        // Takes the first PullToRefreshListView in the window's view tree; the layout must contain
        // one.
        pullToRefresh = (T) find(getWindow().getDecorView());
        footer = new TextView(this);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        ListView listView = pullToRefresh.getListView();
        // Not selectable, so taps on the status line do nothing.
        listView.addFooterView(footer, null, false);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public Object getItem(int position) {
                return models.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return onGetView(position, convertView, parent);
            }
        };
        listView.setAdapter(adapter);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(true);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // total includes the footer. With 20 rows, first 15 and visible 6 give 21 >= 21,
                // so the next page loads once the footer is reached.
                if (hasMore && !loading && first + visible >= total) {
                    load(false);
                }
            }
        });
    }

    /**
     * Depth-first search that returns the first match in child order, or null if the tree has
     * none.
     */
    private static PullToRefreshListView find(View view) {
        if (view instanceof PullToRefreshListView) {
            return (PullToRefreshListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PullToRefreshListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void load(boolean isDrawDown) {
        loading = true;
        if (isDrawDown) {
            // A pull restarts at page 1; the old rows stay until executeOnLoadDataSuccess clears
            // them.
            indexPage = 1;
            pullToRefresh.setRefreshing(true);
        } else {
            footer.setText("加载中...");
        }
        onDataPrepare(isDrawDown);
    }

    /** Shows one page: the first replaces the list, a later one is added to it. */
    public void executeOnLoadDataSuccess(List<?> list, int total, boolean isDrawDown) {
        loading = false;
        pullToRefresh.setRefreshing(false);
        if (isDrawDown) {
            models.clear();
        }
        if (list != null) {
            models.addAll(list);
        }
        // Counts pages received: after the first page indexPage is 2, the number the next request
        // should use.
        indexPage++;
        // Example: total 25 gives true after 10 and 20 rows, and false at 25, which stops scroll
        // loads.
        hasMore = models.size() < total;
        // The end-of-list text shows only when everything is loaded and at least one row exists.
        footer.setText(hasMore || models.isEmpty() ? "" : "没有更多了");
        adapter.notifyDataSetChanged();
    }

    public void setFooterViewBgColor(int colorResId) {
        footer.setBackgroundColor(ContextCompat.getColor(this, colorResId));
    }

    public int getPageSize() {
        // Fixed at 10 rows per page.
        return 10;
    }

    public int getIndexPage() {
        return indexPage;
    }

    public List<?> getModels() {
        return models;
    }
}
