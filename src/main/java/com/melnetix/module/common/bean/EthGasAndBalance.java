/*
 * Carries three string values together: a gas price, a gas estimate and a balance. They stay as
 * text, so callers parse and format them; nothing here checks or converts a value.
 */
package com.melnetix.module.common.bean;

public class EthGasAndBalance {

    private String ethGasPrice;
    private String ethEstimateGas;
    private String ethGetBalance;

    /**
     * Leaves all three fields null until the setters run.
     */
    public EthGasAndBalance() {
    }

    public String getEthEstimateGas() {
        return ethEstimateGas;
    }

    public String getEthGasPrice() {
        return ethGasPrice;
    }

    public String getEthGetBalance() {
        return ethGetBalance;
    }

    public void setEthEstimateGas(String ethEstimateGas) {
        this.ethEstimateGas = ethEstimateGas;
    }

    public void setEthGasPrice(String ethGasPrice) {
        this.ethGasPrice = ethGasPrice;
    }

    public void setEthGetBalance(String ethGetBalance) {
        this.ethGetBalance = ethGetBalance;
    }

    /**
     * Arguments go in field order: price, estimate, balance. All three are strings, so a swapped
     * pair still compiles.
     */
    public EthGasAndBalance(String ethGasPrice, String ethEstimateGas, String ethGetBalance) {
        this.ethGasPrice = ethGasPrice;
        this.ethEstimateGas = ethEstimateGas;
        this.ethGetBalance = ethGetBalance;
    }
}
