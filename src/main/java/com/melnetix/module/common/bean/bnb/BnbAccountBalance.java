package com.melnetix.module.common.bean.bnb;

public class BnbAccountBalance {
    private String symbol;
    private String totalBalance;
    private String free;
    private String locked;
    private String frozen;

    public String getSymbol() {
        return symbol;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getFree() {
        return free;
    }

    public String getLocked() {
        return locked;
    }

    public String getFrozen() {
        return frozen;
    }
}
