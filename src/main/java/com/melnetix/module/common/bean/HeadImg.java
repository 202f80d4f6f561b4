package com.melnetix.module.common.bean;

public class HeadImg {
    private String url;

    public String getUrl() {
        return url;
    }
}
