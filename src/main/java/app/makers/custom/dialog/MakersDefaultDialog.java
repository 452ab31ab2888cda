/*
 * Shows a fixed-size dialog with a title, a content text and two buttons, confirm and keep.
 * Callers set the texts, choose whether the content line shows, and attach a click listener to
 * each button. The dialog attaches no listener of its own to either button, so any dismissal on a
 * click has to happen in the listeners the caller supplies.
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
 * describe:默认样式的对话框
 */
public class MakersDefaultDialog extends BaseDialog {

  private View customView;

  private TextView titleTv;
  private TextView contentTv;
  private Button confirmBtn;
  private Button keepBtn;

  public MakersDefaultDialog(Activity activity) {
    super(activity);

    setCancelable(true);

    customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_makers_default, null);
    setContentView(customView);

    titleTv = (TextView) customView.findViewById(R.id.titleTv);
    contentTv = (TextView) customView.findViewById(R.id.contentTv);
    confirmBtn = (Button) customView.findViewById(R.id.confirmBtn);
    keepBtn = (Button) customView.findViewById(R.id.keepBtn);

    // The window is 300 by 167 dp, turned into this activity's pixels.
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.width = DisplayUtil.dpToPx(activity, 300);
    layoutParams.height = DisplayUtil.dpToPx(activity, 167);
    // The changed attributes take effect only once they are written back to the window.
    getWindow().setAttributes(layoutParams);
  }

  public View getCustomView() {
    return customView;
  }

  public void setCustomTitle(String title) {
    titleTv.setText(title);
  }


  public void setCustomContent(String content) {
    contentTv.setText(content);
  }

  public void setConfirmText(String content) {
    confirmBtn.setText(content);
  }

  /**
   * This takes View.VISIBLE, INVISIBLE or GONE; with GONE the window still keeps its fixed 167 dp
   * height.
   */
  public void setContentTvVisiable(int visiable){
    contentTv.setVisibility(visiable);
  }

  public void setKeepText(String content) {
    keepBtn.setText(content);
  }

  /**
   * This replaces any listener set before; passing null leaves the button with no click handling.
   */
  public void setConfirmListener(View.OnClickListener lisenter) {
    this.confirmBtn.setOnClickListener(lisenter);
  }

  public void setKeepListener(View.OnClickListener lisenter) {
    this.keepBtn.setOnClickListener(lisenter);
  }

  /**
   * This override does nothing; button clicks go only to the listeners that callers set.
   */
  @Override
  public void onClick(View view) {
  }
}
