package com.melnetix.module.common.bean.vechain;

import java.util.List;

public class ThorBuilder {
    private String chainTag16;
    private String blockRef16;
    private String expiration10;
    private List<Clause> clauseList;
    private String gasPriceCoef10;
    private String gas10;
    private String dependsOn16;
    private String nonce16;
    private List<String> reserveds;

    public ThorBuilder setChainTag16(String chainTag16) {
        this.chainTag16 = chainTag16;
        return this;
    }

    public ThorBuilder setBlockRef16(String blockRef16) {
        this.blockRef16 = blockRef16;
        return this;
    }

    public ThorBuilder setExpiration10(String expiration10) {
        this.expiration10 = expiration10;
        return this;
    }

    public ThorBuilder setClauseList(List<Clause> clauseList) {
        this.clauseList = clauseList;
        return this;
    }

    public ThorBuilder setGasPriceCoef10(String gasPriceCoef10) {
        this.gasPriceCoef10 = gasPriceCoef10;
        return this;
    }

    public ThorBuilder setGas10(String gas10) {
        this.gas10 = gas10;
        return this;
    }

    public ThorBuilder setDependsOn16(String dependsOn16) {
        this.dependsOn16 = dependsOn16;
        return this;
    }

    public ThorBuilder setNonce16(String nonce16) {
        this.nonce16 = nonce16;
        return this;
    }

    public ThorBuilder setReserveds(List<String> reserveds) {
        this.reserveds = reserveds;
        return this;
    }

    public String getChainTag16() {
        return chainTag16;
    }

    public String getBlockRef16() {
        return blockRef16;
    }

    public String getExpiration10() {
        return expiration10;
    }

    public List<Clause> getClauseList() {
        return clauseList;
    }

    public String getGasPriceCoef10() {
        return gasPriceCoef10;
    }

    public String getGas10() {
        return gas10;
    }

    public String getDependsOn16() {
        return dependsOn16;
    }

    public String getNonce16() {
        return nonce16;
    }

    public List<String> getReserveds() {
        return reserveds;
    }
}
