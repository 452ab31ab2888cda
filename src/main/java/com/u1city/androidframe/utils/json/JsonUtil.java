/*
 * Holds one shared Gson instance and turns JSON text into a bean or a list of beans.
 */
package com.u1city.androidframe.utils.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** One Gson for the app, and JSON text to beans. */
public class JsonUtil {
    private static final Gson GSON = new Gson();
    private static final JsonUtil INSTANCE = new JsonUtil();

    public static Gson getGson() {
        return GSON;
    }

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> listFromJson(String json, Class<T> clazz) {
        // getParameterized builds the type List<clazz>, so for example listFromJson(text,
        // Item.class) yields Item objects rather than Gson's generic maps.
        return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
