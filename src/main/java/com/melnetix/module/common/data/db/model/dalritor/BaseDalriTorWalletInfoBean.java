package com.melnetix.module.common.data.db.model.dalritor;

import android.os.Parcelable;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * Common type for the DalriTor main and test network wallet beans, so both can be handled through
 * one interface.
 */
public interface BaseDalriTorWalletInfoBean extends Parcelable, BaseWalletAbstract {

    void setWalletType(int walletType);

    void setHeadImg(String headImg);

    void setMnemonicCode(String mnemonicCode);

    void setKeypairsStr(String keypairsStr);

    void setAddress(String address);

    void setProtocol(byte protocol);

    void setBackup(int isBackup);

    String getMnemonicCode();

    String getKeypairsStr();

    String getKeystore();

    byte getProtocol();
}
