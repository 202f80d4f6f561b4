/*
 * Holds one wallet's stored data: id, avatar, name, address, keystore, encrypted mnemonic and
 * balance text. It passes through Android Parcels and hands its key data out as a KeypairsBean. It
 * carries no wallet type or derivation path: getWalletType is fixed at 0, and getKeypairs sets no
 * path. The keystore is stored raw but read through KeystoreNormalizer. So getKeypairs sees the
 * normalized form, while writeToParcel writes the raw field.
 */
package com.melnetix.module.common.data.db.model.nas;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.nas.KeystoreNormalizer;

public class NasWalletInfoBean implements Parcelable, BaseWalletAbstract {

    /**
     * Nullable id, parcelled behind a marker byte.
     */
    private Long id;
    /**
     * 钱包头像
     */
    private String headImg;
    /**
     * 钱包名称
     */
    private String walletName;
    /**
     * 生成的钱包地址
     */
    private String address;
    /**
     * 加密存储的助记词
     */
    private String mnemonicCode;
    /**
     * 加密后的 keystore
     */
    private String keystore;
    /**
     * 钱包总金额
     */
    private String totalMoney = "0";

    /**
     * Must read in writeToParcel's order: marker byte, optional id, then six strings. The id is
     * read only when the marker is non-zero.
     */
    protected NasWalletInfoBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        headImg = in.readString();
        walletName = in.readString();
        address = in.readString();
        keystore = in.readString();
        mnemonicCode = in.readString();
        totalMoney = in.readString();
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Leaves every field as it is, so key data reaches this record only through the constructor
     * and the setters.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setEncodeMnemonic(getMnemonicCode());
        // The flag is true only when the mnemonic is neither null nor empty.
        keypairsBean.setHashMn(!TextUtils.isEmpty(getMnemonicCode()));
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return NasWalletInfoBean.class;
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
        // Every read goes through the normalizer, while the stored field keeps whatever was set.
        return KeystoreNormalizer.normalize(keystore);
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public String getBlockchain() {
        return "nas";
    }

    @Override
    public boolean isImported() {
        // Returns false for every instance.
        return false;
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
    public int getWalletType() {
        // No field backs the type, so every record returns 0.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes marker 1 and then the long when id exists, and 0 alone when it is null, because
        // writeLong cannot carry null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(headImg);
        dest.writeString(walletName);
        dest.writeString(address);
        // Writes the raw keystore, not getKeystore's normalized value, so the normalizer runs
        // again after unparcelling.
        dest.writeString(keystore);
        dest.writeString(mnemonicCode);
        dest.writeString(totalMoney);
    }

    public static final Creator<NasWalletInfoBean> CREATOR = new Creator<NasWalletInfoBean>() {
        @Override
        public NasWalletInfoBean createFromParcel(Parcel in) {
            return new NasWalletInfoBean(in);
        }

        @Override
        public NasWalletInfoBean[] newArray(int size) {
            return new NasWalletInfoBean[size];
        }
    };

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    /**
     * Takes every field directly. A null totalMoney replaces the "0" default.
     */
    public NasWalletInfoBean(Long id, String headImg, String walletName,
                             String address, String keystore, String mnemonicCode,
                             String totalMoney) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.mnemonicCode = mnemonicCode;
        this.totalMoney = totalMoney;
    }

    /**
     * Leaves id and the strings null and totalMoney "0".
     */
    public NasWalletInfoBean() {
    }

}
