/*
 * Builds a dialog of a centred title, grey content text and a confirm button. The dialog cannot be
 * cancelled, so setData must be called before show: until then the button has no listener, and
 * nothing in the dialog closes it. Once wired, the button dismisses the dialog and then runs the
 * caller's action.
 */
package app.valrelin.view.commission;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

/**
 * Tells that a withdrawal was submitted; its button runs the given action.
 */
public class WithdrawWechatSucceedDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;

    public WithdrawWechatSucceedDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(activity.getResources().getColor(R.color.white));
        root.setPadding(48, 48, 48, 24);
        titleView = new TextView(activity);
        titleView.setTextSize(17);
        titleView.setTextColor(activity.getResources().getColor(R.color.text_dark));
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(activity);
        contentView.setTextColor(activity.getResources().getColor(R.color.text_gray));
        contentView.setPadding(0, 24, 0, 24);
        confirmButton = new Button(activity);
        confirmButton.setText("确定");
        root.addView(titleView);
        root.addView(contentView);
        root.addView(confirmButton);
        setContentView(root);
        // Back presses and outside touches do nothing, so the only way out is the confirm button
        // wired in setData.
        setCancelable(false);
    }

    /**
     * Each call replaces the button's listener, so only the last onConfirm runs. onConfirm is
     * called without a null check.
     */
    public void setData(String title, String content, final View.OnClickListener onConfirm) {
        titleView.setText(title);
        contentView.setText(content);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the action runs, so the action can show another
                // dialog or finish the activity.
                dismiss();
                onConfirm.onClick(v);
            }
        });
    }
}
