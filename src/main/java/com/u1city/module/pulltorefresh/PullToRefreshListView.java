/*
 * A ListView wrapped in a SwipeRefreshLayout, both built in code when the view is constructed.
 * Children declared in the layout file are inflated after that wrapper, so the first of them
 * becomes the list's empty view. The refresh listener and the spinner state pass straight through
 * to the SwipeRefreshLayout.
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A ListView inside a SwipeRefreshLayout. A child given in the layout file is the list's empty
 * view.
 */
public class PullToRefreshListView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final ListView listView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built before the layout file's children are inflated, so the refresh layout is always
        // child 0.
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        refreshLayout.addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(refreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 1 is the first child from the layout file, because index 0 is the refresh layout
        // added in the constructor; any further children are left as they are.
        if (getChildCount() > 1) {
            listView.setEmptyView(getChildAt(1));
        }
    }

    public ListView getListView() {
        return listView;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }
}
