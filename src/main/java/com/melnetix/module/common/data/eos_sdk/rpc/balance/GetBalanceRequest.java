package com.melnetix.module.common.data.eos_sdk.rpc.balance;

/**
 * Body of get_currency_balance: token contract, account and, optionally, symbol.
 */
public class GetBalanceRequest {

    private String code;
    private String account;
    private String symbol;

    public GetBalanceRequest() {
    }

    public GetBalanceRequest(String code, String account) {
        this.code = code;
        this.account = account;
    }

    public GetBalanceRequest(String code, String account, String symbol) {
        this.code = code;
        this.account = account;
        this.symbol = symbol;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

}
