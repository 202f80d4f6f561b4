/*
 * Receives the outcome of a plugin's private-key import and routes it back through the
 * PasswordSubscriber's presenter. Errors dismiss loading and go to the view. A returned key pair
 * is tagged with the chain key and passed to createKeypairWallet.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;

import app.wallet.core.common.http.exception.ApiException;
import blockchain.config.BlockChainRegistry;

class KeypairCallback implements ZalraLixKeypairCallBack {

    final PasswordSubscriber subscriber;

    KeypairCallback(PasswordSubscriber subscriber) {

        this.subscriber = subscriber;
    }

    @Override
    public void errorException(ApiException e) {
        subscriber.presenter.dismissLoading();
        subscriber.presenter.getView().onError(e);
    }

    @Override
    public void keypairCallBack(KeypairsBean keypairsBean) {

        keypairsBean.setHashMn(false);
        // The chain key replaces whatever blockchain the plugin set, so createKeypairWallet
        // chooses its plugin and its bnb branch from this key, and the chain data is looked up by
        // the same key.
        keypairsBean.setBlockchain(subscriber.chainKey);
        subscriber.presenter.createKeypairWallet(keypairsBean, subscriber.walletPassword, BlockChainRegistry.getInstance().findByChainName(subscriber.chainKey));
    }
}
