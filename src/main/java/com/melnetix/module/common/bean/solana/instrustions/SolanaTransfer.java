/*
 * Describes a transfer instruction. getKeys lists the sender and then the recipient, getProgramId
 * returns a fixed all-ones program id, and pack writes the instruction data that carries the
 * amount.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaTransfer extends SolanaInstructionData {

    /**
     * The amount in lamports is public and mutable, so a change made before pack runs changes the
     * amount that gets written.
     */
    public long lamports;
    public String from;
    public String to;

    public SolanaTransfer(long lamports, String from, String to) {
        this.lamports = lamports;
        this.from = from;
        this.to = to;
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keys = new ArrayList<>();
        // The sender comes first and sets both Keys flags to true; the recipient comes next and
        // sets only the second flag.
        keys.add(new SolanaTransaction.Keys(from, true, true));
        keys.add(new SolanaTransaction.Keys(to, false, true));
        return keys;
    }

    @Override
    public String getProgramId() {
        return "11111111111111111111111111111111";
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // The value 2 is written before the amount, so for 5000 lamports the data is 2 followed by
        // 5000; swapping these two calls would change the encoding.
        writer.putIntLE(2);
        writer.putLongLE(lamports);
    }
}
