package com.melnetix.module.common.utils.cosmos.staking;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;

/**
 * Delegate payload encoded as delegator address, validator address, amount, in that order.
 */
public class DelegateMessage extends RlpMessage {

    private String delegatorAddress;
    private String validatorAddress;
    private BigInteger amount;

    /**
     * Empty constructor for setter-based filling. StakingTransaction uses it for the delegate
     * directive.
     */
    public DelegateMessage() {
    }

    /**
     * Setter for property 'amount'.
     *
     * @param amount Value to set for property 'amount'.
     */
    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    /**
     * Setter for property 'delegatorAddress'.
     *
     * @param delegatorAddress Value to set for property 'delegatorAddress'.
     */
    public void setDelegatorAddress(String delegatorAddress) {
        this.delegatorAddress = delegatorAddress;
    }

    /**
     * Getter for property 'delegatorAddress'.
     *
     * @return Value for property 'delegatorAddress'.
     */
    public String getDelegatorAddress() {
        return delegatorAddress;
    }

    /**
     * Getter for property 'validatorAddress'.
     *
     * @return Value for property 'validatorAddress'.
     */
    public String getValidatorAddress() {
        return validatorAddress;
    }

    public DelegateMessage(String delegatorAddress, String validatorAddress, BigInteger amount) {
        this.delegatorAddress = delegatorAddress;
        this.validatorAddress = validatorAddress;
        this.amount = amount;
    }

    @Override
    public List<RlpType> toRlpList() {
        // hexToBytes converts a "one"-prefixed address to hex first, so each address may be given
        // in either form. The amount is a BigInteger, encoded by web3j without a sign byte, so
        // zero becomes an empty string.
        List<RlpType> form = new ArrayList<>();

        // Delegator bytes address (Bech32 to bytes)
        form.add(RlpString.create(hexToBytes(getDelegatorAddress())));

        // Validator bytes address (Bech32 to bytes)
        form.add(RlpString.create(hexToBytes(getValidatorAddress())));

        // Amount
        form.add(RlpString.create(getAmount()));

        return form;
    }

    /**
     * Getter for property 'amount'.
     *
     * @return Value for property 'amount'.
     */
    public BigInteger getAmount() {
        return amount;
    }

    /**
     * Setter for property 'validatorAddress'.
     *
     * @param validatorAddress Value to set for property 'validatorAddress'.
     */
    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }
}
