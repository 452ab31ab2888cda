/*
 * Exercises the maker Mine tab and the screens it opens: profile figures and entries, logout and
 * the login screen's message dialog, and profile editing with avatar, birthday and address
 * pickers. It also covers exchanging the consumption balance for coupons with its paged history,
 * which sections each guider type shows, and checks on the nick. mineTab starts the main screen
 * for a guider, keeps it in the static main field and returns the Mine fragment's view. open,
 * clickText and find tap into screens and locate views by their exact text.
 */
package app.makers.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.coupon.send.SendCouponActivity;
import app.makers.login.MakersLoginActivity;
import app.makers.main.LauncherActivity;
import app.valrelin.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.u1city.androidframe.Component.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import moncity.umengcenter.push.PushAliasHelper;

import static app.makers.main.MainScreenTest.review;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MineTest extends JobTest {

    /**
     * Replaced by every mineTab call; tests read it to check that logout finishes the main screen
     * and to hand it the editor's result.
     */
    static AppCompatActivity main;

    /** Launcher → main (stored guider) → the Mine tab; returns the tab's view. */
    public static View mineTab(int guiderId, int type) {
        main = main(guiderId, type);
        click(root(main), R.id.rb_mine);
        // The fragment is found by its type among those attached after the tab click; if none is
        // found, the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MakersMineFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void mineTabShowsProfileAndOpensItsEntries() {
        View tab = mineTab(1001, 1);
        String t = texts(tab);
        // t is passed as the assertion message, so a missing value shows the tab's whole text.
        for (String s : new String[]{"创客小李", "1280.50", "5000.00", "168.00", "21", "15", "v1.1.07061"}) assertTrue(t, t.contains(s));
        assertEquals(View.GONE, tab.findViewById(R.id.sl_my_team).getVisibility());
        click(tab, R.id.ll_makers_about_us);
        String url = webPageUrl(next());
        assertTrue(url, url.contains("/h5/aboutUs") && url.contains("guideId=1001"));
        click(tab, R.id.ll_my_money);
        assertEquals(MyAccountActivity.class.getName(), next().getComponent().getClassName());
        for (int coupons : new int[]{R.id.ll_fetch_coupon, R.id.ll_gift_coupon}) {
            click(tab, coupons);
            assertEquals(SendCouponActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void logoutClearsTheGuiderAndOpensLoginWithItsMessage() {
        View tab = mineTab(1001, 1);
        // The push alias follows the logged-in guider, and logout sets it back to null.
        assertEquals("Guider1001", PushAliasHelper.alias);
        click(tab, R.id.tv_exit_app);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent login = next();
        assertEquals(MakersLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(MakersConfig.hasGuider());
        assertEquals(null, PushAliasHelper.alias);
        assertTrue(main.isFinishing());
        // With no guider stored, the launcher now goes straight to login.
        start(LauncherActivity.class, null);
        assertEquals(MakersLoginActivity.class.getName(), next().getComponent().getClassName());
        // A message sent with the broadcast shows in the login screen's dialog.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        MakersConfig.logoutWithMessage(tab.getContext().getApplicationContext(), "账号已在其他设备登录");
        idle();
        follow(next());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("账号已在其他设备登录"));
    }

    @Test
    public void editProfileWithAvatarBirthdayAndAddress() throws Exception {
        View tab = mineTab(1001, 1);
        click(tab, R.id.tv_edit_makers_info);
        Intent open = next();
        Activity edit = follow(open);
        idle();
        View root = root(edit);
        assertTrue(texts(root).contains("1990-05-20"));
        // Avatar: the gallery, answered by the system's picker.
        click(root, R.id.iv_makers_head);
        clickText(dialog(), "从相册选择");
        // Robolectric records the picker that was started for a result; receiveResult later
        // answers that same intent with the photo's URI.
        Intent pick = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 40 PNG is registered as the content behind the picked URI, so the editor reads
        // real image bytes when the result arrives.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Shadows.shadowOf(edit.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        Shadows.shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        toast("头像上传成功！");
        // Birthday from the wheel dialog, address from the city picker.
        click(root, R.id.choose_birth_tv);
        WheelView year = find(dialog().getWindow().getDecorView(), WheelView.class);
        // Moving the first wheel one step forward and confirming turns 1990-05-20 into 1991-05-20.
        year.setCurrentItem(year.getCurrentItem() + 1);
        clickText(dialog(), "确定");
        assertEquals("1991-05-20", text(root, R.id.choose_birth_tv));
        click(root, R.id.choose_address_tv);
        // Each level opens its own list dialog. The item equal to the place name is clicked, and
        // idle lets the next level's dialog appear before dialog() is read again.
        for (String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            AlertDialog d = (AlertDialog) dialog();
            ListView list = d.getListView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (place.equals(list.getAdapter().getItem(i))) list.performItemClick(list, i, i);
            }
            idle();
        }
        assertEquals("浙江省 杭州市 西湖区", text(root, R.id.choose_address_tv));
        type(root, R.id.et_nick, "小李新昵称");
        click(root, R.id.tv_save);
        assertTrue(edit.isFinishing());
        // The Mine tab shows the change when the editor answers.
        Shadows.shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        idle();
        assertTrue(texts(tab).contains("小李新昵称"));
        // The server's next answer holds the address and the uploaded avatar.
        String again = texts(open(tab, R.id.tv_edit_makers_info));
        assertTrue(again, again.contains("浙江省 杭州市 西湖区") && again.contains("1991-05-20"));
        // The stored logo URL must point at the PORT's files path for guider 1001, which shows the
        // avatar upload reached it.
        assertTrue(MakersConfig.makersBean.getGuiderLogo().contains(":" + PORT + "/files/half_1001_"));
    }

    @Test
    public void consumptionAccountExchangesBalanceForCouponsAndListsIt() {
        View tab = mineTab(1001, 1);
        View consume = open(tab, R.id.ll_my_consume);
        assertTrue(texts(consume).contains("￥5000.00"));
        View ex = open(consume, R.id.tv_exchange);
        assertEquals("3984", text(ex, R.id.tv_enable_exchange_num));
        // The count starts at its lowest, so subtracting only shows a toast. The third add reaches
        // the 3984 ceiling and toasts, leaving 10 coupons.
        click(ex, R.id.iv_sub_num);
        assertEquals("不能再减少了哦", toast());
        click(ex, R.id.iv_add_num);
        click(ex, R.id.iv_add_num);
        click(ex, R.id.iv_add_num);
        assertEquals("最高可兑换￥3984，不能再增加了哦", toast());
        assertEquals("10", text(ex, R.id.tv_exchange_coupon));
        click(ex, R.id.tv_exchange);
        // Confirming exchanges 3984, so the balance falls from 5000.00 to 1016.00.
        dialogClick(R.id.confirmBtn);
        assertEquals("兑换成功", toast());
        // The account shows the lower balance; the history lists the exchange first.
        consume = open(tab, R.id.ll_my_consume);
        assertTrue(texts(consume).contains("￥1016.00"));
        View details = open(consume, R.id.tv_exchange_details);
        RecyclerView list = details.findViewById(R.id.rcv_exchange_coupon_detail);
        assertEquals(3, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertTrue(texts(list), texts(list).startsWith("兑换金额：￥3984\n兑换所得提货券张数：10张"));
        // With 11 records the end of the list asks for the second page.
        for (int i = 1; i <= 8; i++) add("balanceExchanges", "{\"guiderId\": \"1001\", \"exchangeAmount\": \"398\", \"exchangeCouponNum\": \"1\", \"exchangeTime\": \"2024-01-0" + i + " 14:00:00\"}");
        list = open(consume, R.id.tv_exchange_details).findViewById(R.id.rcv_exchange_coupon_detail);
        loadMoreFailsThenRetries(list, 11);
    }

    @Test
    public void mineTabFollowsTheGuiderType() {
        // Type 0 hides the money entry and type 3 shows both team rows. Type 2 shows the info row
        // until review() is called, after which it is hidden.
        View tab = mineTab(1000, 0);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_my_money).getVisibility());
        tab = mineTab(1003, 3);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.sl_my_team).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.sl_my_team_amount).getVisibility());
        assertEquals(View.VISIBLE, mineTab(1002, 2).findViewById(R.id.sl_my_info).getVisibility());
        review();
        assertEquals(View.GONE, mineTab(1002, 2).findViewById(R.id.sl_my_info).getVisibility());
    }

    @Test
    public void editorRejectsAnEmptyOrNumericNick() {
        login(1001, 1);
        View root = root(start(MakersInfoEditActivity.class, new Intent()));
        // A single space counts as an empty nick, and an all-digit nick gets a toast of its own.
        type(root, R.id.et_nick, " ");
        click(root, R.id.tv_save);
        assertEquals("请输入昵称", toast());
        type(root, R.id.et_nick, "12345");
        click(root, R.id.tv_save);
        assertEquals("昵称不能输入纯数字，请重新输入!", toast());
    }

    /** Taps a view that opens a screen and returns the new screen's view, once its answers came. */
    public static View open(View root, int id) {
        click(root, id);
        View v = root(follow(next()));
        idle();
        return v;
    }

    static void clickText(Dialog d, String text) {
        clickText(d.getWindow().getDecorView(), text);
    }

    public static void clickText(View root, String text) {
        View v = find(root, text);
        // The failure message lists every text under root, to show what was on screen instead.
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        click(v);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * text; a partial match does not count, and null means no view matched.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
