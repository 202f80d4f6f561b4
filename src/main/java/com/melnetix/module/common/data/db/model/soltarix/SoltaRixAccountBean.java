/*
 * Represents one soltarix wallet account as a Parcelable bean behind the BaseWalletAbstract
 * interface. Both the wallet name and the address map onto the account name. Key material is not
 * kept in this bean. Instead, getKeypairs opens the app database and finds the
 * SoltaRixKeysInfoBean row whose owning account equals the account name. It then copies that row's
 * public key, encrypted private key and encrypted mnemonic into a new KeypairsBean. The parcel
 * constructor and writeToParcel must handle the five fields in the same order.
 */
package com.melnetix.module.common.data.db.model.soltarix;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.WalletDbMigrator;
import com.melnetix.module.common.data.db.greendb.SoltaRixKeysInfoBeanDao;
import com.melnetix.module.common.data.db.greendb.DaoMaster;
import com.melnetix.module.common.utils.AppUtils;

import java.util.List;

public class SoltaRixAccountBean implements BaseWalletAbstract, Parcelable {

    private Long    id;
    private String  headImg;
    private String  accountName;
    /**
     * Defaults to "0" only for the no-arg constructor; the five-argument constructor overwrites it
     * with whatever is passed, null included.
     */
    private String totalMoney = "0";
    private String accountInfo;

    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        // Every call opens a new migrator and writable database. The finally block closes it even
        // if the query throws.
        DaoMaster daoMaster = new DaoMaster(new WalletDbMigrator(AppUtils.getAppContext(), "melnetix_android.db").getWritableDb());
        // The keys stored for this account are looked up by the account name
        List<SoltaRixKeysInfoBean> list;
        try {
            list = daoMaster.newSession().queryBuilder(SoltaRixKeysInfoBean.class)
                    .where(SoltaRixKeysInfoBeanDao.Properties.BelongAccount.eq(getAccountName())).list();
        } finally {
            daoMaster.getDatabase().close();
        }
        // If no row matches, the bean comes back with none of its values set. If several rows
        // share the account name, only the first is used.
        if (list != null && !list.isEmpty()) {
            SoltaRixKeysInfoBean infoBean = list.get(0);
            keypairsBean.setPublicKey(infoBean.getPublicKey());
            keypairsBean.setEncodePrivateKey(infoBean.getPrivateKey());
            keypairsBean.setEncodeMnemonic(infoBean.getEnCryptMn());
            // True only when a non-empty encrypted mnemonic is stored, so callers can tell whether
            // a mnemonic can be recovered.
            keypairsBean.setHashMn(!TextUtils.isEmpty(infoBean.getEnCryptMn()));
            // getAddress returns the account name, so the address here is the same string used as
            // the lookup key above.
            keypairsBean.setAddress(getAddress());
        }
        return keypairsBean;
    }

    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
    }

    @Override
    public void setWalletName(String walletName) {
        setAccountName(walletName);
    }

    @Override
    public String getWalletName() {
        return getAccountName();
    }

    @Override
    public String getBlockchain() {
        return "soltarix";
    }

    @Override
    public int getWalletType() {
        return 0;
    }

    /**
     * The address is the account name itself, which is why getKeypairs can query the keys table by
     * account name.
     */
    @Override
    public String getAddress() {
        return getAccountName();
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return SoltaRixAccountBean.class;
    }


    /**
     * Reads the presence byte first and reads a long only when that byte is non-zero, mirroring
     * writeToParcel. Reordering either side corrupts every field after the change.
     */
    protected SoltaRixAccountBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        headImg = in.readString();
        accountName = in.readString();
        totalMoney = in.readString();
        accountInfo = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example when passing the account
     * through an Intent.
     */
    public static final Creator<SoltaRixAccountBean> CREATOR = new Creator<SoltaRixAccountBean>() {
        @Override
        public SoltaRixAccountBean createFromParcel(Parcel in) {
            return new SoltaRixAccountBean(in);
        }

        @Override
        public SoltaRixAccountBean[] newArray(int size) {
            return new SoltaRixAccountBean[size];
        }
    };

    public String getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }
    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }


    public static Creator<SoltaRixAccountBean> getCREATOR() {
        return CREATOR;
    }

    public SoltaRixAccountBean(Long id, String headImg, String accountName, String totalMoney, String accountInfo) {
        this.id = id;
        this.headImg = headImg;
        this.accountName = accountName;
        this.totalMoney = totalMoney;
        this.accountInfo = accountInfo;
    }

    public SoltaRixAccountBean() {
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public String getHeadImg() {
        return this.headImg;
    }

    @Override
    public String getTotalMoney() {
        return this.totalMoney;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is a nullable Long, so a flag byte (0 for null, 1 for present) comes before it;
        // the constructor reads it back to restore null.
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
    }
}
