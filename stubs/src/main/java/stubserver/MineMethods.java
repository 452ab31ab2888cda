// Stand-in server for the app's backend: the guider's profile, avatar, areas, consumption account and bank phones.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

class MineMethods {
    /** Balance per exchange step, and the coupons one step buys (as ExchangeMoneyActivity counts them). */
    private static final long STEP = 1992;
    private static final int COUPONS_PER_STEP = 5;

    static void register(Map<String, Method> m, int port) {
        m.put("GetGuiderPrivateInfo", (p, s) -> profile(s, s.guider(State.str(p, "GuideId"))));
        m.put("UpdateGuiderInfo", (p, s) -> {
            JsonObject g = s.guider(State.str(p, "GuideId"));
            String nick = State.str(p, "GuiderNick").trim();
            if (nick.isEmpty() || nick.matches("[0-9]+")) throw new ApiError(1, "昵称不能为空或纯数字");
            g.addProperty("guiderNick", nick);
            g.addProperty("guiderRealName", State.str(p, "Username"));
            if (p.has("Sex")) g.addProperty("guiderSex", State.str(p, "Sex"));
            g.addProperty("cardNo", State.str(p, "CardNo"));
            g.addProperty("birthday", State.str(p, "Birthday"));
            g.addProperty("address", State.str(p, "Address"));
            g.addProperty("guiderLogo", State.str(p, "GuideLogo"));
            return profile(s, g);
        });
        m.put("PostGuiderPostImageTwoUrl", (p, s) -> {
            s.guider(State.str(p, "GuiderId"));
            String data = State.str(p, "ImageData");
            String name = State.str(p, "ImageName").replaceAll("[^A-Za-z0-9._-]", "");
            if (data.isEmpty() || name.isEmpty()) throw new ApiError(1, "图片数据为空");
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(data);
            } catch (IllegalArgumentException e) {
                throw new ApiError(1, "图片数据有误");
            }
            String stored = State.str(p, "GuiderId") + "_" + name;
            s.files.put(stored, image);
            s.files.put("half_" + stored, image);
            JsonObject r = new JsonObject();
            r.addProperty("half", fileUrl(port, "half_" + stored));
            r.addProperty("all", fileUrl(port, stored));
            return r;
        });
        m.put("GetAreaList", (p, s) -> s.list("areas"));
        m.put("BalanceExchangeCoupon", (p, s) -> {
            JsonObject g = s.guider(State.str(p, "GuideId"));
            long amount = State.num(p, "exchangeAmount", 0);
            int coupons = State.num(p, "exchangeCouponNum", -1);
            double balance = Double.parseDouble(State.str(g, "easyAgentBalance").isEmpty() ? "0" : State.str(g, "easyAgentBalance"));
            if (amount <= 0 || amount % STEP != 0) throw new ApiError(1, "兑换金额须为" + STEP + "的整数倍");
            if (coupons != amount / STEP * COUPONS_PER_STEP) throw new ApiError(1, "兑换券数与金额不符");
            if (amount > balance) throw new ApiError(1, "消费账户余额不足");
            // The coupons bought are the first pickup coupon (type 8), added to the guider's holding of it.
            JsonObject pickup = s.find("coupons", "couponType", "8");
            if (pickup == null) throw new ApiError(1, "暂无可兑换的提货券");
            JsonObject h = CouponMethods.find(CouponMethods.holdings(s, g), State.str(pickup, "couponId"));
            if (h == null) {
                h = new JsonObject();
                h.addProperty("guideId", State.str(g, "guiderId"));
                h.addProperty("couponId", State.str(pickup, "couponId"));
                h.addProperty("sendSelfMaxPicks", State.num(pickup, "sendSelfMaxPicks", 0));
                s.list("guiderCoupons").add(h);
            }
            h.addProperty("couponNum", State.num(h, "couponNum", 0) + coupons);
            g.addProperty("easyAgentBalance", String.format("%.2f", balance - amount));
            JsonObject rec = new JsonObject();
            rec.addProperty("guiderId", g.get("guiderId").getAsString());
            rec.addProperty("exchangeAmount", String.valueOf(amount));
            rec.addProperty("exchangeCouponNum", String.valueOf(coupons));
            rec.addProperty("exchangeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonArray all = s.list("balanceExchanges");
            JsonArray newer = new JsonArray();
            newer.add(rec);
            newer.addAll(all);
            s.db.add("balanceExchanges", newer);
            return profile(s, g);
        });
        m.put("GetAccountExchangeCouponRecord", (p, s) -> {
            String id = s.guider(State.str(p, "GuideId")).get("guiderId").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("balanceExchanges")) {
                if (State.str(e.getAsJsonObject(), "guiderId").equals(id)) mine.add(e);
            }
            return State.page(mine, p, "PageNo", "list");
        });
        m.put("GetBankMobilePhone", (p, s) -> {
            s.guider(State.str(p, "GuideId"));
            return State.page(s.list("bankPhones"), p, "PageNo", "list");
        });
    }

    static String fileUrl(int port, String name) {
        return "http://127.0.0.1:" + port + "/files/" + name;
    }

    /** The guider as the app's MakersBean reads it: without the server's own fields. */
    static JsonObject profile(State s, JsonObject g) {
        CouponMethods.sync(s, g);
        JsonObject r = g.deepCopy();
        r.addProperty("isBingBank", s.find("bankCards", "guiderId", State.str(g, "guiderId")) != null ? "1" : "0");
        r.addProperty("totalWithdrawCommission", CommissionMethods.totalWithdrawn(s, g));
        for (String internal : new String[]{"password", "parentId", "work", "lastDayIncome", "lastIncomeShownOn"}) {
            r.remove(internal);
        }
        return r;
    }
}
