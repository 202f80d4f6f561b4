/*
 * Carries an action string given at construction and a parameter string that stays null until
 * setEosParmas is called; neither is checked or formatted.
 */
package com.melnetix.module.common.bean.dapp;

public class EosMemoBean {

    private String code_action;
    private String eosParmas;

    public EosMemoBean(String codeAction) {
        code_action = codeAction;
    }

    public String getCode_action() {
        return code_action;
    }

    public String getEosParmas() {
        return eosParmas;
    }

    public void setCode_action(String code_action) {
        this.code_action = code_action;
    }

    public void setEosParmas(String eosParmas) {
        this.eosParmas = eosParmas;
    }
}
