package com.melnetix.module.common.bean.applog;

public class AppLogParamsTransAction {
    private String account;
    private String name;
    private Object data;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
