/*
 * Holds a base-coin string and a list of tickers; both getters return the stored references as
 * they are.
 */
package com.melnetix.module.common.bean;

import java.util.List;

public class TokenMarket {

    /**
     * A new instance starts with the string "0" here rather than null.
     */
    private String baseCoin = "0";
    private List<MarketBean> tickers;

    public String getBaseCoin() {
        return baseCoin;
    }

    public List<MarketBean> getTickers() {
        return tickers;
    }

    public void setBaseCoin(String baseCoin) {
        this.baseCoin = baseCoin;
    }

    public void setTickers(List<MarketBean> tickers) {
        this.tickers = tickers;
    }



}
