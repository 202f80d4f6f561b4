package com.melnetix.module.common.bean.zalralix;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BaseZalraLix<T> {
    private String id;
    private int code;
    private T data;

    public static <T> BaseZalraLix<T> fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(BaseZalraLix.class, clazz).getType());
    }

    public String getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
