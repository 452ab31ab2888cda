package com.u1city.module.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** A JSON array to a list of beans. */
public class JsonListParser<T> {

    public List<T> parseList(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
