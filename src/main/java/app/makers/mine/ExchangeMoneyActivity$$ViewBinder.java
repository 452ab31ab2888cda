/*
 * Binds the exchange screen's views and click handlers. Seven views are cast into fields. The
 * exchange button and the minus and plus buttons each get a debouncing listener that forwards to
 * the activity's single onViewClicked, which tells them apart by view id. unbind clears only the
 * seven fields, so the two buttons that have no field keep their listeners.
 */
package app.makers.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExchangeMoneyActivity$$ViewBinder<T extends ExchangeMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarIvLeft = finder.castView(finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvEnableExchangeNum = finder.castView(finder.findRequiredView(source, R.id.tv_enable_exchange_num, "field 'tvEnableExchangeNum'"), R.id.tv_enable_exchange_num, "field 'tvEnableExchangeNum'");
        target.tvCurrentExchangeNum = finder.castView(finder.findRequiredView(source, R.id.tv_current_exchange_num, "field 'tvCurrentExchangeNum'"), R.id.tv_current_exchange_num, "field 'tvCurrentExchangeNum'");
        target.tvExchangeCoupon = finder.castView(finder.findRequiredView(source, R.id.tv_exchange_coupon, "field 'tvExchangeCoupon'"), R.id.tv_exchange_coupon, "field 'tvExchangeCoupon'");
        View view;
        // The exchange button is looked up once and used both for the field and for the listener,
        // so the description names both.
        view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
        // DebouncingOnClickListener ignores a further click that arrives before the main thread
        // re-enables it after the first, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two buttons are found only to attach the listener; findRequiredView still throws
        // if either id is missing.
        view = finder.findRequiredView(source, R.id.iv_sub_num, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add_num, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the fields so the destroyed views can be collected.
        target.toolbarIvLeft = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvEnableExchangeNum = null;
        target.tvCurrentExchangeNum = null;
        target.tvExchangeCoupon = null;
        target.tvExchange = null;
    }
}
