/*
 * Holds one NEO wallet record: id, avatar, name, address, keystore, balance, type and two page
 * counters. Unlike the NEAR wallet, it keeps a keystore instead of encoded keys. getKeypairs
 * exposes only the keystore and address, with hashMn forced false. setKeypairs ignores its
 * argument, so the keystore changes only through setKeystore or a constructor. writeToParcel and
 * the Parcel constructor must keep the same field order, and CREATOR uses that constructor to
 * rebuild instances.
 */
package com.melnetix.module.common.data.db.model.neo;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class NeoWalletInfoBean implements Parcelable, BaseWalletAbstract {
    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    /**
     * Defaults to "0" only for the no-arg constructor; the other constructors assign whatever they
     * are given.
     */
    private String totalMoney = "0";
    private int walletType;
    /**
     * totalPage and currentPage are plain ints, 0 unless set, and travel through the Parcel and
     * the full constructor like the other fields.
     */
    private int totalPage;
    private int currentPage;

    public NeoWalletInfoBean() {
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public KeypairsBean getKeypairs() {
        // A new bean on each call that has no public key or encoded key; hashMn is always false.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setHashMn(false);
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public String getBlockchain() {
        return "neo";
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return NeoWalletInfoBean.class;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public int getCurrentPage() {
        return currentPage;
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

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    public int getTotalPage() {
        return totalPage;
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

        // The id goes through writeValue so null is kept; the other writes are positional and must
        // match the reads in the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.currentPage);
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, ending with walletType, totalPage
     * and currentPage.
     */
    protected NeoWalletInfoBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.keystore = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        this.totalPage = in.readInt();
        this.currentPage = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray only allocates an
     * array with null slots.
     */
    public static final Creator<NeoWalletInfoBean> CREATOR = new Creator<NeoWalletInfoBean>() {
        @Override
        public NeoWalletInfoBean createFromParcel(Parcel source) {
            return new NeoWalletInfoBean(source);
        }

        @Override
        public NeoWalletInfoBean[] newArray(int size) {
            return new NeoWalletInfoBean[size];
        }
    };

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Assigns every argument as given, so a null totalMoney replaces the "0" default.
     */
    public NeoWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String totalMoney, int walletType, int totalPage, int currentPage) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.totalPage = totalPage;
        this.currentPage = currentPage;
    }
}
