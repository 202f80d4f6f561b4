/*
 * Builds an instruction that names a market, its vaults and signer, and the owner's base and quote
 * wallets. The data carries only a fixed code, so the accounts returned by getKeys carry
 * everything else. getProgramId returns the programId given at construction.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import android.text.TextUtils;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaSettleFundsInstruction extends SolanaInstructionData {

    private String market;

    private String openOrders;

    private String owner;

    private String baseVault;

    private String quoteVault;

    private String baseWallet;

    private String quoteWallet;

    private String vaultSigner;

    private String programId;

    private String referrerQuoteWallet;

    /**
     * Stores all ten arguments as given, and getKeys reads them on each call.
     */
    public SolanaSettleFundsInstruction(String market, String openOrders, String owner, String baseVault, String quoteVault, String baseWallet, String quoteWallet, String vaultSigner, String programId, String referrerQuoteWallet) {
        this.market = market;
        this.openOrders = openOrders;
        this.owner = owner;
        this.baseVault = baseVault;
        this.quoteVault = quoteVault;
        this.baseWallet = baseWallet;
        this.quoteWallet = quoteWallet;
        this.vaultSigner = vaultSigner;
        this.programId = programId;
        this.referrerQuoteWallet = referrerQuoteWallet;
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keysList = new ArrayList<>();
        // market
        SolanaTransaction.Keys key1 = new SolanaTransaction.Keys(this.market, false, true);
        keysList.add(key1);
        // openOrders
        SolanaTransaction.Keys key2 = new SolanaTransaction.Keys(this.openOrders, false, true);
        keysList.add(key2);
        // owner
        SolanaTransaction.Keys key3 = new SolanaTransaction.Keys(this.owner, true, true);
        keysList.add(key3);
        // baseVault
        SolanaTransaction.Keys key4 = new SolanaTransaction.Keys(this.baseVault, false, true);
        keysList.add(key4);
        // quoteVault
        SolanaTransaction.Keys key5 = new SolanaTransaction.Keys(this.quoteVault, false, true);
        keysList.add(key5);
        // baseWallet
        SolanaTransaction.Keys key6 = new SolanaTransaction.Keys(this.baseWallet, false, true);
        keysList.add(key6);
        // quoteWallet
        SolanaTransaction.Keys key7 = new SolanaTransaction.Keys(this.quoteWallet, false, true);
        keysList.add(key7);
        // vaultSigner
        SolanaTransaction.Keys key8 = new SolanaTransaction.Keys(this.vaultSigner, false, false);
        keysList.add(key8);
        SolanaTransaction.Keys key9 = new SolanaTransaction.Keys("", false, false);
        keysList.add(key9);
        // isEmpty is true for both null and "". referrerQuoteWallet is therefore appended as a
        // tenth entry, flagged (false, true), only when it is given; otherwise there are nine
        // entries.
        if (!TextUtils.isEmpty(referrerQuoteWallet)) {
            // 酬金账户地址
            SolanaTransaction.Keys key12 = new SolanaTransaction.Keys(this.referrerQuoteWallet, false, true);
            keysList.add(key12);
        }

        return keysList;
    }

    @Override
    public String getProgramId() {
        return programId;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // The data is byte 0 then int 5 in little endian, 00 05 00 00 00, which is five bytes from
        // an empty writer.
        byte[] functionCode = {0, 0};
        writer.put(functionCode[0]);
        writer.putIntLE(5);
    }
}
