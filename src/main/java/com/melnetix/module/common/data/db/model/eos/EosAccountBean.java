/*
 * Represents one EOS account as a wallet entry, carrying an id, head image, account name, balance
 * text, account info and a type code, and passes it between Android components as a Parcelable. It
 * meets the BaseWalletAbstract contract by treating the account name as the wallet name and the
 * address. Key material is not stored here. getKeypairs looks it up on demand in the
 * EosKeysInfoBean table, matching its belongAccount column to this account name.
 */
package com.melnetix.module.common.data.db.model.eos;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.WalletDbMigrator;
import com.melnetix.module.common.data.db.greendb.DaoMaster;
import com.melnetix.module.common.data.db.greendb.WalletDaoSession;
import com.melnetix.module.common.data.db.greendb.EosKeysInfoBeanDao;
import com.melnetix.module.common.utils.AppUtils;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.jetbrains.annotations.NotNull;

public class EosAccountBean implements Parcelable, BaseWalletAbstract {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The leading byte is 0 when id
     * was null and 1 when a long follows.
     */
    protected EosAccountBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        headImg = in.readString();
        accountName = in.readString();
        totalMoney = in.readString();
        accountInfo = in.readString();
        type = in.readInt();
    }

    public static final Creator<EosAccountBean> CREATOR = new Creator<EosAccountBean>() {
        @Override
        public EosAccountBean createFromParcel(Parcel in) {
            return new EosAccountBean(in);
        }

        @Override
        public EosAccountBean[] newArray(int size) {
            return new EosAccountBean[size];
        }
    };

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Opens a new database helper on the app context for every call and runs an eager list() query
     * for key rows whose belongAccount equals getAccountName(). It closes the helper before
     * touching the rows, which are already in memory by then. With no match it returns an empty
     * KeypairsBean, and with several matches it uses only the first. The private key and mnemonic
     * are passed on still hex-encrypted.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        DatabaseOpenHelper daoOpenHelper = new WalletDbMigrator(AppUtils.getAppContext(), "melnetix_android.db");
        DaoMaster daoMaster = new DaoMaster(daoOpenHelper.getWritableDb());
        WalletDaoSession daoSession = daoMaster.newSession();
        // 查询Eos 钱包密钥信息
        List<EosKeysInfoBean> eosKeysInfoBeanList = daoSession.queryBuilder(EosKeysInfoBean.class).where(EosKeysInfoBeanDao.Properties.BelongAccount.eq(getAccountName())).list();
        daoOpenHelper.close();
        if (eosKeysInfoBeanList == null || eosKeysInfoBeanList.isEmpty()) {
            return keypairsBean;
        }
        EosKeysInfoBean eosKeysInfoBean = eosKeysInfoBeanList.get(0);
        keypairsBean.setPublicKey(eosKeysInfoBean.getPublicKey());
        keypairsBean.setEncodePrivateKey(eosKeysInfoBean.getPrivateKey());
        keypairsBean.setEncodeMnemonic(eosKeysInfoBean.getEnCryptMn());
        // The mnemonic flag is true only when an encrypted mnemonic string is present, so a null
        // or "" value gives false.
        keypairsBean.setHashMn(!TextUtils.isEmpty(eosKeysInfoBean.getEnCryptMn()));
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return EosAccountBean.class;
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    @Override
    public boolean isImported() {
        return false;
    }

    /**
     * 账号
     */
    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    @Override
    public String getBlockchain() {
        return "eos";
    }

    @NotNull
    @Override
    public String getAddress() {
        return getAccountName();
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
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType(){
        return getType();
    }

    /**
     * Maps null to "", so the key query in getKeypairs and the address never receive null.
     */
    public String getAccountName() {
        return accountName != null ? accountName : "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public EosAccountBean(Long id, String headImg, String accountName, String totalMoney, String accountInfo, int type) {
        this.id = id;
        this.headImg = headImg;
        this.accountName = accountName;
        this.totalMoney = totalMoney;
        this.accountInfo = accountInfo;
        this.type = type;
    }

    public EosAccountBean() {
    }

    private Long id;
    private String headImg;
    private String accountName;
    /**
     * The no-arg constructor leaves the balance as the text "0". The full constructor overwrites
     * it with whatever is passed, including null.
     */
    private String totalMoney = "0";
    private String accountInfo;
    private int type = 0;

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
        dest.writeString(accountName);
        dest.writeString(totalMoney);
        dest.writeString(accountInfo);
        dest.writeInt(type);
    }

    /**
     * Wallet name and account name are one field, so renaming the wallet also changes the address
     * and which key rows getKeypairs finds.
     */
    @Override
    public void setWalletName(String walletName) {
        setAccountName(walletName);
    }

    @Override
    public String getWalletName() {
        return getAccountName();
    }
}
