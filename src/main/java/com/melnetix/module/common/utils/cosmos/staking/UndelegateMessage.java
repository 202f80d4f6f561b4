package com.melnetix.module.common.utils.cosmos.staking;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;

/**
 * Undelegate payload with the same layout as DelegateMessage: delegator address, validator
 * address, amount.
 */
public class UndelegateMessage extends RlpMessage {

    private String delegatorAddress;
    private String validatorAddress;
    private BigInteger amount;

    /**
     * Empty constructor for setter-based filling. StakingTransaction uses it for the undelegate
     * directive.
     */
    public UndelegateMessage() {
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

    public UndelegateMessage(String delegatorAddress, String validatorAddress, BigInteger amount) {
        this.delegatorAddress = delegatorAddress;
        this.validatorAddress = validatorAddress;
        this.amount = amount;
    }

    /**
     * Both addresses pass through hexToBytes, so a "one"-prefixed or hex form works. The amount is
     * encoded by web3j without a sign byte; zero becomes an empty string.
     */
    @Override
    public List<RlpType> toRlpList() {
        List<RlpType> form = new ArrayList<>();

        // Delegator address (Bech32 to bytes)
        form.add(RlpString.create(hexToBytes(getDelegatorAddress())));

        // Validator address (Bech32 to bytes)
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
