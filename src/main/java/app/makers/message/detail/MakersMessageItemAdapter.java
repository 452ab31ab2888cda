/*
 * Binds each message row into a list item. It picks the icon, and for some kinds an action label,
 * from one message type fixed when the adapter is built. Every row of an adapter shares that type,
 * so each instance serves a single category. Only order and coupon-request rows also read per-row
 * fields (trade contract, link type) to choose the icon and button state.
 */
package app.makers.message.detail;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.api.RequestCodes;
import app.makers.model.MakersMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.text.TextUtil;

public class MakersMessageItemAdapter extends BaseQuickAdapter<MakersMessage.MessageRows, BaseViewHolder> {
    
    /**
     * Category code compared against the RequestCodes constants in convert; it never changes after
     * construction.
     */
    private int mType;
    
    /**
     * The list activity builds this with the item layout and the same type it was launched with.
     */
    MakersMessageItemAdapter(@LayoutRes int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, MakersMessage.MessageRows rows) {
        // The base adapter calls convert once per bound row; the four item views are looked up
        // before the branch on mType.
        ImageView iv = helper.getView(R.id.iv_message_item);
        TextView tvContent = helper.getView(R.id.tv_message_item_content);
        TextView tvTime = helper.getView(R.id.tv_message_item_time);
        TextView tvBtn = helper.getView(R.id.tv_message_item_btn);
        
        if (mType == RequestCodes.MEMBER) {
            iv.setImageResource(R.drawable.ic_makers_new_customer_message);
        } else if (mType == RequestCodes.ORDER) {
            //会员订单消息
            try {
                // Empty trade contract gets the fetch icon; "0" or a missing link type gets the
                // plain order icon; only link type "6" shows the shipping icon and the visible
                // button, the same rule the activity uses for taps.
                if (TextUtil.isEmpty(rows.getTradeContract())) {
                    iv.setImageResource(R.drawable.ic_maker_order_type_fetch);
                    tvBtn.setVisibility(View.INVISIBLE);
                } else if ("0".equals(rows.getTradeContract())) {
                    iv.setImageResource(R.drawable.ic_maker_order_type);
                    tvBtn.setVisibility(View.INVISIBLE);
                } else if (TextUtil.isEmpty(rows.getLinkType())) {
                    iv.setImageResource(R.drawable.ic_maker_order_type);
                    tvBtn.setVisibility(View.INVISIBLE);
                } else if ("6".equals(rows.getLinkType())) {
                    iv.setImageResource(R.drawable.ic_maker_order_type_send);
                    tvBtn.setVisibility(View.VISIBLE);
                    tvBtn.setText("查看发货详情 >");
                } else {
                    iv.setImageResource(R.drawable.ic_maker_order_type);
                    tvBtn.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mType == RequestCodes.MEMBER_UPGRADE) {
            iv.setImageResource(R.drawable.ic_makers_team_up_message);
        } else if (mType == RequestCodes.GUIDE_UPGRADE) {
            iv.setImageResource(R.drawable.ic_makers_new_up_message);
        } else if (mType == RequestCodes.REQUIRE_COUPON) {
            // Coupon-request rows always show the button; link type "3" labels it as giving again,
            // any other value as giving now.
            if ("3".equals(rows.getLinkType())) {
                iv.setImageResource(R.drawable.ic_maker_require_coupon_type);
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText("重新赠送 >");
            } else {
                iv.setImageResource(R.drawable.ic_maker_require_coupon_type);
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText("立即赠送 >");
            }
        } else if (mType == RequestCodes.ACHIEVEMENT) {
            iv.setImageResource(R.drawable.ic_makers_money_message);
        } else if (mType == RequestCodes.RECEIVE_COUPON) {
            iv.setImageResource(R.drawable.ic_maker_receive_coupon_type);
        } else if (mType == RequestCodes.BACK_COUPON) {
            iv.setImageResource(R.drawable.ic_maker_back_coupon_type);
        } else if (mType == RequestCodes.WITHDRAW) {
            iv.setImageResource(R.drawable.ic_maker_message_tixian);
        }
        // Content and creation time are filled for every row whatever the type.
        TextUtil.setText(tvContent, rows.getContent());
        TextUtil.setText(tvTime, rows.getCreated());
    }
}
