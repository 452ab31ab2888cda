/*
 * Connects the activity's five view fields to their layout ids when the activity binds, and clears
 * them on unbind. findRequiredView fails with the quoted field description if an id is absent from
 * the inflated layout, so these ids must match the activity's @Bind annotations.
 */
package app.makers.message.detail;

import app.valrelin.R;

import butterknife.ButterKnife;

public class MakersMessageListActivity$$ViewBinder<T extends MakersMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarIvLeft = finder.castView(finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rcvMakersMessage = finder.castView(finder.findRequiredView(source, R.id.rcv_makers_message, "field 'rcvMakersMessage'"), R.id.rcv_makers_message, "field 'rcvMakersMessage'");
    target.srlMakersMessage = finder.castView(finder.findRequiredView(source, R.id.srl_makers_message, "field 'srlMakersMessage'"), R.id.srl_makers_message, "field 'srlMakersMessage'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rcvMakersMessage = null;
    target.srlMakersMessage = null;
  }
}
