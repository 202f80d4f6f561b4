package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.transaction;

/**
 * The body of a CreateTransaction call, in the field names the node reads.
 */
public class TransactionPayload {
    private int version;
    private long nonce;
    private String toAddr;
    private String amount;
    private String pubKey;
    private String gasPrice;
    private String gasLimit;
    private String code;
    private String data;
    private String signature;
    private boolean priority;

    TransactionPayload(int version, long nonce, String toAddr, String amount, String pubKey, String gasPrice,
                       String gasLimit, String code, String data, String signature) {
        this.version = version;
        this.nonce = nonce;
        this.toAddr = toAddr;
        this.amount = amount;
        this.pubKey = pubKey;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.code = code;
        this.data = data;
        this.signature = signature;
        this.priority = false;
    }
}
