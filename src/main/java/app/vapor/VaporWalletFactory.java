/*
 * Builds Vapor wallet records. createWallet copies a prepared key pair into a VaporWalletInfoBean
 * and emits it once per subscription. getDefaultTokenMarkets returns the single built-in BTM token
 * entry for a new wallet.
 */
package app.vapor;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import app.wallet.js.ChainWalletCreator;

public class VaporWalletFactory implements ChainWalletCreator {

    @Override
    public Observable<BaseWalletAbstract> createWallet(final String PassWord, int WalletClass, final KeypairsBean KeyPairs) {
        // The bean is built inside Observable.create, so KeyPairs is read only at subscription,
        // and each subscriber gets its own new bean.
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {

            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                VaporWalletInfoBean model = new VaporWalletInfoBean();
                model.setWalletName(PassWord);
                model.setAddress(KeyPairs.getAddress());
                model.setHashMn(KeyPairs.isHashMn());
                model.setPublicKey(KeyPairs.getPublicKey());
                model.setEnPrivateKey(KeyPairs.getEncodePrivateKey());
                model.setEnCryptMn(KeyPairs.getEncodeMnemonic());
                // No encryption or key derivation happens here; the encoded private key and
                // mnemonic are stored exactly as KeyPairs returns them.
                model.setWalletID(KeyPairs.getWalletID());
                subscriber.onNext(model);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public List<TokenMarketBean> getDefaultTokenMarkets(Long createWalletId) {
        List<TokenMarketBean> list = new ArrayList<>();
        TokenMarketBean tm = new TokenMarketBean();
        // A null id leaves tmId at the bean's default, and the entry is still built.
        if (createWalletId != null) {
            tm.setTmId(createWalletId);
        }
        tm.setType(VaporConstants.DECIMALS);
        tm.setSymbol(VaporConstants.SYMBOL);
        tm.setDecimals(VaporConstants.PRECISION);
        tm.setPosition(0);
        tm.setAlias(VaporConstants.ALIAS);
        tm.setName(VaporConstants.NAME);
        // The list always holds exactly one entry, whatever the id.
        list.add(tm);
        return list;
    }
}
