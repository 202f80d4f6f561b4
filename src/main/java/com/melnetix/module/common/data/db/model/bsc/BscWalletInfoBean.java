/*
 * Holds one BSC wallet record and moves it between a KeypairsBean and an Android Parcel: name,
 * address, keystore, mnemonic, derivation path, balance and type. It does no encryption itself;
 * keystore and mnemonic are stored exactly as received. setKeypairs copies only non-empty values
 * and sets the head image URL from the address. getKeypairs builds the reverse view and supplies a
 * default derivation path when none is stored. writeToParcel and the protected Parcel constructor
 * share one field order.
 */
package com.melnetix.module.common.data.db.model.bsc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class BscWalletInfoBean implements Parcelable, EthWalletAbstract {
    public BscWalletInfoBean() {
    }

    /**
     * Rebuilds an instance through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BscWalletInfoBean> CREATOR = new Parcelable.Creator<BscWalletInfoBean>() {
        @Override
        public BscWalletInfoBean createFromParcel(Parcel source) {
            return new BscWalletInfoBean(source);
        }

        @Override
        public BscWalletInfoBean[] newArray(int size) {
            return new BscWalletInfoBean[size];
        }
    };

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Always true for this type, unlike BosAccountBean.
     */
    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public String getBlockchain() {
        return "bsc";
    }


    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return BscWalletInfoBean.class;
    }

    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    private String totalMoney = "0";
    /**
     * 钱包类型
     */
    private int walletType;
    private String mnPath;
    /**
     * Written by setMnemonic and read back through getPassword and getKeypairs as the encoded
     * mnemonic.
     */
    private String mnemonicCode;

    @Override
    public String getWalletName() {
        return this.walletName;
    }

    /**
     * Returns the mnemonic field; no separate password is stored.
     */
    @Override
    public String getPassword() {
        return this.mnemonicCode;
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
    public String getKeystore() {
        return this.keystore;
    }

    /**
     * A null or empty stored path falls back to the MnType default path, so callers never see an
     * empty path.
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

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public void setMnemonic(String mnemonic) {
        this.mnemonicCode = mnemonic;
    }

    /**
     * Carries no private key and does not set a wallet type. The path goes through getMnPath, so
     * the default is applied. hashMn is true only when a mnemonic is stored.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean mKeypairsBean = new KeypairsBean();
        mKeypairsBean.setEncodeMnemonic(getPassword());
        mKeypairsBean.setKeystore(getKeystore());
        mKeypairsBean.setHashMn(!TextUtils.isEmpty(getPassword()));
        mKeypairsBean.setAddress(getAddress());
        mKeypairsBean.setMnPath(getMnPath());
        return mKeypairsBean;
    }

    /**
     * Ignores a null argument. Empty strings leave the current keystore, mnemonic, address and
     * path in place. A new address also replaces headImg with the URL that ApiUrls builds from it.
     * walletType is copied unconditionally, so it changes even when every string field is empty.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
        if (keypairsBean != null) {
            if (!TextUtils.isEmpty(keypairsBean.getKeystore())) {
                setKeystore(keypairsBean.getKeystore());
            }
            if (!TextUtils.isEmpty(keypairsBean.getEncodeMnemonic())) {
                setMnemonic(keypairsBean.getEncodeMnemonic());
            }
            if (!TextUtils.isEmpty(keypairsBean.getAddress())) {
                setAddress(keypairsBean.getAddress());
                setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
            }
            if (!TextUtils.isEmpty(keypairsBean.getKeystore())) {
                setKeystore(keypairsBean.getKeystore());
            }
            if (!TextUtils.isEmpty(keypairsBean.getMnPath())) {
                setMnPath(keypairsBean.getMnPath());
            }
            setWalletType(keypairsBean.getWalletType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A presence byte before the id lets a null id round-trip. Field order must match the Parcel
     * constructor.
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
        dest.writeString(this.mnemonicCode);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeString(this.mnPath);
    }

    /**
     * mnPath may be null here; getMnPath then supplies the default.
     */
    public BscWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String mnemonicCode, String totalMoney, int walletType, String mnPath) {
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

    /**
     * Reads in the same order writeToParcel writes, including the presence byte before the id.
     */
    protected BscWalletInfoBean(Parcel in) {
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
        this.mnPath = in.readString();
    }
}
