/*
 * Fills soltarix wallet beans. importKeys saves the key under the given password inside a deferred
 * Observable. buildAccount fills an account bean and, when no permission JSON is supplied, falls
 * back to one generated from the address. buildTokenMarket describes the chain's default token for
 * a wallet.
 */
package app.soltarix;

import android.text.TextUtils;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;

import rx.Observable;
import rx.Subscriber;

import app.chain.api.ApiUrls;
import app.chain.error.ChainException;

public class SoltaRixWalletImpl implements SoltaRixWalletApi {

    @Override
    public Observable<SoltaRixKeysInfoBean> importKeys(final String accountName, final String key, final String keyFormat, final String password) {
        // Observable.create defers the work, so saveWallet runs once for each subscription, on the
        // subscribing thread; if nobody subscribes, nothing is saved.
        return Observable.create(new Observable.OnSubscribe<SoltaRixKeysInfoBean>() {

            @Override
            public void call(Subscriber<? super SoltaRixKeysInfoBean> subscriber) {
                SoltaRixKeysInfoBean soltaRixKeysInfoBean = new SoltaRixKeysInfoBean();
                soltaRixKeysInfoBean.setBelongAccount(accountName);
                try {
                    // A ChainException from saveWallet ends the stream with onError and no item,
                    // so the bean is emitted only after saving succeeds.
                    soltaRixKeysInfoBean.saveWallet(password, key, keyFormat, "");
                    subscriber.onNext(soltaRixKeysInfoBean);
                    subscriber.onCompleted();
                } catch (ChainException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public SoltaRixAccountBean buildAccount(String accountName, String address, String authJson) {
        SoltaRixAccountBean soltaRixAccountBean = new SoltaRixAccountBean();
        soltaRixAccountBean.setAccountName(accountName);
        soltaRixAccountBean.setHeadImg(ApiUrls.addressHeadUrl(accountName));
        // TextUtils.isEmpty treats null and "" alike. Either one gets the generated JSON, in which
        // address is used as the public key for both the active and the owner permission.
        if (TextUtils.isEmpty(authJson)){
            authJson = SoltaRixConstants.buildNewAccountJson(accountName,
                    address);
        }
        soltaRixAccountBean.setAccountInfo(authJson);
        return soltaRixAccountBean;
    }


    @Override
    public TokenMarketBean buildTokenMarket(Long id) {
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        // Links the entry to the wallet by id and puts it first in the list with position 0.
        tokenMarketBean.setWalletId(id);
        tokenMarketBean.setBlockchainType(SoltaRixConstants.PRECISION);
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setAlias(SoltaRixConstants.EOSC_SYMBOL);
        tokenMarketBean.setFullName(SoltaRixConstants.EOS_FORCE_NAME);
        tokenMarketBean.setSymbol(SoltaRixConstants.EOS_SYMBOL);
        tokenMarketBean.setDecimals(SoltaRixConstants.PRECISION);
        tokenMarketBean.setAddress(SoltaRixConstants.SYSTEM_ACCOUNT);
        return tokenMarketBean;
    }


}
