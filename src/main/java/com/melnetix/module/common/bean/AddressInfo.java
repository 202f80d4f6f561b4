package com.melnetix.module.common.bean;

public class AddressInfo {
    private int warning;
    private String msg;
    private int isKYC;
    private String headimgUrl;
    private String name;

    public int getWarning() {
        return warning;
    }

    public String getMsg() {
        return msg;
    }

    public int getIsKYC() {
        return isKYC;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getName() {
        return name;
    }
}
