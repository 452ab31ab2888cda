// Stand-in server for the app's backend: the commission methods (withdraw, withdrawal log, banks, bank card).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.CouponMethods.fmt;
import static stubserver.CouponMethods.money;
import static stubserver.CouponMethods.newest;
import static stubserver.CouponMethods.now;
import static stubserver.State.num;
import static stubserver.State.str;

class CommissionMethods {
    static void register(Map<String, Method> m, int port) {
        m.put("GetWithdrawCommissionInfo", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuiderId")), set = settings(s), r = new JsonObject();
            JsonObject card = s.find("bankCards", "guiderId", str(g, "guiderId"));
            JsonObject wx = s.find("wechatAccounts", "guiderId", str(g, "guiderId"));
            r.addProperty("enableWithdrawCommission", money(str(g, "enableWithdrawCommission")));
            for (String k : new String[]{"minWithdrawAmount", "maxWithdrawAmount", "withdrawTips", "guideFetchTipes"}) r.add(k, set.get(k));
            JsonArray methods = new JsonArray();
            JsonObject bank = new JsonObject();
            bank.addProperty("withdrawMethod", 1);
            bank.addProperty("isBind", card != null);
            if (card != null) {
                bank.addProperty("logoUrl", str(card, "bankPic"));
                bank.addProperty("name", str(card, "bankName"));
                bank.addProperty("bankCardNo", "尾号" + last4(str(card, "bankCardNo")));
            }
            methods.add(bank);
            JsonObject wechat = new JsonObject();
            wechat.addProperty("withdrawMethod", 2);
            wechat.addProperty("isBind", wx != null);
            if (wx != null) {
                wechat.addProperty("logoUrl", str(wx, "logoUrl"));
                wechat.addProperty("name", str(wx, "nick"));
            }
            wechat.addProperty("wechartAuthUrl", "http://127.0.0.1:" + port + "/h5/WechatAuth?guiderId=" + str(g, "guiderId"));
            methods.add(wechat);
            r.add("withdrawMethodList", methods);
            return r;
        });
        m.put("SubmitWechatWithdrawCommission", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuiderId"));
            JsonObject wx = s.find("wechatAccounts", "guiderId", str(g, "guiderId"));
            if (wx == null) throw new ApiError(1, "未绑定微信");
            JsonObject r = withdraw(s, g, str(p, "WithdrawMoney"), "1");
            r.addProperty("nick", str(wx, "nick"));
            r.addProperty("orderNo", "WX" + System.currentTimeMillis());
            JsonObject tips = new JsonObject();
            tips.add("submitTips", settings(s).get("submitTips"));
            tips.add("commissionEnterTips", settings(s).get("commissionEnterTips"));
            return tips;
        });
        m.put("SubmitWithdrawCommission", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuiderId"));
            JsonObject card = s.find("bankCards", "guiderId", str(g, "guiderId"));
            if (card == null) throw new ApiError(1, "未绑定银行卡");
            JsonObject r = withdraw(s, g, str(p, "WithdrawMoney"), "2");
            for (String k : new String[]{"bankName", "bankCardNo", "bankRealName"}) r.add(k, card.get(k));
            return new StandInServer.Success(null, str(settings(s), "guideFetchTipes"));
        });
        m.put("GetWithdrawRecordList", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuiderId"));
            JsonArray all = new JsonArray();
            for (JsonObject r : newest(s.list("withdrawRecords"), "guiderId", str(g, "guiderId"))) all.add(r);
            JsonObject out = State.page(all, p, "PageIndex", "recordList");
            out.addProperty("totalWithDrawMoeny", totalWithdrawn(s, g));
            return out;
        });
        m.put("GetBankAddress", (p, s) -> s.find("bankCards", "guiderId", str(s.guider(str(p, "GuideId")), "guiderId")));
        m.put("GetAllBankList", (p, s) -> {
            s.guider(str(p, "GuiderId"));
            JsonObject r = new JsonObject();
            r.add("bankList", s.list("banks"));
            r.add("provinceList", s.list("provinces"));
            return r;
        });
        m.put("SubmitBindBank", (p, s) -> {
            JsonObject g = s.guider(str(p, "GuiderId"));
            JsonObject bank = s.find("banks", "bankId", str(p, "BankId"));
            String no = str(p, "BankCardNo").replace(" ", "");
            if (bank == null) throw new ApiError(1, "请选择所属银行");
            if (!no.matches("\\d{16,19}")) throw new ApiError(1, "请填写正确的银行卡号");
            if (str(p, "BankRealName").trim().isEmpty()) throw new ApiError(1, "持卡人姓名不能为空");
            if (str(p, "BankOfDeposit").trim().isEmpty()) throw new ApiError(1, "开户支行不能为空");
            JsonObject prov = s.find("provinces", "provinceName", str(p, "bankProvince")), city = null;
            for (JsonElement e : prov == null ? new JsonArray() : prov.getAsJsonArray("cityList")) {
                if (str(e.getAsJsonObject(), "cityName").equals(str(p, "bankCity"))) city = e.getAsJsonObject();
            }
            if (city == null) throw new ApiError(1, "请选择所属地区");
            JsonObject card = s.find("bankCards", "guiderId", str(g, "guiderId"));
            if (card == null) {
                card = new JsonObject();
                card.addProperty("guiderId", str(g, "guiderId"));
                s.list("bankCards").add(card);
            }
            card.add("bankId", bank.get("bankId"));
            card.addProperty("bankName", str(p, "BankName").isEmpty() ? str(bank, "bankName") : str(p, "BankName"));
            card.add("bankPic", bank.get("bankPic"));
            card.addProperty("bankCardNo", no);
            card.addProperty("bankRealName", str(p, "BankRealName").trim());
            card.addProperty("bankOfDeposit", str(p, "BankOfDeposit").trim());
            card.add("bankProvince", prov.get("provinceName"));
            card.add("bankCity", city.get("cityName"));
            card.add("provinceCode", prov.get("provinceCode"));
            card.add("cityCode", city.get("cityCode"));
            return null;
        });
    }

    static JsonObject settings(State s) {
        return s.db.getAsJsonObject("withdrawSettings");
    }

    /** The sum of the guider's paid withdrawal records (the log's header and My account's 累计提现). */
    static String totalWithdrawn(State s, JsonObject g) {
        double paid = 0;
        for (JsonObject r : newest(s.list("withdrawRecords"), "guiderId", str(g, "guiderId"))) {
            if (num(r, "withDrawStatus", 0) == 2) paid += money(str(r, "withDrawMoney"));
        }
        return fmt(paid);
    }

    static String last4(String no) {
        return no.length() > 4 ? no.substring(no.length() - 4) : no;
    }

    /** Checks the amount, moves it from the balance to "in withdrawal" and adds the record (under review). */
    static JsonObject withdraw(State s, JsonObject g, String amount, String accountType) throws ApiError {
        JsonObject set = settings(s);
        if (g.has("isEnable") && !"1".equals(str(g, "isEnable"))) throw new ApiError(1, str(g, "isEnableTips").isEmpty() ? "暂不可提现" : str(g, "isEnableTips"));
        if (amount.trim().isEmpty()) throw new ApiError(1, "请输入提现金额");
        if (!amount.trim().matches("\\d+(\\.\\d{0,2})?") || money(amount) <= 0) throw new ApiError(1, "提现金额不正确");
        double v = money(amount), balance = money(str(g, "enableWithdrawCommission"));
        if (v < money(str(set, "minWithdrawAmount"))) throw new ApiError(1, "提现金额不能低于" + str(set, "minWithdrawAmount") + "元");
        if (v > money(str(set, "maxWithdrawAmount"))) throw new ApiError(1, "单次提现不能超过" + str(set, "maxWithdrawAmount") + "元");
        if (v > balance + 1e-9) throw new ApiError(1, "超出可提现余额");
        g.addProperty("enableWithdrawCommission", fmt(balance - v));
        g.addProperty("frozenWithdrawCommission", fmt(money(str(g, "frozenWithdrawCommission")) + v));
        JsonObject r = new JsonObject();
        r.addProperty("guiderId", str(g, "guiderId"));
        r.addProperty("withDrawMoney", fmt(v));
        r.addProperty("withDrawTime", now());
        r.addProperty("withDrawStatus", 1);
        r.addProperty("withDrawTips", "提现审核中");
        r.addProperty("accountType", accountType);
        s.list("withdrawRecords").add(r);
        return r;
    }
}
