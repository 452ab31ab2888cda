/*
 * Shows yesterday's amount split across two text views, one for the part before the decimal point
 * and one for the part after, under a settable title. The layout is inflated and its views are
 * looked up in the constructor, so every setter depends on the construction having finished.
 * Tapping the close icon dismisses the dialog.
 */
package app.makers.custom.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.widget.BaseDialog;

/**
 * describe:达人昨日新增营业额对话框
 */
public class LastDayIncomeDialog extends BaseDialog {

    private View customView;

    //标题
    private TextView titleTv;
    //昨日营业额整数部分
    private TextView incomeInt;
    //昨日营业额小数部分
    private TextView incomeFloat;

    private ImageView closeIv;

    public LastDayIncomeDialog(Activity activity) {
        super(activity);

        setCancelable(true);

        // The view is inflated with no parent, and then setContentView makes it the dialog's
        // content.
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_last_day_income, null);
        setContentView(customView);

        titleTv = (TextView) customView.findViewById(R.id.titleTv);
        incomeInt = (TextView) customView.findViewById(R.id.tv_income_int);
        incomeFloat = (TextView) customView.findViewById(R.id.tv_income_float);
        closeIv = (ImageView) customView.findViewById(R.id.img_close);


        // The close icon is the only dismissal wired here besides the back key, which
        // setCancelable(true) allows.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * When TextUtil.isEmpty(price) holds, price becomes "0.00", shown as "0" and ".00". "12.50" is split on the
     * literal dot, which split needs escaped, into "12" and ".50". Without a dot, only the integer
     * view changes.
     */
    public void setLastDayPrice(String price){
        if (TextUtil.isEmpty(price)){
           price = "0.00";
        }
        if(price.contains(".")){
            String[] prices = price.split("\\.");
            incomeInt.setText(prices[0]);
            // The dot is added back because split removes it; a price such as "12." splits into
            // one element, so this call needs digits after the dot.
            incomeFloat.setText("."+prices[1]);
        }else {
            incomeInt.setText(price);
        }
    }

    /**
     * This override does nothing; the close icon has its own listener.
     */
    @Override
    public void onClick(View view) {

    }
}
