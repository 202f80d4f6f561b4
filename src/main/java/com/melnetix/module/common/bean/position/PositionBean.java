package com.melnetix.module.common.bean.position;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionBean implements Parcelable {
    private String totalMoney;
    private String income;
    private double itemPercentChange;
    private String alias;
    private double percentChange;
    private double percentChangeWeek;
    private double percentChangeMonth;
    private String last;
    private String balance;
    private String originalPrice;
    private String imgUrl;

    public PositionBean() {
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public double getItemPercentChange() {
        return itemPercentChange;
    }

    public void setItemPercentChange(double itemPercentChange) {
        this.itemPercentChange = itemPercentChange;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public double getPercentChange() {
        return percentChange;
    }

    public void setPercentChange(double percentChange) {
        this.percentChange = percentChange;
    }

    public double getPercentChangeWeek() {
        return percentChangeWeek;
    }

    public void setPercentChangeWeek(double percentChangeWeek) {
        this.percentChangeWeek = percentChangeWeek;
    }

    public double getPercentChangeMonth() {
        return percentChangeMonth;
    }

    public void setPercentChangeMonth(double percentChangeMonth) {
        this.percentChangeMonth = percentChangeMonth;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    protected PositionBean(Parcel in) {
        totalMoney = in.readString();
        income = in.readString();
        itemPercentChange = in.readDouble();
        alias = in.readString();
        percentChange = in.readDouble();
        percentChangeWeek = in.readDouble();
        percentChangeMonth = in.readDouble();
        last = in.readString();
        balance = in.readString();
        originalPrice = in.readString();
        imgUrl = in.readString();
    }

    public static final Creator<PositionBean> CREATOR = new Creator<PositionBean>() {
        @Override
        public PositionBean createFromParcel(Parcel in) {
            return new PositionBean(in);
        }

        @Override
        public PositionBean[] newArray(int size) {
            return new PositionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalMoney);
        dest.writeString(income);
        dest.writeDouble(itemPercentChange);
        dest.writeString(alias);
        dest.writeDouble(percentChange);
        dest.writeDouble(percentChangeWeek);
        dest.writeDouble(percentChangeMonth);
        dest.writeString(last);
        dest.writeString(balance);
        dest.writeString(originalPrice);
        dest.writeString(imgUrl);
    }
}
