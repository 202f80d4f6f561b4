package com.melnetix.module.common.utils.cosmos.staking;

import java.util.List;

import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

import com.melnetix.module.common.utils.harmony.HarmonyAddress;

/**
 * Base for staking payloads. Each subclass supplies its fields, in wire order, for the message
 * list of a StakingTransaction.
 */
public abstract class RlpMessage {

    /**
     * normalize address if it starts with "one" bech32_prefix
     */
    private String normalizeAddress(String hexOrZil) {
        // Only a "one"-prefixed address goes through HarmonyAddress; any other string is passed on
        // unchanged as hex.
        return (hexOrZil.startsWith("one") ? HarmonyAddress.bech32ToHex(hexOrZil) : hexOrZil);
    }

    /**
     * return byte array from hex string address
     */
    public byte[] hexToBytes(String address){
        return Numeric.hexStringToByteArray(normalizeAddress(address));
    }

    /**
     *  return a desired form of this staking message
     */
    public abstract List<RlpType> toRlpList();
}
