/*
 * Looks up each view the activity needs by its id in the given source, casts it to the field's
 * type and stores it on the activity. It also wires the send button to the activity's
 * onViewClicked. findRequiredView fails when an id is missing, and the quoted text names the field
 * or method involved. bind must run after the layout is inflated and before the fields are read.
 * unbind clears the fields again, so the activity stops holding those views.
 */
package app.makers.coupon.send;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SendCouponSelectActivity$$ViewBinder<T extends SendCouponSelectActivity> implements ButterKnife.ViewBinder<T> {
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
    // The send button is looked up only to attach its click listener, so no field keeps it and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_send_maker_coupon, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that come right after one it has just passed on,
    // before the activity's own FastClickAvoider check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears all seven bound fields. The listener set on the send button stays attached to that
    // view.
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.srlSelectMakers = null;
    target.selectMakersRv = null;
    target.etKeyWord = null;
    target.llBottom = null;
  }
}
