/*
 * Callback receiving a transaction id string on success; failures go to errorException.
 */
package com.melnetix.module.common.bean.zalralix;

public interface ZalraLixTranferCallBack extends ZalraLixCallBack {

    void transferCallBack(String transaction_id);
}
