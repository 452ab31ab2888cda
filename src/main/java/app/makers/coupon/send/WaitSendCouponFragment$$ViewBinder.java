/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id when the view is bound, and
 * sets both fields back to null on unbind.
 */
package app.makers.coupon.send;

import app.valrelin.R;

import butterknife.ButterKnife;

public class WaitSendCouponFragment$$ViewBinder<T extends WaitSendCouponFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the layout lacks the id, so the fragment layout must contain
        // both ids.
        target.rcvWaitSendCoupon = finder.castView(finder.findRequiredView(source, R.id.rcv_wait_send_coupon, "field 'rcvWaitSendCoupon'"), R.id.rcv_wait_send_coupon, "field 'rcvWaitSendCoupon'");
        target.srlWaitSendCoupon = finder.castView(finder.findRequiredView(source, R.id.srl_wait_send_coupon, "field 'srlWaitSendCoupon'"), R.id.srl_wait_send_coupon, "field 'srlWaitSendCoupon'");
    }

    @Override
    public void unbind(T target) {
        target.rcvWaitSendCoupon = null;
        target.srlWaitSendCoupon = null;
    }
}
