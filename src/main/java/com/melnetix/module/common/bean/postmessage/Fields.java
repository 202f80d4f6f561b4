/*
 * Wraps a single list of FieldsAccounts, stored and returned as the same reference and null until
 * set.
 */
package com.melnetix.module.common.bean.postmessage;

import java.util.List;

public class Fields {

    private List<FieldsAccounts> accounts;

    public List<FieldsAccounts> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<FieldsAccounts> accounts) {
        this.accounts = accounts;
    }

}
