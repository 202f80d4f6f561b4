package com.melnetix.module.common.http.model;

import java.util.LinkedHashMap;

/**
 * Request headers in the order they were put.
 */
public class HttpHeaders {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
