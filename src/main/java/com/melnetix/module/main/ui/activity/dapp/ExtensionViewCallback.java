/*
 * Callbacks toward the host view: reset, text such as error messages, and AppLog entries.
 */
package com.melnetix.module.main.ui.activity.dapp;

import com.melnetix.module.common.bean.applog.AppLog;

public interface ExtensionViewCallback {

    void onReset();

    void onMessage(String message);

    void onLog(AppLog appLog);

}
