/*
 * Implements the BOS account service with locally built beans and no network calls. Account
 * creation is wrapped in an Observable, so the wallet is saved only when a subscriber attaches.
 * The token market entry is filled entirely from fixed BOS values plus the given id.
 */
package eos.bos;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;

import app.chain.api.ApiUrls;
import app.chain.error.ChainException;

import rx.Observable;
import rx.Subscriber;

public class BosAccountServiceImpl implements BosAccountService {

    @Override
    public Observable<BosAccountBean> createBosAccount(String privateKey, String publicKey, String account, String password) {

        // The body runs once per subscription, so subscribing twice builds and saves the wallet
        // twice.
        return Observable.create(new Observable.OnSubscribe<BosAccountBean>() {
            @Override
            public void call(Subscriber<? super BosAccountBean> subscriber) {
                BosAccountBean bean = new BosAccountBean();
                bean.setAccountName(account);
                bean.setHeadImg(ApiUrls.addressHeadUrl(account));
                try {
                    // Only a ChainException from saving is sent to onError, and then no bean is
                    // emitted.
                    bean.saveWallet(password, privateKey, publicKey, "");
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (ChainException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public TokenMarketBean getTokenMarket(Long accountId) {
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        tokenMarketBean.setTmId(accountId);
        tokenMarketBean.setType(10);
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setAlias("BOS");
        tokenMarketBean.setName("BOS");
        tokenMarketBean.setSymbol("BOS");
        // Four decimals, the same value as BosConstants.tokenPrecision.
        tokenMarketBean.setDecimals(4);
        tokenMarketBean.setAddress("eosio.token");
        return tokenMarketBean;
    }
}
