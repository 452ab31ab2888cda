// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the Material header; its colours go to
// the SwipeRefreshLayout spinner that SmartRefreshLayout is built on.
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader implements RefreshHeader {
    int[] colors;

    public MaterialHeader(Context context) {
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colors = colors;
        return this;
    }

    /** The spinner has no bezier wave; nothing to switch. */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }

    public int[] getColors() {
        return colors;
    }
}
