/*
 * Wraps a list of KLineEntity entries under one data field, which stays null until set.
 */
package com.melnetix.module.common.bean.eos.market;

import java.util.List;

public class EosMarketKline {

    private List<KLineEntity> data;

    public List<KLineEntity> getData() {
        return data;
    }

    public void setData(List<KLineEntity> data) {
        this.data = data;
    }

}
