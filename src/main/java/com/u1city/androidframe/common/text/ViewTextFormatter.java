/*
 * format finds its TextView by id under the parent and works out the room left for it. The room is
 * the parent width minus the paddings of both parent and view, minus the width of every other
 * visible child. For example, 720 px with 32 px of parent padding, 16 px of view padding and a 200
 * px icon leaves 472 px, and the text is cut to that width in the view's paint.
 */
package com.u1city.androidframe.common.text;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shortens a text with "…" so that it fits the room its TextView has beside its siblings. */
public class ViewTextFormatter {
    private final ViewGroup parent;
    private final int viewId;

    public ViewTextFormatter(ViewGroup parent, int viewId) {
        this.parent = parent;
        this.viewId = viewId;
    }

    public String format(String text) {
        View view = parent == null ? null : parent.findViewById(viewId);
        // Before layout the parent width is 0, so the text comes back unchanged.
        if (text == null || !(view instanceof TextView) || parent.getWidth() == 0) {
            return text;
        }
        int room = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                - view.getPaddingLeft() - view.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != view && child.getVisibility() == View.VISIBLE) {
                room -= child.getWidth();
            }
        }
        if (room <= 0) {
            return text;
        }
        return TextUtils.ellipsize(text, ((TextView) view).getPaint(), room, TextUtils.TruncateAt.END).toString();
    }
}
