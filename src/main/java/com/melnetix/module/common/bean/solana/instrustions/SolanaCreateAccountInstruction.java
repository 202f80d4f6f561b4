/*
 * Describes creating an account funded with lamports and sized by space. getKeys lists ownerPubkey
 * then newAccountPubkey, both with both flags true, and reads them through their getters, so the
 * setters change the key list for later calls. pack writes an int 0, lamports and space, then the
 * bytes ByteEncoder.decode makes from authorizedPubkey. authorizedPubkey appears only in the data,
 * never in the keys.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

import app.util.hex.ByteEncoder;

public class SolanaCreateAccountInstruction extends SolanaInstructionData{

    public long lamports;

    public long space;

    public String authorizedPubkey;

    public String ownerPubkey;

    public String newAccountPubkey;

    public SolanaCreateAccountInstruction(long lamports, long space, String authorizedPubkey, String ownerPubkey, String newAccountPubkey) {
        this.lamports = lamports;
        this.space = space;
        this.authorizedPubkey = authorizedPubkey;
        this.ownerPubkey = ownerPubkey;
        this.newAccountPubkey = newAccountPubkey;
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keysList = new ArrayList<>();
        //ownerPubkey
        SolanaTransaction.Keys key1 = new SolanaTransaction.Keys(this.getOwnerPubkey(), true, true);
        keysList.add(key1);
        //newAccountPubkey
        SolanaTransaction.Keys key2 = new SolanaTransaction.Keys(this.getNewAccountPubkey(), true, true);
        keysList.add(key2);
        return keysList;
    }

    public String getNewAccountPubkey() {
        return newAccountPubkey;
    }

    public String getOwnerPubkey() {
        return ownerPubkey;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // The fixed prefix is 4+8+8 = 20 bytes, and the decoded authorizedPubkey bytes follow it.
        writer.putIntLE(0);
        writer.putLongLE(lamports);
        writer.putLongLE(space);
        writer.putBytes(ByteEncoder.decode(authorizedPubkey));
    }

    public void setNewAccountPubkey(String newAccountPubkey) {
        this.newAccountPubkey = newAccountPubkey;
    }

    public void setOwnerPubkey(String ownerPubkey) {
        this.ownerPubkey = ownerPubkey;
    }

    @Override
    public String getProgramId() {
        // Returns a fixed 32-character address constant that does not depend on the fields.
        return "11111111111111111111111111111111";
    }
}
