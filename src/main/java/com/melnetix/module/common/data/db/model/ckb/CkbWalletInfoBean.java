/*
 * Holds one wallet's fields and serves them through BaseWalletAbstract, always reporting
 * blockchain "nervos" and isImported true. Each call to getKeypairs builds a new KeypairsBean from
 * the stored fields, and setKeypairs copies only the keystore back in. Instances are passed as a
 * Parcelable, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR rebuilds an object from that layout.
 */
package com.melnetix.module.common.data.db.model.ckb;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * Wallet record for the chain named "nervos". Unlike the tortaria records, it stores mnemonicCode
 * and keeps no hashMn field.
 */
public class CkbWalletInfoBean implements Parcelable, BaseWalletAbstract {

    /**
     * Nullable, so the parcel stores it behind a presence flag byte.
     */
    private Long id;

    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    private String mnemonicCode;
    /**
     * The "0" default applies only to the no-argument constructor, because the full constructor
     * overwrites it with whatever it is given, even null.
     */
    private String totalMoney = "0";
    private int walletType;

    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
        // Only the keystore is taken, so mnemonic and address stay as they were. keypairsBean must
        // be non-null here because there is no check before it is used.
        setKeystore(keypairsBean.getKeystore());
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        // The encoded and plain mnemonic slots both get the same stored mnemonicCode.
        keypairsBean.setEncodeMnemonic(getMnemonicCode());
        keypairsBean.setMnemonic(getMnemonicCode());
        keypairsBean.setKeystore(getKeystore());
        // hashMn is derived, not stored. It is true when mnemonicCode is non-null and non-empty,
        // so both null and "" give false.
        keypairsBean.setHashMn(!TextUtils.isEmpty(getMnemonicCode()));
        // Goes through getAddress, so the address handed out is lowercased.
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return CkbWalletInfoBean.class;
    }

    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public String getBlockchain() {
        return "nervos";
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    @Override
    public String getAddress() {
        // Lowercases with the default locale on each read; for example, "AbC" is returned as
        // "abc". A null address comes back as null. The field keeps its original case, so
        // writeToParcel writes the address unchanged.
        return this.address != null ? this.address.toLowerCase() : this.address;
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
        // mnemonicCode sits between keystore and totalMoney, and the Parcel constructor reads it
        // at the same position.
        dest.writeString(this.mnemonicCode);
        dest.writeString(this.totalMoney);
        // walletType is the last value, and nothing follows it in this layout.
        dest.writeInt(this.walletType);
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    /**
     * Parameters follow the Parcel field order. A null totalMoney passed here replaces the "0"
     * default.
     */
    public CkbWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String mnemonicCode, String totalMoney, int walletType) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.mnemonicCode = mnemonicCode;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
    }

    public CkbWalletInfoBean() {
    }

    /**
     * Reads in writeToParcel order. There is no trailing hashMn byte, so this layout differs from
     * the tortaria records and cannot be read with their constructors.
     */
    protected CkbWalletInfoBean(Parcel in) {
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
        this.mnemonicCode = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
    }

    /**
     * Android finds this by the CREATOR name when it unparcels; createFromParcel hands off to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CkbWalletInfoBean> CREATOR = new Parcelable.Creator<CkbWalletInfoBean>() {
        @Override
        public CkbWalletInfoBean createFromParcel(Parcel source) {
            return new CkbWalletInfoBean(source);
        }

        @Override
        public CkbWalletInfoBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new CkbWalletInfoBean[size];
        }
    };
}
