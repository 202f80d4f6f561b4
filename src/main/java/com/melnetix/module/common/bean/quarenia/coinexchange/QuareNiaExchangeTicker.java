/*
 * Carries a market name with a new and an old value, both as strings; it implements Serializable
 * so it can be passed whole where Java serialization is used.
 */
package com.melnetix.module.common.bean.quarenia.coinexchange;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuareNiaExchangeTicker implements Serializable {

    private String market;
    /**
     * new is a Java keyword, so this annotation makes Gson map the JSON key "new" onto new1.
     */
    @SerializedName("new")
    private String new1;
    private String old;

    public String getMarket() {
        return market;
    }

    public String getNew1() {
        return new1;
    }

    public String getOld() {
        return old;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNew1(String new1) {
        this.new1 = new1;
    }

    public void setOld(String old) {
        this.old = old;
    }
}
