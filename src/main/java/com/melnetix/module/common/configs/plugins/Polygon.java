/*
 * Implements Plugin by handing key operations to KeypairUtils, which returns Observables. This
 * class schedules each of those with RxSchedulers.io() and subscribes through toSubscriber, so
 * results and errors reach the given callback. Wallets here keep a keystore: changePassword and
 * verifyPassword pass that keystore and the encrypted mnemonic from the wallet's KeypairsBean to
 * KeypairUtils, which does the decrypting.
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
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import matic.config.MaticConfig;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Polygon extends Plugin {

    /**
     * This derivation path is used when importMnemonic gets no "mnPath", and always by
     * generateMnemonic.
     */
    private String defaultPath = MnType.Jaxx.getPath();

    public Polygon(Context context) {
        super(context, "polygon");
    }

    @Override
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack back) {
    }

    @Override
    public void getTokenBalance(Map<String, Object> map, ZalraLixBalanceCallBack back) {
    }

    @Override
    public void transfer(Map<String, Object> map, ZalraLixTranferCallBack back) {
        String password = (String) map.get("password");
        String url = (String) map.get("url");
        String keyStore = (String) map.get("keyStore");
        TransactionExtra transactionExtra = (TransactionExtra) map.get("transactionExtra");

    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack back) {
    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack back) {
    }

    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack back) {
        // A missing or empty "password" or "keystore" becomes an empty string before KeypairUtils
        // sees it.
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String keystoreString = TextUtils.isEmpty(map.get("keystore")) ? "" : map.get("keystore");
        KeypairUtils.importKeystore(keystoreString, password)
                .compose(RxSchedulers.io())
                .subscribe(toSubscriber(back));
    }

    @Override
    public void importMnemonic(Map<String, String> map, ZalraLixKeypairCallBack back) {
        // Each entry defaults when absent: empty mnemonic and password, defaultPath for "mnPath",
        // and "false" for "isCn".
        String mnemonic = TextUtils.isEmpty(map.get("mnemonic")) ? "" : map.get("mnemonic");
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String mnPath = TextUtils.isEmpty(map.get("mnPath")) ? defaultPath : map.get("mnPath");
        String isCn = map.get("isCn") == null ? "false" : map.get("isCn");
        // Boolean.parseBoolean treats anything other than a case-insensitive "true" as false, so
        // "TRUE" gives true and "yes" gives false.
        boolean boolean_isCn = Boolean.parseBoolean(isCn);


        KeypairUtils.importMnemonic(mnemonic, password, boolean_isCn, mnPath, 1)
                .compose(RxSchedulers.io())
                .subscribe(toSubscriber(back));
    }

    @Override
    public void generateMnemonic(Map<String, String> map, ZalraLixKeypairCallBack back) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        // Only "password" is read; the path is always defaultPath.
        KeypairUtils.generateMnemonicKeypair(1, defaultPath, password)
                .compose(RxSchedulers.io())
                .subscribe(toSubscriber(back));
    }

    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack back) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String privateKey = TextUtils.isEmpty(map.get("privateKey")) ? "" : map.get("privateKey");
        KeypairUtils.importPrivateKey(privateKey, password)
                .compose(RxSchedulers.io())
                .subscribe(toSubscriber(back));

    }

    /**
     * Unlike the Map<String, String> methods, the passwords get no defaults and are passed as
     * given, null included. A missing "wallet" throws NullPointerException on the calling thread
     * before any Observable exists, so the callback is never reached.
     */
    @Override
    public void changePassword(Map<String, Object> map, ZalraLixKeypairCallBack back) {
        BaseWalletAbstract baseWalletAbstract = (BaseWalletAbstract) map.get("wallet");
        String oldpassword = (String) map.get("oldpassword");
        String newpassword = (String) map.get("newpassword");

        KeypairUtils.importKeystoreAndMnemonic(baseWalletAbstract.getKeypairs().getEncodeMnemonic(), baseWalletAbstract.getKeypairs().getKeystore(), oldpassword, newpassword)
                .compose(RxSchedulers.io())
                .subscribe(toSubscriber(back));
    }

    /**
     * A missing "wallet" also fails synchronously here, and "password" is passed on without a
     * default.
     */
    @Override
    public void verifyPassword(Map<String, Object> map, ZalraLixKeypairCallBack back) {
        BaseWalletAbstract baseWalletAbstract = (BaseWalletAbstract) map.get("wallet");
        String password = (String) map.get("password");

        KeypairUtils.importKeystoreWithMnemonic(baseWalletAbstract.getKeypairs().getEncodeMnemonic(), baseWalletAbstract.getKeypairs().getKeystore(), password)
                .compose(RxSchedulers.io())
                .subscribe(toSubscriber(back));
    }

    /**
     * Stores the whole KeypairsBean on the wallet rather than copying single fields, and emits
     * that wallet once per subscription.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                PolygonWalletInfoBean wallet = new PolygonWalletInfoBean();
                wallet.setKeypairs(keypairs);
                wallet.setWalletName(walletName);
                subscriber.onNext(wallet);
            }
        });
    }

    /**
     * The type and the "25200" gas limit are fixed. Symbol, decimals, alias and name come from
     * MaticConfig, and a null walletId leaves tmId unset.
     */
    @Override
    public List<TokenMarketBean> getTokenMarkets(Long walletId) {
        ArrayList<TokenMarketBean> list = new ArrayList<>();
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        if (walletId != null)
            tokenMarketBean.setTmId(walletId);
        tokenMarketBean.setType(1011);
        tokenMarketBean.setSymbol(MaticConfig.getTokenSymbol());
        tokenMarketBean.setDecimals(MaticConfig.getDecimals());
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setGasLimit("25200");
        tokenMarketBean.setAlias(MaticConfig.getSymbol());
        tokenMarketBean.setName(MaticConfig.getChainName());
        list.add(tokenMarketBean);
        return list;
    }

    /**
     * Each call returns a new Observer bound to one callback. Every error is wrapped as an
     * ApiException with code "1000" before errorException, and completion is ignored.
     */
    public Observer<KeypairsBean> toSubscriber(final ZalraLixKeypairCallBack back) {
        return new Observer<KeypairsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                back.errorException(new ApiException(e, "1000"));
            }

            @Override
            public void onNext(KeypairsBean keypairsBean) {
                back.keypairCallBack(keypairsBean);
            }
        };
    }

}
