package com.melnetix.module.common.bean.bnb;

import java.util.List;

public class BnbAccount {
    private List<BnbAccountBalance> balances;
    private String address;
    private String account_number;
    private String sequence;

    public List<BnbAccountBalance> getBalances() {
        return balances;
    }

    public String getAddress() {
        return address;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getSequence() {
        return sequence;
    }
}
