/*
 * Describes one trade record and passes it between Android components as a Parcelable. It holds a
 * market name and address, price, size, side, timestamp, order id and fee. The numeric fields are
 * primitives, so they default to zero rather than null. All three Parcel methods read or write the
 * eight fields in one shared order.
 */
package com.melnetix.module.common.bean.solana;

import android.os.Parcel;
import android.os.Parcelable;

public class SolanaExchangeRecentRecordBean implements Parcelable {

    private String market;
    /**
     * Plain doubles, so a value such as 0.1 is stored as the nearest binary double rather than as
     * an exact decimal.
     */
    private double price;
    private double size;
    /**
     * Free-form string; no set of allowed values is enforced here.
     */
    private String side;
    private long time; // 时间戳
    private String orderId;
    private double feeCost;
    private String marketAddress;

    /**
     * All strings start null and all numbers start at zero until they are set.
     */
    public SolanaExchangeRecentRecordBean() {
    }

    /**
     * Reads in writeToParcel's order: string, two doubles, string, long, string, double, string.
     * Parcel data carries no field names, so any mismatch misreads every later field.
     */
    protected SolanaExchangeRecentRecordBean(Parcel in) {
        market = in.readString();
        price = in.readDouble();
        size = in.readDouble();
        side = in.readString();
        time = in.readLong();
        orderId = in.readString();
        feeCost = in.readDouble();
        marketAddress = in.readString();
    }

    public static final Creator<SolanaExchangeRecentRecordBean> CREATOR = new Creator<SolanaExchangeRecentRecordBean>() {
        @Override
        public SolanaExchangeRecentRecordBean createFromParcel(Parcel in) {
            return new SolanaExchangeRecentRecordBean(in);
        }

        @Override
        public SolanaExchangeRecentRecordBean[] newArray(int size) {
            return new SolanaExchangeRecentRecordBean[size];
        }
    };

    public double getFeeCost() {
        return feeCost;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public String getSide() {
        return side;
    }

    public double getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public void setFeeCost(double feeCost) {
        this.feeCost = feeCost;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(market);
        dest.writeDouble(price);
        dest.writeDouble(size);
        dest.writeString(side);
        dest.writeLong(time);
        dest.writeString(orderId);
        dest.writeDouble(feeCost);
        dest.writeString(marketAddress);
    }

    /**
     * Reuses the constructor's read order to overwrite this instance in place.
     */
    public void readFromParcel(Parcel source) {
        market = source.readString();
        price = source.readDouble();
        size = source.readDouble();
        side = source.readString();
        time = source.readLong();
        orderId = source.readString();
        feeCost = source.readDouble();
        marketAddress = source.readString();
    }
}
