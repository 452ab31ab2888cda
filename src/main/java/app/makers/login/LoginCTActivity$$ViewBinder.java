/*
 * Wires the views of the one-tap login screen into the activity's fields and sends four of them to
 * its onViewClicked handler. bind looks up each id under source and casts it to the field's
 * declared type. For clickable views it also attaches a debouncing listener that passes the
 * clicked view on. unbind clears the same six fields afterwards.
 */
package app.makers.login;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the views and click listeners of {@link LoginCTActivity}.
 */
public class LoginCTActivity$$ViewBinder<T extends app.makers.login.LoginCTActivity>
implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout and puts the quoted
        // description in its message, so a renamed id fails at bind time instead of leaving a null
        // field.
        view = (View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is let
        // through, then hands the original view to onViewClicked, which tells the sources apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login_ct, "field 'tvLoginCt' and method 'onViewClicked'");
        target.tvLoginCt = finder.castView(view, R.id.tv_login_ct, "field 'tvLoginCt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_change_ct, "field 'tvChangeCt' and method 'onViewClicked'");
        target.tvChangeCt = finder.castView(view, R.id.tv_change_ct, "field 'tvChangeCt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The protocol text is bound without a listener; taps on it are handled by the clickable
        // spans the activity puts into its text.
        view = (View) finder.findRequiredView(source, R.id.tv_ct_protocol_main, "field 'tvCtProtocolMain'");
        target.tvCtProtocolMain = finder.castView(view, R.id.tv_ct_protocol_main, "field 'tvCtProtocolMain'");
        view = (View) finder.findRequiredView(source, R.id.login_container, "field 'loginContainer' and method 'onViewClicked'");
        target.loginContainer = finder.castView(view, R.id.login_container, "field 'loginContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.tvMobile = null;
        target.tvLoginCt = null;
        target.tvChangeCt = null;
        target.tvCtProtocolMain = null;
        target.loginContainer = null;
        target.rlTitle = null;
    }
}
