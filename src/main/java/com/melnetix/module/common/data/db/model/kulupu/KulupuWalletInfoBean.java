package com.melnetix.module.common.data.db.model.kulupu;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity
public class KulupuWalletInfoBean implements Parcelable, PolkadotWalletAbstract {

    @Id(autoincrement = true)
    @Index(unique = true)
    private Long    id;
    private String  headImg;        // 头像
    private String  walletName;     // 钱包名字
    private String  address;
    private String  keystore;
    private String totalMoney = "0";
    private int walletType;
    private boolean hashMn;
    private String encryptType;
    private String jsonInfo;
    private String mnPath;

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return KulupuWalletInfoBean.class;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    @Override
    public String getWalletName() {
        return walletName;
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

    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public String getBlockchain() {
        return "kulupu";
    }

    public boolean isMnHashed() {
        return hashMn;
    }


    public String getMnPath() {
        return mnPath;
    }

    public boolean isHashMn() {
        return hashMn;
    }

    public String getJsonInfo() {
        return jsonInfo;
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
    public void setKeypairs(KeypairsBean keypairs) {
        if(keypairs != null){
            this.setKeystore(keypairs.getKeystore());
        }
    }

    // The stored JSON info is handed over as the key pair's salt
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setKeystore(this.getKeystore());
        keypairs.setHashMn(this.isHashMn());
        keypairs.setAddress(this.getAddress());
        keypairs.setEncryptType(this.getEncryptType());
        keypairs.setSalt(this.getJsonInfo());
        keypairs.setMnPath(this.getMnPath());
        return keypairs;
    }

    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    @Generated(hash = 1914770811)
    public KulupuWalletInfoBean() {
    }

    @Generated(hash = 2139097755)
    public KulupuWalletInfoBean(Long id, String headImg, String walletName,
            String address, String keystore, String totalMoney, int walletType,
            boolean hashMn, String encryptType, String jsonInfo, String mnPath) {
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

    protected KulupuWalletInfoBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        headImg = in.readString();
        walletName = in.readString();
        address = in.readString();
        keystore = in.readString();
        totalMoney = in.readString();
        walletType = in.readInt();
        hashMn = in.readByte() != 0;
        encryptType = in.readString();
        jsonInfo = in.readString();
        mnPath = in.readString();
    }

    public static final Creator<KulupuWalletInfoBean> CREATOR = new Creator<KulupuWalletInfoBean>() {
        @Override
        public KulupuWalletInfoBean createFromParcel(Parcel in) {
            return new KulupuWalletInfoBean(in);
        }

        @Override
        public KulupuWalletInfoBean[] newArray(int size) {
            return new KulupuWalletInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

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
        dest.writeString(totalMoney);
        dest.writeInt(walletType);
        dest.writeByte((byte) (hashMn ? 1 : 0));
        dest.writeString(encryptType);
        dest.writeString(jsonInfo);
        dest.writeString(mnPath);
    }
}
