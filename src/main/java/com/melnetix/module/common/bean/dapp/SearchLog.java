/*
 * Holds one danger flag as a Boolean, so it is null when unset.
 */
package com.melnetix.module.common.bean.dapp;

public class SearchLog {
    private Boolean isDanger;

    public void setDanger(Boolean danger) {
        isDanger = danger;
    }

    public Boolean getDanger() {
        return isDanger;
    }
}
