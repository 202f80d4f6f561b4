/*
 * Holds query parameters with a caller-chosen request type and account id; the only constructor
 * always sets finality to "final".
 */
package com.melnetix.module.common.bean.near;

public class NearViewAccountKey {

    private String request_type;
    private String finality;
    private String account_id;

    public NearViewAccountKey(String request_type, String account_id) {
        this.request_type = request_type;
        this.finality = "final";
        this.account_id = account_id;
    }


}
