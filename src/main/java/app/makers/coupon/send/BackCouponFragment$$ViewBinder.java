/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout to their ids in the given source, and
 * clears both fields on unbind. findRequiredView reports the field name when a view is absent, and
 * castView converts the view to the field's type.
 */
package app.makers.coupon.send;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;

public class BackCouponFragment$$ViewBinder<T extends app.makers.coupon.send.BackCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_back_coupon, "field 'rcvBackCoupon'");
    target.rcvBackCoupon = finder.castView(view, R.id.rcv_back_coupon, "field 'rcvBackCoupon'");
    view = finder.findRequiredView(source, R.id.srl_back_coupon, "field 'srlBackCoupon'");
    target.srlBackCoupon = finder.castView(view, R.id.srl_back_coupon, "field 'srlBackCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.rcvBackCoupon = null;
    target.srlBackCoupon = null;
  }
}
