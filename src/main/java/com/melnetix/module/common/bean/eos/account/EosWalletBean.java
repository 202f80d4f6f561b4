package com.melnetix.module.common.bean.eos.account;

import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;

/**
 * Pairs an account bean with its key info bean for one chain. It holds either the Eos pair or the
 * SoltaRix pair.
 */
public class EosWalletBean {

    private EosAccountBean mEosAccountBean;
    private EosKeysInfoBean mEosKeysInfoBean;

    private SoltaRixAccountBean mSoltaRixAccountBean;
    private SoltaRixKeysInfoBean mSoltaRixKeysInfoBean;

    /**
     * Sets only the SoltaRix pair. The Eos getters return null until their setters are called.
     */
    public EosWalletBean(SoltaRixAccountBean soltaRixAccountBean, SoltaRixKeysInfoBean soltaRixKeysInfoBean) {
        mSoltaRixAccountBean = soltaRixAccountBean;
        mSoltaRixKeysInfoBean = soltaRixKeysInfoBean;
    }

    public EosAccountBean getEosAccountBean() {
        return mEosAccountBean;
    }

    public SoltaRixAccountBean getSoltaRixAccountBean() {
        return mSoltaRixAccountBean;
    }

    public SoltaRixKeysInfoBean getSoltaRixKeysInfoBean() {
        return mSoltaRixKeysInfoBean;
    }

    public EosKeysInfoBean getEosKeysInfoBean() {
        return mEosKeysInfoBean;
    }

    public void setEosAccountBean(EosAccountBean eosAccountBean) {
        mEosAccountBean = eosAccountBean;
    }

    public void setSoltaRixAccountBean(SoltaRixAccountBean soltaRixAccountBean) {
        mSoltaRixAccountBean = soltaRixAccountBean;
    }

    public void setSoltaRixKeysInfoBean(SoltaRixKeysInfoBean soltaRixKeysInfoBean) {
        mSoltaRixKeysInfoBean = soltaRixKeysInfoBean;
    }

    public void setEosKeysInfoBean(EosKeysInfoBean eosKeysInfoBean) {
        mEosKeysInfoBean = eosKeysInfoBean;
    }

    /**
     * Sets only the Eos pair. The SoltaRix getters return null until their setters are called.
     */
    public EosWalletBean(EosAccountBean eosAccountBean, EosKeysInfoBean eosKeysInfoBean) {
        mEosAccountBean = eosAccountBean;
        mEosKeysInfoBean = eosKeysInfoBean;
    }
}
