/*
 * Holds one Harmony wallet record behind the EthWalletAbstract interface, so shared wallet code
 * can fill it and read it through KeypairsBean. setKeypairs copies the non-empty parts of a
 * keypair in. It converts the keypair's address with HarmonyAddress.hexToBech32 and keeps the
 * unconverted value in defaultAddress. getKeypairs builds a fresh KeypairsBean from the current
 * fields. The class is also Parcelable, and writeToParcel and the Parcel constructor must handle
 * the same fields in the same order.
 */
package com.melnetix.module.common.data.db.model.harmony;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;

import app.chain.api.ApiUrls;

public class HarmonyWalletInfoBean implements Parcelable, EthWalletAbstract {

    private Long id;

    private String headImg;
    private String walletName;
    private String address;
    /**
     * The address as given by the keypair, before conversion.
     */
    private String defaultAddress;
    private String keystore;
    private String mnemonicCode;

    /**
     * Starts as "0", so a new wallet reports a zero balance until setTotalMoney is called; the
     * full and Parcel constructors overwrite it, possibly with null.
     */
    private String totalMoney = "0";

    private int walletType;

    /**
     * Mnemonic derivation path; it may stay empty, in which case getMnPath supplies the Harmony
     * default from MnType.
     */
    private String mnPath;

    @Override
    public boolean isImported() {
        // Every instance reports itself as imported, whatever its contents.
        return true;
    }

    @Override
    public String getBlockchain() {
        return "harmony";
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // A null keypair is ignored. Inside, each string is copied only when non-empty, so an
        // empty value never erases what the wallet already holds; walletType is the exception and
        // is always overwritten.
        if (keypairs != null) {
            if (!TextUtils.isEmpty(keypairs.getKeystore())) {
                setKeystore(keypairs.getKeystore());
            }
            if (!TextUtils.isEmpty(keypairs.getEncodeMnemonic())) {
                setMnemonic(keypairs.getEncodeMnemonic());
            }
            if (!TextUtils.isEmpty(keypairs.getAddress())) {
                // The stored address is the bech32 result, while defaultAddress and the head image
                // URL both use the keypair's address exactly as given.
                setAddress(HarmonyAddress.hexToBech32(keypairs.getAddress()));
                setDefaultAddress(keypairs.getAddress());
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
    public KeypairsBean getKeypairs() {

        KeypairsBean keyStore = new KeypairsBean();
        // The stored mnemonic string travels as the encoded mnemonic, and hashMn is true exactly
        // when that string is non-empty; for example, null or "" gives false.
        keyStore.setEncodeMnemonic(getPassword());
        keyStore.setKeystore(getKeystore());
        keyStore.setHashMn(!TextUtils.isEmpty(getPassword()));
        // Uses getAddress, so the returned keypair carries the converted, lower-cased address
        // rather than defaultAddress.
        keyStore.setAddress(getAddress());
        // Goes through getMnPath rather than the field, so an unset path comes back as the Harmony
        // default.
        keyStore.setMnPath(getMnPath());
        return keyStore;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return HarmonyWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public String getPassword() {
        // Returns the mnemonic string set through setMnemonic or setKeypairs; there is no separate
        // password field.
        return this.mnemonicCode;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    @Override
    public String getAddress() {
        // Lower-cases on every read but leaves the field as stored; null passes through unchanged.
        return address != null ? address.toLowerCase() : address;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public String getKeystore() {
        return keystore;
    }

    @Override
    public String getMnPath() {
        // Both null and "" count as unset and fall back to the path of MnType.Harmony.
        if (!TextUtils.isEmpty(mnPath)) {
            return mnPath;
        }
        return MnType.Harmony.getPath();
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

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }


    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public void setMnemonic(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;

    }

    @Override
    public void setId(Long id) {
        this.id = id;

    }

    /**
     * Takes defaultAddress before walletName and address, which differs from the field declaration
     * order, so callers must pass arguments in this order. Values are stored as given, with no
     * conversion or lower-casing.
     */
    public HarmonyWalletInfoBean(Long id, String headImg, String defaultAddress, String walletName, String address,
                                 String keystore, String mnemonicCode, String totalMoney, int walletType, String mnPath) {
        this.id = id;
        this.headImg = headImg;
        this.defaultAddress = defaultAddress;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.mnemonicCode = mnemonicCode;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.mnPath = mnPath;
    }

    public HarmonyWalletInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A marker byte, 0 for null and 1 otherwise, comes before the id so that a null Long
        // survives the round trip; the Parcel constructor reads the same byte first.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        // defaultAddress follows address here and must be read at the same position in the Parcel
        // constructor.
        dest.writeString(this.defaultAddress);
        dest.writeString(this.keystore);
        dest.writeString(this.mnemonicCode);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeString(this.mnPath);
    }

    protected HarmonyWalletInfoBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes; adding or moving a field on one side
        // only would shift every later value.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.defaultAddress = in.readString();
        this.keystore = in.readString();
        this.mnemonicCode = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        this.mnPath = in.readString();
    }

    /**
     * Parcelable requires this so Android can rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HarmonyWalletInfoBean> CREATOR = new Parcelable.Creator<HarmonyWalletInfoBean>() {
        @Override
        public HarmonyWalletInfoBean createFromParcel(Parcel source) {
            return new HarmonyWalletInfoBean(source);
        }

        @Override
        public HarmonyWalletInfoBean[] newArray(int size) {
            return new HarmonyWalletInfoBean[size];
        }
    };
}
