/*
 * Holds one wallet record for the okchainex chain, which stores an encoded private key, a public
 * key, an encoded mnemonic and a hashMn flag directly. setKeypairs takes only the encoded private
 * key and the encoded mnemonic from a KeypairsBean. getKeypairs builds a new KeypairsBean from the
 * stored keys, address and flag. writeToParcel and the Parcel constructor share one field order,
 * with a presence byte before the nullable id and hashMn packed into a single byte.
 */
package com.melnetix.module.common.data.db.model.dranovo;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * Implements BaseWalletAbstract directly and keeps hashMn as its own field, so the flag does not
 * depend on whether enCryptMn is empty.
 */
public class DranoVoWalletInfoBean implements Parcelable, BaseWalletAbstract {

    /**
     * Reads fields in the exact order that writeToParcel writes them: id flag, five strings, the
     * walletType int, the hashMn byte, then three key strings.
     */
    protected DranoVoWalletInfoBean(Parcel in) {
        // A leading flag byte tells whether an id follows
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
        // hashMn arrives as one byte, and any non-zero value reads back as true.
        this.hashMn = in.readByte() != 0;
        this.enPrivateKey = in.readString();
        this.publicKey = in.readString();
        this.enCryptMn = in.readString();
    }

    public static final Creator<DranoVoWalletInfoBean> CREATOR = new Creator<DranoVoWalletInfoBean>() {
        @Override
        public DranoVoWalletInfoBean createFromParcel(Parcel in) {
            return new DranoVoWalletInfoBean(in);
        }

        @Override
        public DranoVoWalletInfoBean[] newArray(int size) {
            return new DranoVoWalletInfoBean[size];
        }
    };

    @Override
    public String getBlockchain() {
        // Fixed chain identifier, distinct from the "daldalin" returned by
        // DaldalinWalletInfoBean.
        return "okchainex";
    }

    /**
     * Ignores null input. Otherwise it assigns both values as given, so a null from the bean
     * replaces the stored key. Address, public key, keystore and hashMn keep their current values.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {

        if (keypairs != null) {
            this.enPrivateKey = keypairs.getEncodePrivateKey();
            this.enCryptMn = keypairs.getEncodeMnemonic();
        }

    }

    /**
     * Creates a new KeypairsBean on each call. hashMn is copied from the stored flag, which
     * changes only through setHashMn, the full constructor or the parcel.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(getEnCryptMn());
        keypairsBean.setEncodePrivateKey(getEnPrivateKey());
        keypairsBean.setPublicKey(getPublicKey());
        keypairsBean.setHashMn(isHashMn());
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return DranoVoWalletInfoBean.class;
    }

    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    /**
     * Defaults to "0" only for the no-arg constructor. The other constructors assign whatever they
     * receive.
     */
    private String totalMoney = "0";
    private int walletType;
    private boolean hashMn;
    private String enPrivateKey;
    private String publicKey;
    private String enCryptMn;

    @Override
    public String getWalletName() {
        return walletName;
    }

    public void setEnPrivateKey(String enPrivateKey) {
        this.enPrivateKey = enPrivateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getEnCryptMn() {
        return this.enCryptMn;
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

    public String getEnPrivateKey() {
        return enPrivateKey;
    }

    public boolean isHashMn() {
        return this.hashMn;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Reads the same field as isHashMn, so the two methods always return the same value.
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
     * Uses a 0 or 1 presence byte for the id because writeLong cannot carry null, and writes
     * hashMn as 1 or 0. The order must stay identical to the Parcel constructor's.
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
        dest.writeByte((byte) (this.hashMn ? 1 : 0));
        dest.writeString(this.enPrivateKey);
        dest.writeString(this.publicKey);
        dest.writeString(this.enCryptMn);
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    /**
     * Sets every field directly, including hashMn, which the KeypairsBean path never changes.
     */
    public DranoVoWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String totalMoney,
                            int walletType, boolean hashMn, String enPrivateKey, String publicKey, String enCryptMn) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.enPrivateKey = enPrivateKey;
        this.publicKey = publicKey;
        this.enCryptMn = enCryptMn;
    }

    public DranoVoWalletInfoBean() {
    }
}
