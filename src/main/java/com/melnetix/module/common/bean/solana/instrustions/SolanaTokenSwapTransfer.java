/*
 * Describes an amount transfer from sourcePublicKey to destinationPublicKey that owner authorises.
 * getKeys lists them in that order, with owner alone flagged (true, true), and pack writes code 3
 * followed by the amount.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaTokenSwapTransfer extends SolanaInstructionData{

    private String owner;
    private String sourcePublicKey;
    private String destinationPublicKey;
    private long amount;

    /**
     * Leaves the addresses null and amount 0. The four-argument constructor sets them, taking its
     * arguments in the order owner, source, destination, amount.
     */
    public SolanaTokenSwapTransfer() {
    }

    @Override
    public String getProgramId() {
        return "";
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keys = new ArrayList<>();
        SolanaTransaction.Keys sourceKey = new SolanaTransaction.Keys(sourcePublicKey, false, true);
        keys.add(sourceKey);
        SolanaTransaction.Keys destinationKey = new SolanaTransaction.Keys(destinationPublicKey, false, true);
        keys.add(destinationKey);
        SolanaTransaction.Keys ownerKey = new SolanaTransaction.Keys(owner, true, true);
        keys.add(ownerKey);
        return keys;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // The data is 9 bytes: 03, then amount as 8 bytes little endian. For example, amount 1
        // gives 03 01 00 00 00 00 00 00 00.
        writer.putUInt8LE((short)3);
        writer.putLongLE(amount);
    }



    public SolanaTokenSwapTransfer(String owner, String sourcePublicKey, String destinationPublicKey, long amount) {
        this.owner = owner;
        this.sourcePublicKey = sourcePublicKey;
        this.destinationPublicKey = destinationPublicKey;
        this.amount = amount;
    }
}
