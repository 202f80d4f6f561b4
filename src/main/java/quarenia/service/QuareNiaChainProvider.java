/*
 * Implements ChainWalletCreator for the QuareNia chain: createWallet copies a keypair's address
 * and encoded secrets into a QuareNiaWalletInfoBean emitted through an Observable, and
 * getDefaultTokenMarkets builds one market entry. Values come from the keypair, QuareNiaConstants
 * and fixed literals; neither method touches the network or storage.
 */
package quarenia.service;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;

import app.wallet.js.ChainWalletCreator;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a keypair into a QuareNia wallet record and supplies the default CET market entry.
 */
public class QuareNiaChainProvider implements ChainWalletCreator {

    @Override
    public Observable<BaseWalletAbstract> createWallet(String walletName, int chainType, KeypairsBean chainKeypairsBean) {
        // Nothing runs until subscription; each subscriber gets a new bean, one onNext and then
        // onCompleted.
        return Observable.create(
                new Observable.OnSubscribe<BaseWalletAbstract>() {
                    @Override
                    public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                        QuareNiaWalletInfoBean quareNiaWalletInfoBean = new QuareNiaWalletInfoBean();
                        quareNiaWalletInfoBean.setWalletName(walletName);
                        quareNiaWalletInfoBean.setWalletType(1);
                        quareNiaWalletInfoBean.setAddress(chainKeypairsBean.getAddress());
                        quareNiaWalletInfoBean.setHeadImg("http://doc.tokenlogo.example/token-logo/22_CET_CET.png");
                        // The mnemonic and private key are stored in the encoded form the keypair
                        // already holds; no encoding happens here.
                        quareNiaWalletInfoBean.setHashMn(chainKeypairsBean.isHashMn());
                        quareNiaWalletInfoBean.setMnemonicCode(chainKeypairsBean.getEncodeMnemonic());
                        quareNiaWalletInfoBean.setEncPrivateKey(chainKeypairsBean.getEncodePrivateKey());
                        subscriber.onNext(quareNiaWalletInfoBean);
                        subscriber.onCompleted();
                    }
                }
        );
    }

    @Override
    public List<TokenMarketBean> getDefaultTokenMarkets(Long tmId) {
        List<TokenMarketBean> tokenMarketBeanList = new ArrayList<>();
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        tokenMarketBean.setTmId(tmId);
        tokenMarketBean.setType(22);
        tokenMarketBean.setSymbol(QuareNiaConstants.tokenCode);
        tokenMarketBean.setDecimals(QuareNiaConstants.decimals);
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setAlias(QuareNiaConstants.symbol);
        tokenMarketBean.setName(QuareNiaConstants.tokenName);
        tokenMarketBean.setImg("http://doc.tokenlogo.example/token-logo/22_CET_CET.png");

        tokenMarketBeanList.add(tokenMarketBean);
        return tokenMarketBeanList;
    }
}
