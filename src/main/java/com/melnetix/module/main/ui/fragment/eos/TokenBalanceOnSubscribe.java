/*
 * Emits a single balance result built from the token's stored balance and its list position, then
 * completes. The EOS presenter uses it as the fallback when a currency-balance request fails, so
 * that token still contributes an entry.
 */
package com.melnetix.module.main.ui.fragment.eos;

import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import rx.Observable;
import rx.Subscriber;

class TokenBalanceOnSubscribe implements Observable.OnSubscribe<BalanceAndIndex> {

    final EosTokenBalancePresenter presenter;
    final TokenMarketBean tokenBean;
    final int index;

    TokenBalanceOnSubscribe(EosTokenBalancePresenter presenter, TokenMarketBean tokenBean, int index) {
        this.presenter = presenter;
        this.tokenBean = tokenBean;
        this.index = index;
    }

    @Override
    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
        subscriber.onNext(new BalanceAndIndex(tokenBean.getBalance(), index));
        subscriber.onCompleted();
    }
}
