/*
 * Binds the views of MakersInfoEditActivity's layout to its fields and routes their clicks to its
 * onViewClicked method. In bind, each view is found by id in source through the finder, cast to
 * the field's type and assigned to target. The birthday text, address text and head image views
 * get both a field and a click listener, while the save view gets only a listener. unbind sets the
 * thirteen view fields back to null.
 */
package app.makers.mine;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MakersInfoEditActivity$$ViewBinder<T extends MakersInfoEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field in that failure. castView then checks that the view fits the field's declared
        // type.
        target.toolbarIvLeft = finder.castView(finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // One local view is reused for each clickable view, so the same instance is stored in the
        // field and then receives the listener.
        View view;
        view = finder.findRequiredView(source, R.id.choose_birth_tv, "field 'chooseBirthTv' and method 'onViewClicked'");
        target.chooseBirthTv = finder.castView(view, R.id.choose_birth_tv, "field 'chooseBirthTv'");
        // A DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled. All four listeners call the same target.onViewClicked, which tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                  View v
                ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.choose_address_tv, "field 'chooseAddressTv' and method 'onViewClicked'");
        target.chooseAddressTv = finder.castView(view, R.id.choose_address_tv, "field 'chooseAddressTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                  View v
                ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_makers_head, "field 'ivMakersHead' and method 'onViewClicked'");
        target.ivMakersHead = finder.castView(view, R.id.iv_makers_head, "field 'ivMakersHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                  View v
                ) {
                target.onViewClicked(v);
            }
        });
        target.tvMakerName = finder.castView(finder.findRequiredView(source, R.id.tv_maker_name, "field 'tvMakerName'"), R.id.tv_maker_name, "field 'tvMakerName'");
        target.tvMakerPhone = finder.castView(finder.findRequiredView(source, R.id.tv_maker_phone, "field 'tvMakerPhone'"), R.id.tv_maker_phone, "field 'tvMakerPhone'");
        target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etNick = finder.castView(finder.findRequiredView(source, R.id.et_nick, "field 'etNick'"), R.id.et_nick, "field 'etNick'");
        target.rbSexMan = finder.castView(finder.findRequiredView(source, R.id.rb_sex_man, "field 'rbSexMan'"), R.id.rb_sex_man, "field 'rbSexMan'");
        target.rbSexWoman = finder.castView(finder.findRequiredView(source, R.id.rb_sex_woman, "field 'rbSexWoman'"), R.id.rb_sex_woman, "field 'rbSexWoman'");
        target.etCardNo = finder.castView(finder.findRequiredView(source, R.id.et_card_no, "field 'etCardNo'"), R.id.et_card_no, "field 'etCardNo'");
        // The save view has no field on the target, so it is found only to attach the click
        // listener.
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                  View v
                ) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are cleared here. The click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.toolbarIvLeft = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.chooseBirthTv = null;
        target.chooseAddressTv = null;
        target.ivMakersHead = null;
        target.tvMakerName = null;
        target.tvMakerPhone = null;
        target.etName = null;
        target.etNick = null;
        target.rbSexMan = null;
        target.rbSexWoman = null;
        target.etCardNo = null;
    }
}
