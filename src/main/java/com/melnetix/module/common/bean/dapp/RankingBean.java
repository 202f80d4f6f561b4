/*
 * Plain data holder for ranking figures from one source. It pairs each field ending in _of_24hours
 * with a matching field ending in _of_last_24hours so callers can compare the two. Every figure is
 * a String, so no parsing or arithmetic happens here, and callers must convert values before doing
 * any math. No field has a default, so each getter returns null until its setter runs.
 */
package com.melnetix.module.common.bean.dapp;

public class RankingBean {

    private String source;
    /**
     * The tx, ua and value fields come in pairs, one _of_24hours and one _of_last_24hours each;
     * keep any new metric in the same pairing.
     */
    private String tx_of_24hours;
    private String tx_of_last_24hours;
    private String ua_of_24hours;
    private String ua_of_last_24hours;
    private String value_of_24hours;
    private String value_of_last_24hours;
    private String sourceUrl;

    public String getSource() {
        return source;
    }

    public String getTx_of_24hours() {
        return tx_of_24hours;
    }

    public String getTx_of_last_24hours() {
        return tx_of_last_24hours;
    }

    public String getUa_of_24hours() {
        return ua_of_24hours;
    }

    public String getUa_of_last_24hours() {
        return ua_of_last_24hours;
    }

    public String getValue_of_24hours() {
        return value_of_24hours;
    }

    public String getValue_of_last_24hours() {
        return value_of_last_24hours;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTx_of_24hours(String tx_of_24hours) {
        this.tx_of_24hours = tx_of_24hours;
    }

    public void setTx_of_last_24hours(String tx_of_last_24hours) {
        this.tx_of_last_24hours = tx_of_last_24hours;
    }

    public void setUa_of_24hours(String ua_of_24hours) {
        this.ua_of_24hours = ua_of_24hours;
    }

    public void setUa_of_last_24hours(String ua_of_last_24hours) {
        this.ua_of_last_24hours = ua_of_last_24hours;
    }

    public void setValue_of_24hours(String value_of_24hours) {
        this.value_of_24hours = value_of_24hours;
    }

    public void setValue_of_last_24hours(String value_of_last_24hours) {
        this.value_of_last_24hours = value_of_last_24hours;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
