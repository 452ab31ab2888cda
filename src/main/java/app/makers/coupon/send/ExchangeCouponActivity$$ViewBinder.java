/*
 * Binds the views of ExchangeCouponActivity. bind looks up each required view by id in the source,
 * casts it into the matching activity field and, for the minus, plus and exchange buttons and the
 * toolbar right layout, attaches a click listener that forwards to onViewClicked. unbind nulls the
 * fields again. Because every lookup is required, bind fails as soon as the inflated layout lacks
 * any of these ids, so it can only run after the activity's layout is in place.
 */
package app.makers.coupon.send;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExchangeCouponActivity$$ViewBinder<T extends ExchangeCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in declaration order, and each id is looked up again for every field, so
   * every view must exist in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_enable_exchange_num, "field 'tvEnableExchangeNum'");
    target.tvEnableExchangeNum = finder.castView(view, R.id.tv_enable_exchange_num, "field 'tvEnableExchangeNum'");
    // The description names both the field and the click method, so a missing-view error reports
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.iv_sub_num, "field 'ivSubNum' and method 'onViewClicked'");
    target.ivSubNum = finder.castView(view, R.id.iv_sub_num, "field 'ivSubNum'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, then calls the activity's shared handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_exchange_num, "field 'tvCurrentExchangeNum'");
    target.tvCurrentExchangeNum = finder.castView(view, R.id.tv_current_exchange_num, "field 'tvCurrentExchangeNum'");
    view = finder.findRequiredView(source, R.id.iv_add_num, "field 'ivAddNum' and method 'onViewClicked'");
    target.ivAddNum = finder.castView(view, R.id.iv_add_num, "field 'ivAddNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange_money, "field 'tvExchangeMoney'");
    target.tvExchangeMoney = finder.castView(view, R.id.tv_exchange_money, "field 'tvExchangeMoney'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // This view has no field on the activity, only the click listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_right_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvEnableExchangeNum = null;
    target.ivSubNum = null;
    target.tvCurrentExchangeNum = null;
    target.ivAddNum = null;
    target.tvExchangeMoney = null;
    target.tvExchange = null;
    target.toolbarRightTv = null;
  }
}
