/*
 * Binds the fragment's toolbar views, WebView and waiting placeholder into its fields by resource
 * id in bind, and clears the same five fields in unbind so the fragment keeps no view references
 * afterwards. bind expects the source to contain every id: findRequiredView fails on a missing
 * view, and castView fails on a view of the wrong type.
 */
package app.makers.helper;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;

public class MakersHelperFragment$$ViewBinder<T extends MakersHelperFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.toolbarIvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.wvAboutMe = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_about_me, "field 'wvAboutMe'"), R.id.wv_about_me, "field 'wvAboutMe'");
    target.llWaitDevelop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wait_develop, "field 'llWaitDevelop'"), R.id.ll_wait_develop, "field 'llWaitDevelop'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.wvAboutMe = null;
    target.llWaitDevelop = null;
  }
}
