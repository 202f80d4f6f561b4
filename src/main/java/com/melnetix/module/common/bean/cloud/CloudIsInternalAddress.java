package com.melnetix.module.common.bean.cloud;

public class CloudIsInternalAddress {
    private String info;
    private String headImg;

    public String getInfo() {
        return info;
    }

    public String getHeadImg() {
        return headImg;
    }
}
