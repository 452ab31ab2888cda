/*
 * Fills one row of the exchange list from an ExchangeMoneyDetails.ListBean. The row shows the
 * amount after a label and currency sign, the time as given, and the coupon count between a label
 * and a unit. BaseQuickAdapter calls convert for each row it binds. The layout passed to the
 * constructor must contain the three TextView ids.
 */
package app.makers.mine;

import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.ExchangeMoneyDetails;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.text.TextUtil;

public class ExchangeMoneyDetailsItemAdapter extends BaseQuickAdapter<ExchangeMoneyDetails.ListBean,BaseViewHolder>{
    ExchangeMoneyDetailsItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeMoneyDetails.ListBean item) {
        try {

            TextView tvCouponNum = helper.getView(R.id.tv_exchange_coupon_num);
            TextView tvExchangeTime = helper.getView(R.id.tv_exchange_time);
            //兑换金额
            TextUtil.setText(helper.getView(R.id.tv_exchange_amount),"兑换金额：￥"+item.getExchangeAmount());
            //兑换时间
            TextUtil.setText(tvExchangeTime, item.getExchangeTime());
            //提货券数量
            TextUtil.setText(tvCouponNum, "兑换所得提货券张数：" + item.getExchangeCouponNum() + "张");
        } catch (Exception e) {
            // A failure is printed. The row can then keep text left over from the item it showed
            // before.
            e.printStackTrace();
        }
    }
}
