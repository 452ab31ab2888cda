// Stand-in server for the app's backend: the guider's messages and the delivery detail they link to.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class MessageMethods {
    /** Message type ids and the key prefixes of their unread counts (MakerUnReadTypeMessage). */
    private static final Object[][] TYPES = {
            {3, "brandnewMember"}, {4, "memberUpgrade"}, {12, "guideUpgrade"}, {14, "requireCoupon"},
            {15, "receiveCoupon"}, {16, "achievement"}, {17, "memberOrder"}, {18, "returnCoupon"}, {30, "returnWithDraw"}};

    static void register(Map<String, Method> m) {
        m.put("GetGuiderEachTypeNoReadMessageCount", (p, s) -> {
            String id = s.guider(State.str(p, "GuideId")).get("guiderId").getAsString();
            JsonObject r = new JsonObject();
            for (Object[] t : TYPES) {
                int n = 0;
                for (JsonObject msg : of(s, id, (Integer) t[0])) {
                    if (!"1".equals(State.str(msg, "isRead"))) n++;
                }
                r.addProperty(t[1] + "Count", String.valueOf(n));
                r.addProperty(t[1] + ((Integer) t[0] == 30 ? "Id" : "TypeId"), (Integer) t[0]);
            }
            return r;
        });
        m.put("GetGuiderMessageListWithType", (p, s) -> {
            String id = s.guider(State.str(p, "GuideId")).get("guiderId").getAsString();
            JsonArray all = new JsonArray();
            for (JsonObject msg : of(s, id, State.num(p, "TypeId", -1))) all.add(msg);
            JsonObject r = State.page(all, p, "PageIndex", "rows");
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("rows")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("guiderId");
                row.remove("popped");
                rows.add(row);
                e.getAsJsonObject().addProperty("isRead", "1");
            }
            r.add("rows", rows);
            return r;
        });
        m.put("GetGuiderOrderDeliverDetailByApplyId", (p, s) -> {
            String id = s.guider(State.str(p, "GuideId")).get("guiderId").getAsString();
            JsonObject order = s.find("orders", "applyId", State.str(p, "LinkValue"));
            if (order == null || !State.str(order, "guiderId").equals(id)) throw new ApiError(1, "未找到该订单的发货信息");
            JsonObject r = order.deepCopy();
            r.remove("guiderId");
            return r;
        });
    }

    /** The guider's messages of one type, newest first (the order of the list). */
    private static java.util.List<JsonObject> of(State s, String guiderId, int typeId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list("messages")) {
            JsonObject msg = e.getAsJsonObject();
            if (State.str(msg, "guiderId").equals(guiderId) && State.num(msg, "typeId", 0) == typeId) out.add(msg);
        }
        return out;
    }

    /** Adds a new message at the head of the list. */
    static void add(State s, JsonObject msg) {
        JsonArray all = new JsonArray();
        all.add(msg);
        all.addAll(s.list("messages"));
        s.db.add("messages", all);
    }
}
