// Stand-in server for the app's backend: login, SMS codes and passwords.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

class LoginMethods {
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    static void register(Map<String, Method> m) {
        m.put("GetNewLoginMobileVerifyCode", (p, s) -> {
            sendCode(s, byMobile(s, State.str(p, "Mobile")));
            return null;
        });
        m.put("GetGuiderVerifyCode", (p, s) -> {
            JsonObject r = new JsonObject();
            r.addProperty("checkCode", sendCode(s, byMobile(s, State.str(p, "Mobile"))));
            return r;
        });
        m.put("GetGuiderMobileLoginNew", (p, s) -> {
            JsonObject g = quickLogin(p, s);
            if (g == null) {
                g = byMobile(s, State.str(p, "Mobile"));
                String code = State.str(p, "VerifyCode");
                if (code.isEmpty()) throw new ApiError(1, "请输入验证码");
                JsonObject sent = s.db.has("smsCodes") ? (JsonObject) s.db.getAsJsonObject("smsCodes").get(g.get("mobile").getAsString()) : null;
                if (sent == null) throw new ApiError(1, "请先获取验证码");
                if (sent.get("expires").getAsLong() < System.currentTimeMillis()) throw new ApiError(1, "验证码已过期，请重新获取");
                if (!sent.get("code").getAsString().equals(code)) throw new ApiError(1, "验证码错误");
                s.db.getAsJsonObject("smsCodes").remove(g.get("mobile").getAsString());
            }
            return MineMethods.profile(s, g);
        });
        m.put("GetGuiderMobileLogin", (p, s) -> {
            JsonObject g = quickLogin(p, s);
            if (g == null) {
                String mobile = State.str(p, "Mobile");
                if (mobile.isEmpty() || State.str(p, "Password").isEmpty()) throw new ApiError(1, "请输入手机号码和密码");
                g = s.find("guiders", "mobile", mobile);
                if (g == null || !g.get("password").getAsString().equalsIgnoreCase(State.str(p, "Password"))) {
                    throw new ApiError(1, "手机号码或密码错误");
                }
            }
            return MineMethods.profile(s, g);
        });
        m.put("ModifyGuiderPwd", (p, s) -> {
            JsonObject g = byMobile(s, State.str(p, "Mobile"));
            String type = State.str(p, "Type");
            String password = State.str(p, "Password");
            if (password.isEmpty()) throw new ApiError(1, "新密码不能为空");
            if ("1".equals(type)) {
                if (!g.get("password").getAsString().equalsIgnoreCase(State.str(p, "OldPassword"))) {
                    throw new ApiError(1, "原密码错误");
                }
                if (p.has("GuiderNick")) {
                    String nick = State.str(p, "GuiderNick").trim();
                    if (nick.isEmpty() || nick.matches("[0-9]+")) throw new ApiError(1, "昵称不能为空或纯数字");
                    g.addProperty("guiderNick", nick);
                }
                g.addProperty("isFirstLogin", "0");
            } else if (!"0".equals(type)) {
                throw new ApiError(1, "修改类型有误");
            }
            g.addProperty("password", password.toLowerCase());
            return null;
        });
        m.put("GetGuiderVisitorInfoByVersion", (p, s) -> {
            JsonObject v = s.find("versions", "versionCode", State.str(p, "Version"));
            JsonObject r = new JsonObject();
            // As the app reads IS_IN_CHECK: "0" (CheckPrefs.isInCheckOff) is the in-review face, "1" the normal one.
            r.addProperty("isInCheck", v != null && "1".equals(State.str(v, "inCheck")) ? "0" : "1");
            return r;
        });
    }

    /** The guider with this mobile; a malformed or unknown mobile: ApiError. */
    static JsonObject byMobile(State s, String mobile) throws ApiError {
        if (!mobile.matches("1[0-9]{10}")) throw new ApiError(1, "手机号码格式有误");
        JsonObject g = s.find("guiders", "mobile", mobile);
        if (g == null) throw new ApiError(1, "该手机号码未注册");
        return g;
    }

    /** Keeps a fresh code for the guider's mobile and prints it, as an SMS would carry it. */
    private static String sendCode(State s, JsonObject g) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        if (!s.db.has("smsCodes")) s.db.add("smsCodes", new JsonObject());
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("expires", System.currentTimeMillis() + CODE_LIFE_MS);
        String mobile = g.get("mobile").getAsString();
        s.db.getAsJsonObject("smsCodes").add(mobile, sent);
        System.out.println("[stand-in SMS] to " + mobile + ": verification code " + code);
        return code;
    }

    /** One-key login: the token "quick-<mobile>" names the guider; null when no token was sent. */
    private static JsonObject quickLogin(JsonObject p, State s) throws ApiError {
        String token = State.str(p, "onKeyLoginToken");
        if (token.isEmpty()) return null;
        if (!token.startsWith("quick-")) throw new ApiError(1, "一键登录失败，请使用其他方式登录");
        JsonObject g = s.find("guiders", "mobile", token.substring(6));
        if (g == null) throw new ApiError(1, "本机号码未注册导购，请使用其他方式登录");
        return g;
    }
}
