/*
 * Builds an instruction whose only account entry is to, with both flags false. Its data is exactly
 * the byte array that ByteEncoder.decode returns for a constant argument, so nothing from the
 * fields reaches the data.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

import app.util.hex.ByteEncoder;

public class SolanaInitSpl extends SolanaInstructionData {

    public String to;

    public SolanaInitSpl(String to) {
        this.to = to;
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keysList = new ArrayList<>();
        keysList.add(new SolanaTransaction.Keys(this.to,false,false));
        return keysList;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        byte[] types = ByteEncoder.decode("");
        writer.putBytes(types);
    }

    @Override
    public String getProgramId() {
        return "";
    }
}
