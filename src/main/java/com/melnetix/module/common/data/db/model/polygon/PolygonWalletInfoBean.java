/*
 * Holds one polygon wallet record, including an encoded mnemonic, and moves it through an Android
 * Parcel and a KeypairsBean. setKeypairs merges a key pair in, overwriting a field only when the
 * incoming value is non-empty and setting the address-based avatar along with the address.
 * getKeypairs goes the other way, building a fresh KeypairsBean whose mnemonic flag is derived
 * from whether a mnemonic is stored and whose path falls back to a default when none is set. The
 * parcel layout carries the mnemonic but no encryption type, salt or flag, and writeToParcel and
 * the Parcel constructor must keep the same order.
 */
package com.melnetix.module.common.data.db.model.polygon;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class PolygonWalletInfoBean implements Parcelable, EthWalletAbstract {
    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    /**
     * Returned by getPassword and written by setMnemonic; getKeypairs passes it on as the encoded
     * mnemonic.
     */
    private String mnemonicCode;
    private String totalMoney = "0";
    private int walletType;
    /**
     * May be null or empty in storage; getMnPath substitutes the Jaxx path on read, while
     * writeToParcel sends the raw value.
     */
    private String mnPath;

    /**
     * Reads in the same order writeToParcel writes: id marker, optional id, five strings,
     * walletType, then mnPath; any change on one side must be mirrored on the other.
     */
    protected PolygonWalletInfoBean(Parcel in) {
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

    public static final Creator<PolygonWalletInfoBean> CREATOR = new Creator<PolygonWalletInfoBean>() {
        @Override
        public PolygonWalletInfoBean createFromParcel(Parcel in) {
            return new PolygonWalletInfoBean(in);
        }

        @Override
        public PolygonWalletInfoBean[] newArray(int size) {
            return new PolygonWalletInfoBean[size];
        }
    };

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Creates a new KeypairsBean on each call; no encryption type or salt is set here.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(getPassword());
        keypairsBean.setKeystore(getKeystore());
        // The flag is computed rather than stored, so a null or empty mnemonic gives false and any
        // other string gives true.
        keypairsBean.setHashMn(!TextUtils.isEmpty(getPassword()));
        keypairsBean.setAddress(getAddress());
        // Goes through getMnPath, so the key pair carries the default Jaxx path when none is
        // stored.
        keypairsBean.setMnPath(getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return PolygonWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    /**
     * Returns mnemonicCode; there is no separate password field.
     */
    @Override
    public String getPassword() {
        return mnemonicCode;
    }

    @Override
    public String getBlockchain() {
        return "polygon";
    }

    /**
     * Always true for this type, regardless of walletType.
     */
    @Override
    public boolean isImported() {
        return true;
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

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so either one yields the
     * MnType.Jaxx path, and any non-empty stored path is returned as is.
     */
    @Override
    public String getMnPath() {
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
        // A leading 1 or 0 marks whether an id follows, so a null Long survives the round trip.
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
        // mnemonicCode sits between keystore and totalMoney, the same slot the Parcel constructor
        // reads it from.
        dest.writeString(mnemonicCode);
        dest.writeString(totalMoney);
        dest.writeInt(walletType);
        // The raw field is written, not getMnPath, so an unset path stays unset and the default is
        // applied again after reading.
        dest.writeString(mnPath);
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    /**
     * Merges rather than replaces: each string field is copied only when the incoming value is
     * non-empty, so a partial key pair keeps the existing keystore, mnemonic, address and path,
     * and a null argument does nothing.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        if (keypairs != null) {
            String keystore = keypairs.getKeystore();
            if (!TextUtils.isEmpty(keystore)) {
                setKeystore(keypairs.getKeystore());

            }
            String mnemonic = keypairs.getEncodeMnemonic();
            if (!TextUtils.isEmpty(mnemonic)) {
                setMnemonic(mnemonic);
            }

            // Address and avatar URL are set together, so after this call headImg matches the
            // address just given.
            if (!TextUtils.isEmpty(keypairs.getAddress())) {
                setAddress(keypairs.getAddress());
                // avatar derived from the wallet address
                setHeadImg(ApiUrls.addressHeadUrl(keypairs.getAddress()));
            }
            String key = keypairs.getKeystore();
            if (!TextUtils.isEmpty(key)) {
                setKeystore(key);
            }
            String mnPath = keypairs.getMnPath();
            if (!TextUtils.isEmpty(mnPath)) {
                setMnPath(mnPath);
            }
            // Copied with no emptiness check, unlike the string fields, so walletType always takes
            // the key pair's value.
            setWalletType(keypairs.getWalletType());
        }
    }


    @Override
    public void setMnemonic(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    /**
     * Assigns every field as given; a null totalMoney replaces the "0" default, and a null mnPath
     * is later read through getMnPath's fallback.
     */
    public PolygonWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String mnemonicCode, String totalMoney, int walletType, String mnPath) {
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
     * Leaves totalMoney at "0" and every other field null or 0 until the setters or setKeypairs
     * fill them.
     */
    public PolygonWalletInfoBean() {
    }
}
