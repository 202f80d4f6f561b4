/*
 * Gathers what one cross-chain transfer needs into a single mutable object. It holds the amounts,
 * fee and gas as BigDecimal; the source and destination chain names, addresses and contract
 * addresses; three int decimal counts; a free-form chain info map; and the source and target beans
 * chosen from CrossSwapBean. It can be built empty and filled by setters, or mostly filled by the
 * long constructor. The token name, the balance and the two selected beans are set only through
 * setters.
 */
package com.melnetix.module.common.bean.swap;

import java.math.BigDecimal;
import java.util.Map;

public class CrossSwapTransferBean {

    /**
     * Amounts are BigDecimal to keep exact decimal values; a field that is never set stays null,
     * and calling a method on it throws NullPointerException.
     */
    private BigDecimal sendValue;
    private String fromChainName;
    private String fromChainAddress;
    private String fromContractAddress;
    private BigDecimal fee;
    private BigDecimal receiverValue;
    private String toChainName;
    private String toChainAddress;
    private String toContractAddress;
    private BigDecimal gasLimit;
    private BigDecimal gasPrice;
    /**
     * These three decimal counts are primitive ints, so an unset one reads as 0 rather than null,
     * and a caller cannot tell it apart from a real zero.
     */
    private int fromTokenDecimal;
    private int toTokenDecimal;
    private int swapDecimal;
    /**
     * Map values are typed Object, so readers must cast them; the map is stored and returned by
     * reference.
     */
    private Map<String, Object> chainInfoMap;
    private String tokenName;
    /**
     * The balance is kept as a String, unlike the BigDecimal amounts, and neither constructor sets
     * it.
     */
    private String tokenBalance;
    /**
     * Setting these two beans does not change any other field here; the chain names, addresses and
     * decimals are separate values the caller must keep consistent.
     */
    private CrossSwapBean selectCrossSwapBean;
    private CrossSwapBean.TargetBean selectTargetBean;

    /**
     * Leaves every object field null and the three ints at 0.
     */
    public CrossSwapTransferBean() {
    }

    public Map<String, Object> getChainInfoMap() {
        return chainInfoMap;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public String getFromChainAddress() {
        return fromChainAddress;
    }

    public String getFromChainName() {
        return fromChainName;
    }

    public String getFromContractAddress() {
        return fromContractAddress;
    }

    public int getFromTokenDecimal() {
        return fromTokenDecimal;
    }

    public BigDecimal getGasLimit() {
        return gasLimit;
    }

    public BigDecimal getGasPrice() {
        return gasPrice;
    }

    public BigDecimal getReceiverValue() {
        return receiverValue;
    }

    public CrossSwapBean getSelectCrossSwapBean() {
        return selectCrossSwapBean;
    }

    public CrossSwapBean.TargetBean getSelectTargetBean() {
        return selectTargetBean;
    }

    public BigDecimal getSendValue() {
        return sendValue;
    }

    public int getSwapDecimal() {
        return swapDecimal;
    }

    public String getToChainAddress() {
        return toChainAddress;
    }

    public String getToChainName() {
        return toChainName;
    }

    public String getToContractAddress() {
        return toContractAddress;
    }

    public int getToTokenDecimal() {
        return toTokenDecimal;
    }

    public String getTokenBalance() {
        return tokenBalance;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setChainInfoMap(Map<String, Object> chainInfoMap) {
        this.chainInfoMap = chainInfoMap;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public void setFromChainAddress(String fromChainAddress) {
        this.fromChainAddress = fromChainAddress;
    }

    public void setFromChainName(String fromChainName) {
        this.fromChainName = fromChainName;
    }

    public void setFromContractAddress(String fromContractAddress) {
        this.fromContractAddress = fromContractAddress;
    }

    public void setFromTokenDecimal(int fromTokenDecimal) {
        this.fromTokenDecimal = fromTokenDecimal;
    }

    public void setGasLimit(BigDecimal gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setGasPrice(BigDecimal gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setReceiverValue(BigDecimal receiverValue) {
        this.receiverValue = receiverValue;
    }

    public void setSelectCrossSwapBean(CrossSwapBean selectCrossSwapBean) {
        this.selectCrossSwapBean = selectCrossSwapBean;
    }

    public void setSelectTargetBean(CrossSwapBean.TargetBean selectTargetBean) {
        this.selectTargetBean = selectTargetBean;
    }

    public void setSendValue(BigDecimal sendValue) {
        this.sendValue = sendValue;
    }

    public void setSwapDecimal(int swapDecimal) {
        this.swapDecimal = swapDecimal;
    }

    public void setToChainAddress(String toChainAddress) {
        this.toChainAddress = toChainAddress;
    }

    public void setToChainName(String toChainName) {
        this.toChainName = toChainName;
    }

    public void setToContractAddress(String toContractAddress) {
        this.toContractAddress = toContractAddress;
    }

    public void setToTokenDecimal(int toTokenDecimal) {
        this.toTokenDecimal = toTokenDecimal;
    }

    public void setTokenBalance(String tokenBalance) {
        this.tokenBalance = tokenBalance;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    /**
     * Sets fifteen fields in this order: sendValue, the three from-side strings, fee,
     * receiverValue, the three to-side strings, gasLimit, gasPrice, the three decimals and
     * chainInfoMap. tokenName, tokenBalance and both selected beans stay null. Neighbouring
     * parameters of the same type can be swapped without a compile error, so positional calls need
     * care.
     */
    public CrossSwapTransferBean(BigDecimal sendValue, String fromChainName, String fromChainAddress, String fromContractAddress, BigDecimal fee, BigDecimal receiverValue, String toChainName, String toChainAddress, String toContractAddress, BigDecimal gasLimit, BigDecimal gasPrice, int fromTokenDecimal, int toTokenDecimal, int swapDecimal, Map<String, Object> chainInfoMap) {
        this.sendValue = sendValue;
        this.fromChainName = fromChainName;
        this.fromChainAddress = fromChainAddress;
        this.fromContractAddress = fromContractAddress;
        this.fee = fee;
        this.receiverValue = receiverValue;
        this.toChainName = toChainName;
        this.toChainAddress = toChainAddress;
        this.toContractAddress = toContractAddress;
        this.gasLimit = gasLimit;
        this.gasPrice = gasPrice;
        this.fromTokenDecimal = fromTokenDecimal;
        this.toTokenDecimal = toTokenDecimal;
        this.swapDecimal = swapDecimal;
        this.chainInfoMap = chainInfoMap;
    }
}
