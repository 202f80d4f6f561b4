package com.melnetix.module.common.utils.cosmos.staking;

import java.util.ArrayList;
import java.util.List;

import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;

/**
 * Collect-rewards payload with a single field: the address given to the constructor or setter.
 */
public class CollectRewardsMessage extends RlpMessage {

    private String validatorAddress;

    public CollectRewardsMessage(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    @Override
    public List<RlpType> toRlpList() {
        List<RlpType> form = new ArrayList<>();
        // One-element list. hexToBytes accepts either a "one"-prefixed address or a hex string, so
        // both forms encode the same way.
        form.add(RlpString.create(hexToBytes(getValidatorAddress())));
        return form;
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
     * Setter for property 'validatorAddress'.
     *
     * @param validatorAddress Value to set for property 'validatorAddress'.
     */
    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }
}
