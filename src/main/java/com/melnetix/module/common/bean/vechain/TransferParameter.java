package com.melnetix.module.common.bean.vechain;

import java.util.List;

public class TransferParameter {
    private long gas;
    private List<Clause> clauses;
    private String chainTag;
    private String blockRef;
    private String expiration;
    private String gasPriceCoef;
    private String dependsOn;
    private String nonce;
    private String reserveds;

    public long getGas() {
        return gas;
    }

    public void setGas(long gas) {
        this.gas = gas;
    }

    public List<Clause> getClauses() {
        return clauses;
    }

    public String getChainTag() {
        return chainTag;
    }

    public String getBlockRef() {
        return blockRef;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getGasPriceCoef() {
        return gasPriceCoef;
    }

    public String getDependsOn() {
        return dependsOn;
    }

    public String getNonce() {
        return nonce;
    }

    public String getReserveds() {
        return reserveds;
    }

    public static class Builder {
        private List<Clause> clauseList;

        public void setClauseList(List<Clause> clauseList) {
            this.clauseList = clauseList;
        }
    }
}
