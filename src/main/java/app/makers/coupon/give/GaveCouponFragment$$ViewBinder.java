/*
 * Assigns a GaveCouponFragment's list and refresh-layout fields from required views found in
 * source, and unbind clears both again. castView is generic here, so the field types decide the
 * cast.
 */
package app.makers.coupon.give;

import app.valrelin.R;

import butterknife.ButterKnife;

public class GaveCouponFragment$$ViewBinder<T extends GaveCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.rcvSendedCoupon = finder.castView(finder.findRequiredView(source, R.id.rcv_sended_coupon, "field 'rcvSendedCoupon'"), R.id.rcv_sended_coupon, "field 'rcvSendedCoupon'");
    target.srlSendedCoupon = finder.castView(finder.findRequiredView(source, R.id.srl_sended_coupon, "field 'srlSendedCoupon'"), R.id.srl_sended_coupon, "field 'srlSendedCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.rcvSendedCoupon = null;
    target.srlSendedCoupon = null;
  }
}
