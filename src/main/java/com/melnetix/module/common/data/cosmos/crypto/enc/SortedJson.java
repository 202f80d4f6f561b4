package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The bytes a sign document is signed over: its JSON with every object's keys sorted and no
 * whitespace.
 */
final class SortedJson {

    private SortedJson() {
    }

    static JsonElement sort(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject source = element.getAsJsonObject();
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
                keys.add(entry.getKey());
            }
            Collections.sort(keys);
            JsonObject sorted = new JsonObject();
            for (String key : keys) {
                sorted.add(key, sort(source.get(key)));
            }
            return sorted;
        }
        if (element.isJsonArray()) {
            JsonArray sorted = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                sorted.add(sort(item));
            }
            return sorted;
        }
        return element;
    }

    static byte[] bytes(JsonElement element) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(sort(element))
                .replace("<", "\\u003c").replace(">", "\\u003e").replace("&", "\\u0026");
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
