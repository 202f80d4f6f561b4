/*
 * Collects the parameters of an app log event and builds a JSON-shaped string from them by hand in
 * toString. Only non-empty string fields are added, so the output depends on which setters or
 * constructor were used; the nested transaction and the import value are spliced in as raw text.
 * If a SwftLogParams object is attached, Gson serializes it instead and everything built from the
 * other fields is dropped.
 */
package com.melnetix.module.common.bean.applog;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.melnetix.module.common.bean.swft.SwftLogParams;

public class AppLogParams {
    private int type;
    private String address;
    private String hash;
    private String to;
    private String tokenName;
    private String tokenContract;
    private String source;
    private String channel;

    /**
     * import is a Java keyword, so the field is named importX and Gson maps it to and from the
     * JSON key "import".
     */
    @SerializedName(value = "import")
    private String importX;

    private AppLogParamsTrans transaction;
    private SwftLogParams swftLogParams;

    public String getAddress() {
        return address;
    }

    public String getChannel() {
        return channel;
    }

    public String getHash() {
        return hash;
    }

    public String getImportX() {
        return importX;
    }

    public String getSource() {
        return source;
    }

    public SwftLogParams getSwftLogParams() {
        return swftLogParams;
    }

    public String getTo() {
        return to;
    }

    public String getTokenContract() {
        return tokenContract;
    }

    public String getTokenName() {
        return tokenName;
    }

    public AppLogParamsTrans getTransaction() {
        return transaction;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setImportX(String importX) {
        this.importX = importX;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSwftLogParams(SwftLogParams swftLogParams) {
        this.swftLogParams = swftLogParams;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTokenContract(String tokenContract) {
        this.tokenContract = tokenContract;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public void setTransaction(AppLogParamsTrans transaction) {
        this.transaction = transaction;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        String result;
        result = "{" +
                "\"type\":\"" + type + "\"";
        // TextUtils.isEmpty is true for both null and "", so such fields are left out rather than
        // printed empty; type 1 with only address "a" set yields {"type":"1","address":"a"}.
        if (!TextUtils.isEmpty(address)) {
            result += ",\"address\":\"" + address + "\"";
        }

        if (!TextUtils.isEmpty(hash)) {
            result += ",\"hash\":\"" + hash + "\"";
        }

        if (!TextUtils.isEmpty(to)) {
            result += ",\"to\":\"" + to + "\"";
        }

        if (!TextUtils.isEmpty(tokenName)) {
            result += ",\"tokenName\":\"" + tokenName + "\"";
        }

        if (!TextUtils.isEmpty(tokenContract)) {
            result += ",\"tokenContract\":\"" + tokenContract + "\"";
        }

        if (!TextUtils.isEmpty(source)) {
            result += ",\"source\":\"" + source + "\"";
        }

        if (!TextUtils.isEmpty(channel)) {
            result += ",\"channel\":\"" + channel + "\"";
        }

        if (transaction != null) {
            // Inserted unquoted through AppLogParamsTrans.toString, producing a nested object.
            result += ",\"transaction\":" + transaction;
        }

        if (!TextUtils.isEmpty(importX)) {
            // Unlike the other strings, importX is not quoted, so it has to hold JSON text
            // already.
            result += ",\"import\":" + importX;
        }

        result = result +
                '}';

        if (swftLogParams != null) {
            Gson gson = new Gson();
            // Replaces the whole result with Gson's serialization of swftLogParams alone, so none
            // of the fields above appear when it is set.
            result = gson.toJson(swftLogParams);
        }

        return result;
    }

    public AppLogParams() {
    }

    public AppLogParams(int type, String address) {
        this.type = type;
        this.address = address;
    }

    /**
     * Sets everything except source, importX, transaction and swftLogParams, which stay null.
     */
    public AppLogParams(int type, String address, String hash, String to, String tokenName, String tokenContract, String channel) {
        this.type = type;
        this.address = address;
        this.hash = hash;
        this.to = to;
        this.tokenName = tokenName;
        this.tokenContract = tokenContract;
        this.channel = channel;
    }
}
