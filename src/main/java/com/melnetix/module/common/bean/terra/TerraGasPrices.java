/*
 * Holds one string value for each of fifteen denomination names, from uaud to uusd, each with its
 * own getter and setter. The values are kept exactly as given, with no numeric conversion, and any
 * denomination that is never set reads back as null.
 */
package com.melnetix.module.common.bean.terra;

public class TerraGasPrices {


    /**
     * Each field name is used as it stands, in lowercase with a leading u. Adding a denomination
     * means adding a field, a getter and a setter, because nothing else in the class lists the
     * names.
     */
    private String uaud;
    private String ucad;
    private String uchf;
    private String ucny;
    private String ueur;
    private String ugbp;
    private String uinr;
    private String ujpy;
    private String ukrw;
    private String uluna;
    private String umnt;
    private String usdr;
    private String usgd;
    private String uthb;
    private String uusd;

    /**
     * Each getter returns its field unchanged. A value such as "0.15" stays the string "0.15", so
     * callers that need a number must parse it and handle null or malformed text themselves.
     */
    public String getUaud() {
        return uaud;
    }

    public String getUcad() {
        return ucad;
    }

    public String getUchf() {
        return uchf;
    }

    public String getUcny() {
        return ucny;
    }

    public String getUeur() {
        return ueur;
    }

    public String getUgbp() {
        return ugbp;
    }

    public String getUinr() {
        return uinr;
    }

    public String getUjpy() {
        return ujpy;
    }

    public String getUkrw() {
        return ukrw;
    }

    public String getUluna() {
        return uluna;
    }

    public String getUmnt() {
        return umnt;
    }

    public String getUsdr() {
        return usdr;
    }

    public String getUsgd() {
        return usgd;
    }

    public String getUthb() {
        return uthb;
    }

    public String getUusd() {
        return uusd;
    }

    /**
     * Each setter overwrites its one field and leaves the other fourteen untouched, so a partly
     * filled object is possible and normal.
     */
    public void setUaud(String uaud) {
        this.uaud = uaud;
    }

    public void setUcad(String ucad) {
        this.ucad = ucad;
    }

    public void setUchf(String uchf) {
        this.uchf = uchf;
    }

    public void setUcny(String ucny) {
        this.ucny = ucny;
    }

    public void setUeur(String ueur) {
        this.ueur = ueur;
    }

    public void setUgbp(String ugbp) {
        this.ugbp = ugbp;
    }

    public void setUinr(String uinr) {
        this.uinr = uinr;
    }

    public void setUjpy(String ujpy) {
        this.ujpy = ujpy;
    }

    public void setUkrw(String ukrw) {
        this.ukrw = ukrw;
    }

    public void setUluna(String uluna) {
        this.uluna = uluna;
    }

    public void setUmnt(String umnt) {
        this.umnt = umnt;
    }

    public void setUsdr(String usdr) {
        this.usdr = usdr;
    }

    public void setUsgd(String usgd) {
        this.usgd = usgd;
    }

    public void setUthb(String uthb) {
        this.uthb = uthb;
    }

    public void setUusd(String uusd) {
        this.uusd = uusd;
    }
}
