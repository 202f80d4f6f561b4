package com.melnetix.module.common.bean.eos.market;

public class RamMarketRequest {
    private String arg;
    private String arg1;

    public RamMarketRequest() {
    }

    public RamMarketRequest(String arg, String arg1) {
        this.arg = arg;
        this.arg1 = arg1;
    }
}
