/*
 * Connects the withdrawal screen's view fields to its inflated layout and wires its clickable
 * views. bind looks up each id through the finder, casts the view to the field's type and stores
 * it on the target. Three views, the submit button, the account row and the all-money prompt
 * (which has no field), forward their clicks to target.onViewClicked, which tells them apart by
 * view id. unbind later nulls the same fields so the target stops holding the views.
 */
package app.valrelin.view.commission;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WithdrawNewActivity$$ViewBinder<T extends WithdrawNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at bind time when the id is missing from source, instead of
        // leaving a null field to fail later; the description string names the field in that
        // error.
        target.tvTtitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTtitle'"), R.id.toolbar_title, "field 'tvTtitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.cashMoneyEt = finder.castView(finder.findRequiredView(source, R.id.cash_money_et, "field 'cashMoneyEt'"), R.id.cash_money_et, "field 'cashMoneyEt'");
        target.moneyPromptTv = finder.castView(finder.findRequiredView(source, R.id.money_prompt_tv, "field 'moneyPromptTv'"), R.id.money_prompt_tv, "field 'moneyPromptTv'");
        View view;
        // One lookup serves both the field and the click listener, so the description names both
        // uses for the error raised if the view is missing.
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        // DebouncingOnClickListener drops extra clicks that arrive before the previous one has
        // been handled, which keeps a double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainLlyt = finder.castView(finder.findRequiredView(source, R.id.main_llyt, "field 'mainLlyt'"), R.id.main_llyt, "field 'mainLlyt'");
        target.cashMoneyLlyt = finder.castView(finder.findRequiredView(source, R.id.cash_money_llyt, "field 'cashMoneyLlyt'"), R.id.cash_money_llyt, "field 'cashMoneyLlyt'");
        view = finder.findRequiredView(source, R.id.account_change_rlyt, "field 'accountChangeRlyt' and method 'onViewClicked'");
        target.accountChangeRlyt = finder.castView(view, R.id.account_change_rlyt, "field 'accountChangeRlyt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.methodLogoIv = finder.castView(finder.findRequiredView(source, R.id.method_logo_iv, "field 'methodLogoIv'"), R.id.method_logo_iv, "field 'methodLogoIv'");
        target.userLogoIv = finder.castView(finder.findRequiredView(source, R.id.user_logo_iv, "field 'userLogoIv'"), R.id.user_logo_iv, "field 'userLogoIv'");
        target.userNickTv = finder.castView(finder.findRequiredView(source, R.id.user_nick_tv, "field 'userNickTv'"), R.id.user_nick_tv, "field 'userNickTv'");
        target.userNameTv = finder.castView(finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'"), R.id.user_name_tv, "field 'userNameTv'");
        target.unbindTv = finder.castView(finder.findRequiredView(source, R.id.unbind_tv, "field 'unbindTv'"), R.id.unbind_tv, "field 'unbindTv'");
        target.tipsTv = finder.castView(finder.findRequiredView(source, R.id.tips_tv, "field 'tipsTv'"), R.id.tips_tv, "field 'tipsTv'");
        target.wechatHintTv = finder.castView(finder.findRequiredView(source, R.id.wechat_hint_tv, "field 'wechatHintTv'"), R.id.wechat_hint_tv, "field 'wechatHintTv'");
        target.wechatHintArrowIv = finder.castView(finder.findRequiredView(source, R.id.wechat_hint_arrow_iv, "field 'wechatHintArrowIv'"), R.id.wechat_hint_arrow_iv, "field 'wechatHintArrowIv'");
        target.toolbarIvLeft = finder.castView(finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        target.llTips = finder.castView(finder.findRequiredView(source, R.id.ll_tips, "field 'llTips'"), R.id.ll_tips, "field 'llTips'");
        target.exchangeTv = finder.castView(finder.findRequiredView(source, R.id.exchange_tv, "field 'exchangeTv'"), R.id.exchange_tv, "field 'exchangeTv'");
        // Only a click handler is attached here; the view is not stored on the target, so unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.all_money_prompt_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the same set of fields that bind assigned; the click listeners stay attached to
        // the views themselves.
        target.tvTtitle = null;
        target.toolbar = null;
        target.cashMoneyEt = null;
        target.moneyPromptTv = null;
        target.submitBtn = null;
        target.mainLlyt = null;
        target.cashMoneyLlyt = null;
        target.accountChangeRlyt = null;
        target.methodLogoIv = null;
        target.userLogoIv = null;
        target.userNickTv = null;
        target.userNameTv = null;
        target.unbindTv = null;
        target.tipsTv = null;
        target.wechatHintTv = null;
        target.wechatHintArrowIv = null;
        target.toolbarIvLeft = null;
        target.llTips = null;
        target.exchangeTv = null;
    }
}
