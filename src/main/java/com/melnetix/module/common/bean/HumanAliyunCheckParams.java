package com.melnetix.module.common.bean;

public class HumanAliyunCheckParams {
    private int platform;
    private String scene;
    private String csessionid;
    private String sig;
    private String token;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setCsessionid(String csessionid) {
        this.csessionid = csessionid;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
