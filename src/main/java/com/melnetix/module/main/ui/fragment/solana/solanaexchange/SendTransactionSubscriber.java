/*
 * Ends the swap pipeline: it dismisses the loading state on every outcome and then reports the
 * send result to the view.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.util.Log;

import app.wallet.core.common.http.exception.ApiException;
import app.kit.core.res.R;

import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

class SendTransactionSubscriber extends BaseSubscriber<SolanaSendTransactionRsp> {
    final SwapKeypairCallback keypairCallback;

    SendTransactionSubscriber(SwapKeypairCallback keypairCallback) {
        this.keypairCallback = keypairCallback;
    }

    @Override
    public void onError(ApiException e) {
        this.keypairCallback.presenter.dismissLoading();
        this.keypairCallback.presenter.showErrorRes(R.string.transfer_status_fail);
    }

    @Override
    public void onNext(SolanaSendTransactionRsp solanaSendTransactionRsp) {
        this.keypairCallback.presenter.dismissLoading();
        // A non-null result is treated as the transaction hash, so the view gets the success
        // message and the hash is logged. A set error shows the failure message, and with neither
        // set only the loading is dismissed. A null response, which TransactionSendMapper emits
        // when no transaction was built, also shows the failure message.
        if (solanaSendTransactionRsp != null) {
            if (solanaSendTransactionRsp.getResult() != null) {
                ((SolanaExchangeContract.SolanaExchangeView) this.keypairCallback.presenter.getView()).onCompleted(R.string.success);
                Log.i("SolanaExchangePresenter", "onNext: hash--" + solanaSendTransactionRsp.getResult());
            } else if (solanaSendTransactionRsp.getError() != null) {
                this.keypairCallback.presenter.showErrorRes(R.string.transfer_status_fail);
            }
        } else {
            this.keypairCallback.presenter.showErrorRes(R.string.transfer_status_fail);
        }
    }
}
