/*
 * Fills one row of the monthly ranking from an AchievementRankBean. Place, guider name, store name
 * and sales are shown as text, and the guider's logo is loaded with a default image.
 */
package app.valrelin.view.achievement;

import app.valrelin.R;
import app.valrelin.model.javabean.achievement.AchievementRankBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

/**
 * A line of the monthly ranking: place, guider, store and sales.
 */
public class StoreRankItemAdapter extends BaseQuickAdapter<AchievementRankBean, BaseViewHolder> {

    StoreRankItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementRankBean item) {
        TextUtil.setText(helper.getView(R.id.tv_rank), item.getCurrentRange());
        // R.drawable.img_default_guider is passed as the default image for the logo.
        ImageLoaderManager.getInstance().displayImage(item.getGuiderLogo(), R.drawable.img_default_guider,
                helper.getView(R.id.iv_guider_logo));
        TextUtil.setText(helper.getView(R.id.tv_guider_name), item.getGuiderName());
        TextUtil.setText(helper.getView(R.id.tv_store_name), item.getStoreName());
        TextUtil.setText(helper.getView(R.id.tv_sale_money), item.getCurrentSaleMoney());
    }
}
