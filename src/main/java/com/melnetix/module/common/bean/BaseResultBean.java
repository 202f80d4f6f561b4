package com.melnetix.module.common.bean;

public class BaseResultBean<T> {
    private int code;
    private String message;
    private T data;

    public boolean isOk() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
