package app.valrelin.view.achievement;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.JobTest;
import app.makers.common.WaitDevelopActivity;
import app.valrelin.R;
import app.valrelin.core.AppBootstrap;
import app.valrelin.model.javabean.achievement.AchievementRankBean;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RankingTest extends JobTest {

    @Test
    public void rankingShowsItsPageFooterAndFilter() {
        login(1001, 2);
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        PerformanceRankingActivity a = start(PerformanceRankingActivity.class, new Intent());
        View root = root(a);
        assertTrue(texts(root).startsWith("本月业绩排名\n"));
        assertEquals(1, a.storeTypeViewPager.getAdapter().getCount());
        assertEquals(View.GONE, a.slidingTabStrip.getVisibility());

        // a ranking page has loaded the guider's own line and tells the screen
        StoreRankFragment page = (StoreRankFragment) a.getSupportFragmentManager().getFragments().get(0);
        page.achievementRankBean = new Gson().fromJson(
                "{currentRange:'第3名',guiderName:'小王',storeName:'一店',currentSaleMoney:'656.00'}", AchievementRankBean.class);
        EventBus.getDefault().post(page.achievementRankBean);
        idle();
        assertTrue(texts(root).contains("小王\n第3名\n"));

        click(root, R.id.screen_view);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((android.view.ViewGroup) popup.getContentView()).getChildAt(1).performClick();
        idle();
        assertFalse(popup.isShowing());
        assertEquals("线上业绩", a.screenView.getText().toString());
        assertEquals(1, page.rangeType);
    }

    @Test
    public void liveEntriesOpenComingSoon() {
        click(root(main(1001, 0)), R.id.ll_makers_temp_live_show);
        WaitDevelopActivity soon = follow(next());
        assertTrue(texts(root(soon)).startsWith("直播\n"));
        assertEquals(View.VISIBLE, soon.findViewById(R.id.ll_wait_develop).getVisibility());
        click(root(soon), R.id.toolbar_iv_left);
        assertTrue(soon.isFinishing());
    }
}
