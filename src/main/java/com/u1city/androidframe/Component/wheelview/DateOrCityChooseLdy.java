/*
 * Builds a date dialog: a bar of cancel, title and confirm above three wheels for year, month and
 * day. Each wheel index maps to a value by an offset: the year is MIN_YEAR plus the index, and the
 * month and day are the index plus one. Turning the year or month rebuilds the day wheel so that
 * it holds only that month's days. Confirm formats the three values as a zero-padded date for the
 * listener, which then decides when to dismiss; with no listener, both buttons simply dismiss.
 */
package com.u1city.androidframe.Component.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker dialog: year, month and day wheels under a bar with cancel, title and confirm.
 * Confirm gives the date as "yyyy-MM-dd". Only the date mode is written (the app opens no city
 * mode); the two flags of the constructor are kept for its callers.
 */
public class DateOrCityChooseLdy extends Dialog {
    private static final int MIN_YEAR = 1900;

    public interface DateOrCityChooseListener {
        void onCancel(DateOrCityChooseLdy ldy);

        void onConfirm(String value, DateOrCityChooseLdy ldy);
    }

    /**
     * The current year, read once when the dialog is built, so the year wheel ends there and no
     * later year can be picked.
     */
    private final int maxYear = Calendar.getInstance().get(Calendar.YEAR);
    private final WheelView yearView;
    private final WheelView monthView;
    private final WheelView dayView;
    private final TextView titleView;
    private DateOrCityChooseListener listener;

    public DateOrCityChooseLdy(Context context, int themeResId, boolean isDate, boolean showDay) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 14 dp in pixels, shared by the paddings of all three bar texts.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText(context, "取消", pad);
        titleView = barText(context, "", pad);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, "确定", pad);
        bar.addView(cancel);
        // Width 0 with weight 1 lets the title take all the space that cancel and confirm leave.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);

        LinearLayout wheels = new LinearLayout(context);
        yearView = new WheelView(context);
        monthView = new WheelView(context);
        dayView = new WheelView(context);
        yearView.setViewAdapter(new NumberAdapter(context, MIN_YEAR, maxYear, "年"));
        monthView.setViewAdapter(new NumberAdapter(context, 1, 12, "月"));
        // Each wheel gets an equal third of the row.
        for (WheelView wheel : new WheelView[]{yearView, monthView, dayView}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        OnWheelChangedListener fitDays = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // Registered on the year and month wheels only; a change of day never resizes the day
        // wheel.
        yearView.addChangingListener(fitDays);
        monthView.addChangingListener(fitDays);
        // Gives the day wheel its first adapter, since it has none until now.
        updateDays();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the dialog stays open unless onCancel calls dismiss.
                if (listener != null) {
                    listener.onCancel(DateOrCityChooseLdy.this);
                } else {
                    dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: year index 124, month index 1 and day index 8 give "2024-02-09".
                // Locale.US keeps the digits ASCII whatever the device language.
                String date = String.format(Locale.US, "%d-%02d-%02d", MIN_YEAR + yearView.getCurrentItem(),
                        monthView.getCurrentItem() + 1, dayView.getCurrentItem() + 1);
                if (listener != null) {
                    listener.onConfirm(date, DateOrCityChooseLdy.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    private static TextView barText(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF333333);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() drops today's time fields so that only the set year, month and day count. The
        // month index is passed straight in because Calendar months count from 0. Example: year
        // index 100 (2000) with month index 1 gives 29 days, as 2000 is a leap year.
        c.clear();
        c.set(MIN_YEAR + yearView.getCurrentItem(), monthView.getCurrentItem(), 1);
        // The day index is read before the adapter is replaced and set again afterwards, so the
        // chosen day carries over to the new month.
        int day = dayView.getCurrentItem();
        dayView.setViewAdapter(new NumberAdapter(getContext(), 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
        dayView.setCurrentItem(day);
    }

    public void setYear(int year) {
        // Converts a calendar year to its wheel index, for example 1995 to 95; years before 1900
        // or after maxYear fall outside the wheel.
        yearView.setCurrentItem(year - MIN_YEAR);
    }

    /** month is 1 to 12. */
    public void setMonth(int month) {
        monthView.setCurrentItem(month - 1);
    }

    public void setDay(int day) {
        // day is 1-based like month, and ranges up to the length of the month shown.
        dayView.setCurrentItem(day - 1);
    }

    /**
     * Writes into the bar's title view, since the window's own title is turned off.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setDateOrCityChooseListener(DateOrCityChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Rows for the whole numbers from min to max inclusive, each followed by the unit; index 0 is
     * min. For example, 1 to 12 gives 12 rows, and index 11 shows 12 with the unit.
     */
    private static class NumberAdapter extends AbstractWheelTextAdapter {
        private final int min;
        private final int max;
        private final String unit;

        NumberAdapter(Context context, int min, int max, String unit) {
            super(context);
            this.min = min;
            this.max = max;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return (min + index) + unit;
        }
    }
}
