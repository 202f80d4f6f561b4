/*
 * Holds one wallet record tagged "trx", together with network-resource and paging counters, and
 * exposes it through the shared wallet interface and Android's Parcel mechanism. Its key material
 * is the single encryptedKey string with its saltStr. getKeypairs hands out only that key and the
 * address, with hashMn fixed to false. Most string counters start at "0" rather than null, so
 * readers see "0" until a setter or the full constructor replaces them. writeToParcel and the
 * Parcel constructor must list fields in the same order, and the energy counters take part in
 * neither.
 */
package com.melnetix.module.common.data.db.model.trx;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class TrxWalletInfoBean implements Parcelable, BaseWalletAbstract {

    private Long id;
    private String headImg;
    private String walletName;
    private String address;  // 地址
    private String keystore;
    private String totalMoney = "0";
    /**
     * encryptedKey and saltStr also start at "0" in an empty bean, so a "0" here can mean the
     * value was never set.
     */
    private String encryptedKey = "0";
    private String saltStr = "0";
    /**
     * The net counters are kept as strings; nothing in this class parses or compares them.
     */
    private String netLimit = "0";
    private String netUsed = "0";
    private String freeNetLimit = "0";
    private String freeNetUsed = "0";
    /**
     * Energy counters of the account; not stored with the wallet, so they read "0" until set.
     */
    private String energyLimit = "0";
    private String energyUsed = "0";
    /**
     * Defaults to 1, while the Terra and Vapor beans leave walletType at the int default of 0.
     */
    private int walletType = 1;
    /**
     * Paging state that is carried with the wallet and parcelled with it; nothing here keeps
     * currentPage within totalPage.
     */
    private int totalPage = 0;
    private int currentPage = 0;

    public TrxWalletInfoBean() {
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
    }

    @Override
    public KeypairsBean getKeypairs() {
        // Creates a fresh bean on every call holding only the encrypted key, the address and a
        // false hashMn. No mnemonic or public key is set, and saltStr is not passed along.
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setEncodePrivateKey(this.getEncryptedKey());
        keypairs.setHashMn(false);
        keypairs.setAddress(this.getAddress());
        return keypairs;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return TrxWalletInfoBean.class;
    }

    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public String getBlockchain() {
        return "trx";
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public void setFreeNetLimit(String freeNetLimit) {
        this.freeNetLimit = freeNetLimit;
    }

    public void setFreeNetUsed(String freeNetUsed) {
        this.freeNetUsed = freeNetUsed;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public String getAddress() {
        // Returned as stored, with no case change, unlike the Terra bean's getAddress.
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

    public String getEncryptedKey() {
        return encryptedKey;
    }

    public void setSaltStr(String saltStr) {
        this.saltStr = saltStr;
    }

    public String getFreeNetUsed() {
        return freeNetUsed;
    }

    public String getNetLimit() {
        return netLimit;
    }

    public String getNetUsed() {
        return netUsed;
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
    public void setId(Long id) {
        this.id = id;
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

    public void setNetLimit(String netLimit) {
        this.netLimit = netLimit;
    }

    public void setNetUsed(String netUsed) {
        this.netUsed = netUsed;
    }

    public String getEnergyLimit() {
        return energyLimit;
    }

    public void setEnergyLimit(String energyLimit) {
        this.energyLimit = energyLimit;
    }

    public String getEnergyUsed() {
        return energyUsed;
    }

    public void setEnergyUsed(String energyUsed) {
        this.energyUsed = energyUsed;
    }

    public String getFreeNetLimit() {
        return freeNetLimit;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Takes every parcelled field in one call. Nulls are stored as given and replace the "0"
     * defaults. The energy counters are not parameters, so they keep "0".
     */
    public TrxWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String
            totalMoney, String encryptedKey, String saltStr, String netLimit, String netUsed, String freeNetLimit,
                             String freeNetUsed, int walletType, int totalPage, int currentPage) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.encryptedKey = encryptedKey;
        this.saltStr = saltStr;
        this.netLimit = netLimit;
        this.netUsed = netUsed;
        this.freeNetLimit = freeNetLimit;
        this.freeNetUsed = freeNetUsed;
        this.walletType = walletType;
        this.totalPage = totalPage;
        this.currentPage = currentPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag ahead of the value, so a null id survives the round trip
        // without a separate presence byte; the Parcel constructor must read it back with
        // readValue.
        dest.writeValue(this.id);
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.totalMoney);
        dest.writeString(this.encryptedKey);
        dest.writeString(this.saltStr);
        dest.writeString(this.netLimit);
        dest.writeString(this.netUsed);
        dest.writeString(this.freeNetLimit);
        dest.writeString(this.freeNetUsed);
        // energyLimit and energyUsed are not written, so a bean rebuilt from this parcel reads "0"
        // for both even if they were set before parcelling.
        dest.writeInt(this.walletType);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.currentPage);
    }

    protected TrxWalletInfoBean(Parcel in) {
        // Casts the value written by writeValue back to Long, and a null comes back as null. The
        // remaining reads follow writeToParcel's order one for one.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.keystore = in.readString();
        this.totalMoney = in.readString();
        this.encryptedKey = in.readString();
        this.saltStr = in.readString();
        this.netLimit = in.readString();
        this.netUsed = in.readString();
        this.freeNetLimit = in.readString();
        this.freeNetUsed = in.readString();
        this.walletType = in.readInt();
        this.totalPage = in.readInt();
        this.currentPage = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<TrxWalletInfoBean> CREATOR = new Creator<TrxWalletInfoBean>() {
        @Override
        public TrxWalletInfoBean createFromParcel(Parcel source) {
            return new TrxWalletInfoBean(source);
        }

        @Override
        public TrxWalletInfoBean[] newArray(int size) {
            return new TrxWalletInfoBean[size];
        }
    };
}
