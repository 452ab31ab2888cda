/*
 * Turns a tapped push notification into a screen change. The payload's "extra" object is read, and
 * if loadMakersBean reports false the login screen opens instead. Otherwise a non-empty noti_type
 * chooses between the orders list and the customer-notifications list. Without it, a long if/else
 * chain over the keys of "extra" picks the first match, so the order of the checks decides
 * priority. Targets are started through AppNavigator or direct intents with a new-task flag, and
 * guider tips also post a refresh event on the default EventBus.
 */
package app.valrelin.sdk.push;

import android.content.Context;
import android.content.Intent;

import app.valrelin.center.AppNavigator;
import app.valrelin.model.event.GuiderTipsEvent;
import app.valrelin.sdk.rongyun.OfflineMessageHelper;
import app.valrelin.view.commission.WithdrawDepositLogActivity;
import app.valrelin.view.coupon.VoucherDetailNewActivity;
import app.valrelin.view.homepage.GuideInformationActivity;
import app.valrelin.view.homepage.MainActivity;
import app.valrelin.view.liveShow.LiveShowExpiredHistoryActivity;
import app.valrelin.view.liveShow.LiveShowTaskActivity;
import app.valrelin.view.message.CustomerNotificationsActivity;
import app.valrelin.view.order.OrdersActivity;
import app.makers.api.MakersConfig;
import app.makers.api.RequestCodes;
import app.makers.login.MakersLoginActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.common.LogUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushClickHandler extends UmengNotificationClickHandler {

    private static final String SEND_ORDER_TYPE = "sendOrder";
    private static final String GUIDER_TIPS_TYPE = "guiderTips";
    private static final String SEND_COUPON_TYPE = "sendCoupon";
    private Context mContext;

    public PushClickHandler(Context context) {
        mContext = context;
    }

    /**
     * Runs when a notification with a custom click action is tapped; the Context passed here, not
     * the one stored by the constructor, is used for every launch.
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        //正文
        JSONObject json = msg.getRaw();
        LogUtil.debug("消息推送内容", "push json:" + json);
        try {
            // getJSONObject throws when "extra" is absent or not an object, which ends the method
            // in the catch below with nothing opened.
            JSONObject extraObject = json.getJSONObject("extra");
            // The null fallback makes a missing noti_type take the key-driven branch further down,
            // the same as an empty one.
            String notiType = extraObject.optString("noti_type", null);
            // A false result skips all routing and only opens the login screen at the bottom of
            // the method.
            if (MakersConfig.loadMakersBean()) {
                if (!TextUtil.isEmpty(notiType)) {
                    if (MakersConfig.loadMakersBean()) {//判断用户信息
                        if (SEND_ORDER_TYPE.equals(notiType)) {
                            Intent allOrdersIntent = new Intent(context, OrdersActivity.class);
                            // The flag is needed because Android refuses to start an activity from
                            // a non-Activity context without it, and this context may be a service
                            // or application.
                            allOrdersIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The extra carries the type string itself, "sendOrder", under the
                            // messageId key.
                            allOrdersIntent.putExtra("messageId", notiType);
                            context.startActivity(allOrdersIntent);
                        } else if (GUIDER_TIPS_TYPE.equals(notiType)) {
                            Intent guiderTipsIntent = new Intent(context, CustomerNotificationsActivity.class);
                            guiderTipsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            guiderTipsIntent.putExtra("isBack", true);
                            context.startActivity(guiderTipsIntent);
                            // The event goes out right after the screen is started, with
                            // needRefresh set, so subscribers of GuiderTipsEvent receive a refresh
                            // request.
                            GuiderTipsEvent event = new GuiderTipsEvent();
                            event.setNeedRefresh(true);
                            EventBus.getDefault().post(event);
                        }
                    }
                } else {
                    // Filled inside the coupon condition below, where the assignment and the
                    // emptiness test happen in one expression.
                    String sendCouponJson;
                    //在已登录情况下
                    //跳到消息列表页面
                    if (!TextUtil.isEmpty(extraObject.optString("noti_Transfer"))
                            && GUIDER_TIPS_TYPE.equals(extraObject.optString("noti_Transfer"))) {
                        Intent guiderTipsIntent = new Intent(context, CustomerNotificationsActivity.class);
                        guiderTipsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        guiderTipsIntent.putExtra("isBack", true);
                        context.startActivity(guiderTipsIntent);
                        GuiderTipsEvent event = new GuiderTipsEvent();
                        event.setNeedRefresh(true);
                        EventBus.getDefault().post(event);
                    }
                    // From here on only the first non-empty key wins; for example an extra holding
                    // both notiArticle and noti_CustomerOrder opens the article and ignores the
                    // order.
                    String notiArticle = extraObject.optString("notiArticle", null);
                    if (!TextUtil.isEmpty(notiArticle)) {
                        LogUtil.debug("文章", notiArticle);
                        // Only the part before the first comma is used as the page address, e.g.
                        // "page,42" opens "page"; a value without a comma is used whole.
                        String[] strings = notiArticle.split(",");
                        AppNavigator.openH5Back(context, strings[0], true);
                    } else if (!TextUtil.isEmpty(sendCouponJson = extraObject.optString("noti_sendCoupon", null))) {
                        // Parsed with fastjson rather than org.json; a malformed value throws
                        // fastjson's JSONException, which is caught at the end.
                        com.alibaba.fastjson.JSONObject couponInfoJsonObject = JSON.parseObject(sendCouponJson);
                        JSONArray couponInfos = couponInfoJsonObject.getJSONArray("CouponInfo");
                        //防止couponInfos为0或者为空
                        if (couponInfos != null && couponInfos.size() > 0) {
                            // Only the first coupon is opened, even when the array holds several.
                            com.alibaba.fastjson.JSONObject jsonObject = couponInfos.getJSONObject(0);
                            String couponId = jsonObject.getString("CouponId");
                            // getIntValue yields 0 when CouponType is missing.
                            int couponType = jsonObject.getIntValue("CouponType");
                            //正常跳转消息列表里面跳转详情
                            Intent intent = new Intent(context, VoucherDetailNewActivity.class);
                            intent.putExtra("recordId", couponId);
                            intent.putExtra("CouponType", couponType);
                            intent.putExtra("VOUCHER_LIST_TYPE", 1);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } else if (!TextUtil.isEmpty(extraObject.optString("noti_CustomerOrder"))) {
                        AppNavigator.openOrderDetailBack(context, extraObject.optString("noti_CustomerOrder"), true);
                    } else if (!TextUtil.isEmpty(extraObject.optString("noti_msgArticleDetail"))) {
                        AppNavigator.openH5Back(context, extraObject.optString("noti_msgArticleDetail"), true);
                    } else if (!TextUtil.isEmpty(extraObject.optString("noti_msgItemDetail"))) {
                        AppNavigator.openH5WithLocation(context, extraObject.optString("noti_msgItemDetail"), true);
                    } else if (extraObject.toString().contains("noti_allGuider")) {
                        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (extraObject.toString().contains("noti_msgArticleList")) {
                        Intent articleListIntent = new Intent(context, GuideInformationActivity.class);
                        articleListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(articleListIntent);
                    } else if (extraObject.toString().contains("noti_liveTask")) {
                        Intent liveTaskIntent = new Intent(context, LiveShowTaskActivity.class);
                        liveTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(liveTaskIntent);
                    } else if (extraObject.toString().contains("noti_cancleLiveTask")) {
                        Intent expiredLiveTaskIntent = new Intent(context, LiveShowExpiredHistoryActivity.class);
                        expiredLiveTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(expiredLiveTaskIntent);
                    } else if (extraObject.toString().contains("noti_confirmOrder")) {
                        //订单签收
                        AppNavigator.openOrderDetailBack(context, extraObject.optString("noti_confirmOrder"), true);
                    } else if (!TextUtil.isEmpty(extraObject.optString("noti_refundMoney"))) {
                        //打开退款详情
                        AppNavigator.openRefundOrderDetailById(context, extraObject.optString("noti_refundMoney"));
                    } else if (!TextUtil.isEmpty(extraObject.optString("noti_sendGoods"))) {
                        //open订单正常流程
                        AppNavigator.openOrderDetailWithContext(context, extraObject.optString("noti_sendGoods"));
                    } else if (!TextUtil.isEmpty(extraObject.optString("noti_returnGoods"))) {
                        // Returned goods and refunds both open the refund detail by the id held in
                        // the value.
                        AppNavigator.openRefundOrderDetailById(context, extraObject.optString("noti_returnGoods"));
                    } else {
                        // This withdrawal check is independent of the chain below, so a payload
                        // with both it and a message key starts two screens.
                        if (!TextUtil.isEmpty(extraObject.optString("noti_withdrawCommission"))) {
                            context.startActivity(new Intent(context, WithdrawDepositLogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        // The message-list keys below map one to one onto RequestCodes constants;
                        // a payload matching none of them and no earlier key opens nothing else.
                        if (!TextUtil.isEmpty(extraObject.optString("noti_guiderOffilineMsg"))) {
                            OfflineMessageHelper.getInstance().openOfflineMessage(context, extraObject.optString("noti_guiderOffilineMsg"), true);
                        } else if (!TextUtil.isEmpty(extraObject.optString("notiMember"))) {

                            AppNavigator.openMessageList(context, RequestCodes.MEMBER);
                        } else if (!TextUtil.isEmpty(extraObject.optString("notiOrder"))) {
                            AppNavigator.openMessageList(context, RequestCodes.ORDER);
                        } else if (!TextUtil.isEmpty(extraObject.optString("notiMemberUpgrade"))) {
                            AppNavigator.openMessageList(context, RequestCodes.MEMBER_UPGRADE);
                        } else if (!TextUtil.isEmpty(extraObject.optString("notiGuideUpgrade"))) {
                            AppNavigator.openMessageList(context, RequestCodes.GUIDE_UPGRADE);
                        } else if (!TextUtil.isEmpty(extraObject.optString("notiRequireCoupon"))) {
                            AppNavigator.openMessageList(context, RequestCodes.REQUIRE_COUPON);
                        } else if (!TextUtil.isEmpty(extraObject.optString("notiAchievement"))) {
                            AppNavigator.openMessageList(context, RequestCodes.ACHIEVEMENT);
                        } else if (!TextUtil.isEmpty(extraObject.optString("notiReceiveCoupon"))) {
                            AppNavigator.openMessageList(context, RequestCodes.RECEIVE_COUPON);
                        } else if (!TextUtil.isEmpty(extraObject.optString("notiBackCoupon"))) {
                            AppNavigator.openMessageList(context, RequestCodes.BACK_COUPON);
                        }
                    }

                }
            } else {
                // Reached when loadMakersBean returns false, whatever the payload says; the
                // notification content is dropped.
                Intent loginIntent = new Intent(context, MakersLoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            }
        } catch (JSONException | com.alibaba.fastjson.JSONException e) {
            // JSON failures land here, such as a missing "extra" object or a malformed
            // noti_sendCoupon. They leave just a stack trace.
            e.printStackTrace();
        }
    }
}
