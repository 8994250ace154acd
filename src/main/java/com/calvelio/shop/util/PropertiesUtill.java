package com.calvelio.shop.util;

import android.content.Context;

import com.calvelio.shop.ui.info_set.Bean.JsonAddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the bundled assets: the jump table and the address JSON files.
 */
public class PropertiesUtill {

    /** Asset holding the jump table (key = value lines). */
    public static final String PROPERTIES_FILE = "requestCode.properties";

    public static Map<String, String> getProperties(Context context) throws IOException {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(context.getAssets().open(PROPERTIES_FILE), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        Map<String, String> map = new HashMap<>();
        for (String name : p.stringPropertyNames()) {
            map.put(name, p.getProperty(name));
        }
        return map;
    }

    /** One of provinces.json, cities.json, areas.json, streets.json: a JSON array of address entries. */
    public static List<JsonAddressBean> getAddressList2Json(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<JsonAddressBean>>() { }.getType());
        }
    }
}
