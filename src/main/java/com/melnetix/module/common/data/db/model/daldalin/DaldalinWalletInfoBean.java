/*
 * Holds one wallet record for the daldalin chain and moves it between Android Parcels and the
 * shared KeypairsBean type. setKeypairs merges a KeypairsBean into the fields, and getKeypairs
 * builds a new KeypairsBean from them. The stored encoded mnemonic also serves as the password and
 * decides the exported hashMn flag. writeToParcel and the Parcel constructor must handle the
 * fields in one shared order, with a presence byte before the nullable id. getMnPath supplies a
 * fixed derivation path whenever none is stored.
 */
package com.melnetix.module.common.data.db.model.daldalin;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

/**
 * Wallet record for the "daldalin" chain, handled through EthWalletAbstract. It has no private or
 * public key fields, and hashMn is derived rather than stored.
 */
public class DaldalinWalletInfoBean implements Parcelable, EthWalletAbstract {

    /**
     * Rebuilds a wallet from a Parcel written by writeToParcel. The reads must follow that exact
     * order: flag and id, six strings ending with totalMoney, the walletType int, then mnPath. Any
     * change to the order shifts every later field.
     */
    protected DaldalinWalletInfoBean(Parcel in) {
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
        this.mnemonicCode = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        this.mnPath = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field by name to recreate instances and
     * arrays, and it delegates to the Parcel constructor.
     */
    public static final Creator<DaldalinWalletInfoBean> CREATOR = new Creator<DaldalinWalletInfoBean>() {
        @Override
        public DaldalinWalletInfoBean createFromParcel(Parcel in) {
            return new DaldalinWalletInfoBean(in);
        }

        @Override
        public DaldalinWalletInfoBean[] newArray(int size) {
            return new DaldalinWalletInfoBean[size];
        }
    };

    /**
     * Returns the stored encoded mnemonic because the class has no separate password field.
     * getKeypairs uses this value both as the encoded mnemonic and to decide hashMn.
     */
    @Override
    public String getPassword() {
        return mnemonicCode;
    }

    /**
     * Merges a KeypairsBean into this wallet. Null input changes nothing, and each string field is
     * copied only when non-empty, so an empty value in the bean never erases a stored one.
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

            // A non-empty address also replaces the avatar with the URL that ApiUrls builds from
            // that address, which keeps headImg matched to the current address.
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
            // Unlike the string fields, walletType is always overwritten whenever the bean is
            // non-null, even with the bean's default value.
            setWalletType(keypairs.getWalletType());
        }
    }

    /**
     * Builds a fresh KeypairsBean on each call. hashMn is true only when the stored mnemonic is
     * non-empty, so a wallet with a null mnemonic exports false. mnPath passes through getMnPath,
     * so the bean gets the Jaxx fallback instead of null.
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
    public String getBlockchain() {
        return "daldalin";
    }

    @Override
    public boolean isImported() {
        return true;
    }

    /**
     * Returns this concrete class so that callers holding only a BaseWalletAbstract can tell which
     * implementation they have.
     */
    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return DaldalinWalletInfoBean.class;
    }
    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    private String mnemonicCode;
    /**
     * Starts as "0" on the no-arg path. The full constructor and the Parcel constructor overwrite
     * it, even with null.
     */
    private String totalMoney = "0";
    private int walletType;
    private String mnPath;

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public void setMnemonic(String mnemonic) {
        this.mnemonicCode = mnemonic;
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

    @Override
    public String getMnPath() {
        if (!TextUtils.isEmpty(mnPath)) {
            return mnPath;
        }

        // No stored path: use the Jaxx derivation path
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
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a 0 byte for a null id, or a 1 byte followed by the long, because writeLong cannot
     * carry null. The string and int order after it must mirror the Parcel constructor.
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

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field exactly as given. A null totalMoney therefore replaces the "0" default,
     * and a null mnPath is later covered by getMnPath's fallback.
     */
    public DaldalinWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore
            , String mnemonicCode, String totalMoney, int walletType, String mnPath) {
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
     * Leaves totalMoney at "0", walletType at 0 and every other field null, so getMnPath returns
     * the Jaxx path until a path is set.
     */
    public DaldalinWalletInfoBean() {
    }
}
