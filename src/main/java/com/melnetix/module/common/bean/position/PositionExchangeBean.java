package com.melnetix.module.common.bean.position;

public class PositionExchangeBean {
    private int exchangeIcon;
    private int scanStatus;
    private String exchangeUtilClass;
    private String url;
    private int arg;
    private int arg1;
    private String arg2;
    private Class<?> arg3;

    public PositionExchangeBean() {
    }

    public PositionExchangeBean(int arg, int arg1, String arg2, Class<?> arg3) {
        this.arg = arg;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public int getExchangeIcon() {
        return exchangeIcon;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public String getExchangeUtilClass() {
        return exchangeUtilClass;
    }

    public String getUrl() {
        return url;
    }
}
