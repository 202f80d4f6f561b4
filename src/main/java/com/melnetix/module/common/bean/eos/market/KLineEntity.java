package com.melnetix.module.common.bean.eos.market;

public class KLineEntity {
    private float openPrice;
    private float closePrice;
    private float highPrice;
    private float lowPrice;
    private float volume;
    public float MA20Price;
    private String s;
    private String h;
    private String l;
    private String e;
    private String c;
    public float mb;
    public float up;
    public float dn;
    public float k;
    public float d;
    public float j;
    public float MA5Price;
    public float MA10Price;
    public float dif;
    public float dea;
    public float macd;
    public float rsi1;
    public float rsi2;
    public float rsi3;
    public float MA5Volume;
    public float MA10Volume;

    public float getOpenPrice() {
        return openPrice;
    }

    public float getClosePrice() {
        return closePrice;
    }

    public float getHighPrice() {
        return highPrice;
    }

    public float getLowPrice() {
        return lowPrice;
    }

    public float getVolume() {
        return volume;
    }

    public float getMA20Price() {
        return MA20Price;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setC(String c) {
        this.c = c;
    }

    private String sT;

    public void setsT(String sT) {
        this.sT = sT;
    }
}
