/*
 * Wraps a KeypairsBean with two flags: isAlreadCreate, which the constructor sets, and isSelect,
 * which starts false and is changed only through its setter.
 */
package com.melnetix.module.common.bean;

import com.melnetix.module.common.bean.configs.KeypairsBean;

public class SonAddressKeypairBean {

    private KeypairsBean keypairsBean;
    private boolean isAlreadCreate;
    /**
     * Boxed, so setSelect(null) is accepted; unboxing getSelect() after that throws
     * NullPointerException.
     */
    private Boolean isSelect;

    /**
     * keypairsBean is not checked for null here, and isSelect is always false right after
     * construction.
     */
    public SonAddressKeypairBean(KeypairsBean keypairsBean, boolean isAlreadCreate) {

        this.keypairsBean = keypairsBean;
        this.isAlreadCreate = isAlreadCreate;
        this.isSelect = false;
    }


    public KeypairsBean getKeypairsBean() {
        return keypairsBean;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public boolean isAlreadCreate() {
        return isAlreadCreate;
    }

    public void setAlreadCreate(boolean alreadCreate) {
        isAlreadCreate = alreadCreate;
    }

    public void setKeypairsBean(KeypairsBean keypairsBean) {
        this.keypairsBean = keypairsBean;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }


}
