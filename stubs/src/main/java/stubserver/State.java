// Stand-in server for the app's backend: its data, loaded from the seed files listed in seeds.txt.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class State {
    public final JsonObject db = new JsonObject();
    /** Files served by GET /files/<name>: uploads and the seed's "files". */
    final Map<String, byte[]> files = new HashMap<>();

    State() {
        for (String name : read("seeds.txt").split("\n")) {
            if (name.trim().isEmpty()) continue;
            JsonObject seed = new JsonParser().parse(read(name.trim())).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                JsonElement old = db.get(e.getKey());
                if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                    old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else {
                    db.add(e.getKey(), e.getValue());
                }
            }
        }
        // Fields every guider has unless its own record sets them.
        JsonObject defaults = db.has("guiderDefaults") ? db.getAsJsonObject("guiderDefaults") : new JsonObject();
        for (JsonElement g : list("guiders")) {
            for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
                if (!g.getAsJsonObject().has(e.getKey())) g.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject seedFiles = db.has("files") ? db.getAsJsonObject("files") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seedFiles.entrySet()) {
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(String name) {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IllegalStateException("missing resource stubserver/" + name);
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (String l; (l = r.readLine()) != null; ) sb.append(l).append('\n');
            return sb.toString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The array under key, created when absent. */
    JsonArray list(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    /** The first object of list(key) whose field equals value (compared as strings), or null. */
    JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The guider with this guiderId; unknown: ApiError. */
    JsonObject guider(String guiderId) throws ApiError {
        JsonObject g = find("guiders", "guiderId", guiderId);
        if (g == null) throw new ApiError(1, "导购不存在");
        return g;
    }

    /** A fresh id for key's records (counters kept in db "nextIds"). */
    int nextId(String key) {
        if (!db.has("nextIds")) db.add("nextIds", new JsonObject());
        JsonObject ids = db.getAsJsonObject("nextIds");
        int id = ids.has(key) ? ids.get(key).getAsInt() : 5000;
        ids.addProperty(key, id + 1);
        return id;
    }

    /** {"total": n, key: one page of all}, the page p[indexKey] (1-based) of p["PageSize"] rows (10 when absent). */
    static JsonObject page(JsonArray all, JsonObject p, String indexKey, String key) {
        JsonArray out = new JsonArray();
        int pageSize = num(p, "PageSize", 10);
        if (pageSize <= 0) pageSize = 10;
        for (int i = Math.max(num(p, indexKey, 1) - 1, 0) * pageSize; i < all.size() && out.size() < pageSize; i++) {
            out.add(all.get(i));
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", all.size());
        r.add(key, out);
        return r;
    }

    /** A param as a string ("" when absent or null). */
    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A param as an int (def when absent or not a number). */
    static int num(JsonObject p, String key, int def) {
        try {
            return Integer.parseInt(str(p, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
