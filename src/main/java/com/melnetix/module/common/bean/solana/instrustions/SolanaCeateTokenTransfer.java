/*
 * Describes an amount transfer between two addresses that owner authorises. getKeys lists from, to
 * and owner in that order, and pack writes a one-byte code 3 followed by the amount. Unlike
 * SolanaTokenTransfer, owner's second flag is false here.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaCeateTokenTransfer extends SolanaInstructionData{

    /**
     * 交易目标地址
     */
    public String to;
    /**
     * 交易来源地址
     */
    public String from;

    /**
     * 交易金额
     */
    public long amount;
    /**
     * 交易载体
     */
    public String owner;

    public SolanaCeateTokenTransfer(long amount, String from, String to, String owner) {
        this.amount = amount;
        this.from = from;
        this.to = to;
        this.owner = owner;
    }


    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keysList = new ArrayList<>();
        keysList.add(new SolanaTransaction.Keys(this.from,false,true));

        //destPubkey
        SolanaTransaction.Keys keys1 = new SolanaTransaction.Keys(this.to,false,true);
        keysList.add(keys1);

        //authorizedPubkey
        SolanaTransaction.Keys keys2 = new SolanaTransaction.Keys(this.owner,true,false);
        keysList.add(keys2);
        return keysList;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // The data is 9 bytes: 3, then amount as 8 bytes little endian. For example, amount 1000
        // gives 03 E8 03 00 00 00 00 00 00.
        writer.putUInt8LE(((short) 3));
        writer.putLongLE(this.amount);
    }

    @Override
    public String getProgramId() {
        return "";
    }
}
