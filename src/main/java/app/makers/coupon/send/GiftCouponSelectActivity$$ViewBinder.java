/*
 * Wires the coupon-recipient screen's views into the activity's fields and hooks the send button
 * to its click handler. bind looks up each required view by id in the source, casts it and stores
 * it on the target. unbind nulls those same seven fields, so the fields are usable only between
 * the two calls.
 */
package app.makers.coupon.send;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GiftCouponSelectActivity$$ViewBinder<T extends app.makers.coupon.send.GiftCouponSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The send button is looked up only to attach a listener. No field holds it, which is why
    // unbind has no line for it.
    view = finder.findRequiredView(source, R.id.tv_send_maker_coupon, "method 'onViewClicked'");
    // Debounced, so a burst of quick taps reaches onViewClicked once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.srlSelectMakers = null;
    target.selectMakersRv = null;
    target.etKeyWord = null;
    target.llBottom = null;
  }
}
