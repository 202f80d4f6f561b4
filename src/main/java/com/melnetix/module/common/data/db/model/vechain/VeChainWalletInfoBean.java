/*
 * Holds one VeChain wallet record and exposes it through the wallet interface and Android
 * Parcelable. The record covers id, avatar URL, name, address, keystore, mnemonic, balance, wallet
 * type and derivation path. setKeypairs copies non-empty values from a KeypairsBean into the
 * fields. getKeypairs builds a fresh KeypairsBean from the getters, so the address comes back
 * lowercased and an unset path comes back as the VeChain default. writeToParcel and the Parcel
 * constructor share one field order and must change together.
 */
package com.melnetix.module.common.data.db.model.vechain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class VeChainWalletInfoBean implements Parcelable, EthWalletAbstract {
    /**
     * Nullable; the parcel format writes a presence byte ahead of it so a null id survives a round
     * trip.
     */
    private Long id;

    private String headImg;// 头像的头几个地址

    private String walletName;// 钱包名字

    private String address;// 钱包地址

    private String keystore;// 钱包的keystore

    private String mnemonicCode;// 钱包的助记词

    /**
     * Starts as "0" so a new wallet reports a zero balance until setTotalMoney is called; the full
     * constructor can overwrite it with any value, including null.
     */
    private String totalMoney = "0";

    private int walletType; //wallet type

    /**
     * Null or empty here means getMnPath substitutes the VeChain default path.
     */
    private String mnPath; // HD钱包Path自定义，默认带入当前币种得默认PATH

    /**
     * Reads fields in exactly the order writeToParcel writes them; a leading byte of 0 means the
     * id was null and no long follows.
     */
    protected VeChainWalletInfoBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        headImg = in.readString();
        walletName = in.readString();
        address = in.readString();
        keystore = in.readString();
        mnemonicCode = in.readString();
        totalMoney = in.readString();
        walletType = in.readInt();
        mnPath = in.readString();
    }

    /**
     * Only non-empty strings overwrite current values, so a partial KeypairsBean leaves the other
     * fields as they were. The avatar URL is derived from the incoming address. Wallet type is
     * always copied, even when it is zero.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        if (keypairs != null) {
            if (!TextUtils.isEmpty(keypairs.getKeystore())) {
                setKeystore(keypairs.getKeystore());
            }
            if (!TextUtils.isEmpty(keypairs.getEncodeMnemonic())) {
                setMnemonic(keypairs.getEncodeMnemonic());
            }
            if (!TextUtils.isEmpty(keypairs.getAddress())) {
                setAddress(keypairs.getAddress());
                setHeadImg(ApiUrls.addressHeadUrl(keypairs.getAddress()));
            }
            if (!TextUtils.isEmpty(keypairs.getKeystore())) {
                setKeystore(keypairs.getKeystore());
            }
            if (!TextUtils.isEmpty(keypairs.getMnPath())) {
                setMnPath(keypairs.getMnPath());
            }
            setWalletType(keypairs.getWalletType());
        }
    }

    /**
     * Builds a new KeypairsBean on each call. The mnemonic goes in as the encoded mnemonic, and
     * hashMn is true only when it is non-empty. The path comes from getMnPath, so an unset path
     * yields the VeChain default.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setEncodeMnemonic(getPassword());
        keypairs.setKeystore(getKeystore());
        keypairs.setHashMn(!TextUtils.isEmpty(getPassword()));
        keypairs.setAddress(getAddress());
        keypairs.setMnPath(getMnPath());
        return keypairs;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return VeChainWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    /**
     * Returns the stored mnemonic field; getKeypairs relies on this to fill the encoded mnemonic
     * and the hashMn flag.
     */
    @Override
    public String getPassword() {
        return this.mnemonicCode;
    }

    @Override
    public String getAddress() {
        // Lowercased on read only, and null stays null. The stored value keeps its case, so
        // "0xAbC" is returned as "0xabc" while parcels still carry "0xAbC".
        return address == null ? address : address.toLowerCase();
    }

    @Override
    public String getBlockchain() {
        return "vechain";
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getKeystore() {
        return keystore;
    }

    @Override
    public String getMnPath() {
        // A null or empty field falls back to the VeChain default path, so callers always get a
        // path.
        if (!TextUtils.isEmpty(mnPath)) {
            return mnPath;
        } else {
            return MnType.VeChain.getPath();
        }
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
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    @Override
    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public void setMnemonic(String mnemonic) {
        this.mnemonicCode = mnemonic;
    }

    public static final Creator<VeChainWalletInfoBean> CREATOR = new Creator<VeChainWalletInfoBean>() {
        @Override
        public VeChainWalletInfoBean createFromParcel(Parcel in) {
            return new VeChainWalletInfoBean(in);
        }

        @Override
        public VeChainWalletInfoBean[] newArray(int size) {
            return new VeChainWalletInfoBean[size];
        }
    };

    @Override
    public boolean isImported() {
        // Every instance of this type reports itself as imported, whatever its fields hold.
        return true;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 0 for a null id, else 1 followed by the long; the string order below must match
        // the Parcel constructor.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(headImg);
        parcel.writeString(walletName);
        parcel.writeString(address);
        parcel.writeString(keystore);
        parcel.writeString(mnemonicCode);
        parcel.writeString(totalMoney);
        parcel.writeInt(walletType);
        parcel.writeString(mnPath);
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }


    /**
     * Assigns every field exactly as given, with no defaults. A null totalMoney stays null here,
     * and getMnPath still substitutes the default path for a null mnPath.
     */
    public VeChainWalletInfoBean(Long id, String headImg, String walletName,
                                 String address, String keystore, String mnemonicCode,
                                 String totalMoney, int walletType, String mnPath) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.mnemonicCode = mnemonicCode;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.mnPath = mnPath;
    }

    public VeChainWalletInfoBean() {
    }
}
