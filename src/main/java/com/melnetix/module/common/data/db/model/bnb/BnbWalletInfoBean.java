/*
 * Holds one BNB wallet record directly on the BaseWalletAbstract contract: name, address, head
 * image, keystore, balance text, wallet type and a hashMn flag, with no mnemonic or derivation
 * path. setKeypairs takes only the keystore from a KeypairsBean, and getKeypairs exports keystore,
 * flag and address. The Parcel constructor and writeToParcel handle the same fields in the same
 * order, so the two must change together. Every instance reports itself as imported and as the
 * "bnb" chain.
 */
package com.melnetix.module.common.data.db.model.bnb;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class BnbWalletInfoBean implements Parcelable, BaseWalletAbstract {
    private Long id;

    private String headImg;

    private String walletName;

    private String address;

    private String keystore;

    /**
     * The value starts as "0" only through the no-argument constructor; the other constructors
     * assign whatever they receive.
     */
    private String totalMoney = "0";

    private int walletType;

    private boolean hashMn;


    @Override
    public void setKeypairs(KeypairsBean bean) {
        // A null bean is ignored. Otherwise the keystore is replaced, even by a null or empty
        // value, and no other field changes.
        if (bean != null) {
            setKeystore(bean.getKeystore());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        // A fresh bean is built on each call, so changes to the returned bean do not reach this
        // record unless it is passed back through setKeypairs.
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setKeystore(getKeystore());
        keypairs.setHashMn(isHashMn());
        keypairs.setAddress(getAddress());
        return keypairs;
    }

    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return BnbWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getHeadImg() {
        return headImg;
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
    public String getBlockchain() {
        return "bnb";
    }



    protected BnbWalletInfoBean(Parcel in) {
        // A flag byte of 0 means a null id; 1 is followed by the long value, matching
        // writeToParcel.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        headImg = in.readString();
        walletName = in.readString();
        address = in.readString();
        keystore = in.readString();
        totalMoney = in.readString();
        walletType = in.readInt();
        // This is the last field in the stream; the byte holds 1 for true and 0 for false.
        hashMn = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(headImg);
        dest.writeString(walletName);
        dest.writeString(address);
        dest.writeString(keystore);
        dest.writeString(totalMoney);
        dest.writeInt(walletType);
        // The boolean is written as one byte to match the byte read at the end of the Parcel
        // constructor.
        dest.writeByte((byte) (hashMn ? 1 : 0));
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public static final Parcelable.Creator<BnbWalletInfoBean> CREATOR = new Parcelable.Creator<BnbWalletInfoBean>() {
        @Override
        public BnbWalletInfoBean createFromParcel(Parcel in) {
            return new BnbWalletInfoBean(in);
        }

        @Override
        public BnbWalletInfoBean[] newArray(int size) {
            return new BnbWalletInfoBean[size];
        }
    };

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    public BnbWalletInfoBean() {
    }

    /**
     * Assigns every field as given, including a null totalMoney, so the "0" default does not apply
     * here.
     */
    public BnbWalletInfoBean(Long id, String headImg, String walletName,
            String address, String keystore, String totalMoney, int walletType,
            boolean hashMn) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
    }
}
