package com.melnetix.module.common.bean.trx;

public class TrxTransactionsByHttps {
    private long timeStamp;
    private String transactionId;
    private double assetAmount;
    private String fromAddress;
    private String toAddress;
    private String result;
    private String blockNumber;

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public double getAssetAmount() {
        return assetAmount;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getResult() {
        return result;
    }

    public String getBlockNumber() {
        return blockNumber;
    }
}
