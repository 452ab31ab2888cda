/*
 * Binds each MakerList.ListBean to a row in the coupon-recipient list. The item's isSelected flag
 * drives both the checkbox and the row background. Toggling the flag and notifying the adapter, as
 * GiftCouponSelectActivity does, is therefore enough to redraw a selection. Name, phone and avatar
 * follow; if filling them throws, the error is printed and the row keeps the selection styling
 * already applied.
 */
package app.makers.coupon.send;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.MakerList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

public class MakersSendCouponSelectItemAdapter extends BaseQuickAdapter<MakerList.ListBean, BaseViewHolder> {

    MakersSendCouponSelectItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakerList.ListBean item) {
        LinearLayout llItemBg = helper.getView(R.id.ll_item_bg);
        CheckBox ckMakerSelect = helper.getView(R.id.ck_maker_select);
        // Both states are written on every bind because rows are recycled. Otherwise a reused row
        // could keep another item's check and highlight.
        if(item.isSelected()){
            ckMakerSelect.setChecked(true);
            llItemBg.setBackgroundColor(Color.parseColor("#FFF8F5"));
        } else {
            ckMakerSelect.setChecked(false);
            llItemBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        ImageView ivMakerHeader = helper.getView(R.id.iv_maker_header);
        TextView tvMakerName = helper.getView(R.id.tv_maker_name);
        TextView tvMakerPosition = helper.getView(R.id.tv_maker_position);
        TextView tvMakerPhone = helper.getView(R.id.tv_maker_phone);
        try {
            TextUtil.setText(tvMakerName,item.getCustomerName());
            TextUtil.setText(tvMakerPhone,item.getCustomerPhone());
            ImageLoaderManager.getInstance().displayImage(item.getLogoUrl(), R.drawable.ic_makers_default_header, ivMakerHeader);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
