/*
 * Holds one Darwinia wallet record (id, avatar, name, address, balance text, keystore and
 * key-related flags) and exposes it through the Polkadot wallet interface and Android's
 * Parcelable. Key data leaves the bean only as a new KeypairsBean built by getKeypairs. It comes
 * back in through setKeypairs, which copies just the keystore. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so the two must always change together.
 */
package com.melnetix.module.common.data.db.model.darwinia;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

public class DarwiniaWalletInfoBean implements Parcelable, PolkadotWalletAbstract {

    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    /**
     * The "0" default applies only after the no-arg constructor; the full constructor and the
     * Parcel constructor overwrite it, possibly with null.
     */
    private String totalMoney = "0";
    private int walletType;
    private boolean hashMn;
    private String encryptType;
    private String jsonInfo;
    private String mnPath;


    /**
     * Only the keystore is taken from the incoming bean; address, flags, encryption type and path
     * keep their values, and a null argument leaves the bean untouched.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        if (keypairs != null) {
            this.setKeystore(keypairs.getKeystore());
        }
    }

    /**
     * Builds a fresh KeypairsBean on every call, so edits to the returned object never reach this
     * wallet; jsonInfo is handed over in the salt slot.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(this.getKeystore());
        keypairsBean.setHashMn(this.isHashMn());
        keypairsBean.setAddress(this.getAddress());
        keypairsBean.setEncryptType(getEncryptType());
        keypairsBean.setSalt(this.getJsonInfo());
        keypairsBean.setMnPath(this.getMnPath());
        return keypairsBean;
    }

    /**
     * Every Darwinia wallet reports itself as imported, whatever its fields hold.
     */
    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return DarwiniaWalletInfoBean.class;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public String getEncryptType() {
        return this.encryptType;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public String getBlockchain() {
        // The chain id is fixed and does not depend on any stored field.
        return "darwinia";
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

    public String getMnPath() {
        return this.mnPath;
    }

    @Override
    public String getTotalMoney() {
        return this.totalMoney;
    }

    @Override
    public int getWalletType() {
        return this.walletType;
    }

    @Override
    public String getWalletName() {
        return this.walletName;
    }

    public boolean isHashMn() {
        return this.hashMn;
    }

    public String getJsonInfo() {
        return this.jsonInfo;
    }

    /**
     * Reads the same hashMn field as isHashMn, so the two accessors always agree.
     */
    public boolean isHashMnEnabled() {
        return this.hashMn;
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

    public DarwiniaWalletInfoBean() {
    }


    /**
     * Stores each argument as given, with no checks; passing null for totalMoney replaces the "0"
     * default.
     */
    public DarwiniaWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore,
                                  String totalMoney, int walletType, boolean hashMn, String encryptType,
                                  String jsonInfo, String mnPath) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A presence byte goes first: 0 for a null id, or 1 followed by the long, because writeLong
     * cannot carry a null Long. hashMn is written as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        dest.writeString(this.encryptType);
        dest.writeString(this.jsonInfo);
        dest.writeString(this.mnPath);
    }

    /**
     * Mirrors writeToParcel field by field; reading in any other order would shift every later
     * value. Any nonzero hashMn byte reads back as true.
     */
    protected DarwiniaWalletInfoBean(Parcel in) {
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
        this.hashMn = in.readByte() != 0;
        this.encryptType = in.readString();
        this.jsonInfo = in.readString();
        this.mnPath = in.readString();
    }

    /**
     * Android uses this Parcelable hook to rebuild single beans and arrays of them from a Parcel.
     */
    public static final Creator<DarwiniaWalletInfoBean> CREATOR = new Creator<DarwiniaWalletInfoBean>() {
        @Override
        public DarwiniaWalletInfoBean createFromParcel(Parcel source) {
            return new DarwiniaWalletInfoBean(source);
        }

        @Override
        public DarwiniaWalletInfoBean[] newArray(int size) {
            return new DarwiniaWalletInfoBean[size];
        }
    };
}
