/*
 * Holds a tortaria-chain wallet's fields and serves them through BaseWalletAbstract, always
 * reporting blockchain "tortaria" and isImported true. Unlike the nervos record, it keeps hashMn
 * as a stored flag rather than deriving it from a mnemonic, and it stores no mnemonic. getKeypairs
 * builds a fresh KeypairsBean from the keystore, hashMn and address. setKeypairs copies only the
 * keystore back and ignores null. The parcel layout is an id flag (plus the id if present), five
 * strings, an int, then a hashMn byte.
 */
package com.melnetix.module.common.data.db.model.tortaria;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * Wallet record for the tortaria chain. It is passed around as a Parcelable, so the field order in
 * writeToParcel and in the Parcel constructor is the wire format.
 */
public class TortariaWalletInfoBean implements Parcelable, BaseWalletAbstract {

    /**
     * Nullable, so the parcel stores it behind a presence flag byte.
     */
    private Long id;

    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    /**
     * The no-argument constructor keeps "0", but the full constructor overwrites it, even with
     * null.
     */
    private String totalMoney = "0";
    private int walletType;
    /**
     * Stored directly. Both getHashMn and isHashMn return it, and it is the last byte written to
     * the parcel.
     */
    private boolean hashMn;

    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
        // A null argument leaves the record unchanged. Otherwise only the keystore is replaced.
        if (keypairsBean != null) {
            setKeystore(keypairsBean.getKeystore());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        // No mnemonic is set on the result, so those KeypairsBean fields keep whatever defaults
        // that class gives them.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setHashMn(getHashMn());
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return TortariaWalletInfoBean.class;
    }

    @Override
    public boolean isImported() {
        // Returns true unconditionally.
        return true;
    }

    @Override
    public String getBlockchain() {
        return "tortaria";
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public boolean getHashMn() {
        return hashMn;
    }

    @Override
    public String getAddress() {
        // Returned as stored, without the lowercasing the nervos record applies.
        return address;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getKeystore() {
        return keystore;
    }


    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    /**
     * Same value as getHashMn. The two getters read one field.
     */
    public boolean isHashMn() {
        return hashMn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading flag byte tells whether an id follows
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Reached only when id is non-null, so unboxing cannot fail here.
            dest.writeLong(this.id);
        }
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        // Writes 1 for true and 0 for false. It must stay last to match the final read in the
        // Parcel constructor.
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    /**
     * Parameters follow the Parcel field order. A null totalMoney replaces the "0" default.
     */
    public TortariaWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String totalMoney, int walletType, boolean hashMn) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
    }

    public TortariaWalletInfoBean() {
    }

    protected TortariaWalletInfoBean(Parcel in) {
        // A 0 flag means no long follows. Any other byte value means the next long is the id.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.keystore = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        // Any non-zero byte reads as true, not just 1.
        this.hashMn = in.readByte() != 0;
    }

    /**
     * Android finds this by the CREATOR name; createFromParcel hands off to the Parcel
     * constructor, and newArray returns an array with every slot null.
     */
    public static final Parcelable.Creator<TortariaWalletInfoBean> CREATOR = new Parcelable.Creator<TortariaWalletInfoBean>() {
        @Override
        public TortariaWalletInfoBean createFromParcel(Parcel source) {
            return new TortariaWalletInfoBean(source);
        }

        @Override
        public TortariaWalletInfoBean[] newArray(int size) {
            return new TortariaWalletInfoBean[size];
        }
    };
}
