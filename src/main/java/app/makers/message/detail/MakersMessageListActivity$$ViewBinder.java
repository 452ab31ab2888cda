package app.makers.message.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MakersMessageListActivity$$ViewBinder<T extends MakersMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is missing, so each of these ids must exist in the bound
    // layout.
    target.toolbarIvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rcvMakersMessage = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_makers_message, "field 'rcvMakersMessage'"), R.id.rcv_makers_message, "field 'rcvMakersMessage'");
    target.srlMakersMessage = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_makers_message, "field 'srlMakersMessage'"), R.id.srl_makers_message, "field 'srlMakersMessage'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references so the activity keeps no views after unbinding.
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rcvMakersMessage = null;
    target.srlMakersMessage = null;
  }
}
