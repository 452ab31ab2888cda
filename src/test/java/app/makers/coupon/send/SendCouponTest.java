package app.makers.coupon.send;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.JobTest;
import app.valrelin.R;
import app.valrelin.center.AppNavigator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that whole lists are laid out. */
@Config(qualifiers = "h3000dp")
public class SendCouponTest extends JobTest {

    /** The row of the list listId under root that shows text. */
    public static View row(View root, int listId, String text) {
        RecyclerView rv = root.findViewById(listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in\n" + texts(rv));
    }

    /** Clicks v a second after the last click (screens drop clicks that come too fast). */
    public static void press(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    public static void press(View root, int id) {
        press(root.findViewById(id));
    }

    /** Clicks the latest dialog's view id. */
    public static void dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** How many of couponId the guider holds, as the server keeps it. */
    public static int held(String guider, String couponId) {
        Object db;
        try {
            db = server.state().getClass().getField("db").get(server.state());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (JsonElement e : new JsonParser().parse(db.toString()).getAsJsonObject().getAsJsonArray("guiderCoupons")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("guideId").getAsString().equals(guider) && h.get("couponId").getAsString().equals(couponId)) {
                return h.get("couponNum").getAsInt();
            }
        }
        return 0;
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** An activity to start the navigator's intents from, after login(1001, 1). */
    public static Activity from() {
        login(1001, 1);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View openHub() {
        AppNavigator.openSendCoupon(from());
        return root(follow(next()));
    }

    @Test
    public void sendGiftCouponToCustomers() {
        View hub = openHub();
        String waiting = texts(hub.findViewById(R.id.rcv_wait_send_coupon));
        assertTrue(waiting, waiting.contains("满199减50元\n新客专享礼品券\n有效期：2025.01.01-2029.12.31"));
        row(hub, R.id.rcv_wait_send_coupon, "满199减50元").findViewById(R.id.makers_send_coupon).performClick();
        View select = root(follow(next()));
        press(select, R.id.tv_send_maker_coupon);
        assertEquals("请先选择发放对象", toast());
        for (String name : new String[]{"冯二", "陈三", "褚四"}) press(row(select, R.id.select_makers_rv, name));
        press(select, R.id.tv_send_maker_coupon);
        dialogClick(R.id.confirmBtn);
        assertEquals("发放成功", toast());
        assertEquals(0, held("1001", "302"));

        // Back on the hub: the emptied coupon is gone, and every pick-up row keeps its exchange button.
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) hub.findViewById(R.id.srl_wait_send_coupon)).autoRefresh();
        idle();
        RecyclerView rv = hub.findViewById(R.id.rcv_wait_send_coupon);
        assertEquals(-1, texts(rv).indexOf("满199减50元"));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i), exchange = r.findViewById(R.id.makers_exchange_coupon);
            if (exchange != null) assertEquals(texts(r).contains("提货券") ? View.VISIBLE : View.GONE, exchange.getVisibility());
        }
        press(hub, R.id.ll_un_enable_send);
        assertTrue(texts(row(hub, R.id.rcv_sended_coupon, "褚四")).contains("发放数量：1"));
    }
}
