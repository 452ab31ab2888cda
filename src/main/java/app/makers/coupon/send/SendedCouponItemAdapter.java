/*
 * Fills one row of the sent-coupon list from a MakerSendedCoupon.ListBean. The coupon type chooses
 * the label, the tip and count backgrounds and the accent colours. Type "7" shows a validity line,
 * type "8" hides it, and any other type leaves those views unchanged. Every row then gets the send
 * count, the recipient's avatar, name and phone, the claim date and the status. All of this runs
 * in one try, so an exception stops the rest of the row and is only printed.
 */
package app.makers.coupon.send;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.MakerSendedCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

public class SendedCouponItemAdapter extends BaseQuickAdapter<MakerSendedCoupon.ListBean, BaseViewHolder>{

    /**
     * Package-private; the fragment passes in the row layout.
     */
    SendedCouponItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakerSendedCoupon.ListBean item) {
        TextView tvSendCouponTips = helper.getView(R.id.tv_send_coupon_tips);
        TextView tvCouponCount = helper.getView(R.id.tv_coupon_count);
        TextView tvCouponInfo = helper.getView(R.id.tv_coupon_info);
        TextView tvCouponIntro = helper.getView(R.id.tv_coupon_intro);
        TextView tvCouponLimit = helper.getView(R.id.tv_coupon_limit);
        ImageView ivMakerHeader = helper.getView(R.id.iv_maker_header);
        TextView tvMakerName = helper.getView(R.id.tv_maker_name);
        TextView tvMakerMobile = helper.getView(R.id.tv_maker_mobile);
        TextView tvCouponTime = helper.getView(R.id.tv_coupon_time);
        TextView tvCouponStatus = helper.getView(R.id.tv_coupon_status);
        try{
            // The type is compared as a string; a null type throws here, so nothing below is set
            // for that row.
            if (item.getCouponType().equals("7")){  //礼品券

                tvSendCouponTips.setText("礼品券");
                tvSendCouponTips.setBackgroundResource(R.drawable.ic_makers_send_tips);
                tvCouponCount.setTextColor(Color.parseColor("#FF7C28"));
                tvCouponCount.setBackgroundResource(R.drawable.bg_makers_coupon_num);
                tvCouponInfo.setTextColor(Color.parseColor("#F03520"));
                tvCouponLimit.setVisibility(View.VISIBLE);
                // Keeps the first ten characters and turns '-' into '.', so yyyy-MM-dd becomes
                // yyyy.MM.dd. Shorter strings throw. If either date is missing, the text is
                // cleared.
                if (!TextUtil.isEmpty(item.getUseBeginDate()) && !TextUtil.isEmpty(item.getUseEndDate())){
                    // Both dates are cut and joined into one range string; either date shorter
                    // than ten characters throws and ends the row.
                    String couponLimit = "有效期："+item.getUseBeginDate().substring(0,10).replace("-",".") + "-" + item.getUseEndDate().substring(0,10).replace("-",".");
                    TextUtil.setText(tvCouponLimit,couponLimit);
                }else {
                    TextUtil.setText(tvCouponLimit,"");
                }

                tvCouponTime.setTextColor(Color.parseColor("#FF7C28"));
                tvCouponStatus.setTextColor(Color.parseColor("#FF7C28"));

                TextUtil.setText(tvCouponInfo,item.getContent1());
                TextUtil.setText(tvCouponIntro,item.getContent2());

            }else if (item.getCouponType().equals("8")){  //提货券

                tvSendCouponTips.setText("提货券");
                tvSendCouponTips.setBackgroundResource(R.drawable.ic_makers_send_tips_fetch);
                tvCouponCount.setTextColor(Color.parseColor("#3B7BF0"));
                tvCouponCount.setBackgroundResource(R.drawable.bg_makers_coupon_num_fetch);
                tvCouponInfo.setTextColor(Color.parseColor("#3B7BF0"));
                // Pickup coupons have no validity line, so it is hidden instead of cleared.
                tvCouponLimit.setVisibility(View.GONE);

                tvCouponTime.setTextColor(Color.parseColor("#3B7BF0"));
                tvCouponStatus.setTextColor(Color.parseColor("#3B7BF0"));

                TextUtil.setText(tvCouponInfo,item.getContent1());
                TextUtil.setText(tvCouponIntro,item.getContent2());

            }

            // Appending "" makes this check pass for every value, because even null becomes
            // "null", so the count line is always written.
            if (!TextUtil.isEmpty(item.getSendCount()+"")){
                TextUtil.setText(tvCouponCount,"发放数量："+item.getSendCount());
            }

            ImageLoaderManager.getInstance().displayImage(item.getLogoUrl(),R.drawable.ic_maker_default_durk,ivMakerHeader);
            TextUtil.setText(tvMakerName,item.getCustomerName());
            TextUtil.setText(tvMakerMobile,item.getCustomerPhone());
            // Shows only the first ten characters of the time string, and nothing when it is empty.
            if (!TextUtil.isEmpty(item.getGetTime())){
                TextUtil.setText(tvCouponTime,item.getGetTime().substring(0,10));
            }else {
                TextUtil.setText(tvCouponTime,"");
            }

            // Only status "2" gets the used label; every other value gets the claimed label, and a
            // null status throws here.
            if (item.getCouponDetailStatus().equals("2")){
                tvCouponStatus.setText("已使用");
            }else {
                tvCouponStatus.setText("已领取");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
