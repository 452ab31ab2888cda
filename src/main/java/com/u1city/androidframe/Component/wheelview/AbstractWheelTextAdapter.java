/*
 * Supplies a wheel's row views from two abstract methods: getItemsCount gives the number of rows,
 * and getItemText gives one row's text. getItem reuses convertView when one is passed. Otherwise
 * it inflates itemResourceId or builds a default centred TextView, then writes the text into the
 * view found by itemTextResourceId.
 */
package com.u1city.androidframe.Component.wheelview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The rows of a WheelView: each row is the given layout (or a plain TextView when it is 0) with
 * the row's text in the TextView of the given id (or in the row itself when the id is 0).
 */
public abstract class AbstractWheelTextAdapter {
    protected final Context context;
    private final int itemResourceId;
    /**
     * Not final, so setItemTextResource can change it later; the lookup runs on each getItem call,
     * so the new id takes effect on the next call.
     */
    private int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, 0, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResourceId = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0 to count-1 gives null rather than a row.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = itemResourceId == 0 ? newTextView() : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        // If the id is not found, or names a view that is not a TextView, the row is returned
        // without text instead of failing.
        View text = itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId);
        if (text instanceof TextView) {
            ((TextView) text).setText(getItemText(index));
        }
        return view;
    }

    private TextView newTextView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setTextColor(0xFF333333);
        // 10 dp of padding on each side, converted to pixels.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
