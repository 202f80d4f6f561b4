package com.melnetix.module.common.bean.eos.market;

public class RamMarketRequest {
    private String code = "eosio";
    private String scope = "eosio";
    private String table = "rammarket";
    private boolean json = true;

    public RamMarketRequest() {
    }

    public RamMarketRequest(String code, String scope) {
        this.code = code;
        this.scope = scope;
    }
}
