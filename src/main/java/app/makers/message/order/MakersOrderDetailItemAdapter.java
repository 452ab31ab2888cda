/*
 * Renders one shipped goods entry per row, with a picture, a name and a quantity label, read from
 * each MakersOrderShipped item the detail screen hands in through setNewData.
 */
package app.makers.message.order;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.MakersOrderShipped;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

public class MakersOrderDetailItemAdapter extends BaseQuickAdapter<MakersOrderShipped, BaseViewHolder> {
    MakersOrderDetailItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakersOrderShipped item) {
        try {
            ImageView ivGoodPic = helper.getView(R.id.iv_good_pic);
            TextView tvGoodName = helper.getView(R.id.tv_good_name);
            TextView tvGoodNum = helper.getView(R.id.tv_good_num);
            // Passes a default goods drawable to the loader along with the picture address.
            ImageLoaderManager.getInstance().displayImage(item.getGoodsPic(),R.drawable.ic_makers_good_default,ivGoodPic,5);
            TextUtil.setText(tvGoodName,item.getGoodsName());
            // The quantity shows with an x prefix, so 3 becomes x3.
            TextUtil.setText(tvGoodNum,"x"+item.getDisplayNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
