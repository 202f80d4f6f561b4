/*
 * Last stage of the key-recovery chain started in fetchTransferStatus. The recovered keypair is
 * routed by the transfer's destination chain name, Ethereum to requestRenNonce and Binance Smart
 * Chain to createBscSwapOrder, with every other argument read from the parent MnemonicSubscriber.
 * Any other chain name ends the chain without calling swapCallback, and recovery errors go
 * straight to swapCallback.
 */
package com.melnetix.module.common.utils.crosschain.ren;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.wallet.core.common.http.exception.ApiException;

class KeypairSubscriber extends BaseSubscriber<KeypairsBean> {
    final MnemonicSubscriber parent;
    final String toAddress;

    KeypairSubscriber(MnemonicSubscriber parent, String toAddress) {
        this.parent = parent;
        this.toAddress = toAddress;
    }

    @Override
    public void onFailure(ApiException e) {
        parent.swapCallback.onError(e);
    }

    @Override
    public void onNext(KeypairsBean keypairsBean) {
        if (parent.transfer.getToChainName().equalsIgnoreCase("Ethereum")) {
            this.parent.handler.requestRenNonce(parent.presenter, parent.transfer, parent.btcWallet, keypairsBean, toAddress, parent.swapCallback);
        } else if (parent.transfer.getToChainName().equalsIgnoreCase("Binance Smart Chain")) {
            this.parent.handler.createBscSwapOrder(parent.presenter, parent.transfer, parent.btcWallet, keypairsBean, toAddress, parent.swapCallback);
        }
    }
}
