package com.melnetix.module.common.bean.account;

public class AccountLogHistoryBean {

    private String createDate;
    private String area;
    private String ip;
    private String deviceName;

    public String getCreateDate() {
        return createDate;
    }

    public String getArea() {
        return area;
    }

    public String getIp() {
        return ip;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
