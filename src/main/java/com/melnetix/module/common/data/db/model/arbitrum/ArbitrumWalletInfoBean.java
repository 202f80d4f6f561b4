/*
 * Holds one Arbitrum wallet record through the EthWalletAbstract contract: id, display name,
 * address-derived head image, keystore, stored mnemonic, balance text, wallet type and derivation
 * path. Key material moves in and out as a KeypairsBean. setKeypairs copies only the non-empty
 * values of a supplied bean, and getKeypairs builds a fresh bean from the current state. The
 * Parcel constructor and writeToParcel must keep the same field order, because a Parcel is read
 * back by position. Every instance reports itself as imported and as the "arbitrum" chain.
 */
package com.melnetix.module.common.data.db.model.arbitrum;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class ArbitrumWalletInfoBean implements Parcelable, EthWalletAbstract {

    private Long id;

    private String headImg;

    private String walletName;

    private String address;

    private String keystore;

    private String mnemonicCode;

    /**
     * Balance kept as text. It starts at "0" only through the no-argument constructor; the full
     * constructor and the Parcel reader overwrite it with whatever they receive, null included.
     */
    private String totalMoney = "0";

    private int walletType;

    private String mnPath;

    @Override
    public void setKeypairs(KeypairsBean bean) {
        // A null bean leaves the record unchanged. Each string field is copied only when
        // non-empty, so a bean carrying just an address updates the address and head image but
        // keeps the stored keystore, mnemonic and path.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getKeystore())) {
                setKeystore(bean.getKeystore());
            }
            if (!TextUtils.isEmpty(bean.getEncodeMnemonic())) {
                setMnemonic(bean.getEncodeMnemonic());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                setAddress(bean.getAddress());
                // The head image is derived from the address, so it is refreshed whenever a new
                // non-empty address arrives.
                setHeadImg(ApiUrls.addressHeadUrl(bean.getAddress()));
            }
            if (!TextUtils.isEmpty(bean.getKeystore())) {
                setKeystore(bean.getKeystore());
            }

            if (!TextUtils.isEmpty(bean.getMnPath())) {
                setMnPath(bean.getMnPath());
            }
            // Wallet type is copied whenever the bean is non-null, unlike the string fields.
            setWalletType(bean.getWalletType());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairs = new KeypairsBean();
        // The stored mnemonic travels as the encoded mnemonic, and hashMn is true exactly when it
        // is non-empty. For example, a mnemonicCode of "" or null gives hashMn false.
        keypairs.setEncodeMnemonic(getPassword());
        keypairs.setKeystore(getKeystore());
        keypairs.setHashMn(!TextUtils.isEmpty(getPassword()));
        keypairs.setAddress(getAddress());
        // This goes through getMnPath, so an unset path is exported as the Jaxx default rather
        // than null.
        keypairs.setMnPath(getMnPath());
        return keypairs;
    }


    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return ArbitrumWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public String getPassword() {
        return mnemonicCode;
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
    public String getKeystore() {
        return keystore;
    }

    @Override
    public String getMnPath() {
        // Null and empty both fall back to MnType.Jaxx's path, so callers never get an empty path
        // from this getter.
        if (!TextUtils.isEmpty(mnPath)) {
            return mnPath;
        }
        return MnType.Jaxx.getPath();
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
    public boolean isImported() {
        return true;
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
    public void setId(Long id) {
        this.id = id;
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
    public String getBlockchain() {
        return "arbitrum";
    }

    protected ArbitrumWalletInfoBean(Parcel in) {
        // A leading flag byte tells a null id (0) from a present one (1, followed by the long),
        // mirroring writeToParcel.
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
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor exactly. Inserting or reordering a write
     * without the matching read shifts every later field.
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
        dest.writeString(mnemonicCode);
        dest.writeString(totalMoney);
        dest.writeInt(walletType);
        dest.writeString(mnPath);
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public static final Parcelable.Creator<ArbitrumWalletInfoBean> CREATOR = new Parcelable.Creator<ArbitrumWalletInfoBean>() {
        @Override
        public ArbitrumWalletInfoBean createFromParcel(Parcel in) {
            return new ArbitrumWalletInfoBean(in);
        }

        @Override
        public ArbitrumWalletInfoBean[] newArray(int size) {
            return new ArbitrumWalletInfoBean[size];
        }
    };

    @Override
    public void setMnemonic(String mnemonic) {
        this.mnemonicCode = mnemonic;
    }

    public ArbitrumWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String mnemonicCode, String totalMoney, int walletType,
            String mnPath) {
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

    public ArbitrumWalletInfoBean() {
    }

}
