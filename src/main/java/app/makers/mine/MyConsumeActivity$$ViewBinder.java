/*
 * Binds MyConsumeActivity's toolbar views and balance text to its fields. It routes clicks on
 * tv_exchange_details and tv_exchange to onViewClicked through debouncing listeners, and unbind
 * clears the four fields. A missing id in the layout makes findRequiredView fail, and the failure
 * names the field or method.
 */
package app.makers.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyConsumeActivity$$ViewBinder<T extends MyConsumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_consume_money, "field 'tvConsumeMoney'");
    target.tvConsumeMoney = finder.castView(view, R.id.tv_consume_money, "field 'tvConsumeMoney'");
    // Both click targets are looked up only to attach the handler, because the activity keeps no
    // fields for them.
    view = finder.findRequiredView(source, R.id.tv_exchange_details, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The click listeners attached in bind remain on their views after unbind.
   */
  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvConsumeMoney = null;
  }
}
