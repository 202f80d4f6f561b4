/*
 * Callback delivering a hex string on success; failures go to errorException.
 */
package com.melnetix.module.common.bean.zalralix;

public interface ZalraLixSignTxCallBack extends ZalraLixCallBack {

    void signTxCallBack(String hex);
}
