/*
 * Binds one returned coupon into a list row: the send time, two lines of content, the validity
 * range, the maker's logo, name and phone, and the time of return. Each date or time is cut to its
 * first 10 characters and cleared when empty, all inside one try block.
 */
package app.makers.coupon.send;

import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.BackSendCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

public class BackCouponItemAdapter extends BaseQuickAdapter<BackSendCoupon.ListBean, BaseViewHolder> {

    BackCouponItemAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, BackSendCoupon.ListBean item) {
        TextView tvSendCouponTips = helper.getView(R.id.tv_send_coupon_tips);
        TextView tvCouponCount = helper.getView(R.id.tv_coupon_count);
        TextView tvCouponInfo = helper.getView(R.id.tv_coupon_info);
        TextView tvCouponIntro = helper.getView(R.id.tv_coupon_intro);
        TextView tvCouponLimit = helper.getView(R.id.tv_coupon_limit);
        ImageView ivMakerHeader = helper.getView(R.id.iv_maker_header);
        TextView tvMakerName = helper.getView(R.id.tv_maker_name);
        TextView tvMakerMobile = helper.getView(R.id.tv_maker_mobile);
        // Here tvCouponCount and tvTime hold the send and return times, not a count.
        TextView tvTime = helper.getView(R.id.tv_coupon_time);

        try {
            // tvCouponCount shows the first 10 characters of the send time. It is cleared when the
            // send time is empty.
            if(!TextUtil.isEmpty(item.getSendTime()))
                TextUtil.setText(tvCouponCount, item.getSendTime().substring(0, 10));
            else
                TextUtil.setText(tvCouponCount, "");
            TextUtil.setText(tvCouponInfo, item.getContent1());
            TextUtil.setText(tvCouponIntro, item.getContent2());
            // Both dates must be non-empty, else it is cleared. Each keeps its first 10 characters
            // with '-' turned to '.', so yyyy-MM-dd becomes yyyy.MM.dd.
            if (!TextUtil.isEmpty(item.getUseBeginDate()) && !TextUtil.isEmpty(item.getUseEndDate()))
                TextUtil.setText(tvCouponLimit, "有效期：" + item.getUseBeginDate().substring(0, 10).replace("-", ".") + "-" + item.getUseEndDate().substring(0, 10).replace("-", "."));
            else
                TextUtil.setText(tvCouponLimit, "");
            // The logo is loaded from its URL, with ic_maker_default_durk as the default image.
            ImageLoaderManager.getInstance().displayImage(item.getLogoUrl(), R.drawable.ic_maker_default_durk, ivMakerHeader);
            TextUtil.setText(tvMakerName, item.getCustomerName());
            TextUtil.setText(tvMakerMobile, item.getCustomerPhone());
            // The return time is shortened to its first 10 characters and is cleared when empty.
            if(!TextUtil.isEmpty(item.getReturnTime()))
                TextUtil.setText(tvTime, item.getReturnTime().substring(0, 10));
            else
                TextUtil.setText(tvTime, "");
        } catch (Exception e) {
            // An exception from any step is printed, for example a non-empty time shorter than the
            // 10 characters that substring needs. The views after that step are not set for this
            // row.
            e.printStackTrace();
        }
    }
}
