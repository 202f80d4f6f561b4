/*
 * Pairs a wallet-type string and a checked flag with up to three wallet records: an EOS account,
 * an ETH wallet info and a NEO wallet info. All three can be set independently; nothing ties
 * walletType to which of them is non-null. Readers therefore need to check for null on whichever
 * record they use.
 */
package com.melnetix.module.common.bean;

import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;

public class BindingWallet {

    private String walletType;
    /**
     * false until setCheck is called.
     */
    private boolean isCheck;

    private EosAccountBean mEosAccountBean;
    private EthWalletInfoBean mEthWalletInfoBean;
    private NeoWalletInfoBean mNeoWalletInfoBean;

    public EosAccountBean getEosAccountBean() {
        return mEosAccountBean;
    }

    public EthWalletInfoBean getEthWalletInfoBean() {
        return mEthWalletInfoBean;
    }

    public NeoWalletInfoBean getNeoWalletInfoBean() {
        return mNeoWalletInfoBean;
    }

    public String getWalletType() {
        return walletType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Follows the bean naming used for boolean properties, where isCheck becomes the check
     * property.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEosAccountBean(EosAccountBean mEosAccountBean) {
        this.mEosAccountBean = mEosAccountBean;
    }

    public void setEthWalletInfoBean(EthWalletInfoBean mEthWalletInfoBean) {
        this.mEthWalletInfoBean = mEthWalletInfoBean;
    }

    public void setNeoWalletInfoBean(NeoWalletInfoBean mNeoWalletInfoBean) {
        this.mNeoWalletInfoBean = mNeoWalletInfoBean;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }
}
