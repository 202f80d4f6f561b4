package com.melnetix.module.common.data.eos_sdk.rpc.account;

/**
 * Body of get_account.
 */
public class GetAccountRequest {

    private String account_name;

    public GetAccountRequest() {
    }

    public GetAccountRequest(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

}
