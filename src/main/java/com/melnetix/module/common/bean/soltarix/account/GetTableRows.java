package com.melnetix.module.common.bean.soltarix.account;

public class GetTableRows {
    private String code;
    private String scope;
    private String table;
    private String lower_bound;
    private String limit;
    private boolean json = true;

    public GetTableRows(String code, String scope, String lower_bound, String table) {
        this.code = code;
        this.scope = scope;
        this.lower_bound = lower_bound;
        this.table = table;
    }

    public GetTableRows(String code, String scope, String lower_bound, String table, String limit) {
        this.code = code;
        this.scope = scope;
        this.lower_bound = lower_bound;
        this.table = table;
        this.limit = limit;
    }
}
