package com.melnetix.module.common.bean.position.bitmart;

public class BitmartAuthBean {
    private String access_token;
    private String message;

    public String getAccess_token() {
        return access_token;
    }

    public String getMessage() {
        return message;
    }
}
