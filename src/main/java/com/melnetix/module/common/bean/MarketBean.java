package com.melnetix.module.common.bean;

public class MarketBean {
    private String last;
    private String alias;
    private String exchange;
    private double percentChange;
    private String detailUrl;

    public String getLast() {
        return last;
    }

    public String getAlias() {
        return alias;
    }

    public String getExchange() {
        return exchange;
    }

    public double getPercentChange() {
        return percentChange;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
