/*
 * A TextView with only the XML-inflation constructor and no other code, so it is laid out and
 * drawn like a plain TextView.
 */
package app.valrelin.view.achievement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The ranking filter label.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
