/*
 * Common contract for a wallet of any chain: identity, display fields, balance text, keypairs and
 * owning chain. It extends Parcelable so wallets can be written into Android Parcels.
 */
package com.melnetix.module.common.configs.wallets;

import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;

public interface BaseWalletAbstract extends Parcelable {

    void setId(Long id);

    void setWalletName(String walletName);

    boolean isImported();

    KeypairsBean getKeypairs();

    void setKeypairs(KeypairsBean keypairs);

    Class<? extends BaseWalletAbstract> getWalletClass();

    String getWalletName();

    String getAddress();

    String getHeadImg();

    String getTotalMoney();

    int getWalletType();

    String getBlockchain();

    void setTotalMoney(String money);

    Long getId();
}
