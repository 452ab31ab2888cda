/*
 * Binds the account-login activity's views into its fields and wires its click handling. bind
 * looks up each required view in source by resource id, casts it into the activity's matching
 * field, and sends clicks on seven views to the one onViewClicked method through debouncing
 * listeners. unbind sets the nine bound fields back to null. The activity's fields stay null until
 * bind has run, so any code that reads them depends on bind coming first.
 */
package app.makers.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.androidframe.customView.ClearEditText;

/**
 * Sets fields directly on the target, so every field named here must be visible to this package in
 * MakersLoginByAccountActivity.
 */
public class MakersLoginByAccountActivity$$ViewBinder<T extends MakersLoginByAccountActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView gets a description string so that a missing id can be reported by field
        // or method name. castView gets the same id and a field description, which it uses when
        // the view has the wrong type.
        target.phoneEt = ((ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'"), R.id.phone_et, "field 'phoneEt'"));
        target.passwordEt = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'"), R.id.password_et, "field 'passwordEt'"));
        target.loginContainer = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.login_container, "field 'loginContainer'"), R.id.login_container, "field 'loginContainer'"));
        // Views that are both a field and a click source are looked up once. The same instance is
        // then cast into the field and given the listener, so both refer to one view.
        View showPasswordView = (View) finder.findRequiredView(source, R.id.show_password_iv, "field 'showPasswordIv' and method 'onViewClicked'");
        target.showPasswordIv = ((ImageView) finder.castView(showPasswordView, R.id.show_password_iv, "field 'showPasswordIv'"));
        // DebouncingOnClickListener hands the clicked view to doClick and drops clicks that arrive
        // before the previous click's handling has been posted back. The target then chooses the
        // action by view id.
        showPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View blankPasswordView = (View) finder.findRequiredView(source, R.id.blank_password_iv, "field 'blankPasswordIv' and method 'onViewClicked'");
        target.blankPasswordIv = ((ImageView) finder.castView(blankPasswordView, R.id.blank_password_iv, "field 'blankPasswordIv'"));
        blankPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.makersLogo = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.makers_logo, "field 'makersLogo'"), R.id.makers_logo, "field 'makersLogo'"));
        View protocolView = (View) finder.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
        target.protocolTv = ((TextView) finder.castView(protocolView, R.id.protocol_tv, "field 'protocolTv'"));
        protocolView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llProtocol = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol'"), R.id.ll_protocol, "field 'llProtocol'"));
        View smsLoginView = (View) finder.findRequiredView(source, R.id.sms_login_tv, "field 'smsLoginTv' and method 'onViewClicked'");
        target.smsLoginTv = ((TextView) finder.castView(smsLoginView, R.id.sms_login_tv, "field 'smsLoginTv'"));
        smsLoginView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.forget_tv, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, app.valrelin.R.id.ll_one_key_login, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears exactly the nine fields assigned in bind. The click listeners set in bind are not
     * removed here.
     */
    public void unbind(T target) {
        target.phoneEt = null;
        target.passwordEt = null;
        target.loginContainer = null;
        target.showPasswordIv = null;
        target.blankPasswordIv = null;
        target.makersLogo = null;
        target.protocolTv = null;
        target.llProtocol = null;
        target.smsLoginTv = null;
    }
}
