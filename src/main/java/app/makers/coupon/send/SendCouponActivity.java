/*
 * Shows three coupon fragment pages in a ViewPager, switched by three tab rows whose highlight
 * follows the selected page, plus a drop-down filter popup that reloads the sent-coupon fragment.
 * The binder fills the view fields first. Then onCreate sets the title, builds the pager and
 * replaces the backdrop's click handler. Tab clicks only call setCurrentItem, and the resulting
 * onPageSelected restyles the tabs and shows the filter controls only on page 1. The popup is
 * built once on first use, and its four toggle flags live in this activity, so chosen options
 * persist between openings until Reset clears them.
 */
package app.makers.coupon.send;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.customView.NoScrollViewPager;
import com.u1city.androidframe.framework.v1.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as its pager's page-change listener, so every page switch passes through
 * onPageSelected.
 */
public class SendCouponActivity extends DgBaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_enable_send)
    TextView tvEnableSend;
    @Bind(R.id.iv_enable_send)
    View ivEnableSend;
    @Bind(R.id.tv_un_enable_send)
    TextView tvUnEnableSend;
    @Bind(R.id.iv_un_enable_send)
    View ivUnEnableSend;
    @Bind(R.id.tv_back_send)
    TextView tvBackSend;
    @Bind(R.id.iv_back_send)
    View ivBackSend;
    @Bind(R.id.vp_send_coupon)
    NoScrollViewPager vpSendCoupon;
    @Bind(R.id.bg_popup_view)
    View bgPopupView;

    /**
     * Shared by all clicks routed through onViewClicked; a click it reports as fast is ignored
     * entirely.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    /**
     * Holds the pages in a fixed order: wait-send at 0, sent at 1, back at 2. The tab ids in
     * onViewClicked and the branches in onPageSelected both rely on these indices.
     */
    private List<BaseFragment> fragmentList;
    private PagerAdapter pagerAdapter;
    private int mPosition = 0;
    /**
     * Null until the filter is first opened; after that the same window and its listeners are
     * reused, so the chip views keep their styling.
     */
    private PopupWindow mPopupWindow;
    /**
     * Filter toggles read by the Confirm handler. Each pairs with one chip in the popup, and the
     * chip's background and text colour are changed together with the flag so the two stay in
     * step.
     */
    private boolean mCouponStatusSended = false,
            mCouponStatusUsed = false,
            mCouponTypeGift = false,
            mCouponTypeGood = false;
    /**
     * 已发放
     */
    SendedCouponFragment sendedCouponFragment;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_makers_send_coupon;
    }

    /**
     * Runs with the views already bound, since it uses bgPopupView directly. initFragment must
     * finish before any filter Confirm, which calls into sendedCouponFragment.
     */
    @Override
    protected void onCreate() {
        initTitle();
        initFragment();

        // Replaces the binder's debounced listener on the backdrop. A tap on it therefore skips
        // onViewClicked and the fast-click check, and only dismisses the popup if one is showing;
        // the popup's dismiss listener then hides the backdrop.
        bgPopupView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Sets only the fixed title texts; whether the filter text and icon are visible is decided per
     * page in onPageSelected.
     */
    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("发放券");
        toolbarRightTv.setText("筛选");
    }

    /**
     * Creates the three pages and a state-saving adapter over them. The sent page reference is the
     * one Confirm later reloads, so it must point at the fragment actually on screen.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        sendedCouponFragment = new SendedCouponFragment();
        // After a recreation the pager shows the pages the FragmentManager restored, so the filter
        // goes to the restored sent page.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SendedCouponFragment) sendedCouponFragment = (SendedCouponFragment) fragment;
        }
        // Insertion order fixes the page indices used by the tabs and by onPageSelected.
        fragmentList.add(new WaitSendCouponFragment());
        fragmentList.add(sendedCouponFragment);
        fragmentList.add(new BackCouponFragment());
        // getItem hands back the prebuilt instance for the position rather than creating one, so
        // the adapter and sendedCouponFragment refer to the same object.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        vpSendCoupon.setAdapter(pagerAdapter);
        vpSendCoupon.addOnPageChangeListener(this);
        //设置当前显示的item
        vpSendCoupon.setCurrentItem(0);
        // With three pages this gives a limit of 2, which keeps every page attached whichever one
        // is selected, so the sent page can be reloaded even while another tab is shown.
        vpSendCoupon.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    /**
     * Handles the bound clicks: tab rows switch page, the filter button opens the popup and the
     * back icon closes the screen. Any other id does nothing here, including bg_popup_view, whose
     * listener onCreate replaced.
     */
    @OnClick({R.id.ll_enable_send, R.id.ll_un_enable_send, R.id.ll_back_send, R.id.toolbar_right_layout, R.id.toolbar_iv_left, R.id.bg_popup_view})
    public void onViewClicked(View view) {
        if (!fastClickAvoider.isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_enable_send:
                    // Only the page is changed here; the tab styling follows from the
                    // onPageSelected callback.
                    vpSendCoupon.setCurrentItem(0);
                    break;
                case R.id.ll_un_enable_send:
                    vpSendCoupon.setCurrentItem(1);
                    break;
                case R.id.ll_back_send:
                    vpSendCoupon.setCurrentItem(2);
                    break;
                case R.id.toolbar_right_layout:
                    showSelectedCouponDialog();
                    break;
                case R.id.toolbar_iv_left:
                    finishAnimation();
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Builds the popup on the first call and shows it on every call. The listeners created here
     * close over the chip views and write the activity's flags. The window must therefore be kept
     * rather than rebuilt, or the chips would lose their shown state.
     */
    private void showSelectedCouponDialog() {
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_select_coupon, null);
            // Full width and 235 dp tall, converted to pixels for the current screen density.
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(this, 235.0F));
            // A background together with focusable and outside-touchable lets a tap outside the
            // window or the back key dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // Every way of dismissing ends here: Confirm, an outside tap, or a tap on the
            // backdrop. This hides the backdrop that the final step of this method shows.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgPopupView.setVisibility(View.GONE);
                }
            });

            // 定义变量
            final TextView tvGift = view.findViewById(R.id.tv_type_gift);
            final TextView tvGoods = view.findViewById(R.id.tv_type_goods);
            final TextView tvStatusSended = view.findViewById(R.id.tv_status_sended);
            final TextView tvStatusUsed = view.findViewById(R.id.tv_status_used);
            final TextView tvReset = view.findViewById(R.id.tv_reset);
            final TextView tvConfirm = view.findViewById(R.id.tv_confirm);

            // 类型-礼品
            tvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCouponTypeGift) {
                        tvGift.setBackgroundResource(R.drawable.bg_send_coupon_un_select);
                        tvGift.setTextColor(Color.parseColor("#666666"));
                        mCouponTypeGift = false;
                    } else {
                        tvGift.setBackgroundResource(R.drawable.bg_send_coupon_select);
                        tvGift.setTextColor(Color.parseColor("#FF7C28"));
                        mCouponTypeGift = true;
                    }
                }
            });

            // 类型-商品
            tvGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCouponTypeGood) {
                        tvGoods.setBackgroundResource(R.drawable.bg_send_coupon_un_select);
                        tvGoods.setTextColor(Color.parseColor("#666666"));
                        mCouponTypeGood = false;
                    } else {
                        tvGoods.setBackgroundResource(R.drawable.bg_send_coupon_select);
                        tvGoods.setTextColor(Color.parseColor("#FF7C28"));
                        mCouponTypeGood = true;
                    }
                }
            });

            // 状态-已发放
            tvStatusSended.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCouponStatusSended) {
                        tvStatusSended.setBackgroundResource(R.drawable.bg_send_coupon_un_select);
                        tvStatusSended.setTextColor(Color.parseColor("#666666"));
                        mCouponStatusSended = false;
                    } else {
                        tvStatusSended.setBackgroundResource(R.drawable.bg_send_coupon_select);
                        tvStatusSended.setTextColor(Color.parseColor("#FF7C28"));
                        mCouponStatusSended = true;
                    }
                }
            });

            // 状态-已使用
            tvStatusUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCouponStatusUsed) {
                        tvStatusUsed.setBackgroundResource(R.drawable.bg_send_coupon_un_select);
                        tvStatusUsed.setTextColor(Color.parseColor("#666666"));
                        mCouponStatusUsed = false;
                    } else {
                        tvStatusUsed.setBackgroundResource(R.drawable.bg_send_coupon_select);
                        tvStatusUsed.setTextColor(Color.parseColor("#FF7C28"));
                        mCouponStatusUsed = true;
                    }
                }
            });

            // 重置
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvGift.setBackgroundResource(R.drawable.bg_send_coupon_un_select);
                    tvGift.setTextColor(Color.parseColor("#666666"));
                    mCouponTypeGift = false;

                    tvGoods.setBackgroundResource(R.drawable.bg_send_coupon_un_select);
                    tvGoods.setTextColor(Color.parseColor("#666666"));
                    mCouponTypeGood = false;

                    tvStatusSended.setBackgroundResource(R.drawable.bg_send_coupon_un_select);
                    tvStatusSended.setTextColor(Color.parseColor("#666666"));
                    mCouponStatusSended = false;

                    tvStatusUsed.setBackgroundResource(R.drawable.bg_send_coupon_un_select);
                    tvStatusUsed.setTextColor(Color.parseColor("#666666"));
                    mCouponStatusUsed = false;
                }
            });

            // 确认
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each filter is sent only when exactly one of its two options is chosen.
                    // Choosing both or neither leaves it null. For example, gift alone gives
                    // couponType "7", while gift plus goods gives null. Likewise, sent alone gives
                    // status "1", used alone gives "2", and both give null.
                    String couponType = null;
                    String status = null;
                    if (mCouponTypeGift && !mCouponTypeGood) {
                        couponType = "7";
                    } else if (!mCouponTypeGift && mCouponTypeGood) {
                        couponType = "8";
                    }

                    if (mCouponStatusSended && !mCouponStatusUsed) {
                        status = "1";
                    } else if (!mCouponStatusSended && mCouponStatusUsed) {
                        status = "2";
                    }

                    // The filter always targets the sent page's fragment, whichever page is
                    // currently selected.
                    sendedCouponFragment.loadData(true, couponType, status);
                    // Dismissing fires the dismiss listener set above, which hides the backdrop.
                    mPopupWindow.dismiss();
                }
            });
        }

        // Anchored below the toolbar; the backdrop is shown after it so it covers the page while
        // the popup is open.
        mPopupWindow.showAsDropDown(toolbar);
        bgPopupView.setVisibility(View.VISIBLE);
    }

    /**
     * Required by the listener interface; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Records the position and restyles the three tabs. The selected one gets the highlight
     * colour, bold text and a visible indicator. The others get the plain colour, normal text and
     * an INVISIBLE indicator, which keeps its space so the tabs do not shift. A position outside 0
     * to 2 changes nothing.
     */
    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        if (position == 0) {
            tvEnableSend.setTextColor(Color.parseColor("#F03520"));
            tvEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivEnableSend.setVisibility(View.VISIBLE);
            tvUnEnableSend.setTextColor(Color.parseColor("#333333"));
            tvUnEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivUnEnableSend.setVisibility(View.INVISIBLE);

            tvBackSend.setTextColor(Color.parseColor("#333333"));
            tvBackSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivBackSend.setVisibility(View.INVISIBLE);

            // The filter controls are hidden here because the popup only filters the sent page.
            toolbarRightTv.setVisibility(View.GONE);
            toolbarRightIv.setVisibility(View.GONE);
        } else if (position == 1) {
            tvEnableSend.setTextColor(Color.parseColor("#333333"));
            tvEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivEnableSend.setVisibility(View.INVISIBLE);
            tvUnEnableSend.setTextColor(Color.parseColor("#F03520"));
            tvUnEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivUnEnableSend.setVisibility(View.VISIBLE);

            tvBackSend.setTextColor(Color.parseColor("#333333"));
            tvBackSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivBackSend.setVisibility(View.INVISIBLE);

            // Page 1 is the sent page, the only one the filter popup reloads, so its filter text
            // and icon appear only here.
            toolbarRightTv.setVisibility(View.VISIBLE);
            toolbarRightIv.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            tvEnableSend.setTextColor(Color.parseColor("#333333"));
            tvEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivEnableSend.setVisibility(View.INVISIBLE);
            tvUnEnableSend.setTextColor(Color.parseColor("#333333"));
            tvUnEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivUnEnableSend.setVisibility(View.INVISIBLE);

            tvBackSend.setTextColor(Color.parseColor("#F03520"));
            tvBackSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivBackSend.setVisibility(View.VISIBLE);

            toolbarRightTv.setVisibility(View.GONE);
            toolbarRightIv.setVisibility(View.GONE);
        }
    }

    /**
     * Required by the listener interface; scroll state is not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
