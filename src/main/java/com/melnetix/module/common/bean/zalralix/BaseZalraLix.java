package com.melnetix.module.common.bean.zalralix;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BaseZalraLix<T> {
    private String id;
    private int code;
    private T data;
    private String message;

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

    public String showErrorMessage(Context context) {
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return String.valueOf(code);
    }
}
