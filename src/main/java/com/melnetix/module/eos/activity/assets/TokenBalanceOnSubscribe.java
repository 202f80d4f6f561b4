/*
 * Emits the balance already stored on a token as one BalanceAndIndex with index 0, then completes.
 * The presenter uses it as the fallback when a currency balance request fails.
 */
package com.melnetix.module.eos.activity.assets;

import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import rx.Observable;
import rx.Subscriber;

class TokenBalanceOnSubscribe implements Observable.OnSubscribe<BalanceAndIndex> {

    final EosAssetDetailPresenter presenter;

    final TokenMarketBean token;

    TokenBalanceOnSubscribe(EosAssetDetailPresenter presenter, TokenMarketBean token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
        // Emits synchronously on subscribe, so the fallback value arrives immediately.
        subscriber.onNext(new BalanceAndIndex(token.getBalance(), 0));
        subscriber.onCompleted();
    }
}
