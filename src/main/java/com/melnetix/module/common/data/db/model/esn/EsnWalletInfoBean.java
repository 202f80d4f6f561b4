/*
 * Holds one wallet record for the "esn" chain and makes it Parcelable so it can be passed between
 * Android components. Key material comes in through setKeypairs from a KeypairsBean. It goes back
 * out through getKeypairs, which builds a new KeypairsBean from the stored fields. The Parcel
 * constructor and writeToParcel share one fixed field order, so a new field must be added at the
 * same position in both. Getters normalise on read: the address comes back lower-cased, and an
 * empty derivation path reads as the MnType.Jaxx path.
 */
package com.melnetix.module.common.data.db.model.esn;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class EsnWalletInfoBean implements Parcelable ,EthWalletAbstract {

    /**
     * Android calls createFromParcel to rebuild an instance through the protected Parcel
     * constructor.
     */
    public static final Creator<EsnWalletInfoBean> CREATOR = new Creator<EsnWalletInfoBean>() {
        @Override
        public EsnWalletInfoBean createFromParcel(Parcel in) {
            return new EsnWalletInfoBean(in);
        }

        @Override
        public EsnWalletInfoBean[] newArray(int size) {
            return new EsnWalletInfoBean[size];
        }
    };

    /**
     * Copies every field from the bean, even null or empty ones, so a sparse KeypairsBean clears
     * values already held. A null bean leaves the wallet unchanged. The head image is derived from
     * the bean's address through ApiUrls.addressHeadUrl.
     */
    @Override
    public void setKeypairs(KeypairsBean bean) {
        if (bean != null) {
            setKeystore(bean.getKeystore());
            setMnemonic(bean.getEncodeMnemonic());
            setAddress(bean.getAddress());
            setHeadImg(ApiUrls.addressHeadUrl(bean.getAddress()));
            setWalletType(bean.getWalletType());
            setMnPath(bean.getMnPath());
        }
    }

    /**
     * Builds a new KeypairsBean on each call, so edits to the result do not reach this wallet. The
     * mnemonic is read through getPassword, which returns mnemonicCode, and hashMn is true only
     * when that value is non-empty.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean bean = new KeypairsBean();
        bean.setKeystore(getKeystore());
        bean.setEncodeMnemonic(getPassword());
        bean.setHashMn(!TextUtils.isEmpty(getPassword()));
        bean.setAddress(getAddress());
        bean.setMnPath(getMnPath());
        return bean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return EsnWalletInfoBean.class;
    }

    @Override
    public String getBlockchain() {
        return "esn";
    }

    @Override
    public boolean isImported() {
        return true;
    }

    public EsnWalletInfoBean() {
    }

    public EsnWalletInfoBean(Long id, String headImg, String walletName, String address, String
            keystore, String mnemonicCode, String totalMoney, int walletType, String mnPath) {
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
     * Reads fields in exactly the order writeToParcel writes them. A leading byte of 0 means a
     * null id; otherwise the id long follows.
     */
    protected EsnWalletInfoBean(Parcel in) {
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
    public String getWalletName() {
        return walletName;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public String getPassword() {
        return mnemonicCode;
    }

    @Override
    public void setMnemonic(String mnemonic) {
        this.mnemonicCode = mnemonic;
    }

    /**
     * Lower-cases on read, so "0xAbC" is returned as "0xabc". Null and "" come back unchanged
     * because TextUtils.isEmpty guards the toLowerCase call, and the stored and parcelled field
     * keeps its original case.
     */
    @Override
    public String getAddress() {
        return TextUtils.isEmpty(address) ? address : address.toLowerCase();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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
    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    /**
     * An unset or empty path makes callers, including getKeypairs, receive MnType.Jaxx.getPath(),
     * while writeToParcel still stores the raw field.
     */
    @Override
    public String getMnPath() {
        if (!TextUtils.isEmpty(mnPath)) {
            return mnPath;
        }
        return MnType.Jaxx.getPath();
    }

    @Override
    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getWalletType() {
        return walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A flag byte comes before the id so that null survives the round trip: id 42 writes 1 then
     * 42, and null writes only 0.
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

    private Long id;

    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    private String mnemonicCode;
    /**
     * Starts at "0" only for the no-arg constructor; the full and Parcel constructors overwrite
     * it, possibly with null.
     */
    private String totalMoney = "0";

    private int walletType;
    private String mnPath;

}
