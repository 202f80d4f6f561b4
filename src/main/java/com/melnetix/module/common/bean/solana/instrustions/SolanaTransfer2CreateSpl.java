/*
 * Describes an instruction sent to a fixed token-account program id. getKeys builds a seven-entry
 * account list from four caller-supplied addresses plus three fixed ids, and pack adds no data.
 * getKeys reads the fields through the getters on every call, so values changed later through the
 * setters or the public fields show up in the next key list.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaTransfer2CreateSpl extends SolanaInstructionData {

    public String ownerPubkey;
    public String newAccountPubkey;
    public String to;
    public String contractAddress;

    public SolanaTransfer2CreateSpl(String ownerPubkey, String newAccountPubkey, String to, String contractAddress) {
        this.ownerPubkey = ownerPubkey;
        this.newAccountPubkey = newAccountPubkey;
        this.to = to;
        this.contractAddress = contractAddress;
    }

    @Override
    public String getProgramId() {
        return "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keyList = new ArrayList<>();
        // Only the owner entry sets both Keys flags. The new account sets just the second flag,
        // and every entry after it sets neither.
        keyList.add(new SolanaTransaction.Keys(getOwnerPubkey(), true, true));
        keyList.add(new SolanaTransaction.Keys(getNewAccountPubkey(), false, true));
        keyList.add(new SolanaTransaction.Keys(getTo(), false, false));
        keyList.add(new SolanaTransaction.Keys(getContractAddress(), false, false));
        // The first fixed id here is the same all-ones id that SolanaTransfer returns as its
        // program id. These three fixed entries always follow the four field-based ones, in this
        // order.
        keyList.add(new SolanaTransaction.Keys("11111111111111111111111111111111", false, false));
        keyList.add(new SolanaTransaction.Keys("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", false, false));
        keyList.add(new SolanaTransaction.Keys("SysvarRent111111111111111111111111111111111", false, false));
        return keyList;
    }

    /**
     * Writes nothing, so this instruction is described only by its program id and its key list.
     */
    @Override
    public void pack(SolanaType.Writer writer) {

    }

    public String getContractAddress() {
        return contractAddress;
    }

    public String getNewAccountPubkey() {
        return newAccountPubkey;
    }

    public String getOwnerPubkey() {
        return ownerPubkey;
    }

    public String getTo() {
        return to;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setNewAccountPubkey(String newAccountPubkey) {
        this.newAccountPubkey = newAccountPubkey;
    }

    public void setOwnerPubkey(String ownerPubkey) {
        this.ownerPubkey = ownerPubkey;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
