/*
 * Holds one quarenia wallet record, passed between components as a Parcelable and used through
 * BaseWalletAbstract. setKeypairs and getKeypairs swap the encoded mnemonic and the encoded
 * private key with KeypairsBean, and getKeypairs also exports address and hashMn. publicKey is set
 * only through its setter, the full constructor or a parcel. getAddress lowercases the stored
 * address on every read, while the field and the parcel keep the original case. writeToParcel and
 * the Parcel constructor share one field order.
 */
package com.melnetix.module.common.data.db.model.quarenia;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * Wallet record for the "quarenia" chain, stored and passed between components as a Parcelable. Key
 * material is held as an encoded mnemonic and an encoded private key; the keystore field is not
 * part of the keypair exchange.
 */
public class QuareNiaWalletInfoBean implements Parcelable, BaseWalletAbstract {

    private Long id;

    private String headImg;

    private String walletName;

    private String address;

    private String keystore;

    /**
     * Filled from KeypairsBean.getEncodeMnemonic, so it holds whatever encoded form that bean
     * supplies.
     */
    private String mnemonicCode;

    /**
     * Starts as "0" only with the no-argument constructor. The other constructors store the value
     * they receive, including null.
     */
    private String totalMoney = "0";

    private int walletType;

    private String publicKey;

    private boolean hashMn;

    /**
     * Reached through getEncPrivateKey and setEncPrivateKey, and filled from
     * KeypairsBean.getEncodePrivateKey.
     */
    private String enPrivateKey;

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // A null bean is ignored. Otherwise both values are overwritten, with null when the bean
        // carries none.
        if (keypairs != null) {
            this.setMnemonicCode(keypairs.getEncodeMnemonic());
            this.setEncPrivateKey(keypairs.getEncodePrivateKey());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setHashMn(this.isHashMn());
        // Comes through getAddress, so the bean receives the lowercased form: a stored "0xAbC" is
        // exported as "0xabc".
        keypairsBean.setAddress(this.getAddress());
        keypairsBean.setEncodeMnemonic(this.getMnemonicCode());
        keypairsBean.setEncodePrivateKey(this.getEncPrivateKey());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return QuareNiaWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public boolean isImported() {
        return true;
    }

    public String getMnemonicCode() {
        return this.mnemonicCode;
    }

    public String getEncPrivateKey() {
        return enPrivateKey;
    }

    @Override
    public String getAddress() {
        // Uses String.toLowerCase(), so "AbC1" becomes "abc1". A null address is returned as null,
        // because calling toLowerCase on it would throw.
        if (address != null){
            return address.toLowerCase();
        }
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

    @Override
    public String getBlockchain() {
        return "quarenia";
    }

    public boolean isHashMn() {
        return hashMn;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public boolean isMnHashed() {
        // Same value as isHashMn. Both read the single hashMn field.
        return hashMn;
    }

    public void setAddress(String address) {
        // Stored exactly as given. Case is folded only on read, by getAddress.
        this.address = address;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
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
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte comes before the nullable id: 0 means null, and 1 means a long follows.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        // Writes the raw field and not getAddress, so a mixed-case address keeps its case across a
        // parcel round trip.
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.mnemonicCode);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeString(this.publicKey);
        dest.writeByte((byte) (this.hashMn ? 1 : 0));
        dest.writeString(this.enPrivateKey);
    }

    public void setEncPrivateKey(String privateKey) {
        this.enPrivateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public QuareNiaWalletInfoBean(Long id, String headImg, String walletName,
            String address, String keystore, String mnemonicCode, String totalMoney,
            int walletType, String publicKey, boolean hashMn, String enPrivateKey) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.mnemonicCode = mnemonicCode;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.publicKey = publicKey;
        this.hashMn = hashMn;
        this.enPrivateKey = enPrivateKey;
    }

    public QuareNiaWalletInfoBean() {
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    protected QuareNiaWalletInfoBean(Parcel in) {
        // Reads the eleven fields in the same order writeToParcel writes them. A mismatch on one
        // side shifts every later read.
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
        this.hashMn = in.readByte() != 0;
        this.enPrivateKey = in.readString();
    }

    /**
     * The Android Parcelable machinery uses this to rebuild beans and typed arrays from a Parcel.
     */
    public static final Creator<QuareNiaWalletInfoBean> CREATOR = new Creator<QuareNiaWalletInfoBean>
            () {
        @Override
        public QuareNiaWalletInfoBean createFromParcel(Parcel source) {
            return new QuareNiaWalletInfoBean(source);
        }

        @Override
        public QuareNiaWalletInfoBean[] newArray(int size) {
            return new QuareNiaWalletInfoBean[size];
        }
    };
}
