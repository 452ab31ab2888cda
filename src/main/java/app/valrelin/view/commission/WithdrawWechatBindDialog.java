/*
 * Shows a white dialog with a hint and one button that asks the user to bind WeChat. A click
 * closes the dialog, runs the caller's listener, then opens the URL last passed to setBindUrl
 * through H5Launcher. The URL is read at click time, so setBindUrl may be called after
 * construction, as long as it comes before the click.
 */
package app.valrelin.view.commission;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.presenter.H5.H5Launcher;

/**
 * Asks to bind WeChat for withdrawals; binding opens the authorisation page.
 */
public class WithdrawWechatBindDialog extends Dialog {
    private String bindUrl;

    public WithdrawWechatBindDialog(final Activity activity, final View.OnClickListener onBindClicked) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(activity.getResources().getColor(R.color.white));
        root.setPadding(48, 48, 48, 24);
        TextView tips = new TextView(activity);
        tips.setText("提现到微信需要先绑定微信");
        tips.setTextColor(activity.getResources().getColor(R.color.text_dark));
        tips.setPadding(0, 0, 0, 24);
        Button bind = new Button(activity);
        bind.setText("去绑定");
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then runs the caller's listener, then opens the page; bindUrl
                // is still null here if setBindUrl was never called.
                dismiss();
                onBindClicked.onClick(v);
                new H5Launcher(activity).openUrl(bindUrl);
            }
        });
        root.addView(tips);
        root.addView(bind);
        setContentView(root);
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }
}
