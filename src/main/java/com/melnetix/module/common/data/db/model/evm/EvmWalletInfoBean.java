/*
 * Describes one EVM wallet and serves it to the wallet framework through EthWalletAbstract. Its
 * data is an avatar, name, address, keystore, mnemonic, balance text, type and derivation path.
 * getKeypairs packs the key material into a new KeypairsBean, and setKeypairs merges non-empty
 * values back, deriving the avatar URL from the address. Instances move between Android components
 * as Parcels, where writeToParcel and the Parcel constructor share one field order.
 */
package com.melnetix.module.common.data.db.model.evm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class EvmWalletInfoBean implements EthWalletAbstract, Parcelable {

    public static final Creator<EvmWalletInfoBean> CREATOR = new Creator<EvmWalletInfoBean>() {
        @Override
        public EvmWalletInfoBean createFromParcel(Parcel source) {
            return new EvmWalletInfoBean(source);
        }

        @Override
        public EvmWalletInfoBean[] newArray(int size) {
            return new EvmWalletInfoBean[size];
        }
    };
    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    private String mnemonicCode;
    /**
     * Starts as "0" only for instances from the no-argument constructor; the other constructors
     * may replace it with null.
     */
    private String totalMoney = "0";
    private int walletType;
    private String mnPath;

    /**
     * Mirrors writeToParcel: a presence byte for id, six strings, the int walletType, then mnPath.
     * The order must stay identical on both sides.
     */
    protected EvmWalletInfoBean(Parcel in) {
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

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Builds a new bean on each call, so setting fields on the result does not touch this wallet.
     * The stored mnemonic becomes the encoded mnemonic, and hashMn is true only when that mnemonic
     * is non-empty. The path comes through getMnPath, so the default path is used when none is
     * stored.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(getPassword());
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setHashMn(!TextUtils.isEmpty(getPassword()));
        keypairsBean.setAddress(getAddress());
        keypairsBean.setMnPath(getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return EvmWalletInfoBean.class;
    }

    public EvmWalletInfoBean(Long id, String headImg, String walletName,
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

    public EvmWalletInfoBean() {
    }

    /**
     * Returns true for every instance, whatever its fields hold.
     */
    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public String getWalletName() {
        return this.walletName;
    }

    /**
     * Returns the mnemonic field; getKeypairs passes it on as the encoded mnemonic.
     */
    @Override
    public String getPassword() {
        return mnemonicCode;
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

    @Override
    public String getKeystore() {
        return this.keystore;
    }

    /**
     * Falls back to the Jaxx path from MnType when mnPath is null or empty, so callers always
     * receive a path. writeToParcel still sends the raw field, which may be empty.
     */
    @Override
    public String getMnPath() {
        if (!TextUtils.isEmpty(this.mnPath)) {
            return this.mnPath;
        }
        return MnType.Jaxx.getPath();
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

    /**
     * Fixed chain tag, the same for every instance.
     */
    @Override
    public String getBlockchain() {
        return "evm";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 0 marks a null id; 1 is followed by the long, as the Parcel constructor expects.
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
        dest.writeString(mnemonicCode);
        dest.writeString(totalMoney);
        dest.writeInt(walletType);
        dest.writeString(mnPath);
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    /**
     * Merges rather than replaces: a null keypairs changes nothing, and each string is copied only
     * when non-empty, so an empty value never erases stored data. Setting an address also resets
     * headImg to the URL ApiUrls builds from that address. walletType is copied unconditionally
     * whenever keypairs is non-null.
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

    @Override
    public void setMnemonic(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }
}
