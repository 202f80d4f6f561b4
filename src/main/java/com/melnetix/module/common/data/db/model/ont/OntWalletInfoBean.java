/*
 * Holds one ONT wallet record, storing address, keystore, an encrypted key with its salt and two
 * paging counters next to the usual name, avatar and balance. getKeypairs exports the encrypted
 * key in the mnemonic slot of a new KeypairsBean and sets hashMn from whether that key is
 * non-empty. The wallet reports itself as not imported. writeToParcel and the Parcel constructor
 * share one field order, with the nullable id carried by writeValue.
 */
package com.melnetix.module.common.data.db.model.ont;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class OntWalletInfoBean implements Parcelable, BaseWalletAbstract {
    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    private String totalMoney = "0";
    /**
     * Defaults to empty, so getKeypairs reports hashMn as false until a key is set.
     */
    private String encryptedKey = "";
    /**
     * Starts empty and is only stored and parceled. getKeypairs does not export it.
     */
    private String saltStr = "";
    private int walletType;
    /**
     * Both paging counters start at 0. This class only stores and parcels them and never checks
     * one against the other.
     */
    private int totalPage = 0;
    private int currentPage = 0;

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getBlockchain() {
        return "ont";
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    /**
     * Places encryptedKey in the encoded-mnemonic slot, so hashMn is true exactly when that key is
     * non-empty. For a default instance with an empty key, it returns false. saltStr, headImg,
     * walletType and the paging counters are not exported.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(getEncryptedKey());
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setHashMn(!TextUtils.isEmpty(getEncryptedKey()));
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    public void setSaltStr(String saltStr) {
        this.saltStr = saltStr;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Always false for this type, while the two other wallet records in this package tree return
     * true.
     */
    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return OntWalletInfoBean.class;
    }
    @Override
    public String getAddress() {
        return this.address;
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

    public String getEncryptedKey() {
        return encryptedKey;
    }

    public String getSaltStr() {
        return saltStr;
    }

    public int getTotalPage() {
        return totalPage;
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

    /**
     * writeValue records the id with a type tag so that null survives. The eight strings and three
     * ints that follow must keep the order that the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.totalMoney);
        dest.writeString(this.encryptedKey);
        dest.writeString(this.saltStr);
        dest.writeInt(this.walletType);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.currentPage);
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setEncryptedKey(String encryptedKey) {
        this.encryptedKey = encryptedKey;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Reads fields in writeToParcel's order: id, six strings ending with saltStr, then walletType,
     * totalPage and currentPage.
     */
    protected OntWalletInfoBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.keystore = in.readString();
        this.totalMoney = in.readString();
        this.encryptedKey = in.readString();
        this.saltStr = in.readString();
        this.walletType = in.readInt();
        this.totalPage = in.readInt();
        this.currentPage = in.readInt();
    }

    /**
     * Android's Parcelable mechanism finds this static field by name and uses it to rebuild
     * wallets and arrays through the Parcel constructor.
     */
    public static final Creator<OntWalletInfoBean> CREATOR = new Creator<OntWalletInfoBean>() {
        @Override
        public OntWalletInfoBean createFromParcel(Parcel source) {
            return new OntWalletInfoBean(source);
        }

        @Override
        public OntWalletInfoBean[] newArray(int size) {
            return new OntWalletInfoBean[size];
        }
    };

    /**
     * Assigns every field as given, so null values replace the "0" and empty defaults of
     * totalMoney, encryptedKey and saltStr.
     */
    public OntWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String totalMoney, String encryptedKey, String saltStr, int walletType, int totalPage, int currentPage) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.encryptedKey = encryptedKey;
        this.saltStr = saltStr;
        this.walletType = walletType;
        this.totalPage = totalPage;
        this.currentPage = currentPage;
    }

    /**
     * Keeps the defaults: totalMoney is "0", encryptedKey and saltStr are empty, both page
     * counters and walletType are 0, and the rest are null.
     */
    public OntWalletInfoBean() {
    }

}
