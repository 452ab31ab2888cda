/*
 * The filter popup's content: one clickable label per entry of NAMES, stacked vertically. A tap
 * passes the label's index as the type, along with its text, to the listener set last.
 */
package app.valrelin.view.achievement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The content of the ranking filter popup; a choice goes to the listener as onRangeTypeChecked.
 */
public class PerformanceTypePopupWindow extends LinearLayout {
    /**
     * Array index is the type sent to the listener: 0, 1 and 2 for the three labels in this order.
     */
    private static final String[] NAMES = {"全部业绩", "线上业绩", "线下业绩"};
    private PerformanceTypeCheckListener listener;

    public PerformanceTypePopupWindow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            // A final copy of i for the click handler; tapping the third label sends type 2.
            final int type = i;
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            // setPadding takes pixels, so the padding looks smaller on denser screens.
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when a tap happens, so it can be set after
                    // construction. Taps made while it is null are ignored.
                    if (listener != null) {
                        listener.onRangeTypeChecked(type, NAMES[type]);
                    }
                }
            });
            addView(item);
        }
    }

    public void setListener(PerformanceTypeCheckListener listener) {
        this.listener = listener;
    }

    public interface PerformanceTypeCheckListener {
        void onRangeTypeChecked(int type, String name);
    }
}
