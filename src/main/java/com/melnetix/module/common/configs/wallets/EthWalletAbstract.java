/*
 * Extends the base wallet contract with keystore, mnemonic, derivation path and password access,
 * plus setters for address, avatar and wallet type.
 */
package com.melnetix.module.common.configs.wallets;

public interface EthWalletAbstract extends BaseWalletAbstract {

    String getPassword();

    void setKeystore(String keystore);

    String getKeystore();

    void setMnemonic(String mnemonic);

    String getMnPath();
    
    void setAddress(String address);

    void setMnPath(String mnPath);

    void setHeadImg(String headImg);

    void setWalletType(int walletType);
}
