package com.melnetix.module.common.bean;

public class GasPriceOracle {
    private String safeLow;
    private String standard;
    private String fast;
    private String safeLowTime;
    private String standardTime;
    private String fastTime;
    private String fastest;

    public String getSafeLow() {
        return safeLow;
    }

    public void setSafeLow(String safeLow) {
        this.safeLow = safeLow;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public String getSafeLowTime() {
        return safeLowTime;
    }

    public String getStandardTime() {
        return standardTime;
    }

    public String getFastTime() {
        return fastTime;
    }

    public String getFastest() {
        return fastest;
    }

    public void setFastest(String fastest) {
        this.fastest = fastest;
    }
}
