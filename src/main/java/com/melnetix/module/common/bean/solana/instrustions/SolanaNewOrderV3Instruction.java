/*
 * Builds a new-order instruction for a market. getKeys returns the accounts the order touches in a
 * fixed order, pack encodes side, price, quantities and options, and getProgramId returns the
 * programId from the constructor. All state comes from the twenty-argument constructor and nothing
 * changes it afterwards, so repeated calls give the same keys and bytes.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import android.text.TextUtils;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SolanaNewOrderV3Instruction extends SolanaInstructionData {

    private static final String TAG = "SolanaNewOrderV3Instruc";

    private String market;

    private String openOrders;

    private String requestQueue;

    private String payer;

    private String owner;

    private String baseVault;

    private String quoteVault;

    private String programId;

    private String feeDiscountPubKey;

    private String orderType;

    private boolean isBuy;

    private BigDecimal limitPrice;

    private BigDecimal maxBaseQuantity;

    private BigDecimal maxQuoteQuantity;
    private String selfTradeBehavior;
    private long limit;
    private long clientId;

    private String eventQueue;
    private String bids;
    private String asks;


    public SolanaNewOrderV3Instruction(String market, String openOrders, String requestQueue, String payer, String owner, String baseVault, String quoteVault, String programId, String feeDiscountPubKey, String orderType, boolean isBuy, BigDecimal limitPrice, String eventQueue, String bids, String asks, BigDecimal maxBaseQuantity, BigDecimal maxQuoteQuantity, long limit, long clientId, String selfTradeBehavior) {
        this.market = market;
        this.openOrders = openOrders;
        this.requestQueue = requestQueue;
        this.payer = payer;
        this.owner = owner;
        this.baseVault = baseVault;
        this.quoteVault = quoteVault;
        this.programId = programId;
        this.feeDiscountPubKey = feeDiscountPubKey;
        this.orderType = orderType;
        this.isBuy = isBuy;
        this.limitPrice = limitPrice;
        this.eventQueue = eventQueue;
        this.bids = bids;
        this.asks = asks;
        this.maxBaseQuantity = maxBaseQuantity;
        this.maxQuoteQuantity = maxQuoteQuantity;
        this.limit = limit;
        this.clientId = clientId;
        this.selfTradeBehavior = selfTradeBehavior;
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        List<SolanaTransaction.Keys> keysList = new ArrayList<>();
        //market
        SolanaTransaction.Keys key1 = new SolanaTransaction.Keys(market, false, true);
        keysList.add(key1);
        //openOrders
        SolanaTransaction.Keys key2 = new SolanaTransaction.Keys(openOrders, false, true);
        keysList.add(key2);
        //requestQueue
        SolanaTransaction.Keys key3 = new SolanaTransaction.Keys(requestQueue, false, true);
        keysList.add(key3);
        //eventQueue
        SolanaTransaction.Keys key4 = new SolanaTransaction.Keys(eventQueue, false, true);
        keysList.add(key4);
        //bids
        SolanaTransaction.Keys key5 = new SolanaTransaction.Keys(bids, false, true);
        keysList.add(key5);
        //asks
        SolanaTransaction.Keys key6 = new SolanaTransaction.Keys(asks, false, true);
        keysList.add(key6);
        //payer
        SolanaTransaction.Keys key7 = new SolanaTransaction.Keys(payer, false, true);
        keysList.add(key7);
        //owner
        SolanaTransaction.Keys key8 = new SolanaTransaction.Keys(owner, true, true);
        // owner is the only entry with its first flag set; the other named accounts use (false,
        // true).
        keysList.add(key8);
        //baseVault
        SolanaTransaction.Keys key9 = new SolanaTransaction.Keys(baseVault, false, true);
        keysList.add(key9);
        //quoteVault
        SolanaTransaction.Keys key10 = new SolanaTransaction.Keys(quoteVault, false, true);
        keysList.add(key10);
        // Entries 11 and 12 use constant addresses rather than fields, and both have the flags
        // (false, false).
        SolanaTransaction.Keys key11 = new SolanaTransaction.Keys("", false, false);
        keysList.add(key11);
        SolanaTransaction.Keys key12 = new SolanaTransaction.Keys("SysvarRent111111111111111111111111111111111", false, false);
        keysList.add(key12);

        // isEmpty is true for both null and "". A discount account is therefore appended as a
        // thirteenth entry only when one was supplied; otherwise the list has 12 entries.
        if (!TextUtils.isEmpty(feeDiscountPubKey)) {
            //酬金交易
            SolanaTransaction.Keys keys = new SolanaTransaction.Keys(feeDiscountPubKey, false, false);
            keysList.add(keys);
        }

        return keysList;
    }

    @Override
    public String getProgramId() {
        return programId;
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        // Layout from an empty writer is: byte 0, int 10, int side, three 8-byte values, two
        // 4-byte option codes, an 8-byte clientId and a 2-byte limit. That adds up to
        // 1+4+4+24+8+8+2 = 51 bytes.
        byte[] type1 = {0};
        writer.put(type1[0]);
        writer.putIntLE(10);
        writer.putIntLE(isBuy ? 0 : 1);
        // limitPrice, maxBaseQuantity and maxQuoteQuantity must be non-null. longValue drops any
        // fraction, so 12.75 is written as 12, and it keeps only the low 64 bits of larger values.
        writer.putLongLE(limitPrice.longValue());
        writer.putLongLE(maxBaseQuantity.longValue());
        writer.putLongLE(maxQuoteQuantity.longValue());
        // Self-trade option: "decrementTake" gives 0, "cancelProvide" gives 1, and any other text,
        // including null, gives 2.
        if (TextUtils.equals("decrementTake", selfTradeBehavior)) {
            writer.putIntLE(0);
        } else if (TextUtils.equals("cancelProvide", selfTradeBehavior)) {
            writer.putIntLE(1);
        } else {
            writer.putIntLE(2);
        }
        // Order type: "limit" gives 0, an empty string gives 1, and anything else, null included,
        // gives 2.
        if (TextUtils.equals(orderType, "limit")) {
            writer.putIntLE(0);
        } else if (TextUtils.equals(orderType, "")) {
            writer.putIntLE(1);
        } else {
            writer.putIntLE(2);
        }
        writer.putLongLE(clientId);
        // limit is cast to int and written as 16 bits little endian, so only values from 0 to
        // 65535 fit; for example, 300 becomes 2C 01.
        writer.putUInt16LE((int) limit);
    }


}
