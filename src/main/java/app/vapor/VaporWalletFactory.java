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
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {

            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                // KeyPairs is read only inside call. A null KeyPairs throws NullPointerException
                // there and does not reach onError.
                VaporWalletInfoBean model = new VaporWalletInfoBean();
                model.setPassword(PassWord);
                model.setAddress(KeyPairs.getAddress());
                model.setHashMn(KeyPairs.isHashMn());
                model.setPublicKey(KeyPairs.getPublicKey());
                model.setEncodePrivateKey(KeyPairs.getEncodePrivateKey());
                model.setEncodeMnemonic(KeyPairs.getEncodeMnemonic());
                model.setWalletID(KeyPairs.getWalletID());
                subscriber.onNext(model);
            }
        });
    }

    @Override
    public List<TokenMarketBean> buildTokenMarkets(Long createWalletId) {
        List<TokenMarketBean> list = new ArrayList<>();
        TokenMarketBean tm = new TokenMarketBean();
        // A null id leaves walletId at the bean's default, and the entry is still built.
        if (createWalletId != null) {
            tm.setWalletId(createWalletId);
        }
        tm.setBlockchainType(VaporConstants.DECIMALS);
        tm.setSymbol(VaporConstants.SYMBOL);
        tm.setDecimals(VaporConstants.PRECISION);
        tm.setTokenType(0);
        tm.setAlias(VaporConstants.ALIAS);
        tm.setFullName(VaporConstants.NAME);
        list.add(tm);
        return list;
    }
}
