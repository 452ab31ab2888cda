/*
 * Wires MakersMainFragment's view fields and click handler to an inflated layout. bind looks up
 * each id in source, casts it to the field's type and stores it on target. For clickable ids it
 * also installs a DebouncingOnClickListener that forwards to target.onViewClicked. Views needing
 * both a field and a click are found once into the shared local view, so the same instance gets
 * both. unbind nulls the fields bind assigned, but the listeners stay on the views. Every lookup
 * is required, so the layout must hold all these ids, even those initView later hides for a guider
 * type.
 */
package app.makers.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.custom.MakersProcessBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lihang.ShadowLayout;

/**
 * Typed on T extends MakersMainFragment so a subclass of the fragment can be bound with the same
 * lookups; the fields it writes have no access modifier in MakersMainFragment, which is why this
 * class must sit in the same package.
 */
public class MakersMainFragment$$ViewBinder<T extends MakersMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the first id that findRequiredView cannot find, or that
   * castView cannot cast to the field type, throws and leaves every field after it unassigned;
   * source is whatever object the Finder knows how to search.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each plain binding looks the id up, then casts it to the declared field type; the quoted
    // description only names the field in the error raised when the view is missing or has the
    // wrong class.
    target.imgTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'"), R.id.img_title, "field 'imgTitle'");
    target.tvMakersMainAchievement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_makers_main_achievement, "field 'tvMakersMainAchievement'"), R.id.tv_makers_main_achievement, "field 'tvMakersMainAchievement'");
    target.tvMakersMainCommission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_makers_main_commission, "field 'tvMakersMainCommission'"), R.id.tv_makers_main_commission, "field 'tvMakersMainCommission'");
    target.llMyInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_info, "field 'llMyInfo'"), R.id.ll_my_info, "field 'llMyInfo'");
    target.titleMonthPerson = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_month_person, "field 'titleMonthPerson'"), R.id.title_month_person, "field 'titleMonthPerson'");
    target.titleMonthTeam = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_month_team, "field 'titleMonthTeam'"), R.id.title_month_team, "field 'titleMonthTeam'");
    target.tvMonthPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_person, "field 'tvMonthPerson'"), R.id.tv_month_person, "field 'tvMonthPerson'");
    target.tvMonthPersonTeam = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_person_team, "field 'tvMonthPersonTeam'"), R.id.tv_month_person_team, "field 'tvMonthPersonTeam'");
    // ShadowLayout comes from the com.lihang library, so the layout must declare that class or a
    // subclass at this id or the cast fails at bind time.
    target.titleMainMakersTeam = (ShadowLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_main_makers_team, "field 'titleMainMakersTeam'"), R.id.title_main_makers_team, "field 'titleMainMakersTeam'");
    target.rlMainTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_main_title, "field 'rlMainTitle'"), R.id.rl_main_title, "field 'rlMainTitle'");
    target.llMyDestTips = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_dest_tips, "field 'llMyDestTips'"), R.id.ll_my_dest_tips, "field 'llMyDestTips'");
    target.tvMyDest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_dest, "field 'tvMyDest'"), R.id.tv_my_dest, "field 'tvMyDest'");
    target.tvMyDestAlready = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_dest_already, "field 'tvMyDestAlready'"), R.id.tv_my_dest_already, "field 'tvMyDestAlready'");
    // MakersProcessBar is the app's own progress view; the fragment drives it only through
    // setProgressValue, always passing whole values between 0 and 100.
    target.progressbarMakers = (MakersProcessBar) finder.castView((View) finder.findRequiredView(source, R.id.progressbar_makers, "field 'progressbarMakers'"), R.id.progressbar_makers, "field 'progressbarMakers'");
    target.tvCurrentPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_position, "field 'tvCurrentPosition'"), R.id.tv_current_position, "field 'tvCurrentPosition'");
    target.tvDestPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dest_position, "field 'tvDestPosition'"), R.id.tv_dest_position, "field 'tvDestPosition'");
    target.llMyDest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_dest, "field 'llMyDest'"), R.id.ll_my_dest, "field 'llMyDest'");
    target.couponMainMaker = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.coupon_main_maker, "field 'couponMainMaker'"), R.id.coupon_main_maker, "field 'couponMainMaker'");
    target.couponMainLeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.coupon_main_leader, "field 'couponMainLeader'"), R.id.coupon_main_leader, "field 'couponMainLeader'");
    target.llLeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_leader, "field 'llLeader'"), R.id.ll_leader, "field 'llLeader'");
    target.llMakersTemp = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_makers_temp, "field 'llMakersTemp'"), R.id.ll_makers_temp, "field 'llMakersTemp'");
    target.tvMyDestTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_dest_tips, "field 'tvMyDestTips'"), R.id.tv_my_dest_tips, "field 'tvMyDestTips'");
    // scrollViewMain and toolbarMain, bound just below, are the pair the fragment's scroll
    // listener uses to show the toolbar once llMyInfo moves above the top of the screen.
    target.scrollViewMain = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view_main, "field 'scrollViewMain'"), R.id.scroll_view_main, "field 'scrollViewMain'");
    target.toolbarTitleMain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title_main, "field 'toolbarTitleMain'"), R.id.toolbar_title_main, "field 'toolbarTitleMain'");
    target.toolbarMain = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_main, "field 'toolbarMain'"), R.id.toolbar_main, "field 'toolbarMain'");
    target.llMainBaseContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_main_base_container, "field 'llMainBaseContainer'"), R.id.ll_main_base_container, "field 'llMainBaseContainer'");
    target.tvTempUpTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_temp_up_tips, "field 'tvTempUpTips'"), R.id.tv_temp_up_tips, "field 'tvTempUpTips'");
    target.tvTempUpDest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_temp_up_dest, "field 'tvTempUpDest'"), R.id.tv_temp_up_dest, "field 'tvTempUpDest'");
    target.tvTempUpAlready = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_temp_up_already, "field 'tvTempUpAlready'"), R.id.tv_temp_up_already, "field 'tvTempUpAlready'");
    target.progressbarMakersTemp = (MakersProcessBar) finder.castView((View) finder.findRequiredView(source, R.id.progressbar_makers_temp, "field 'progressbarMakersTemp'"), R.id.progressbar_makers_temp, "field 'progressbarMakersTemp'");
    target.tvCurrentPositionTemp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_position_temp, "field 'tvCurrentPositionTemp'"), R.id.tv_current_position_temp, "field 'tvCurrentPositionTemp'");
    target.tvDestPositionTemp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dest_position_temp, "field 'tvDestPositionTemp'"), R.id.tv_dest_position_temp, "field 'tvDestPositionTemp'");
    target.tvMakersMainCommissionTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_makers_main_commission_tips, "field 'tvMakersMainCommissionTips'"), R.id.tv_makers_main_commission_tips, "field 'tvMakersMainCommissionTips'");
    target.tvTempUpChangeTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_temp_up_change_tips, "field 'tvTempUpChangeTips'"), R.id.tv_temp_up_change_tips, "field 'tvTempUpChangeTips'");
    // Position panel for guider type 0, shown by initView in place of titleMainMakersTeam.
    target.titleMainPositionMakersTemp = (ShadowLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_main_position_makers_temp, "field 'titleMainPositionMakersTemp'"), R.id.title_main_position_makers_temp, "field 'titleMainPositionMakersTemp'");
    // Shared local reused for every view that needs both a field and a click listener; the
    // description passed with it names the field and the method, so a missing view reports both in
    // its error.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_request_coupon_module_maker_new, "field 'ivRequestCouponModuleMakerNew' and method 'onViewClicked'");
    // Casts the view already found instead of searching the layout a second time.
    target.ivRequestCouponModuleMakerNew = (ImageView) finder.castView(view, R.id.iv_request_coupon_module_maker_new, "field 'ivRequestCouponModuleMakerNew'");
    // DebouncingOnClickListener ignores further taps on any such listener until a re-enable it
    // posts to the main thread has run, then calls doClick; onViewClicked adds its own
    // FastClickAvoider check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler here calls the same onViewClicked, which tells views apart by
        // view.getId(), so adding a clickable id means adding it here, to the @OnClick list and to
        // the switch there.
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_give_coupon_module_maker_new, "field 'ivGiveCouponModuleMakerNew' and method 'onViewClicked'");
    target.ivGiveCouponModuleMakerNew = (ImageView) finder.castView(view, R.id.iv_give_coupon_module_maker_new, "field 'ivGiveCouponModuleMakerNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llLeaderLine1, llLeaderLine2 and llChecking are the groups initView swaps between when
    // CheckPrefs.isInCheckOff() is true, for type 7 and for its final else branch.
    target.llLeaderLine1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_leader_line1, "field 'llLeaderLine1'"), R.id.ll_leader_line1, "field 'llLeaderLine1'");
    target.llLeaderLine2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_leader_line2, "field 'llLeaderLine2'"), R.id.ll_leader_line2, "field 'llLeaderLine2'");
    target.llChecking = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_checking, "field 'llChecking'"), R.id.ll_checking, "field 'llChecking'");
    view = (View) finder.findRequiredView(source, R.id.ll_my_dest_tab, "field 'llMyDestTab' and method 'onViewClicked'");
    // Bound as a TextView despite its ll prefix; the fragment sets its text, background, typeface
    // and color as the first selector tab.
    target.llMyDestTab = (TextView) finder.castView(view, R.id.ll_my_dest_tab, "field 'llMyDestTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second selector tab; tapping it makes onViewClicked set mSelectTemp to 2 and refill the
    // target panel.
    view = (View) finder.findRequiredView(source, R.id.ll_month_dest_tab, "field 'llMonthDestTab' and method 'onViewClicked'");
    target.llMonthDestTab = (TextView) finder.castView(view, R.id.ll_month_dest_tab, "field 'llMonthDestTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llDestTab holds both tabs, while llDestIng and llDestEnd are the in-progress panel and the
    // apply-for-upgrade panel, of which the fragment shows one at a time.
    target.llDestTab = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dest_tab, "field 'llDestTab'"), R.id.ll_dest_tab, "field 'llDestTab'");
    target.llDestIng = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dest_ing, "field 'llDestIng'"), R.id.ll_dest_ing, "field 'llDestIng'");
    target.llDestEnd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dest_end, "field 'llDestEnd'"), R.id.ll_dest_end, "field 'llDestEnd'");
    target.tvMyDestEndTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_dest_end_tips, "field 'tvMyDestEndTips'"), R.id.tv_my_dest_end_tips, "field 'tvMyDestEndTips'");
    // slDestComplete gets both a field and a click; onViewClicked either toasts or opens the
    // upgrade dialog depending on getIsApplyUpgrade.
    view = (View) finder.findRequiredView(source, R.id.sl_dest_complete, "field 'slDestComplete' and method 'onViewClicked'");
    target.slDestComplete = (ShadowLayout) finder.castView(view, R.id.sl_dest_complete, "field 'slDestComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The End-suffixed views sit in llDestEnd and are filled only when the achievement reaches its
    // target and upgrade is open.
    target.progressbarMakersEnd = (MakersProcessBar) finder.castView((View) finder.findRequiredView(source, R.id.progressbar_makers_end, "field 'progressbarMakersEnd'"), R.id.progressbar_makers_end, "field 'progressbarMakersEnd'");
    target.tvCurrentPositionEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_position_end, "field 'tvCurrentPositionEnd'"), R.id.tv_current_position_end, "field 'tvCurrentPositionEnd'");
    target.tvHasCompleteEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_has_complete_end, "field 'tvHasCompleteEnd'"), R.id.tv_has_complete_end, "field 'tvHasCompleteEnd'");
    target.tvDestPositionEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dest_position_end, "field 'tvDestPositionEnd'"), R.id.tv_dest_position_end, "field 'tvDestPositionEnd'");
    target.tvDestEndBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dest_end_btn, "field 'tvDestEndBtn'"), R.id.tv_dest_end_btn, "field 'tvDestEndBtn'");
    // From here on the views get only a click listener: the description names just the method and
    // no field is assigned, so unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.ll_makers_main_achievement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_makers_main_commission opens the achievement page for guider type 0 and the commission
    // page for every other type.
    view = (View) finder.findRequiredView(source, R.id.ll_makers_main_commission, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id, iv_send_coupon_module_leader and ll_makers_temp_coupon all fall into the case that
    // calls AppNavigator.openSendCoupon.
    view = (View) finder.findRequiredView(source, R.id.iv_send_coupon_module_maker, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both invite ids make onViewClicked fetch work-center data again before it opens the invite
    // screen with the returned coupon id and title.
    view = (View) finder.findRequiredView(source, R.id.iv_invite_member_module_maker, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_send_coupon_module_leader, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_give_coupon_module_leader shares the give-coupon case with ivGiveCouponModuleMakerNew.
    view = (View) finder.findRequiredView(source, R.id.iv_give_coupon_module_leader, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_invite_member_module_leader, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The leader order, money, extends and record ids each have a _checking twin further down that
    // reaches the same switch case, so the in-review layout opens the same pages.
    view = (View) finder.findRequiredView(source, R.id.ll_leader_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_leader_money, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_leader_bags and ll_leader_mine lead to pages only for guider types above 3; lower types
    // get a no-permission toast.
    view = (View) finder.findRequiredView(source, R.id.ll_leader_bags, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_leader_mine, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_leader_extends, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_leader_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both live-show ids open the same wait-develop screen.
    view = (View) finder.findRequiredView(source, R.id.ll_leader_live_show, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_makers_temp_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_makers_temp_extends, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_makers_temp_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_makers_temp_live_show, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_makers_order_temp falls into the same case as the achievement ids.
    view = (View) finder.findRequiredView(source, R.id.ll_makers_order_temp, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_request_coupon_module_leader_new shares the request-coupon case: type 7 gets a toast and
    // every other type gets the coupon dialog.
    view = (View) finder.findRequiredView(source, R.id.iv_request_coupon_module_leader_new, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The _checking ids sit inside llChecking, which is visible only while the leader lines are
    // hidden.
    view = (View) finder.findRequiredView(source, R.id.ll_leader_order_checking, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_leader_money_checking, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_leader_extends_checking, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_leader_record_checking, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_leader_grow is the one id that opens the myGrowup page.
    view = (View) finder.findRequiredView(source, R.id.ll_leader_grow, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field bind assigned so the fragment holds no references to a discarded view tree;
   * click listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    // Kept in the same order as bind, so a field added there has an obvious place to be nulled
    // here.
    target.imgTitle = null;
    target.tvMakersMainAchievement = null;
    target.tvMakersMainCommission = null;
    target.llMyInfo = null;
    target.titleMonthPerson = null;
    target.titleMonthTeam = null;
    target.tvMonthPerson = null;
    target.tvMonthPersonTeam = null;
    target.titleMainMakersTeam = null;
    target.rlMainTitle = null;
    target.llMyDestTips = null;
    target.tvMyDest = null;
    target.tvMyDestAlready = null;
    target.progressbarMakers = null;
    target.tvCurrentPosition = null;
    target.tvDestPosition = null;
    target.llMyDest = null;
    target.couponMainMaker = null;
    target.couponMainLeader = null;
    target.llLeader = null;
    target.llMakersTemp = null;
    target.tvMyDestTips = null;
    target.scrollViewMain = null;
    target.toolbarTitleMain = null;
    target.toolbarMain = null;
    target.llMainBaseContainer = null;
    target.tvTempUpTips = null;
    target.tvTempUpDest = null;
    target.tvTempUpAlready = null;
    target.progressbarMakersTemp = null;
    target.tvCurrentPositionTemp = null;
    target.tvDestPositionTemp = null;
    target.tvMakersMainCommissionTips = null;
    target.tvTempUpChangeTips = null;
    target.titleMainPositionMakersTemp = null;
    target.ivRequestCouponModuleMakerNew = null;
    target.ivGiveCouponModuleMakerNew = null;
    target.llLeaderLine1 = null;
    target.llLeaderLine2 = null;
    target.llChecking = null;
    target.llMyDestTab = null;
    target.llMonthDestTab = null;
    target.llDestTab = null;
    target.llDestIng = null;
    target.llDestEnd = null;
    target.tvMyDestEndTips = null;
    target.slDestComplete = null;
    target.progressbarMakersEnd = null;
    target.tvCurrentPositionEnd = null;
    target.tvHasCompleteEnd = null;
    target.tvDestPositionEnd = null;
    // Any field read after unbind is null, so code running late, such as a request callback, must
    // not touch these views.
    target.tvDestEndBtn = null;
  }
}
