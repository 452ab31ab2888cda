/*
 * Styles dialog buttons by giving each a fresh rounded GradientDrawable background and a text
 * colour from the app's colour resources. Through the shared instance, callers style the cancel
 * and confirm buttons of a dialog in a matching way.
 */
package app.valrelin.center;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import app.valrelin.R;

/**
 * Styles dialog buttons: rounded corners, the main colour for confirm, a grey outline for cancel.
 */
public class ViewStyleHelper {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final ViewStyleHelper instance = new ViewStyleHelper();

    public static ViewStyleHelper getInstance() {
        return instance;
    }

    public void applyCancelStyle(Button button, int radius) {
        Context context = button.getContext();
        GradientDrawable background = new GradientDrawable();
        // GradientDrawable takes the radius in pixels, so callers must pass pixels, not dp.
        background.setCornerRadius(radius);
        background.setColor(ContextCompat.getColor(context, R.color.white));
        // The outline is 2 pixels wide in the grey stroke colour, drawn on a white fill.
        background.setStroke(2, ContextCompat.getColor(context, R.color.stroke_gray));
        button.setBackground(background);
        button.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
    }

    public void applyConfirmStyle(Button button, int radius) {
        // Unlike the cancel style, this one has no stroke: just a main-colour fill with white
        // text.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(ContextCompat.getColor(button.getContext(), R.color.main_color));
        button.setBackground(background);
        button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
    }
}
