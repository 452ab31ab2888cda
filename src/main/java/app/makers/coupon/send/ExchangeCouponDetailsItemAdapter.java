/*
 * Fills one exchange record row with its amount, time and coupon count, each written through
 * TextUtil with a fixed text label. Exceptions thrown while binding are printed and skipped, so a
 * faulty item leaves that row partly filled.
 */
package app.makers.coupon.send;

import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.ExchangeCouponDetails;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.text.TextUtil;

public class ExchangeCouponDetailsItemAdapter extends BaseQuickAdapter<ExchangeCouponDetails.ListBean, BaseViewHolder> {

    /**
     * Package-private so only classes in this package, here the details activity, create it with
     * the row layout.
     */
    ExchangeCouponDetailsItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCouponDetails.ListBean item) {
        try {
            // These ids must exist in the item layout passed to the constructor.
            TextView amountTv = helper.getView(R.id.tv_exchange_amount);
            TextView timeTv = helper.getView(R.id.tv_exchange_time);
            TextView couponNumTv = helper.getView(R.id.tv_exchange_coupon_num);
            TextUtil.setText(amountTv, "兑换所得金额：￥" + item.getExchangeAmount());
            TextUtil.setText(timeTv, item.getExchangeTime());
            TextUtil.setText(couponNumTv, "兑换提货券张数：" + item.getExchangeCouponNum() + "张");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
