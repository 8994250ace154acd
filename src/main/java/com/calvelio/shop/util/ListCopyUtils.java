package com.calvelio.shop.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Deep copies of bean lists (through Gson, so the beans need not be Serializable).
 */
public class ListCopyUtils {

    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        Gson gson = new Gson();
        List<T> copy = new ArrayList<>();
        if (src == null) {
            return copy;
        }
        for (T item : src) {
            copy.add(item == null ? null : (T) gson.fromJson(gson.toJson(item), item.getClass()));
        }
        return copy;
    }
}
