/*
 * Holds one Statemine wallet record, keyed by a keystore string rather than separate encoded keys,
 * and converts it to and from the keypair bean and an Android Parcel. setKeypairs takes only the
 * keystore from the bean. getKeypairs exports the keystore together with the hash flag, derivation
 * path, address, encryption type and jsonInfo, which it places in the bean's salt slot. The Parcel
 * form writes eleven values after an id marker, in a fixed order that the Parcel constructor reads
 * back identically. The blockchain tag is statemine, and isImported always returns true.
 */
package com.melnetix.module.common.data.db.model.statemine;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

public class StatemineWalletInfoBean implements Parcelable, PolkadotWalletAbstract {

    private Long id;

    private String headImg;

    private String walletName;        // (可能)用户自定义账户名字

    private String address;

    /**
     * The only key material this class stores; setKeypairs replaces it and getKeypairs exports it.
     */
    private String keystore;

    /**
     * Defaults to "0" only when the no-argument constructor is used; the full constructor
     * overwrites it, even with null.
     */
    private String totalMoney = "0";

    private int walletType;

    private boolean hashMn;

    private String encryptType;

    /**
     * Exported through the keypair bean's salt setter, not under its own name.
     */
    private String jsonInfo;

    /**
     * Travels in the Parcel and the constructor, but getKeypairs does not export it.
     */
    private String assetId;

    /**
     * Exported by getKeypairs, but setKeypairs never updates it.
     */
    private String mnPath;


    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // A null bean is ignored. A non-null bean always replaces the keystore, even when its
        // keystore is null, and leaves every other field as it was.
        if (keypairs != null) {
            setKeystore(keypairs.getKeystore());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {

        // Builds a fresh bean each call, so changes made to it do not flow back. headImg, assetId
        // and totalMoney are not part of it.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setHashMn(isHashMn());
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setMnPath(getMnPath());
        keypairsBean.setAddress(getAddress());
        keypairsBean.setEncryptType(getEncryptType());
        // jsonInfo goes out as the salt, so code that reads the salt from this bean gets this
        // value.
        keypairsBean.setSalt(getJsonInfo());

        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return StatemineWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    /**
     * Parameters follow declaration order; the totalMoney argument replaces the "0" default.
     */
    public StatemineWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String totalMoney,
                                   int walletType, boolean hashMn, String encryptType, String jsonInfo, String assetId, String mnPath) {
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
        this.assetId = assetId;
        this.mnPath = mnPath;
    }

    public StatemineWalletInfoBean() {
    }


    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    public boolean isHashMn() {
        return hashMn;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    public String getKeystore() {
        return keystore;
    }

    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public String getMnPath() {
        return mnPath;
    }

    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    @Override
    public String getBlockchain() {
        return "statemine";
    }

    @Override
    public boolean isImported() {
        return true;
    }

    /**
     * Same value as isHashMn.
     */
    public boolean isMnHashed() {
        return hashMn;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker byte: 0 stands for a null id, and 1 is followed by the id as a long.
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
        // The boolean is written as a single byte and read back as "not zero".
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        dest.writeString(this.encryptType);
        dest.writeString(this.jsonInfo);
        dest.writeString(this.assetId);
        dest.writeString(this.mnPath);
    }

    /**
     * Mirrors writeToParcel field for field; any reordering on one side shifts every later value
     * on the other.
     */
    protected StatemineWalletInfoBean(Parcel in) {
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
        this.assetId = in.readString();
        this.mnPath = in.readString();
    }

    /**
     * Parcelable requires this static creator for rebuilding instances and typed arrays.
     */
    public static final Parcelable.Creator<StatemineWalletInfoBean> CREATOR = new Parcelable.Creator<StatemineWalletInfoBean>() {
        @Override
        public StatemineWalletInfoBean createFromParcel(Parcel source) {
            return new StatemineWalletInfoBean(source);
        }

        @Override
        public StatemineWalletInfoBean[] newArray(int size) {
            return new StatemineWalletInfoBean[size];
        }
    };
}
