/*
 * Holds one FT wallet record, passes it between Android components as a Parcelable, and presents
 * it through BaseWalletAbstract. getKeypairs builds a new KeypairsBean from the stored keystore,
 * mnemonic and public key, and derives the hash flag from whether a mnemonic is present.
 * setKeypairs ignores its argument, so key material is set only through the individual setters or
 * the constructors. Every instance reports itself as not imported with chain "ft", and the parcel
 * writer and reader share one field order with a presence byte before the nullable id.
 */
package com.melnetix.module.common.data.db.model.ft;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class FTWalletInfoBean implements Parcelable, BaseWalletAbstract {
    private Long id;
    private String headImg;
    private String walletName;
    private String address;

    private String keystore;
    private String mnemonicCode;
    /**
     * Starts as "0" only for the no-argument constructor; the full and Parcel constructors assign
     * the given value, which may be null.
     */
    private String totalMoney = "0";
    private int walletType;
    private String publicKey;

    @Override
    public boolean isImported() {
        // Constant false for every instance, whatever the stored fields hold.
        return false;
    }


    @Override
    public KeypairsBean getKeypairs() {
        // A new bean is built on each call, and its encrypt type is never set here.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setEncodeMnemonic(getMnemonicCode());
        keypairsBean.setPublicKey(getPublicKey());
        // The hash flag is derived rather than stored: a mnemonic such as "abc" gives true, and a
        // null or empty mnemonic gives false through TextUtils.isEmpty.
        keypairsBean.setHashMn(!TextUtils.isEmpty(getMnemonicCode()));
        // getAddress returns the wallet name, so the bean's address is the walletName value.
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }


    /**
     * The body is empty, so any keypair data passed in is discarded. A later getKeypairs still
     * reflects only the fields set by setters or constructors.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {

    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        // Returns this class literal rather than getClass(), so a subclass instance would still
        // report FTWalletInfoBean.
        return FTWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public String getAddress() {
        // Returns walletName, so getAddress and getWalletName always yield the same string. The
        // address field, written by setAddress, is carried only through the constructors and the
        // parcel.
        return getWalletName();
    }


    @Override
    public String getHeadImg() {
        return this.headImg;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public String getKeystore() {
        return this.keystore;
    }

    @Override
    public String getTotalMoney() {
        return this.totalMoney;
    }


    @Override
    public int getWalletType() {
        return this.walletType;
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

    @Override
    public String getBlockchain() {
        // Fixed chain tag that does not depend on walletType.
        return "ft";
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
        // The marker byte 0 stands for a null id. Byte 1 is followed by the id as a long, since
        // Parcel cannot write a null long directly.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.mnemonicCode);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeString(this.publicKey);
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }


    public FTWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String mnemonicCode, String totalMoney, int walletType, String publicKey) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.mnemonicCode = mnemonicCode;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.publicKey = publicKey;
    }

    public FTWalletInfoBean() {
    }

    /**
     * This must mirror writeToParcel field for field; keystore and mnemonic sit between address
     * and totalMoney, and reordering either side shifts every later value.
     */
    protected FTWalletInfoBean(Parcel in) {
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
        this.publicKey = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field to rebuild instances through the
     * protected Parcel constructor.
     */
    public static final Creator<FTWalletInfoBean> CREATOR = new Creator<FTWalletInfoBean>() {
        @Override
        public FTWalletInfoBean createFromParcel(Parcel source) {
            return new FTWalletInfoBean(source);
        }

        @Override
        public FTWalletInfoBean[] newArray(int size) {
            return new FTWalletInfoBean[size];
        }
    };
}
