package com.u1city.androidframe.framework.v1.support.presenter;

import android.content.Context;

/** Presenter of a paged list: the page to ask for (from 1) and the page size. */
public abstract class PagingPresenter {
    protected Context requester;
    private int pageIndex = 1;
    private int pageSize = 10;

    public PagingPresenter(Context context) {
        requester = context;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** Back to the first page. */
    public void resetRequestPageInfo() {
        pageIndex = 1;
    }

    /** On to the next page, after a page has arrived. */
    public void updatePageInfo() {
        pageIndex++;
    }

    public abstract void destroy();
}
