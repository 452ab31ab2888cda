/*
 * Robolectric tests of the commission flow: the my-account screen reached from the mine tab, the
 * withdraw screen and its amount checks, the method chooser for WeChat or a bank card, bank card
 * binding, the withdrawal log with paging and pull-to-refresh, and the bank phone list that places
 * calls. Robolectric does not move between activities by itself, so results are passed along by
 * hand. Each test takes the intent the caller started from its shadow, starts the next activity
 * with that intent, and gives the outcome back with receiveResult. Guider 1001 has a card and a
 * balance, 1002 has no card, and 1003 has a card without a province.
 */
package app.valrelin.view.commission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.mine.MineTest;
import app.makers.mine.bank.BankPhoneListActivity;
import app.valrelin.R;
import app.valrelin.core.App;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.u1city.androidframe.Component.wheelview.WheelView;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Method;

import static app.makers.mine.MineTest.mineTab;
import static app.makers.mine.MineTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommissionTest extends JobTest {

    /** The withdraw screen as my account opens it. */
    private static Activity withdraw(int guiderId) {
        login(guiderId, 1);
        Activity a = start(WithdrawNewActivity.class, new Intent().putExtra("method", 2));
        // Lets the account and card data arrive before a test reads the screen.
        idle();
        return a;
    }

    private static String logRows(View log) {
        // The PullToRefreshListView wraps the real ListView, whose texts are the log rows.
        ListView list = ((PullToRefreshListView) log.findViewById(R.id.list_view)).getListView();
        return texts(list);
    }

    @Test
    public void bankWithdrawalFromMyAccountLowersTheBalanceAndShowsInTheLog() {
        View account = open(mineTab(1001, 1), R.id.ll_my_money);
        String t = texts(account);
        // 1280.50 is the withdrawable balance and 4520.00 the total withdrawn; the two withdrawals
        // below change only the balance.
        for (String s : new String[]{"1280.50", "300.00", "4520.00", "前往提现"}) assertTrue(t, t.contains(s));
        View withdraw = open(account, R.id.tv_go_tixian);
        // The card on file ends in 4567.
        assertTrue(texts(withdraw), texts(withdraw).contains("（尾号4567）"));
        type(withdraw, R.id.cash_money_et, "100");
        click(withdraw, R.id.submit_btn);
        // The confirmation dialog appears only after the amount passed its checks and the request
        // was sent.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("提现申请提交后1-3个工作日内到账"));
        // A second withdrawal goes through a freshly opened withdraw screen from the same account
        // screen.
        View second = open(account, R.id.tv_go_tixian);
        type(second, R.id.cash_money_et, "50");
        click(second, R.id.submit_btn);
        // My account's total withdrawn is the log's: the paid records.
        View log = open(account, R.id.tv_tixian_detail);
        // The log starts with the 4520.00 total, then the newest record of 50.00.
        assertTrue(logRows(log), logRows(log).matches("(?s)4520\\.00\n50\\.00\n.*"));
        String again = texts(open(mineTab(1001, 1), R.id.ll_my_money));
        // 1280.50 − 100 − 50 = 1130.50, while the total stays 4520.00 because the new records are
        // not paid ones.
        assertTrue(again, again.contains("1130.50") && again.contains("4520.00"));
    }

    @Test
    public void withdrawChecksTheAmountAndTheCard() throws Exception {
        View w = root(withdraw(1001));
        // With no amount typed, submit stays disabled.
        assertFalse(w.findViewById(R.id.submit_btn).isEnabled());
        type(w, R.id.cash_money_et, "5");
        click(w, R.id.submit_btn);
        // An amount of 5 is under the minimum of 10, and the check gives a toast rather than a
        // dialog.
        assertEquals("提现金额不能低于10元", toast());
        // Deleting the zero of "0." leaves a lone point: no amount yet.
        type(w, R.id.cash_money_et, "0.");
        ((EditText) w.findViewById(R.id.cash_money_et)).getText().delete(0, 1);
        assertFalse(w.findViewById(R.id.submit_btn).isEnabled());
        // An amount of 2000 is above the 1280.50 balance, so the prompt under the field says so.
        type(w, R.id.cash_money_et, "2000");
        assertEquals("超出可提现余额", text(w, R.id.money_prompt_tv));
        // Within the balance but above the maximum of one withdrawal.
        data(record("guiders", "guiderId", "1001"), "addProperty", "enableWithdrawCommission", "8000.00");
        View w2 = root(withdraw(1001));
        type(w2, R.id.cash_money_et, "6000");
        click(w2, R.id.submit_btn);
        // With 8000.00 withdrawable, 6000 passes the balance check but breaks the 5000 cap on a
        // single withdrawal.
        assertEquals("单次提现不能超过5000元", toast());
        // A card without its province asks for the address first.
        View w3 = root(withdraw(1003));
        type(w3, R.id.cash_money_et, "20");
        click(w3, R.id.submit_btn);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("创客开户所在地为空，请选择！"));
        // It leads to the card form, filled with the current card.
        dialogClick(R.id.confirmBtn);
        View card = root(follow(next()));
        idle();
        // The card form shows guider 1003's current bank and holder name.
        assertTrue(texts(card), texts(card).contains("中国建设银行") && texts(card).contains("王强"));
    }

    @Test
    public void wechatWithdrawalThroughTheMethodChooser() {
        Activity withdraw = withdraw(1001);
        View w = root(withdraw);
        // The account row opens the method chooser for a result.
        click(w, R.id.account_change_rlyt);
        Intent choose = Shadows.shadowOf(withdraw).getNextStartedActivityForResult().intent;
        Activity chooser = start(WithdrawMethodActivity.class, choose);
        MineTest.clickText(root(chooser), "微信");
        // The chooser's result code and intent are handed back to the withdraw screen, which then
        // switches to WeChat.
        Shadows.shadowOf(withdraw).receiveResult(choose, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        idle();
        // The WeChat nickname replaces the card line.
        assertEquals("创客小李", text(w, R.id.user_nick_tv));
        type(w, R.id.cash_money_et, "50");
        click(w, R.id.submit_btn);
        // A WeChat withdrawal gets its own dialog text, pointing to WeChat change.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("预计1-3个工作日到账，请留意微信零钱"));
    }

    @Test
    public void changeTheCardThroughTheMethodChooserThenWithdrawToIt() throws Exception {
        Activity withdraw = withdraw(1001);
        View w = root(withdraw);
        // With a card on file, the row is labelled 更换银行卡.
        assertEquals("更换银行卡", text(w, R.id.exchange_tv));
        click(w, R.id.account_change_rlyt);
        Intent choose = Shadows.shadowOf(withdraw).getNextStartedActivityForResult().intent;
        Activity chooser = start(WithdrawMethodActivity.class, choose);
        // The ✓ marks the current method; picking the bank card again opens the binding form for a
        // result.
        MineTest.clickText(root(chooser), "银行卡 ✓");
        Intent bindIntent = Shadows.shadowOf(chooser).getNextStartedActivityForResult().intent;
        View b = root(start(BindBankCardActivity.class, bindIntent));
        idle();
        type(b, R.id.bank_card_no_et, "6217000011112222333");
        click(b, R.id.save_btn);
        dialogClick(R.id.dialog_bind_success_btn);
        // The chooser must receive the binding's OK first so that it sets its own result, and only
        // then is that result read for the withdraw screen.
        Shadows.shadowOf(chooser).receiveResult(bindIntent, Activity.RESULT_OK, null);
        Shadows.shadowOf(withdraw).receiveResult(choose, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        idle();
        // The shown ending 2333 is the last four digits of the newly bound 6217000011112222333.
        assertTrue(texts(w), texts(w).contains("（尾号2333）"));
        type(w, R.id.cash_money_et, "100");
        click(w, R.id.submit_btn);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("提现申请提交后1-3个工作日内到账"));
        String records = db().getJSONArray("withdrawRecords").toString();
        // The stored withdrawal record carries the full new card number, so the request used the
        // new card.
        assertTrue(records, records.contains("\"bankCardNo\":\"6217000011112222333\""));
    }

    @Test
    public void withdrawalLogShowsStatusRowsLoadsMoreAndRefreshes() throws Exception {
        login(1001, 1);
        Activity log = start(WithdrawDepositLogActivity.class, new Intent());
        idle();
        ListView list = ((PullToRefreshListView) log.findViewById(R.id.list_view)).getListView();
        // The adapter count includes two views besides the rows, so 10 rows are on screen before
        // any paging.
        assertEquals(10, list.getAdapter().getCount() - 2);
        // Scrolling to the end loads the next page.
        waitUntil(() -> {
            // Scrolling half a screen at a time until 没有更多了 shows triggers the next page and
            // reaches the end.
            list.scrollListBy(list.getHeight() / 2);
            return texts(list).contains("没有更多了");
        });
        // The second page added 2 rows, making 12.
        assertEquals(12, list.getAdapter().getCount() - 2);
        // Pulling the list down from its top reads the first page again.
        for (int i = 0; i < 50 && list.canScrollVertically(-1); i++) list.scrollListBy(-list.getHeight() / 2);
        // The drag goes to the view that holds the list and the refresh spinner.
        ViewGroup pull = (ViewGroup) ((ViewGroup) log.findViewById(R.id.list_view)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // y runs from 100 to 700 in steps of 50: one down, eleven moves and one up, a 600-pixel
        // pull.
        for (int y = 100; y <= 700; y += 50) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 100 ? MotionEvent.ACTION_DOWN : y == 700 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Robolectric draws nothing, so the spinner's animation end (which tells the refresh listener) is given here.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < pull.getChildCount(); i++) {
            // The list itself is skipped, so only the spinner views get the animation end.
            if (pull.getChildAt(i) != list) end.invoke(pull.getChildAt(i));
        }
        idle();
        // The refresh reloaded only the first page, so the count falls back from 12 to 10 rows.
        assertEquals(10, list.getAdapter().getCount() - 2);
    }

    @Test
    public void bindACardFromWithdrawThenWithdrawShowsIt() {
        Activity withdraw = withdraw(1002);
        // Guider 1002 has no card, so the withdraw screen asks for one at once.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请绑定本人的银行卡"));
        dialogClick(R.id.confirmBtn);
        Intent bindIntent = Shadows.shadowOf(withdraw).getNextStartedActivityForResult().intent;
        Activity bind = start(BindBankCardActivity.class, bindIntent);
        idle();
        View b = root(bind);
        click(b, R.id.save_btn);
        // Checks run in form order: the bank is checked before the card number and the holder's
        // name.
        assertEquals("请选择所属银行", toast());
        click(b, R.id.check_bank_rl);
        ((WheelView) dialog().findViewById(R.id.bank_wlv)).setCurrentItem(1);
        dialogClick(R.id.dialog_confirm_select_tv);
        type(b, R.id.bank_card_no_et, "6217000011112222333");
        // The 19 digits are grouped in fours as they are typed, with the 3 left over at the end.
        assertEquals("6217 0000 1111 2222 333", text(b, R.id.bank_card_no_et));
        click(b, R.id.save_btn);
        assertEquals("持卡人姓名不能为空~", toast());
        // A character typed inside the name goes once it ends the name, as when the last one is deleted.
        type(b, R.id.bank_card_username_et, "张!伟");
        ((EditText) b.findViewById(R.id.bank_card_username_et)).getText().delete(2, 3);
        // Deleting 伟 from 张!伟 leaves 张!, where ! now ends the name and is removed, giving 张.
        assertEquals("张", text(b, R.id.bank_card_username_et));
        type(b, R.id.bank_card_username_et, "张伟");
        click(b, R.id.bank_address_tv);
        ((WheelView) dialog().findViewById(R.id.bank_address_province_pv)).setCurrentItem(1);
        ((WheelView) dialog().findViewById(R.id.bank_address_city_pv)).setCurrentItem(1);
        dialogClick(R.id.dialog_bank_address_btn);
        // Index 1 on both wheels gives 广东省 深圳市.
        assertEquals("广东省 深圳市", text(b, R.id.bank_address_tv));
        type(b, R.id.bank_card_address_tv, "深圳南山支行");
        click(b, R.id.save_btn);
        dialogClick(R.id.dialog_bind_success_btn);
        // The binding's OK is handed to the withdraw screen, which reloads and shows the new card.
        Shadows.shadowOf(withdraw).receiveResult(bindIntent, Activity.RESULT_OK, null);
        idle();
        String shown = texts(root(withdraw));
        assertTrue(shown, shown.contains("中国建设银行") && shown.contains("（尾号2333）"));
    }

    @Test
    public void bankDialogWithoutTheBankListPicksNothing() {
        login(1002, 1);
        MakersConfig.serverUrl = "http://127.0.0.1:1/api"; // the bank list does not come
        View b = root(start(BindBankCardActivity.class, new Intent()));
        click(b, R.id.check_bank_rl);
        dialogClick(R.id.dialog_confirm_select_tv);
        // With no bank list loaded, confirming the empty wheel keeps the placeholder text.
        assertEquals("请选择所属银行", text(b, R.id.bank_name_tv));
    }

    @Test
    public void bankPhoneRowCallsWithThePermission() {
        login(1002, 1);
        // A second page.
        for (int i = 0; i < 15; i++) add("bankPhones", "{\"bankName\": \"银行" + i + "\", \"bankPic\": \"\", \"phone\": \"9550" + i + "\"}");
        View bind = root(start(BindBankCardActivity.class, new Intent()));
        click(bind, R.id.tv_tolook_phone);
        Activity phones = follow(next());
        idle();
        // The phone-list link leads to BankPhoneListActivity.
        assertEquals(BankPhoneListActivity.class, phones.getClass());
        RecyclerView list = phones.findViewById(R.id.rcv_makers_message);
        assertTrue(texts(list), texts(list).contains("95588"));
        // The permission is granted before the tap, so confirming the dialog starts the call
        // directly.
        Shadows.shadowOf((App) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(list.getChildAt(0));
        dialogClick(R.id.confirmBtn);
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the first row's number, 95588.
        assertEquals("tel:95588", call.getDataString());
        loadMoreFailsThenRetries(list, 21);
        // A bank that has lost its name and phone shows nothing of the bank its row showed before.
        Object first = record("bankPhones", "phone", "95588");
        data(first, "addProperty", "bankName", "");
        data(first, "addProperty", "phone", "");
        // Row 0 must be laid out again, as findViewHolderForAdapterPosition gives null for a
        // position with no bound view.
        list.scrollToPosition(0);
        ((SmartRefreshLayout) phones.findViewById(R.id.srl_makers_message)).autoRefresh();
        idle();
        // A reused row with empty name and phone must clear the texts it showed before rather than
        // keep them.
        assertEquals("", texts(list.findViewHolderForAdapterPosition(0).itemView));
    }
}
