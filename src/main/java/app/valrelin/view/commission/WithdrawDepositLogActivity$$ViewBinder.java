/*
 * Binds the activity's title text field and toolbar field to their views by id, failing with the
 * quoted field name when a required view is missing. Unbinding nulls both references so the
 * activity no longer holds the views.
 */
package app.valrelin.view.commission;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WithdrawDepositLogActivity$$ViewBinder<T extends WithdrawDepositLogActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTtitle'");
    target.tvTtitle = finder.castView(view, R.id.toolbar_title, "field 'tvTtitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.tvTtitle = null;
    target.toolbar = null;
  }
}
