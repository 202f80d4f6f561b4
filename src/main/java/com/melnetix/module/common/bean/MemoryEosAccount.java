/*
 * Holds an EOS key record, a private key string and a result code, and can cross Android component
 * boundaries as a Parcelable. writeToParcel and the Parcel constructor must handle the three
 * fields in the same order. CREATOR is how Android rebuilds the object.
 */
package com.melnetix.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;

public class MemoryEosAccount implements Parcelable {


    /**
     * Values for type; the default constructor leaves type at 0, which reads as EXISTING.
     */
    public static final int EXISTING = 0;
    public static final int SUCCESS = 1;
    private int type;
    private EosKeysInfoBean mEosKeysInfoBean;
    private String privateKey;

    public MemoryEosAccount() {
    }

    public EosKeysInfoBean getEosKeysInfoBean() {
        return mEosKeysInfoBean;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public int getType() {
        return type;
    }

    public void setEosKeysInfoBean(EosKeysInfoBean eosKeysInfoBean) {
        mEosKeysInfoBean = eosKeysInfoBean;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order bean, key, type, which the Parcel constructor reads back in turn.
     * Changing one side alone misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mEosKeysInfoBean, flags);
        dest.writeString(this.privateKey);
        dest.writeInt(this.type);
    }

    protected MemoryEosAccount(Parcel in) {
        // Passes EosKeysInfoBean's class loader so the nested Parcelable's class can be resolved
        // when unparcelling.
        this.mEosKeysInfoBean = in.readParcelable(EosKeysInfoBean.class.getClassLoader());
        this.privateKey = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<MemoryEosAccount> CREATOR = new Creator<MemoryEosAccount>() {
        @Override
        public MemoryEosAccount createFromParcel(Parcel source) {
            return new MemoryEosAccount(source);
        }

        @Override
        public MemoryEosAccount[] newArray(int size) {
            return new MemoryEosAccount[size];
        }
    };
}
