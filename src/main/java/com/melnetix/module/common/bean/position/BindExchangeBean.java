package com.melnetix.module.common.bean.position;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BindExchangeBean implements MultiItemEntity, Parcelable {
    private int status;
    private int itemType;
    private String name;
    private int drawable;
    private String bindStatus;

    public BindExchangeBean() {
    }

    public BindExchangeBean(String name, int itemType) {
        this.name = name;
        this.itemType = itemType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    /** The row's type is its item type: 0 a header, 1 an exchange. */
    public void setType(int type) {
        this.itemType = type;
    }

    protected BindExchangeBean(Parcel in) {
        status = in.readInt();
        itemType = in.readInt();
        name = in.readString();
        drawable = in.readInt();
        bindStatus = in.readString();
    }

    public static final Creator<BindExchangeBean> CREATOR = new Creator<BindExchangeBean>() {
        @Override
        public BindExchangeBean createFromParcel(Parcel in) {
            return new BindExchangeBean(in);
        }

        @Override
        public BindExchangeBean[] newArray(int size) {
            return new BindExchangeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(itemType);
        dest.writeString(name);
        dest.writeInt(drawable);
        dest.writeString(bindStatus);
    }
}
