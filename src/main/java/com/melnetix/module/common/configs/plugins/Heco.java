/*
 * Connects one chain's wallet actions to the shared key tools. Each key action reads strings from
 * the caller's map, fills in defaults, builds an Observable from KeypairUtils, runs it through
 * RxSchedulers.applySchedulers(), and subscribes keypairSubscriber. That subscriber turns the
 * result into one callback call. createWallet wraps finished keypairs in a HecoWalletInfoBean.
 * getTokenMarkets describes the chain's native coin with values from HecoChainConfig.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.token.heco.HecoChainConfig;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class Heco extends Plugin {

    /**
     * Derivation path from MnType.Jaxx. It is the fallback when importMnemonic gets no "mnPath",
     * and generateMnemonic always uses it.
     */
    private String jaxxPath = MnType.Jaxx.getPath();

    public Heco(Context context) {
        super(context, "heco");
    }



    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack keypairCallBack) {
        // TextUtils.isEmpty is true for both null and "", so a map with no "password" key, or an
        // empty one, yields "" rather than null before KeypairUtils sees it.
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String keystore = TextUtils.isEmpty(map.get("keystore")) ? "" : map.get("keystore");
        KeypairUtils.importKeystore(keystore, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));

    }

    @Override
    public void importMnemonic(Map<String, String> map, ZalraLixKeypairCallBack keypairCallBack) {
        String mnemonic = TextUtils.isEmpty(map.get("mnemonic")) ? "" : map.get("mnemonic");
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        // Only an absent or empty "mnPath" falls back to jaxxPath. Any non-empty string is passed
        // through unchanged as the derivation path.
        String mnPath = TextUtils.isEmpty(map.get("mnPath")) ? jaxxPath : map.get("mnPath");
        // This checks only for null, so "" passes through. Boolean.parseBoolean then gives false
        // for "", for "yes" or for "1", and true only for "true" in any letter case.
        String isCn = null == map.get("isCn") ? "false" : map.get("isCn");
        KeypairUtils.importMnemonic(mnemonic, password, Boolean.parseBoolean(isCn), mnPath, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void generateMnemonic(Map<String, String> map, ZalraLixKeypairCallBack keypairCallBack) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        KeypairUtils.generateMnemonicKeypair(1, jaxxPath, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack keypairCallBack) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String privateKey = TextUtils.isEmpty(map.get("privateKey")) ? "" : map.get("privateKey");
        KeypairUtils.importPrivateKey(privateKey, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void changePassword(Map<String, Object> map, ZalraLixKeypairCallBack keypairCallBack) {
        // The casts and getKeypairs() run on the calling thread before any subscription. A missing
        // "wallet" throws NullPointerException here, and a wrong type throws ClassCastException,
        // instead of reaching callBack.errorException.
        BaseWalletAbstract wallet = (BaseWalletAbstract) map.get("wallet");
        String oldpassword = (String) map.get("oldpassword");
        String newpassword = (String) map.get("newpassword");
        // The wallet's stored encoded mnemonic and keystore go in together with both passwords.
        // Whatever KeypairsBean the Observable emits is handed to keypairCallBack unchanged.
        KeypairUtils.importKeystoreAndMnemonic(wallet.getKeypairs().getEncodeMnemonic(), wallet.getKeypairs().getKeystore(), oldpassword, newpassword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void verifyPassword(Map<String, Object> map, ZalraLixKeypairCallBack keypairCallBack) {
        BaseWalletAbstract wallet = (BaseWalletAbstract) map.get("wallet");
        String password = (String) map.get("password");
        // The result reaches the caller only through keypairSubscriber: either an emitted
        // KeypairsBean or an error wrapped in ApiException with code "1000".
        KeypairUtils.importKeystoreWithMnemonic(wallet.getKeypairs().getEncodeMnemonic(), wallet.getKeypairs().getKeystore(), password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {
    }



    @Override
    public void getTokenBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    @Override
    public void transfer(Map<String, Object> map, ZalraLixTranferCallBack callBack) {
        String code = (String) map.get("password");
        String wallet = (String) map.get("url");
        String address = (String) map.get("keyStore");
        TransactionExtra extra = (TransactionExtra) map.get("transactionExtra");
    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {
    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        // Observable.create defers the work, so nothing is built until subscription. Each
        // subscriber gets its own new HecoWalletInfoBean holding the given keypairs and name.
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                HecoWalletInfoBean btcWalletInfoBean = new HecoWalletInfoBean();
                btcWalletInfoBean.setKeypairs(keypairs);
                btcWalletInfoBean.setWalletName(walletName);
                subscriber.onNext(btcWalletInfoBean);
            }
        });
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        // The returned list holds exactly one entry, the chain's native coin.
        List<TokenMarketBean> tokenMarketBeen = new ArrayList<>();
        // HECO
        TokenMarketBean hrcBean = new TokenMarketBean();
        // With a null id the bean keeps whatever tmId its constructor leaves. With a non-null id
        // the entry carries that id.
        if (id != null) {
            hrcBean.setTmId(id);
        }
        hrcBean.setType(1008);
        hrcBean.setSymbol(HecoChainConfig.getAlias());
        hrcBean.setDecimals(HecoChainConfig.getDecimals());
        hrcBean.setPosition(0);
        // The gas limit is stored as the string "25200", not a number.
        hrcBean.setGasLimit("25200");
        hrcBean.setAlias(HecoChainConfig.getSymbol());
        hrcBean.setName(HecoChainConfig.getChainName());

        tokenMarketBeen.add(hrcBean);
        return tokenMarketBeen;
    }

    /**
     * Adapts an RxJava Observer to the keypair callback. onCompleted is ignored, so a caller hears
     * exactly one of keypairCallBack or errorException per emitted item or error. Every failure,
     * whatever its cause, is reported with the same code "1000".
     */
    public Observer<KeypairsBean> keypairSubscriber(final ZalraLixKeypairCallBack callBack) {
        return new Observer<KeypairsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The original Throwable is kept inside the ApiException, so the callback can
                // still inspect the underlying cause.
                callBack.errorException(new ApiException(e, "1000"));
            }

            @Override
            public void onNext(KeypairsBean keypairsBean) {
                callBack.keypairCallBack(keypairsBean);
            }
        };
    }


}
