package com.melnetix.module.common.http.model;

import java.util.LinkedHashMap;

/**
 * Request parameters in the order they were put.
 */
public class HttpParams {

    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }
}
