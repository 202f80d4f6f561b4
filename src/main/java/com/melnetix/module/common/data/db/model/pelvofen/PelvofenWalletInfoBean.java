/*
 * Holds one wallet's stored data, including an encrypt type, a jsonInfo string and an explicit
 * has-mnemonic flag. It moves through Android Parcels and through KeypairsBean. getKeypairs packs
 * the keystore, flag, address, encrypt type, jsonInfo and path into a new bean, but sets no
 * encoded mnemonic. setKeypairs takes back only the keystore. The Parcel constructor must read in
 * exactly writeToParcel's order, and the path is returned as stored, with no default.
 */
package com.melnetix.module.common.data.db.model.pelvofen;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

/**
 * Pelvofen wallet record holding an encrypted keystore plus key metadata. It has no mnemonic field,
 * so whether a mnemonic exists is known only from the stored hashMn flag.
 */
public class PelvofenWalletInfoBean implements Parcelable, PolkadotWalletAbstract {

    /**
     * Nullable id. When parcelled, a marker byte ahead of it keeps null apart from every number.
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
     * 加密后的 keystore
     */
    private String keystore;

    /**
     * 钱包类型
     */
    private int walletType;

    /**
     * 钱包总金额
     */
    private String totalMoney = "0";

    /**
     * Set only through the constructor, setHashMn or a Parcel. Nothing here derives it from the
     * keystore or other key data.
     */
    private boolean hashMn;

    private String encryptType;

    /**
     * getKeypairs passes this string on as it is stored.
     */
    private String jsonInfo;

    private String mnPath;

    /**
     * Must read in writeToParcel's order: marker, optional id, four strings, totalMoney,
     * walletType, hashMn byte, encryptType, jsonInfo, mnPath. Moving one read without the matching
     * write shifts every later field.
     */
    protected PelvofenWalletInfoBean(Parcel in) {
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
        // Any non-zero byte reads as true. writeToParcel writes only 1 or 0.
        hashMn = in.readByte() != 0;
        encryptType = in.readString();
        jsonInfo = in.readString();
        this.mnPath = in.readString();
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        if (keypairs != null) {
            // Copies the keystore as given, even null or empty, over the stored one. No other
            // field of the bean is taken, and a null bean changes nothing.
            setKeystore(keypairs.getKeystore());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        // Passes the stored flag on as it is, since no mnemonic is held here to test.
        keypairsBean.setHashMn(getHashMn());
        keypairsBean.setAddress(getAddress());
        keypairsBean.setEncryptType(getEncryptType());
        // jsonInfo is handed on as the salt
        keypairsBean.setSalt(getJsonInfo());
        keypairsBean.setMnPath(getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return PelvofenWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public String getEncryptType() {
        return encryptType;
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
        return keystore;
    }

    public String getMnPath() {
        // No fallback: a missing path stays null, both here and in getKeypairs.
        return mnPath;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    public boolean getHashMn() {
        return hashMn;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    /**
     * Returns the same field as getHashMn.
     */
    public boolean isHashMn() {
        return this.hashMn;
    }

    @Override
    public String getBlockchain() {
        return "pelvofen";
    }

    @Override
    public boolean isImported() {
        // Returns true for every instance.
        return true;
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

    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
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
        dest.writeString(keystore);
        dest.writeString(totalMoney);
        dest.writeInt(walletType);
        // Booleans are parcelled as one byte, 1 for true and 0 for false, matching the read in the
        // Parcel constructor.
        dest.writeByte((byte) (hashMn ? 1 : 0));
        dest.writeString(encryptType);
        dest.writeString(jsonInfo);
        dest.writeString(mnPath);
    }

    public static final Creator<PelvofenWalletInfoBean> CREATOR = new Creator<PelvofenWalletInfoBean>() {
        @Override
        public PelvofenWalletInfoBean createFromParcel(Parcel in) {
            return new PelvofenWalletInfoBean(in);
        }

        @Override
        public PelvofenWalletInfoBean[] newArray(int size) {
            return new PelvofenWalletInfoBean[size];
        }
    };

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    /**
     * Takes every field directly. A null totalMoney replaces the "0" default.
     */
    public PelvofenWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore,
                                String totalMoney, int walletType, boolean hashMn, String encryptType, String jsonInfo, String mnPath) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.encryptType = encryptType;
        this.jsonInfo = jsonInfo;
        this.mnPath = mnPath;
    }

    /**
     * Leaves id and the strings null, totalMoney "0", walletType 0 and hashMn false.
     */
    public PelvofenWalletInfoBean() {
    }

}
