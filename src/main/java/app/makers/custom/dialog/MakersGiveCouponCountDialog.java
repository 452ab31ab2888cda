/*
 * Asks for a count in an editable field, with confirm and keep buttons and a tip line. A text
 * watcher strips leading zeros while the user types. getCount returns the trimmed text for the
 * caller to validate and parse. showKeyBoard and hideKeyBoard focus the field and raise the soft
 * keyboard, or lower it, for that field. The window is fixed at 300 by 167 dp.
 */
package app.makers.custom.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.valrelin.R;

import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.widget.BaseDialog;

public class MakersGiveCouponCountDialog extends BaseDialog {
  private View customView;

  private Button confirmBtn;
  private Button keepBtn;
  private TextView tvTips;
  /**
   * This field is public, so callers may read or change the field directly, and the text watcher
   * still applies.
   */
  public EditText etCouponCount;
  private Context mContext;

  public MakersGiveCouponCountDialog(Activity activity) {
    super(activity);
    mContext = activity;
    setCancelable(true);

    customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_makers_send_coupon_count, null);
    setContentView(customView);

    confirmBtn = (Button) customView.findViewById(R.id.confirmBtn);
    keepBtn = (Button) customView.findViewById(R.id.keepBtn);
    etCouponCount = (EditText) customView.findViewById(R.id.et_coupon_count);
    tvTips = (TextView) customView.findViewById(R.id.tv_tips);
    etCouponCount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // 去掉开头多余的 0
        String priceStr = editable.toString().trim();
        // Example: "05" becomes "5", "0.5" and a single "0" are kept, and a string with leading
        // spaces is trimmed before the check.
        if(!TextUtil.isEmpty(priceStr)){
          int len = priceStr.length();
          if(len >1){
            if(priceStr.startsWith("0") && !priceStr.startsWith("0.")){
              priceStr = priceStr.substring(1);
              // setText runs this watcher again, so "007" becomes "07" and then "7", one zero per
              // pass; the passes stop once no zero leads or one character is left.
              etCouponCount.setText(priceStr);
              // setText puts the cursor back at the start, so it is moved to the end to let typing
              // continue.
              etCouponCount.setSelection(priceStr.length());
            }
          }
        }

      }
    });
    // The window is given the same 300 by 167 dp size as the default dialog, converted to pixels.
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.width = DisplayUtil.dpToPx(activity, 300);
    layoutParams.height = DisplayUtil.dpToPx(activity, 167);
    getWindow().setAttributes(layoutParams);
  }

  public View getCustomView() {
    return customView;
  }

  public void setConfirmText(String content) {
    confirmBtn.setText(content);
  }

  public void setKeepText(String content) {
    keepBtn.setText(content);
  }

  public void setTipText(String str) {
    tvTips.setText(str);
  }

  public void setConfirmListener(View.OnClickListener lisenter) {
    this.confirmBtn.setOnClickListener(lisenter);
  }

  public void setKeepListener(View.OnClickListener lisenter) {
    this.keepBtn.setOnClickListener(lisenter);
  }

  @Override
  public void onClick(View view) {
  }


  public void setCount(String count) {
    TextUtil.setText(etCouponCount,count);
  }

  public String getCount(){
    // The result may be empty and is not checked to be numeric; parsing and range checks belong to
    // the caller.
    return etCouponCount.getText().toString().trim();
  }


  /**
   * 隐藏键盘
   **/
  public void hideKeyBoard(Context context) {
    if (etCouponCount != null) {
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // Hiding works through the field's window token, so it acts only while the field is attached
      // to a window.
      imm.hideSoftInputFromWindow(etCouponCount.getWindowToken(), 0);
    }
  }

  /**
   * 显示键盘
   **/
  public void showKeyBoard(Context context) {
    if (etCouponCount != null) {
      // showSoftInput acts only on a focused view, so the field is made focusable and asked for
      // focus first.
      etCouponCount.setFocusable(true);
      etCouponCount.setFocusableInTouchMode(true);
      etCouponCount.requestFocus();

      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(etCouponCount, 0);
    }
  }
}
