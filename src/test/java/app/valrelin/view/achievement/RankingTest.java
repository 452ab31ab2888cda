/*
 * Robolectric tests of the performance ranking screen and of the live entry on the main screen.
 * The ranking helper logs in with a mobile number, goes through the launcher to the main screen,
 * then starts PerformanceRankingActivity directly. What the screen shows then depends on the data
 * behind that number: 13800000002 gives one store-type page with a hidden tab strip, and
 * 13800000003 gives two pages. The tests check the rows and their order, the filter popup, a
 * retried second page, that a destroyed ranking leaves EventBus, and that the live entry opens a
 * coming-soon page its back icon closes.
 */
package app.valrelin.view.achievement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.common.WaitDevelopActivity;
import app.makers.login.MakersLoginByAccountActivity;
import app.makers.main.LauncherActivity;
import app.makers.main.NewMainActivity;
import app.valrelin.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.makers.login.LoginTest.opened;
import static app.makers.login.LoginTest.passwordLogin;
import static org.robolectric.Shadows.shadowOf;

public class RankingTest extends JobTest {

    /** Logs in as the stand-in knows the guider, then launcher → main, then the ranking (nothing in the app opens it). */
    private static PerformanceRankingActivity ranking(String mobile) {
        // Each number logs in with the password 123456; the next line expects the login to land on
        // NewMainActivity.
        passwordLogin(start(MakersLoginByAccountActivity.class, null), mobile, "123456");
        opened(NewMainActivity.class);
        // Marks the first run as done before the launcher is started again, since the following
        // line expects the launcher to lead straight to NewMainActivity.
        MakersConfig.setFirstIn(false);
        start(LauncherActivity.class, null);
        follow(opened(NewMainActivity.class));
        return start(PerformanceRankingActivity.class, null);
    }

    @Test
    public void rankingLoadsItsPageFooterAndFilter() {
        PerformanceRankingActivity a = ranking("13800000002");
        View root = root(a);
        // After the title and the 筛选 filter label, each row reads as rank, name, store and amount;
        // with no filter chosen, the first row is 合伙人孙总 at 300000.00.
        assertTrue(texts(root).startsWith("本月业绩排名\n筛选\n1\n合伙人孙总\n厦门思明店\n300000.00\n2\n省总监赵总\n"));
        // One store-type page goes with a hidden tab strip; the next test shows that two pages
        // make it visible.
        assertEquals(1, a.storeTypeViewPager.getAdapter().getCount());
        assertEquals(View.GONE, a.slidingTabStrip.getVisibility());
        assertTrue(texts(root).endsWith("\n主管小陈\n4\n"));
        // the base activity's loading indicator, beside the content, has ended
        assertEquals(View.GONE, ((ViewGroup) ((View) a.storeTypeViewPager.getParent()).getParent()).getChildAt(1).getVisibility());

        // The filter opens a popup, and child 1 of its content view is the option whose label 线上业绩
        // then replaces 筛选 on screenView.
        click(root, R.id.screen_view);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(1).performClick();
        // After idle() the popup must be dismissed and the rows reloaded for that filter: the same
        // first row now shows 120000.00, and the tail ends in 3 instead of 4.
        idle();
        assertFalse(popup.isShowing());
        assertEquals("线上业绩", a.screenView.getText().toString());
        assertTrue(texts(root).startsWith("本月业绩排名\n线上业绩\n1\n合伙人孙总\n厦门思明店\n120000.00\n2\n省总监赵总\n"));
        assertTrue(texts(root).endsWith("\n主管小陈\n3\n"));
    }

    @Test
    public void rankTypeAboveOneAddsTheGuidersStore() {
        PerformanceRankingActivity a = ranking("13800000003");
        View root = root(a);
        // This number's guider adds a second store-type page, so the tab strip shows.
        assertEquals(2, a.storeTypeViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.slidingTabStrip.getVisibility());
        // On the first page, 经理老王 of 福州鼓楼店 ranks 3rd with 26000.00.
        assertTrue(texts(root).contains("\n3\n经理老王\n福州鼓楼店\n26000.00\n"));
        assertTrue(texts(root).endsWith("\n经理老王\n福州鼓楼店\n3\n"));

        // Page 1 ranks within the guider's own store, where the same 经理老王 is 1st, above 主管小陈 at
        // 8800.00.
        a.storeTypeViewPager.setCurrentItem(1);
        idle();
        assertTrue(texts(root).contains("\n1\n经理老王\n福州鼓楼店\n26000.00\n2\n主管小陈\n福州鼓楼店\n8800.00\n"));
        assertTrue(texts(root).endsWith("\n经理老王\n1\n"));
    }

    @Test
    public void aFailedSecondPageIsAskedAgain() {
        // Three more guiders, 3001 to 3003, each with an empty work object, give the ranking a
        // second page for the shared load-more helper to fail and then ask again.
        for (int id = 3001; id <= 3003; id++) add("guiders", "{\"guiderId\": " + id + ", \"work\": {}}");
        loadMoreFailsThenRetries(find(root(ranking("13800000002")), RecyclerView.class), 11);
    }

    @Test
    public void closedRankingLeavesTheEventBus() {
        // Logs in first, so the second ranking, built directly through an ActivityController, can
        // load its data.
        ranking("13800000002");
        // A second ranking, opened and closed.
        ActivityController<PerformanceRankingActivity> c = Robolectric.buildActivity(PerformanceRankingActivity.class).setup();
        idle();
        // Going through the controller runs the activity's real pause, stop and destroy callbacks,
        // which is where unregistering is expected to happen.
        c.pause().stop().destroy();
        // A ranking still registered after destroy would keep receiving events and stay referenced
        // by the default bus.
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void liveEntriesOpenComingSoon() {
        // Tapping the live entry on the main screen of guider 1001 starts WaitDevelopActivity.
        click(root(main(1001, 0)), R.id.ll_makers_temp_live_show);
        WaitDevelopActivity soon = follow(next());
        // The page's text starts with the 直播 title, and its ll_wait_develop block is shown.
        assertTrue(texts(root(soon)).startsWith("直播\n"));
        assertEquals(View.VISIBLE, soon.findViewById(R.id.ll_wait_develop).getVisibility());
        // The left toolbar icon finishes the page.
        click(root(soon), R.id.toolbar_iv_left);
        assertTrue(soon.isFinishing());
    }
}
