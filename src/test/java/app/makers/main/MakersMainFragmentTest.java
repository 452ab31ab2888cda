/*
 * Checks the work-platform fragment of the main screen across guider types. It covers the figures
 * and entries of a type-1 leader, the layouts for types 0, 7, 9 and 5 (including review mode), and
 * the coupon-request and upgrade dialogs, whose requests are checked against the server. tap and
 * touch are shared with the invite test; touch drains queued intents first, so started() after it
 * returns the screen this click opened.
 */
package app.makers.main;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.coupon.give.GiveCouponActivity;
import app.makers.coupon.send.SendCouponActivity;
import app.valrelin.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static app.makers.main.MainScreenTest.review;
import static org.junit.Assert.assertEquals;

public class MakersMainFragmentTest extends JobTest {

    /** A tap after the fragment's fast-click window; returns the activity it started (waits for it). */
    public static Intent tap(View root, int id) {
        touch(root, id);
        return started();
    }

    /** A tap after the fragment's fast-click window. */
    public static void touch(View root, int id) {
        while (next() != null) { }
        click(root, id);
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void workPlatformShowsFiguresAndOpensEntries() {
        View root = root(main(1001, 1));
        // Seeded figures for guider 1001, joined with spaces: achievement, commission, personal
        // and team counts, current and target position, then the target amount.
        assertEquals("3280.00 656.00 2 5 创客 主管 20000.00", text(root, R.id.tv_makers_main_achievement) + " "
                + text(root, R.id.tv_makers_main_commission) + " " + text(root, R.id.tv_month_person) + " "
                + text(root, R.id.tv_month_person_team) + " " + text(root, R.id.tv_current_position) + " "
                + text(root, R.id.tv_dest_position) + " " + text(root, R.id.tv_my_dest));

        NestedScrollView scroll = root.findViewById(R.id.scroll_view_main);
        // The toolbar is hidden at the top and appears once the page is scrolled 600 px down.
        assertEquals(false, shown(root, R.id.toolbar_main));
        scroll.scrollTo(0, 600);
        assertEquals(true, shown(root, R.id.toolbar_main));

        assertEquals(MakersConfig.h5Url + "/myUsersList?guideId=1001&guideType=1", webPageUrl(tap(root, R.id.ll_leader_extends)));
        assertEquals(MakersConfig.h5Url + "/myCommission?guideId=1001", webPageUrl(tap(root, R.id.ll_makers_main_commission)));
        assertEquals(SendCouponActivity.class.getName(), tap(root, R.id.iv_send_coupon_module_leader).getComponent().getClassName());
        assertEquals(GiveCouponActivity.class.getName(), tap(root, R.id.iv_give_coupon_module_leader).getComponent().getClassName());

        touch(root, R.id.ll_leader_bags);
        // The bags entry is refused with a permission toast for this guider.
        assertEquals("抱歉，您暂无此权限", toast());
    }

    @Test
    public void layoutFollowsGuiderTypeAndAChangedTypeIsStored() {
        // Stored as type 1, now type 0 on the server: the type is stored and the type-0 card shows.
        View root = root(main(1000, 1));
        // Reloads the stored bean to read the type the screen saved after the server answered.
        MakersConfig.loadMakersBean();
        assertEquals(0, MakersConfig.makersBean.getGuiderType());
        assertEquals(true, shown(root, R.id.ll_makers_temp) && shown(root, R.id.ll_dest_tab) && !shown(root, R.id.title_month_team));
        assertEquals("累计业绩 体验创客 创客 1560.00", text(root, R.id.tv_makers_main_commission_tips) + " "
                + text(root, R.id.tv_current_position_temp) + " " + text(root, R.id.tv_dest_position_temp) + " "
                + text(root, R.id.tv_makers_main_commission));
        touch(root, R.id.ll_month_dest_tab);
        assertEquals("推荐消费目标 3984.00 已完成1000.00", text(root, R.id.tv_temp_up_change_tips) + " "
                + text(root, R.id.tv_temp_up_dest) + " " + text(root, R.id.tv_temp_up_already));

        root = root(main(1007, 7));
        // Type 7 shows the new give-coupon entry and the target tab, but asking for coupons at
        // this position only gives a toast.
        assertEquals(true, shown(root, R.id.iv_give_coupon_module_maker_new) && shown(root, R.id.ll_dest_tab) && !shown(root, R.id.ll_makers_temp));
        assertEquals("省总监 省副总经理", text(root, R.id.tv_current_position) + " " + text(root, R.id.tv_dest_position));
        touch(root, R.id.iv_request_coupon_module_leader_new);
        assertEquals("您已经是省公司副总经理，请联系后台管理员发放礼品券。", toast());

        root = root(main(1009, 9));
        assertEquals(true, shown(root, R.id.ll_dest_tab) && shown(root, R.id.title_month_team) && !shown(root, R.id.ll_makers_temp));
        assertEquals("合伙人 高级合伙人", text(root, R.id.tv_current_position) + " " + text(root, R.id.tv_dest_position));
        touch(root, R.id.ll_month_dest_tab);
        // Type 9's month target tab: 300000 done against a 200000 target gives 300000 / 200000 =
        // 150.00%.
        assertEquals("本月保级目标 0 200000.00 已完成300000.00  (150.00%)", text(root, R.id.tv_my_dest_tips) + " "
                + text(root, R.id.tv_current_position) + " " + text(root, R.id.tv_dest_position) + " "
                + text(root, R.id.tv_my_dest_already));
    }

    @Test
    public void typeFiveSeesEveryRowAndInReviewOnlyTheCheckingRow() {
        // Makes guider 1009 type 5 on the server so main() loads that type. In review mode the two
        // leader rows are replaced by the checking row.
        data(record("guiders", "guiderId", "1009"), "addProperty", "guiderType", 5);
        View root = root(main(1009, 5));
        assertEquals(true, shown(root, R.id.ll_leader_line1) && shown(root, R.id.ll_leader_line2) && !shown(root, R.id.ll_checking));
        review();
        root = root(main(1009, 5));
        assertEquals(true, !shown(root, R.id.ll_leader_line1) && !shown(root, R.id.ll_leader_line2) && shown(root, R.id.ll_checking));
    }

    @Test
    public void applyForUpgradeAndAskForCoupons() throws Exception {
        View root = root(main(1001, 1));
        touch(root, R.id.iv_request_coupon_module_leader_new);
        click(dialog("是否向专属顾问申请券").getWindow().getDecorView(), R.id.confirmBtn);
        toast("申请已提交，请耐心等待");
        // Counts type-14 messages to guider 1003 linked to 1001 and expects two after the request.
        JSONArray messages = db().getJSONArray("messages");
        int requests = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            if (m.getInt("guiderId") == 1003 && m.getInt("typeId") == 14 && "1001".equals(m.optString("linkValue"))) requests++;
        }
        assertEquals(2, requests);

        // isApplyUpgrade "0" lets guider 1003 apply. The button text changes once the application
        // is stored, and a second tap is refused as under review.
        data(record("guiders", "guiderId", "1003"), "addProperty", "isApplyUpgrade", "0");
        root = root(main(1003, 3));
        assertEquals("申请升级", text(root, R.id.tv_dest_end_btn));
        touch(root, R.id.sl_dest_complete);
        // Clears earlier toasts so that only the confirmation's toast is checked.
        ShadowToast.reset();
        click(dialog("是否申请升级").getWindow().getDecorView(), R.id.confirmBtn);
        toast("申请已提交，请耐心等待");
        View end = root;
        waitUntil(() -> "已申请".equals(text(end, R.id.tv_dest_end_btn)));
        touch(root, R.id.sl_dest_complete);
        assertEquals("正在审核中，请耐心等待", toast());
    }
}
