/*
 * Wires the password-change screen's views into the activity's fields and hooks the confirm button
 * to its onViewClicked. Each id is looked up under source and cast to its field's type. The
 * confirm button has no field; it only receives a debouncing click listener that calls the
 * no-argument handler. unbind clears the eight fields in the same order they were set.
 */
package app.makers.login;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the views and click listeners of {@link MakersChangePwdActivity}.
 */
public class MakersChangePwdActivity$$ViewBinder<T extends app.makers.login.MakersChangePwdActivity>
implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks the id and puts the quoted text in its
        // message, so the layout must contain every id listed here.
        view = (View) finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.old_password_et, "field 'oldPasswordEt'");
        target.oldPasswordEt = finder.castView(view, R.id.old_password_et, "field 'oldPasswordEt'");
        view = (View) finder.findRequiredView(source, R.id.new_password_et, "field 'newPasswordEt'");
        target.newPasswordEt = finder.castView(view, R.id.new_password_et, "field 'newPasswordEt'");
        view = (View) finder.findRequiredView(source, R.id.password_et_again, "field 'passwordEtAgain'");
        target.passwordEtAgain = finder.castView(view, R.id.password_et_again, "field 'passwordEtAgain'");
        view = (View) finder.findRequiredView(source, R.id.set_nick_et, "field 'setNickEt'");
        target.setNickEt = finder.castView(view, R.id.set_nick_et, "field 'setNickEt'");
        view = (View) finder.findRequiredView(source, R.id.set_nick_ll, "field 'setNickLl'");
        target.setNickLl = finder.castView(view, R.id.set_nick_ll, "field 'setNickLl'");
        // The confirm button is looked up only to attach its listener, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        // This debounce sits in front of the activity's own FastClickAvoider check, so a burst of
        // taps is filtered twice before changePwd can run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarIvLeft = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.oldPasswordEt = null;
        target.newPasswordEt = null;
        target.passwordEtAgain = null;
        target.setNickEt = null;
        target.setNickLl = null;
    }
}
