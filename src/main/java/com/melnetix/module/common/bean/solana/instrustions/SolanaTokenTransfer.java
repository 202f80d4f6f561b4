/*
 * Describes an amount transfer from from to to that owner authorises. It uses the same key flags
 * and the same 9-byte data as SolanaTokenSwapTransfer, but its fields are public and its
 * constructor takes amount first.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaTokenTransfer extends SolanaInstructionData {

    public String from;

    public String to;

    public long amount;

    public String owner;

    public SolanaTokenTransfer(long amount, String from, String to, String owner) {
        this.amount = amount;
        this.from = from;
        this.to = to;
        this.owner = owner;
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keys = new ArrayList<>();
        SolanaTransaction.Keys key1 = new SolanaTransaction.Keys(from,false,true);
        keys.add(key1);
        SolanaTransaction.Keys key2 = new SolanaTransaction.Keys(to,false,true);
        keys.add(key2);
        SolanaTransaction.Keys key3 = new SolanaTransaction.Keys(owner,true,true);
        keys.add(key3);
        return keys;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // Writes code 3, then amount in 8 bytes; for example, amount 256 gives 03 00 01 00 00 00
        // 00 00 00.
        writer.putUInt8LE(((short) 3));
        writer.putLongLE(amount);
    }

    @Override
    public String getProgramId() {
        return "";
    }

}
