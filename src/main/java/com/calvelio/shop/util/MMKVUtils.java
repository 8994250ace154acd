package com.calvelio.shop.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept in MMKV as JSON.
 */
public class MMKVUtils {

    /** The list stored under key, or an empty list when nothing (or bad JSON) is stored. */
    public static <T> List<T> getArray(String key, Class<T> clazz) {
        try {
            String json = MMKV.defaultMMKV().decodeString(key);
            List<T> list = json == null ? null
                    : new Gson().<List<T>>fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
