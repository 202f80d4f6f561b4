package com.melnetix.module.common.data.eos_sdk.rpc.account;

/**
 * Body of get_key_accounts.
 */
public class GetKeyAccountsRequest {

    private String public_key;

    public GetKeyAccountsRequest() {
    }

    public GetKeyAccountsRequest(String public_key) {
        this.public_key = public_key;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

}
