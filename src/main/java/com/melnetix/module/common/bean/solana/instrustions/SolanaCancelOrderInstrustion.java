/*
 * Builds a cancel instruction from a market's addresses, a side and a 128-bit order id. getKeys
 * returns six account entries in a fixed order, and getProgramId returns the programId given at
 * construction. pack appends the instruction data to a shared writer. Every value comes from the
 * nine-argument constructor; the no-argument one leaves all fields unset.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import android.util.Log;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SolanaCancelOrderInstrustion extends SolanaInstructionData {

    private static final String TAG = "SolanaCancelOrderInstru";

    private String market;
    private String eventQueue;
    private String bids;
    private String asks;
    private String programId;
    private boolean isBuy;
    private String openOrders;
    private String owner;
    private BigInteger orderId;

    public SolanaCancelOrderInstrustion() {
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keysList = new ArrayList<>();
        // The order is fixed: market first, owner fifth with both flags true, and eventQueue last.
        // Only market has its second flag false.
        keysList.add(new SolanaTransaction.Keys(market, false, false));
        keysList.add(new SolanaTransaction.Keys(bids, false, true));
        keysList.add(new SolanaTransaction.Keys(asks, false, true));
        keysList.add(new SolanaTransaction.Keys(openOrders, false, true));
        keysList.add(new SolanaTransaction.Keys(owner, true, true));
        keysList.add(new SolanaTransaction.Keys(eventQueue, false, true));
        return keysList;
    }

    @Override
    public String getProgramId() {
        return programId;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // Layout is byte 0, int 11, int side, then orderId as a 128-bit little-endian value, which
        // is 1+4+4+16 = 25 bytes from an empty writer.
        byte[] functionCode = {0};
        writer.put(functionCode[0]);
        writer.putIntLE(11);
        // The side goes in a 4-byte int: a buy writes 0 and a sell writes 1.
        writer.putIntLE(isBuy ? 0 : 1);
        writer.putUInt128LE(orderId);
        // Logs the length of the whole writer, which includes any bytes written before this call.
        Log.i(TAG, "pack:Cancel " + writer.toBytes().length);
    }

    public SolanaCancelOrderInstrustion(String market, String eventQueue, String bids, String asks, String programId, boolean isBuy, String openOrders, String owner, BigInteger orderId) {
        this.market = market;
        this.eventQueue = eventQueue;
        this.bids = bids;
        this.asks = asks;
        this.programId = programId;
        this.isBuy = isBuy;
        this.openOrders = openOrders;
        this.owner = owner;
        this.orderId = orderId;
    }
}
