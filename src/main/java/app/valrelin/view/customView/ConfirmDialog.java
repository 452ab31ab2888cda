/*
 * Builds a white dialog with a centred title above a row of two equal buttons. Callers set the
 * texts through the getters and the actions through the two listener setters. Neither button
 * closes the dialog on its own, so a listener that should close it must call dismiss. The width
 * applies to the content's layout params and is in pixels, while the height wraps the content.
 */
package app.valrelin.view.customView;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

/**
 * A title and two buttons, left and right, in a dialog of the given width.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleView;
    private final Button leftButton;
    private final Button rightButton;

    public ConfirmDialog(Activity activity, int width) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(activity.getResources().getColor(R.color.white));
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setTextColor(activity.getResources().getColor(R.color.text_dark));
        titleView.setPadding(0, 48, 0, 48);
        root.addView(titleView);
        LinearLayout buttons = new LinearLayout(activity);
        leftButton = new Button(activity);
        rightButton = new Button(activity);
        // Width 0 with weight 1 on both buttons gives each one half of the row, whatever the
        // lengths of their texts.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        // width may be a pixel size or a LayoutParams constant such as MATCH_PARENT. It sets the
        // root's size inside the window; the window's own layout stays as the theme makes it.
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    /**
     * Replaces any earlier listener on the left button; the right setter works the same way.
     */
    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
