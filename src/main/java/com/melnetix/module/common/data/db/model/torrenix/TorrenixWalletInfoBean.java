/*
 * Holds one wallet record (id, display data, address, keystore, balance, several limit and usage
 * values kept as strings, a type code and paging counters) and carries it between Android
 * components as a Parcelable. It also meets the BaseWalletAbstract contract: most interface
 * getters return stored fields, getKeypairs assembles a KeypairsBean from keystore, encrypted key
 * and address on demand, and a few methods return fixed values whatever the state. Instances come
 * from the no-argument constructor, which keeps the field defaults, from the all-fields
 * constructor, or from the Parcel constructor that CREATOR uses.
 */
package com.melnetix.module.common.data.db.model.torrenix;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * 钱包实体类
 **/
public class TorrenixWalletInfoBean implements Parcelable, BaseWalletAbstract {

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method but not the other shifts every later value, so a string could end up
     * read from an int slot.
     */
    protected TorrenixWalletInfoBean(Parcel in) {
        // readValue pairs with writeValue so a null id survives the round trip, which a plain
        // readLong could not carry.
        id = (Long) in.readValue(Long.class.getClassLoader());
        headImg = in.readString();
        walletName = in.readString();
        address = in.readString();
        keystore = in.readString();
        totalMoney = in.readString();
        encryptedKey = in.readString();
        saltStr = in.readString();
        netLimit = in.readString();
        netUsed = in.readString();
        freeNetLimit = in.readString();
        freeNetUsed = in.readString();
        walletType = in.readInt();
        totalPage = in.readInt();
        currentPage = in.readInt();
    }

    /**
     * Static factory that Android uses to rebuild single instances and arrays of this type from a
     * Parcel.
     */
    public static final Creator<TorrenixWalletInfoBean> CREATOR = new Creator<TorrenixWalletInfoBean>() {
        @Override
        public TorrenixWalletInfoBean createFromParcel(Parcel in) {
            return new TorrenixWalletInfoBean(in);
        }

        @Override
        public TorrenixWalletInfoBean[] newArray(int size) {
            return new TorrenixWalletInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor expects when reading back.
        dest.writeValue(id);
        dest.writeString(headImg);
        dest.writeString(walletName);
        dest.writeString(address);
        dest.writeString(keystore);
        dest.writeString(totalMoney);
        dest.writeString(encryptedKey);
        dest.writeString(saltStr);
        dest.writeString(netLimit);
        dest.writeString(netUsed);
        dest.writeString(freeNetLimit);
        dest.writeString(freeNetUsed);
        dest.writeInt(walletType);
        dest.writeInt(totalPage);
        dest.writeInt(currentPage);
    }

    private Long id;
    /**
     * 头像地址
     **/
    private String headImg;
    /**
     * 钱包名称
     **/
    private String walletName;
    /**
     * 钱包地址
     **/
    private String address;
    private String keystore;

    /**
     * String fields start as "0", so an instance from the no-argument constructor never returns
     * null from these getters; the all-fields and Parcel constructors overwrite them and can store
     * null.
     */
    private String  totalMoney = "0";
    private String encryptedKey = "0";
    private String saltStr = "0";
    private String netLimit = "0";
    private String netUsed = "0";
    private String freeNetLimit = "0";
    private String freeNetUsed = "0";
    /**
     * Default type code 1 holds only for the no-argument constructor; the other constructors
     * replace it.
     */
    private int walletType = 1;

    // 分页参数
    private int totalPage = 0;
    private int currentPage = 0;

    /**
     * Copies every argument as given with no validation, so passing null replaces the "0"
     * defaults.
     */
    public TorrenixWalletInfoBean(Long id, String headImg, String walletName,
            String address, String keystore, String totalMoney,
            String encryptedKey, String saltStr, String netLimit, String netUsed,
            String freeNetLimit, String freeNetUsed, int walletType,
            int totalPage, int currentPage) {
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

    public TorrenixWalletInfoBean() {
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getHeadImg() {
        return this.headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public String getWalletName() {
        return this.walletName;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getKeystore() {
        return this.keystore;
    }

    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    @Override
    public KeypairsBean getKeypairs() {
        // A fresh KeypairsBean is built on every call, so changes made to it do not flow back into
        // this record.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setEncodeMnemonic(getEncryptedKey());
        // The flag is true whenever encryptedKey has content: with the default "0" it is true, and
        // only null or a zero-length string makes it false.
        keypairsBean.setHashMn(!TextUtils.isEmpty(getEncryptedKey()));
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public String getTotalMoney() {
        return this.totalMoney;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getEncryptedKey() {
        return this.encryptedKey;
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    public void setEncryptedKey(String encryptedKey) {
        this.encryptedKey = encryptedKey;
    }

    public String getSaltStr() {
        return this.saltStr;
    }

    /**
     * Returns false for every instance, whatever the fields hold.
     */
    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        // Reports this concrete class regardless of instance state.
        return TorrenixWalletInfoBean.class;
    }

    public void setSaltStr(String saltStr) {
        this.saltStr = saltStr;
    }

    public String getNetLimit() {
        return this.netLimit;
    }

    public void setNetLimit(String netLimit) {
        this.netLimit = netLimit;
    }

    public String getNetUsed() {
        return this.netUsed;
    }

    public void setNetUsed(String netUsed) {
        this.netUsed = netUsed;
    }

    public String getFreeNetLimit() {
        return this.freeNetLimit;
    }

    public void setFreeNetLimit(String freeNetLimit) {
        this.freeNetLimit = freeNetLimit;
    }

    public String getFreeNetUsed() {
        return this.freeNetUsed;
    }

    public void setFreeNetUsed(String freeNetUsed) {
        this.freeNetUsed = freeNetUsed;
    }

    @Override
    public String getBlockchain() {
        // Fixed value returned for every instance, not derived from any field.
        return "zil";
    }

    @Override
    public int getWalletType() {
        return this.walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
