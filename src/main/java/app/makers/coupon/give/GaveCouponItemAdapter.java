/*
 * Fills one row of the given-coupon list from a MakerGaveCoupon.ListBean: the transfer date, two
 * content lines, the receiver's logo, name and phone, the transfer count and the validity range.
 * Views are looked up by id in the holder, and every setting step sits inside one try block.
 */
package app.makers.coupon.give;

import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.MakerGaveCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

public class GaveCouponItemAdapter extends BaseQuickAdapter<MakerGaveCoupon.ListBean, BaseViewHolder> {

    /**
     * Each row is inflated from layoutResId, which the fragment passes in.
     */
    GaveCouponItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakerGaveCoupon.ListBean item) {
        TextView tvSendCouponTips = helper.getView(R.id.tv_send_coupon_tips);
        TextView tvCouponCount = helper.getView(R.id.tv_coupon_count);
        TextView tvCouponInfo = helper.getView(R.id.tv_coupon_info);
        TextView tvCouponIntro = helper.getView(R.id.tv_coupon_intro);
        TextView tvCouponLimit = helper.getView(R.id.tv_coupon_limit);
        ImageView ivMakerHeader = helper.getView(R.id.iv_maker_header);
        TextView tvMakerName = helper.getView(R.id.tv_maker_name);
        TextView tvMakerMobile = helper.getView(R.id.tv_maker_mobile);
        TextView tvCouponTime = helper.getView(R.id.tv_coupon_time);

        // A date shorter than ten characters makes substring throw; the exception is printed and
        // the steps after it are skipped for this row.
        try {

            // Keeps only the date part: "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd". An empty time
            // clears it.
            if (!TextUtil.isEmpty(item.getTransferTime())) {
                // tvCouponCount receives the transfer date, not a count.
                TextUtil.setText(tvCouponCount, item.getTransferTime().substring(0, 10));
            } else {
                TextUtil.setText(tvCouponCount, "");
            }

            TextUtil.setText(tvCouponInfo, item.getContent1());

            TextUtil.setText(tvCouponIntro, item.getContent2());

            // R.drawable.ic_maker_default_durk is handed to the loader as the default image for
            // this row.
            ImageLoaderManager.getInstance().displayImage(item.getLogoUrl(), R.drawable.ic_maker_default_durk, ivMakerHeader);

            TextUtil.setText(tvMakerName, item.getGuideToName());

            TextUtil.setText(tvMakerMobile, item.getGuideToPhone());

            // The transfer count goes into tvCouponTime, after a label reading "transfer
            // quantity".
            TextUtil.setText(tvCouponTime, "转赠数量：" + item.getTransferNum());

            // Both dates are required, else it is cleared. Each is cut to its date and dashes become
            // dots, giving "yyyy.MM.dd-yyyy.MM.dd" after the label.
            if (!TextUtil.isEmpty(item.getUseBeginDate()) && !TextUtil.isEmpty(item.getUseEndDate())) {
                TextUtil.setText(tvCouponLimit, "有效期：" + item.getUseBeginDate().substring(0, 10).replace("-", ".") + "-" + item.getUseEndDate().substring(0, 10).replace("-", "."));
            } else {
                TextUtil.setText(tvCouponLimit, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
