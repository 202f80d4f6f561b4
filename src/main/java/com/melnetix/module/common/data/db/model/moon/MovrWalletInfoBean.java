/*
 * Holds one wallet's stored data: id, avatar, name, address, keystore, encrypted mnemonic, balance
 * text, type and derivation path. The data moves three ways: through the constructors, through
 * Android Parcel round trips, and through KeypairsBean. getKeypairs packs the key data into a new
 * bean, and setKeypairs copies only the non-empty values back. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. The path is stored raw, and its default
 * is applied only when it is read.
 */
package com.melnetix.module.common.data.db.model.moon;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;

import app.chain.api.ApiUrls;

/**
 * Meldavel wallet record on the Ethereum-style wallet contract. The encrypted mnemonic is exposed
 * through getPassword and set through setMnemonic.
 */
public class MovrWalletInfoBean implements Parcelable, EthWalletAbstract {

  /**
   * Nullable id. When parcelled, a marker byte ahead of it keeps null apart from every number.
   */
  private Long id;
  /**
   * 钱包头像
   */
  private String headImg;
  /**
   * 钱包名称
   */
  private String walletName;
  /**
   * 生成的钱包地址
   */
  private String address;
  /**
   * 加密存储的助记词
   */
  private String mnemonicCode;
  /**
   * 加密后的 keystore
   */
  private String keystore;
  /**
   * 钱包总金额
   */
  private String totalMoney = "0";

  /**
   * 钱包类型
   */
  private int walletType;


  /**
   * Raw path, which may be null or empty. getMnPath puts the Jaxx path in its place in that case.
   */
  private String mnPath;


  /**
   * Reads in writeToParcel's order: marker byte, optional id, five strings, totalMoney,
   * walletType, mnPath. If one side is reordered without the other, every later field shifts.
   * Example: marker 0 leaves id null, and the next read goes into headImg.
   */
  protected MovrWalletInfoBean(Parcel in) {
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

  @Override
  public KeypairsBean getKeypairs() {
    KeypairsBean keypairsBean = new KeypairsBean();
    keypairsBean.setEncodeMnemonic(getPassword());
    keypairsBean.setKeystore(getKeystore());
    // The flag is true only when the encrypted mnemonic is neither null nor empty.
    keypairsBean.setHashMn(!TextUtils.isEmpty(getPassword()));
    keypairsBean.setAddress(getAddress());
    // Reads through getMnPath, so the bean gets the Jaxx default when no path is stored.
    keypairsBean.setMnPath(getMnPath());
    return keypairsBean;
  }

  @Override
  public Class<? extends BaseWalletAbstract> getWalletClass() {
    return MovrWalletInfoBean.class;
  }

  @Override
  public String getWalletName() {
    return walletName;
  }

  @Override
  public String getPassword() {
    return mnemonicCode;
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
    // TextUtils.isEmpty treats null and "" alike, so both fall through to the default. The field
    // itself is untouched, so writeToParcel still writes the raw value.
    if (!TextUtils.isEmpty(this.mnPath)) {
      return mnPath;
    }
    // no stored path: fall back to the Jaxx derivation path
    return MnType.Jaxx.getPath();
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
    return "meldavel";
  }

  @Override
  public boolean isImported() {
    return true;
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
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes marker 1 and then the long when id exists, and 0 alone when it is null, because
    // writeLong cannot carry null.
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

  public static final Creator<MovrWalletInfoBean> CREATOR = new Creator<MovrWalletInfoBean>() {
    @Override
    public MovrWalletInfoBean createFromParcel(Parcel in) {
      return new MovrWalletInfoBean(in);
    }

    @Override
    public MovrWalletInfoBean[] newArray(int size) {
      return new MovrWalletInfoBean[size];
    }
  };

  @Override
  public void setWalletName(String walletName) {
    this.walletName = walletName;
  }

  @Override
  public void setKeypairs(KeypairsBean keypairs) {
    // A null bean changes nothing. Otherwise each value is copied only when non-empty, so blanks
    // in a partial bean never erase stored data.
    if (keypairs != null) {
      if (!TextUtils.isEmpty(keypairs.getKeystore())) {
        setKeystore(keypairs.getKeystore());
      }

      if (!TextUtils.isEmpty(keypairs.getEncodeMnemonic())) {
        setMnemonic(keypairs.getEncodeMnemonic());
      }
      if (!TextUtils.isEmpty(keypairs.getAddress())) {
        setAddress(keypairs.getAddress());
        // The avatar URL is rebuilt from the new address, so headImg follows any address change
        // made here.
        setHeadImg(ApiUrls.addressHeadUrl(keypairs.getAddress()));
      }

      if (!TextUtils.isEmpty(keypairs.getKeystore())) {
        setKeystore(keypairs.getKeystore());
      }
      if (!TextUtils.isEmpty(keypairs.getMnPath())) {
        setMnPath(keypairs.getMnPath());
      }
      // No emptiness check here: walletType is always taken from the bean.
      setWalletType(keypairs.getWalletType());
    }
  }

  @Override
  public void setMnemonic(String mnemonicCode) {
    this.mnemonicCode = mnemonicCode;
  }

  public MovrWalletInfoBean(Long id, String headImg, String walletName,
                            String address, String keystore, String mnemonicCode,
                            String totalMoney, int walletType, String mnPath) {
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
   * Leaves id and the strings null, totalMoney "0", and walletType 0.
   */
  public MovrWalletInfoBean() {
  }

}
