/*
 * Binds one sendable-coupon row and styles it by couponType. Type "7" gets the gift look, a
 * validity date range and no exchange button; type "8" gets the pickup look, the exchange button
 * and the self-pickup maximum. Holders are recycled, so both branches set every view they touch. A
 * row of any other type only updates the count text and keeps whatever styling the reused holder
 * had. Clicks on the two buttons go to the item-child click listener that the fragment sets.
 */
package app.makers.coupon.send;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.MakerWaitSendCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.text.TextUtil;

public class WaitSendCouponItemAdapter extends BaseQuickAdapter<MakerWaitSendCoupon.ListBean, BaseViewHolder> {
    WaitSendCouponItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakerWaitSendCoupon.ListBean item) {
        // Registers both buttons for child clicks. Without this the fragment's
        // OnItemChildClickListener receives nothing.
        helper.addOnClickListener(R.id.makers_exchange_coupon);
        helper.addOnClickListener(R.id.makers_send_coupon);
        TextView tvSendCoupon = helper.getView(R.id.tv_send_coupon_tips);
        TextView tvCouponCount = helper.getView(R.id.tv_coupon_count);
        TextView tvCouponInfo = helper.getView(R.id.tv_coupon_info);
        TextView tvCouponIntro = helper.getView(R.id.tv_coupon_intro);
        TextView tvCouponlimit = helper.getView(R.id.tv_coupon_limit);
        TextView btnSendCoupon = helper.getView(R.id.makers_send_coupon);
        TextView btnExchangeCoupon = helper.getView(R.id.makers_exchange_coupon);
        TextView tvSelfMax = helper.getView(R.id.tv_self_max);
        TextView tvSelfMaxTip0 = helper.getView(R.id.tv_self_max_tip0);
        TextView tvSelfMaxTip1 = helper.getView(R.id.tv_self_max_tip1);


        // A null couponType, a date shorter than 10 characters or any other exception stops
        // binding at that point and is only logged. The rest of the row keeps its previous state.
        try {
            if (item.getCouponType().equals("7")) {//礼品券
                tvSendCoupon.setText("礼品券");
                tvSendCoupon.setBackgroundResource(R.drawable.ic_makers_send_tips);
                tvCouponCount.setTextColor(Color.parseColor("#FF7C28"));
                tvCouponCount.setBackgroundResource(R.drawable.bg_makers_coupon_num);
                tvCouponInfo.setTextColor(Color.parseColor("#F03520"));
                tvCouponlimit.setVisibility(View.VISIBLE);
                btnSendCoupon.setBackgroundResource(R.drawable.ic_makers_send_coupon_btn);
                // Takes the first ten characters of each date and turns dashes into dots, so a
                // value starting yyyy-MM-dd shows as yyyy.MM.dd.
                TextUtil.setText(tvCouponlimit, "有效期：" + item.getUseBeginDate().substring(0, 10).replace("-", ".") + "-" + item.getUseEndDate().substring(0, 10).replace("-", "."));
                // Concatenating "" shows a null value as the text null instead of throwing.
                TextUtil.setText(tvCouponInfo, item.getContent1() + "");
                TextUtil.setText(tvCouponIntro, item.getContent2() + "");
                btnExchangeCoupon.setVisibility(View.GONE);
                tvSelfMax.setVisibility(View.GONE);
                tvSelfMaxTip0.setVisibility(View.GONE);
                tvSelfMaxTip1.setVisibility(View.GONE);
            } else if (item.getCouponType().equals("8")) {
                tvSendCoupon.setText("提货券");
                tvSendCoupon.setBackgroundResource(R.drawable.ic_makers_send_tips_fetch);
                tvCouponCount.setTextColor(Color.parseColor("#3B7BF0"));
                tvCouponCount.setBackgroundResource(R.drawable.bg_makers_coupon_num_fetch);
                tvCouponInfo.setTextColor(Color.parseColor("#3B7BF0"));
                tvCouponlimit.setVisibility(View.GONE);
                btnSendCoupon.setBackgroundResource(R.drawable.ic_makers_send_coupon_btn_fetch);
                TextUtil.setText(tvCouponInfo, item.getContent1() + "");
                TextUtil.setText(tvCouponIntro, item.getContent2() + "");
                btnExchangeCoupon.setVisibility(View.VISIBLE);
                tvSelfMax.setVisibility(View.VISIBLE);
                tvSelfMaxTip0.setVisibility(View.VISIBLE);
                tvSelfMaxTip1.setVisibility(View.VISIBLE);
                // Only pickup coupons show the per-send self-pickup maximum.
                TextUtil.setText(tvSelfMax, item.getSendSelfMaxPicks() + "");
            }
            // Runs for every type that reached here without an exception. For example, couponNum 5
            // gives 剩余5张.
            TextUtil.setText(tvCouponCount, "剩余" + item.getCouponNum() + "张");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
