/*
 * Callback receiving a balance string on success; errors arrive through errorException.
 */
package com.melnetix.module.common.bean.zalralix;

public interface ZalraLixBalanceCallBack extends ZalraLixCallBack {

    void getBalance(String balance);
}
