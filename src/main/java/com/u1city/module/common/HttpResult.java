package com.u1city.module.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One answer of the server: {"Code": 0 on success, "Message": ..., "Result": object, array or null}.
 */
public class HttpResult {
    private final JSONObject json;

    public HttpResult(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isSuccess() {
        return json.optInt("Code", -1) == 0;
    }

    public String getMessage() {
        return json.optString("Message");
    }

    public boolean hasMessage() {
        return getMessage().length() > 0;
    }

    /** Result as JSON text, "" when it is null or missing. */
    public String getResult() {
        Object result = json.opt("Result");
        return result == null || result == JSONObject.NULL ? "" : result.toString();
    }

    public String getData() {
        return getResult();
    }

    /** One field of Result as text; throws when Result is no object or lacks the field. */
    public String getString(String key) throws JSONException {
        return new JSONObject(getResult()).getString(key);
    }

    public int getInt(String key) throws JSONException {
        return new JSONObject(getResult()).getInt(key);
    }

    /** The "total" field of Result (all rows of a paged list), 0 when absent. */
    public int getTotal() {
        JSONObject result = json.optJSONObject("Result");
        return result != null ? result.optInt("total") : 0;
    }

    public boolean isEmptyResult() {
        Object result = json.opt("Result");
        return result == null || result == JSONObject.NULL || result.toString().trim().isEmpty()
                || (result instanceof JSONObject && ((JSONObject) result).length() == 0)
                || (result instanceof JSONArray && ((JSONArray) result).length() == 0);
    }
}
