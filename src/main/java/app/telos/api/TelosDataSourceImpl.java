/*
 * Implements TelosDataSource without network calls. The token-market record is filled from
 * TelosConstants. The account method builds a TelosAccountBean and saves its wallet only when the
 * returned Observable is subscribed.
 */
package app.telos.api;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;

import rx.Subscriber;
import rx.Observable;

import app.chain.api.ApiUrls;
import app.chain.error.ChainException;

public class TelosDataSourceImpl implements TelosDataSource {

    @Override
    public Observable<TelosAccountBean> fetchTelosAccount(String walletName, String publicKey, String accountName, String privateKey) {
        return Observable.create(new Observable.OnSubscribe<TelosAccountBean>() {
            @Override
            public void call(Subscriber<? super TelosAccountBean> subscriber) {
                TelosAccountBean telosAccountBean = new TelosAccountBean();
                telosAccountBean.setAccountName(accountName);
                telosAccountBean.setHeadImg(ApiUrls.addressHeadUrl(accountName));
                try {
                    // No scheduler is applied, so this save runs on the subscribing thread. A
                    // ChainException becomes onError with no value emitted.
                    telosAccountBean.saveWallet(walletName, publicKey, privateKey, "");
                    subscriber.onNext(telosAccountBean);
                    subscriber.onCompleted();
                } catch (ChainException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public TokenMarketBean getTokenMarket(Long tmId) {

        // A new bean is built per call, with type 12 and position 0 fixed.
        TokenMarketBean TELOS = new TokenMarketBean();
        TELOS.setTmId(tmId);
        TELOS.setType(12);
        TELOS.setPosition(0);
        TELOS.setAlias(TelosConstants.TELOS_ALIAS);
        TELOS.setName(TelosConstants.TELOS_NAME);
        TELOS.setSymbol(TelosConstants.TELOS_SYMBOL);
        TELOS.setDecimals(TelosConstants.TELOS_PRECISION);
        TELOS.setAddress(TelosConstants.TOKEN_CONTRACT);
        return TELOS;
    }

}
