/*
 * Holds one Fantom wallet record that implements EthWalletAbstract, and isImported always reports
 * it as imported. The mnemonic string in mnemonicCode is read through getPassword and written
 * through setMnemonic. getKeypairs assembles a fresh KeypairsBean from the current fields, and
 * setKeypairs merges one back in, copying only non-empty values. Parceling keeps nulls: the id
 * carries a presence byte and strings are written raw, so writeToParcel and the Parcel constructor
 * must keep the same order and flag layout.
 */
package com.melnetix.module.common.data.db.model.fantom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class FantomWalletInfoBean implements Parcelable, EthWalletAbstract {

    public FantomWalletInfoBean(Long id, String headImg, String walletName,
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

    public FantomWalletInfoBean() {
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public KeypairsBean getKeypairs() {
        // Built anew from the fields on each call, so editing the returned bean does not change
        // this record.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(getPassword());
        keypairsBean.setKeystore(getKeystore());
        // hashMn is derived, not stored: it is true exactly when the mnemonic string is non-empty.
        keypairsBean.setHashMn(!TextUtils.isEmpty(getPassword()));
        keypairsBean.setAddress(getAddress());
        // Goes through getMnPath, so an empty stored path is reported as the MnType.Jaxx default
        // rather than as empty.
        keypairsBean.setMnPath(getMnPath());
        return keypairsBean;
    }

    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return FantomWalletInfoBean.class;
    }

    /**
     * Unlike in the DalriTor beans, these string fields start as null; only totalMoney has a
     * default, "0".
     */
    private Long id;
    private String headImg;//钱包头像
    private String walletName;//钱包名称
    private String address;//钱包地址
    private String keystore;//钱包密钥
    private String mnemonicCode;
    private String totalMoney = "0";//币种总金额
    private int walletType;
    private String mnPath;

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
    public Long getId() {
        return id;
    }

    @Override
    public String getKeystore() {
        return keystore;
    }

    @Override
    public String getMnPath() {
        // Falls back to MnType.Jaxx's path when mnPath is null or "", so callers get a path even
        // while the field itself stays empty until setMnPath.
        return !TextUtils.isEmpty(mnPath) ? mnPath : MnType.Jaxx.getPath();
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
        return "fantom";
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte: 0 means no id and no long follows, and 1 means a long id follows. The
        // constructor reads it the same way, so a null id survives the round trip.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        // Strings are written as they are, nulls included, and readString returns those nulls,
        // unlike the DalriTor beans, which turn null into "".
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.mnemonicCode);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeString(this.mnPath);
    }

    protected FantomWalletInfoBean(Parcel in) {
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

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    /**
     * A null argument leaves the bean unchanged. The keystore, mnemonic, address and mnPath are
     * each copied only when non-empty, the address also refreshes the head-image URL, and
     * walletType is overwritten on every non-null call.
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
    public void setMnemonic(String mnemonic) {
        this.mnemonicCode = mnemonic;
    }

    /**
     * Android rebuilds this class from a parcel through this public static field named CREATOR,
     * which calls the Parcel constructor above.
     */
    public static final Parcelable.Creator<FantomWalletInfoBean> CREATOR = new Parcelable.Creator<FantomWalletInfoBean>() {
        @Override
        public FantomWalletInfoBean createFromParcel(Parcel source) {
            return new FantomWalletInfoBean(source);
        }

        @Override
        public FantomWalletInfoBean[] newArray(int size) {
            return new FantomWalletInfoBean[size];
        }
    };
}
