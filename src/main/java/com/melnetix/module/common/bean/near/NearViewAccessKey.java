/*
 * Holds parameters for an access-key query: request type fixed to "view_access_key", finality
 * fixed to "final", plus the given account id and public key.
 */
package com.melnetix.module.common.bean.near;

public class NearViewAccessKey {

    private String request_type;
    private String finality;
    private String account_id;
    private String public_key;

    public NearViewAccessKey(String account_id, String public_key) {
        this.request_type = "view_access_key";
        this.finality = "final";
        this.account_id = account_id;
        this.public_key = public_key;
    }
}
