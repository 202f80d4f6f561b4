/*
 * Describes one wallet on the secretnetwork chain and implements BaseWalletAbstract directly.
 * Beyond name, address, head image and balance, it holds a keystore, an encrypted mnemonic, an
 * encrypted private key, a public key and a stored hashMn flag. getKeypairs and setKeypairs
 * convert between these fields and a KeypairsBean, but each side covers a different set of fields.
 * getAddress lowercases on read while the raw address is what gets parcelled. The Parcel
 * constructor must read fields in writeToParcel's order.
 */
package com.melnetix.module.common.data.db.model.secretnetwork;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class SecretNetworkWalletInfoBean implements Parcelable, BaseWalletAbstract {

    private Long id;

    private String headImg;

    /**
     * 钱包名称
     */
    private String walletName;

    /**
     * 钱包地址
     */
    private String address;

    /**
     * keystore
     */
    private String keystore;

    /**
     * 助记词加密存储字段
     */
    private String mnemonicCode;

    /**
     * 钱包总金额
     */
    private String totalMoney = "0";

    /**
     * 钱包类型
     */
    private int walletType;

    /**
     * 公钥
     */
    private String publicKey;


    /**
     * 是否含有助记词
     */
    private boolean hashMn;

    /**
     * 钱包私钥加密存储字段
     */
    private String enPrivateKey;

    /**
     * When blank or null, getMnPath falls back to MnType.SECRET's path.
     */
    private String  mnPath;


    /**
     * Leaves totalMoney at "0", hashMn false and other fields null or 0.
     */
    public SecretNetworkWalletInfoBean() {

    }

    public SecretNetworkWalletInfoBean(Long id, String headImg, String walletName,
            String address, String keystore, String mnemonicCode, String totalMoney,
            int walletType, String publicKey, boolean hashMn, String enPrivateKey,
            String mnPath) {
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
        this.mnPath = mnPath;
    }


    /**
     * Reads in writeToParcel's order; publicKey, hashMn and enPrivateKey come after walletType and
     * before mnPath.
     */
    protected SecretNetworkWalletInfoBean(Parcel in) {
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
        publicKey = in.readString();
        // writeToParcel writes 1 or 0 here; any non-zero byte reads as true.
        hashMn = in.readByte() != 0;
        enPrivateKey = in.readString();
        mnPath = in.readString();
    }


    /**
     * Null input is ignored. Mnemonic, private key, keystore and public key are copied as they
     * are, so a null value in the bean clears the stored one. mnPath is copied only when
     * non-empty. Address, walletType and hashMn are not read from the bean and keep their current
     * values.
     */
    @Override
    public void setKeypairs(KeypairsBean t) {
        if (null != t) {
            setMnemonicCode(t.getEncodeMnemonic());
            setEnPrivateKey(t.getEncodePrivateKey());
            setKeystore(t.getKeystore());
            setPublicKey(t.getPublicKey());

            if (!TextUtils.isEmpty(t.getMnPath())) {
                setMnPath(t.getMnPath());
            }
        }
    }

    /**
     * Returns a new bean on each call. hashMn is the stored flag rather than being derived from
     * the mnemonic as in the rsk wallet, and the keystore is not placed in the bean.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setHashMn(isHashMn());
        keypairsBean.setAddress(getAddress());
        keypairsBean.setEncodeMnemonic(getMnemonicCode());
        keypairsBean.setEncodePrivateKey(getEnPrivateKey());
        keypairsBean.setPublicKey(getPublicKey());
        keypairsBean.setMnPath(getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return SecretNetworkWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    /**
     * Returns true for every instance.
     */
    @Override
    public boolean isImported() {
        return true;
    }


    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public String getEnPrivateKey() {
        return enPrivateKey;
    }

    /**
     * Lowercases with the default locale on every read, so "AbC" gives "abc"; null passes through
     * as null. The stored field keeps its original case.
     */
    @Override
    public String getAddress() {
        return null == address ? address : address.toLowerCase();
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

    public String getMnPath() {
        // null and "" both fall back to MnType.SECRET's path.
        if (!TextUtils.isEmpty(mnPath)) {
            return mnPath;
        } else {
            return MnType.SECRET.getPath();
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

    public boolean isHashMn() {
        return hashMn;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Same value as isHashMn: the stored flag, not a check of mnemonicCode.
     */
    public boolean hasMnemonic() {
        return isHashMn();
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

    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag byte then id, since writeLong cannot carry null. The address written is the raw
        // field, not the lowercased value getAddress returns.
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
        dest.writeString(publicKey);
        // Boolean stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (hashMn ? 1 : 0));
        dest.writeString(enPrivateKey);
        dest.writeString(mnPath);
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

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }


    /**
     * Fixed chain tag "secretnetwork".
     */
    @Override
    public String getBlockchain() {
        return "secretnetwork";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<SecretNetworkWalletInfoBean> CREATOR = new Creator<SecretNetworkWalletInfoBean>() {
        @Override
        public SecretNetworkWalletInfoBean createFromParcel(Parcel in) {
            return new SecretNetworkWalletInfoBean(in);
        }

        @Override
        public SecretNetworkWalletInfoBean[] newArray(int size) {
            return new SecretNetworkWalletInfoBean[size];
        }
    };
}
