/*
 * Builds wallet and token-market records locally, with no network call. createWallet waits until
 * subscription to fill an EthWalletInfoBean from the key pair. getTokenMarket returns a fresh bean
 * with a fixed gas limit.
 */
package wallet.eth.service;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

import app.chain.api.ApiUrls;

import rx.Observable;
import rx.Subscriber;

public class WalletServiceImpl implements WalletService {
    @Override
    public Observable<EthWalletInfoBean> createWallet(final String walletName, final int walletType, final KeypairsBean keypairs) {
        // Observable.create runs this body once per subscriber, so each subscription builds its
        // own bean, emits it once and then completes.
        return Observable.create(new Observable.OnSubscribe<EthWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super EthWalletInfoBean> subscriber) {
                EthWalletInfoBean ethWalletInfoBean = new EthWalletInfoBean();
                ethWalletInfoBean.setWalletName(walletName);
                ethWalletInfoBean.setAddress(keypairs.getAddress());
                // The avatar URL is derived from the same key-pair address, so headImg always
                // matches the address set above.
                ethWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairs.getAddress()));
                ethWalletInfoBean.setKeystore(keypairs.getKeystore());
                ethWalletInfoBean.setMnemonic(keypairs.getEncodeMnemonic());
                ethWalletInfoBean.setWalletType(walletType);
                subscriber.onNext(ethWalletInfoBean);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public TokenMarketBean getTokenMarket(Long tokenId) {
        // Each call creates a new bean that holds only the gas limit and tmId, and nothing is
        // cached. The bean's other fields are not set here.
        TokenMarketBean bean =new TokenMarketBean();
        bean.setGasLimit("25200");
        bean.setTmId(tokenId);
        return bean;
    }

}
