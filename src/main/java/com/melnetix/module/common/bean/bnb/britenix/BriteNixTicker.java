package com.melnetix.module.common.bean.bnb.britenix;

import java.io.Serializable;

public class BriteNixTicker implements Serializable {
    private String symbol;
    private String lastPrice;
    private String priceChangePercent;
    private String highPrice;
    private String lowPrice;
    private String quoteVolume;

    public String getSymbol() {
        return symbol;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getPriceChangePercent() {
        return priceChangePercent;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getQuoteVolume() {
        return quoteVolume;
    }
}
