/*
 * Shows a window of visibleItems adapter rows as child views, and rebuilds every child whenever
 * the current index, the row count, the shadow setting or the adapter changes. setCurrentItem
 * clamps the index, rebuilds and then notifies each listener with the old and new index. Touch
 * handling feeds setCurrentItem with drag steps and taps. Drawing uses the middle child, at index
 * visibleItems / 2, to place the centre drawable and the two divider lines.
 */
package com.u1city.androidframe.Component.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: it shows a few rows of its adapter with the current one in the middle.
 * Dragging moves the current row one row per row height; tapping a row makes it current.
 */
public class WheelView extends LinearLayout {
    /**
     * Copied before each notification, so a listener may add another listener without disturbing
     * the loop.
     */
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    /**
     * Paint for the two divider lines around the middle row.
     */
    private final Paint line = new Paint();
    private AbstractWheelTextAdapter adapter;
    private Drawable centerDrawable;
    /**
     * Index of the row in the middle slot; set through clamping to 0..count-1, and 0 while the
     * adapter is empty.
     */
    private int current;
    /**
     * Number of child slots; the middle slot, visibleItems / 2, holds the current row, so 5 gives
     * two rows above it and two below.
     */
    private int visibleItems = 5;
    private boolean drawShadows = true;
    /**
     * Y where the last whole-row drag step was taken; it moves only by the distance consumed, so
     * leftover movement carries over.
     */
    private float lastY;
    /**
     * Set once a move has stepped at least one row, so the following ACTION_UP is not treated as a
     * tap.
     */
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A LinearLayout skips onDraw by default; without this line the centre drawable would
        // never be painted.
        setWillNotDraw(false);
        line.setColor(0xFFDDDDDD);
        // Divider lines are one dp thick.
        line.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getCurrentItem() {
        return current;
    }

    /** Ignored while the adapter has no rows. */
    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        // With 10 rows, an index of 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        // An index equal to the current one causes no rebuild and no notification.
        if (index != current) {
            int old = current;
            current = index;
            rebuild();
            // Listeners run after the rows are rebuilt, so they already see the new layout.
            for (OnWheelChangedListener l : new ArrayList<>(listeners)) {
                l.onChanged(this, old, current);
            }
        }
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    /** With shadows the rows other than the current one are faded. */
    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        rebuild();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // Fits the old index into the new adapter's range; an empty adapter gives 0.
        current = Math.max(0, Math.min(count() - 1, current));
        rebuild();
    }

    /** Drawn behind the current row. */
    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The adapter's data may have arrived since the rows were made.
        current = Math.max(0, Math.min(count() - 1, current));
        rebuild();
    }

    /**
     * Removes every child and asks the adapter for fresh views, passing no view to reuse. Indexes
     * outside the adapter, such as the two slots above index 0 when five are visible, become empty
     * spacer views, so the current row stays in slot visibleItems / 2.
     */
    private void rebuild() {
        removeAllViews();
        // Every row gets the height measured from the current row.
        int rowHeight = rowHeight();
        int first = current - visibleItems / 2;
        for (int i = first; i < first + visibleItems; i++) {
            View row = i < 0 || i >= count() ? null : adapter.getItem(i, null, this);
            if (row == null) {
                row = new View(getContext());
            } else if (drawShadows && i != current) {
                // Only adapter rows fade; spacer views have nothing to show.
                row.setAlpha(0.4f);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    /**
     * Measures the current row's view with no size limit. An empty adapter or a zero measured
     * height falls back to 40 dp, for example 120 px at density 3.
     */
    private int rowHeight() {
        View sample = count() == 0 ? null : adapter.getItem(current, null, this);
        if (sample != null) {
            sample.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (sample.getMeasuredHeight() > 0) {
                return sample.getMeasuredHeight();
            }
        }
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children are drawn, so the drawable ends up behind the middle
        // row.
        View middle = getChildAt(visibleItems / 2);
        if (centerDrawable != null && middle != null) {
            centerDrawable.setBounds(0, middle.getTop(), getWidth(), middle.getBottom());
            centerDrawable.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the children, so they lie on top of the rows.
        super.dispatchDraw(canvas);
        View middle = getChildAt(visibleItems / 2);
        if (middle != null) {
            canvas.drawLine(0, middle.getTop(), getWidth(), middle.getTop(), line);
            canvas.drawLine(0, middle.getBottom(), getWidth(), middle.getBottom(), line);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes every touch from the children, so row views never get clicks; all input goes to
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch uses the view height divided by visibleItems rather than rowHeight(), for example
        // 500 px over 5 slots gives 100 px; both Math.max calls keep the divisor above zero.
        int rowHeight = Math.max(1, getHeight() / Math.max(1, visibleItems));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture over.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Upward movement gives positive steps, and the cast truncates toward zero: with
                // 100 px rows, 250 px up gives 2 and 90 px gives 0.
                int steps = (int) ((lastY - event.getY()) / rowHeight);
                if (steps != 0) {
                    dragged = true;
                    // In the 250 px example the remaining 50 px stay in lastY for the next move.
                    lastY -= steps * rowHeight;
                    setCurrentItem(current + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // A tap moves by its slot's distance from the middle slot: y 420 with 100 px
                    // rows gives slot 4, and with 5 visible the current index rises by 2.
                    setCurrentItem(current + (int) (event.getY() / rowHeight) - visibleItems / 2);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
