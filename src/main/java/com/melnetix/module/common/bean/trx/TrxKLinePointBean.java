package com.melnetix.module.common.bean.trx;

public class TrxKLinePointBean {
    private String t;
    private String v;
    private String o;
    private String c;
    private String h;
    private String l;

    public String getT() {
        return t;
    }

    public String getV() {
        return v;
    }

    public String getO() {
        return o;
    }

    public String getC() {
        return c;
    }

    public String getH() {
        return h;
    }

    public String getL() {
        return l;
    }
}
