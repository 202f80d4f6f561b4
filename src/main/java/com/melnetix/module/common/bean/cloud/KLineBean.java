package com.melnetix.module.common.bean.cloud;

public class KLineBean {
    private String last;
    private String createDate;

    public String getLast() {
        return last;
    }

    public String getCreateDate() {
        return createDate;
    }
}
