package com.melnetix.module.common.bean.terra;

public class ReqTokenBalance {
    private String query;

    public void setQuery(String query) {
        this.query = query;
    }
}
