/*
 * Holds one Cosmos wallet record so that it can be passed between Android components as a
 * Parcelable and used through the BaseWalletAbstract interface. Key data moves in and out through
 * KeypairsBean. setKeypairs copies the keystore and, when present, the mnPath. getKeypairs builds
 * a new bean from the getters, so a record without its own mnPath exports the MnType.COSMOS path
 * instead. writeToParcel and the Parcel constructor must handle the fields in the same order, with
 * a flag byte in front of the nullable id.
 */
package com.melnetix.module.common.data.db.model.cosmos;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class CosmosWalletInfoBean implements Parcelable, BaseWalletAbstract {

    private Long id;

    private String headImg;

    private String walletName;

    private String address;

    private String keystore;

    /**
     * Starts as "0" only for beans made with the no-argument constructor. The full constructor and
     * the Parcel constructor replace it with whatever they are given, including null.
     */
    private String totalMoney = "0";

    private int walletType;

    /**
     * Read by both isHashMn and isMnHashed, and copied into KeypairsBean by getKeypairs.
     */
    private boolean hashMn;

    private String mnPath;

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // A null bean leaves the record unchanged. The keystore is overwritten even when the
        // bean's keystore is null or empty, but mnPath is replaced only by a non-empty value, so
        // an earlier path survives a bean that carries none.
        if (keypairs != null) {
            this.setKeystore(keypairs.getKeystore());
            if (!TextUtils.isEmpty(keypairs.getMnPath())){
                this.setMnPath(keypairs.getMnPath());
            }
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        // Filled through the getters, so the exported mnPath is the resolved value: with the field
        // unset, the bean gets MnType.COSMOS.getPath().
        keypairsBean.setKeystore(this.getKeystore());
        keypairsBean.setHashMn(this.isHashMn());
        keypairsBean.setAddress(this.getAddress());
        keypairsBean.setMnPath(this.getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return CosmosWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public boolean isImported() {
        // Returns true for every instance, whatever the fields hold.
        return true;
    }

    public boolean isHashMn() {
        return hashMn;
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
        // A null or empty field falls back to the COSMOS path from MnType. The field itself is not
        // changed, which matters because writeToParcel writes the field and not this result.
        if (!TextUtils.isEmpty(mnPath)){
            return mnPath;
        }
        return MnType.COSMOS.getPath();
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
        return "cosmos";
    }

    public boolean isMnHashed() {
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
        // Parcel has no nullable long, so a flag byte goes first: 0 for a null id, or 1 followed
        // by the value. The Parcel constructor reads the same flag.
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
        // Writes the raw field, so an unset path is still null after a round trip, and getMnPath
        // goes on supplying the default.
        dest.writeString(this.mnPath);
    }

    public CosmosWalletInfoBean(Long id, String headImg, String walletName, String address,
            String keystore, String totalMoney, int walletType, boolean hashMn, String mnPath) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.mnPath = mnPath;
    }

    public CosmosWalletInfoBean() {
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    protected CosmosWalletInfoBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Adding or moving a field on only one
        // side shifts every later read.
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
        this.mnPath = in.readString();
    }

    /**
     * The Android Parcelable machinery uses this to rebuild single beans and typed arrays from a
     * Parcel.
     */
    public static final Creator<CosmosWalletInfoBean> CREATOR = new Creator<CosmosWalletInfoBean>
            () {
        @Override
        public CosmosWalletInfoBean createFromParcel(Parcel source) {
            return new CosmosWalletInfoBean(source);
        }

        @Override
        public CosmosWalletInfoBean[] newArray(int size) {
            return new CosmosWalletInfoBean[size];
        }
    };
}
