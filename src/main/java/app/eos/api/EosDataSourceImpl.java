/*
 * Implements EosDataSource without any network calls. Two methods fill bean objects from
 * EosConstants and the arguments. The key method wraps EosKeysInfoBean.saveWallet in an
 * Observable, so the save happens only when someone subscribes.
 */
package app.eos.api;

import android.text.TextUtils;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;

import rx.Subscriber;
import rx.Observable;

import app.chain.api.ApiUrls;
import app.chain.error.ChainException;

public class EosDataSourceImpl implements EosDataSource {

    @Override
    public Observable<EosKeysInfoBean> fetchEosKeys(String accountName, String password, String privateKey, String publicKey, String mnemonic) {
        // Nothing runs until subscription, and no scheduler is set here, so saveWallet runs on the
        // subscribing thread. A ChainException from it becomes onError and no value is emitted.
        return Observable.create(new Observable.OnSubscribe<EosKeysInfoBean>() {
            @Override
            public void call(Subscriber<? super EosKeysInfoBean> subscriber) {
                EosKeysInfoBean eosKeyBean = new EosKeysInfoBean();
                eosKeyBean.setBelongAccount(accountName);
                try {
                    eosKeyBean.saveWallet(password, privateKey, publicKey, mnemonic);
                    subscriber.onNext(eosKeyBean);
                    subscriber.onCompleted();
                } catch (ChainException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public EosAccountBean createEosAccount(String accountName, String publicKey, String metadata) {
        EosAccountBean baseWalletBean = new EosAccountBean();
        baseWalletBean.setAccountName(accountName);
        baseWalletBean.setHeadImg(ApiUrls.addressHeadUrl(accountName));
        // TextUtils.isEmpty is true for both null and "", so missing metadata falls back to the
        // generated one-key permission JSON. Any other metadata is stored as given.
        baseWalletBean.setAccountInfo(TextUtils.isEmpty(metadata) ? EosConstants.buildAccountJson(accountName, publicKey ): metadata);
        return baseWalletBean;
    }

    @Override
    public TokenMarketBean getTokenMarket(Long tmId) {

        // A new bean is built on each call. Decimals come from EOS_PRECISION, so the record
        // reports 4.
        TokenMarketBean EOS = new TokenMarketBean();
        EOS.setTmId(tmId);
        EOS.setType(3);
        EOS.setPosition(0);
        EOS.setAlias(EosConstants.EOS_ALIAS);
        EOS.setName(EosConstants.EOS_NAME);
        EOS.setSymbol(EosConstants.EOS_SYMBOL);
        EOS.setDecimals(EosConstants.EOS_PRECISION);
        EOS.setAddress(EosConstants.TOKEN_CONTRACT);
        return EOS;
    }

}
