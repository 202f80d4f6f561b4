package com.melnetix.module.common.bean.bnb;

public class BnbCoin {
    private String denom;
    private String amount;

    public void setDenom(String denom) {
        this.denom = denom;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
