// Stand-in server for the app's backend: the main screen (work platform, pop-ups, update check, invitation code)
// and the monthly ranking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class MainMethods {

    static void register(Map<String, Method> m, int port) {
        m.put("GetGuiderNoReadMessageCount", (p, s) -> {
            String id = s.guider(State.str(p, "GuideId")).get("guiderId").getAsString();
            int n = 0;
            for (JsonElement e : s.list("messages")) {
                JsonObject msg = e.getAsJsonObject();
                if (State.str(msg, "guiderId").equals(id) && !"1".equals(State.str(msg, "isRead"))) n++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("noReadMessageCount", String.valueOf(n));
            return r;
        });
        m.put("GetNewCouponRequireMessage", (p, s) -> {
            String id = s.guider(State.str(p, "GuideId")).get("guiderId").getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("recordId", "0");
            // The newest coupon request (type 14) not yet shown as a pop-up; it pops up once.
            for (JsonElement e : s.list("messages")) {
                JsonObject msg = e.getAsJsonObject();
                if (State.str(msg, "guiderId").equals(id) && State.num(msg, "typeId", 0) == 14
                        && !"1".equals(State.str(msg, "popped"))) {
                    msg.addProperty("popped", "1");
                    r.addProperty("recordId", State.str(msg, "msgId"));
                    r.addProperty("msgTypeId", "14");
                    r.addProperty("content", State.str(msg, "content"));
                    r.addProperty("linkType", State.num(msg, "linkType", 0));
                    r.addProperty("applyTime", State.str(msg, "created"));
                    break;
                }
            }
            return r;
        });
        m.put("LastDayIncome", (p, s) -> {
            JsonObject g = s.guider(State.str(p, "GuideId"));
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String amount = State.str(g, "lastDayIncome");
            boolean show = !amount.isEmpty() && Double.parseDouble(amount) > 0 && !today.equals(State.str(g, "lastIncomeShownOn"));
            if (show) g.addProperty("lastIncomeShownOn", today);
            JsonObject r = new JsonObject();
            r.addProperty("isShow", show ? "1" : "0");
            r.addProperty("lastDayAmount", amount.isEmpty() ? "0.00" : amount);
            return r;
        });
        m.put("GetGuiderVersionInfo", (p, s) -> {
            String appType = State.str(p, "AppType");
            JsonObject latest = null;
            for (JsonElement e : s.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (appType.equalsIgnoreCase(State.str(v, "appType")) && !"1".equals(State.str(v, "inCheck"))
                        && (latest == null || compare(State.str(v, "versionCode"), State.str(latest, "versionCode")) > 0)) {
                    latest = v;
                }
            }
            if (latest == null) throw new ApiError(1, "没有" + appType + "版本信息");
            JsonObject r = latest.deepCopy();
            r.remove("fileName");
            r.remove("inCheck");
            r.addProperty("updateFlag", compare(State.str(latest, "versionCode"), State.str(p, "Version")) > 0);
            r.addProperty("updateUrl", "http://127.0.0.1:" + port + "/files/" + State.str(latest, "fileName"));
            return r;
        });
        m.put("GetWorkCenterTabData", (p, s) -> {
            JsonObject g = s.guider(State.str(p, "GuideId"));
            JsonObject r = g.has("work") ? g.getAsJsonObject("work").deepCopy() : new JsonObject();
            r.addProperty("guideType", g.get("guiderType").getAsInt());
            r.addProperty("isApplyUpgrade", "1".equals(State.str(g, "isApplyUpgrade")) ? "1" : "0");
            JsonObject coupon = giftCouponToShare(s, g);
            if (coupon != null) r.add("canSendCoupon", coupon);
            return r;
        });
        m.put("ApplyUpgrade", (p, s) -> {
            JsonObject g = s.guider(State.str(p, "GuideId"));
            JsonObject work = g.has("work") ? g.getAsJsonObject("work") : new JsonObject();
            if ("1".equals(State.str(g, "isApplyUpgrade"))) throw new ApiError(1, "正在审核中，请耐心等待");
            if (!"1".equals(State.str(work, "isOpenUpgrade"))) throw new ApiError(1, "暂未达到升级条件");
            g.addProperty("isApplyUpgrade", "1");
            return null;
        });
        m.put("ApplyTransferCoupon", (p, s) -> {
            JsonObject g = s.guider(State.str(p, "GuideId"));
            if (g.get("guiderType").getAsInt() == 7) throw new ApiError(1, "请联系后台管理员发放礼品券");
            JsonObject leader = s.find("guiders", "guiderId", State.str(g, "parentId"));
            if (leader == null) throw new ApiError(1, "没有可申请礼品券的上级");
            // The request reaches the leader as a coupon-request message (type 14) that opens the give-coupon hub.
            JsonObject msg = new JsonObject();
            msg.addProperty("msgId", s.nextId("messages"));
            msg.addProperty("guiderId", leader.get("guiderId").getAsInt());
            msg.addProperty("typeId", 14);
            String who = State.str(g, "guiderNick").isEmpty() ? State.str(g, "mobile") : State.str(g, "guiderNick");
            msg.addProperty("content", who + "向您申请礼品券，快去赠送吧");
            msg.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            msg.addProperty("linkType", "2");
            msg.addProperty("linkValue", State.str(g, "guiderId"));
            msg.addProperty("isRead", "0");
            MessageMethods.add(s, msg);
            return null;
        });
        m.put("GetUnlimitedWxacode", (p, s) -> {
            String scene = State.str(p, "scene");
            if (scene.isEmpty()) throw new ApiError(1, "scene不能为空");
            int width = Math.max(100, Math.min(1280, State.num(p, "width", 430)));
            JsonObject r = new JsonObject();
            r.addProperty("wXQrcode", qrPng(State.str(p, "path") + "?scene=" + scene, width));
            return r;
        });
        m.put("GetGuiderAchievementRankList", (p, s) -> {
            JsonObject me = s.guider(State.str(p, "GuideId"));
            int range = State.num(p, "RangeType", 0);
            // Rank type 1 ranks the guider's own store, any other every store; a higher figure ranks first.
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonElement e : s.list("guiders")) {
                JsonObject g = e.getAsJsonObject();
                if (State.num(p, "RankType", 0) != 1 || State.str(g, "storeName").equals(State.str(me, "storeName"))) {
                    ranked.add(g);
                }
            }
            ranked.sort((a, b) -> Double.compare(monthFigure(b, range), monthFigure(a, range)));
            JsonArray lines = new JsonArray();
            JsonObject mine = null;
            for (JsonObject g : ranked) {
                JsonObject line = new JsonObject();
                line.addProperty("currentRange", String.valueOf(lines.size() + 1));
                line.addProperty("guiderLogo", State.str(g, "guiderLogo"));
                line.addProperty("currentSaleMoney", String.format("%.2f", monthFigure(g, range)));
                line.addProperty("guiderName", State.str(g, "guiderNick").isEmpty() ? State.str(g, "mobile") : State.str(g, "guiderNick"));
                line.addProperty("storeName", State.str(g, "storeName"));
                lines.add(line);
                if (g == me) mine = line;
            }
            JsonObject r = State.page(lines, p, "PageNo", "list");
            r.add("guiderRank", mine);
            return r;
        });
    }

    /** A guider's figure of this month for a range type: 0 all sales, 1 online, 2 offline (all less online). */
    private static double monthFigure(JsonObject g, int rangeType) {
        JsonObject work = g.getAsJsonObject("work");
        double all = amount(work, "myThisMonthAchievement"), online = amount(work, "myThisMonthOnlineAchievement");
        return rangeType == 1 ? online : rangeType == 2 ? all - online : all;
    }

    private static double amount(JsonObject o, String key) {
        return State.str(o, key).isEmpty() ? 0 : Double.parseDouble(State.str(o, key));
    }

    /** The first gift coupon (type 7) the guider still holds, as {couponId, title}; null when none. */
    private static JsonObject giftCouponToShare(State s, JsonObject g) {
        for (JsonObject h : CouponMethods.holdings(s, g)) {
            JsonObject c = CouponMethods.coupon(s, State.str(h, "couponId"));
            if ("7".equals(State.str(c, "couponType")) && State.num(h, "couponNum", 0) > 0) {
                JsonObject r = new JsonObject();
                r.addProperty("couponId", State.str(c, "couponId"));
                r.addProperty("title", State.str(c, "content1"));
                return r;
            }
        }
        return null;
    }

    /** Compares dotted version numbers ("1.10" > "1.9"); non-numeric parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A QR code of text as a Base64 PNG, width pixels wide. */
    private static String qrPng(String text, int width) throws ApiError {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, width,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage img = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < width; y++) img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new ApiError(1, "生成小程序码失败: " + e.getMessage());
        }
    }
}
