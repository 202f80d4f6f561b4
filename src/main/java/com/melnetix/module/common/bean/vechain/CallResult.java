package com.melnetix.module.common.bean.vechain;

public class CallResult {
    private long gasUsed;

    public long getGasUsed() {
        return gasUsed;
    }
}
