// Stand-in server for the app's backend: the coupon methods (send to customers, give to makers, exchange).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.State.num;
import static stubserver.State.page;
import static stubserver.State.str;

class CouponMethods {
    static void register(Map<String, Method> m) {
        m.put("GetGuideCanBeSendCouponList", (p, s) -> page(held(s, p, "GuideId", true), p, "PageNo", "list"));
        m.put("GetCanBeGuideTransferCouponList", (p, s) -> page(held(s, p, "GuideId", false), p, "PageNo", "list"));
        m.put("GetGuideIsSendCouponList", (p, s) -> {
            String type = str(p, "CouponType"), status = str(p, "CouponDetailStatus");
            JsonArray out = new JsonArray();
            for (JsonObject r : sends(s, p)) {
                JsonObject c = coupon(s, str(r, "couponId"));
                if (str(r, "couponDetailStatus").equals("3") || !type.isEmpty() && !type.equals(str(c, "couponType"))
                        || !status.isEmpty() && !status.equals(str(r, "couponDetailStatus"))) continue;
                JsonObject row = sendRow(s, r, c);
                row.add("sendCount", r.get("sendCount"));
                row.addProperty("getTime", str(r, "sendTime"));
                row.addProperty("couponDetailStatus", str(r, "couponDetailStatus"));
                out.add(row);
            }
            return page(out, p, "PageNo", "list");
        });
        m.put("GetGuideReturanCouponList", (p, s) -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : sends(s, p)) {
                if (!str(r, "couponDetailStatus").equals("3")) continue;
                JsonObject row = sendRow(s, r, coupon(s, str(r, "couponId")));
                row.addProperty("sendTime", str(r, "sendTime"));
                row.addProperty("returnTime", str(r, "returnTime"));
                out.add(row);
            }
            return page(out, p, "PageNo", "list");
        });
        m.put("GetCanSendCouponCustomerList", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId"));
            JsonObject h = holding(s, g, str(p, "CouponId"), "7");
            JsonArray out = new JsonArray();
            for (JsonObject c : customers(s, g, str(p, "KeyWord"))) {
                if (!isSelf(g, c) && !holdsUnused(s, g, c, h)) out.add(customerRow(c));
            }
            return page(out, p, "PageNo", "list");
        });
        m.put("SendCKBCouponToCustomer", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId"));
            JsonObject h = holding(s, g, str(p, "CouponId"), "7");
            List<JsonObject> to = new ArrayList<>();
            for (String id : str(p, "CustomerIdStr").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject c = customer(s, g, id.trim());
                if (isSelf(g, c) || holdsUnused(s, g, c, h)) throw new ApiError(1, str(c, CUSTOMER_NAME) + "已领取过该券");
                to.add(c);
            }
            if (to.isEmpty()) throw new ApiError(1, "请先选择发放对象");
            take(s, g, h, to.size(), "可发放礼品券数量不足");
            for (JsonObject c : to) addSend(s, g, c, h, 1);
            return null;
        });
        m.put("GetCanSendCouponCustomerListForGift", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId"));
            JsonObject h = holding(s, g, str(p, "CouponId"), "8");
            JsonArray out = new JsonArray();
            String self = "";
            for (JsonObject c : customers(s, g, "")) {
                if (isSelf(g, c)) self = str(c, "customerId");
            }
            List<JsonObject> cs = customers(s, g, str(p, "KeyWord"));
            cs.sort(Comparator.comparing(c -> !isSelf(g, c)));
            for (JsonObject c : cs) out.add(customerRow(c));
            JsonObject r = page(out, p, "PageNo", "list");
            r.addProperty("customerId", self);
            r.addProperty("selfMaxCount", Math.min(num(h, "sendSelfMaxPicks", 0), num(h, "couponNum", 0)));
            r.addProperty("otherMaxCount", Math.min(num(coupon(s, str(h, "couponId")), "otherMaxPicks", 0), num(h, "couponNum", 0)));
            return r;
        });
        m.put("SendCKBGiftCouponToCustomer", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId"));
            JsonObject h = holding(s, g, str(p, "CouponId"), "8");
            if (str(p, "CustomerIdStr").trim().isEmpty()) throw new ApiError(1, "请先选择发放对象");
            JsonObject c = customer(s, g, str(p, "CustomerIdStr").trim());
            int n = num(p, "CouponNum", 0);
            if (n <= 0) throw new ApiError(1, "不可以发放0张");
            if (isSelf(g, c) && n > num(h, "sendSelfMaxPicks", 0)) {
                throw new ApiError(1, "最多给自己发放" + num(h, "sendSelfMaxPicks", 0) + "张");
            }
            int other = num(coupon(s, str(h, "couponId")), "otherMaxPicks", 0);
            if (!isSelf(g, c) && n > other) throw new ApiError(1, "每位客户最多发放" + other + "张");
            take(s, g, h, n, "可发放提货券数量不足");
            if (isSelf(g, c)) h.addProperty("sendSelfMaxPicks", num(h, "sendSelfMaxPicks", 0) - n);
            addSend(s, g, c, h, n);
            return null;
        });
        m.put("GetCouponExchangeAccountDetail", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId")), r = new JsonObject();
            r.addProperty("couponNum", count(s, g, "8"));
            r.addProperty("price", num(s.db.getAsJsonObject("couponSettings"), "exchangePrice", 0));
            return r;
        });
        m.put("CouponExchangeAccount", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId"));
            int n = num(p, "exchangeNum", 0);
            if (n <= 0 || n % 5 != 0) throw new ApiError(1, "兑换数量须为5的倍数");
            if (n > count(s, g, "8")) throw new ApiError(1, "可兑换提货券数量不足");
            int amount = 4 * (n / 5) * num(s.db.getAsJsonObject("couponSettings"), "exchangePrice", 0);
            if (!str(p, "exchangeAmount").isEmpty() && money(str(p, "exchangeAmount")) != amount) {
                throw new ApiError(1, "兑换金额有误");
            }
            int left = n;
            for (JsonObject h : holdings(s, g)) {
                int k = Math.min(left, "8".equals(str(coupon(s, str(h, "couponId")), "couponType")) ? num(h, "couponNum", 0) : 0);
                h.addProperty("couponNum", num(h, "couponNum", 0) - k);
                left -= k;
            }
            g.addProperty("easyAgentBalance", fmt(money(str(g, "easyAgentBalance")) + amount));
            JsonObject r = new JsonObject();
            r.addProperty("guideId", str(g, "guiderId"));
            r.addProperty("exchangeAmount", fmt(amount));
            r.addProperty("exchangeTime", now());
            r.addProperty("exchangeCouponNum", n);
            s.list("couponExchanges").add(r);
            sync(s, g);
            return r;
        });
        m.put("GetCouponExchangeAccountRecord", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId"));
            JsonArray out = new JsonArray();
            for (JsonObject r : newest(s.list("couponExchanges"), "guideId", str(g, "guiderId"))) out.add(r);
            return page(out, p, "PageNo", "list");
        });
        m.put("GetTransferGuideList", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId"));
            String key = str(p, "KeyWord").trim();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("guiders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "guiderId").equals(str(g, "guiderId"))
                        || !key.isEmpty() && !str(o, "guiderNick").contains(key) && !str(o, "mobile").contains(key)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("guideId", str(o, "guiderId"));
                row.addProperty("name", str(o, "guiderNick"));
                row.addProperty("phone", str(o, "mobile"));
                row.addProperty("guideTypeName", str(o, "positionName"));
                row.addProperty("logoUrl", str(o, "guiderLogo"));
                out.add(row);
            }
            return page(out, p, "PageNo", "list");
        });
        m.put("AddGuideTransferCoupon", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideIdFrom"));
            if (str(p, "GuideIdTo").isEmpty()) throw new ApiError(1, "请先选择转赠对象");
            JsonObject to = s.guider(str(p, "GuideIdTo"));
            if (to == g) throw new ApiError(1, "不能转赠给自己");
            JsonObject h = holding(s, g, str(p, "CouponId"), null);
            int n = num(p, "TransferNum", 0);
            if (n <= 0) throw new ApiError(1, "请输入转赠数量");
            take(s, g, h, n, "可转赠数量不足");
            JsonObject th = find(holdings(s, to), str(h, "couponId"));
            if (th == null) {
                th = new JsonObject();
                th.addProperty("guideId", str(to, "guiderId"));
                th.addProperty("couponId", str(h, "couponId"));
                th.addProperty("couponNum", 0);
                th.add("sendSelfMaxPicks", coupon(s, str(h, "couponId")).get("sendSelfMaxPicks"));
                s.list("guiderCoupons").add(th);
            }
            th.addProperty("couponNum", num(th, "couponNum", 0) + n);
            sync(s, to);
            JsonObject r = new JsonObject();
            r.addProperty("guideIdFrom", str(g, "guiderId"));
            r.addProperty("guideIdTo", str(to, "guiderId"));
            r.addProperty("couponId", str(h, "couponId"));
            r.addProperty("transferNum", n);
            r.addProperty("transferTime", now());
            s.list("couponTransfers").add(r);
            return null;
        });
        m.put("GetGuideTransferCouponRecord", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuideId"));
            JsonArray out = new JsonArray();
            for (JsonObject r : newest(s.list("couponTransfers"), "guideIdFrom", str(g, "guiderId"))) {
                JsonObject row = couponRow(coupon(s, str(r, "couponId")));
                JsonObject to = s.guider(str(r, "guideIdTo"));
                row.add("transferNum", r.get("transferNum"));
                row.addProperty("transferTime", str(r, "transferTime"));
                row.addProperty("guideToName", str(to, "guiderNick"));
                row.addProperty("guideToPhone", str(to, "mobile"));
                row.addProperty("guideToSex", str(to, "guiderSex"));
                row.addProperty("logoUrl", str(to, "guiderLogo"));
                out.add(row);
            }
            return page(out, p, "PageNo", "list");
        });
    }

    // Customer records: the seeds' "customers" (seed.json and seed-coupons.json); a guider's own row has the guider's mobile.
    static final String CUSTOMER_OWNER = "guiderId", CUSTOMER_NAME = "customerName", CUSTOMER_PHONE = "mobile", CUSTOMER_LOGO = "logoUrl";

    static List<JsonObject> customers(State s, JsonObject g, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, CUSTOMER_OWNER).equals(str(g, "guiderId")) && (key.trim().isEmpty()
                    || str(c, CUSTOMER_NAME).contains(key.trim()) || str(c, CUSTOMER_PHONE).contains(key.trim()))) out.add(c);
        }
        return out;
    }

    static JsonObject customer(State s, JsonObject g, String id) throws ApiError {
        for (JsonObject c : customers(s, g, "")) {
            if (str(c, "customerId").equals(id)) return c;
        }
        throw new ApiError(1, "客户不存在");
    }

    static boolean isSelf(JsonObject g, JsonObject c) {
        return str(c, CUSTOMER_PHONE).equals(str(g, "mobile"));
    }

    static JsonObject customerRow(JsonObject c) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", str(c, "customerId"));
        row.addProperty("customerName", str(c, CUSTOMER_NAME));
        row.addProperty("customerPhone", str(c, CUSTOMER_PHONE));
        row.addProperty("logoUrl", str(c, CUSTOMER_LOGO));
        return row;
    }

    static JsonObject coupon(State s, String id) {
        JsonObject c = s.find("coupons", "couponId", id);
        return c == null ? new JsonObject() : c;
    }

    static JsonObject couponRow(JsonObject c) {
        JsonObject row = new JsonObject();
        for (String k : Arrays.asList("couponType", "couponId", "content1", "content2", "useBeginDate", "useEndDate")) row.add(k, c.get(k));
        return row;
    }

    static List<JsonObject> holdings(State s, JsonObject g) {
        List<JsonObject> out = newest(s.list("guiderCoupons"), "guideId", str(g, "guiderId"));
        Collections.reverse(out);
        return out;
    }

    static JsonObject find(List<JsonObject> hs, String couponId) {
        for (JsonObject h : hs) {
            if (str(h, "couponId").equals(couponId)) return h;
        }
        return null;
    }

    /** The guider's holding of couponId (of that type, when type is given); none: ApiError. */
    static JsonObject holding(State s, JsonObject g, String couponId, String type) throws ApiError {
        JsonObject h = find(holdings(s, g), couponId);
        if (h == null || type != null && !type.equals(str(coupon(s, couponId), "couponType"))) throw new ApiError(1, "没有这张券");
        return h;
    }

    static JsonArray held(State s, JsonObject p, String key, boolean forSending) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject h : holdings(s, s.guider(str(p, key)))) {
            if (num(h, "couponNum", 0) <= 0) continue;
            JsonObject row = couponRow(coupon(s, str(h, "couponId")));
            row.add("couponNum", h.get("couponNum"));
            if (forSending) row.add("sendSelfMaxPicks", h.get("sendSelfMaxPicks"));
            out.add(row);
        }
        return out;
    }

    static void take(State s, JsonObject g, JsonObject h, int n, String tooMany) throws ApiError {
        if (n > num(h, "couponNum", 0)) throw new ApiError(1, tooMany);
        h.addProperty("couponNum", num(h, "couponNum", 0) - n);
        sync(s, g);
    }

    static int count(State s, JsonObject g, String type) {
        int n = 0;
        for (JsonObject h : holdings(s, g)) {
            if (type.equals(str(coupon(s, str(h, "couponId")), "couponType"))) n += num(h, "couponNum", 0);
        }
        return n;
    }

    /** Keeps the guider's fields that GetGuiderPrivateInfo answers in step with the holdings and the bank card. */
    static void sync(State s, JsonObject g) {
        g.addProperty("pickupCouponNum", count(s, g, "8") + "");
        g.addProperty("giftCouponNum", count(s, g, "7") + "");
        g.addProperty("isBingBank", s.find("bankCards", "guiderId", str(g, "guiderId")) == null ? "0" : "1");
    }

    static List<JsonObject> sends(State s, JsonObject p) throws ApiError {
        return newest(s.list("couponSends"), "guideId", str(s.guider(str(p, "GuideId")), "guiderId"));
    }

    static boolean holdsUnused(State s, JsonObject g, JsonObject c, JsonObject h) {
        for (JsonObject r : newest(s.list("couponSends"), "guideId", str(g, "guiderId"))) {
            if (str(r, "customerId").equals(str(c, "customerId")) && str(r, "couponId").equals(str(h, "couponId"))
                    && str(r, "couponDetailStatus").equals("1")) return true;
        }
        return false;
    }

    static void addSend(State s, JsonObject g, JsonObject c, JsonObject h, int n) {
        JsonObject r = new JsonObject();
        r.addProperty("guideId", str(g, "guiderId"));
        r.addProperty("couponId", str(h, "couponId"));
        r.addProperty("customerId", str(c, "customerId"));
        r.addProperty("sendCount", n);
        r.addProperty("sendTime", now());
        r.addProperty("couponDetailStatus", "1");
        s.list("couponSends").add(r);
    }

    static JsonObject sendRow(State s, JsonObject r, JsonObject c) {
        JsonObject row = couponRow(c);
        JsonObject cu = s.find("customers", "customerId", str(r, "customerId"));
        if (cu == null) cu = new JsonObject();
        row.addProperty("customerName", str(cu, CUSTOMER_NAME));
        row.addProperty("customerPhone", str(cu, CUSTOMER_PHONE));
        row.addProperty("logoUrl", str(cu, CUSTOMER_LOGO));
        return row;
    }

    /** The records of list whose field is value, last added first. */
    static List<JsonObject> newest(JsonArray list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), field).equals(value)) out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    static double money(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double v) {
        return String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
