package app.wallet.core.common.data.network.eos;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;

import app.chain.api.ApiUrls;
import app.chain.error.ChainException;
import app.remote.api.TokenMarketFactory;

import rx.Observable;

/**
 * Builds the stored ENU account (keys encrypted under the password) and its ENU token row.
 */
public class EnuAccountHelper {

    private static final int ENU_TOKEN_TYPE = 11;

    public Observable<EnuAccountBean> importAccount(String password, String privateKey, String accountName, String publicKey) {
        return Observable.create(subscriber -> {
            EnuAccountBean enuAccountBean = new EnuAccountBean();
            enuAccountBean.setAccountName(accountName);
            enuAccountBean.setHeadImg(ApiUrls.addressHeadUrl(accountName));
            try {
                enuAccountBean.saveWallet(password, privateKey, publicKey, "");
                subscriber.onNext(enuAccountBean);
                subscriber.onCompleted();
            } catch (ChainException e) {
                subscriber.onError(e);
            }
        });
    }

    public TokenMarketBean getMainTokenMarket(Long tmId) {
        return TokenMarketFactory.createTokenMarkets(ENU_TOKEN_TYPE, tmId).get(0);
    }

    public TokenMarketBean getTokenMarket(Long tmId) {
        return getMainTokenMarket(tmId);
    }
}
