/*
 * Pairs a NeoWalletInfoBean with an int type code. EXISTING (0) and SUCCESS (1) are the codes
 * defined here. The constructor and setType accept any int without checking it against them.
 */
package com.melnetix.module.common.bean.neo;

import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;

public class NeoWalletInfoType {

    public static final int EXISTING = 0x000;
    public static final int SUCCESS = 0x001;


    private NeoWalletInfoBean mNeoWalletInfoBean;
    private int type;

    public NeoWalletInfoType(NeoWalletInfoBean neoWalletInfoBean, int type) {
        mNeoWalletInfoBean = neoWalletInfoBean;
        this.type = type;
    }


    public NeoWalletInfoBean getNeoWalletInfoBean() {
        return mNeoWalletInfoBean;
    }

    public int getType() {
        return type;
    }

    public void setNeoWalletInfoBean(NeoWalletInfoBean neoWalletInfoBean) {
        mNeoWalletInfoBean = neoWalletInfoBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
