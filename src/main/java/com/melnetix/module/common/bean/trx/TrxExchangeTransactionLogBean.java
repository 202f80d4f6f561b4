/*
 * Records one exchange trade entry: the amount and expected amount as strings, the exchange id and
 * name, the token id, and whether it was a buy. It is a plain holder with no logic.
 */
package com.melnetix.module.common.bean.trx;

public class TrxExchangeTransactionLogBean {

    /**
     * The amounts stay strings, so no rounding or parsing happens in this class.
     */
    private String amount;
    private String exchangeID;
    private String exchange_abbr_name;
    private String expectedAmount;
    /**
     * isBuy defaults to false, so an entry whose setter never ran reads as not a buy.
     */
    private boolean isBuy;
    private String tokenID;

    public String getAmount() {
        return amount;
    }

    public String getExchangeID() {
        return exchangeID;
    }

    public String getExchange_abbr_name() {
        return exchange_abbr_name;
    }

    public String getExpectedAmount() {
        return expectedAmount;
    }

    public String getTokenID() {
        return tokenID;
    }

    /**
     * The accessor names repeat the field's is prefix, giving isIsBuy and setIsBuy.
     */
    public boolean isIsBuy() {
        return isBuy;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExchangeID(String exchangeID) {
        this.exchangeID = exchangeID;
    }

    public void setExchange_abbr_name(String exchange_abbr_name) {
        this.exchange_abbr_name = exchange_abbr_name;
    }

    public void setExpectedAmount(String expectedAmount) {
        this.expectedAmount = expectedAmount;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }
}
