/*
 * Binds the ranking screen's views to its fields and clicks. It sets the title, the guider's
 * header, name, ranking, store and achievement views, the filter view, the view pager and the tab
 * strip. It also routes filter and left-icon clicks to the activity. The layout must be set before
 * bind runs. unbind clears the fields but not the listeners.
 */
package app.valrelin.view.achievement;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PerformanceRankingActivity$$ViewBinder<T extends PerformanceRankingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts the found view to the field's declared type and throws, naming the field,
        // if the layout has a different kind of view there.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.guiderHeaderView = finder.castView((View) finder.findRequiredView(source, R.id.guider_header_view, "field 'guiderHeaderView'"), R.id.guider_header_view, "field 'guiderHeaderView'");
        target.guiderNameView = finder.castView((View) finder.findRequiredView(source, R.id.guider_name_view, "field 'guiderNameView'"), R.id.guider_name_view, "field 'guiderNameView'");
        target.guiderRankingView = finder.castView((View) finder.findRequiredView(source, R.id.guider_ranking_view, "field 'guiderRankingView'"), R.id.guider_ranking_view, "field 'guiderRankingView'");
        target.guiderStoreView = finder.castView((View) finder.findRequiredView(source, R.id.guider_store_view, "field 'guiderStoreView'"), R.id.guider_store_view, "field 'guiderStoreView'");
        target.guiderAchievementView = finder.castView((View) finder.findRequiredView(source, R.id.guider_achievement_view, "field 'guiderAchievementView'"), R.id.guider_achievement_view, "field 'guiderAchievementView'");
        // screen_view is both stored in a field and given a click handler, so one lookup serves
        // both, and its text names both.
        view = (View) finder.findRequiredView(source, R.id.screen_view, "field 'screenView' and method 'onScreenViewClick'");
        target.screenView = finder.castView(view, R.id.screen_view, "field 'screenView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view argument, so the clicked view is not passed on.
                target.onScreenViewClick();
            }
        });
        target.storeTypeViewPager = finder.castView((View) finder.findRequiredView(source, R.id.store_type_view_pager, "field 'storeTypeViewPager'"), R.id.store_type_view_pager, "field 'storeTypeViewPager'");
        target.slidingTabStrip = finder.castView((View) finder.findRequiredView(source, R.id.sliding_tab_strip, "field 'slidingTabStrip'"), R.id.sliding_tab_strip, "field 'slidingTabStrip'");
        // iv_left only gets a click handler; no field holds it, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released with the layout; using a field after
        // unbind gives null.
        target.tvTitle = null;
        target.guiderHeaderView = null;
        target.guiderNameView = null;
        target.guiderRankingView = null;
        target.guiderStoreView = null;
        target.guiderAchievementView = null;
        target.screenView = null;
        target.storeTypeViewPager = null;
        target.slidingTabStrip = null;
    }
}
