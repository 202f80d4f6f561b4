package com.melnetix.module.common.bean.vechain;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferParameter {
    private String chainTag;
    private String blockRef;
    private String expiration;
    private List<Clause> clauses;
    private int gasPriceCoef;
    private long gas;
    private String dependsOn;
    private String nonce;
    private List<String> reserveds;
    private String tokenAddress;

    private TransferParameter(Builder builder) {
        this.chainTag = builder.chainTag;
        this.blockRef = builder.blockRef;
        this.expiration = builder.expiration;
        this.clauses = builder.clauseList;
        this.gasPriceCoef = builder.gasPriceCoef;
        this.gas = builder.gas;
        this.dependsOn = builder.dependsOn;
        this.nonce = builder.nonce;
        this.reserveds = builder.reserveds;
        this.tokenAddress = builder.tokenAddress;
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

    public List<Clause> getClauses() {
        return clauses;
    }

    public int getGasPriceCoef() {
        return gasPriceCoef;
    }

    public long getGas() {
        return gas;
    }

    public void setGas(long gas) {
        this.gas = gas;
    }

    public String getDependsOn() {
        return dependsOn;
    }

    public String getNonce() {
        return nonce;
    }

    public List<String> getReserveds() {
        return reserveds;
    }

    public static class Builder {
        private String chainTag;
        private String blockRef;
        private String expiration = "720";
        private List<Clause> clauseList;
        private int gasPriceCoef;
        private long gas;
        private String dependsOn;
        private String nonce;
        private List<String> reserveds = new ArrayList<>();
        private String tokenAddress;

        public Builder setChainTag(String chainTag) {
            this.chainTag = chainTag;
            return this;
        }

        public Builder setBlockRef(String blockRef) {
            this.blockRef = blockRef;
            return this;
        }

        public Builder setClauseList(List<Clause> clauseList) {
            this.clauseList = clauseList;
            return this;
        }

        public Builder setGas(long gas) {
            this.gas = gas;
            return this;
        }

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder setTokenAddress(String tokenAddress) {
            this.tokenAddress = tokenAddress;
            return this;
        }

        public TransferParameter build() throws ParameterException {
            if (TextUtils.isEmpty(chainTag)) {
                throw new ParameterException("chainTag is empty");
            }
            if (TextUtils.isEmpty(blockRef)) {
                throw new ParameterException("blockRef is empty");
            }
            if (clauseList == null || clauseList.isEmpty()) {
                throw new ParameterException("clauses are empty");
            }
            return new TransferParameter(this);
        }
    }
}
