package app.wallet.core.common.data.network.eos;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;

import app.chain.api.ApiUrls;
import app.chain.error.ChainException;
import app.remote.api.TokenMarketFactory;

import rx.Observable;

/**
 * Builds the stored YAS account (keys encrypted under the password) and its YAS token row.
 */
public class YasAccountHelper {

    private static final int YAS_TOKEN_TYPE = 3005;

    public Observable<YasAccountBean> createAccountBean(String password, String privateKey, String accountName, String publicKey) {
        return Observable.create(subscriber -> {
            YasAccountBean yasAccountBean = new YasAccountBean();
            yasAccountBean.setAccountName(accountName);
            yasAccountBean.setHeadImg(ApiUrls.addressHeadUrl(accountName));
            try {
                yasAccountBean.saveWallet(password, privateKey, publicKey, "");
                subscriber.onNext(yasAccountBean);
                subscriber.onCompleted();
            } catch (ChainException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<YasAccountBean> importAccount(String password, String privateKey, String accountName, String publicKey) {
        return createAccountBean(password, privateKey, accountName, publicKey);
    }

    public TokenMarketBean buildTokenMarket(Long tmId) {
        return TokenMarketFactory.createTokenMarkets(YAS_TOKEN_TYPE, tmId).get(0);
    }

    public TokenMarketBean getTokenMarket(Long tmId) {
        return buildTokenMarket(tmId);
    }
}
