/*
 * Wires the views of SendCouponActivity's layout into the activity's fields. It also routes clicks
 * on the toolbar back icon, the popup backdrop, the filter button and the three tab rows to the
 * activity's onViewClicked. bind must run before the activity touches any of these fields, and
 * unbind clears them again. Every lookup is required, so a layout lacking one of the ids makes
 * bind fail with the given field or method description instead of leaving a null field.
 */
package app.makers.coupon.send;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SendCouponActivity$$ViewBinder<T extends SendCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The back icon is both stored and made clickable, so one lookup serves the field and the
        // listener.
        View view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
        target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        // DebouncingOnClickListener drops a click that follows another too closely. onViewClicked
        // then adds its own fast-click check on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightIv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'"), R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvEnableSend = finder.castView(finder.findRequiredView(source, R.id.tv_enable_send, "field 'tvEnableSend'"), R.id.tv_enable_send, "field 'tvEnableSend'");
        // The indicator fields are typed as plain View, so the found view is assigned directly
        // without castView.
        target.ivEnableSend = finder.findRequiredView(source, R.id.iv_enable_send, "field 'ivEnableSend'");
        target.tvUnEnableSend = finder.castView(finder.findRequiredView(source, R.id.tv_un_enable_send, "field 'tvUnEnableSend'"), R.id.tv_un_enable_send, "field 'tvUnEnableSend'");
        target.ivUnEnableSend = finder.findRequiredView(source, R.id.iv_un_enable_send, "field 'ivUnEnableSend'");
        target.tvBackSend = finder.castView(finder.findRequiredView(source, R.id.tv_back_send, "field 'tvBackSend'"), R.id.tv_back_send, "field 'tvBackSend'");
        target.ivBackSend = finder.findRequiredView(source, R.id.iv_back_send, "field 'ivBackSend'");
        target.vpSendCoupon = finder.castView(finder.findRequiredView(source, R.id.vp_send_coupon, "field 'vpSendCoupon'"), R.id.vp_send_coupon, "field 'vpSendCoupon'");
        // The backdrop gets this debounced listener here. The activity's onCreate later calls
        // setOnClickListener on the same view, and a view keeps a single click listener, so that
        // call replaces this one with a popup-dismiss handler.
        View popupBgView = finder.findRequiredView(source, R.id.bg_popup_view, "field 'bgPopupView' and method 'onViewClicked'");
        target.bgPopupView = popupBgView;
        popupBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.toolbar_right_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_enable_send, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_un_enable_send, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_back_send, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulls every stored field so the activity no longer refers to its views; the click listeners
     * set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.toolbarIvLeft = null;
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.toolbarRightIv = null;
        target.toolbar = null;
        target.tvEnableSend = null;
        target.ivEnableSend = null;
        target.tvUnEnableSend = null;
        target.ivUnEnableSend = null;
        target.tvBackSend = null;
        target.ivBackSend = null;
        target.vpSendCoupon = null;
        target.bgPopupView = null;
    }
}
