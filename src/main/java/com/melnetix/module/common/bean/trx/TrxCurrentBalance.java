package com.melnetix.module.common.bean.trx;

public class TrxCurrentBalance {
    private String amount;
    private String alias;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
