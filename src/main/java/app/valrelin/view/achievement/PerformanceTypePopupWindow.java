package app.valrelin.view.achievement;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The content of the ranking filter popup; a choice goes to the listener as RangeType.
 */
public class PerformanceTypePopupWindow extends LinearLayout {
    private PerformanceTypeCheckListener listener;

    public PerformanceTypePopupWindow(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setListener(PerformanceTypeCheckListener listener) {
        this.listener = listener;
    }

    public interface PerformanceTypeCheckListener {
        void RangeType(int type, String name);
    }
}
