package com.melnetix.module.common.bean.scatter.request;

import com.melnetix.module.common.bean.eos.account.Action;

public class Transaction {
    private String expiration;
    private long refBlockNum;
    private long refBlockPrefix;
    private long maxNetUsageWords;
    private long maxCpuUsageMs;
    private Action[] contextFreeActions;
    private String fee;
    private Action[] actions;

    public String getExpiration() {
        return expiration;
    }

    public long getRefBlockNum() {
        return refBlockNum;
    }

    public long getRefBlockPrefix() {
        return refBlockPrefix;
    }

    public long getMaxNetUsageWords() {
        return maxNetUsageWords;
    }

    public long getMaxCpuUsageMs() {
        return maxCpuUsageMs;
    }

    public Action[] getContextFreeActions() {
        return contextFreeActions;
    }

    public String getFee() {
        return fee;
    }

    public Action[] getActions() {
        return actions;
    }
}
