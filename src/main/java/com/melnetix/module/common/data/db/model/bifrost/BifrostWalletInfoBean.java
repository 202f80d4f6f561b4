/*
 * Holds one Bifrost wallet record through PolkadotWalletAbstract: name, address, head image,
 * keystore, balance text, wallet type, a hashMn flag, encryption type, a JSON info string and a
 * derivation path. Importing through setKeypairs touches only the keystore. getKeypairs exports
 * keystore, flag, address, encryption type, JSON info and path in a new KeypairsBean. Reading and
 * writing the Parcel share a fixed field order, including a flag byte for the nullable id and a
 * byte for the boolean. Every instance reports itself as imported and as the "bifrost" chain.
 */
package com.melnetix.module.common.data.db.model.bifrost;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

public class BifrostWalletInfoBean implements Parcelable, PolkadotWalletAbstract {


    private Long id;

    private String headImg;

    private String walletName;

    private String address;

    private String keystore;

    private String totalMoney = "0";

    private int walletType;

    /**
     * This flag is set through the constructor, setHashMn or a Parcel, and never by setKeypairs.
     */
    private boolean hashMn;

    private String encryptType;

    /**
     * This value is exported through getKeypairs as the bean's salt, not under its own name.
     */
    private String jsonInfo;

    private String mnPath;

    @Override
    public void setKeypairs(KeypairsBean bean) {
        // Only the keystore is taken from the bean. It is copied even when null or empty,
        // replacing the stored one, and address, path and the other fields stay as they were.
        if (bean != null) {
            setKeystore(bean.getKeystore());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setKeystore(getKeystore());
        keypairs.setHashMn(isHashMn());
        keypairs.setAddress(getAddress());
        keypairs.setEncryptType(getEncryptType());
        // The JSON info is carried in the salt slot of the bean.
        keypairs.setSalt(getJsonInfo());
        // Unlike the Arbitrum bean, the path has no default here, so an unset path is exported as
        // null.
        keypairs.setMnPath(getMnPath());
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
        return BifrostWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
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

    public String getKeystore() {
        return keystore;
    }

    /**
     * Returns the stored path as it is, or null when it was never set.
     */
    public String getMnPath() {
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

    public boolean isHashMn() {
        return hashMn;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    /**
     * Reads the same field as isHashMn.
     */
    public boolean isHashMnSet() {
        return hashMn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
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
    public String getBlockchain() {
        return "bifrost";
    }

    protected BifrostWalletInfoBean(Parcel in) {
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
        // The boolean was written as a single byte, 1 for true and 0 for false. Any non-zero byte
        // reads back as true.
        hashMn = (in.readByte() != 0);
        encryptType = in.readString();
        jsonInfo = in.readString();
        mnPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads: the id flag and value, five strings, the
     * int type, the hashMn byte, then three strings. A new field must be added at the same
     * position on both sides.
     */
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
        dest.writeByte((byte) (hashMn ? 1 : 0));
        dest.writeString(encryptType);
        dest.writeString(jsonInfo);
        dest.writeString(mnPath);
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }


    public static final Parcelable.Creator<BifrostWalletInfoBean> CREATOR = new Parcelable.Creator<BifrostWalletInfoBean>() {
        @Override
        public BifrostWalletInfoBean createFromParcel(Parcel in) {
            return new BifrostWalletInfoBean(in);
        }

        @Override
        public BifrostWalletInfoBean[] newArray(int size) {
            return new BifrostWalletInfoBean[size];
        }
    };

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    public BifrostWalletInfoBean(Long id, String headImg, String walletName,
            String address, String keystore, String totalMoney, int walletType,
            boolean hashMn, String encryptType, String jsonInfo, String mnPath) {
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

    public BifrostWalletInfoBean() {
    }

}
