package com.melnetix.module.common.bean.zalralix;

import java.util.List;

public class TerraExtensionBean {
    private String fee;
    private String memo;
    private List<String> msgs;
    private String type;
    private long id;

    public String getFee() {
        return fee;
    }

    public String getMemo() {
        return memo;
    }

    public List<String> getMsgs() {
        return msgs;
    }

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }
}
