/*
 * Reads a Gson element as a String or int; only a Java null element returns the caller's default,
 * and any other element goes to Gson's conversion.
 */
package com.melnetix.module.common.utils;

import com.google.gson.JsonElement;

public class JsonElementUtils {
    public static String getStringOrDefault(JsonElement element, String defaultValue) {
        if (element != null) {
            return element.getAsString();
        }
        return defaultValue;
    }
    public static int getIntOrDefault(JsonElement element, int defaultValue) {
        if (element != null) {
            return element.getAsInt();
        }
        return defaultValue;
    }
}
