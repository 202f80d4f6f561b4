/*
 * Describes one exchange pair: two tokens with ids, abbreviations and balances, a price, market
 * figures such as high, low and volume, a decimals string and a choiced flag. It can be passed
 * between Android components as a Parcelable. A Parcel carries no field names, so writeToParcel
 * and the Parcel constructor must handle the same twenty fields in the same order with the same
 * types. CREATOR is what Android uses to rebuild single instances and arrays.
 */
package com.melnetix.module.common.bean.trx;

import android.os.Parcel;
import android.os.Parcelable;

public class TrxDexTokenBean implements Parcelable {

    private String first_token_id;
    private String up_down_percent;
    /**
     * The token balances are longs, while price is a float and volume, high and low are strings.
     * Each of these types must match the Parcel call used for it in both directions.
     */
    private long second_token_balance;
    private String exchange_name;
    private String volume;
    private String second_token_abbr;
    private int exchange_id;
    private String high;
    private long first_token_balance;
    private String low;
    private float price;
    private String first_owner_address;
    private String creator_address;
    private String svolume;
    private String first_token_abbr;
    private String exchange_abbr_name;
    private String second_token_id;
    private String status;
    /**
     * decimals defaults to the string "0" rather than null, so a newly built bean reports "0"
     * until setDecimals runs. A parcel round trip carries over whatever value it holds, including
     * null if null was set.
     */
    private String decimals = "0";
    /**
     * choiced starts false and crosses the parcel as a single byte.
     */
    private boolean choiced = false;

    public String getCreator_address() {
        return creator_address;
    }

    public boolean isChoiced() {
        return choiced;
    }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }

    public String getDecimals() {
        return decimals;
    }

    public void setDecimals(String decimals) {
        this.decimals = decimals;
    }

    public String getExchange_abbr_name() {
        return exchange_abbr_name;
    }

    public int getExchange_id() {
        return exchange_id;
    }

    public String getExchange_name() {
        return exchange_name;
    }

    public String getFirst_owner_address() {
        return first_owner_address;
    }

    public String getFirst_token_abbr() {
        return first_token_abbr;
    }

    public long getFirst_token_balance() {
        return first_token_balance;
    }

    public String getFirst_token_id() {
        return first_token_id;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public float getPrice() {
        return price;
    }

    public String getSecond_token_abbr() {
        return second_token_abbr;
    }

    public long getSecond_token_balance() {
        return second_token_balance;
    }

    public String getSecond_token_id() {
        return second_token_id;
    }

    public String getStatus() {
        return status;
    }

    public String getSvolume() {
        return svolume;
    }

    public String getUp_down_percent() {
        return up_down_percent;
    }

    public String getVolume() {
        return volume;
    }

    public void setCreator_address(String creator_address) {
        this.creator_address = creator_address;
    }

    public void setExchange_abbr_name(String exchange_abbr_name) {
        this.exchange_abbr_name = exchange_abbr_name;
    }

    public void setExchange_id(int exchange_id) {
        this.exchange_id = exchange_id;
    }

    public void setExchange_name(String exchange_name) {
        this.exchange_name = exchange_name;
    }

    public void setFirst_owner_address(String first_owner_address) {
        this.first_owner_address = first_owner_address;
    }

    public void setFirst_token_abbr(String first_token_abbr) {
        this.first_token_abbr = first_token_abbr;
    }

    public void setFirst_token_balance(int first_token_balance) {
        this.first_token_balance = first_token_balance;
    }

    public void setFirst_token_id(String first_token_id) {
        this.first_token_id = first_token_id;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSecond_token_abbr(String second_token_abbr) {
        this.second_token_abbr = second_token_abbr;
    }

    public void setSecond_token_balance(long second_token_balance) {
        this.second_token_balance = second_token_balance;
    }

    public void setSecond_token_id(String second_token_id) {
        this.second_token_id = second_token_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSvolume(String svolume) {
        this.svolume = svolume;
    }

    public void setUp_down_percent(String up_down_percent) {
        this.up_down_percent = up_down_percent;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first_token_id);
        dest.writeString(this.up_down_percent);
        dest.writeLong(this.second_token_balance);
        dest.writeString(this.exchange_name);
        dest.writeString(this.volume);
        dest.writeString(this.second_token_abbr);
        dest.writeInt(this.exchange_id);
        dest.writeString(this.high);
        dest.writeLong(this.first_token_balance);
        dest.writeString(this.low);
        dest.writeFloat(this.price);
        dest.writeString(this.first_owner_address);
        dest.writeString(this.creator_address);
        dest.writeString(this.svolume);
        dest.writeString(this.first_token_abbr);
        dest.writeString(this.exchange_abbr_name);
        dest.writeString(this.second_token_id);
        dest.writeString(this.status);
        dest.writeString(this.decimals);
        // A Parcel is written here without a boolean write, so true becomes byte 1 and false
        // becomes byte 0. On the way back, any nonzero byte reads as true.
        dest.writeByte(this.choiced ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: numbers zero, strings null except decimals, and choiced
     * false.
     */
    public TrxDexTokenBean() {
    }

    /**
     * Reads fields back in writeToParcel's order. If one read is out of step, every later field
     * picks up the wrong bytes. For example, reading exchange_id before volume would take part of
     * volume's string data as the int.
     */
    protected TrxDexTokenBean(Parcel in) {
        this.first_token_id = in.readString();
        this.up_down_percent = in.readString();
        this.second_token_balance = in.readLong();
        this.exchange_name = in.readString();
        this.volume = in.readString();
        this.second_token_abbr = in.readString();
        this.exchange_id = in.readInt();
        this.high = in.readString();
        this.first_token_balance = in.readLong();
        this.low = in.readString();
        this.price = in.readFloat();
        this.first_owner_address = in.readString();
        this.creator_address = in.readString();
        this.svolume = in.readString();
        this.first_token_abbr = in.readString();
        this.exchange_abbr_name = in.readString();
        this.second_token_id = in.readString();
        this.status = in.readString();
        this.decimals = in.readString();
        this.choiced = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name when unparceling. createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TrxDexTokenBean> CREATOR = new Parcelable.Creator<TrxDexTokenBean>() {
        @Override
        public TrxDexTokenBean createFromParcel(Parcel source) {
            return new TrxDexTokenBean(source);
        }

        @Override
        public TrxDexTokenBean[] newArray(int size) {
            return new TrxDexTokenBean[size];
        }
    };
}
