/*
 * Drives the give-coupon screens as a user would, against the test server. One test transfers
 * coupons from guider 1001 to another maker, checking the input rules, the server's counts and the
 * given-records tab. The others page the waiting, given and maker lists. Row lookup, counts and
 * dialogs come from SendCouponTest's helpers. JobTest resets the server before each test, so each
 * one starts from the same data.
 */
package app.makers.coupon.give;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.JobTest;
import app.valrelin.R;
import app.valrelin.center.AppNavigator;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import stubserver.State;

import static app.makers.coupon.send.SendCouponTest.confirmCount;
import static app.makers.coupon.send.SendCouponTest.from;
import static app.makers.coupon.send.SendCouponTest.held;
import static app.makers.coupon.send.SendCouponTest.moreKinds;
import static app.makers.coupon.send.SendCouponTest.row;
import static app.makers.coupon.send.SendCouponTest.scrolledToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A tall screen lays out every row, so row() finds any of them without scrolling; the paging tests
 * override it with a short one.
 */
@Config(qualifiers = "h3000dp")
public class GiveCouponTest extends JobTest {

    @Test
    public void transferCouponToMaker() throws Exception {
        // Must come before the picker opens, so that the maker list already carries the avatar
        // URL.
        avatar("1002", 123);
        AppNavigator.openGiveCoupon(from());
        View hub = root(follow(next()));
        String waiting = texts(hub.findViewById(R.id.rcv_wait_send_coupon));
        assertTrue(waiting, waiting.contains("剩余12张\n满99减20元\n全场通用礼品券\n有效期：2025.01.01-2029.12.31"));
        click(row(hub, R.id.rcv_wait_send_coupon, "满99减20元"));
        View select = root(follow(next()));
        TextView keyWord = select.findViewById(R.id.et_key_word);
        keyWord.setText("主管");
        // The search action runs the keyword query; idle() then waits until its answer is shown.
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        String makers = texts(select.findViewById(R.id.select_makers_rv));
        assertTrue(makers, makers.contains("主管小陈") && !makers.contains("经理老王"));
        ImageView avatar = row(select, R.id.select_makers_rv, "主管小陈").findViewById(R.id.iv_maker_header);
        // A width of 123 can only come from the served PNG, so this waits until the real picture
        // has replaced the placeholder.
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 123); // the maker's picture, not the placeholder
        click(select, R.id.tv_give_maker_coupon);
        // Confirming before any maker is picked only shows a toast.
        assertEquals("请先选择转赠对象", toast());
        click(row(select, R.id.select_makers_rv, "主管小陈"));
        click(select, R.id.tv_give_maker_coupon);
        assertEquals("请输入转赠数量", confirmCount(""));
        // 13 is one more than the 12 held, so it is refused. Then 4 goes through: 1001 drops from
        // 12 to 8, and 1002 ends at 9, so it held 5 before.
        assertEquals("超出转赠数量", confirmCount("13"));
        assertEquals("转赠成功", confirmCount("4"));
        assertEquals(8, held("1001", "301"));
        assertEquals(9, held("1002", "301"));

        // The given tab lists the transfer just made, with its count of 4.
        click(hub, R.id.ll_un_enable_send);
        String given = texts(row(hub, R.id.rcv_sended_coupon, "主管小陈"));
        assertTrue(given, given.contains("满99减20元") && given.contains("13800000002") && given.contains("转赠数量：4"));
    }

    /** Gives the guider a picture width pixels wide, served by the stand-in server. */
    @SuppressWarnings("unchecked")
    static void avatar(String guider, int width) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The server's file map is private, so it is reached by reflection; the PNG is stored as
        // avatar<guider>.png.
        Field files = State.class.getDeclaredField("files");
        files.setAccessible(true);
        ((Map<String, byte[]>) files.get(server.state())).put("avatar" + guider + ".png", png.toByteArray());
        // The guider's record then points guiderLogo at that file, through the server's own gson
        // objects.
        data(record("guiders", "guiderId", guider), "addProperty", "guiderLogo", "http://127.0.0.1:" + PORT + "/files/avatar" + guider + ".png");
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void waitingTabLoadsTheSecondPage() {
        // With a short screen the eleven extra kinds do not fit on one page, so scrolling must
        // load the second page before the last kind shows.
        moreKinds();
        AppNavigator.openGiveCoupon(from());
        String waiting = scrolledToEnd(root(follow(next())), R.id.rcv_wait_send_coupon);
        assertTrue(waiting, waiting.contains("券15"));
    }

    /** The second page of the given records and of the makers, asked for while the server is out of reach, comes with a tap. */
    @Test
    @Config(qualifiers = "h640dp")
    public void aFailedSecondPageIsAskedAgain() {
        // The added transfers and makers bring both lists to 11 rows: a page of 10 plus one row on
        // the second page.
        for (int i = 1; i <= 9; i++) add("couponTransfers", "{guideIdFrom: '1001', guideIdTo: '1002', couponId: '301', transferNum: 1, transferTime: '2025-02-0" + i + " 09:00:00'}");
        for (int i = 1; i <= 4; i++) add("guiders", "{guiderId: " + (1100 + i) + ", guiderNick: '创客" + i + "', mobile: '1380000010" + i + "', positionName: '创客'}");
        AppNavigator.openGiveCoupon(from());
        View hub = root(follow(next()));
        click(hub, R.id.ll_un_enable_send);
        loadMoreFailsThenRetries(hub.findViewById(R.id.rcv_sended_coupon), 11);
        // The picker is started directly with the extras its intent carries: coupon 301 and a
        // count of 12.
        loadMoreFailsThenRetries(root(start(GiveCouponSelectActivity.class, new Intent().putExtra("couponId", "301").putExtra("couponNum", 12))).findViewById(R.id.select_makers_rv), 11);
    }
}
