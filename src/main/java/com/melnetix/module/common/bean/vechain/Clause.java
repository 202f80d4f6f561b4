package com.melnetix.module.common.bean.vechain;

public class Clause {
    private String to;
    private Object data;
    private String value;

    public void setTo(String to) {
        this.to = to;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTo() {
        return to;
    }

    public Object getData() {
        return data;
    }

    public String getValue() {
        return value;
    }
}
