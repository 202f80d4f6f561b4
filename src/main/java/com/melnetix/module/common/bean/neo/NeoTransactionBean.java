package com.melnetix.module.common.bean.neo;

/**
 * One entry of an address's transaction abstracts: a move of one asset between two addresses.
 */
public class NeoTransactionBean {
    private String block_height;
    private String txid;
    private long time;
    private String asset;
    private String amount;
    private String address_from;
    private String address_to;

    public String getBlock_height() {
        return block_height;
    }

    public String getTxid() {
        return txid;
    }

    public long getTime() {
        return time;
    }

    public String getAsset() {
        return asset;
    }

    public String getAmount() {
        return amount;
    }

    public String getAddress_from() {
        return address_from;
    }

    public String getAddress_to() {
        return address_to;
    }
}
