/*
 * Displays the current guider's profile page, made up of name, avatar, position, withdrawable
 * commission, balances, coupon counts, and sections that are shown or hidden by guider type.
 * onCreateView binds the layout fields and onDestroyView releases them. lazyLoadData installs a
 * scroll listener that reveals a toolbar once the tips title leaves the screen, then fills the
 * views from the cached MakersConfig.makersBean. onVisible, onResume and any OK activity result
 * each request fresh private info from GuiderApi. That response redraws through initView and then
 * overwrites the displayed fields with its own values. Clicks pass through onViewClicked, which is
 * throttled by a FastClickAvoider, to navigation, the info editor or a logout confirmation.
 */
package app.makers.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.center.AppNavigator;
import app.makers.api.CheckPrefs;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakersBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

public class MakersMineFragment extends DgBaseFragment {

	@Bind(R.id.ll_mine_base_container)
	RelativeLayout llMineBaseContainer;
	@Bind(R.id.tv_makers_version)
	TextView tvMakersVersion;
	@Bind(R.id.sl_my_team)
	ShadowLayout slMyTeam;
	@Bind(R.id.sl_my_info)
	ShadowLayout slMyInfo;
	@Bind(R.id.iv_mine_bg)
	ImageView ivMineBg;
	@Bind(R.id.iv_maker_header)
	ImageView ivMakerHeader;
	@Bind(R.id.tv_maker_name)
	TextView tvMakerName;
	@Bind(R.id.tv_maker_position)
	TextView tvMakerPosition;
	@Bind(R.id.tv_maker_money)
	TextView tvMakerMoney;
	@Bind(R.id.scroll_view_mine)
	NestedScrollView scrollViewMine;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.toolbar_title)
	TextView toolbarTitle;
	@Bind(R.id.tv_tips_title)
	View tvTipsTitle;
	@Bind(R.id.tv_branch_amount)
	TextView tvBranchAmount;
	@Bind(R.id.sl_my_team_amount)
	ShadowLayout slMyTeamAmount;
	@Bind(R.id.ll_my_money)
	LinearLayout llMyMoney;
	@Bind(R.id.devider1)
	View devider1;
	@Bind(R.id.tv_easy_agent_money)
	TextView tvEasyAgentMoney;
	@Bind(R.id.tv_fetch_coupon_count)
	TextView tvFetchCouponCount;
	@Bind(R.id.tv_gift_coupon_count)
	TextView tvGiftCouponCount;
	@Bind(R.id.tv_168_money_count)
	TextView tv168MoneyCount;

	/**
	 * A second throttle on top of the binder's debouncing: whenever isFastClick reports true,
	 * onViewClicked returns without acting.
	 */
	private FastClickAvoider fastClickAvoider = new FastClickAvoider();

	/**
	 * Intentionally empty; the view setup happens in lazyLoadData.
	 */
	@Override
	protected void onViewCreated() {

	}

	@Override
	public void setImmersion() {
		// Default immersion mode; the scroll listener switches between this mode and toolbar
		// title-bar mode.
		getImmersion().init();
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.fragment_mine_makers;
	}

	/**
	 * The scroll listener is installed before the first render. Both steps read bound fields, so
	 * they depend on onCreateView having already run ButterKnife.bind.
	 */
	@Override
	protected void lazyLoadData() {
		initListener();
		initView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds after the base class has inflated the view; every method that reads the annotated
		// fields must run after this line.
		ButterKnife.bind(this, view);
		return view;
	}

	public void initListener() {
		scrollViewMine.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// show the toolbar once the tips title has scrolled off the top of the screen
				int[] location = new int[2];
				// getLocationOnScreen writes x and y into the array; location[1] is the view's top
				// edge in screen pixels. For example, a view at 200 px scrolled up by 300 px
				// reports -100, which shows the toolbar.
				tvTipsTitle.getLocationOnScreen(location);
				if (location[1] < 0) {
					toolbar.setVisibility(View.VISIBLE);
					// The toolbar becomes visible and is handed to the immersion helper as the
					// title bar; the else branch undoes this by restoring the default mode.
					getImmersion().setTitleBar(toolbar, false);
				} else {

					toolbar.setVisibility(View.GONE);
					getImmersion().init();
				}
			}
		});
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// Each visibility or resume event sends its own request, and each successful response
		// redraws the page.
		getGuiderPrivateInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		getGuiderPrivateInfo();
	}

	/**
	 * Renders from the cached bean only. The whole body is inside one try, so an exception at any
	 * step, such as getVersionName, skips every update after it and only prints a stack trace.
	 */
	private void initView() {

		try {

			// Type 1 shows the info card and the money row. Type 0 shows the info card but hides
			// the money row and divider. Any other value, including 2, shows the team card and the
			// money row, and shows the info card unless CheckPrefs.isInCheckOff is true.
			if (MakersConfig.makersBean.getGuiderType() == 1) {
				slMyTeam.setVisibility(View.GONE);
				slMyInfo.setVisibility(View.VISIBLE);
				ivMineBg.setImageResource(R.drawable.ic_bg_makers_mine);
				((RelativeLayout.LayoutParams) ivMineBg.getLayoutParams()).height = DisplayUtil
						.dpToPx(mContext, 227.0F);
				llMyMoney.setVisibility(View.VISIBLE);
				devider1.setVisibility(View.VISIBLE);
			} else if (MakersConfig.makersBean.getGuiderType() == 0) {
				slMyTeam.setVisibility(View.GONE);
				slMyInfo.setVisibility(View.VISIBLE);
				ivMineBg.setImageResource(R.drawable.ic_bg_makers_mine);
				((RelativeLayout.LayoutParams) ivMineBg.getLayoutParams()).height = DisplayUtil
						.dpToPx(mContext, 227.0F);
				llMyMoney.setVisibility(View.GONE);
				devider1.setVisibility(View.GONE);
			} else {
				if (CheckPrefs.isInCheckOff()) {
					slMyInfo.setVisibility(View.GONE);
				} else {
					slMyInfo.setVisibility(View.VISIBLE);
				}
				slMyTeam.setVisibility(View.VISIBLE);
				ivMineBg.setImageResource(R.drawable.ic_bg_makers_mine);
				((RelativeLayout.LayoutParams) ivMineBg.getLayoutParams()).height = DisplayUtil
						.dpToPx(mContext, 227.0F);
				llMyMoney.setVisibility(View.VISIBLE);
				devider1.setVisibility(View.VISIBLE);
			}


			// The branch amount card is shown only for types 3 and above, so type 2 gets the team
			// card but not this one. An empty amount is displayed as "0.00".
			if (MakersConfig.makersBean.getGuiderType() >= 3) {
				slMyTeamAmount.setVisibility(View.VISIBLE);
				if (TextUtil.isEmpty(MakersConfig.makersBean.getBranchTotalAmount())) {
					TextUtil.setText(tvBranchAmount, "0.00");
				} else {
					TextUtil.setText(tvBranchAmount, MakersConfig.makersBean.getBranchTotalAmount());
				}
			} else {
				slMyTeamAmount.setVisibility(View.GONE);
			}

			// Shows the package version name prefixed with "v", for example "v2.1"; a lookup
			// failure jumps to the catch below.
			tvMakersVersion.setText("v" + getVersionName());


			// The toolbar starts hidden on each render and reappears only through the scroll
			// listener.
			toolbar.setVisibility(View.GONE);
			toolbarTitle.setText("我的");

			ImageLoaderManager.getInstance().displayImage(MakersConfig.makersBean.getGuiderLogo(), R.drawable.ic_makers_default_header, ivMakerHeader);

			// Name fallback: the nick is used if it is non-empty, otherwise the real name,
			// otherwise the mobile number.
			if (!TextUtil.isEmpty(MakersConfig.makersBean.getGuiderNick())) {
				TextUtil.setText(tvMakerName, MakersConfig.makersBean.getGuiderNick());
			} else {
				if (!TextUtil.isEmpty(MakersConfig.makersBean.getGuiderRealName())) {
					TextUtil.setText(tvMakerName, MakersConfig.makersBean.getGuiderRealName());
				} else {
					TextUtil.setText(tvMakerName, MakersConfig.makersBean.getMobile());
				}
			}

			TextUtil.setText(tvMakerPosition, MakersConfig.makersBean.getPositionName());
			TextUtil.setText(tvMakerMoney, MakersConfig.makersBean.getEnableWithdrawCommission());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, so any child activity that returns RESULT_OK, not just the
		// editor launched with request code 4, triggers a refetch.
		if (resultCode == Activity.RESULT_OK) {
			getGuiderPrivateInfo();
		}
	}

	private void loginOut() {
		// Confirmation dialog: the cancel button does nothing beyond the dialog's own dismissal,
		// and the confirm button calls MakersConfig.logoutWithMessage with an empty message.
		new AlertDialog.Builder(mContext).setTitle("确定退出登录？").setIcon(R.drawable.ic_launcher_maker)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				MakersConfig.logoutWithMessage(mContext, "");
			}
		}).create().show();
	}

	/**
	 * The generated binder attaches listeners to these same ten ids and calls this method for each
	 * of them.
	 */
	@OnClick({R.id.tv_edit_makers_info, R.id.ll_my_consume, R.id.ll_makers_team, R.id.ll_change_pwd,
			R.id.ll_makers_about_us, R.id.tv_exit_app, R.id.sl_my_growth,
			R.id.ll_fetch_coupon, R.id.ll_gift_coupon, R.id.ll_my_money})

	public void onViewClicked(View view) {

		// Returns early, before the switch, so a throttled tap neither navigates nor opens the
		// dialog.
		if (fastClickAvoider.isFastClick()) {
			return;
		}

		switch (view.getId()) {
			case R.id.tv_edit_makers_info:
				// Opens the editor with request code 4; a RESULT_OK from it refreshes the page
				// through onActivityResult.
				startActivityForResult(new Intent(mContext, MakersInfoEditActivity.class), 4);
				break;

			case R.id.ll_makers_team:
				// The H5 pages are built by appending a fixed path to MakersConfig.h5Url, here
				// "/TeamInfo", and opened with guide parameters.
				String teamUrl = MakersConfig.h5Url + "/TeamInfo";
				AppNavigator.openH5WithGuideParams(mContext, teamUrl);
				break;

			case R.id.ll_my_consume:
				AppNavigator.openMyConsume(mContext);
				break;

			case R.id.ll_change_pwd:
				AppNavigator.openChangePassword(mContext, 0);
				break;

			case R.id.ll_makers_about_us:
				String aboutUsUrl = MakersConfig.h5Url + "/aboutUs";
				AppNavigator.openH5WithGuideParams(mContext, aboutUsUrl);
				break;

			case R.id.tv_exit_app:
				loginOut();
				break;

			case R.id.sl_my_growth:
				String h5GrowthUrl = MakersConfig.h5Url + "/myGrowup";
				AppNavigator.openH5WithGuideParams(mContext, h5GrowthUrl);
				break;

			case R.id.ll_my_money:
				// Passes the commission text as currently displayed, which is whatever initView or
				// the latest response set last.
				AppNavigator.openMyAccount(mContext, tvMakerMoney.getText().toString());
				break;

			// Both coupon rows open the same send-coupon screen.
			case R.id.ll_fetch_coupon:
			case R.id.ll_gift_coupon:
				AppNavigator.openSendCoupon(mContext);
				break;

			default:
				break;
		}
	}

	private String getVersionName() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = mContext.getPackageManager();
		// Looks up this app's own package with no extra flags; versionName comes from the
		// manifest.
		PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
		return packInfo.versionName;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this call the bound fields are null, while listeners and callbacks set up earlier
		// may still refer to them.
		ButterKnife.unbind(this);
	}

	/*获取导购私密信息*/
	public void getGuiderPrivateInfo() {
		// The guider id is turned into a string by concatenating it with "".
		GuiderApi.getInstance().getGuiderPrivateInfo(MakersConfig.getGuiderId() + "", new RequestCallback(mContext, true, true) {
			@Override
			public void onResult(HttpResult response) throws Exception {
				try {
					// The response data is parsed with Gson into a MakersBean; a parse failure
					// lands in the catch below.
					MakersBean bean = JsonUtil.getGson().fromJson(response.getData(), MakersBean.class);
					// When the server's guider type differs from the cached one, a new bean with
					// only the type set is passed to saveMakersBean; for type 0 it also calls
					// setToDefault("guiderType") before saving.
					if (MakersConfig.makersBean.getGuiderType() != bean.getGuiderType()) {
						MakersBean typeBean = new MakersBean();
						typeBean.setGuiderType(bean.getGuiderType());
						if (bean.getGuiderType() == 0) {
							typeBean.setToDefault("guiderType");
						}
						MakersConfig.saveMakersBean(typeBean);
					}
					// Redraws from MakersConfig.makersBean. The lines that follow then overwrite
					// the profile fields with the response values, so the response wins for those
					// fields.
					initView();

					// Repeats initView's type 3 and above check, but takes the branch amount from
					// the response instead of the cache.
					if (MakersConfig.makersBean.getGuiderType() >= 3) {
						slMyTeamAmount.setVisibility(View.VISIBLE);
						if (TextUtil.isEmpty(bean.getBranchTotalAmount())) {
							TextUtil.setText(tvBranchAmount, "0.00");
						} else {
							TextUtil.setText(tvBranchAmount, bean.getBranchTotalAmount());
						}
					} else {
						slMyTeamAmount.setVisibility(View.GONE);
					}

					// Balances and coupon counts are set only here; initView never touches them.
					TextUtil.setText(tvEasyAgentMoney, bean.getEasyAgentBalance());
					TextUtil.setText(tv168MoneyCount, bean.getEasyAgentBalanceNew());
					TextUtil.setText(tvFetchCouponCount, bean.getPickupCouponNum());
					TextUtil.setText(tvGiftCouponCount, bean.getGiftCouponNum());


					ImageLoaderManager.getInstance().displayImage(bean.getGuiderLogo(), R.drawable.ic_makers_default_header, ivMakerHeader);

					if (!TextUtil.isEmpty(bean.getGuiderNick())) {
						TextUtil.setText(tvMakerName, bean.getGuiderNick());
					} else {
						if (!TextUtil.isEmpty(bean.getGuiderRealName())) {
							TextUtil.setText(tvMakerName, bean.getGuiderRealName());
						} else {
							TextUtil.setText(tvMakerName, bean.getMobile());
						}
					}

					TextUtil.setText(tvMakerPosition, bean.getPositionName());
					TextUtil.setText(tvMakerMoney, bean.getEnableWithdrawCommission());

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			// Empty, so a failed request leaves the values from the last render on screen.
			@Override
			public void onError(int statusCode) {

			}
		});
	}
}
