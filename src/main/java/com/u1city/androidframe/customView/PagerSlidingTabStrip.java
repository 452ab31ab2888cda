/*
 * Builds a row of equal-width text tabs from a ViewPager adapter's page titles and keeps it in
 * step with the pager. setViewPager must run once the adapter is set. A tab click calls
 * setCurrentItem, and the page-change listener calls select. select recolours the tabs and
 * invalidates, so onDraw paints the underline beneath the tab at the pager's current item.
 */
package com.u1city.androidframe.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

/** One tab per page title of a ViewPager, with a line under the current one; a tap opens the page. */
public class PagerSlidingTabStrip extends LinearLayout {
    private final Paint indicator = new Paint();
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw unless this flag is cleared, and the underline would never
        // appear.
        setWillNotDraw(false);
        indicator.setColor(getResources().getColor(R.color.main_color));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Clearing old tabs lets a second call rebuild the row instead of appending to it.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0, so no tabs are made and the loop never touches the null
        // adapter.
        int count = adapter == null ? 0 : adapter.getCount();
        // 12dp in pixels, e.g. 24 at density 2, so tabs keep the same height on every screen.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 splits the row evenly: three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colours the tabs for the page already shown, since onPageSelected only fires on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.main_color : R.color.text_gray));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index past the last tab, for instance when the adapter
        // has no pages, and then no line is drawn.
        View tab = pager == null ? null : getChildAt(pager.getCurrentItem());
        if (tab != null) {
            // A 2dp-high bar along the bottom edge, spanning exactly the current tab's left to
            // right.
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicator);
        }
    }
}
