/*
 * Connects a WaitDevelopActivity's five view fields to its layout and detaches them again. bind
 * looks each id up in source through the finder, which requires the view to exist, then casts it
 * to the field's type. unbind sets the same five fields back to null, so bind must run before the
 * activity touches them.
 */
package app.makers.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;

public class WaitDevelopActivity$$ViewBinder<T extends WaitDevelopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The description string names the field, for the finder's message when the view is missing or
    // has the wrong type.
    target.toolbarIvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.llWaitDevelop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wait_develop, "field 'llWaitDevelop'"), R.id.ll_wait_develop, "field 'llWaitDevelop'");
    target.wvAboutMe = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_about_me, "field 'wvAboutMe'"), R.id.wv_about_me, "field 'wvAboutMe'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llWaitDevelop = null;
    target.wvAboutMe = null;
  }
}
