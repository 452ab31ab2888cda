/*
 * Binds MyAccountActivity's layout views to its fields and connects its click handler. bind looks
 * up each required view by id, casts it to the field's type and assigns it. It routes clicks on
 * tv_go_tixian and tv_tixian_detail to onViewClicked through debouncing listeners. unbind clears
 * the eight fields. findRequiredView fails when an id is absent from the layout, and the
 * description string names the affected field or method in that failure.
 */
package app.makers.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_my_account, "field 'tvMyAccount'");
    target.tvMyAccount = finder.castView(view, R.id.tv_my_account, "field 'tvMyAccount'");
    // This one lookup serves both the field and the click target, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.tv_go_tixian, "field 'tvGoTixian' and method 'onViewClicked'");
    target.tvGoTixian = finder.castView(view, R.id.tv_go_tixian, "field 'tvGoTixian'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks in quick succession before
    // calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixian_tips, "field 'tvTixianTips'");
    target.tvTixianTips = finder.castView(view, R.id.tv_tixian_tips, "field 'tvTixianTips'");
    view = finder.findRequiredView(source, R.id.tv_tixian_ing, "field 'tvTixianIng'");
    target.tvTixianIng = finder.castView(view, R.id.tv_tixian_ing, "field 'tvTixianIng'");
    view = finder.findRequiredView(source, R.id.tv_tixian_haved, "field 'tvTixianHaved'");
    target.tvTixianHaved = finder.castView(view, R.id.tv_tixian_haved, "field 'tvTixianHaved'");
    // tv_tixian_detail is looked up only to attach the click handler, because the activity keeps
    // no field for it.
    view = finder.findRequiredView(source, R.id.tv_tixian_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here, and the click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvMyAccount = null;
    target.tvGoTixian = null;
    target.tvTixianTips = null;
    target.tvTixianIng = null;
    target.tvTixianHaved = null;
  }
}
