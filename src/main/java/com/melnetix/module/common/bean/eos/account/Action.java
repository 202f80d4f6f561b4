package com.melnetix.module.common.bean.eos.account;

import java.util.List;

public class Action {
    private List<Authorization> authorization;
    private String account;
    private String name;
    private String data;

    public List<Authorization> getAuthorization() {
        return authorization;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
