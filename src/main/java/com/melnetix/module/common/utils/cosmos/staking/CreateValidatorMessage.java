package com.melnetix.module.common.utils.cosmos.staking;

import java.util.ArrayList;
import java.util.List;

import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

/**
 * Create-validator payload. description, commission, validatorAddress, slotPubKeys and amount must
 * all be set before toRlpList, because each one is dereferenced there.
 */
public class CreateValidatorMessage extends RlpMessage {

    private String validatorAddress;
    private Description description;
    private Commission commission;
    private String minSelfDelegation;
    private String maxTotalDelegation;
    private String[] slotPubKeys;
    private String amount;


    /**
     * Setter for property 'description'.
     *
     * @param description Value to set for property 'description'.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * Setter for property 'amount'.
     *
     * @param amount Value to set for property 'amount'.
     */
    public void setValue(String amount) {
        this.amount = amount;
    }

    /**
     * Getter for property 'commission'.
     *
     * @return Value for property 'commission'.
     */
    public Commission getCommission() {
        return commission;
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
     * Getter for property 'amount'.
     *
     * @return Value for property 'amount'.
     */
    public String getValue() {
        return amount;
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
     * Getter for property 'maxTotalDelegation'.
     *
     * @return Value for property 'maxTotalDelegation'.
     */
    public String getMaxTotalDelegation() {
        return maxTotalDelegation;
    }

    /**
     * Getter for property 'slotPubKeys'.
     *
     * @return Value for property 'slotPubKeys'.
     */
    public String[] getSlotPubKeys() {
        return slotPubKeys;
    }

    /**
     * Getter for property 'validatorAddress'.
     *
     * @return Value for property 'validatorAddress'.
     */
    public String getValidatorAddress() {
        return validatorAddress;
    }

    /**
     * Setter for property 'commission'.
     *
     * @param commission Value to set for property 'commission'.
     */
    public void setCommission(Commission commission) {
        this.commission = commission;
    }

    /**
     * Keys keep the array order. Each key is read as a hex number, so any leading zero bytes of a
     * key do not appear in its encoded string.
     */
    public List<RlpType> encodeSlotPubKeys() {
        List<RlpType> list = new ArrayList<>();
        for (String slotPubKey : slotPubKeys) {
            list.add(RlpString.create(Numeric.toBigInt(slotPubKey)));
        }
        return list;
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
     * Getter for property 'description'.
     *
     * @return Value for property 'description'.
     */
    public Description getDescription() {
        return description;
    }

    /**
     * Setter for property 'maxTotalDelegation'.
     *
     * @param maxTotalDelegation Value to set for property 'maxTotalDelegation'.
     */
    public void setMaxTotalDelegation(String maxTotalDelegation) {
        this.maxTotalDelegation = maxTotalDelegation;
    }

    /**
     * Setter for property 'slotPubKeys'.
     *
     * @param slotPubKeys Value to set for property 'slotPubKeys'.
     */
    public void setSlotPubKeys(String[] slotPubKeys) {
        this.slotPubKeys = slotPubKeys;
    }

    /**
     * Seven fields in a fixed order: address, description list, commission list, min self
     * delegation, max total delegation, slot key list, amount. The two delegation limits go
     * through toMinimalBytes, so they may be decimal or "0x" hex, and zero or null becomes an
     * empty string. The amount is read as hex by Numeric.toBigInt.
     */
    @Override
    public List<RlpType> toRlpList() {
        List<RlpType> form = new ArrayList<>();

        // hex to bytes address
        form.add(RlpString.create(hexToBytes(getValidatorAddress())));

        // description
        form.add(new RlpList(getDescription().toRlpList()));

        // commission
        form.add(new RlpList(getCommission().toRlpList()));

        // min self delegation
        form.add(RlpString.create(StakingTransaction.toMinimalBytes(getMinSelfDelegation())));

        // max total delegation
        form.add(RlpString.create(StakingTransaction.toMinimalBytes(getMaxTotalDelegation())));

        // slot pub keys
        form.add(new RlpList(encodeSlotPubKeys()));

        // amount
        form.add(RlpString.create(Numeric.toBigInt(getValue())));

        return form;
    }


}
