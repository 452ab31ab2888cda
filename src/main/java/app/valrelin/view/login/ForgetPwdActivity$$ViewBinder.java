/*
 * Wires the forgot-password screen's views and click handling onto a ForgetPwdActivity instance,
 * and later clears them. bind looks up each required view by id in the given source, casts it to
 * the field's type and stores it on the target. The verification-code text and the confirm button
 * also get a debouncing click listener that forwards to target.onViewClicked. unbind is meant to
 * follow bind and nulls every field that bind set, so the activity no longer holds the view tree.
 */
package app.valrelin.view.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.androidframe.customView.ClearEditText;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call throws with the quoted field name when the id is missing from
        // the layout. A renamed or removed id therefore fails at bind time instead of leaving a
        // null field to fail later.
        target.toolbarIvLeft = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.phoneCet = finder.castView((View) finder.findRequiredView(source, R.id.phone_cet, "field 'phoneCet'"), R.id.phone_cet, "field 'phoneCet'");
        target.verificationCodeCet = finder.castView((View) finder.findRequiredView(source, R.id.verification_code_cet, "field 'verificationCodeCet'"), R.id.verification_code_cet, "field 'verificationCodeCet'");
        View view;
        // The view is kept in a local because it is needed twice: once cast into the field and
        // once to attach the click listener.
        view = (View) finder.findRequiredView(source, R.id.verification_tv, "field 'verificationTv' and method 'onViewClicked'");
        target.verificationTv = finder.castView(view, R.id.verification_tv, "field 'verificationTv'");
        // DebouncingOnClickListener suppresses rapid repeated clicks. Both registered listeners
        // route to the same onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.passwordEt = finder.castView((View) finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'"), R.id.password_et, "field 'passwordEt'");
        target.passwordEtAgain = finder.castView((View) finder.findRequiredView(source, R.id.password_et_again, "field 'passwordEtAgain'"), R.id.password_et_again, "field 'passwordEtAgain'");
        view = (View) finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here, including the two whose listeners were
        // attached, so the views can be collected once the activity drops them.
        target.toolbarIvLeft = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.phoneCet = null;
        target.verificationCodeCet = null;
        target.verificationTv = null;
        target.passwordEt = null;
        target.passwordEtAgain = null;
        target.confirmBtn = null;
    }

}
