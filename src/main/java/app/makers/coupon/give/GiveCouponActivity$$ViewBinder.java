/*
 * Binds GiveCouponActivity's toolbar, two tab labels, two tab indicators and pager to their
 * fields, and routes clicks on four views to onViewClicked. Each view must exist in source. Typed
 * fields go through castView, while the two indicators are stored as plain Views. Clicks are
 * wrapped in DebouncingOnClickListener, whose doClick passes the clicked view on. unbind nulls the
 * eight fields but leaves the listeners set.
 */
package app.makers.coupon.give;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GiveCouponActivity$$ViewBinder<T extends GiveCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for each view that needs a click listener, whether or not a field also
    // holds it.
    View view;
    // The description names both the field and the method because this one view serves both.
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target is final so the anonymous listener can reach it, and the clicked view's id
        // lets onViewClicked tell the four sources apart.
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvEnableSend = finder.castView(finder.findRequiredView(source, R.id.tv_enable_send, "field 'tvEnableSend'"), R.id.tv_enable_send, "field 'tvEnableSend'");
    // No castView here because the field is declared as View, so the found view is stored as it
    // is.
    target.ivEnableSend = finder.findRequiredView(source, R.id.iv_enable_send, "field 'ivEnableSend'");
    target.tvUnEnableSend = finder.castView(finder.findRequiredView(source, R.id.tv_un_enable_send, "field 'tvUnEnableSend'"), R.id.tv_un_enable_send, "field 'tvUnEnableSend'");
    target.ivUnEnableSend = finder.findRequiredView(source, R.id.iv_un_enable_send, "field 'ivUnEnableSend'");
    target.vpSendCoupon = finder.castView(finder.findRequiredView(source, R.id.vp_send_coupon, "field 'vpSendCoupon'"), R.id.vp_send_coupon, "field 'vpSendCoupon'");
    // This view gets only a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.toolbar_right_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_enable_send, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_un_enable_send, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvEnableSend = null;
    target.ivEnableSend = null;
    target.tvUnEnableSend = null;
    target.ivUnEnableSend = null;
    target.vpSendCoupon = null;
  }
}
