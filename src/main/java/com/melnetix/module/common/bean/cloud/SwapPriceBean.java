/*
 * Stores one price quote between a source chain and currency and a target chain and currency, with
 * direct getters and setters only. price is a double that defaults to 0.0, and timestamp is kept
 * as an unparsed String.
 */
package com.melnetix.module.common.bean.cloud;

public class SwapPriceBean {

    /**
     * Uses a double, unlike the String amounts in the other beans, so callers format it themselves
     * and inherit floating-point rounding.
     */
    private double price;
    private String sourceChain;
    private String sourceCurrency;
    private String targetChain;
    private String targetCurrency;
    /**
     * Kept as a String, so it is never checked or converted here.
     */
    private String timestamp;

    public double getPrice() {
        return price;
    }

    public String getSourceChain() {
        return sourceChain;
    }

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    public String getTargetChain() {
        return targetChain;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSourceChain(String sourceChain) {
        this.sourceChain = sourceChain;
    }

    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public void setTargetChain(String targetChain) {
        this.targetChain = targetChain;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
