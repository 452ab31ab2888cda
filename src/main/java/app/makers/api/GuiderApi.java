/*
 * Builds and sends the guider-side requests to the app's backend. Each public method packs its
 * arguments under fixed field names into a JSONObject (a string map for the image upload) and
 * posts it to MakersConfig.serverUrl through one RequestClient, naming a ShopSupport method.
 * Results reach the caller only through the RequestCallback passed in; no method returns data.
 * Most methods call the callback's onStart before building the payload, but several do not.
 * getInstance hands out one lazily created shared instance, and registerListener forwards to that
 * instance's client.
 */
package app.makers.api;

import android.annotation.SuppressLint;

import app.valrelin.core.App;
import app.valrelin.core.AppBootstrap;

import com.u1city.androidframe.common.system.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request goes through the requester built in the constructor, so all calls from one
 * instance carry the same version name and device identifier.
 */
@SuppressLint("SimpleDateFormat")
public class GuiderApi {
    /**
     * Created once per instance from the application context, the app's version name and the
     * device identifier held by App. Every request method and registerListener go through it, so
     * replacing it would change the transport for all of them.
     */
    private com.u1city.module.base.RequestClient requester;

    /**
     * Double-checked locking. The first null test avoids taking the lock once the instance exists.
     * The second test, inside the lock, stops two threads that both saw null from each building an
     * object. This relies on instance being volatile, so other threads see a fully constructed
     * object.
     */
    public static GuiderApi getInstance() {
        if (instance == null) {
            synchronized (GuiderApi.class) {
                if (instance == null) {
                    instance = new GuiderApi();
                }
            }
        }
        return instance;
    }

    /**
     * volatile so that a thread reading a non-null reference in getInstance also sees every write
     * the constructor made.
     */
    private static volatile GuiderApi instance = null;

    /**
     * Public, so callers can also build instances apart from the one getInstance shares; each such
     * instance gets its own RequestClient.
     */
    public GuiderApi() {
        requester = new com.u1city.module.base.RequestClient(App.getContext(),
                SystemUtil.getVersionName(App.getContext()), App.getContext()
                .deviceUniqueIndentify);
    }

    /**
     * Hands the listener straight to the RequestClient; what it is told about is decided there.
     */
    public void registerListener(Object listener) {
        requester.registerListener(listener);
    }

    /**
     * Reads the saved code under the preference key currentCity, defaulting to 000000 when nothing
     * is stored. An empty code or the 000000 default is written as an empty CurrentCity, so the
     * placeholder never reaches the server; any other code is sent as stored. A JSONException from
     * put propagates to the caller.
     */
    private void putCurrentCity(JSONObject jo) throws JSONException {
        String cityCode = com.u1city.androidframe.common.preferences.PreferencesUtil.getString(App.getContext(), "currentCity", "000000");
        if (com.u1city.androidframe.common.text.TextUtil.isEmpty(cityCode) || cityCode.equalsIgnoreCase("000000")) {
            jo.put("CurrentCity", "");
        } else {
            jo.put("CurrentCity", cityCode);
        }
    }

    /**
     * Unlike most methods here, this one does not call onStart. BusinessId is read from
     * AppBootstrap rather than passed in.
     */
    public void getGuiderVersionInfo(String version, String appType, com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();

        // If a put throws, the stack trace is printed and the request is still posted with
        // whichever fields were already set. Every method below handles build errors the same way.
        // JSONObject.put with a null value removes the key, so a null argument leaves that field
        // out of the request.
        try {
            jo.put("Version", version);
            jo.put("AppType", appType);
            jo.put("BusinessId", AppBootstrap.getBusinessId());

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderVersionInfo", jo,
                responseHandler);
    }

    /**
     * 导购登录
     *
     * @param mobile               手机号
     * @param password             密码
     * @param responseHandler      异步回调函数
     * @param isLoginCheck         是否需要登录检测
     * @param onKeyLoginAccessToken 一键登录存在的令牌
     * @param onKeyLoginToken      一键登录后返回的token，用于向SDK服务端查询手机号码
     */
    public void guiderMobileLogin(String mobile, String password,
                                  final String isLoginCheck, String onKeyLoginAccessToken, String onKeyLoginToken,
                                  final com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        // onStart runs before the payload is built and posted, so the caller's start hook fires
        // even if building fails.
        responseHandler.onStart();
        try {
            jo.put("Mobile", mobile);
            // The password is put exactly as received; this method applies no transformation to
            // it.
            jo.put("Password", password);
            // isLoginCheck is a String, so it goes out as text, not as a boolean.
            jo.put("isLoginCheck", isLoginCheck);
            // These two keys start lowercase, unlike Mobile and Password. The spelling must match
            // the server's field names exactly.
            jo.put("onKeyLoginAccessToken", onKeyLoginAccessToken);
            jo.put("onKeyLoginToken", onKeyLoginToken);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderMobileLogin", jo,
                responseHandler);
    }

    /**
     * 修改密码
     *
     * @param nickFlag         为 1 时附带导购昵称
     * @param guiderNick       导购昵称
     * @param password         密码
     * @param mobile           手机号
     * @param modifyType       修改类型，为 1 时附带旧密码
     * @param oldPwd           旧密码
     */
    public void modifyGuiderPassword(int nickFlag, String guiderNick, String password, String mobile, int modifyType, String oldPwd,
                                     com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            // GuiderNick is added only when nickFlag is exactly 1; any other value leaves the key
            // absent rather than empty.
            if (nickFlag == 1) {
                jo.put("GuiderNick", guiderNick);
            }
            jo.put("Password", password);
            jo.put("Mobile", mobile);
            // Type is always sent as an int, whatever value was passed.
            jo.put("Type", modifyType);
            // OldPassword is added only for modifyType 1. For example, modifyType 2 sends
            // Password, Mobile and Type 2 with no OldPassword.
            if (modifyType == 1) {
                jo.put("OldPassword", oldPwd);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.ModifyGuiderPwd", jo, responseHandler);
    }

    /**
     * All three values are strings passed through unchanged; the guideId parameter goes out under
     * GuideId.
     */
    public void getGuiderVerifyCode(String mobile, String guideId, String type, com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("Mobile", mobile);
            jo.put("GuideId", guideId);
            jo.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderVerifyCode", jo, responseHandler);
    }


    /**
     * Paged by PageNo and PageSize. couponType and couponDetailStatus are sent as given strings,
     * with no checking here.
     */
    public void getGuideIsSendCouponList(String guiderId, String couponType,
                                         String couponDetailStatus, int pageNo, int pageSize,
                                         com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("CouponType", couponType);
            jo.put("CouponDetailStatus", couponDetailStatus);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuideIsSendCouponList", jo,
                responseHandler);
    }

    /**
     * Same payload shape as the next two methods: GuideId plus PageNo and PageSize. Only the
     * ShopSupport method name differs.
     */
    public void getGuideCanBeSendCouponList(String guiderId, int pageNo, int pageSize,
                                            com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuideCanBeSendCouponList", jo,
                responseHandler);
    }

    /**
     * Identical fields to getGuideCanBeSendCouponList; only the method name string sent differs.
     */
    public void getGuideReturnCouponList(String guiderId, int pageNo, int pageSize,
                                         com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuideReturanCouponList", jo,
                responseHandler);
    }

    /**
     * Same GuideId, PageNo and PageSize payload as the two methods above.
     */
    public void getCanBeGuideTransferCouponList(String guiderId, int pageNo, int pageSize,
                                                com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetCanBeGuideTransferCouponList", jo,
                responseHandler);
    }

    /**
     * Sends all four ids as strings, including SendType. sendCkbCouponToCustomer differs: it uses
     * CustomerIdStr and sends no SendType.
     */
    public void sendCkbGuiderCoupon(String guiderId, String customerId,
                                    String couponId, String sendType,
                                    com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("CustomerId", customerId);
            jo.put("CouponId", couponId);
            jo.put("SendType", sendType);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.SendCKBGuiderCoupon", jo,
                responseHandler);
    }


    /**
     * 工作台标签数据
     */
    public void getWorkCenterTabData(String guiderId,
                                     com.u1city.module.common.RequestCallback responseHandler) {
        // The only field sent is GuideId.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetWorkCenterTabData", jo,
                responseHandler);
    }


    /**
     * Sends only GuideId and, unlike the three message methods below, no VersionCode.
     */
    public void getNewCouponRequireMessage(String guiderId,
                                           com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetNewCouponRequireMessage", jo,
                responseHandler);
    }

    public void getGuiderEachTypeNoReadMessageCount(String guiderId,
                                                    com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            // VersionCode is fixed at 1 here and in the next two methods; callers cannot change
            // it.
            jo.put("VersionCode", 1);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderEachTypeNoReadMessageCount", jo,
                responseHandler);
    }

    /**
     * Same GuideId plus fixed VersionCode payload as getGuiderEachTypeNoReadMessageCount, under a
     * different method name.
     */
    public void getGuiderNoReadMessageCount(String guiderId,
                                            com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("VersionCode", 1);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderNoReadMessageCount", jo,
                responseHandler);
    }

    /**
     * Paging here uses PageIndex, not the PageNo used by the coupon lists. typeId is sent as an
     * int under TypeId.
     */
    public void getGuiderMessageListWithType(String guiderId, int typeId,
                                             int pageIndex, int pageSize,
                                             com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("TypeId", typeId);
            jo.put("VersionCode", 1);
            jo.put("PageIndex", pageIndex);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderMessageListWithType", jo,
                responseHandler);
    }

    /**
     * Sends only GuideId.
     */
    public void getGuiderPrivateInfo(String guiderId,
                                     com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderPrivateInfo", jo,
                responseHandler);
    }

    /**
     * Takes only a version string and no guider id.
     */
    public void getGuiderVisitorInfoByVersion(String version, com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("Version", version);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderVisitorInfoByVersion", jo,
                responseHandler);
    }

    /**
     * Posts an empty JSON object, so the ShopSupport method name alone identifies the request.
     */
    public void getAreaList(com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetAreaList", jo, responseHandler);
    }

    /**
     * 上传导购图片
     *
     * @param imageData 图片数据
     * @param picType   图片类型
     */
    public void postGuiderImage(
            final com.u1city.module.common.RequestCallback responseHandler,
            String imagePathString, String imageData, String picType) {

        // 图片名称带上当前时间
        Map<String, String> jo = new HashMap<String, String>();
        // Locale.US keeps the timestamp in ASCII digits whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Removing the dashes, the space and the colons turns the pattern yyyy-MM-dd HH:mm:ss into
        // yyyyMMddHHmmss: 14 digits running from year to second.
        String currentDateTime = sdf.format(new Date()).replace("-", "")
                .replace(" ", "").replace(":", "");
        // The name is logo_, then the fixed 13505, then the 14-digit time, then .jpg. Two uploads
        // within the same second therefore get the same name.
        String imageName = "logo_" + "13505" + currentDateTime + ".jpg";
        try {
            jo.put("ImageName", imageName);
            // GuiderId comes from MakersConfig rather than a parameter. Appending an empty string
            // turns it into text, because the map holds only strings.
            jo.put("GuiderId", MakersConfig.getGuiderId() + "");
            jo.put("PicType", picType);
            // prepareParams receives the map before ImageData is added, so at that moment the map
            // holds only ImageName, GuiderId and PicType.
            requester.prepareParams(MakersConfig.serverUrl, jo,
                    "ShopSupport.PostGuiderPostImageTwoUrl");
            // Added after prepareParams. If prepareParams throws, the catch skips this line, and
            // the map is posted without ImageData.
            jo.put("ImageData", imageData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // postMap sends the string map instead of a JSON object. This method never calls onStart.
        requester.postMap(
                MakersConfig.serverUrl,
                "ShopSupport.PostGuiderPostImageTwoUrl", jo,
                responseHandler);

    }

    /**
     * All eight values are strings sent as given. A null argument removes its key, so that field
     * is absent from the request rather than empty.
     */
    public void updateGuiderInfo(String guiderId, String guiderNick, String username, String sex, String cardNo, String birthday, String address, String guideLogo,
                                 com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("GuiderNick", guiderNick);
            jo.put("Username", username);
            jo.put("Sex", sex);
            jo.put("CardNo", cardNo);
            jo.put("Birthday", birthday);
            jo.put("Address", address);
            jo.put("GuideLogo", guideLogo);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.UpdateGuiderInfo", jo, responseHandler);
    }

    /**
     * 获取可发送的优惠券客户列表
     */
    public void getCanSendCouponCustomerList(String guiderId, String couponId,
                                             String keyWord, int pageNo, int pageSize,
                                             com.u1city.module.common.RequestCallback responseHandler) {
        // KeyWord is sent as given. An empty string still goes out as an empty value, while null
        // drops the key.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("CouponId", couponId);
            jo.put("KeyWord", keyWord);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetCanSendCouponCustomerList", jo,
                responseHandler);
    }

    /**
     * Same paging fields as the coupon lists, plus a KeyWord string.
     */
    public void getTransferGuideList(String guiderId, String keyWord,
                                     int pageNo, int pageSize,
                                     com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("KeyWord", keyWord);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetTransferGuideList", jo,
                responseHandler);
    }

    /**
     * 向客户发送优惠券
     */
    public void sendCkbCouponToCustomer(String guiderId, String customerId,
                                        String couponId, com.u1city.module.common.RequestCallback responseHandler) {
        // The single customerId parameter is sent under CustomerIdStr, not CustomerId as in
        // sendCkbGuiderCoupon.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("CustomerIdStr", customerId);
            jo.put("CouponId", couponId);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.SendCKBCouponToCustomer", jo,
                responseHandler);
    }

    /**
     * 转让优惠券
     */
    public void addGuideTransferCoupon(String guiderId, String guiderIdTo,
                                       String couponNum, String couponId,
                                       com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            // The transfer goes from guiderId (GuideIdFrom) to guiderIdTo (GuideIdTo). couponNum
            // is sent as a string in TransferNum.
            jo.put("GuideIdFrom", guiderId);
            jo.put("GuideIdTo", guiderIdTo);
            jo.put("TransferNum", couponNum);
            jo.put("CouponId", couponId);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.AddGuideTransferCoupon", jo,
                responseHandler);
    }

    /**
     * Sends GuideId with PageNo and PageSize, as the coupon list methods do.
     */
    public void getGuideTransferCouponRecord(String guiderId, int pageNo,
                                             int pageSize,
                                             com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuideTransferCouponRecord", jo,
                responseHandler);
    }

    /**
     * The orderId parameter goes out under LinkValue; no field named for an order is sent.
     */
    public void getGuiderOrderDeliverDetailByApplyId(String guiderId, String orderId,
                                                     com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("LinkValue", orderId);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester
                .post(MakersConfig.serverUrl,
                        "ShopSupport.GetGuiderOrderDeliverDetailByApplyId",
                        jo, responseHandler);
    }

    /**
     * Keys here are lowercase. The page parameter is sent as path, and width is a string rather
     * than a number. The request still goes to serverUrl through requester.
     */
    public void getUnlimitedWxacode(String appid, String page, String scene,
                                    String width, com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("appid", appid);
            jo.put("path", page);
            jo.put("scene", scene);
            jo.put("width", width);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetUnlimitedWxacode", jo,
                responseHandler);
    }

    /**
     * 申请转让优惠券
     */
    public void applyTransferCoupon(String guiderId,
                                    com.u1city.module.common.RequestCallback responseHandler) {
        // Sends only GuideId.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.ApplyTransferCoupon", jo,
                responseHandler);
    }

    /**
     * 获取提现佣金信息
     */
    public void getWithdrawCommissionInfo(int guiderId,
                                          com.u1city.module.common.RequestCallback responseHandler) {
        // The int id goes under GuiderId, not the GuideId used by the coupon methods. No onStart
        // call is made, and only JSONException is caught.
        JSONObject jo = new JSONObject();
        try {
            jo.put("GuiderId", guiderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetWithdrawCommissionInfo", jo,
                responseHandler);
    }


    /**
     * withdrawMoney is a string, so the caller decides how the amount is formatted. Here guiderId
     * is an int.
     */
    public void submitWechatWithdrawCommission(int guiderId,
                                               String withdrawMoney,
                                               com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuiderId", guiderId);
            jo.put("WithdrawMoney", withdrawMoney);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.SubmitWechatWithdrawCommission", jo,
                responseHandler);
    }

    /**
     * 提交提现
     */
    public void submitWithdrawCommission(String guiderId,
                                         String withdrawMoney,
                                         com.u1city.module.common.RequestCallback responseHandler) {
        // guiderId is a String here, unlike the int in submitWechatWithdrawCommission; both go out
        // under GuiderId. No onStart call is made.
        JSONObject jo = new JSONObject();
        try {
            jo.put("GuiderId", guiderId);
            jo.put("WithdrawMoney", withdrawMoney);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.SubmitWithdrawCommission", jo,
                responseHandler);
    }

    /**
     * 获取微信授权信息
     */
    public void getWechatAuthInfo(int guiderId,
                                  com.u1city.module.common.RequestCallback responseHandler) {
        // No onStart call is made. Only GuiderId is sent.
        JSONObject jo = new JSONObject();
        try {
            jo.put("GuiderId", guiderId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetWechatAuthInfo", jo,
                responseHandler);
    }

    /**
     * 获取提现记录列表
     */
    public void getWithdrawRecordList(int guiderId,
                                      int pageSize, int pageIndex,
                                      com.u1city.module.common.RequestCallback responseHandler) {
        // The parameters are declared pageSize then pageIndex. Passing them in swapped order still
        // compiles, since both are int.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuiderId", guiderId);
            jo.put("PageIndex", pageIndex);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetWithdrawRecordList", jo,
                responseHandler);

    }

    public void applyUpgrade(int guiderId,
                             com.u1city.module.common.RequestCallback responseHandler) {
        // The int id goes out under GuideId, not GuiderId as in the withdrawal methods just above.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.ApplyUpgrade", jo, responseHandler);
    }

    /**
     * 获取昨日收益
     */
    public void getLastDayIncome(int guiderId,
                                 com.u1city.module.common.RequestCallback responseHandler) {
        // Sends only the int GuideId.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.LastDayIncome", jo, responseHandler);
    }

    /**
     * 获取优惠券兑换账户详情
     */
    public void getCouponExchangeAccountDetail(int guiderId,
                                               com.u1city.module.common.RequestCallback responseHandler) {
        // Sends only the int GuideId.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetCouponExchangeAccountDetail", jo,
                responseHandler);
    }

    public void couponExchangeAccount(int guiderId, int exchangeNum, String exchangeAmount,
                                      com.u1city.module.common.RequestCallback responseHandler) {
        // exchangeNum is an int and exchangeAmount a string, both under lowercase keys.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("exchangeNum", exchangeNum);
            jo.put("exchangeAmount", exchangeAmount);
        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.CouponExchangeAccount", jo,
                responseHandler);
    }

    public void balanceExchangeCoupon(int guiderId, long exchangeAmount, int exchangeCouponNum,
                                      com.u1city.module.common.RequestCallback responseHandler) {
        // exchangeAmount is a long here, unlike the string in couponExchangeAccount, so JSON
        // carries it as a number.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("exchangeAmount", exchangeAmount);
            jo.put("exchangeCouponNum", exchangeCouponNum);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.BalanceExchangeCoupon", jo,
                responseHandler);
    }

    public void getCouponExchangeAccountRecord(int guiderId, int pageSize, int pageNo,
                                               com.u1city.module.common.RequestCallback responseHandler) {
        // The parameters are declared pageSize before pageNo, the reverse of the String-id list
        // methods.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetCouponExchangeAccountRecord", jo,
                responseHandler);
    }

    public void getAccountExchangeCouponRecord(int guiderId, int pageSize, int pageNo,
                                               com.u1city.module.common.RequestCallback responseHandler) {
        // Same int GuideId, PageNo and PageSize payload as getCouponExchangeAccountRecord, under a
        // different method name.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetAccountExchangeCouponRecord", jo,
                responseHandler);
    }


    public void getCanSendCouponCustomerListForGift(String guiderId, String couponId,
                                                    String keyWord, int pageNo, int pageSize,
                                                    com.u1city.module.common.RequestCallback responseHandler) {
        // Same five fields as getCanSendCouponCustomerList; only the ShopSupport method name
        // differs.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("CouponId", couponId);
            jo.put("KeyWord", keyWord);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetCanSendCouponCustomerListForGift", jo,
                responseHandler);
    }

    public void sendCkbGiftCouponToCustomer(String guiderId, String customerIdStr,
                                            String couponId,
                                            int couponNum,
                                            com.u1city.module.common.RequestCallback responseHandler) {
        // Adds an int CouponNum to the CustomerIdStr and CouponId fields that
        // sendCkbCouponToCustomer sends.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("CustomerIdStr", customerIdStr);
            jo.put("CouponId", couponId);
            jo.put("CouponNum", couponNum);
        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.SendCKBGiftCouponToCustomer", jo,
                responseHandler);
    }

    public void getBankMobilePhone(String guiderId, int pageNo, int pageSize,
                                   com.u1city.module.common.RequestCallback responseHandler) {
        // A paged request: GuideId with PageNo and PageSize.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetBankMobilePhone", jo,
                responseHandler);
    }

    /**
     * The guider id is read from MakersConfig rather than passed in, and sent as a string. This
     * never calls onStart().
     */
    public void getBankAddress(com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("GuideId", MakersConfig.getGuiderId() + "");

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetBankAddress", jo, responseHandler);
    }

    /**
     * 获取所有银行列表
     */
    public void getAllBankList(int guiderId,
                               com.u1city.module.common.RequestCallback responseHandler) {
        // The int id goes under GuiderId.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuiderId", guiderId);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetAllBankList", jo,
                responseHandler);
    }

    /**
     * 绑定银行卡，extraInfo 不参与请求
     */
    public void submitBindBank(int guiderId, int bankId, String bankCardNo,
                               String bankRealName, String bankName,
                               String bankOfDeposit, String provinceCode, String cityCode,
                               int type, String extraInfo,
                               String bankProvince, String bankCity,
                               com.u1city.module.common.RequestCallback responseHandler) {
        // Both ProvinceCode and CityCode and the lowercase bankProvince and bankCity are sent.
        // bankId and type go out as ints.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("GuiderId", guiderId);
            jo.put("BankId", bankId);
            jo.put("BankCardNo", bankCardNo);
            jo.put("BankRealName", bankRealName);
            jo.put("BankName", bankName);
            jo.put("BankOfDeposit", bankOfDeposit);
            jo.put("ProvinceCode", provinceCode);
            jo.put("CityCode", cityCode);
            jo.put("Type", type);
            jo.put("bankProvince", bankProvince);
            jo.put("bankCity", bankCity);

        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.SubmitBindBank", jo,
                responseHandler);
    }

    /**
     * 导购登陆
     *
     * @param mobile               手机号
     * @param verifyCode           验证码
     * @param responseHandler      异步回调函数
     * @param isLoginCheck         是否需要登录检测
     * @param onKeyLoginAccessToken 一键登录存在的令牌
     * @param onKeyLoginToken      一键登录后返回的token，用于向SDK服务端查询手机号码
     */
    public void getGuiderMobileLoginNew(String mobile, String verifyCode,
                                        final String isLoginCheck, String onKeyLoginAccessToken, String onKeyLoginToken,
                                        final com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        // Same fields as guiderMobileLogin, except VerifyCode takes the place of Password.
        responseHandler.onStart();
        try {
            jo.put("Mobile", mobile);
            jo.put("VerifyCode", verifyCode);
            jo.put("isLoginCheck", isLoginCheck);
            jo.put("onKeyLoginAccessToken", onKeyLoginAccessToken);
            jo.put("onKeyLoginToken", onKeyLoginToken);

        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderMobileLoginNew", jo,
                responseHandler);
    }

    /**
     * 获取验证码
     *
     * @param mobile     手机号
     * @param businessId BusinessId
     */
    public void getNewLoginMobileVerifyCode(String mobile, String businessId, com.u1city.module.common.RequestCallback responseHandler) {
        // businessId comes from the caller. getGuiderVersionInfo instead reads it from
        // AppBootstrap.
        JSONObject jo = new JSONObject();
        responseHandler.onStart();
        try {
            jo.put("Mobile", mobile);
            jo.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();

        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetNewLoginMobileVerifyCode", jo,
                responseHandler);
    }


    /**
     * This month's ranking: rankType 1 the guider's own store, any other every store; rangeType 0
     * all sales, 1 online, 2 offline.
     */
    public void getGuiderAchievementRankList(String guiderId, int rankType, int rangeType, int pageNo, int pageSize,
                                             com.u1city.module.common.RequestCallback responseHandler) {
        JSONObject jo = new JSONObject();
        // Paged by PageNo and PageSize. rankType and rangeType are sent as ints with no range
        // check here.
        responseHandler.onStart();
        try {
            jo.put("GuideId", guiderId);
            jo.put("RankType", rankType);
            jo.put("RangeType", rangeType);
            jo.put("PageNo", pageNo);
            jo.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(MakersConfig.serverUrl,
                "ShopSupport.GetGuiderAchievementRankList", jo,
                responseHandler);
    }
}
