/*
 * Holds a tortaria2 wallet's fields and serves them through PolkadotWalletAbstract, which, given
 * the return type of getWalletClass, is a BaseWalletAbstract. It always reports blockchain
 * "tortaria2" and isImported true. Besides the fields it shares with the tortaria record, it keeps
 * encryptType, jsonInfo and mnPath. getKeypairs passes all three out, with jsonInfo going into the
 * salt slot, but setKeypairs copies back only the keystore. The three extra values can therefore
 * change only through their setters or a constructor.
 */
package com.melnetix.module.common.data.db.model.tortaria2;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

/**
 * Wallet record for the tortaria2 chain. Its Parcel layout matches the tortaria record up to hashMn
 * and then appends encryptType, jsonInfo and mnPath. Those three stay at the end in both
 * writeToParcel and the Parcel constructor.
 */
public class Tortaria2WalletInfoBean implements Parcelable, PolkadotWalletAbstract {

    /**
     * Declared first here but written and read last in the parcel. Declaration order does not
     * matter, but parcel order does.
     */
    private String encryptType;
    /**
     * Passed out of getKeypairs as the salt value, not under its own name.
     */
    private String jsonInfo;
    private String mnPath;

    /**
     * Nullable, so the parcel stores it behind a presence flag byte.
     */
    private Long id;

    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    /**
     * The no-argument constructor keeps "0", but the full constructor overwrites it, even with
     * null.
     */
    private String totalMoney = "0";
    private int walletType;
    /**
     * A stored flag returned by both getHashMn and isHashMn.
     */
    private boolean hashMn;

    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
        // A null argument leaves the record unchanged. Otherwise only the keystore is replaced, so
        // encryptType, salt and mnPath on the argument are not copied in.
        if (keypairsBean != null) {
            setKeystore(keypairsBean.getKeystore());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setHashMn(getHashMn());
        keypairsBean.setAddress(getAddress());
        keypairsBean.setEncryptType(getEncryptType());
        // jsonInfo lands in the salt field. Passing this KeypairsBean back to setKeypairs does not
        // restore jsonInfo.
        keypairsBean.setSalt(getJsonInfo());
        keypairsBean.setMnPath(getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        // This class qualifies as Class<? extends BaseWalletAbstract> because
        // PolkadotWalletAbstract is a BaseWalletAbstract.
        return Tortaria2WalletInfoBean.class;
    }

    @Override
    public boolean isImported() {
        // Returns true unconditionally.
        return true;
    }

    @Override
    public String getBlockchain() {
        return "tortaria2";
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public String getEncryptType() {
        return encryptType;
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

    public String getKeystore() {
        return keystore;
    }

    public String getMnPath() {
        return mnPath;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    public boolean getHashMn() {
        return hashMn;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    /**
     * Same value as getHashMn. The two getters read one field.
     */
    public boolean isHashMn() {
        return hashMn;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading flag byte tells whether an id follows
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Reached only when id is non-null, so unboxing cannot fail here.
            dest.writeLong(this.id);
        }
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        // Up to and including this byte, the layout matches the tortaria record.
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        // Appended after hashMn. Any new field must go after mnPath in both this method and the
        // Parcel constructor, or every later read will shift.
        dest.writeString(this.encryptType);
        dest.writeString(this.jsonInfo);
        dest.writeString(this.mnPath);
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

    /**
     * Leaves encryptType, jsonInfo, mnPath, id and the strings null, walletType 0, hashMn false
     * and totalMoney "0".
     */
    public Tortaria2WalletInfoBean() {
    }

    /**
     * Parameters follow the parcel order, with the three extra fields last. A null totalMoney
     * replaces the "0" default.
     */
    public Tortaria2WalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String totalMoney, int walletType, boolean hashMn, String encryptType, String jsonInfo, String mnPath) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.encryptType = encryptType;
        this.jsonInfo = jsonInfo;
        this.mnPath = mnPath;
    }

    protected Tortaria2WalletInfoBean(Parcel in) {
        // A 0 flag means no long follows. Any other byte value means the next long is the id.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.keystore = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        // Any non-zero byte reads as true, not just 1.
        this.hashMn = in.readByte() != 0;
        // Read after the hashMn byte in the same order they were written. Reading them earlier
        // would misassign every later value.
        this.encryptType = in.readString();
        this.jsonInfo = in.readString();
        this.mnPath = in.readString();
    }

    /**
     * Android finds this by the CREATOR name; createFromParcel hands off to the Parcel
     * constructor, and newArray returns an array with every slot null.
     */
    public static final Parcelable.Creator<Tortaria2WalletInfoBean> CREATOR = new Parcelable.Creator<Tortaria2WalletInfoBean>() {
        @Override
        public Tortaria2WalletInfoBean createFromParcel(Parcel source) {
            return new Tortaria2WalletInfoBean(source);
        }

        @Override
        public Tortaria2WalletInfoBean[] newArray(int size) {
            return new Tortaria2WalletInfoBean[size];
        }
    };
}
