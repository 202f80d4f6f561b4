/*
 * Handles the transfer confirmation dialog: the confirmed TransactionExtra is stored on the owner
 * and the owner's event listener is told to reset, while failures go to the page as errors.
 */
package com.melnetix.module.main.ui.activity.ethdapp;

import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.pop.EvmTransferBottomDialog;

import app.wallet.dapp.TransferPresenter;

//转账详情确认的时候传递过来的对象
class TransferCallback implements EvmTransferBottomDialog.Callback {

    final DappWebBridge owner;

    TransferCallback(DappWebBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onNoFingerChecked(boolean isNoFingerPay) {

    }

    @Override
    public void onConfirm(TransactionExtra extra) {
        // For EthWalletInfoBean wallets the extra first goes through checkTransaction and the
        // value it returns is stored, so the reset happens only from that callback; other wallets
        // store the dialog's extra directly.
        if (owner.wallet instanceof EthWalletInfoBean) {
            owner.transferService.checkTransaction(extra, new TransferPresenter.TransactionCallback() {
                @Override
                public void onTransaction(TransactionExtra transactionExtra) {
                    owner.transactionExtra = transactionExtra;
                    if (owner.eventListener != null) {
                        owner.eventListener.onReset();
                    }
                }
            });
        } else {
            owner.transactionExtra = extra;
            if (owner.eventListener != null) {
                owner.eventListener.onReset();
            }
        }
    }

    @Override
    public void onFailed(String errorCode) {
        owner.onSendError(errorCode);
    }
}
