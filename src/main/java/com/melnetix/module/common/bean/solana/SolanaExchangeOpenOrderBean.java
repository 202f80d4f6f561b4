/*
 * Holds the state of one open order record and moves it between Android components as a
 * Parcelable. Its fields are an address, program id, market and owner; free and total base and
 * quote token amounts as BigIntegers; two bit-field integers; and unsettled base and quote amounts
 * as BigDecimals. The Parcel constructor (reached through CREATOR), writeToParcel and
 * readFromParcel all walk the twelve fields in one fixed order, so the three must always be
 * changed together.
 */
package com.melnetix.module.common.bean.solana;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;

public class SolanaExchangeOpenOrderBean implements Parcelable{

    private String address;
    private String programId;
    private String market;
    private String owner;
    /**
     * Raw integer amounts are kept as BigInteger so values wider than a long fit without loss; the
     * Parcel code ships them as Serializable objects.
     */
    private BigInteger baseTokenFree;
    private BigInteger baseTokenTotal;
    private BigInteger quoteTokenFree;
    private BigInteger quoteTokenTotal;
    /**
     * Bit fields are kept as BigInteger so masks wider than 64 bits fit; this class never reads or
     * tests individual bits.
     */
    private BigInteger freeSlotBits;
    private BigInteger isBidBits;
    /**
     * These decimal amounts are separate from the raw integer fields; nothing here converts them
     * or checks them against the totals.
     */
    private BigDecimal baseUnSettleAmount;
    private BigDecimal quoteUnSettleAmount;

    /**
     * Leaves every field null; callers fill it through the setters or through readFromParcel.
     */
    public SolanaExchangeOpenOrderBean() {
    }

    /**
     * Stores each argument as given, with no copying, null checks or consistency checks between
     * free and total amounts.
     */
    public SolanaExchangeOpenOrderBean(String address, String programId, String market,
                                       String owner, BigInteger baseTokenFree,
                                       BigInteger baseTokenTotal, BigInteger quoteTokenFree,
                                       BigInteger quoteTokenTotal, BigInteger freeSlotBits,
                                       BigInteger isBidBits, BigDecimal baseUnSettleAmount,
                                       BigDecimal quoteUnSettleAmount) {
        this.address = address;
        this.programId = programId;
        this.market = market;
        this.owner = owner;
        this.baseTokenFree = baseTokenFree;
        this.baseTokenTotal = baseTokenTotal;
        this.quoteTokenFree = quoteTokenFree;
        this.quoteTokenTotal = quoteTokenTotal;
        this.freeSlotBits = freeSlotBits;
        this.isBidBits = isBidBits;
        this.baseUnSettleAmount = baseUnSettleAmount;
        this.quoteUnSettleAmount = quoteUnSettleAmount;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, six BigIntegers, then two
     * BigDecimals. Parcel data carries no field names, so a reorder or an extra field on one side
     * shifts every later read and makes a cast fail or swaps values.
     */
    protected SolanaExchangeOpenOrderBean(Parcel in) {
        address = in.readString();
        programId = in.readString();
        market = in.readString();
        owner = in.readString();
        // A null written by writeSerializable comes back as null, so absent amounts survive the
        // round trip and the cast accepts them.
        baseTokenFree = (BigInteger) in.readSerializable();
        baseTokenTotal = (BigInteger) in.readSerializable();
        quoteTokenFree = (BigInteger) in.readSerializable();
        quoteTokenTotal = (BigInteger) in.readSerializable();
        freeSlotBits = (BigInteger) in.readSerializable();
        isBidBits = (BigInteger) in.readSerializable();
        baseUnSettleAmount = (BigDecimal) in.readSerializable();
        quoteUnSettleAmount = (BigDecimal) in.readSerializable();
    }

    /**
     * Parcelable requires this static field; Android looks it up by name to rebuild instances from
     * a Parcel.
     */
    public static final Creator<SolanaExchangeOpenOrderBean> CREATOR = new Creator<SolanaExchangeOpenOrderBean>() {
        @Override
        public SolanaExchangeOpenOrderBean createFromParcel(Parcel in) {
            return new SolanaExchangeOpenOrderBean(in);
        }

        @Override
        public SolanaExchangeOpenOrderBean[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new SolanaExchangeOpenOrderBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public BigInteger getBaseTokenFree() {
        return baseTokenFree;
    }

    public BigInteger getBaseTokenTotal() {
        return baseTokenTotal;
    }

    public BigDecimal getBaseUnSettleAmount() {
        return baseUnSettleAmount;
    }

    public BigInteger getFreeSlotBits() {
        return freeSlotBits;
    }

    public BigInteger getIsBidBits() {
        return isBidBits;
    }

    public String getMarket() {
        return market;
    }

    public String getOwner() {
        return owner;
    }

    public String getProgramId() {
        return programId;
    }

    public BigInteger getQuoteTokenFree() {
        return quoteTokenFree;
    }

    public BigInteger getQuoteTokenTotal() {
        return quoteTokenTotal;
    }

    public BigDecimal getQuoteUnSettleAmount() {
        return quoteUnSettleAmount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBaseTokenFree(BigInteger baseTokenFree) {
        this.baseTokenFree = baseTokenFree;
    }

    public void setBaseTokenTotal(BigInteger baseTokenTotal) {
        this.baseTokenTotal = baseTokenTotal;
    }

    public void setBaseUnSettleAmount(BigDecimal baseUnSettleAmount) {
        this.baseUnSettleAmount = baseUnSettleAmount;
    }

    public void setFreeSlotBits(BigInteger freeSlotBits) {
        this.freeSlotBits = freeSlotBits;
    }

    public void setIsBidBits(BigInteger isBidBits) {
        this.isBidBits = isBidBits;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setQuoteTokenFree(BigInteger quoteTokenFree) {
        this.quoteTokenFree = quoteTokenFree;
    }

    public void setQuoteTokenTotal(BigInteger quoteTokenTotal) {
        this.quoteTokenTotal = quoteTokenTotal;
    }

    public void setQuoteUnSettleAmount(BigDecimal quoteUnSettleAmount) {
        this.quoteUnSettleAmount = quoteUnSettleAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The flags are ignored, so every value is written the same way in any context. This order
     * defines the layout that both readers depend on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(address);
        dest.writeString(programId);
        dest.writeString(market);
        dest.writeString(owner);
        // writeSerializable uses Java serialization, which is bulkier than writing primitives but
        // keeps numbers of any size and keeps null.
        dest.writeSerializable(baseTokenFree);
        dest.writeSerializable(baseTokenTotal);
        dest.writeSerializable(quoteTokenFree);
        dest.writeSerializable(quoteTokenTotal);
        dest.writeSerializable(freeSlotBits);
        dest.writeSerializable(isBidBits);
        dest.writeSerializable(baseUnSettleAmount);
        dest.writeSerializable(quoteUnSettleAmount);
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor, overwriting all
     * twelve fields. The parcel must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        address = source.readString();
        programId = source.readString();
        market = source.readString();
        owner = source.readString();
        baseTokenFree = (BigInteger) source.readSerializable();
        baseTokenTotal = (BigInteger) source.readSerializable();
        quoteTokenFree = (BigInteger) source.readSerializable();
        quoteTokenTotal = (BigInteger) source.readSerializable();
        freeSlotBits = (BigInteger) source.readSerializable();
        isBidBits = (BigInteger) source.readSerializable();
        baseUnSettleAmount = (BigDecimal) source.readSerializable();
        quoteUnSettleAmount = (BigDecimal) source.readSerializable();
    }
}
