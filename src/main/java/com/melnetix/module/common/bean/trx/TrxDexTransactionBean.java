/*
 * Holds one exchange transaction record: the exchange name and id, the two token ids and
 * addresses, the creator's address and name, a quantity, a creation time, a block number, a
 * confirmation flag, a token id and a transaction hash. It is a plain mutable holder with no
 * logic. Each field keeps its Java default (null, zero or false) until its setter runs, and values
 * are stored without checks or conversion.
 */
package com.melnetix.module.common.bean.trx;

public class TrxDexTransactionBean {

    private String exchange_abbr_name;
    private String second_token_addr;
    private String first_token_addr;
    private String creatorName;
    private String second_token_id;
    /**
     * quant is a double, so it can hold fractional amounts. Integers above 2^53
     * (9,007,199,254,740,992) cannot all be represented exactly, so very large raw amounts may
     * round.
     */
    private double quant;
    /**
     * createTime is a long; no unit is fixed here, and the value is stored exactly as passed to
     * the setter.
     */
    private long createTime;
    private String creatorAddress;
    private String tokenID;
    /**
     * blockID is an int, so it holds values only up to 2,147,483,647. exchangeID and tokenID are
     * kept as strings.
     */
    private int blockID;
    /**
     * confirmed reads false until setConfirmed(true) is called, so a record whose status was never
     * set looks unconfirmed.
     */
    private boolean confirmed;
    private String trx_hash;
    private String exchangeID;
    private String first_token_id;

    public int getBlockID() {
        return blockID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatorAddress() {
        return creatorAddress;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getExchangeID() {
        return exchangeID;
    }

    public String getExchange_abbr_name() {
        return exchange_abbr_name;
    }

    public String getFirst_token_addr() {
        return first_token_addr;
    }

    public String getFirst_token_id() {
        return first_token_id;
    }

    public double getQuant() {
        return quant;
    }

    public String getSecond_token_addr() {
        return second_token_addr;
    }

    public String getSecond_token_id() {
        return second_token_id;
    }

    public String getTokenID() {
        return tokenID;
    }

    public String getTrx_hash() {
        return trx_hash;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setBlockID(int blockID) {
        this.blockID = blockID;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorAddress(String creatorAddress) {
        this.creatorAddress = creatorAddress;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setExchangeID(String exchangeID) {
        this.exchangeID = exchangeID;
    }

    public void setExchange_abbr_name(String exchange_abbr_name) {
        this.exchange_abbr_name = exchange_abbr_name;
    }

    public void setFirst_token_addr(String first_token_addr) {
        this.first_token_addr = first_token_addr;
    }

    public void setFirst_token_id(String first_token_id) {
        this.first_token_id = first_token_id;
    }

    public void setQuant(double quant) {
        this.quant = quant;
    }

    public void setSecond_token_addr(String second_token_addr) {
        this.second_token_addr = second_token_addr;
    }

    public void setSecond_token_id(String second_token_id) {
        this.second_token_id = second_token_id;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public void setTrx_hash(String trx_hash) {
        this.trx_hash = trx_hash;
    }
}
