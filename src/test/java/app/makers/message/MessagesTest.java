/*
 * Drives the maker message screens: the main screen's message tab with its per-type counts, and
 * the list for one type with paging, refresh and an empty view. It also covers row taps that open
 * coupon, invite and order-detail screens. The static helpers find the list by id, scroll a row
 * into place before tapping it, count the adapter's data, and start a list for a type, returning
 * once its first rows are in.
 */
package app.makers.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.JobTest;
import app.makers.coupon.give.GiveCouponActivity;
import app.makers.coupon.send.SendCouponActivity;
import app.makers.invite.InviteMembersActivity;
import app.makers.message.detail.MakersMessageListActivity;
import app.makers.message.order.MakersOrderDetailActivity;
import app.valrelin.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends JobTest {

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rcv_makers_message);
    }

    /**
     * A RecyclerView only has holders for rows it has laid out, so without the scroll and idle an
     * off-screen position gives a null holder and the click throws.
     */
    static void clickRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Reads the adapter's data list rather than getItemCount, because this adapter's item count
     * can also include extra views such as a load-more row.
     */
    static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    static MakersMessageListActivity openList(int type) {
        MakersMessageListActivity a = start(MakersMessageListActivity.class,
                new Intent().putExtra("type", type));
        waitUntil(() -> list(a).getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void messageTabOpensTheTypeAndReadingClearsItsCount() {
        View root = root(main(1001, 1));
        click(root, R.id.rb_message);
        // The expected text puts a count of 4 after the first type name and 2 after the second.
        waitUntil(() -> texts(root).contains("新用户提醒\n4\n会员订单提醒\n2\n"));

        ((ViewGroup) root.findViewById(R.id.ll_message_types)).getChildAt(0).performClick();
        idle();
        MakersMessageListActivity messages = follow(next());
        RecyclerView rv = list(messages);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 10);
        assertTrue(texts(root(messages)).startsWith("新用户提醒\n新用户会员13900000011"));
        loadMoreFailsThenRetries(rv, 11); // the end of the list asks for the next page

        // Leaving the tab and coming back reloads the counts: once its list has been read, the
        // first type shows no count while the second keeps 2.
        click(root, R.id.rb_home);
        click(root, R.id.rb_message);
        waitUntil(() -> texts(root).contains("新用户提醒\n会员订单提醒\n2\n"));
    }

    @Test
    public void rowActionsOpenTheCouponHubsAndTheDeliveryDetail() {
        login(1001, 1);
        // Rows of type 14 have different actions: row 0 opens the give screen, row 1 opens the
        // invite screen with a non-empty couponId, and row 2 opens the send screen.
        MakersMessageListActivity coupons = openList(14);
        View croot = root(coupons);
        assertTrue(texts(croot).contains("邀券提醒\n体验小周向您申请礼品券，快去赠送吧\n2024-05-20 10:00:00\n立即赠送 >\n"));
        assertTrue(texts(croot).contains("重新赠送 >"));
        RecyclerView rv = list(coupons);
        clickRow(rv, 0);
        assertEquals(GiveCouponActivity.class.getName(), next().getComponent().getClassName());
        clickRow(rv, 1);
        Intent invite = started();
        assertEquals(InviteMembersActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getStringExtra("couponId").length() > 0);
        clickRow(rv, 2);
        assertEquals(SendCouponActivity.class.getName(), next().getComponent().getClassName());

        MakersMessageListActivity orders = openList(17);
        assertTrue(texts(root(orders)).contains("查看发货详情 >"));
        clickRow(list(orders), 1); // a plain order: no detail
        assertNull(next());
        clickRow(list(orders), 0);
        Intent detail = next();
        // Row 0's intent carries order id 9001 as a string; the detail screen is checked only
        // after its goods list has loaded.
        assertEquals("9001", detail.getStringExtra("orderId"));
        MakersOrderDetailActivity d = follow(detail);
        View droot = root(d);
        waitUntil(() -> texts(droot).contains("精选红茶礼盒\nx2\n手工绿茶\nx1\n"));
        String t = texts(droot);
        assertTrue(t, t.contains("发货详情") && t.contains("快递配送") && t.contains("张三") && t.contains("已发货")
                && t.contains("2024-05-17 09:30:00") && t.contains("DD2024051701"));
    }

    @Test
    public void refreshReplacesTheRowsAndAnEmptyTypeShowsTheEmptyView() {
        login(1001, 1);
        MakersMessageListActivity a = openList(3);
        RecyclerView rv = list(a);
        // Scrolling to row 10 pulls in more rows until 11 are held. Back at the top, autoRefresh
        // must start a refresh and the rows fall to 10, so a refresh replaces the data rather than
        // appending to it.
        rv.scrollToPosition(10);
        waitUntil(() -> rows(rv) == 11);
        rv.scrollToPosition(0);
        idle();
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.srl_makers_message)).autoRefresh());
        waitUntil(() -> rows(rv) == 10);

        // Guider 1000 has no type 14 rows, so the list shows the empty view's text.
        login(1000, 1);
        MakersMessageListActivity empty = start(MakersMessageListActivity.class, new Intent().putExtra("type", 14));
        waitUntil(() -> texts(root(empty)).contains("暂无数据"));
    }
}
