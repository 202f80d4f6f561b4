/*
 * Builds a matching instruction for one market. getKeys lists seven market accounts, pack writes a
 * short payload that carries the limit, and getProgramId returns the programId from the
 * constructor. The no-argument constructor leaves every field unset.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import android.util.Log;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.ArrayList;
import java.util.List;

public class SolanaMatchOrderInstrustion extends SolanaInstructionData {

    private static final String TAG = "SolanaMatchOrderInstrus";

    private String market;
    private String requestQueue;
    private String eventQueue;
    private String bids;
    private String asks;
    private String baseVault;
    private String quoteVault;
    private int limit;
    private String programId;

    public SolanaMatchOrderInstrustion() {
    }


    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keysList = new ArrayList<>();
        // All seven entries use the flags (false, true). Their order is fixed: market,
        // requestQueue, eventQueue, bids, asks, baseVault, quoteVault.
        keysList.add(new SolanaTransaction.Keys(market, false, true));
        keysList.add(new SolanaTransaction.Keys(requestQueue, false, true));
        keysList.add(new SolanaTransaction.Keys(eventQueue, false, true));
        keysList.add(new SolanaTransaction.Keys(bids, false, true));
        keysList.add(new SolanaTransaction.Keys(asks, false, true));
        keysList.add(new SolanaTransaction.Keys(baseVault, false, true));
        keysList.add(new SolanaTransaction.Keys(quoteVault, false, true));
        return keysList;
    }

    @Override
    public String getProgramId() {
        return programId;
    }

    @Override
    public void pack(SolanaType.Writer writer) {

        // Layout is byte 0, int 2, limit as one unsigned byte, then byte 0, which is 1+4+1+1 = 7
        // bytes from an empty writer.
        byte[] functionCode = {0, 0};
        writer.put(functionCode[0]);
        writer.putIntLE(2);

        // limit is narrowed from int to short before the 8-bit write, so only values from 0 to 255
        // fit the field.
        writer.putUInt8LE((short) limit);
        writer.put(functionCode[1]);
        // Logs the length of the whole writer, including any earlier bytes.
        Log.i(TAG, "pack: " + writer.toBytes().length);
    }

    public SolanaMatchOrderInstrustion(String market, String requestQueue, String eventQueue, String bids, String asks, String baseVault, String quoteVault, int limit, String programId) {
        this.market = market;
        this.requestQueue = requestQueue;
        this.eventQueue = eventQueue;
        this.bids = bids;
        this.asks = asks;
        this.baseVault = baseVault;
        this.quoteVault = quoteVault;
        this.limit = limit;
        this.programId = programId;
    }


}
