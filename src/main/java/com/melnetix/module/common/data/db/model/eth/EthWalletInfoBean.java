/*
 * Holds one wallet record for the "eth" chain as a Parcelable EthWalletAbstract. Key material
 * enters through setKeypairs, which merges only the non-empty values of a KeypairsBean. It leaves
 * through getKeypairs, which builds a new KeypairsBean from the stored fields. writeToParcel and
 * the Parcel constructor share one field order, with a flag byte ahead of the nullable id. The
 * address is lower-cased on read, and an empty derivation path reads as the MnType.Jaxx path.
 */
package com.melnetix.module.common.data.db.model.eth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class EthWalletInfoBean implements Parcelable, EthWalletAbstract {

    /**
     * Android uses this creator to rebuild wallets from a Parcel through the protected
     * constructor.
     */
    public static final Creator<EthWalletInfoBean> CREATOR = new Creator<EthWalletInfoBean>() {
        @Override
        public EthWalletInfoBean createFromParcel(Parcel in) {
            return new EthWalletInfoBean(in);
        }

        @Override
        public EthWalletInfoBean[] newArray(int size) {
            return new EthWalletInfoBean[size];
        }
    };

    @Override
    public int getWalletType() {
        return walletType;
    }

    @Override
    public void setWalletType(int type) {
        this.walletType = type;
    }

    /**
     * Merges rather than overwrites: keystore, mnemonic, address and path are each copied only
     * when non-empty, so an empty value in the bean keeps the current one. Wallet type is copied
     * unconditionally. A non-empty address also refreshes the head image from
     * ApiUrls.addressHeadUrl, and a null bean is ignored.
     */
    @Override
    public void setKeypairs(KeypairsBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getKeystore())) {
                setKeystore(bean.getKeystore());
            }
            if (!TextUtils.isEmpty(bean.getEncodeMnemonic())) {
                setMnemonic(bean.getEncodeMnemonic());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                setAddress(bean.getAddress());
                setHeadImg(ApiUrls.addressHeadUrl(bean.getAddress()));
            }

            if (!TextUtils.isEmpty(bean.getKeystore())) {
                setKeystore(bean.getKeystore());
            }
            if (!TextUtils.isEmpty(bean.getMnPath())) {
                setMnPath(bean.getMnPath());
            }
            setWalletType(bean.getWalletType());
        }
    }

    /**
     * Returns a new KeypairsBean on each call. hashMn is set true only when the stored mnemonic,
     * read through getPassword, is non-empty.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean bean = new KeypairsBean();
        bean.setEncodeMnemonic(getPassword());
        bean.setKeystore(getKeystore());
        bean.setHashMn(!TextUtils.isEmpty(getPassword()));
        bean.setAddress(getAddress());
        bean.setMnPath(getMnPath());
        return bean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return EthWalletInfoBean.class;
    }

    @Override
    public String getBlockchain() {
        return "eth";
    }

    @Override
    public boolean isImported() {
        return true;
    }

    public EthWalletInfoBean() {
    }

    public EthWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String
            mnemonicCode, String
                                     totalMoney, int walletType, String mnPath) {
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
     * Must read in writeToParcel's order: the flag byte, the optional id, six strings, the int
     * walletType, then mnPath.
     */
    protected EthWalletInfoBean(Parcel in) {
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

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public String getPassword() {
        return mnemonicCode;
    }

    @Override
    public void setMnemonic(String mnemonic) {
        this.mnemonicCode = mnemonic;
    }

    /**
     * Non-empty addresses come back lower-cased, so "0xAbC" is returned as "0xabc". Null or "" is
     * returned unchanged, and the field itself keeps its case.
     */
    @Override
    public String getAddress() {
        return TextUtils.isEmpty(address) ? address : address.toLowerCase();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getKeystore() {
        return keystore;
    }

    @Override
    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    /**
     * Falls back to MnType.Jaxx.getPath() when no path is stored, so getKeypairs passes that path
     * on for such wallets.
     */
    @Override
    public String getMnPath() {
        if (!TextUtils.isEmpty(mnPath)) {
            return mnPath;
        }
        return MnType.Jaxx.getPath();
    }

    @Override
    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes byte 0 for a null id, or byte 1 and the long, then the remaining fields in the order
     * the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(mnPath);
    }

    private Long id;

    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    private String mnemonicCode;
    /**
     * Holds "0" only with the no-arg constructor; the other constructors overwrite it.
     */
    private String totalMoney = "0";

    private int walletType;
    private String mnPath;

}
