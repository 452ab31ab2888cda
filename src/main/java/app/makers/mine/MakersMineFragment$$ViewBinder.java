/*
 * Connects MakersMineFragment's annotated view fields to the views of its inflated layout and
 * routes clicks on ten of those views to the fragment's single onViewClicked handler. ButterKnife
 * calls bind when the fragment calls ButterKnife.bind(this, view) in onCreateView and calls unbind
 * from ButterKnife.unbind in onDestroyView, so the fields are valid only between those two points.
 * Each lookup carries a description string that ButterKnife puts in the exception it throws when
 * an id is absent from the layout or the view has an unexpected type.
 */
package app.makers.mine;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MakersMineFragment$$ViewBinder<T extends MakersMineFragment> implements ButterKnife.ViewBinder<T> {

	/**
	 * Fills twenty-one fields and attaches ten click listeners; source is the root view that the
	 * fragment passes to ButterKnife.bind. All lookups are required, so one id missing from
	 * fragment_mine_makers aborts binding with an exception instead of leaving a field null.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView locates the view by id and castView converts it to the field's declared
		// type, here RelativeLayout; a type mismatch fails at this point, not later when the field
		// is used.
		target.llMineBaseContainer = finder.castView(finder.findRequiredView(source, R.id
				.ll_mine_base_container, "field 'llMineBaseContainer'"), R.id.ll_mine_base_container, "field " +
				"'llMineBaseContainer'");
		target.tvMakersVersion = finder.castView(finder.findRequiredView(source, R.id.tv_makers_version, "field" +
				" 'tvMakersVersion'"), R.id.tv_makers_version, "field 'tvMakersVersion'");
		target.slMyTeam = finder.castView(finder.findRequiredView(source, R.id.sl_my_team, "field 'slMyTeam'"),
				R.id.sl_my_team, "field 'slMyTeam'");
		target.slMyInfo = finder.castView(finder.findRequiredView(source, R.id.sl_my_info, "field 'slMyInfo'"),
				R.id.sl_my_info, "field 'slMyInfo'");
		target.ivMineBg = finder.castView(finder.findRequiredView(source, R.id.iv_mine_bg, "field 'ivMineBg'"),
				R.id.iv_mine_bg, "field 'ivMineBg'");
		target.ivMakerHeader = finder.castView(finder.findRequiredView(source, R.id.iv_maker_header, "field " +
				"'ivMakerHeader'"), R.id.iv_maker_header, "field 'ivMakerHeader'");
		target.tvMakerName = finder.castView(finder.findRequiredView(source, R.id.tv_maker_name, "field " +
				"'tvMakerName'"), R.id.tv_maker_name, "field 'tvMakerName'");
		target.tvMakerPosition = finder.castView(finder.findRequiredView(source, R.id.tv_maker_position,
				"field 'tvMakerPosition'"), R.id.tv_maker_position, "field 'tvMakerPosition'");
		target.tvMakerMoney = finder.castView(finder.findRequiredView(source, R.id.tv_maker_money, "field " +
				"'tvMakerMoney'"), R.id.tv_maker_money, "field 'tvMakerMoney'");
		target.scrollViewMine = finder.castView(finder.findRequiredView(source, R.id.scroll_view_mine, "field " +
				"'scrollViewMine'"), R.id.scroll_view_mine, "field 'scrollViewMine'");
		target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id
				.toolbar, "field 'toolbar'");
		target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field " +
				"'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
		// tvTipsTitle is declared as a plain View, so no cast is needed; the fragment only reads
		// its on-screen position.
		target.tvTipsTitle = finder.findRequiredView(source, R.id.tv_tips_title, "field 'tvTipsTitle'");
		target.tvBranchAmount = finder.castView(finder.findRequiredView(source, R.id.tv_branch_amount, "field " +
				"'tvBranchAmount'"), R.id.tv_branch_amount, "field 'tvBranchAmount'");
		target.slMyTeamAmount = finder.castView(finder.findRequiredView(source, R.id.sl_my_team_amount, "field" +
				" 'slMyTeamAmount'"), R.id.sl_my_team_amount, "field 'slMyTeamAmount'");
		// ll_my_money is both a field and a click target, so the view is looked up once, stored in
		// the field and then given the listener.
		View view = finder.findRequiredView(source, R.id.ll_my_money, "field 'llMyMoney' and method " +
				"'onViewClicked'");
		target.llMyMoney = finder.castView(view, R.id.ll_my_money, "field 'llMyMoney'");
		// ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
		// click from any such listener is still being handled in the same frame, which prevents
		// double taps from opening two screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// devider1 is kept as a plain View because the fragment only toggles its visibility.
		target.devider1 = finder.findRequiredView(source, R.id.devider1, "field 'devider1'");
		target.tvEasyAgentMoney = finder.castView(finder.findRequiredView(source, R.id
				.tv_easy_agent_money, "field 'tvEasyAgentMoney'"), R.id.tv_easy_agent_money, "field " +
				"'tvEasyAgentMoney'");
		target.tvFetchCouponCount = finder.castView(finder.findRequiredView(source, R.id
				.tv_fetch_coupon_count, "field 'tvFetchCouponCount'"), R.id.tv_fetch_coupon_count, "field " +
				"'tvFetchCouponCount'");
		target.tvGiftCouponCount = finder.castView(finder.findRequiredView(source, R.id.tv_gift_coupon_count,
				"field 'tvGiftCouponCount'"), R.id.tv_gift_coupon_count, "field 'tvGiftCouponCount'");
		target.tv168MoneyCount = finder.castView(finder.findRequiredView(source, R.id.tv_168_money_count,
				"field 'tv168MoneyCount'"), R.id.tv_168_money_count, "field 'tv168MoneyCount'");
		((View) finder.findRequiredView(source, R.id.tv_edit_makers_info, "method 'onViewClicked'")).setOnClickListener
				(new DebouncingOnClickListener() {
					// This and the following eight lookups have no matching field; each view is
					// fetched only to attach a listener, and all of them forward to the same
					// onViewClicked, which tells them apart by view id.
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.ll_my_consume, "method 'onViewClicked'")).setOnClickListener(new
				DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.ll_makers_team, "method 'onViewClicked'")).setOnClickListener(new
				DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'")).setOnClickListener(new
				DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.ll_makers_about_us, "method 'onViewClicked'")).setOnClickListener
				(new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.tv_exit_app, "method 'onViewClicked'")).setOnClickListener(new
				DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.sl_my_growth, "method 'onViewClicked'")).setOnClickListener(new
				DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.ll_fetch_coupon, "method 'onViewClicked'")).setOnClickListener(new
				DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.ll_gift_coupon, "method 'onViewClicked'")).setOnClickListener(new
				DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
	}

	/**
	 * Runs from ButterKnife.unbind in onDestroyView; code that touches these fields after that
	 * point gets null.
	 */
	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the click listeners remain attached to the views,
		// which are dropped together with the destroyed view hierarchy.
		target.llMineBaseContainer = null;
		target.tvMakersVersion = null;
		target.slMyTeam = null;
		target.slMyInfo = null;
		target.ivMineBg = null;
		target.ivMakerHeader = null;
		target.tvMakerName = null;
		target.tvMakerPosition = null;
		target.tvMakerMoney = null;
		target.scrollViewMine = null;
		target.toolbar = null;
		target.toolbarTitle = null;
		target.tvTipsTitle = null;
		target.tvBranchAmount = null;
		target.slMyTeamAmount = null;
		target.llMyMoney = null;
		target.devider1 = null;
		target.tvEasyAgentMoney = null;
		target.tvFetchCouponCount = null;
		target.tvGiftCouponCount = null;
		target.tv168MoneyCount = null;
	}
}
