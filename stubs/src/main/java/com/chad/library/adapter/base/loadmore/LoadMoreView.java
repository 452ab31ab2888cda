// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the load-more footer of
// BaseQuickAdapter, built in code as one line of text; subclasses may override createView and convert.
package com.chad.library.adapter.base.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;
    private int status = STATUS_DEFAULT;

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public View createView(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * Only the text changes here. The library's convert instead shows or hides the loading, fail
     * and end views of the layout it inflates.
     */
    public void convert(View footer) {
        ((TextView) footer).setText(status == STATUS_LOADING ? "正在加载..."
                : status == STATUS_FAIL ? "加载失败，点击重试" : status == STATUS_END ? "没有更多了" : "");
    }
}
