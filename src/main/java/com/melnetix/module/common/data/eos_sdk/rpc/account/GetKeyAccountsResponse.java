package com.melnetix.module.common.data.eos_sdk.rpc.account;

import java.util.ArrayList;

/**
 * Accounts that hold a public key.
 */
public class GetKeyAccountsResponse {

    private ArrayList<String> account_names;

    public ArrayList<String> getAccount_names() {
        return account_names;
    }

    public void setAccount_names(ArrayList<String> account_names) {
        this.account_names = account_names;
    }

}
