/*
 * Binds the recipient-selection screen's views to its fields by resource id, sends clicks on the
 * give button to the screen's click handler, and clears those fields again on unbind. Each
 * required view is looked up, cast to the field's type and assigned. The text passed along names
 * the field or method, so a missing or mistyped view can be reported.
 */
package app.makers.coupon.give;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiveCouponSelectActivity$$ViewBinder<T extends GiveCouponSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, so every view listed here must
   * exist in the inflated layout.
   */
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
    // The give button is looked up only to attach a listener and gets no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_give_maker_coupon, "method 'onViewClicked'");
    // The debouncing listener filters out rapid repeat clicks before calling the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls the same seven fields that bind set, so the screen no longer holds its views after
   * unbinding.
   */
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
