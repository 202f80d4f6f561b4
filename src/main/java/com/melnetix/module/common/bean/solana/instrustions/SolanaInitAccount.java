/*
 * Describes initialising newAccountPubkey against mintPubkey for ownerPubkey. All four addresses
 * travel as account entries and the data is a single byte, so the order in getKeys is what gives
 * each address its role.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaInitAccount extends SolanaInstructionData {

    /**
     * 初始化目标地址
     **/
    public String newAccountPubkey;
    /**
     * 载体地址
     **/
    public String mintPubkey;
    /**
     * 交易的owner
     **/
    public String ownerPubkey;
    /**
     * 交易的其他地址 系统设置
     **/
    public String sysvarRent;

    /**
     * sysvarRent is taken from the caller rather than fixed here.
     */
    public SolanaInitAccount(String newAccountPubkey, String mintPubkey, String ownerPubkey, String sysvarRent) {
        this.newAccountPubkey = newAccountPubkey;
        this.mintPubkey = mintPubkey;
        this.ownerPubkey = ownerPubkey;
        this.sysvarRent = sysvarRent;
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keysList = new ArrayList<>();
        //newAccountPubkey
        SolanaTransaction.Keys keys1 = new SolanaTransaction.Keys(this.newAccountPubkey, false, true);
        keysList.add(keys1);
        //mintPubkey
        SolanaTransaction.Keys keys2 = new SolanaTransaction.Keys(this.mintPubkey, false, false);
        keysList.add(keys2);
        //ownerPubkey
        SolanaTransaction.Keys keys3 = new SolanaTransaction.Keys(this.ownerPubkey, false, false);
        keysList.add(keys3);
        //sysvarRent
        SolanaTransaction.Keys keys4 = new SolanaTransaction.Keys(this.sysvarRent, false, false);
        keysList.add(keys4);
        return keysList;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // The whole payload is one byte with the value 1.
        writer.putUInt8LE((short) 1);
    }

    @Override
    public String getProgramId() {
        return "";
    }
}
