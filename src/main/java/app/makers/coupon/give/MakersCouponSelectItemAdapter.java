/*
 * Draws one recipient row for the selection list. The checkbox and row background follow the
 * item's selected flag, and the name, phone, type name and logo image fill in the rest of the row.
 */
package app.makers.coupon.give;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.GiveMakerList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

public class MakersCouponSelectItemAdapter extends
        BaseQuickAdapter<GiveMakerList.ListBean,BaseViewHolder> {

    /**
     * Package-private; the caller supplies the row layout.
     */
    MakersCouponSelectItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiveMakerList.ListBean item) {
        LinearLayout llItemBg = holder.getView(R.id.ll_item_bg);
        CheckBox ckMakerSelect = holder.getView(R.id.ck_maker_select);
        // Both branches set the checkbox and the background, so a recycled row never keeps the
        // previous item's selected look.
        if (item.isSelected()){
            ckMakerSelect.setChecked(true);
            llItemBg.setBackgroundColor(Color.parseColor("#FFF8F5"));
        }else{
            ckMakerSelect.setChecked(false);
            llItemBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        ImageView ivMakerHeader = holder.getView(R.id.iv_maker_header);
        TextView tvMakerName = holder.getView(R.id.tv_maker_name);
        TextView tvMakerPosition = holder.getView(R.id.tv_maker_position);
        TextView tvMakerPhone = holder.getView(R.id.tv_maker_phone);
        try {
            //基本信息
            TextUtil.setText(tvMakerName, item.getName());
            TextUtil.setText(tvMakerPhone, item.getPhone());
            // The position label is made visible each time before its text is set.
            tvMakerPosition.setVisibility(View.VISIBLE);
            TextUtil.setText(tvMakerPosition, item.getGuideTypeName());
            //图标
            ImageLoaderManager.getInstance().displayImage(item.getLogoUrl(), R.drawable.ic_makers_default_header, ivMakerHeader);

        } catch (Exception e) {
            // A failure while filling the text or loading the image is printed and skipped,
            // leaving whatever the row already shows.
            e.printStackTrace();
        }
    }
}
