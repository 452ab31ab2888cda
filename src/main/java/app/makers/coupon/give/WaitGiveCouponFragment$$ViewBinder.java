/*
 * Binds the waiting-coupon list and its refresh layout to the fragment's fields and nulls both on
 * unbind. Both views must exist in the layout, because findRequiredView is used for each.
 */
package app.makers.coupon.give;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitGiveCouponFragment$$ViewBinder<T extends WaitGiveCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_wait_send_coupon, "field 'rcvWaitSendCoupon'");
    target.rcvWaitSendCoupon = finder.castView(view, R.id.rcv_wait_send_coupon, "field 'rcvWaitSendCoupon'");
    view = finder.findRequiredView(source, R.id.srl_wait_send_coupon, "field 'srlWaitSendCoupon'");
    target.srlWaitSendCoupon = finder.castView(view, R.id.srl_wait_send_coupon, "field 'srlWaitSendCoupon'");
  }

  /**
   * Clears both references so the fragment stops holding its views.
   */
  @Override
  public void unbind(T target) {
    target.rcvWaitSendCoupon = null;
    target.srlWaitSendCoupon = null;
  }
}
