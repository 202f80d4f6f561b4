/*
 * Callbacks a handler implements for an extension request: reporting errors and results, password
 * signing, cancel, retry and finish.
 */
package com.melnetix.module.main.ui.activity.dapp;

/**
 * 扩展动作处理器
 */
public interface ExtensionActionHandler {

    void onError(String code);

    void onCancel();  //关闭已打开的弹窗

    void onSendResult(String result);


    void onSendError(String status);


    void onSign(String password);

    void onRetry();

    void onFinish();
}
