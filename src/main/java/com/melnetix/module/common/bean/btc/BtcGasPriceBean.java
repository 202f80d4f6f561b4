package com.melnetix.module.common.bean.btc;

public class BtcGasPriceBean {
    private float halfHourFee;
    private float hourFee;
    private float fastestFee;

    public float getHalfHourFee() {
        return halfHourFee;
    }

    public float getHourFee() {
        return hourFee;
    }

    public float getFastestFee() {
        return fastestFee;
    }
}
