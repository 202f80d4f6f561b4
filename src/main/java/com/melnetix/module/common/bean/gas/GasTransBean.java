/*
 * Pairs an ActiveGasBean with a list of GasBean entries so both travel together. The getters
 * return the stored references as set, with no null checks.
 */
package com.melnetix.module.common.bean.gas;

import java.util.List;

public class GasTransBean {

    private ActiveGasBean mActiveGasBean;

    private List<GasBean> mGasBeans;

    public ActiveGasBean getActiveGasBean() {
        return mActiveGasBean;
    }

    public List<GasBean> getGasBeans() {
        return mGasBeans;
    }

    public void setActiveGasBean(ActiveGasBean mActiveGasBean) {
        this.mActiveGasBean = mActiveGasBean;
    }

    public void setGasBeans(List<GasBean> gasBeans) {
        mGasBeans = gasBeans;
    }
}
