/*
 * Holds one Flow wallet record, passes it between Android components as a Parcelable, and presents
 * it through the BaseWalletAbstract contract. Key material moves through KeypairsBean in two
 * uneven directions: setKeypairs copies in only the encoded mnemonic and the keystore, while
 * getKeypairs builds a fresh bean from six stored fields on every call. writeToParcel and the
 * Parcel constructor must keep the same field order, with a presence byte ahead of the nullable
 * id. Every instance reports itself as imported and its chain as "flow", whatever walletType
 * holds.
 */
package com.melnetix.module.common.data.db.model.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class FlowWalletInfoBean implements Parcelable, BaseWalletAbstract {
    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    /**
     * The balance is kept as text and starts as "0" only for the no-argument constructor; the full
     * and Parcel constructors overwrite it with whatever they receive, null included.
     */
    private String totalMoney = "0";
    private int walletType;
    /**
     * Stored flag, handed to KeypairsBean.setHashMn in getKeypairs and parceled as a single byte;
     * setKeypairs does not update it.
     */
    private boolean hashMn;
    private String publicKey;
    private String enCryptMn;
    private String keyStore;
    private String algorithm;

    @Override
    public boolean isImported() {
        // Constant true, independent of any field, so no stored state can make this wallet report
        // itself as not imported.
        return true;
    }


    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
        // A null argument leaves the object untouched. Public key, hash flag, address and
        // algorithm are not copied from the bean even when it carries them, so those must be set
        // through their own setters.
        if (keypairsBean != null) {
            enCryptMn = keypairsBean.getEncodeMnemonic();
            keyStore = keypairsBean.getKeystore();
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        // A new bean is built on each call, so setters called on the returned bean do not change
        // this wallet. The algorithm field is passed out as the bean's encrypt type.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(getEnCryptMn());
        keypairsBean.setPublicKey(getPublicKey());
        keypairsBean.setHashMn(isHashMn());
        keypairsBean.setAddress(getAddress());
        keypairsBean.setKeystore(getKeyStore());
        keypairsBean.setEncryptType(getAlgorithm());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        // Returns this class literal rather than getClass(), so a subclass instance would still
        // report FlowWalletInfoBean.
        return FlowWalletInfoBean.class;
    }


    @Override
    public String getWalletName() {
        return this.walletName;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    public void setKeyStore(String keyStore) {
        this.keyStore = keyStore;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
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
    public String getTotalMoney() {
        return this.totalMoney;
    }


    @Override
    public int getWalletType() {
        return this.walletType;
    }

    public String getEnCryptMn() {
        return this.enCryptMn;
    }

    public boolean isHashMn() {
        return this.hashMn;
    }


    public String getKeyStore() {
        return this.keyStore;
    }

    public String getPublicKey() {
        return this.publicKey;
    }

    /**
     * Reads the same field as isHashMn; the two getters always agree.
     */
    public boolean isHashMnemonic() {
        return hashMn;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public String getBlockchain() {
        // Fixed chain tag that does not depend on walletType or any other field.
        return "flow";
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no nullable long writer, so a marker byte comes first: 0 means no id follows,
        // 1 means an eight-byte long follows. For example, an id of 7 writes 1 and then 7, and a
        // null id writes only 0.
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
        // The boolean goes out as byte 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        dest.writeString(this.publicKey);
        dest.writeString(this.enCryptMn);
        dest.writeString(this.keyStore);
        dest.writeString(this.algorithm);
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }


    public FlowWalletInfoBean() {
    }

    public FlowWalletInfoBean(Long id, String headImg, String walletName, String address, String totalMoney, int walletType, boolean hashMn, String publicKey, String enCryptMn, String keyStore, String algorithm) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.publicKey = publicKey;
        this.enCryptMn = enCryptMn;
        this.keyStore = keyStore;
        this.algorithm = algorithm;
    }

    /**
     * Fields are read back in exactly the order writeToParcel wrote them. Adding a field means
     * inserting it at the same position in both methods; otherwise every later value lands in the
     * wrong field.
     */
    protected FlowWalletInfoBean(Parcel in) {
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
        this.publicKey = in.readString();
        this.enCryptMn = in.readString();
        this.keyStore = in.readString();
        this.algorithm = in.readString();
    }

    /**
     * The Parcelable mechanism rebuilds instances through this static field named CREATOR, and
     * each one is built by the protected Parcel constructor.
     */
    public static final Creator<FlowWalletInfoBean> CREATOR = new Creator<FlowWalletInfoBean>() {
        @Override
        public FlowWalletInfoBean createFromParcel(Parcel source) {
            return new FlowWalletInfoBean(source);
        }

        @Override
        public FlowWalletInfoBean[] newArray(int size) {
            return new FlowWalletInfoBean[size];
        }
    };
}
