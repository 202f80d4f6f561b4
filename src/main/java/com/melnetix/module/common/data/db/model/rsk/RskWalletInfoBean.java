/*
 * Describes one wallet on the rsk chain and exposes it through the EthWalletAbstract interface. It
 * stores a name, address, head image, keystore, an encrypted mnemonic in mnemonicCode, a balance
 * string and a type int. getKeypairs packs these into a fresh KeypairsBean and setKeypairs copies
 * the non-empty ones back, so the class converts between its own fields and that shared key
 * holder. The Parcel constructor and writeToParcel must list the fields in the same order.
 */
package com.melnetix.module.common.data.db.model.rsk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

public class RskWalletInfoBean implements Parcelable, EthWalletAbstract {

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
     * Derivation path. When null or empty, getMnPath substitutes the path from MnType.RSK, while
     * writeToParcel still writes the raw value.
     */
    private String mnPath;

    /**
     * Leaves totalMoney at its "0" default and every other field null or 0.
     */
    public RskWalletInfoBean() {

    }

    /**
     * totalMoney given here replaces the "0" default, even when it is null.
     */
    public RskWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore,
                             String mnemonicCode, String totalMoney, int walletType, String mnPath) {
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
     * Reads in exactly writeToParcel's order: presence byte and id, then headImg, walletName,
     * address, keystore, mnemonicCode, totalMoney, walletType, mnPath.
     */
    protected RskWalletInfoBean(Parcel in) {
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
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Builds a new KeypairsBean on every call, so changes to it do not reach this wallet unless
     * passed to setKeypairs. hashMn is derived: true only when mnemonicCode is non-empty, so null
     * or "" gives false. The path goes through getMnPath, so an unset mnPath yields the MnType.RSK
     * default.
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
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return RskWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    /**
     * Returns the stored mnemonicCode field, the same one setMnemonic writes.
     */
    @Override
    public String getPassword() {
        return mnemonicCode;
    }

    /**
     * Returns true for every instance without consulting any field.
     */
    @Override
    public boolean isImported() {
        return true;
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

    @Override
    public String getKeystore() {
        return keystore;
    }

    @Override
    public String getMnPath() {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to MnType.RSK's path.
        if (!TextUtils.isEmpty(mnPath)) {
            return mnPath;
        } else {
            return MnType.RSK.getPath();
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
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte precedes the id because writeLong cannot hold null: 1 then the value, or 0
        // alone.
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

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
        // A null bean changes nothing. Each string is copied only when non-empty, so a blank
        // keystore, mnemonic, address or path in the bean keeps the current value instead of
        // clearing it.
        if (null != keypairsBean) {
            if (!TextUtils.isEmpty(keypairsBean.getKeystore())) {
                setKeystore(keypairsBean.getKeystore());
            }

            if (!TextUtils.isEmpty(keypairsBean.getEncodeMnemonic())) {
                setMnemonic(keypairsBean.getEncodeMnemonic());
            }

            if (!TextUtils.isEmpty(keypairsBean.getAddress())) {
                setAddress(keypairsBean.getAddress());
                // The head image is recomputed from the new address so the two stay consistent; it
                // is left alone when no address is supplied.
                setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
            }
            if (!TextUtils.isEmpty(keypairsBean.getKeystore())) {
                setKeystore(keypairsBean.getKeystore());
            }

            if (!TextUtils.isEmpty(keypairsBean.getMnPath())) {
                setMnPath(keypairsBean.getMnPath());
            }

            // Unlike the strings, walletType is always overwritten, including with 0.
            setWalletType(keypairsBean.getWalletType());

        }
    }

    @Override
    public void setMnemonic(String encodeMnemonic) {
        this.mnemonicCode = encodeMnemonic;
    }

    /**
     * Fixed chain tag "rsk" for this wallet kind.
     */
    @Override
    public String getBlockchain() {
        return "rsk";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this static field up by name to recreate instances from a Parcel.
     */
    public static final Creator<RskWalletInfoBean> CREATOR = new Creator<RskWalletInfoBean>() {
        @Override
        public RskWalletInfoBean createFromParcel(Parcel in) {
            return new RskWalletInfoBean(in);
        }

        @Override
        public RskWalletInfoBean[] newArray(int size) {
            return new RskWalletInfoBean[size];
        }
    };
}
