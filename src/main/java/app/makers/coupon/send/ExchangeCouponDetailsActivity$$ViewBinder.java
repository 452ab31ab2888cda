/*
 * Binds the list, refresh layout and toolbar views of ExchangeCouponDetailsActivity to its fields.
 * bind requires every id to be present in the source, and unbind nulls the fields again. No click
 * listeners are attached here.
 */
package app.makers.coupon.send;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;

public class ExchangeCouponDetailsActivity$$ViewBinder<T extends ExchangeCouponDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_exchange_coupon_detail, "field 'rcvExchangeCouponDetail'");
    target.rcvExchangeCouponDetail = finder.castView(view, R.id.rcv_exchange_coupon_detail, "field 'rcvExchangeCouponDetail'");
    view = finder.findRequiredView(source, R.id.srl_exchange_coupon_detail, "field 'srlExchangeCouponDetail'");
    target.srlExchangeCouponDetail = finder.castView(view, R.id.srl_exchange_coupon_detail, "field 'srlExchangeCouponDetail'");
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls all five fields so the activity no longer refers to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.rcvExchangeCouponDetail = null;
    target.srlExchangeCouponDetail = null;
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
