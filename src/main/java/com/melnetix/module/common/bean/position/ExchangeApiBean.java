package com.melnetix.module.common.bean.position;

public class ExchangeApiBean {
    private String exchange;
    private String apiHost;

    public String getExchange() {
        return exchange;
    }

    public String getApiHost() {
        return apiHost;
    }
}
