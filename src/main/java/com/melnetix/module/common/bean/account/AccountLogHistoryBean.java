package com.melnetix.module.common.bean.account;

public class AccountLogHistoryBean {
}
