/*
 * Declares a Parcelable transaction record as paired getters and setters, each value a String,
 * covering fields such as tid, status, block number and attach address; implementers must also
 * supply the Parcelable methods.
 */
package com.melnetix.module.common.bean;

import android.os.Parcelable;

/**
 * TransactionExtra in this package has many accessors with the same names but does not implement
 * this interface, so the two types cannot stand in for each other.
 */
public interface TransactionInterface extends Parcelable {
    /**
     * Nothing here fixes a format for these strings; parsing and checking are left to implementers
     * and callers.
     */
    String getTid();

    void setTid(String tid);

    String getContractAddress();

    void setContractAddress(String contractAddress);

    String getStatus();

    void setStatus(String status);

    String getTimestamp();

    void setTimestamp(String timestamp);

    String getGasUsed();

    void setGasUsed(String gasUsed);

    String getGasPrice();

    void setGasPrice(String gasPrice);

    String getHash();

    void setHash(String hash);

    String getValue();

    void setValue(String value);

    String getBlockNumber();

    void setBlockNumber(String blockNumber);

    String getTo();

    void setTo(String to);

    String getNonce();

    void setNonce(String nonce);

    String getFrom();

    void setFrom(String from);

    String getGasLimit();

    void setGasLimit(String gasLimit);

    String getData();

    void setData(String data);

    String getBlockHash();

    void setBlockHash(String blockHash);

    String getAlias();

    void setAlias(String alias);

    String getFromName();

    void setFromName(String fromName);

    String getFromHeadImg();

    void setFromHeadImg(String fromHeadImg);

    String getFromContactImg();

    void setFromContactImg(String fromContactImg);

    String getToName();

    void setToName(String toName);

    String getToHeadeImg();

    void setToHeadeImg(String toHeadeImg);

    String getToContactImg();

    void setToContactImg(String toContactImg);

    String getNote();

    void setNote(String note);

    String getAttachAddress();

    void setAttachAddress(String attachAddress);
}
