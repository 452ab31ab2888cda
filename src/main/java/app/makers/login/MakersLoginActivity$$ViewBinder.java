/*
 * Wires the phone-login screen's views into the activity's fields and hooks its clickable views to
 * the activity's single onViewClicked, using ButterKnife's Finder. Every lookup requires the view
 * to exist. Each found view is either cast and stored in a field, given a
 * DebouncingOnClickListener, or both. unbind clears the ten stored fields, and the activity's
 * switch on view id decides what each click does.
 */
package app.makers.login;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MakersLoginActivity$$ViewBinder<T extends MakersLoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each cast result goes into its field before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.login_container, "field 'loginContainer'");
    target.loginContainer = finder.castView(view, R.id.login_container, "field 'loginContainer'");
    // The show and hide password icons are both stored and both clickable, because the activity
    // swaps their visibility whenever either one is tapped.
    view = finder.findRequiredView(source, R.id.show_password_iv, "field 'showPasswordIv' and method 'onViewClicked'");
    target.showPasswordIv = finder.castView(view, R.id.show_password_iv, "field 'showPasswordIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blank_password_iv, "field 'blankPasswordIv' and method 'onViewClicked'");
    target.blankPasswordIv = finder.castView(view, R.id.blank_password_iv, "field 'blankPasswordIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // makersLogo and llProtocol are stored only as fields with no click handler. The activity uses
    // llProtocol to show or hide the protocol row.
    view = finder.findRequiredView(source, R.id.makers_logo, "field 'makersLogo'");
    target.makersLogo = finder.castView(view, R.id.makers_logo, "field 'makersLogo'");
    view = finder.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = finder.castView(view, R.id.protocol_tv, "field 'protocolTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol'");
    target.llProtocol = finder.castView(view, R.id.ll_protocol, "field 'llProtocol'");
    // verificationTv is both stored and clickable: the activity requests a code on click and hands
    // the same view to its CountTimer.
    view = finder.findRequiredView(source, R.id.verification_tv, "field 'verificationTv' and method 'onViewClicked'");
    target.verificationTv = finder.castView(view, R.id.verification_tv, "field 'verificationTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_login_tv, "field 'accountLoginTv' and method 'onViewClicked'");
    target.accountLoginTv = finder.castView(view, R.id.account_login_tv, "field 'accountLoginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four views from here on are looked up only to attach click listeners; no field keeps
    // them, so unbind does not clear them.
    view = finder.findRequiredView(source, R.id.forget_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_one_key_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are nulled; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.phoneEt = null;
    target.passwordEt = null;
    target.loginContainer = null;
    target.showPasswordIv = null;
    target.blankPasswordIv = null;
    target.makersLogo = null;
    target.protocolTv = null;
    target.llProtocol = null;
    target.verificationTv = null;
    target.accountLoginTv = null;
  }
}
