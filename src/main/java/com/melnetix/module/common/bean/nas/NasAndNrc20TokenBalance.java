/*
 * Holds three values as plain strings, a NAS balance, a NAS gas price and an NRC20 token balance,
 * with no parsing or checks on their contents.
 */
package com.melnetix.module.common.bean.nas;

public class NasAndNrc20TokenBalance {

    private String nasBalance;

    private String nasGasPrice;

    private String nrc20okenBalance;

    public NasAndNrc20TokenBalance() {
    }

    public String getNasBalance() {
        return nasBalance;
    }

    public String getNasGasPrice() {
        return nasGasPrice;
    }

    public String getNrc20okenBalance() {
        return nrc20okenBalance;
    }

    public void setNasBalance(String nasBalance) {
        this.nasBalance = nasBalance;
    }

    public void setNasGasPrice(String nasGasPrice) {
        this.nasGasPrice = nasGasPrice;
    }

    public void setNrc20okenBalance(String nrc20okenBalance) {
        this.nrc20okenBalance = nrc20okenBalance;
    }

    /**
     * Leaves the gas price null; use the three-argument constructor or setNasGasPrice when it is
     * needed.
     */
    public NasAndNrc20TokenBalance(String nasBalance, String nrc20okenBalance) {
        this.nasBalance = nasBalance;
        this.nrc20okenBalance = nrc20okenBalance;
    }

    /**
     * The token balance comes second and the gas price last, unlike the field order; all three are
     * Strings, so a swapped call still compiles.
     */
    public NasAndNrc20TokenBalance(String nasBalance, String nrc20okenBalance, String nasGasPrice) {
        this.nasBalance = nasBalance;
        this.nrc20okenBalance = nrc20okenBalance;
        this.nasGasPrice = nasGasPrice;
    }
}
