/*
 * Listens to the contract signing popup: a confirm tells the owner's event listener to reset, a
 * failure code is sent to the page through the owner, and the switch change is ignored.
 */
package com.melnetix.module.main.ui.activity.ethdapp;

import com.melnetix.module.common.pop.SignContractPop;

//合约执行页面点击执行的按钮监听
class ContractPopCallback implements SignContractPop.SignListener {

    final DappWebBridge owner;

    ContractPopCallback(DappWebBridge owner){
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        if (owner.eventListener != null) {
            owner.eventListener.onReset();
        }
    }

    @Override
    public void onFailed(String errorCode) {
        owner.onSendError(errorCode);
    }

    @Override
    public void onNoFingerChanged(boolean isOpen) {

    }
}
