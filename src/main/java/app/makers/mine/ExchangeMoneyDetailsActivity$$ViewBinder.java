/*
 * Connects the five view fields of ExchangeMoneyDetailsActivity to the views with matching ids in
 * the source layout, and later releases them. bind must run after the layout is in place, because
 * every lookup is required. unbind clears the same five fields so the activity no longer refers to
 * its views.
 */
package app.makers.mine;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeMoneyDetailsActivity$$ViewBinder<T extends ExchangeMoneyDetailsActivity> implements ButterKnife.ViewBinder<T> {
    public ExchangeMoneyDetailsActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field is looked up as a required view and then cast to its declared type. A missing
        // id or a view of the wrong type fails here, and the quoted field name appears in the
        // error.
        target.rcvExchangeCouponDetail = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rcv_exchange_coupon_detail, "field 'rcvExchangeCouponDetail'"), R.id.rcv_exchange_coupon_detail, "field 'rcvExchangeCouponDetail'");
        target.srlExchangeCouponDetail = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.srl_exchange_coupon_detail, "field 'srlExchangeCouponDetail'"), R.id.srl_exchange_coupon_detail, "field 'srlExchangeCouponDetail'");
        target.toolbarIvLeft = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        target.toolbarTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        // Cleared in the same order they were bound. Touching any of these fields after unbind
        // gives null.
        target.rcvExchangeCouponDetail = null;
        target.srlExchangeCouponDetail = null;
        target.toolbarIvLeft = null;
        target.toolbarTitle = null;
        target.toolbar = null;
    }
}
