package com.melnetix.module.common.bean.position;

public class PositionExchangeBean {
    private int exchangeIcon;
    private int scanStatus;
    private String url;
    private Class<?> exchangeUtilClass;

    public PositionExchangeBean(int exchangeIcon, int scanStatus, String url, Class<?> exchangeUtilClass) {
        this.exchangeIcon = exchangeIcon;
        this.scanStatus = scanStatus;
        this.url = url;
        this.exchangeUtilClass = exchangeUtilClass;
    }

    public int getExchangeIcon() {
        return exchangeIcon;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public String getUrl() {
        return url;
    }

    public Class<?> getExchangeUtilClass() {
        return exchangeUtilClass;
    }
}
