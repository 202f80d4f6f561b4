/*
 * Holds a two-sided trading pair with a balance for each side. It starts with two default symbol
 * strings and both balances at "0", so a new instance reads those defaults rather than null until
 * they are changed.
 */
package com.melnetix.module.common.bean.bnb.britenix;

public class BnbTransPair {

    /**
     * These fields are package-private, so code in the same package can change them without going
     * through the setters.
     */
    String transPair0 = "BNB";
    String transPair1 = "USDT";
    String transPairBalance0 = "0";
    String transPairBalance1 = "0";

    public String getTransPair0() {
        return transPair0;
    }

    public String getTransPair1() {
        return transPair1;
    }

    public String getTransPairBalance0() {
        return transPairBalance0;
    }

    public String getTransPairBalance1() {
        return transPairBalance1;
    }

    public void setTransPair0(String transPair0) {
        this.transPair0 = transPair0;
    }

    public void setTransPair1(String transPair1) {
        this.transPair1 = transPair1;
    }

    public void setTransPairBalance0(String transPairBalance0) {
        this.transPairBalance0 = transPairBalance0;
    }

    public void setTransPairBalance1(String transPairBalance1) {
        this.transPairBalance1 = transPairBalance1;
    }
}
