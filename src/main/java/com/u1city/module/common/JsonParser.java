package com.u1city.module.common;

import com.google.gson.Gson;

/** JSON text to one bean. */
public class JsonParser<T> {

    public T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
