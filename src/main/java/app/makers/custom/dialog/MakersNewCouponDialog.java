/*
 * Shows a dialog with a title and two buttons, confirm and keep, whose texts and click listeners
 * the caller sets. Unlike the other dialogs, it has no content line and fixes only its width, at
 * 300 dp. It attaches no listener to either button itself.
 */
package app.makers.custom.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.valrelin.R;

import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.module.widget.BaseDialog;

/**
 * @Description:新代金券对话框
 */

public class MakersNewCouponDialog extends BaseDialog {

    private View customView;

    private TextView titleTv;
    private Button confirmBtn;
    private Button keepBtn;
   public MakersNewCouponDialog(Activity activity){
       super(activity);
       setCancelable(true);
       customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_makers_new_coupon, null);
       setContentView(customView);
       titleTv = (TextView) customView.findViewById(R.id.titleTv);
       confirmBtn = (Button) customView.findViewById(R.id.confirmBtn);
       keepBtn=(Button)customView.findViewById(R.id.keepBtn);


       // Only the width is set, so the height stays as the window's existing attributes give it.
       WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
       layoutParams.width = DisplayUtil.dpToPx(activity, 300);
       getWindow().setAttributes(layoutParams);
   }

    public View getCustomView() {
        return customView;
    }


    /**
     * 设置 标题的文字
     * @param text
     */
    public void setCustomTitle(String text) {
        titleTv.setText(text);
    }


    /**
     * 设置 确定按钮的文字
     * @param content
     */
    public void setConfirmText(String content) {
        confirmBtn.setText(content);
    }


    /**
     * 设置 取消按钮的文字
     * @param content
     */
    public void setKeepText(String content) {
        keepBtn.setText(content);
    }

    /**
     * 设置 确定按钮的点击事件
     * @param lisenter
     */
    public void setConfirmListener(View.OnClickListener lisenter) {
        // This replaces any earlier listener; the dialog does not dismiss itself when confirm is
        // tapped.
        this.confirmBtn.setOnClickListener(lisenter);
    }

    /**
     * 设置 取消按钮的点击事件
     * @param lisenter
     */
    public void setKeepListener(View.OnClickListener lisenter) {
        // The keep button behaves the same way: only this listener runs, and any dismissal is up
        // to it.
        this.keepBtn.setOnClickListener(lisenter);
    }

    /**
     * This override does nothing; clicks reach only the listeners set above.
     */
    @Override
    public void onClick(View view) {

    }
}
