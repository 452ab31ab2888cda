// Stand-in for the app's backend (the "ShopSupport.*" API that GuiderApi posts to), its H5 site and its file downloads,
// and for WeChat's web API (the sign-in that WXEntryActivity completes).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
    public static final int PORT = 18765;
    private static final Map<Integer, StandInServer> RUNNING = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Method> methods = new HashMap<>();
    private State state = new State();

    /** A Result with a Message on success (the server otherwise answers Message ""). */
    static class Success {
        final JsonElement result;
        final String message;

        Success(JsonElement result, String message) {
            this.result = result;
            this.message = message;
        }
    }

    private StandInServer(int port) throws IOException {
        LoginMethods.register(methods);
        MainMethods.register(methods, port);
        MessageMethods.register(methods);
        MineMethods.register(methods, port);
        CouponMethods.register(methods);
        CommissionMethods.register(methods, port);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::api);
        http.createContext("/h5", this::h5);
        http.createContext("/files/", this::file);
        http.createContext("/sns/oauth2/access_token", this::weChat);
        http.createContext("/sns/userinfo", this::weChat);
        http.start();
    }

    /** Starts the server on port, or returns the one this process already runs there. */
    public static synchronized StandInServer start(int port) {
        StandInServer s = RUNNING.get(port);
        if (s == null) {
            try {
                s = new StandInServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on " + port, e);
            }
            RUNNING.put(port, s);
        }
        return s;
    }

    /** Reloads the seed: every change made since is gone. */
    public synchronized void reset() {
        state = new State();
    }

    /** The current data (tests read it, e.g. the SMS code last sent to a mobile). */
    public synchronized State state() {
        return state;
    }

    /** The SMS code last sent to mobile and not yet used, or null. */
    public synchronized String smsCode(String mobile) {
        JsonObject codes = state.db.getAsJsonObject("smsCodes");
        return codes == null || !codes.has(mobile) ? null : codes.getAsJsonObject(mobile).get("code").getAsString();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("stand-in server on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
    }

    private void api(HttpExchange ex) throws IOException {
        String name = "", message = "";
        int code = 0;
        JsonElement result = null;
        try {
            JsonObject req = new JsonParser().parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            name = State.str(req, "Method");
            JsonObject params = req.has("Params") && req.get("Params").isJsonObject()
                    ? req.getAsJsonObject("Params") : new JsonObject();
            Method m = methods.containsKey(name) ? methods.get(name) : methods.get(name.replaceFirst("^ShopSupport\\.", ""));
            if (m == null) throw new ApiError(404, "unknown method " + name);
            Object r;
            synchronized (this) {
                r = m.handle(params, state);
            }
            if (r instanceof Success) {
                message = ((Success) r).message;
                r = ((Success) r).result;
            }
            result = (JsonElement) r;
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            message = "server error in " + name + ": " + e;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", code);
        answer.addProperty("Message", message);
        answer.add("Result", result);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void h5(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/h5/?", "");
        String query = ex.getRequestURI().getRawQuery();
        StringBuilder rows = new StringBuilder();
        if (query != null) {
            for (String kv : query.split("&")) {
                rows.append("<li>").append(esc(URLDecoder.decode(kv, "UTF-8"))).append("</li>");
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(path) + "</title></head><body>"
                + "<h1>" + esc(path) + "</h1><p>" + esc(query == null ? "" : URLDecoder.decode(query, "UTF-8"))
                + "</p><ul>" + rows + "</ul>"
                // the fields the app's page getters read (title, share title, text and picture)
                + "<input type=\"hidden\" id=\"hidAppTitle\" value=\"" + esc(path) + "\">"
                + "<input type=\"hidden\" id=\"isNeedJSBack\" value=\"" + esc(path) + "\">"
                + "<input type=\"hidden\" id=\"hidAppShareContent\" value=\"" + esc(path) + "\">"
                + "<input type=\"hidden\" id=\"hidAppSharePicUrl\" value=\"\">"
                + "<input type=\"hidden\" id=\"hidAppShareMultiPictures\" value=\"\"></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data;
        synchronized (this) {
            data = state.files.get(name);
        }
        if (data == null) {
            send(ex, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, type, data);
        }
    }

    /**
     * WeChat's web API: access_token turns a code "wx-" + openid (of a "wechatAccounts" record) into a fresh
     * access token; userinfo gives that account's profile for its token and openid. Else WeChat's errcode answer.
     */
    private void weChat(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        // Only code, openid and access_token are read here; the appid, secret and grant_type that
        // WeChat's access_token endpoint requires are ignored, so a request without them still
        // gets a token.
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        boolean byCode = ex.getRequestURI().getPath().endsWith("/access_token");
        JsonObject answer = new JsonObject();
        synchronized (this) {
            if (!state.db.has("wechatTokens")) state.db.add("wechatTokens", new JsonObject());
            JsonObject tokens = state.db.getAsJsonObject("wechatTokens");
            String code = q.getOrDefault("code", ""), openid = q.getOrDefault("openid", "");
            JsonElement owner = tokens.get(q.getOrDefault("access_token", ""));
            if (byCode) {
                // Unlike WeChat, where a code expires within minutes and can be used only once,
                // any "wx-" code here can be exchanged again and again, and each exchange issues
                // another token.
                openid = code.startsWith("wx-") ? code.substring(3) : null;
            } else if (owner == null || !owner.getAsString().equals(openid)) {
                openid = null;
            }
            JsonObject wx = openid == null ? null : state.find("wechatAccounts", "openid", openid);
            if (wx == null) {
                answer.addProperty("errcode", byCode ? 40029 : 40001);
                answer.addProperty("errmsg", byCode ? "invalid code" : "invalid credential, access_token is invalid or not latest");
            } else if (byCode) {
                String issued = UUID.randomUUID().toString().replace("-", "");
                tokens.addProperty(issued, openid);
                // Tokens issued here never expire and last until reset replaces the state, whereas
                // WeChat's expire after the time it reports in expires_in. This answer also leaves
                // out the expires_in, refresh_token and scope that WeChat returns.
                answer.addProperty("access_token", issued);
                answer.addProperty("openid", openid);
            } else {
                // WeChat's userinfo also returns province, city, country and privilege, but this
                // answer has none of them.
                answer.addProperty("openid", openid);
                answer.addProperty("nickname", State.str(wx, "nick"));
                answer.add("sex", wx.get("sex"));
                answer.addProperty("headimgurl", State.str(wx, "logoUrl"));
                // WeChat gives a unionid only for an account that has one.
                if (wx.has("unionid")) answer.addProperty("unionid", State.str(wx, "unionid"));
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
