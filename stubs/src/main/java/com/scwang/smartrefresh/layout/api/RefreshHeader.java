// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a pull-to-refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
