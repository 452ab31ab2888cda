/*
 * Connects the activity's view fields to the views found by resource id in the given source and
 * routes taps on the give-coupon button to the activity's `onViewClicked`. `unbind` clears the
 * same eight fields that `bind` filled, so views are not kept after the screen is gone.
 */
package app.makers.coupon.send;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewFetchCouponSelectActivity$$ViewBinder<T extends NewFetchCouponSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws when the id is absent from the layout, and the quoted text names
    // the field in that error, so every view below must exist in the page layout.
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.srl_select_makers, "field 'srlSelectMakers'");
    target.srlSelectMakers = finder.castView(view, R.id.srl_select_makers, "field 'srlSelectMakers'");
    view = finder.findRequiredView(source, R.id.select_makers_rv, "field 'selectMakersRv'");
    target.selectMakersRv = finder.castView(view, R.id.select_makers_rv, "field 'selectMakersRv'");
    view = finder.findRequiredView(source, R.id.et_key_word, "field 'etKeyWord'");
    target.etKeyWord = finder.castView(view, R.id.et_key_word, "field 'etKeyWord'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_self_max, "field 'tvSelfMax'");
    target.tvSelfMax = finder.castView(view, R.id.tv_self_max, "field 'tvSelfMax'");
    // The give button is looked up only to attach a listener and is never stored in a field, which
    // is why `unbind` has nothing to clear for it; the debouncing listener drops rapid repeat
    // taps.
    view = finder.findRequiredView(source, R.id.tv_give_maker_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listener set above stays on its view.
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.srlSelectMakers = null;
    target.selectMakersRv = null;
    target.etKeyWord = null;
    target.llBottom = null;
    target.tvSelfMax = null;
  }
}
