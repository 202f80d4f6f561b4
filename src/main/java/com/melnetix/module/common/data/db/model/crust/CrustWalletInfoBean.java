/*
 * Holds one Crust wallet record, used through PolkadotWalletAbstract and passed between components
 * as a Parcelable. Besides the common wallet fields it carries encryptType and jsonInfo, and
 * getKeypairs gives jsonInfo to KeypairsBean as its salt. The keypair exchange is one-sided:
 * getKeypairs exports keystore, hashMn, address, encryptType, salt and mnPath, but setKeypairs
 * takes back only the keystore. The other values must therefore be set through their own setters
 * or the constructors. writeToParcel and the Parcel constructor handle all eleven fields in one
 * shared order.
 */
package com.melnetix.module.common.data.db.model.crust;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

/**
 * getWalletClass returns this class typed as Class<? extends BaseWalletAbstract>, which compiles
 * only because PolkadotWalletAbstract is itself a subtype of BaseWalletAbstract.
 */
public class CrustWalletInfoBean implements Parcelable, PolkadotWalletAbstract {

    private Long id;

    private String headImg;

    private String walletName;

    private String address;

    private String keystore;

    /**
     * Starts as "0" only with the no-argument constructor. The full constructor and the Parcel
     * constructor store whatever they receive, including null.
     */
    private String totalMoney = "0";

    private int walletType;

    private boolean hashMn;

    private String encryptType;

    /**
     * Exported by getKeypairs under the KeypairsBean salt property, not under its own name. Only
     * setJsonInfo, the full constructor and the Parcel constructor fill it.
     */
    private String jsonInfo;

    private String mnPath;

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // A null bean is ignored. Otherwise only the keystore is copied, and encryptType,
        // jsonInfo, mnPath and hashMn keep their current values.
        if (keypairs != null) {
            this.setKeystore(keypairs.getKeystore());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(this.getKeystore());
        keypairsBean.setHashMn(this.isHashMn());
        keypairsBean.setAddress(this.getAddress());
        keypairsBean.setEncryptType(this.getEncryptType());
        keypairsBean.setSalt(this.getJsonInfo());
        // getMnPath has no fallback here, so a null mnPath reaches the KeypairsBean as null.
        keypairsBean.setMnPath(this.getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return CrustWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    @Override
    public boolean isImported() {
        return true;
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
        // Returns the stored value as it is, null included.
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

    @Override
    public String getBlockchain() {
        return "crust";
    }

    public boolean isHashMn() {
        return hashMn;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public boolean isMnHashed() {
        // Same value as isHashMn. Both read the single hashMn field.
        return hashMn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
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
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte comes before the nullable id: 0 means null, and 1 means a long follows. The
        // Parcel constructor depends on this layout.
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
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeByte((byte) (this.hashMn ? 1 : 0));
        // The two Crust-only strings sit between hashMn and mnPath, and the Parcel constructor
        // must read them at the same point.
        dest.writeString(this.encryptType);
        dest.writeString(this.jsonInfo);
        dest.writeString(this.mnPath);
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public CrustWalletInfoBean(Long id, String headImg, String walletName, String address,
            String keystore, String totalMoney, int walletType, boolean hashMn,
            String encryptType, String jsonInfo, String mnPath) {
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

    public CrustWalletInfoBean() {
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    protected CrustWalletInfoBean(Parcel in) {
        // Mirrors writeToParcel field for field. Any change in order or count on one side corrupts
        // every later value.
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
        this.hashMn = in.readByte() != 0;
        this.encryptType = in.readString();
        this.jsonInfo = in.readString();
        this.mnPath = in.readString();
    }

    /**
     * The Android Parcelable machinery uses this to rebuild beans and arrays from a Parcel.
     */
    public static final Creator<CrustWalletInfoBean> CREATOR = new Creator<CrustWalletInfoBean>() {
        @Override
        public CrustWalletInfoBean createFromParcel(Parcel source) {
            return new CrustWalletInfoBean(source);
        }

        @Override
        public CrustWalletInfoBean[] newArray(int size) {
            return new CrustWalletInfoBean[size];
        }
    };
}
