package com.melnetix.module.common.utils.cosmos.staking;

import java.util.ArrayList;
import java.util.List;

import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

/**
 * Edit-validator payload. gasPrice and nonce here are fields inside the message, separate from the
 * transaction's own nonce and gas price.
 */
public class EditValidatorMessage extends RlpMessage {

    private String validatorAddress;
    private Description description;
    private String commissionRate;
    private String minSelfDelegation;
    private String newRate;

    private String gasPrice;
    private String nonce;


    /**
     * description, commissionRate, gasPrice and nonce must be set before toRlpList.
     * minSelfDelegation and newRate may stay null; they then encode as empty strings.
     */
    public EditValidatorMessage() {
    }

    /**
     * Setter for property 'description'.
     *
     * @param description Value to set for property 'description'.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * Getter for property 'commissionRate'.
     *
     * @return Value for property 'commissionRate'.
     */
    public String getCommissionRate() {
        return commissionRate;
    }

    /**
     * Setter for property 'commissionRate'.
     *
     * @param commissionRate Value to set for property 'commissionRate'.
     */
    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    /**
     * Getter for property 'description'.
     *
     * @return Value for property 'description'.
     */
    public Description getDescription() {
        return description;
    }

    /**
     * Setter for property 'newRate'.
     *
     * @param newRate Value to set for property 'newRate'.
     */
    public void setNewRate(String newRate) {
        this.newRate = newRate;
    }

    /**
     * Getter for property 'newRate'.
     *
     * @return Value for property 'newRate'.
     */
    public String getNewRate() {
        return newRate;
    }

    /**
     * Setter for property 'minSelfDelegation'.
     *
     * @param minSelfDelegation Value to set for property 'minSelfDelegation'.
     */
    public void setMinSelfDelegation(String minSelfDelegation) {
        this.minSelfDelegation = minSelfDelegation;
    }

    /**
     * Getter for property 'minSelfDelegation'.
     *
     * @return Value for property 'minSelfDelegation'.
     */
    public String getMinSelfDelegation() {
        return minSelfDelegation;
    }

    /**
     * Setter for property 'nonce'.
     *
     * @param nonce Value to set for property 'nonce'.
     */
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /**
     * Getter for property 'nonce'.
     *
     * @return Value for property 'nonce'.
     */
    public String getNonce() {
        return nonce;
    }

    /**
     * Setter for property 'gasPrice'.
     *
     * @param gasPrice Value to set for property 'gasPrice'.
     */
    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    /**
     * Getter for property 'gasPrice'.
     *
     * @return Value for property 'gasPrice'.
     */
    public String getGasPrice() {
        return gasPrice;
    }

    /**
     * Setter for property 'validatorAddress'.
     *
     * @param validatorAddress Value to set for property 'validatorAddress'.
     */
    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    /**
     * Getter for property 'validatorAddress'.
     *
     * @return Value for property 'validatorAddress'.
     */
    public String getValidatorAddress() {
        return validatorAddress;
    }

    public EditValidatorMessage(String validatorAddress, Description description, String commissionRate, String minSelfDelegation, String newRate, String gasPrice, String nonce) {
        this.validatorAddress = validatorAddress;
        this.description = description;
        this.commissionRate = commissionRate;
        this.minSelfDelegation = minSelfDelegation;
        this.newRate = newRate;
        this.gasPrice = gasPrice;
        this.nonce = nonce;
    }

    /**
     * Field order: address, description list, a one-element commission list, min self delegation,
     * new rate, gas price, nonce.
     */
    @Override
    public List<RlpType> toRlpList() {
        List<RlpType> form = new ArrayList<>();

        //validator address
        form.add(RlpString.create(hexToBytes(getValidatorAddress())));

        //description
        form.add(new RlpList(getDescription().toRlpList()));

        // The commission rate is a decimal scaled by 10^18, for example "0.05" becomes 5 * 10^16.
        // It is wrapped in its own list, the same way Commission wraps each rate.
        List<RlpType> rate = new ArrayList<>();

        //commission rate
        rate.add(RlpString.create(StakingTransaction.toWeiBytes(getCommissionRate())));
        // The next two values take the integer path, without 10^18 scaling. Gas price and nonce
        // after them must be hex strings, because Numeric.toBigInt reads hex.
        form.add(new RlpList(rate));

        // min self delegation
        form.add(RlpString.create(StakingTransaction.toMinimalBytes(getMinSelfDelegation())));

        // new rate
        form.add(RlpString.create(StakingTransaction.toMinimalBytes(getNewRate())));

        // gas price
        form.add(RlpString.create(Numeric.toBigInt(getGasPrice())));

        // nonce
        form.add(RlpString.create(Numeric.toBigInt(getNonce())));

        return form;
    }
}
