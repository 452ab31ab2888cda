/*
 * Wires InviteMembersActivity's toolbar views and QR code ImageView into its fields. It routes
 * clicks on the invite-code area and on the invite button to the activity's onViewClicked, passing
 * the clicked view so the activity can tell them apart by id. unbind nulls only the four fields;
 * the two click listeners stay attached to their views, since they are not stored on the target.
 */
package app.makers.invite;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InviteMembersActivity$$ViewBinder<T extends InviteMembersActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarIvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.ivCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'"), R.id.iv_code, "field 'ivCode'");
    ((View) finder.findRequiredView(source, R.id.ll_invite_member_code, "method 'onViewClicked'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.tv_invite_member, "method 'onViewClicked'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivCode = null;
  }
}
