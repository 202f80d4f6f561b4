package com.melnetix.module.common.bean.vapor;

public class VaporQueryAccountByAliaReq {
    private String alias;

    public VaporQueryAccountByAliaReq() {
    }

    public VaporQueryAccountByAliaReq(String alias) {
        this.alias = alias;
    }
}
