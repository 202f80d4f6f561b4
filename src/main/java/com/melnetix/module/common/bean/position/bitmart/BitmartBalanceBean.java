package com.melnetix.module.common.bean.position.bitmart;

public class BitmartBalanceBean {
    private String frozen;
    private String available;
    private String id;

    public String getFrozen() {
        return frozen;
    }

    public String getAvailable() {
        return available;
    }

    public String getId() {
        return id;
    }
}
