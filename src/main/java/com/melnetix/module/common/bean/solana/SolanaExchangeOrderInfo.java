/*
 * Carries one order between Android components as a Parcelable: a numeric tag, owner slot and fee
 * tier; a BigInteger key, quantity and client order id; display strings for price, size and token
 * names; and a buy flag. The Parcel constructor, writeToParcel and readFromParcel share one field
 * order, so a change to any of them must be made to all three. It has no no-argument constructor,
 * so instances come only from the full constructor or from CREATOR.
 */
package com.melnetix.module.common.bean.solana;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

public class SolanaExchangeOrderInfo implements Parcelable {

    /**
     * These are boxed Longs so a missing value can stay null; writeValue and readValue carry that
     * null through the Parcel, which writeLong could not.
     */
    private Long tag;
    private Long ownerSlot;
    private Long feeTier;
    private BigInteger key;
    private String owner;
    private BigInteger quantity;
    private BigInteger clientOrderId;
    /**
     * Price and size are preformatted strings kept apart from the raw quantity; nothing here
     * derives one from the other.
     */
    private String price;
    private String size;
    private String tokenPair;
    private String leftBaseTokenName;
    private String rightQuoteTokenName;
    /**
     * This flag goes out as a single byte, 1 for true and 0 for false.
     */
    private boolean isBuy;

    /**
     * Stores every argument as given; no field is validated or derived from another.
     */
    public SolanaExchangeOrderInfo(Long tag, Long ownerSlot, Long feeTier, BigInteger key,
                                   String owner, BigInteger quantity, BigInteger clientOrderId,
                                   String price, String size, String tokenPair,
                                   String leftBaseTokenName, String rightQuoteTokenName,
                                   boolean isBuy) {
        this.tag = tag;
        this.ownerSlot = ownerSlot;
        this.feeTier = feeTier;
        this.key = key;
        this.owner = owner;
        this.quantity = quantity;
        this.clientOrderId = clientOrderId;
        this.price = price;
        this.size = size;
        this.tokenPair = tokenPair;
        this.leftBaseTokenName = leftBaseTokenName;
        this.rightQuoteTokenName = rightQuoteTokenName;
        this.isBuy = isBuy;
    }

    /**
     * Mirrors writeToParcel step for step: three boxed Longs, the BigInteger key, owner, two
     * BigIntegers, five strings, then the buy byte.
     */
    protected SolanaExchangeOrderInfo(Parcel in) {
        // readValue uses the type tag that writeValue put ahead of the value, so the cast receives
        // either a Long or null.
        tag = (Long) in.readValue(Long.class.getClassLoader());
        ownerSlot = (Long) in.readValue(Long.class.getClassLoader());
        feeTier = (Long) in.readValue(Long.class.getClassLoader());
        key = (BigInteger) in.readSerializable();
        owner = in.readString();
        quantity = (BigInteger) in.readSerializable();
        clientOrderId = (BigInteger) in.readSerializable();
        price = in.readString();
        size = in.readString();
        tokenPair = in.readString();
        leftBaseTokenName = in.readString();
        rightQuoteTokenName = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        isBuy = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray returns an array of
     * nulls.
     */
    public static final Creator<SolanaExchangeOrderInfo> CREATOR = new Creator<SolanaExchangeOrderInfo>() {
        @Override
        public SolanaExchangeOrderInfo createFromParcel(Parcel in) {
            return new SolanaExchangeOrderInfo(in);
        }

        @Override
        public SolanaExchangeOrderInfo[] newArray(int size) {
            return new SolanaExchangeOrderInfo[size];
        }
    };

    public BigInteger getClientOrderId() {
        return clientOrderId;
    }

    public Long getFeeTier() {
        return feeTier;
    }

    public BigInteger getKey() {
        return key;
    }

    public String getLeftBaseTokenName() {
        return leftBaseTokenName;
    }

    public String getOwner() {
        return owner;
    }

    public Long getOwnerSlot() {
        return ownerSlot;
    }

    public String getPrice() {
        return price;
    }

    public BigInteger getQuantity() {
        return quantity;
    }

    public String getRightQuoteTokenName() {
        return rightQuoteTokenName;
    }

    public String getSize() {
        return size;
    }

    public Long getTag() {
        return tag;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public String getTokenPair() {
        return tokenPair;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setClientOrderId(BigInteger clientOrderId) {
        this.clientOrderId = clientOrderId;
    }

    public void setFeeTier(Long feeTier) {
        this.feeTier = feeTier;
    }

    public void setKey(BigInteger key) {
        this.key = key;
    }

    public void setLeftBaseTokenName(String leftBaseTokenName) {
        this.leftBaseTokenName = leftBaseTokenName;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerSlot(Long ownerSlot) {
        this.ownerSlot = ownerSlot;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(BigInteger quantity) {
        this.quantity = quantity;
    }

    public void setRightQuoteTokenName(String rightQuoteTokenName) {
        this.rightQuoteTokenName = rightQuoteTokenName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTag(Long tag) {
        this.tag = tag;
    }

    public void setTokenPair(String tokenPair) {
        this.tokenPair = tokenPair;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The flags are unused. Each writeValue prefixes a type tag, which is why the Longs must be
     * read back with readValue rather than readLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tag);
        dest.writeValue(ownerSlot);
        dest.writeValue(feeTier);
        dest.writeSerializable(key);
        dest.writeString(owner);
        dest.writeSerializable(quantity);
        dest.writeSerializable(clientOrderId);
        dest.writeString(price);
        dest.writeString(size);
        dest.writeString(tokenPair);
        dest.writeString(leftBaseTokenName);
        dest.writeString(rightQuoteTokenName);
        dest.writeByte((byte) (isBuy ? 1 : 0));
    }

    /**
     * Overwrites every field of this instance in place, using the same read sequence as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        tag = (Long) source.readValue(Long.class.getClassLoader());
        ownerSlot = (Long) source.readValue(Long.class.getClassLoader());
        feeTier = (Long) source.readValue(Long.class.getClassLoader());
        key = (BigInteger) source.readSerializable();
        owner = source.readString();
        quantity = (BigInteger) source.readSerializable();
        clientOrderId = (BigInteger) source.readSerializable();
        price = source.readString();
        size = source.readString();
        tokenPair = source.readString();
        leftBaseTokenName = source.readString();
        rightQuoteTokenName = source.readString();
        isBuy = source.readByte() != 0;
    }
}
