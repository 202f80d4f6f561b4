package com.melnetix.module.common.bean;

public class SystemSittingsBean {
    private String value;
    private String key;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
