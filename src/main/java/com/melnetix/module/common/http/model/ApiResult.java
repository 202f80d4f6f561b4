package com.melnetix.module.common.http.model;

/**
 * The backend's reply envelope.
 */
public class ApiResult {

    private Object data;

    public Object getData() {
        return data;
    }
}
