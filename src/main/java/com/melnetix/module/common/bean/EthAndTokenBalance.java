/*
 * Holds a native balance, a token balance and an optional gas price, all as strings.
 * BalancePresenter builds it with the two-argument constructor, which leaves ethGasPrice null.
 * getEthBalance passes an empty token balance.
 */
package com.melnetix.module.common.bean;

public class EthAndTokenBalance {
    private String ethBalance;
    private String ethGasPrice;
    private String tokenBalance;

    public EthAndTokenBalance() {
    }

    public String getEthBalance() {
        return ethBalance;
    }

    public String getEthGasPrice() {
        return ethGasPrice;
    }

    public String getTokenBalance() {
        return tokenBalance;
    }

    public void setEthBalance(String ethBalance) {
        this.ethBalance = ethBalance;
    }

    public void setEthGasPrice(String ethGasPrice) {
        this.ethGasPrice = ethGasPrice;
    }

    public void setTokenBalance(String tokenBalance) {
        this.tokenBalance = tokenBalance;
    }

    /**
     * ethGasPrice stays null with this constructor.
     */
    public EthAndTokenBalance(String ethBalance, String tokenBalance) {
        this.ethBalance = ethBalance;
        this.tokenBalance = tokenBalance;
    }

    /**
     * Arguments come in the order eth, token, gas, which differs from the field declaration order.
     */
    public EthAndTokenBalance(String ethBalance, String tokenBalance, String ethGasPrice) {
        this.ethBalance = ethBalance;
        this.tokenBalance = tokenBalance;
        this.ethGasPrice = ethGasPrice;
    }
}
