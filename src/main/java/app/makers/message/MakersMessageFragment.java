/*
 * Builds the 消息 page as a fixed column of nine message-type rows, each with an icon, a name and an
 * unread badge. Tapping a row opens the message list of that type. onViewCreated makes the rows
 * from three parallel arrays and keeps each row's badge view in countViews. loadCounts then
 * fetches the signed-in guider's unread counts, and showCounts writes them to those badges in the
 * same index order.
 */
package app.makers.message;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.api.RequestCodes;
import app.makers.model.MakerUnReadTypeMessage;
import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.center.AppNavigator;

import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

/**
 * 消息: one row per message type with its unread count; a row opens the messages of that type.
 */
public class MakersMessageFragment extends DgBaseFragment {
    /**
     * NAMES, ICONS and types are parallel arrays, so index i of each describes the same row.
     * Adding or reordering a row means changing all three arrays and the order of the getters in
     * loadCounts.
     */
    private static final String[] NAMES = {"新用户提醒", "会员订单提醒", "团队成员升级提醒", "我的升级/达标提醒", "邀券提醒",
            "绩效到账提醒", "获券提醒", "退券提醒", "提现到账提醒"};
    private static final int[] ICONS = {R.drawable.ic_makers_new_customer_message, R.drawable.ic_maker_order_type,
            R.drawable.ic_makers_team_up_message, R.drawable.ic_makers_new_up_message,
            R.drawable.ic_maker_require_coupon_type, R.drawable.ic_makers_money_message,
            R.drawable.ic_maker_receive_coupon_type, R.drawable.ic_maker_back_coupon_type,
            R.drawable.ic_maker_message_tixian};
    /**
     * Each code is passed to AppNavigator.openMessageList, so it picks which type of messages the
     * tapped row opens.
     */
    private final int[] types = {RequestCodes.MEMBER, RequestCodes.ORDER, RequestCodes.MEMBER_UPGRADE,
            RequestCodes.GUIDE_UPGRADE, RequestCodes.REQUIRE_COUPON, RequestCodes.ACHIEVEMENT,
            RequestCodes.RECEIVE_COUPON, RequestCodes.BACK_COUPON, RequestCodes.WITHDRAW};
    /**
     * Holds one badge per row, filled in by onViewCreated. Its size comes from NAMES, so
     * showCounts can index it with the same row index.
     */
    private final TextView[] countViews = new TextView[NAMES.length];
    private Toolbar toolbar;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_makers_message;
    }

    @Override
    protected void onViewCreated() {
        View root = getView();
        // Kept in a field because setImmersion later places this toolbar as the title bar under
        // the status bar.
        toolbar = root.findViewById(R.id.toolbar);
        ((TextView) root.findViewById(R.id.toolbar_title)).setText("消息");
        LinearLayout rows = root.findViewById(R.id.ll_message_types);
        for (int i = 0; i < NAMES.length; i++) {
            // With attachToRoot false the row gets the container's layout params but is not
            // attached yet; addView below attaches it once it is filled in.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_makers_message_type, rows, false);
            ((ImageView) row.findViewById(R.id.iv_message_type)).setImageResource(ICONS[i]);
            ((TextView) row.findViewById(R.id.tv_message_type_name)).setText(NAMES[i]);
            countViews[i] = row.findViewById(R.id.tv_message_type_count);
            // Copied into a final local so each listener captures its own row's code rather than
            // the loop index.
            final int type = types[i];
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openMessageList(mContext, type);
                }
            });
            rows.addView(row);
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void lazyLoadData() {
    }

    /** Counts are read again each time the tab shows, and on return from a message list. */
    @Override
    protected void onVisible() {
        super.onVisible();
        loadCounts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the page has been visited before and is the visible tab, which covers
        // coming back from a message list opened by a row.
        if (!mIsFirstVisite && getUserVisibleHint()) {
            loadCounts();
        }
    }

    private void loadCounts() {
        // The numeric guider id is turned into a string by appending it to an empty string.
        GuiderApi.getInstance().getGuiderEachTypeNoReadMessageCount(MakersConfig.getGuiderId() + "",
                new RequestCallback(mContext) {
                    @Override
                    public void onResult(HttpResult result) throws Exception {
                        // isAdded stops the callback from touching the badges if the fragment left
                        // its activity while the request was running.
                        MakerUnReadTypeMessage counts = JsonUtil.getInstance().fromJson(result.getResult(),
                                MakerUnReadTypeMessage.class);
                        if (counts != null && isAdded()) {
                            // The getters follow the row order of NAMES, so the i-th count lands
                            // on the i-th badge; for example, getReturnWithDrawCount fills the
                            // last row, 提现到账提醒.
                            showCounts(new String[]{counts.getBrandnewMemberCount(), counts.getMemberOrderCount(),
                                    counts.getMemberUpgradeCount(), counts.getGuideUpgradeCount(),
                                    counts.getRequireCouponCount(), counts.getAchievementCount(),
                                    counts.getReceiveCouponCount(), counts.getReturnCouponCount(),
                                    counts.getReturnWithDrawCount()});
                        }
                    }
                });
    }

    /** A count that is empty, "0" or not a number hides its badge. */
    private void showCounts(String[] counts) {
        for (int i = 0; i < countViews.length; i++) {
            int count = 0;
            try {
                // A negative value such as "-2" also parses, but count > 0 fails, so its badge is
                // hidden too; "3" shows a badge reading 3.
                count = Integer.parseInt(counts[i]);
            } catch (NumberFormatException e) {
                // null or not a number: no badge
            }
            // The text is set even when the badge is hidden.
            countViews[i].setText(String.valueOf(count));
            countViews[i].setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
