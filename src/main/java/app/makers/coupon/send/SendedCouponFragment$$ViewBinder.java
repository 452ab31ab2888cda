/*
 * Binds the fragment's list and refresh layout to its fields by id, casting each view to the
 * field's type; findRequiredView fails on a missing id. unbind sets both fields back to null.
 */
package app.makers.coupon.send;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;

public class SendedCouponFragment$$ViewBinder<T extends SendedCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_sended_coupon, "field 'rcvSendedCoupon'");
    target.rcvSendedCoupon = finder.castView(view, R.id.rcv_sended_coupon, "field 'rcvSendedCoupon'");
    view = finder.findRequiredView(source, R.id.srl_sended_coupon, "field 'srlSendedCoupon'");
    target.srlSendedCoupon = finder.castView(view, R.id.srl_sended_coupon, "field 'srlSendedCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.rcvSendedCoupon = null;
    target.srlSendedCoupon = null;
  }
}
