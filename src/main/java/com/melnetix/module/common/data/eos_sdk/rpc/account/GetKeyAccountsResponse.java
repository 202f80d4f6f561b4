package com.melnetix.module.common.data.eos_sdk.rpc.account;

import java.util.List;

/**
 * Accounts that hold a public key.
 */
public class GetKeyAccountsResponse {

    private List<String> account_names;

    public List<String> getAccount_names() {
        return account_names;
    }

    public void setAccount_names(List<String> account_names) {
        this.account_names = account_names;
    }

}
