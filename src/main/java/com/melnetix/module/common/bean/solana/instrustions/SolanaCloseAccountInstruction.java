/*
 * Lists source, destination and owner as account entries and packs a fixed data payload. Owner is
 * the only entry whose first flag is set.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaCloseAccountInstruction extends SolanaInstructionData {

    private String source;

    private String destination;

    private String owner;

    /**
     * All three addresses are stored as given, and getKeys reads them in constructor order.
     */
    public SolanaCloseAccountInstruction(String source, String destination, String owner) {
        this.source = source;
        this.destination = destination;
        this.owner = owner;
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keys = new ArrayList<>();
        SolanaTransaction.Keys key1 = new SolanaTransaction.Keys(source,false,true);
        keys.add(key1);
        SolanaTransaction.Keys key2 = new SolanaTransaction.Keys(destination,false,true);
        keys.add(key2);
        SolanaTransaction.Keys key3 = new SolanaTransaction.Keys(owner,true,true);
        keys.add(key3);
        return keys;
    }

    @Override
    public String getProgramId() {
        return "";
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // The value is written as a 4-byte int, so the data is 09 00 00 00 rather than a single
        // byte.
        writer.putIntLE(9);
    }

}
