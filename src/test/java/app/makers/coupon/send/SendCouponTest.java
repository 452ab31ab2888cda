/*
 * Drives the send-coupon screens as a user would, against the test server. The tests cover sending
 * gift and pickup coupons to customers, exchanging pickup coupons and the exchange history, the
 * sent and returned tabs with their filter, and the second page of every list, including a page
 * that failed and is retried. The static helpers find rows, read the server's counts, confirm the
 * count dialog and add data. GiveCouponTest reuses these helpers. Each test starts from the reset
 * server data, and most begin on the hub opened through AppNavigator.
 */
package app.makers.coupon.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.JobTest;
import app.valrelin.R;
import app.valrelin.center.AppNavigator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that whole lists are laid out. */
@Config(qualifiers = "h3000dp")
public class SendCouponTest extends JobTest {

    /** The row of the list listId under root that shows text. */
    public static View row(View root, int listId, String text) {
        // Only rows the RecyclerView has laid out are its children, so a row scrolled out of view
        // is not found.
        RecyclerView rv = root.findViewById(listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        // The failure message lists the texts the list does show.
        throw new AssertionError("no row " + text + " in\n" + texts(rv));
    }

    /** How many of couponId the guider holds, as the server keeps it. */
    public static int held(String guider, String couponId) {
        // db() is a copy taken now, so a count read here does not change if the server changes
        // later.
        JSONArray held = db().optJSONArray("guiderCoupons");
        for (int i = 0; i < held.length(); i++) {
            JSONObject h = held.optJSONObject(i);
            // A guider with no record for the coupon counts as 0, the same as a record whose count
            // is 0.
            if (h.optString("guideId").equals(guider) && h.optString("couponId").equals(couponId)) return h.optInt("couponNum");
        }
        return 0;
    }

    /** Types count into the latest dialog's count field and confirms; returns the toast. */
    public static String confirmCount(String count) {
        ((TextView) dialog().findViewById(R.id.et_coupon_count)).setText(count);
        // dialogClick() idles after the click, so the answer's toast has arrived before it is
        // read.
        dialogClick(R.id.confirmBtn);
        return toast();
    }

    /** An activity to start the navigator's intents from, after login(1001, 1). */
    public static Activity from() {
        // A bare Activity is enough to launch the navigator's intents; next() then picks up what
        // it asked to start.
        login(1001, 1);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A guider holding more kinds than a page (10): 1001 gets 11 more, "券5" ... "券15". */
    public static void moreKinds() {
        // The coupons get ids 905 to 915 and texts 券5 to 券15, one of each held by 1001.
        for (int i = 5; i <= 15; i++) {
            add("coupons", "{couponId: " + (900 + i) + ", couponType: '7', content1: '券" + i + "', useBeginDate: '2025-01-01 00:00:00', useEndDate: '2029-12-31 23:59:59'}");
            add("guiderCoupons", "{guideId: '1001', couponId: '" + (900 + i) + "', couponNum: 1}");
        }
    }

    /** Scrolls list to its end until no more rows come; returns its texts. */
    public static String scrolledToEnd(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // There are five fixed rounds, each of which may bring one more page. The loop does not
        // check whether a round added rows.
        for (int i = 0; i < 5; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
        }
        return texts(list);
    }

    /** Opens the hub's filter pop-up (the toolbar's right button) and gives its content. */
    static View filter(SendCouponActivity a) throws ReflectiveOperationException {
        // The pop-up exists only once the toolbar button has been clicked, so the private field is
        // read after the click.
        click(root(a), R.id.toolbar_right_layout);
        java.lang.reflect.Field f = SendCouponActivity.class.getDeclaredField("mPopupWindow");
        f.setAccessible(true);
        return ((android.widget.PopupWindow) f.get(a)).getContentView();
    }

        /**
         * Logs in as 1001 through from() and follows the hub intent the navigator asks for.
         */
        private SendCouponActivity openHub() {
        AppNavigator.openSendCoupon(from());
        return follow(next());
    }

    @Test
    public void sendGiftCouponToCustomers() {
        // Starts from the Mine tab of the main screen, so the whole path from app start is
        // covered.
        click(app.makers.mine.MineTest.mineTab(1001, 1), R.id.ll_gift_coupon); // from the app's start: the Mine tab
        View hub = root(follow(next()));
        String waiting = texts(hub.findViewById(R.id.rcv_wait_send_coupon));
        assertTrue(waiting, waiting.contains("满199减50元\n新客专享礼品券\n有效期：2025.01.01-2029.12.31"));
        row(hub, R.id.rcv_wait_send_coupon, "满199减50元").findViewById(R.id.makers_send_coupon).performClick();
        View select = root(follow(next()));
        click(select, R.id.tv_send_maker_coupon);
        assertEquals("请先选择发放对象", toast());
        // Three customers are picked, one click each.
        for (String name : new String[]{"冯二", "陈三", "褚四"}) click(row(select, R.id.select_makers_rv, name));
        click(select, R.id.tv_send_maker_coupon);
        dialogClick(R.id.confirmBtn);
        assertEquals("发放成功", toast());
        // The three sends use up 1001's whole stock of coupon 302.
        assertEquals(0, held("1001", "302"));

        // Back on the hub: the emptied coupon is gone, and every pick-up row keeps its exchange button.
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) hub.findViewById(R.id.srl_wait_send_coupon)).autoRefresh();
        idle();
        RecyclerView rv = hub.findViewById(R.id.rcv_wait_send_coupon);
        assertTrue(texts(rv), !texts(rv).contains("满199减50元") && texts(rv).contains("山茶油"));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i), exchange = r.findViewById(R.id.makers_exchange_coupon);
            // A row has its exchange button visible only when it shows a pickup-coupon label; rows
            // without such a button are skipped.
            if (exchange != null) assertEquals(texts(r).contains("提货券") ? View.VISIBLE : View.GONE, exchange.getVisibility());
        }
        click(hub, R.id.ll_un_enable_send);
        assertTrue(texts(row(hub, R.id.rcv_sended_coupon, "褚四")).contains("发放数量：1"));
    }

    @Test
    public void sendPickupCouponWithCount() {
        View hub = root(openHub());
        click(row(hub, R.id.rcv_wait_send_coupon, "有机大米").findViewById(R.id.makers_send_coupon));
        View select = root(follow(next()));
        // The allowed maximum for oneself shows on the picker, and the maker's own row is marked
        // as self.
        assertEquals("最多给自己发放：2 张", text(select, R.id.tv_self_max));
        assertEquals(View.VISIBLE, row(select, R.id.select_makers_rv, "创客小李").findViewById(R.id.tv_maker_self).getVisibility());
        click(row(select, R.id.select_makers_rv, "郑一"));
        click(select, R.id.tv_give_maker_coupon);
        assertEquals("请输入发放数量", confirmCount(""));
        // Each refused count leaves a different toast: empty, 0, 21 (above what may be sent),
        // 30000000000 (also beyond the int range) and 11 (above the per-customer limit of 10).
        assertEquals("不可以发放0张", confirmCount("0"));
        assertEquals("可发放提货券数量不足", confirmCount("21"));
        assertEquals("可发放提货券数量不足", confirmCount("30000000000"));
        assertEquals("每位客户最多发放10张", confirmCount("11"));
        // Taps the send button again, so the valid count goes into a dialog opened anew.
        click(select, R.id.tv_give_maker_coupon);
        assertEquals("发放成功", confirmCount("3"));
        // 3 sent leaves 17 of coupon 401, so 20 were held before.
        assertEquals(17, held("1001", "401"));

        // Where the allowed maximum is 1 the field is locked and the dialog sends that 1; one customer at a time.
        click(row(hub, R.id.rcv_wait_send_coupon, "山茶油").findViewById(R.id.makers_send_coupon));
        select = root(follow(next()));
        click(row(select, R.id.select_makers_rv, "郑一"));
        click(row(select, R.id.select_makers_rv, "冯二"));
        // Two taps were made, but the last send record names customer 2103, the one the later tap
        // picked, so only one customer is picked at a time.
        click(select, R.id.tv_give_maker_coupon);
        // With a maximum of 1 the count field is disabled and confirm sends that 1.
        assertEquals(false, dialog().findViewById(R.id.et_coupon_count).isEnabled());
        dialogClick(R.id.confirmBtn);
        assertEquals("发放成功", toast());
        assertEquals(0, held("1001", "402"));
        JSONArray sends = db().optJSONArray("couponSends");
        assertEquals("2103", sends.optJSONObject(sends.length() - 1).optString("customerId"));
    }

    @Test
    public void exchangePickupCouponsAndSeeTheHistory() {
        View hub = root(openHub());
        click(row(hub, R.id.rcv_wait_send_coupon, "有机大米").findViewById(R.id.makers_exchange_coupon));
        View exchange = root(follow(next()));
        // 21 matches the 20 of coupon 401 and the 1 of coupon 402 counted together.
        assertEquals("21", text(exchange, R.id.tv_enable_exchange_num));
        click(exchange, R.id.iv_sub_num);
        assertEquals("不能再减少了哦", toast());
        for (int i = 0; i < 5; i++) click(exchange, R.id.iv_add_num);
        // The latest toast shows that the adding stopped at the cap of 20.
        assertEquals("最高可兑换20张，不能再增加了哦", toast());
        // 160 for the 20 coupons being exchanged.
        assertEquals("160", text(exchange, R.id.tv_exchange_money));
        click(exchange, R.id.tv_exchange);
        dialogClick(R.id.confirmBtn);
        assertEquals("兑换成功", toast());
        // After 20 of the 21 are exchanged, one coupon is left across the two kinds.
        assertEquals(1, held("1001", "401") + held("1001", "402"));

        click(row(hub, R.id.rcv_wait_send_coupon, "山茶油").findViewById(R.id.makers_exchange_coupon));
        exchange = root(follow(next()));
        assertEquals("1", text(exchange, R.id.tv_enable_exchange_num));
        click(exchange, R.id.toolbar_right_layout);
        String history = texts(root(follow(next())));
        // The new exchange of 160.00 is listed above the older one of 40.00.
        assertTrue(history, history.indexOf("兑换所得金额：￥160.00") < history.indexOf("兑换所得金额：￥40.00"));
        assertTrue(history, history.contains("兑换提货券张数：20张"));
    }

    @Test
    public void sentAndReturnedTabsWithTheFilter() throws Exception {
        SendCouponActivity a = openHub();
        View hub = root(a);
        click(hub, R.id.ll_un_enable_send);
        // 11 records: the second page (张三's, the oldest) comes by load more.
        RecyclerView list = hub.findViewById(R.id.rcv_sended_coupon);
        // Each poll scrolls to the end again and lets 100 ms pass, because the next page is only
        // asked for once the end is reached. The 12 items are 11 rows plus the load-more footer.
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 12;
        });
        // Back to the top, so that the newest rows are laid out before they are read.
        list.scrollToPosition(0);
        idle();
        String sent = texts(hub.findViewById(R.id.rcv_sended_coupon));
        assertTrue(sent, sent.contains("已使用") && sent.contains("已领取") && sent.contains("发放数量：5"));
        View popup = filter(a);
        // Filtering on the pickup type hides the gift coupons.
        click(popup, R.id.tv_type_goods);
        click(popup, R.id.tv_confirm);
        sent = texts(hub.findViewById(R.id.rcv_sended_coupon));
        assertTrue(sent, !sent.contains("礼品券") && sent.contains("提货券") && sent.contains("郑一"));
        // The pop-up is shown again and reset, so that only the used-status filter applies.
        click(hub, R.id.toolbar_right_layout);
        click(popup, R.id.tv_reset);
        click(popup, R.id.tv_status_used);
        click(popup, R.id.tv_confirm);
        sent = texts(hub.findViewById(R.id.rcv_sended_coupon));
        assertTrue(sent, sent.contains("礼品券") && sent.contains("已使用") && !sent.contains("已领取"));

        // The returned tab shows each customer with their mobile number and the date of the
        // return.
        click(hub, R.id.ll_back_send);
        String back = texts(hub.findViewById(R.id.rcv_back_coupon));
        assertTrue(back, back.contains("冯二\n13900000102\n2025-02-16") && back.contains("陈三"));
    }

    @Test
    public void theFilterReachesTheSentTabAfterARecreation() throws Exception {
        login(1001, 1);
        // The hub is built directly and then recreated. The filter must then reach the sent tab of
        // the recreated hub.
        ActivityController<SendCouponActivity> hubs = Robolectric.buildActivity(SendCouponActivity.class, new Intent()).setup();
        idle();
        SendCouponActivity a = hubs.recreate().get();
        idle();
        View hub = root(a);
        click(hub, R.id.ll_un_enable_send);
        View popup = filter(a);
        click(popup, R.id.tv_type_goods);
        click(popup, R.id.tv_confirm);
        String sent = texts(hub.findViewById(R.id.rcv_sended_coupon));
        assertTrue(sent, !sent.contains("礼品券") && sent.contains("提货券"));
    }

    @Test
    public void giftCouponSelectSearchesAndSendsWithoutDialog() {
        login(1001, 1);
        // The gift picker needs only the coupon id in its intent.
        View select = root(start(GiftCouponSelectActivity.class, new android.content.Intent().putExtra("couponId", "301")));
        TextView keyWord = select.findViewById(R.id.et_key_word);
        keyWord.setText("卫");
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The keyword search leaves out a customer whose name does not match.
        assertEquals(-1, texts(select.findViewById(R.id.select_makers_rv)).indexOf("蒋六"));
        click(row(select, R.id.select_makers_rv, "卫五"));
        click(select, R.id.tv_send_maker_coupon);
        assertEquals("发放成功", toast());
        // One customer picked, so 1001's 12 of coupon 301 drop to 11, with no count dialog in
        // between.
        assertEquals(11, held("1001", "301"));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void waitingTabLoadsTheSecondPage() {
        moreKinds();
        View hub = root(openHub());
        // The 15 rows are all of 1001's kinds once the second page is in, the eleven added ones
        // included.
        loadMoreFailsThenRetries(hub.findViewById(R.id.rcv_wait_send_coupon), 15);
        String waiting = scrolledToEnd(hub, R.id.rcv_wait_send_coupon);
        assertTrue(waiting, waiting.contains("券15"));
    }

    /** The sent and returned tabs', the pickers' and the history's second page, asked for while the server is out of reach, comes with a tap on the footer. */
    @Test
    @Config(qualifiers = "h640dp")
    public void aFailedSecondPageIsAskedAgain() {
        // Nine sends, each with status 3 and a return time, and ten exchanges. Together with the
        // three customers added next, each list holds 11 rows, one past a page of 10.
        for (int i = 1; i <= 9; i++) {
            add("couponSends", "{guideId: '1001', couponId: '301', customerId: '2105', sendCount: 1, sendTime: '2025-01-0" + i + " 10:00:00', couponDetailStatus: '3', returnTime: '2025-01-1" + i + " 10:00:00'}");
            add("couponExchanges", "{guideId: '1001', exchangeAmount: '40.00', exchangeTime: '2025-02-0" + i + " 20:10:00', exchangeCouponNum: 5}");
        }
        add("couponExchanges", "{guideId: '1001', exchangeAmount: '40.00', exchangeTime: '2025-02-10 20:10:00', exchangeCouponNum: 5}");
        for (int i = 1; i <= 3; i++) add("customers", "{customerId: '230" + i + "', guiderId: 1001, customerName: '客户" + i + "', mobile: '1390000030" + i + "', logoUrl: ''}");
        View hub = root(openHub());
        click(hub, R.id.ll_un_enable_send);
        loadMoreFailsThenRetries(hub.findViewById(R.id.rcv_sended_coupon), 11);
        click(hub, R.id.ll_back_send);
        loadMoreFailsThenRetries(hub.findViewById(R.id.rcv_back_coupon), 11);
        // The pickers and the history are started directly, each with only the extras its own
        // screen reads.
        loadMoreFailsThenRetries(root(start(SendCouponSelectActivity.class, new Intent().putExtra("couponId", "301"))).findViewById(R.id.select_makers_rv), 11);
        loadMoreFailsThenRetries(root(start(GiftCouponSelectActivity.class, new Intent().putExtra("couponId", "301"))).findViewById(R.id.select_makers_rv), 11);
        loadMoreFailsThenRetries(root(start(ExchangeCouponDetailsActivity.class, new Intent())).findViewById(R.id.rcv_exchange_coupon_detail), 11);
    }
}
