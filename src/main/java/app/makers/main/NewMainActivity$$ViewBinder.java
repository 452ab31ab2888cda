/*
 * Wires a NewMainActivity's views from a layout source into its fields and sends their clicks to
 * its one handler. bind looks up each id through the finder, which requires the view to exist, and
 * casts it into the matching field. For the four tab buttons and the message tab it also attaches
 * a debouncing listener that forwards to onViewClicked. unbind clears only the seven fields, and
 * the listeners stay on the views.
 */
package app.makers.main;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewMainActivity$$ViewBinder<T extends app.makers.main.NewMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    // The debouncing listener filters out repeated rapid clicks, so a quick double tap on a tab
    // reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_help, "field 'rbHelp' and method 'onViewClicked'");
    target.rbHelp = finder.castView(view, R.id.rb_help, "field 'rbHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_message, "field 'rbMessage' and method 'onViewClicked'");
    target.rbMessage = finder.castView(view, R.id.rb_message, "field 'rbMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = finder.castView(view, R.id.rb_mine, "field 'rbMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_rg, "field 'mainRg'");
    target.mainRg = finder.castView(view, R.id.main_rg, "field 'mainRg'");
    view = finder.findRequiredView(source, R.id.tv_main_un_read_message, "field 'tvMainUnReadMessage'");
    target.tvMainUnReadMessage = finder.castView(view, R.id.tv_main_un_read_message, "field 'tvMainUnReadMessage'");
    // rl_tab_message is bound only for its click and not to a field, so unbind has nothing to
    // clear for it; onViewClicked treats it the same as rb_message.
    view = finder.findRequiredView(source, R.id.rl_tab_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow bind; afterwards the activity's view fields are null, so any later access to them
   * through the target fails.
   */
  @Override
  public void unbind(T target) {
    target.vpMain = null;
    target.rbHome = null;
    target.rbHelp = null;
    target.rbMessage = null;
    target.rbMine = null;
    target.mainRg = null;
    target.tvMainUnReadMessage = null;
  }
}
