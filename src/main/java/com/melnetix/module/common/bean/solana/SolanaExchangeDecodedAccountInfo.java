/*
 * Carries the decoded fields of an exchange market account between Android components through
 * Parcelable. It holds nine address strings, ten BigInteger amounts and three more strings, which
 * can be supplied by the full constructor or by setters, or restored from a Parcel. writeToParcel
 * fixes a field order that readFromParcel and the protected Parcel constructor must read back
 * exactly, and CREATOR hands unmarshalling to that constructor. Adding, removing or reordering any
 * field means changing all three places together; otherwise every later field is read from the
 * wrong position.
 */
package com.melnetix.module.common.bean.solana;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

public class SolanaExchangeDecodedAccountInfo implements Parcelable {
    /**
     * Addresses and keys are kept as strings exactly as given; nothing here checks or parses them.
     */
    private String ownAddress;
    private String baseMint;
    private String quoteMint;
    private String baseVault;
    private String quoteVault;
    private String requestQueue;
    private String eventQueue;
    private String bids;
    private String asks;
    /**
     * The numeric fields are BigInteger, which has no fixed size, so large unsigned values keep
     * every digit. Each one is null until set.
     */
    private BigInteger vaultSignerNonce;
    private BigInteger baseDepositsTotal;
    private BigInteger baseFeesAccrued;
    private BigInteger quoteDepositsTotal;
    private BigInteger quoteFeesAccrued;
    private BigInteger quoteDustThreshold;
    private BigInteger baseLotSize;
    private BigInteger quoteLotSize;
    private BigInteger feeRateBps;
    private BigInteger referrerRebatesAccrued;
    /**
     * These three strings are parcelled after the ten numbers, not together with the first nine
     * strings.
     */
    private String tokenPairName;
    private String marketAddress;
    private String programId;

    /**
     * Getters return the stored references. String and BigInteger are immutable, so a caller
     * cannot change a field through a returned value.
     */
    public String getAsks() {
        return asks;
    }

    public BigInteger getBaseDepositsTotal() {
        return baseDepositsTotal;
    }

    public BigInteger getBaseFeesAccrued() {
        return baseFeesAccrued;
    }

    public BigInteger getBaseLotSize() {
        return baseLotSize;
    }

    public String getBaseMint() {
        return baseMint;
    }

    public String getBaseVault() {
        return baseVault;
    }

    public String getBids() {
        return bids;
    }

    public String getEventQueue() {
        return eventQueue;
    }

    public BigInteger getFeeRateBps() {
        return feeRateBps;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public String getOwnAddress() {
        return ownAddress;
    }

    public String getProgramId() {
        return programId;
    }

    public BigInteger getQuoteDepositsTotal() {
        return quoteDepositsTotal;
    }

    public BigInteger getQuoteDustThreshold() {
        return quoteDustThreshold;
    }

    public BigInteger getQuoteFeesAccrued() {
        return quoteFeesAccrued;
    }

    public BigInteger getQuoteLotSize() {
        return quoteLotSize;
    }

    public String getQuoteMint() {
        return quoteMint;
    }

    public String getQuoteVault() {
        return quoteVault;
    }

    public BigInteger getReferrerRebatesAccrued() {
        return referrerRebatesAccrued;
    }

    public String getRequestQueue() {
        return requestQueue;
    }

    public String getTokenPairName() {
        return tokenPairName;
    }

    public BigInteger getVaultSignerNonce() {
        return vaultSignerNonce;
    }

    /**
     * Leaves every field null, ready to be filled by setters or by readFromParcel.
     */
    public SolanaExchangeDecodedAccountInfo() {

    }

    /**
     * Parameters follow the field order: nine strings, ten BigIntegers, then three strings.
     * Swapping two arguments of the same type still compiles, so positions must match the fields
     * exactly.
     */
    public SolanaExchangeDecodedAccountInfo(String ownAddress, String baseMint, String quoteMint, String baseVault, String quoteVault, String requestQueue, String eventQueue, String bids, String asks, BigInteger vaultSignerNonce, BigInteger baseDepositsTotal, BigInteger baseFeesAccrued, BigInteger quoteDepositsTotal, BigInteger quoteFeesAccrued, BigInteger quoteDustThreshold, BigInteger baseLotSize, BigInteger quoteLotSize, BigInteger feeRateBps, BigInteger referrerRebatesAccrued, String tokenPairName, String marketAddress, String programId) {
        this.ownAddress = ownAddress;
        this.baseMint = baseMint;
        this.quoteMint = quoteMint;
        this.baseVault = baseVault;
        this.quoteVault = quoteVault;
        this.requestQueue = requestQueue;
        this.eventQueue = eventQueue;
        this.bids = bids;
        this.asks = asks;
        this.vaultSignerNonce = vaultSignerNonce;
        this.baseDepositsTotal = baseDepositsTotal;
        this.baseFeesAccrued = baseFeesAccrued;
        this.quoteDepositsTotal = quoteDepositsTotal;
        this.quoteFeesAccrued = quoteFeesAccrued;
        this.quoteDustThreshold = quoteDustThreshold;
        this.baseLotSize = baseLotSize;
        this.quoteLotSize = quoteLotSize;
        this.feeRateBps = feeRateBps;
        this.referrerRebatesAccrued = referrerRebatesAccrued;
        this.tokenPairName = tokenPairName;
        this.marketAddress = marketAddress;
        this.programId = programId;
    }

    public void setAsks(String asks) {
        this.asks = asks;
    }

    public void setBaseDepositsTotal(BigInteger baseDepositsTotal) {
        this.baseDepositsTotal = baseDepositsTotal;
    }

    public void setBaseFeesAccrued(BigInteger baseFeesAccrued) {
        this.baseFeesAccrued = baseFeesAccrued;
    }

    public void setBaseLotSize(BigInteger baseLotSize) {
        this.baseLotSize = baseLotSize;
    }

    public void setBaseMint(String baseMint) {
        this.baseMint = baseMint;
    }

    public void setBaseVault(String baseVault) {
        this.baseVault = baseVault;
    }

    public void setBids(String bids) {
        this.bids = bids;
    }

    public void setEventQueue(String eventQueue) {
        this.eventQueue = eventQueue;
    }

    public void setFeeRateBps(BigInteger feeRateBps) {
        this.feeRateBps = feeRateBps;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public void setOwnAddress(String ownAddress) {
        this.ownAddress = ownAddress;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setQuoteDepositsTotal(BigInteger quoteDepositsTotal) {
        this.quoteDepositsTotal = quoteDepositsTotal;
    }

    public void setQuoteDustThreshold(BigInteger quoteDustThreshold) {
        this.quoteDustThreshold = quoteDustThreshold;
    }

    public void setQuoteFeesAccrued(BigInteger quoteFeesAccrued) {
        this.quoteFeesAccrued = quoteFeesAccrued;
    }

    public void setQuoteLotSize(BigInteger quoteLotSize) {
        this.quoteLotSize = quoteLotSize;
    }

    public void setQuoteMint(String quoteMint) {
        this.quoteMint = quoteMint;
    }

    public void setQuoteVault(String quoteVault) {
        this.quoteVault = quoteVault;
    }

    public void setReferrerRebatesAccrued(BigInteger referrerRebatesAccrued) {
        this.referrerRebatesAccrued = referrerRebatesAccrued;
    }

    public void setRequestQueue(String requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void setTokenPairName(String tokenPairName) {
        this.tokenPairName = tokenPairName;
    }

    public void setVaultSignerNonce(BigInteger vaultSignerNonce) {
        this.vaultSignerNonce = vaultSignerNonce;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Flattens the object into dest. The readers consume the same data in sequence, so nothing may
     * be written here that they do not read at the matching point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format: nine strings, ten serializable numbers, three strings.
        // The flags argument is not used.
        dest.writeString(this.ownAddress);
        dest.writeString(this.baseMint);
        dest.writeString(this.quoteMint);
        dest.writeString(this.baseVault);
        dest.writeString(this.quoteVault);
        dest.writeString(this.requestQueue);
        dest.writeString(this.eventQueue);
        dest.writeString(this.bids);
        dest.writeString(this.asks);
        // BigInteger is Serializable, so each number goes through Java serialization and keeps
        // full precision.
        dest.writeSerializable(this.vaultSignerNonce);
        dest.writeSerializable(this.baseDepositsTotal);
        dest.writeSerializable(this.baseFeesAccrued);
        dest.writeSerializable(this.quoteDepositsTotal);
        dest.writeSerializable(this.quoteFeesAccrued);
        dest.writeSerializable(this.quoteDustThreshold);
        dest.writeSerializable(this.baseLotSize);
        dest.writeSerializable(this.quoteLotSize);
        dest.writeSerializable(this.feeRateBps);
        dest.writeSerializable(this.referrerRebatesAccrued);
        dest.writeString(this.tokenPairName);
        dest.writeString(this.marketAddress);
        dest.writeString(this.programId);
    }

    /**
     * Unlike CREATOR, this refills an instance the caller already holds, such as one built with
     * the no-arg constructor. It expects the parcel to be positioned at the first field.
     */
    public void readFromParcel(Parcel source) {
        // Overwrites the fields in place, in exactly the order writeToParcel wrote them.
        this.ownAddress = source.readString();
        this.baseMint = source.readString();
        this.quoteMint = source.readString();
        this.baseVault = source.readString();
        this.quoteVault = source.readString();
        this.requestQueue = source.readString();
        this.eventQueue = source.readString();
        this.bids = source.readString();
        this.asks = source.readString();
        // Each cast expects a BigInteger at this position; a parcel laid out differently fails the
        // cast here.
        this.vaultSignerNonce = (BigInteger) source.readSerializable();
        this.baseDepositsTotal = (BigInteger) source.readSerializable();
        this.baseFeesAccrued = (BigInteger) source.readSerializable();
        this.quoteDepositsTotal = (BigInteger) source.readSerializable();
        this.quoteFeesAccrued = (BigInteger) source.readSerializable();
        this.quoteDustThreshold = (BigInteger) source.readSerializable();
        this.baseLotSize = (BigInteger) source.readSerializable();
        this.quoteLotSize = (BigInteger) source.readSerializable();
        this.feeRateBps = (BigInteger) source.readSerializable();
        this.referrerRebatesAccrued = (BigInteger) source.readSerializable();
        this.tokenPairName = source.readString();
        this.marketAddress = source.readString();
        this.programId = source.readString();
    }

    /**
     * Protected, so only subclasses and classes in this package can call it directly; here it is
     * reached through CREATOR.
     */
    protected SolanaExchangeDecodedAccountInfo(Parcel in) {
        // Repeats the read sequence of readFromParcel, so any change to one must be made to the
        // other.
        this.ownAddress = in.readString();
        this.baseMint = in.readString();
        this.quoteMint = in.readString();
        this.baseVault = in.readString();
        this.quoteVault = in.readString();
        this.requestQueue = in.readString();
        this.eventQueue = in.readString();
        this.bids = in.readString();
        this.asks = in.readString();
        this.vaultSignerNonce = (BigInteger) in.readSerializable();
        this.baseDepositsTotal = (BigInteger) in.readSerializable();
        this.baseFeesAccrued = (BigInteger) in.readSerializable();
        this.quoteDepositsTotal = (BigInteger) in.readSerializable();
        this.quoteFeesAccrued = (BigInteger) in.readSerializable();
        this.quoteDustThreshold = (BigInteger) in.readSerializable();
        this.baseLotSize = (BigInteger) in.readSerializable();
        this.quoteLotSize = (BigInteger) in.readSerializable();
        this.feeRateBps = (BigInteger) in.readSerializable();
        this.referrerRebatesAccrued = (BigInteger) in.readSerializable();
        this.tokenPairName = in.readString();
        this.marketAddress = in.readString();
        this.programId = in.readString();
    }

    /**
     * Android unmarshalling finds this static field by name, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<SolanaExchangeDecodedAccountInfo> CREATOR = new Creator<SolanaExchangeDecodedAccountInfo>() {
        @Override
        public SolanaExchangeDecodedAccountInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in write
            // order.
            return new SolanaExchangeDecodedAccountInfo(source);
        }

        @Override
        public SolanaExchangeDecodedAccountInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SolanaExchangeDecodedAccountInfo[size];
        }
    };
}
