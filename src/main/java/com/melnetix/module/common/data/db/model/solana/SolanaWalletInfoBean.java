/*
 * Holds one Solana wallet record and converts it to and from two other forms: the keypair bean
 * that carries encoded key material, and an Android Parcel. setKeypairs pulls the encoded private
 * key, the encoded mnemonic and the derivation paths in. getKeypairs builds a fresh bean from the
 * stored fields, including public key, address and the hashMn flag. writeToParcel and the Parcel
 * constructor must handle the same eleven values after the id marker in the same order, because a
 * Parcel carries no field names. The blockchain tag is the fixed string solana, and isImported
 * always reports true.
 */
package com.melnetix.module.common.data.db.model.solana;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class SolanaWalletInfoBean implements Parcelable, BaseWalletAbstract {

    private Long id;

    private String headImg;

    private String walletName;

    private String address;

    /**
     * Starts at "0" only through the no-argument constructor; the full constructor replaces it
     * with whatever it is given, null included.
     */
    private String totalMoney = "0";

    private int walletType;

    /**
     * Read by both isHashMn and isMnHashed, which return this same value, and exported into the
     * keypair bean.
     */
    private boolean hashMn;

    /**
     * Held as an already-encoded string; nothing in this class encodes or decodes it.
     */
    private String enPrivateKey;

    private String publicKey;

    private String enCryptMn;

    /**
     * Both paths are overwritten by setKeypairs only when the incoming value is non-empty.
     */
    private String mnPath;

    private String originMnPath;


    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // A null bean leaves every field unchanged.
        if (keypairs != null) {
            // The two encoded secrets are copied unconditionally, so a bean without an encoded
            // mnemonic clears enCryptMn to null.
            setEnPrivateKey(keypairs.getEncodePrivateKey());
            setEnCryptMn(keypairs.getEncodeMnemonic());
            // An empty or null path keeps the current one. For example, a bean with an empty
            // mnPath leaves an earlier stored path in place.
            if (!TextUtils.isEmpty(keypairs.getMnPath())) {
                setMnPath(keypairs.getMnPath());
            }
            if (!TextUtils.isEmpty(keypairs.getOriginMnPath())) {
                setOriginMnPath(keypairs.getOriginMnPath());
            }
        }
    }

    @Override
    public KeypairsBean getKeypairs() {

        // A new bean is built on every call, and editing it does not change this wallet; pass it
        // back through setKeypairs to store changes, noting that setKeypairs ignores public key,
        // address and hashMn.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(getEnCryptMn());
        keypairsBean.setEncodePrivateKey(getEnPrivateKey());
        keypairsBean.setPublicKey(getPublicKey());
        keypairsBean.setHashMn(isHashMn());
        keypairsBean.setAddress(getAddress());
        keypairsBean.setMnPath(getMnPath());
        keypairsBean.setOriginMnPath(getOriginMnPath());

        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return SolanaWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    /**
     * Takes every persisted field in declaration order, and its totalMoney argument overrides the
     * "0" default.
     */
    public SolanaWalletInfoBean(Long id, String headImg, String walletName, String address, String totalMoney, int walletType, boolean hashMn, String enPrivateKey,
                                String publicKey, String enCryptMn, String mnPath, String originMnPath) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.enPrivateKey = enPrivateKey;
        this.publicKey = publicKey;
        this.enCryptMn = enCryptMn;
        this.mnPath = mnPath;
        this.originMnPath = originMnPath;
    }

    public SolanaWalletInfoBean() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    public boolean isHashMn() {
        return hashMn;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    public String getEnPrivateKey() {
        return enPrivateKey;
    }

    public void setEnPrivateKey(String enPrivateKey) {
        this.enPrivateKey = enPrivateKey;
    }

    public String getEnCryptMn() {
        return enCryptMn;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    public String getMnPath() {
        return mnPath;
    }

    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    public String getOriginMnPath() {
        return originMnPath;
    }

    public void setOriginMnPath(String originMnPath) {
        this.originMnPath = originMnPath;
    }

    @Override
    public String getBlockchain() {
        return "solana";
    }

    @Override
    public boolean isImported() {
        return true;
    }

    /**
     * Returns the same field as isHashMn.
     */
    public boolean isMnHashed() {
        return hashMn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker byte: 0 means a null id with no long following; 1 means the id follows as a long.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        // The boolean travels as one byte, 1 or 0, and is read back as "not zero".
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        dest.writeString(this.enPrivateKey);
        dest.writeString(this.publicKey);
        dest.writeString(this.enCryptMn);
        dest.writeString(this.mnPath);
        dest.writeString(this.originMnPath);
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means adding it at the same
     * position in both methods.
     */
    protected SolanaWalletInfoBean(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        this.hashMn = in.readByte() != 0;
        this.enPrivateKey = in.readString();
        this.publicKey = in.readString();
        this.enCryptMn = in.readString();
        this.mnPath = in.readString();
        this.originMnPath = in.readString();
    }

    /**
     * Parcelable requires this static field so Android can rebuild instances and typed arrays from
     * a Parcel.
     */
    public static final Creator<SolanaWalletInfoBean> CREATOR = new Creator<SolanaWalletInfoBean>() {
        @Override
        public SolanaWalletInfoBean createFromParcel(Parcel source) {
            return new SolanaWalletInfoBean(source);
        }

        @Override
        public SolanaWalletInfoBean[] newArray(int size) {
            return new SolanaWalletInfoBean[size];
        }
    };
}
