/*
 * Holds every argument of one swap request so the two-stage subscriber chain can pass them along,
 * and KeypairSubscriber reads its fields once the keypair arrives. The unspent-output reply string
 * goes on as toAddress, while the address field, which fetchTransferStatus fills with the
 * transaction hash, is what key recovery receives.
 */
package com.melnetix.module.common.utils.crosschain.ren;

import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;

import app.wallet.core.common.http.exception.ApiException;
import app.mvp.ResultCallback2;

/**
 * Receives the wallet's BTC unspent outputs and recovers the keypair from the mnemonic with the
 * stored encrypted key. The keypair is then passed to KeypairSubscriber, which starts the swap.
 */
class MnemonicSubscriber extends BaseSubscriber<String> {
    final BtcCrossSwapHandler handler;
    final ResultCallback2<Pair<String, String>> swapCallback;
    final BtcWalletInfoBean btcWallet;
    final WalletPresenter<?> presenter;
    /**
     * Set from fetchTransferStatus's txHash argument and used as the address argument of
     * recoverKeypair.
     */
    final String address;
    final CrossSwapTransferBean transfer;

    MnemonicSubscriber(BtcCrossSwapHandler handler,
                       ResultCallback2<Pair<String, String>> swapCallback,
                       BtcWalletInfoBean btcWallet,
                       WalletPresenter<?> presenter,
                       String address,
                       CrossSwapTransferBean transfer) {

        this.handler = handler;
        this.swapCallback = swapCallback;
        this.btcWallet = btcWallet;
        this.presenter = presenter;
        this.address = address;
        this.transfer = transfer;
    }

    @Override
    public void onFailure(ApiException e) {
        swapCallback.onError(e);
    }

    @Override
    public void onNext(String toAddress) {
        // An empty reply ends the chain without calling swapCallback.
        if (!TextUtils.isEmpty(toAddress)) {

            String password = "";

            // Address type 0 selects the SetWit encrypted key and any other type the normal one;
            // the same type is also passed to recoverKeypair.
            if (this.btcWallet.getAddressType() == 0) {
                password = btcWallet.getSetWitEncryptedKey();
            } else {
                password = btcWallet.getNormalEncryptedKey();
            }
            BtcWalletManager.recoverKeypair(presenter.getContext(), btcWallet.getRootAddress(), address, BackUpWay.Mnemonic, password, btcWallet.getAddressType())
                    .subscribe(new KeypairSubscriber(this, toAddress));
        }
    }
}
