/*
 * Renders one selectable row per MakerListForGift.ListBean. convert sets the checkbox and
 * background from the item's isSelected flag, fills in the name, phone and avatar, and hides the
 * position text. It shows a "self" tag when the item's customer id equals mCustomerId.
 * setCustomerId is expected to run before rows bind; while mCustomerId is null the comparison
 * throws into the catch, which prints it and leaves the tag's visibility unchanged.
 */
package app.makers.coupon.send;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.MakerListForGift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

public class MakersFetchCouponSelectItemAdapter extends BaseQuickAdapter<MakerListForGift.ListBean, BaseViewHolder> {

    /**
     * Compared as a string against each item's customer id to decide whether the self tag shows.
     */
    public String mCustomerId;

    MakersFetchCouponSelectItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MakerListForGift.ListBean item) {
        LinearLayout llItemBg = helper.getView(R.id.ll_item_bg);
        CheckBox ckMakerSelect = helper.getView(R.id.ck_maker_select);
        // Both branches set the check state and the color because rows are recycled. Setting only
        // the selected case would leave a reused row highlighted.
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
        TextView tvMakerSelf = helper.getView(R.id.tv_maker_self);
        try {
            TextUtil.setText(tvMakerName,item.getCustomerName());
            TextUtil.setText(tvMakerPhone,item.getCustomerPhone());
            tvMakerPosition.setVisibility(View.GONE);
            ImageLoaderManager.getInstance().displayImage(item.getLogoUrl(), R.drawable.ic_makers_default_header, ivMakerHeader);
            //自己标签
            if(mCustomerId.equals(""+item.getCustomerId())){
                tvMakerSelf.setVisibility(View.VISIBLE);
            } else {
                tvMakerSelf.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
