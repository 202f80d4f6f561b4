/*
 * Receives each raw message string that page script posts through EvmMessageBridge.
 */
package com.melnetix.module.main.ui.activity.ethdapp;

//处理来自JS的消息请求
interface EvmMessageHandler {

    void handleMessage(String message);

}
