/*
 * Mutable holder of message-like fields with getters and setters only. No constructor is declared,
 * so numbers start at 0 and references at null until set.
 */
package com.melnetix.module.common.bean.dalritor;

import java.util.List;

public class DalritorGasFeeBean {

    private String From;
    private String To;
    private int Nonce;
    private String Value;
    private long GasLimit;
    private String GasPremium;
    private int Method;
    /**
     * Params here is a list of any element type, whereas both MessageBean classes hold Params as a
     * single String. This class also has no GasFeeCap or Version field, so values copied between
     * these types must be converted by the caller.
     */
    private List<?> Params;

    public String getFrom() {
        return From;
    }

    public String getTo() {
        return To;
    }

    public int getNonce() {
        return Nonce;
    }

    public String getValue() {
        return Value;
    }

    public long getGasLimit() {
        return GasLimit;
    }

    public String getGasPremium() {
        return GasPremium;
    }

    public int getMethod() {
        return Method;
    }

    public List<?> getParams() {
        return Params;
    }

    public void setFrom(String from) {
        From = from;
    }

    public void setTo(String to) {
        To = to;
    }

    public void setNonce(int Nonce) {
        this.Nonce = Nonce;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public void setGasLimit(long GasLimit) {
        this.GasLimit = GasLimit;
    }

    public void setGasPremium(String GasPremium) {
        this.GasPremium = GasPremium;
    }

    public void setMethod(int Method) {
        this.Method = Method;
    }

    public void setParams(List<?> Params) {
        this.Params = Params;
    }
}
