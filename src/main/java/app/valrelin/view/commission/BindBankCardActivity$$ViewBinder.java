/*
 * Fills the seven view fields of BindBankCardActivity from a layout source and clears them again,
 * as that activity's ButterKnife binder. bind looks each view up by resource id through the Finder
 * and casts it to the field's type. unbind sets the same fields back to null. The activity
 * triggers bind with ButterKnife.bind(this) during its title setup.
 */
package app.valrelin.view.commission;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;

public class BindBankCardActivity$$ViewBinder<T extends app.valrelin.view.commission.BindBankCardActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required. The quoted field description is what ButterKnife reports when the id
   * is absent from source or the view has another type, so a renamed id fails here instead of
   * leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.tvTtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTtitle'"), R.id.toolbar_title, "field 'tvTtitle'");

    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");

    target.toolbarIvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");

    target.tvTolookPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tolook_phone, "field 'tvTolookPhone'"), R.id.tv_tolook_phone, "field 'tvTolookPhone'");

    target.saveBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'"), R.id.save_btn, "field 'saveBtn'");

    target.rlOtherBank = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_other_bank, "field 'rlOtherBank'"), R.id.rl_other_bank, "field 'rlOtherBank'");

    target.bankEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.bank_et, "field 'bankEt'"), R.id.bank_et, "field 'bankEt'");

  }

  /**
   * Nulls exactly the fields bind set, so the target keeps no references to the views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {

    target.tvTtitle = null;

    target.toolbar = null;

    target.toolbarIvLeft = null;

    target.tvTolookPhone = null;

    target.saveBtn = null;

    target.rlOtherBank = null;

    target.bankEt = null;

  }
}
