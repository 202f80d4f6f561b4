package com.melnetix.module.common.bean.account;

public class CreateUpdateOrderBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
