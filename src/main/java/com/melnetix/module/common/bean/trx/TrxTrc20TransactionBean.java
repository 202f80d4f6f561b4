/*
 * Holds one token transfer record: an _id, the transaction id, the contract address, the from and
 * to addresses, a quantity, a block timestamp string and a balance. It is a plain mutable holder,
 * and values are neither checked nor converted.
 */
package com.melnetix.module.common.bean.trx;

public class TrxTrc20TransactionBean {

    private String _id;
    private String transaction_id;
    private String contractAddress;
    private String from_address;
    private String to_address;
    /**
     * quant and balance are longs, so whole-number amounts up to 9,223,372,036,854,775,807 fit. No
     * decimal scaling is applied here; a raw value such as 1500000 is stored as 1500000.
     */
    private long quant;
    /**
     * block_ts stays a string, unlike the numeric quant and balance, so sorting or comparing by
     * time needs a parse first.
     */
    private String block_ts;
    private long balance;

    /**
     * Each getter returns its field unchanged; strings are null and numbers zero until the
     * matching setter has run.
     */
    public long getBalance() {
        return balance;
    }

    public String getBlock_ts() {
        return block_ts;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public String getFrom_address() {
        return from_address;
    }

    public long getQuant() {
        return quant;
    }

    public String getTo_address() {
        return to_address;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String get_id() {
        return _id;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setBlock_ts(String block_ts) {
        this.block_ts = block_ts;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public void setQuant(long quant) {
        this.quant = quant;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
