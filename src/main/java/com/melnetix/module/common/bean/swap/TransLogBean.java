/*
 * Holds one transfer log entry as plain strings: an ID, the source chain and token, the
 * destination chain and token, the sent amount with its token decimal count, and a creation date.
 */
package com.melnetix.module.common.bean.swap;

/**
 * No constructor is declared, so every field starts as null until its setter runs.
 */
public class TransLogBean {

    private String ID;
    private String fromChain;
    private String fromToken;
    private String toChain;
    /**
     * The amount and the decimal count are both text, so scaling the amount by the decimal count
     * requires parsing both first.
     */
    private String fromAmount;
    private String toToken;
    private String fromTokenDecimal;
    /**
     * The date is kept as unparsed text, and no format is checked here.
     */
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public String getFromChain() {
        return fromChain;
    }

    public String getFromToken() {
        return fromToken;
    }

    public String getFromTokenDecimal() {
        return fromTokenDecimal;
    }

    public String getID() {
        return ID;
    }

    public String getToChain() {
        return toChain;
    }

    public String getToToken() {
        return toToken;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFromAmount(String fromAmount) {
        this.fromAmount = fromAmount;
    }

    public void setFromChain(String fromChain) {
        this.fromChain = fromChain;
    }

    public void setFromToken(String fromToken) {
        this.fromToken = fromToken;
    }

    public void setFromTokenDecimal(String fromTokenDecimal) {
        this.fromTokenDecimal = fromTokenDecimal;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setToChain(String toChain) {
        this.toChain = toChain;
    }

    public void setToToken(String toToken) {
        this.toToken = toToken;
    }
}
