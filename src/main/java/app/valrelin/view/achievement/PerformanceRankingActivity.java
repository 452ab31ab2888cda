/*
 * Shows a monthly performance ranking as one or two pages of store-ranking fragments under a tab
 * strip, with a footer for the current guider's rank, avatar, sales and store. bindView reads the
 * rank type, which sets the titles array and therefore the page count. The fragments are created
 * after bindView, and the adapter returns them by position. A popup lets the user pick a range
 * type, which is pushed into the fragments through updateParams. Footer updates come from page
 * changes and from AchievementRankBean events on the main thread; both read the bean held by the
 * current page's fragment.
 */
package app.valrelin.view.achievement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.center.CenterStatusReporter;
import app.valrelin.core.AppBootstrap;
import app.valrelin.model.event.ScreenVisibilityEvent;
import app.valrelin.model.javabean.achievement.AchievementRankBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.customView.PagerSlidingTabStrip;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerformanceRankingActivity extends BaseActivity implements PerformanceTypePopupWindow.PerformanceTypeCheckListener {

    private FragmentManager fm;
    /**
     * Read in bindView. A value of 0 or 1 gives a single page with no tabs, and larger values add
     * the guider-store page.
     */
    private int guiderAchievementRankType;
    public static final String EVENT_IN = "";
    public static final String EVENT_OUT = "OUT";
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.guider_header_view)
    ImageView guiderHeaderView;
    @Bind(R.id.guider_name_view)
    TextView guiderNameView;
    @Bind(R.id.guider_ranking_view)
    TextView guiderRankingView;
    @Bind(R.id.guider_store_view)
    TextView guiderStoreView;
    @Bind(R.id.guider_achievement_view)
    TextView guiderAchievementView;
    @Bind(R.id.screen_view)
    DrawableCenterTextView screenView;
    private PopupWindow popupWindow;

    @Bind(R.id.store_type_view_pager)
    ViewPager storeTypeViewPager;
    @Bind(R.id.sliding_tab_strip)
    PagerSlidingTabStrip slidingTabStrip;

    RankStoreAdapter storeAdapter;
    private String titles[];
    private GuiderStoreFragment guiderStoreFragment;
    private AllStoreFragment allStoreFragment;
    private PerformanceTypePopupWindow popupWindowView;
    /**
     * Passed to both fragments when they are created, then replaced by each popup choice.
     */
    private int rangeType = 0;
    private boolean isScreen = false;
    /**
     * Indexes match pager positions, with 0 for all stores and 1 for the guider's store. Both
     * fragments are added even when only one page is shown.
     */
    private List<StoreRankFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class inflates the content and title layouts. ButterKnife must bind right
        // after, so the annotated fields are non-null before bindView uses them.
        super.onCreate(savedInstanceState, R.layout.activity_performance_ranking2, R.layout.title_default2);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        // bindView sets the adapter before the fragments exist. The adapter reads allStoreFragment
        // and guiderStoreFragment only when it instantiates pages, so both must be assigned before
        // the pager first lays out.
        bindView();
        allStoreFragment = AllStoreFragment.newInstance(guiderAchievementRankType, rangeType);
        guiderStoreFragment = GuiderStoreFragment.newInstance(1, rangeType);
        fragmentList.add(allStoreFragment);
        fragmentList.add(guiderStoreFragment);
        // Registering last means every subscriber sees a filled fragmentList.
        EventBus.getDefault().register(this);
    }

    private void bindView() {

        tvTitle.setText("本月业绩排名");
        guiderAchievementRankType = CenterStatusReporter.getAchievementRankType();
        // For example, rank type 1 gives titles a length of 1, so getCount returns 1 and only
        // allStoreFragment is paged. Rank type 2 gives two pages with a visible tab strip.
        if ((guiderAchievementRankType == 0 || guiderAchievementRankType == 1)) {
            slidingTabStrip.setVisibility(View.GONE);
            titles = new String[]{""};
            guiderStoreView.setVisibility(View.GONE);
        } else {
            guiderStoreView.setVisibility(View.VISIBLE);
            slidingTabStrip.setVisibility(View.VISIBLE);
            titles = new String[]{"", ""};
        }

        // A limit of 1 keeps the neighbouring page alive, so with two pages both fragments stay
        // loaded.
        storeTypeViewPager.setOffscreenPageLimit(1);
        storeAdapter = new RankStoreAdapter(fm);
        storeTypeViewPager.setAdapter(storeAdapter);
        slidingTabStrip.setViewPager(storeTypeViewPager);
        popupWindowView = new PerformanceTypePopupWindow(this);
        popupWindowView.setListener(this);
        storeTypeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The newly selected fragment's cached bean may still be null. In that case
                // showFooterGuiderInfo only updates the store-name visibility.
                showFooterGuiderInfo(fragmentList.get(position).achievementRankBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Guider type 1 hides the range button for good, and onScreenVisibilityEvent keeps it
        // hidden.
        if (AppBootstrap.guiderInfo.getGuiderType() == 1) {
            screenView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finishAnimation();
    }

    @OnClick(R.id.screen_view)
    public void onScreenViewClick() {
        // The popup is built once on first click and reused. Its width is 122 dp and its height is
        // the minimum height of the popup background drawable.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(DisplayUtil.dipToPx(this, 122.0F));
            popupWindow.setHeight(getResources().getDrawable(R.drawable.ic_popup_window_di).getMinimumHeight());
            popupWindow.setContentView(popupWindowView);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setOutsideTouchable(true);
        }
        // Shown below the button, shifted 20 pixels to the right.
        popupWindow.showAsDropDown(screenView, 20, 0);
    }


    @Override
    public void onRangeTypeChecked(int type, String name) {
        this.rangeType = type;
        isScreen = true;
        screenView.setText(name);
        popupWindow.dismiss();
        // The all-store page always refreshes. The guider-store page refreshes only when the rank
        // type is above 1, which is when it is shown, and it always uses type 1.
        allStoreFragment.updateParams(guiderAchievementRankType, rangeType);
        if (guiderAchievementRankType > 1) {
            guiderStoreFragment.updateParams(1, rangeType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding and unregistering here stop event delivery to the destroyed views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFooterData(final AchievementRankBean bean) {
        showFooterGuiderInfo(fragmentList.get(storeTypeViewPager.getCurrentItem()).achievementRankBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenVisibilityEvent(ScreenVisibilityEvent event) {

        if (AppBootstrap.guiderInfo.getGuiderType() == 1) {

            screenView.setVisibility(View.GONE);
        } else {
            // Any action other than these two cases leaves the button's visibility unchanged.
            switch (event.getAction()) {
                case "IN":
                    screenView.setVisibility(View.VISIBLE);
                    break;
                case EVENT_OUT:
                    screenView.setVisibility(View.GONE);
                    break;
            }
        }

    }

    private void showFooterGuiderInfo(AchievementRankBean bean) {
        // The store name shows only on the first page, and only when the rank type is above 1.
        if (storeTypeViewPager.getCurrentItem() == 0) {
            if (guiderAchievementRankType > 1) {
                guiderStoreView.setVisibility(View.VISIBLE);
            } else {
                guiderStoreView.setVisibility(View.GONE);
            }
        } else {
            guiderStoreView.setVisibility(View.GONE);
        }

        // A null bean keeps whatever the footer showed before.
        if (bean != null) {
            guiderRankingView.setText(bean.getCurrentRange());
            ImageLoaderManager.getInstance().displayImage(bean.getGuiderLogo(),R.drawable.img_default_guider, guiderHeaderView);
            guiderAchievementView.setText(String.format("", bean.getCurrentSaleMoney()));
            guiderNameView.setText(bean.getGuiderName());
            guiderStoreView.setText(bean.getStoreName());
        }


    }

    /**
     * ------------------ 商家页签适配器 -----------------------
     */
    private class RankStoreAdapter extends FragmentPagerAdapter {

        RankStoreAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The length of titles decides the page count. Any position other than 0 returns the
            // guider-store fragment.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? allStoreFragment : guiderStoreFragment;
        }
    }

}
