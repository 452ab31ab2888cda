/*
 * Binds one coupon that can still be given into a list row: the remaining count, two lines of
 * content, and a validity range built from the begin and end dates. All text is set through
 * TextUtil inside one try block.
 */
package app.makers.coupon.give;

import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.MakerWaitGiveCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.text.TextUtil;

public class WaitGiveCouponItemAdapter extends BaseQuickAdapter<MakerWaitGiveCoupon.ListBean, BaseViewHolder> {

    WaitGiveCouponItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakerWaitGiveCoupon.ListBean item) {
        TextView tvSendCouponTips = helper.getView(R.id.tv_send_coupon_tips);
        TextView tvCouponCount = helper.getView(R.id.tv_coupon_count);
        TextView tvCouponInfo = helper.getView(R.id.tv_coupon_info);
        TextView tvCouponIntro = helper.getView(R.id.tv_coupon_intro);
        TextView tvCouponLimit = helper.getView(R.id.tv_coupon_limit);
        TextView tvGiveCoupon = helper.getView(R.id.makers_send_coupon);
        try {
            // The count is shown as 剩余N张, so a count of 3 reads 剩余3张.
            TextUtil.setText(tvCouponCount, "剩余" + item.getCouponNum() + "张");
            // Appending an empty string turns the value into text, so a null content shows as the
            // word null instead of failing.
            TextUtil.setText(tvCouponInfo, item.getContent1() + "");
            TextUtil.setText(tvCouponIntro, item.getContent2() + "");
            // Validity is shown only when both dates are non-empty, else cleared. Each date keeps its
            // first 10 characters with '-' turned to '.', so a value starting yyyy-MM-dd shows as
            // yyyy.MM.dd.
            if (!TextUtil.isEmpty(item.getUseBeginDate()) && !TextUtil.isEmpty(item.getUseEndDate()))
                TextUtil.setText(tvCouponLimit, "有效期：" + item.getUseBeginDate().substring(0, 10).replace("-", ".") + "-" + item.getUseEndDate().substring(0, 10).replace("-", "."));
            else
                TextUtil.setText(tvCouponLimit, "");

        } catch (Exception e) {
            // An exception in any step is printed, for example a non-empty date shorter than 10
            // characters. The views after that step are not set for this row.
            e.printStackTrace();
        }
    }
}
