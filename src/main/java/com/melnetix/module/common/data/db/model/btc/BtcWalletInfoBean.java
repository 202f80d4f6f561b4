/*
 * Describes one Bitcoin wallet to the wider wallet layer through BaseWalletAbstract and moves it
 * between Android components through Parcel. It keeps the encrypted keys, six address lists
 * (sonNormalAddress, sonChangeNormalAddress and addedNormalAddress plus their SegWit
 * counterparts), a change-address index for each of BIP-44, BIP-49 and BIP-84, extended public
 * keys and paging counters. getKeypairs and getEncryptAddress are the only methods that derive a
 * value. The first packs the two encrypted keys and the active address into a KeypairsBean; the
 * second picks an address list by the address type. writeToParcel and the Parcel constructor share
 * one field order, and both must keep it.
 */
package com.melnetix.module.common.data.db.model.btc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import java.util.ArrayList;
import java.util.List;

public class BtcWalletInfoBean implements Parcelable, BaseWalletAbstract {

    private Long id;
    private String headImg;
    private String walletName;
    private String rootAddress;
    private String activeAddress;
    private String keystore;
    /**
     * The balance is kept as text and starts as "0"; the full and Parcel constructors overwrite it
     * with whatever they receive.
     */
    private String totalMoney = "0";
    /**
     * Both encrypted keys start as empty strings, so a fresh bean reports no key in getKeypairs
     * until one is set.
     */
    private String normalEncryptedKey = "";
    private String setWitEncryptedKey = "";
    /**
     * walletType is what the interface's getWalletType returns and is separate from btcWalletType;
     * this class gives neither a meaning.
     */
    private int walletType;
    /**
     * Paging counters start at 0; no method here checks that currentPage stays below totalPage.
     */
    private int totalPage = 0;
    private int currentPage = 0;
    /**
     * Each list starts empty, but setters and the full constructor swap in the caller's list,
     * possibly null. Getters return the live list, so edits made through them change the bean.
     */
    private List<String> sonNormalAddress = new ArrayList<>();
    private List<String> sonChangeNormalAddress = new ArrayList<>();
    private List<String> addedNormalAddress = new ArrayList<>();
    private List<String> sonSegWitAddress = new ArrayList<>();
    private List<String> sonChangeSegWitAddress = new ArrayList<>();
    private List<String> addedSegWitAddress = new ArrayList<>();
    private int btcWalletType = 0;
    /**
     * Stored as addressTtype but exposed as getAddressType and setAddressType; getEncryptAddress
     * treats 0 as SegWit and any other value as normal.
     */
    private int addressTtype = 0;
    /**
     * One change-address index per scheme; nothing here bounds them against the change-address
     * lists.
     */
    private int bip49ChangeAddressIndex = 0;
    private int bip44ChangeAddressIndex = 0;
    private int bip84ChangeAddressIndex = 0;
    private String accountXpubs = "";
    private String bip49Xpubs = "";
    private String bip84Xpubs = "";


    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Builds a new KeypairsBean on each call. The normal encrypted key goes in as the keystore and
     * the SegWit key as the encoded mnemonic. The flag is true when at least one key is non-empty,
     * and TextUtils.isEmpty counts both null and "" as empty. The address is the active address.
     * With normal "" and SegWit "abc" the flag is true; with both "" it is false.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getNormalEncryptedKey());
        keypairsBean.setEncodeMnemonic(getSetWitEncryptedKey());
        keypairsBean.setHashMn(!TextUtils.isEmpty(getNormalEncryptedKey()) || !TextUtils.isEmpty(getSetWitEncryptedKey()));
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    /**
     * Returns false whatever the field values are.
     */
    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return BtcWalletInfoBean.class;
    }

    public void setBip44ChangeAddressIndex(int bip44ChangeAddressIndex) {
        this.bip44ChangeAddressIndex = bip44ChangeAddressIndex;
    }

    public void setBip49ChangeAddressIndex(int bip49ChangeAddressIndex) {
        this.bip49ChangeAddressIndex = bip49ChangeAddressIndex;
    }

    public void setBip84ChangeAddressIndex(int bip84ChangeAddressIndex) {
        this.bip84ChangeAddressIndex = bip84ChangeAddressIndex;
    }

    public void setSonSegWitAddress(List<String> sonSegWitAddress) {
        this.sonSegWitAddress = sonSegWitAddress;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns activeAddress, so callers going through the interface see that field, which may
     * differ from rootAddress.
     */
    @Override
    public String getAddress() {
        return getActiveAddress();
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public String getWalletName() {
        return this.walletName;
    }

    public String getKeystore() {
        return this.keystore;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    public String getActiveAddress() {
        return activeAddress;
    }

    public void setRootAddress(String rootAddress) {
        this.rootAddress = rootAddress;
    }

    public void setSetWitEncryptedKey(String setWitEncryptedKey) {
        this.setWitEncryptedKey = setWitEncryptedKey;
    }

    public int getAddressType() {
        return addressTtype;
    }

    public int getBip44ChangeAddressIndex() {
        return bip44ChangeAddressIndex;
    }

    public int getBip49ChangeAddressIndex() {
        return bip49ChangeAddressIndex;
    }

    public String getBip49Xpubs() {
        return bip49Xpubs;
    }

    public int getBip84ChangeAddressIndex() {
        return bip84ChangeAddressIndex;
    }

    public String getBip84Xpubs() {
        return bip84Xpubs;
    }

    public int getBtcWalletType() {
        return btcWalletType;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getNormalEncryptedKey() {
        return normalEncryptedKey;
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

    public String getRootAddress() {
        return this.rootAddress;
    }

    /**
     * The address whose hash salts the encrypted mnemonic of the current address type: the first
     * SegWit address for type 0, the first normal address otherwise, the root address when that
     * list is empty.
     */
    public String getEncryptAddress() {
        // With addressTtype 1 and sonNormalAddress ["a", "b"] the result is "a". With type 0 and a
        // null or empty sonSegWitAddress the result is rootAddress, which may itself be null.
        List<String> addresses = addressTtype == 0 ? sonSegWitAddress : sonNormalAddress;
        return addresses == null || addresses.isEmpty() ? rootAddress : addresses.get(0);
    }

    public String getSetWitEncryptedKey() {
        return setWitEncryptedKey;
    }

    public List<String> getSonChangeNormalAddress() {
        return this.sonChangeNormalAddress;
    }

    public List<String> getSonChangeSegWitAddress() {
        return this.sonChangeSegWitAddress;
    }

    /**
     * Writes the 26 fields in declaration order, and the Parcel constructor reads them in the same
     * order, so a change to one must be made in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.rootAddress);
        dest.writeString(this.activeAddress);
        dest.writeString(this.keystore);
        dest.writeString(this.totalMoney);
        dest.writeString(this.normalEncryptedKey);
        dest.writeString(this.setWitEncryptedKey);
        dest.writeInt(this.walletType);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.currentPage);
        // A null list is written as such and read back as null by createStringArrayList.
        dest.writeStringList(this.sonNormalAddress);
        dest.writeStringList(this.sonChangeNormalAddress);
        dest.writeStringList(this.addedNormalAddress);
        dest.writeStringList(this.sonSegWitAddress);
        dest.writeStringList(this.sonChangeSegWitAddress);
        dest.writeStringList(this.addedSegWitAddress);
        dest.writeInt(this.btcWalletType);
        // The change indexes go out as 49, 44, 84, following declaration order rather than numeric
        // order; the reader follows the same sequence.
        dest.writeInt(this.addressTtype);
        dest.writeInt(this.bip49ChangeAddressIndex);
        dest.writeInt(this.bip44ChangeAddressIndex);
        dest.writeInt(this.bip84ChangeAddressIndex);
        dest.writeString(this.accountXpubs);
        dest.writeString(this.bip49Xpubs);
        dest.writeString(this.bip84Xpubs);
    }

    public List<String> getSonNormalAddress() {
        return this.sonNormalAddress;
    }

    public List<String> getSonSegWitAddress() {
        return this.sonSegWitAddress;
    }

    public int getTotalPage() {
        return totalPage;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setSonChangeNormalAddress(List<String> sonChangeNormalAddress) {
        this.sonChangeNormalAddress = sonChangeNormalAddress;
    }

    public void setActiveAddress(String activeAddress) {
        this.activeAddress = activeAddress;
    }

    public void setBtcWalletType(int btcWalletType) {
        this.btcWalletType = btcWalletType;
    }

    public String getAccountXpubs() {
        return accountXpubs;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<String> getAddedNormalAddress() {
        return addedNormalAddress;
    }

    public List<String> getAddedSegWitAddress() {
        return addedSegWitAddress;
    }

    public void setAddedNormalAddress(List<String> addedNormalAddress) {
        this.addedNormalAddress = addedNormalAddress;
    }

    public void setSonChangeSegWitAddress(List<String> sonChangeSegWitAddress) {
        this.sonChangeSegWitAddress = sonChangeSegWitAddress;
    }

    public void setSonNormalAddress(List<String> sonNormalAddress) {
        this.sonNormalAddress = sonNormalAddress;
    }

    public void setBip49Xpubs(String bip49Xpubs) {
        this.bip49Xpubs = bip49Xpubs;
    }

    public void setBip84Xpubs(String bip84Xpubs) {
        this.bip84Xpubs = bip84Xpubs;
    }

    public void setNormalEncryptedKey(String normalEncryptedKey) {
        this.normalEncryptedKey = normalEncryptedKey;
    }

    public void setAccountXpubs(String accountXpubs) {
        this.accountXpubs = accountXpubs;
    }

    public void setAddressType(int addressTtype) {
        this.addressTtype = addressTtype;
    }

    public void setAddedSegWitAddress(List<String> addedSegWitAddress) {
        this.addedSegWitAddress = addedSegWitAddress;
    }

    /**
     * Stores every argument as given, with no null checks. Passing null for totalMoney, the
     * encrypted keys, the xpubs or any list replaces their non-null initial values.
     */
    public BtcWalletInfoBean(Long id, String headImg, String walletName,
            String rootAddress, String activeAddress, String keystore, String totalMoney,
            String normalEncryptedKey, String setWitEncryptedKey, int walletType,
            int totalPage, int currentPage, List<String> sonNormalAddress,
            List<String> sonChangeNormalAddress, List<String> addedNormalAddress,
            List<String> sonSegWitAddress, List<String> sonChangeSegWitAddress,
            List<String> addedSegWitAddress, int btcWalletType, int addressTtype,
            int bip49ChangeAddressIndex, int bip44ChangeAddressIndex,
            int bip84ChangeAddressIndex, String accountXpubs, String bip49Xpubs,
            String bip84Xpubs) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.rootAddress = rootAddress;
        this.activeAddress = activeAddress;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.normalEncryptedKey = normalEncryptedKey;
        this.setWitEncryptedKey = setWitEncryptedKey;
        this.walletType = walletType;
        this.totalPage = totalPage;
        this.currentPage = currentPage;
        this.sonNormalAddress = sonNormalAddress;
        this.sonChangeNormalAddress = sonChangeNormalAddress;
        this.addedNormalAddress = addedNormalAddress;
        this.sonSegWitAddress = sonSegWitAddress;
        this.sonChangeSegWitAddress = sonChangeSegWitAddress;
        this.addedSegWitAddress = addedSegWitAddress;
        this.btcWalletType = btcWalletType;
        this.addressTtype = addressTtype;
        this.bip49ChangeAddressIndex = bip49ChangeAddressIndex;
        this.bip44ChangeAddressIndex = bip44ChangeAddressIndex;
        this.bip84ChangeAddressIndex = bip84ChangeAddressIndex;
        this.accountXpubs = accountXpubs;
        this.bip49Xpubs = bip49Xpubs;
        this.bip84Xpubs = bip84Xpubs;
    }

    /**
     * Leaves the initializers in place: "0" balance, empty keys and xpubs, empty lists, and zero
     * counters and indexes.
     */
    public BtcWalletInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fixed tag for this bean's chain, independent of any field.
     */
    @Override
    public String getBlockchain() {
        return "btc";
    }

    /**
     * Reads in the writeToParcel order; each list comes back as a new ArrayList, or as null, never
     * as the sender's object.
     */
    protected BtcWalletInfoBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.rootAddress = in.readString();
        this.activeAddress = in.readString();
        this.keystore = in.readString();
        this.totalMoney = in.readString();
        this.normalEncryptedKey = in.readString();
        this.setWitEncryptedKey = in.readString();
        this.walletType = in.readInt();
        this.totalPage = in.readInt();
        this.currentPage = in.readInt();
        this.sonNormalAddress = in.createStringArrayList();
        this.sonChangeNormalAddress = in.createStringArrayList();
        this.addedNormalAddress = in.createStringArrayList();
        this.sonSegWitAddress = in.createStringArrayList();
        this.sonChangeSegWitAddress = in.createStringArrayList();
        this.addedSegWitAddress = in.createStringArrayList();
        this.btcWalletType = in.readInt();
        this.addressTtype = in.readInt();
        this.bip49ChangeAddressIndex = in.readInt();
        this.bip44ChangeAddressIndex = in.readInt();
        this.bip84ChangeAddressIndex = in.readInt();
        this.accountXpubs = in.readString();
        this.bip49Xpubs = in.readString();
        this.bip84Xpubs = in.readString();
    }

    /**
     * The static CREATOR that Android looks up to rebuild the bean; getCreator below returns this
     * same instance.
     */
    public static final Creator<BtcWalletInfoBean> CREATOR = new Creator<BtcWalletInfoBean>() {
        @Override
        public BtcWalletInfoBean createFromParcel(Parcel source) {
            return new BtcWalletInfoBean(source);
        }

        @Override
        public BtcWalletInfoBean[] newArray(int size) {
            return new BtcWalletInfoBean[size];
        }
    };

    public static Parcelable.Creator<BtcWalletInfoBean> getCreator() {
        return CREATOR;
    }
}
