/*
 * Fills the five view fields of the bank phone list activity from its layout, and clears them
 * again. bind looks up each view by id with findRequiredView, then casts it to the field's
 * declared type. unbind sets every one of those fields back to null, so the activity stops holding
 * the views. The description string passed with each id names the field in the error that
 * ButterKnife raises when the view is missing.
 */
package app.makers.mine.bank;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankPhoneListActivity$$ViewBinder<T extends BankPhoneListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field needs two steps: the lookup fails on a missing id, and the cast fails on a
        // view of the wrong type.
        view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rcv_makers_message, "field 'rcvMakersMessage'");
        target.rcvMakersMessage = finder.castView(view, R.id.rcv_makers_message, "field 'rcvMakersMessage'");
        view = finder.findRequiredView(source, R.id.srl_makers_message, "field 'srlMakersMessage'");
        target.srlMakersMessage = finder.castView(view, R.id.srl_makers_message, "field 'srlMakersMessage'");
    }

    @Override
    public void unbind(T target) {
        // Null every field that bind sets. A field added to bind but left out here would keep its
        // view after unbind.
        target.toolbarIvLeft = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rcvMakersMessage = null;
        target.srlMakersMessage = null;
    }
}
