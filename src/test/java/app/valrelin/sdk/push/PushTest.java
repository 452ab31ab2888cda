/*
 * Checks how a delivered push is routed. push puts one key and value into the extra object of a
 * JSON payload and passes it to PushHelper.deliver. It returns the next started intent after
 * requiring, when there is one, that it carries FLAG_ACTIVITY_NEW_TASK. The tests follow a message
 * push to its list and walk a table of keys to the screen and extra each must produce. They also
 * record the EventBus events a push posts, and check that a push leads to login when no maker is
 * stored.
 */
package app.valrelin.sdk.push;

import android.app.Activity;
import android.content.Intent;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.login.MakersLoginActivity;
import app.makers.message.detail.MakersMessageListActivity;
import app.valrelin.model.event.GuiderTipsEvent;
import app.valrelin.model.javabean.EventBean;
import app.valrelin.view.H5.U1CityWebViewNewActivity;
import app.valrelin.view.commission.WithdrawDepositLogActivity;
import app.valrelin.view.coupon.VoucherDetailNewActivity;
import app.valrelin.view.homepage.GuideInformationActivity;
import app.valrelin.view.homepage.MainActivity;
import app.valrelin.view.liveShow.LiveShowExpiredHistoryActivity;
import app.valrelin.view.liveShow.LiveShowTaskActivity;
import app.valrelin.view.message.CustomerNotificationsActivity;
import app.valrelin.view.order.OrderDetailActivity;
import app.valrelin.view.order.OrdersActivity;
import app.valrelin.view.order.RefundOrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.push.PushHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PushTest extends JobTest {

    /** A push with this extra arrives and is tapped; returns the screen it asked for, which must start a new task. */
    static Intent push(String key, String value) {
        // JSONException is a checked exception, so it is rethrown as an AssertionError to fail the
        // test without a throws clause.
        try {
            PushHelper.deliver(new JSONObject().put("extra", new JSONObject().put(key, value)).toString());
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        idle();
        Intent i = next();
        // The flag is tested with a mask because other flags may also be set; a null intent
        // passes, so pushes that open nothing can still be checked.
        assertTrue(key, i == null || (i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return i;
    }

    @Test
    public void aMessagePushOpensItsMessageList() {
        main(1001, 1);
        Intent i = push("notiRequireCoupon", "1");
        assertEquals(14, i.getIntExtra("type", -1));
        MakersMessageListActivity list = follow(i);
        waitUntil(() -> texts(root(list)).startsWith("邀券提醒\n体验小周向您申请礼品券"));
    }

    @Test
    public void eachRouteOpensItsScreen() {
        login(1001, 1);
        String h5 = MakersConfig.h5Url;
        Class<?> list = MakersMessageListActivity.class, web = U1CityWebViewNewActivity.class;
        // Each row holds a key, a value, the expected screen and a fourth column. That column is
        // either an Integer type extra, the URL a web page must load, an id read from recordId or
        // detail_orderId, or null. For notiArticle, the value 5,9 opens only article 5.
        Object[][] routes = {
                {"notiMember", "1", list, 3}, {"notiOrder", "1", list, 17}, {"notiMemberUpgrade", "1", list, 4},
                {"notiGuideUpgrade", "1", list, 12}, {"notiAchievement", "1", list, 16},
                {"notiReceiveCoupon", "1", list, 15}, {"notiBackCoupon", "1", list, 18},
                {"noti_withdrawCommission", "1", WithdrawDepositLogActivity.class, null},
                {"notiArticle", h5 + "/articleDetail?articleId=5,9", web, h5 + "/articleDetail?articleId=5"},
                {"noti_msgArticleDetail", h5 + "/dynamicDetail?dynamicId=2", web, h5 + "/dynamicDetail?dynamicId=2"},
                {"noti_msgItemDetail", h5 + "/businessItemDetail?id=3", web, h5 + "/businessItemDetail?id=3"},
                {"noti_sendCoupon", "{\"CouponInfo\":[{\"CouponId\":\"77\",\"CouponType\":2}]}", VoucherDetailNewActivity.class, "77"},
                {"noti_CustomerOrder", "T1", OrderDetailActivity.class, "T1"}, {"noti_sendGoods", "T3", OrderDetailActivity.class, "T3"},
                {"noti_refundMoney", "M1", RefundOrderDetailActivity.class, null}, {"noti_type", "sendOrder", OrdersActivity.class, null},
                {"noti_type", "guiderTips", CustomerNotificationsActivity.class, null},
                {"noti_guiderOffilineMsg", "hi", CustomerNotificationsActivity.class, null},
                {"noti_allGuider", "1", MainActivity.class, null}, {"noti_msgArticleList", "1", GuideInformationActivity.class, null},
                {"noti_liveTask", "1", LiveShowTaskActivity.class, null},
                {"noti_cancleLiveTask", "1", LiveShowExpiredHistoryActivity.class, null},
        };
        for (Object[] r : routes) {
            Intent i = push((String) r[0], (String) r[1]);
            assertEquals((String) r[0], ((Class<?>) r[2]).getName(), i.getComponent().getClassName());
            // getIntExtra's -1 default makes a missing type extra fail.
            if (r[3] instanceof Integer) assertEquals(r[3], i.getIntExtra("type", -1));
            if (r[2] == web) {
                assertEquals(r[3], webPageUrl(i));
            } else if (r[3] instanceof String) {
                // recordId is read when present, otherwise detail_orderId, so the coupon row
                // checks 77 and the order rows check T1 and T3.
                assertEquals(r[3], i.hasExtra("recordId") ? i.getStringExtra("recordId") : i.getStringExtra("detail_orderId"));
            }
            if (r[2] == WithdrawDepositLogActivity.class) continue; // the commission job's screen
            Activity a = follow(i);
            // The screen must not finish at once on the extras it was given; the key in the
            // message names the failing row.
            assertTrue(r[0] + " did not open", !a.isFinishing());
        }
    }

    /**
     * Collects events from the default EventBus in arrival order: each EventBean itself, and the
     * showTips value of each GuiderTipsEvent.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(EventBean e) {
            got.add(e);
        }

        @Subscribe
        public void on(GuiderTipsEvent e) {
            got.add(e.showTips);
        }
    }

    @Test
    public void pushArrivalEventsBadCouponAndLoggedOut() {
        login(1001, 1);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            push("noti_liveTask", "1");
            // The live-task push posts an EventBean and then tips with showTips true. The
            // malformed coupon payload opens nothing but still adds one event, making 3.
            assertEquals(2, events.got.size());
            assertTrue(events.got.get(0) instanceof EventBean);
            assertEquals(true, events.got.get(1));
            assertNull(push("noti_sendCoupon", "{CouponInfo:"));
            assertEquals(3, events.got.size());
        } finally {
            // Unregistering in finally keeps the subscriber off the shared bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(events);
        }
        // With the maker bean cleared, a list push opens login instead of its list.
        MakersConfig.clearMakersBean();
        assertEquals(MakersLoginActivity.class.getName(), push("notiMember", "1").getComponent().getClassName());
    }
}
