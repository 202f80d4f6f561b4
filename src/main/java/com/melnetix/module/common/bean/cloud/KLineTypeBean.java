package com.melnetix.module.common.bean.cloud;

public class KLineTypeBean {
    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
