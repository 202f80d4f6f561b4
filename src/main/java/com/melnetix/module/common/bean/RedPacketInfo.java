package com.melnetix.module.common.bean;

public class RedPacketInfo {
    private String info;
    private String item;

    public String getInfo() {
        return info;
    }

    public String getItem() {
        return item;
    }
}
