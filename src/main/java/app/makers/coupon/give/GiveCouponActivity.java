/*
 * Hosts two coupon pages in a pager switched by two tab views: page 0 holds WaitGiveCouponFragment
 * and page 1 holds GaveCouponFragment. Tab and back clicks reach onViewClicked, which drops fast
 * repeats and moves the pager. The pager then calls onPageSelected, which highlights the tab of
 * the page now shown. onCreate sets up the title bar before the pager.
 */
package app.makers.coupon.give;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.customView.NoScrollViewPager;
import com.u1city.androidframe.framework.v1.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：转赠券
 */
public class GiveCouponActivity extends DgBaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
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
    @Bind(R.id.vp_send_coupon)
    NoScrollViewPager vpSendCoupon;

    /**
     * The list order fixes each page's index, and both onViewClicked and onPageSelected rely on
     * that order.
     */
    private List<BaseFragment> fragmentList;
    private PagerAdapter pagerAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Index of the page last selected, written by onPageSelected.
     */
    private int mPosition = 0;
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_makers_give_coupon;
    }

    @Override
    protected void onCreate() {
        initTitle();
        initFragment();
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);

        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("转赠券");
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new WaitGiveCouponFragment());
        fragmentList.add(new GaveCouponFragment());

        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances kept in fragmentList rather than creating new ones, so a
                // page is backed by the same fragment object each time it is asked for.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        vpSendCoupon.setAdapter(pagerAdapter);
        vpSendCoupon.addOnPageChangeListener(this);
        vpSendCoupon.setCurrentItem(0);
        // With two pages this is 1, so the page next to the current one is kept alive rather than
        // destroyed when the other is shown.
        vpSendCoupon.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    @OnClick({R.id.toolbar_iv_left, R.id.toolbar_right_layout, R.id.ll_enable_send, R.id.ll_un_enable_send})
    public void onViewClicked(View view) {

        // A click that arrives too soon after the last one, as judged by FastClickAvoider, is
        // ignored.
        if (fastClickAvoider.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finishAnimation();
                break;
            case R.id.ll_enable_send:
                vpSendCoupon.setCurrentItem(0);
                break;
            case R.id.ll_un_enable_send:
                vpSendCoupon.setCurrentItem(1);
                break;
            // toolbar_right_layout is bound to this method but lands here and does nothing.
            default:
                break;
        }
    }

    /**
     * The listener interface requires this method; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        // Page 0 makes the first tab red and bold with its indicator visible and sets the second
        // tab to dark grey; any other page does the reverse. INVISIBLE keeps each indicator's
        // space, so the tabs do not shift.
        if (position == 0) {
            tvEnableSend.setTextColor(Color.parseColor("#F03520"));
            tvEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivEnableSend.setVisibility(View.VISIBLE);

            tvUnEnableSend.setTextColor(Color.parseColor("#333333"));
            tvUnEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivUnEnableSend.setVisibility(View.INVISIBLE);
        } else {
            tvEnableSend.setTextColor(Color.parseColor("#333333"));
            tvEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivEnableSend.setVisibility(View.INVISIBLE);

            tvUnEnableSend.setTextColor(Color.parseColor("#F03520"));
            tvUnEnableSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivUnEnableSend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
