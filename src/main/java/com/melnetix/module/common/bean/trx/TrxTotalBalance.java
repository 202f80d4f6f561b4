/*
 * Pairs a TrxAccountInfoBean with a TrxCurrentBalance so both travel as one value. Either part
 * stays null until its setter is called, and readers must check both.
 */
package com.melnetix.module.common.bean.trx;

public class TrxTotalBalance {

    private TrxAccountInfoBean mTrxAccountInfoBean;
    private TrxCurrentBalance mTrxCurrentBalances;

    public TrxAccountInfoBean getTrxAccountInfoBean() {
        return mTrxAccountInfoBean;
    }

    public TrxCurrentBalance getTrxCurrentBalances() {
        return mTrxCurrentBalances;
    }

    public void setTrxAccountInfoBean(TrxAccountInfoBean trxAccountInfoBean) {
        mTrxAccountInfoBean = trxAccountInfoBean;
    }

    public void setTrxCurrentBalances(TrxCurrentBalance trxCurrentBalances) {
        mTrxCurrentBalances = trxCurrentBalances;
    }
}
