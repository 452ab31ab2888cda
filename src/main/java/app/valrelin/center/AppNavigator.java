/*
 * Static entry points that open the app's screens: most build an explicit Intent for one target
 * Activity, put the extras that screen reads by key, and start it, while the H5 helpers pass a
 * link or page choice to a new H5Launcher. State is not kept here; it is only written to or read
 * from preferences (isBack, CurrentLocation) and the static AppBootstrap.userInfo and
 * MakersConfig.makersBean. BaseActivity callers start through its two-argument startActivity,
 * while Context callers may need FLAG_ACTIVITY_NEW_TASK. The extra key strings are the contract
 * with the target screens, so a rename on one side silently drops the value.
 */
package app.valrelin.center;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.core.AppBootstrap;
import app.valrelin.model.event.GuiderTipsEvent;
import app.valrelin.model.javabean.achievement.AchievementDetailBean;
import app.valrelin.model.javabean.achievement.PerformanceAndCommissionBean;
import app.valrelin.model.javabean.order.OrderBean;
import app.valrelin.presenter.H5.H5Launcher;
import app.valrelin.view.commission.BindBankCardActivity;
import app.valrelin.view.commission.NewOrderCommissionRecordActivity;
import app.valrelin.view.coupon.VoucherDetailNewActivity;
import app.valrelin.view.customer.CustomerInfoNewActivity;
import app.valrelin.view.customerDevelop.InvitationRecordActivity;
import app.valrelin.view.customerDevelop.InviteOpenCardActivity;
import app.valrelin.view.message.CustomerNotificationsActivity;
import app.valrelin.view.microshop.coupon.ChoiceCouponActivity;
import app.valrelin.view.microshop.coupon.EditCouponActivity;
import app.valrelin.view.microshop.goodsmodule.GoodsModuleActivty;
import app.valrelin.view.microshop.goodsmodule.GoodsSelectActivity;
import app.valrelin.view.microshop.groupbuy.GroupBuyEditActivity;
import app.valrelin.view.microshop.groupbuy.GroupBuySelectActivity;
import app.valrelin.view.order.OffLineOrderDetailActivity;
import app.valrelin.view.order.OrderDetailActivity;
import app.valrelin.view.order.OrdersActivity;
import app.valrelin.view.order.RefundGoodsOrderDetailsActivity;
import app.valrelin.view.order.RefundOrderDetailActivity;
import app.valrelin.view.product.GoodsMoreListActivity;
import app.valrelin.view.send.IMGoodsSelectCompatActivity;
import app.makers.api.MakersConfig;
import app.makers.common.WaitDevelopActivity;
import app.makers.coupon.give.GiveCouponActivity;
import app.makers.coupon.give.GiveCouponSelectActivity;
import app.makers.coupon.send.ExchangeCouponActivity;
import app.makers.coupon.send.ExchangeCouponDetailsActivity;
import app.makers.coupon.send.NewFetchCouponSelectActivity;
import app.makers.coupon.send.SendCouponActivity;
import app.makers.coupon.send.SendCouponSelectActivity;
import app.makers.invite.InviteMembersActivity;
import app.makers.login.MakersChangePwdActivity;
import app.makers.login.MakersForgetPwdActivity;
import app.makers.main.NewMainActivity;
import app.makers.message.detail.MakersMessageListActivity;
import app.makers.message.order.MakersOrderDetailActivity;
import app.makers.mine.ExchangeMoneyActivity;
import app.makers.mine.ExchangeMoneyDetailsActivity;
import app.makers.mine.MakersInfoEditActivity;
import app.makers.mine.MyAccountActivity;
import app.makers.mine.MyConsumeActivity;

import com.u1city.androidframe.common.collection.CollectionUtil;
import com.u1city.androidframe.common.javabean.BaseModel;
import com.u1city.androidframe.common.preferences.PreferencesUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class AppNavigator {
    /**
     * 打开我的订单
     *
     * @param activity
     * @param orderTabId
     */
    public static void openOrders(BaseActivity activity, int orderTabId) {
        Intent intent = new Intent(activity, OrdersActivity.class);
        // The tab id is forwarded unchecked under EXTRA_ORDER_TAB_ID; no range check is done here.
        intent.putExtra("EXTRA_ORDER_TAB_ID", orderTabId);
        activity.startActivity(intent, false);
    }

    /**
     * H5
     */
    public static void openH5WithLocation(Context context, String link, boolean isBack) {
        // isBack goes to preferences rather than into an Intent extra, so it outlives this call
        // until the key is written again; CurrentLocation is read at launch time and is whatever
        // was last stored there.
        PreferencesUtil.putBoolean(context, "isBack", isBack);
        new H5Launcher(context).openWithLocation(link, PreferencesUtil.getString(context, "CurrentLocation"));
    }

    public static void openH5Back(Context context, String link, boolean isBack) {
        // Same preference write as openH5WithLocation, but the link is opened without the stored
        // location.
        PreferencesUtil.putBoolean(context, "isBack", isBack);
        new H5Launcher(context).open(link);
    }

    public static void openH5Main(BaseActivity activity) {
        new H5Launcher(activity).openMain();
    }

    public static void openH5WithStoreInfo(@NonNull Context context) {
        H5Launcher h5Launcher = new H5Launcher(context);
        // Both ids start as empty strings, so when AppBootstrap.userInfo is null the launcher
        // still gets two non-null, empty values.
        String bid = "", sid = "";
        if (AppBootstrap.userInfo != null) {
            // String.valueOf turns the ids into text before they are passed on.
            sid = String.valueOf(AppBootstrap.userInfo.getStoreId());
            bid = String.valueOf(AppBootstrap.userInfo.getBusinessId());
        }
        // Argument order is business id then store id, the reverse of the assignment order above.
        h5Launcher.openWithStoreInfo(bid, sid);
    }

    public static void openH5Help(BaseActivity activity) {
        new H5Launcher(activity).openHelp();
    }

    public static void openH5Settings(Activity activity) {
        new H5Launcher(activity).openSettings();
    }

    public static void openH5ByType(Context context, int type, String id) {
        H5Launcher h5Launcher = new H5Launcher(context);
        // Only type 0 goes to openDefaultType; every other value, negative ones included, goes to
        // openOtherType with the same id.
        if (type == 0) {
            h5Launcher.openDefaultType(id);
        } else {
            h5Launcher.openOtherType(id);
        }
    }

    public static void openH5WithTitle(Context context, String link, String title) {
        new H5Launcher(context).openWithTitle(link, title);
    }

    /**
     * 打开H5页面，带导购ID
     *
     * @param link
     */
    public static void openH5WithGuideParams(Context context, String link) {
        H5Launcher h5Launcher = new H5Launcher(context);
        // The query is built by plain concatenation and always starts with '?', so the link is
        // expected to carry no query string of its own.
        StringBuffer buffer = new StringBuffer(link);
        buffer.append("?guideId=");
        // MakersConfig.makersBean must be set before this call; the guide id is turned into text
        // and passed through TextUtil.formatParam before it is appended.
        buffer.append(TextUtil.formatParam(String.valueOf(MakersConfig.makersBean.getGuiderId())));
        // Extra parameters depend only on substrings of the link, so a link containing both
        // /myUsersList and /aboutUs gets both, guide type first. Example: a link ending in
        // /myUsersList with guide type 2 becomes link?guideId=<formatted id>&guideType=2.
        if (link.contains("/myUsersList")) {
            buffer.append("&guideType=");
            try {
                // If reading the guide type throws, the trace is printed and the URL keeps a
                // trailing &guideType= with an empty value.
                buffer.append(MakersConfig.makersBean.getGuiderType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (link.contains("/aboutUs")) {
            buffer.append("&appversion=");
            try {
                // The version name comes from the installed package info; if the lookup throws,
                // the trace is printed and 1.0.0 is appended, so an exception still leaves a value
                // after appversion=.
                buffer.append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (Exception e) {
                e.printStackTrace();
                // 获取版本失败时使用默认版本号
                buffer.append("1.0.0");
            }
        }
        // The finished string is opened as a full URL, not through a page-specific H5Launcher
        // method.
        h5Launcher.openUrl(buffer.toString());
    }

    /**
     * 打开订单详情
     *
     * @param activity
     * @param orderBean
     */
    public static void openOrderDetail(BaseActivity activity, OrderBean orderBean) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderDetailActivity.class);
        // Only the order's tid is sent, under detail_orderId, the same key that
        // openOrderDetailById and openOrderDetailBack use.
        intent.putExtra("detail_orderId", orderBean.getTid());
        activity.startActivity(intent, false);
    }

    public static void openOrderDetailById(BaseActivity activity, String orderId) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderDetailActivity.class);
        intent.putExtra("detail_orderId", orderId);
        activity.startActivity(intent, false);
    }

    /**
     * 打开线下订单/业绩
     *
     * @param activity
     * @param orderBean
     */
    public static void openOfflineOrderDetail(BaseActivity activity, OrderBean orderBean) {
        Intent intent = new Intent();
        intent.setClass(activity, OffLineOrderDetailActivity.class);
        // Order type is 2 when the item array has at least one entry, and 1 when it is null or
        // empty. For example, an order with three items sends 2, and one with an empty array sends
        // 1.
        intent.putExtra("key_order_type", orderBean.getItemList() != null && orderBean.getItemList().length > 0 ? 2 : 1);
        intent.putExtra("key_record_id", orderBean.getRecordId());
        activity.startActivity(intent, false);
    }

    /**
     * 打开线下业绩
     *
     * @param activity
     * @param detailBean
     */
    public static void openOfflineAchievementOrder(BaseActivity activity, AchievementDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setClass(activity, OffLineOrderDetailActivity.class);
        // Same 2-or-1 rule as openOfflineOrderDetail, here decided by CollectionUtil.isNotEmpty on
        // the item list, with the same extra keys so both paths open the screen alike.
        intent.putExtra("key_order_type", CollectionUtil.isNotEmpty(detailBean.getItemList()) ? 2 : 1);
        intent.putExtra("key_record_id", detailBean.getRecordId());
        activity.startActivity(intent, false);
    }

    /**
     * 打开申请退货详情
     *
     * @param activity
     * @param orderBean
     */
    public static void openRefundGoodsOrderDetail(BaseActivity activity, OrderBean orderBean) {
        // The order's goodsId is the id this screen is opened with, forwarded under GOODS_ID.
        openRefundGoodsDetailById(activity, orderBean.getGoodsId());
    }

    public static void openRefundGoodsDetailById(BaseActivity activity, String goodsId) {
        Intent intent = new Intent();
        intent.setClass(activity, RefundGoodsOrderDetailsActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        activity.startActivity(intent, false);
    }

    /**
     * 打开退款详情
     *
     * @param activity
     * @param orderBean
     */
    public static void openRefundOrderDetail(BaseActivity activity, OrderBean orderBean) {
        // Refund detail is keyed by the order's moneyId, which openRefundOrderDetailById sends as
        // MONEY_ID.
        openRefundOrderDetailById(activity, orderBean.getMoneyId());
    }

    public static void openRefundOrderDetailById(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, RefundOrderDetailActivity.class);
        // Only an Application context gets FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // Activity is started from outside an Activity context; an Activity caller starts the
        // screen in its own task.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("MONEY_ID", id);
        context.startActivity(intent);
    }


    /**
     * 打开会员详情
     *
     * @param context
     * @param customerId
     */
    public static void openCustomerInfo(Context context, int customerId, String customerName) {
        Intent intent = new Intent(context, CustomerInfoNewActivity.class);
        intent.putExtra("nickName", customerName);
        intent.putExtra("customerId", customerId);
        // setFlags replaces any earlier flags with just NEW_TASK, which lets this be called from a
        // non-Activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开提成/业绩记录
     *
     * @param context
     * @param type
     * @param commissionType
     */
    public static void openCommissionRecords(Context context, int type, int commissionType, int openOutLineCommission) {
        Intent intent = new Intent(context, NewOrderCommissionRecordActivity.class);
        // The three ints are forwarded unchanged under their own names; none is validated here.
        intent.putExtra("commissionType", commissionType);
        intent.putExtra("type", type);
        intent.putExtra("openOutLineCommission", openOutLineCommission);
        context.startActivity(intent);
    }

    /**
     * 打开绑定银行卡
     *
     * @param context
     * @param bean
     */
    public static void openBindBankCard(Context context, PerformanceAndCommissionBean bean) {
        Intent intent = new Intent(context, BindBankCardActivity.class);
        Bundle bundle = new Bundle();
        // The bean is stored in a Bundle as Serializable under PerformanceAndCommissionBean, so
        // its class must stay Serializable and the receiver reads it back by that key.
        bundle.putSerializable("PerformanceAndCommissionBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 客户消息
     */
    public static void openCustomerNotifications(Context context) {
        Intent intent = new Intent(context, CustomerNotificationsActivity.class);
        // NEW_TASK lets a non-Activity Context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // After the start request, a GuiderTipsEvent with notificationsOpened true is posted on
        // the default EventBus so registered subscribers learn the screen was opened; the post
        // follows the request, not the screen actually appearing.
        GuiderTipsEvent event = new GuiderTipsEvent();
        event.setNotificationsOpened(true);
        EventBus.getDefault().post(event);
    }

    public static void openOrderDetailWithContext(Context context, String orderId) {
        // Shortcut that always sends isBack false.
        openOrderDetailBack(context, orderId, false);
    }

    public static void openOrderDetailBack(Context context, String orderId, boolean isBack) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("detail_orderId", orderId);
        // Here isBack travels as an Intent extra, unlike the H5 helpers, which keep it in
        // preferences.
        intent.putExtra("isBack", isBack);
        context.startActivity(intent);
    }

    public static void openVoucherDetail(BaseActivity activity, String recordId) {
        Intent intent = new Intent(activity, VoucherDetailNewActivity.class);
        // Unlike openVoucherDetailWithType, this sets NEW_TASK and sends no CouponType; both fix
        // VOUCHER_LIST_TYPE at 1.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("recordId", recordId);
        intent.putExtra("VOUCHER_LIST_TYPE", 1);
        activity.startActivity(intent, false);
    }

    public static void openVoucherDetailWithType(Activity activity, String recordId, int couponType) {
        Intent intent = new Intent(activity, VoucherDetailNewActivity.class);
        intent.putExtra("recordId", recordId);
        // couponType goes under CouponType, and the plain Activity.startActivity is used because
        // any Activity may call this.
        intent.putExtra("CouponType", couponType);
        intent.putExtra("VOUCHER_LIST_TYPE", 1);
        activity.startActivity(intent);
    }

    public static void setPreSaleTextSpan(Activity activity, TextView textView, String source, int startIndex, int endIndex) {
        // The characters from startIndex (inclusive) to endIndex (exclusive) of source are drawn
        // as the pre-sale icon; both indices must lie within source, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(source);
        //装载图片
        Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_pre_sale_xxh);
        // The icon is drawn at five sixths of its intrinsic size using integer division: a 60 by
        // 48 pixel image loses 10 and 8 and becomes 50 by 40. Without setBounds, the drawable's
        // bounds stay zero and the ImageSpan draws nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - (drawable.getIntrinsicWidth() / 6), drawable.getIntrinsicHeight() - (drawable.getIntrinsicHeight() / 6));
        ImageSpan imageSpan = new ImageSpan(drawable);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
        // image span.
        spannableString.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void openInvitationRecords(BaseActivity activity) {
        Intent intent = new Intent(activity, InvitationRecordActivity.class);
        activity.startActivity(intent, false);
    }


    public static void openModelLink(BaseActivity activity, BaseModel link) {
        // Only types 1, 2 and 3 open anything; any other type is ignored. Types 1 and 2 send the
        // link id as text, so id 42 becomes "42", and both write isBack false to preferences,
        // while type 2 also passes the stored location; type 3 opens the model's full URL.
        switch (link.getType()) {
            case 1:
                openH5Back(activity, link.getLinkId() + "", false);
                break;
            case 2:
                openH5WithLocation(activity, link.getLinkId() + "", false);
                break;
            case 3:
                new H5Launcher(activity).openUrl(link.getUrl());
                break;
        }
    }

    public static void openGoodsMoreList(BaseActivity activity, String modularId) {
        Intent intent = new Intent(activity, GoodsMoreListActivity.class);
        intent.putExtra("modularId", modularId);
        activity.startActivity(intent, false);
    }

    public static void openGoodsModule(Context context, String modularId, boolean isNewModular) {
        Intent intent = new Intent(context, GoodsModuleActivty.class);
        intent.putExtra("modularId", modularId);
        // The boolean goes under the key newModule, not the isNewModular key that the group-buy
        // screens use.
        intent.putExtra("newModule", isNewModular);
        context.startActivity(intent);
    }

    public static void openGoodsSelect(Context context, String selectedItemId, boolean isChangeGoods, boolean isCloseModuleWhenExit) {
        Intent intent = new Intent(context, GoodsSelectActivity.class);
        intent.putExtra("selectedItemId", selectedItemId);
        // The key is isChangeGood, without the trailing s of the parameter name.
        intent.putExtra("isChangeGood", isChangeGoods);
        intent.putExtra("isCloseModuleWhenExit", isCloseModuleWhenExit);
        context.startActivity(intent);
    }

    /**
     * size is sent as an int and belowId under belowModularId; groupId and type are plain strings.
     */
    public static void openGroupBuySelect(Context context, String groupId, String type, int size, boolean isNewModular, String belowId) {
        Intent intent = new Intent(context, GroupBuySelectActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        intent.putExtra("size", size);
        intent.putExtra("isNewModular", isNewModular);
        intent.putExtra("belowModularId", belowId);
        context.startActivity(intent);
    }

    public static void openGroupBuyEdit(Context context, boolean isNewModular, String belowId) {
        Intent intent = new Intent(context, GroupBuyEditActivity.class);
        intent.putExtra("isNewModular", isNewModular);
        intent.putExtra("belowModularId", belowId);
        context.startActivity(intent);
    }

    public static void openChoiceCoupon(Context context, String jsonCouponIds, boolean isNewModular, String modularId, String modularStyle, String modularTitle, String modularIcon) {
        Intent intent = new Intent(context, ChoiceCouponActivity.class);
        // The six values are forwarded unchanged; jsonCouponIds is sent as a string, so any JSON
        // encoding is done by the caller.
        intent.putExtra("jsonCouponIds", jsonCouponIds);
        intent.putExtra("newModule", isNewModular);
        intent.putExtra("modularId", modularId);
        intent.putExtra("modularStyle", modularStyle);
        intent.putExtra("modularTitle", modularTitle);
        intent.putExtra("modularIcon", modularIcon);
        context.startActivity(intent);
    }

    public static void openEditCoupon(Context context, String jsonCouponIds, boolean isNewModular, String modularId, String modularStyle, String modularTitle, String modularIcon) {
        // Same extras and keys as openChoiceCoupon, with only the target screen different, so the
        // two must change together when a key changes.
        Intent intent = new Intent(context, EditCouponActivity.class);
        intent.putExtra("jsonCouponIds", jsonCouponIds);
        intent.putExtra("newModule", isNewModular);
        intent.putExtra("modularId", modularId);
        intent.putExtra("modularStyle", modularStyle);
        intent.putExtra("modularTitle", modularTitle);
        intent.putExtra("modularIcon", modularIcon);
        context.startActivity(intent);
    }

    public static void openH5Guide(Context context) {
        new H5Launcher(context).openGuide();
    }

    public static void openH5Points(Context context) {
        new H5Launcher(context).openPoints();
    }

    public static void openH5Rules(Context context) {
        new H5Launcher(context).openRules();
    }

    public static void openInviteOpenCard(Context context) {
        Intent intent = new Intent(context, InviteOpenCardActivity.class);
        context.startActivity(intent);
    }


    /**
     * 空实现，无响应
     */
    public static void noOpFirst(Context context) {

    }

    public static void noOpSecond(Context context) {

    }

    public static void noOpThird(Context context) {

    }

    public static void noOpFourth(Context context) {

    }

    public static void noOpWithText(Context context, String text) {

    }

    public static void noOpFifth(Context context) {

    }

    public static void noOpSixth(Context context) {

    }

    public static void openIMGoodsSelect(Context context, int fromMark, String tagIds, String groupId, String toUsers) {
        Intent intent = new Intent(context, IMGoodsSelectCompatActivity.class);
        intent.putExtra("fromMark", fromMark);
        intent.putExtra("tagIds", tagIds);
        intent.putExtra("groupId", groupId);
        intent.putExtra("toUsers", toUsers);
        // addFlags keeps any earlier flags and adds NEW_TASK, so a non-Activity Context can start
        // the goods picker.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This and the following openers set no flags, so callers pass an Activity context; Android
     * requires FLAG_ACTIVITY_NEW_TASK when starting from other contexts.
     */
    public static void openMain(Context context) {
        Intent intent = new Intent(context, NewMainActivity.class);
        context.startActivity(intent);
    }

    public static void openSendCoupon(Context context) {
        Intent intent = new Intent(context, SendCouponActivity.class);
        context.startActivity(intent);
    }

    public static void openExchangeCoupon(Context context) {
        Intent intent = new Intent(context, ExchangeCouponActivity.class);
        context.startActivity(intent);
    }

    public static void openExchangeCouponDetails(Context context) {
        Intent intent = new Intent(context, ExchangeCouponDetailsActivity.class);
        context.startActivity(intent);
    }

    public static void openMyConsume(Context context) {
        Intent intent = new Intent(context, MyConsumeActivity.class);
        context.startActivity(intent);
    }

    public static void openExchangeMoney(Context context, String consumeMoney) {
        Intent intent = new Intent(context, ExchangeMoneyActivity.class);
        // consumeMoney is forwarded as an unparsed string.
        intent.putExtra("consumeMoney", consumeMoney);
        context.startActivity(intent);
    }

    public static void openExchangeMoneyDetails(Context context) {
        Intent intent = new Intent(context, ExchangeMoneyDetailsActivity.class);
        context.startActivity(intent);
    }

    public static void openGiveCoupon(Context context) {
        Intent intent = new Intent(context, GiveCouponActivity.class);
        context.startActivity(intent);
    }

    public static void openInviteMembers(Context context, String couponId, String couponTitle) {
        Intent intent = new Intent(context, InviteMembersActivity.class);
        intent.putExtra("couponId", couponId);
        // couponTitle is sent under the key shareTitle, not couponTitle.
        intent.putExtra("shareTitle", couponTitle);
        context.startActivity(intent);
    }

    public static void openInfoEdit(Context context) {
        Intent intent = new Intent(context, MakersInfoEditActivity.class);
        context.startActivity(intent);
    }

    public static void openMessageList(Context context, int messageType) {
        Intent intent = new Intent(context, MakersMessageListActivity.class);
        intent.putExtra("type", messageType);
        // NEW_TASK is added only for non-Activity contexts such as Application or Service; an
        // Activity caller keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openMakersOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, MakersOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void openGiveCouponSelect(Context context, String couponId, int couponNum) {
        Intent intent = new Intent(context, GiveCouponSelectActivity.class);
        intent.putExtra("couponId", couponId);
        // couponNum is forwarded as an int count; openFetchCouponSelect uses the same couponId and
        // couponNum keys.
        intent.putExtra("couponNum", couponNum);
        context.startActivity(intent);
    }

    public static void openSendCouponSelect(Context context, String couponId) {
        Intent intent = new Intent(context, SendCouponSelectActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    public static void openFetchCouponSelect(Context context, String couponId, int couponNum) {
        Intent intent = new Intent(context, NewFetchCouponSelectActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("couponNum", couponNum);
        context.startActivity(intent);
    }

    public static void openChangePassword(Context context, int isFirstLogin) {
        Intent intent = new Intent(context, MakersChangePwdActivity.class);
        // isFirstLogin is an int, not a boolean, and is forwarded unchanged.
        intent.putExtra("isFirstLogin", isFirstLogin);
        context.startActivity(intent);
    }

    public static void openForgetPassword(Context context) {
        Intent intent = new Intent(context, MakersForgetPwdActivity.class);
        context.startActivity(intent);
    }

    public static void openWaitDevelop(Context context, String title) {
        Intent intent = new Intent(context, WaitDevelopActivity.class);
        // The title goes under the capitalised key Title.
        intent.putExtra("Title", title);
        context.startActivity(intent);
    }

    public static void openMyAccount(Context context, String money) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        // money is forwarded as a string, unparsed.
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    public static void openH5Url(Context context, String link) {
        // Same as the type 3 branch of openModelLink: the link opens as a full URL, with no guide
        // parameters and no preference write.
        new H5Launcher(context).openUrl(link);
    }
}
