package com.melnetix.module.common.data.db.model.iris;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity
public class IrisWalletInfoBean implements Parcelable,BaseWalletAbstract {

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
    private String mnPath;

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        if(keypairs != null){
            this.setKeystore(keypairs.getKeystore());
            if(!TextUtils.isEmpty(keypairs.getMnPath())){
                this.setMnPath(keypairs.getMnPath());
            }
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setKeystore(this.getKeystore());
        keypairs.setHashMn(this.isHashMn());
        keypairs.setAddress(this.getAddress());
        keypairs.setMnPath(this.getMnPath());
        return keypairs;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return IrisWalletInfoBean.class;
    }


    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public boolean isHashMn() {
        return hashMn;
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

    // Falls back to the default IRIS derivation path when none is stored
    public String getMnPath() {
        return TextUtils.isEmpty(mnPath) ? MnType.IRIS.getPath() : mnPath;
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
        return "iris";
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




    @Generated(hash = 2071065209)
    public IrisWalletInfoBean() {
    }




    @Generated(hash = 2030332573)
    public IrisWalletInfoBean(Long id, String headImg, String walletName,
            String address, String keystore, String totalMoney, int walletType,
            boolean hashMn, String mnPath) {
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

    protected IrisWalletInfoBean(Parcel in) {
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
        mnPath = in.readString();
    }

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
        dest.writeString(mnPath);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<IrisWalletInfoBean> CREATOR = new Parcelable.Creator<IrisWalletInfoBean>() {
        @Override
        public IrisWalletInfoBean createFromParcel(Parcel in) {
            return new IrisWalletInfoBean(in);
        }

        @Override
        public IrisWalletInfoBean[] newArray(int size) {
            return new IrisWalletInfoBean[size];
        }
    };
}
