/*
 * Holds one wallet record tagged "terra" and exposes it through the shared wallet interface and
 * through Android's Parcel mechanism. KeypairsBean is how key material moves in and out.
 * setKeypairs copies the encoded mnemonic and the encoded private key in, and getKeypairs builds a
 * fresh bean from the stored fields on every call. writeToParcel and the Parcel constructor must
 * keep the same field order, because Parcel data carries no field names. The stored address keeps
 * its original case and is only lowercased when read through getAddress.
 */
package com.melnetix.module.common.data.db.model.terra;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class TerraWalletInfoBean implements Parcelable, BaseWalletAbstract {

    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    private String mnemonicCode;
    /**
     * Defaults to "0" only for the no-argument constructor; the full constructor and the Parcel
     * constructor assign whatever they are given, null included.
     */
    private String totalMoney = "0";
    private int walletType;
    private String publicKey;
    private boolean hashMn;
    private String enPrivateKey;

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // A null keypair is ignored and both stored values stay as they were; address, hashMn and
        // publicKey are never taken from the keypair here.
        if (keypairs != null) {
            // Goes through the setters, so the encoded mnemonic lands in mnemonicCode and the
            // encoded private key in enPrivateKey.
            this.setMnemonicCode(keypairs.getEncodeMnemonic());
            this.setEnPrivateKey(keypairs.getEncodePrivateKey());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        // Builds a new KeypairsBean on every call, so changing the returned bean leaves this
        // wallet's fields untouched unless it is passed back through setKeypairs. The address goes
        // in lowercased because it is read through getAddress, and publicKey is not included.
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setHashMn(this.getHashMn());
        keypairs.setAddress(this.getAddress());
        keypairs.setEncodeMnemonic(this.getMnemonicCode());
        keypairs.setEncodePrivateKey(this.getEnPrivateKey());
        return keypairs;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return TerraWalletInfoBean.class;
    }

    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public String getBlockchain() {
        return "terra";
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public String getEnPrivateKey() {
        return enPrivateKey;
    }

    @Override
    public String getAddress() {
        // Lowercases on every read, so a stored "AbC1" comes back as "abc1". The field itself and
        // the parcelled value keep the original case, and a null address is returned as null.
        if (address != null) {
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

    /**
     * Reads the same field as isHashMn; getKeypairs uses this getter.
     */
    public boolean getHashMn() {
        return hashMn;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public boolean isHashMn() {
        return hashMn;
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

    public void setEnPrivateKey(String enPrivateKey) {
        this.enPrivateKey = enPrivateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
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

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    /**
     * Assigns every field exactly as given, with no checks or defaults, so a null totalMoney here
     * replaces the "0" default.
     */
    public TerraWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String
            mnemonicCode, String totalMoney, int walletType, String publicKey, boolean hashMn, String enPrivateKey) {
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

    public TerraWalletInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte goes before the id because writeLong cannot carry null. A null id writes
        // just 0, and an id of 7 writes 1 followed by 7.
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
        dest.writeString(this.mnemonicCode);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeString(this.publicKey);
        // The boolean travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        dest.writeString(this.enPrivateKey);
    }

    protected TerraWalletInfoBean(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. A leading 0 byte means no
        // long follows; any other byte means the id long comes next.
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
        // Any nonzero byte reads back as true.
        this.hashMn = in.readByte() != 0;
        this.enPrivateKey = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<TerraWalletInfoBean> CREATOR = new Creator<TerraWalletInfoBean>() {
        @Override
        public TerraWalletInfoBean createFromParcel(Parcel source) {
            return new TerraWalletInfoBean(source);
        }

        @Override
        public TerraWalletInfoBean[] newArray(int size) {
            return new TerraWalletInfoBean[size];
        }
    };
}
