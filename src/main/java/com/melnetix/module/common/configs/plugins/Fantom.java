/*
 * Gives the fantom chain the same keypair and wallet operations as the EVM plugin, backed by
 * KeypairUtils and reported through createKeypairObserver, which wraps each error as an
 * ApiException with code 1000. Keystore import, mnemonic import and mnemonic generation subscribe
 * without RxSchedulers.applySchedulers, while private key import, password change and password
 * check compose it. createWallet wraps a keypair in a FantomWalletInfoBean. getTokenMarkets takes
 * the coin's symbol, decimals, alias and name from NetworkConstants.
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
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.remote.api.chain.evm.NetworkConstants;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class Fantom extends Plugin {

    /**
     * Derivation path used by generateMnemonic, and by importMnemonic when no mnPath is given.
     */
    private String defaultPath = MnType.Jaxx.getPath();

    public Fantom(Context mContext) {
        super(mContext, "fantom");
    }

    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String keystore = TextUtils.isEmpty(map.get("keystore")) ? "" : map.get("keystore");
        // No applySchedulers here, so both the work and the callback run on whichever thread the
        // KeypairUtils observable uses.
        KeypairUtils.importKeystore(keystore, pwd).subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void importMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String mnemonic = TextUtils.isEmpty(map.get("mnemonic")) ? "" : map.get("mnemonic");
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        // An empty or missing mnPath falls back to defaultPath. isCn below is true only for a
        // case-insensitive "true".
        String path = TextUtils.isEmpty(map.get("mnPath")) ? defaultPath : map.get("mnPath");
        boolean isCn = Boolean.parseBoolean(map.get("isCn") == null ? "false" : map.get("isCn"));
        KeypairUtils.importMnemonic(mnemonic, pwd, isCn, path, 1)
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void generateMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        // Every new mnemonic is derived on defaultPath and is subscribed without applySchedulers.
        KeypairUtils.generateMnemonicKeypair(1, defaultPath, pwd)
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String key = TextUtils.isEmpty(map.get("privateKey")) ? "" : map.get("privateKey");
        // Unlike the keystore and mnemonic paths in this class, this one composes applySchedulers
        // before subscribing.
        KeypairUtils.importPrivateKey(key, pwd).compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void changePassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {
        // A missing or non-wallet entry under "wallet" throws on the calling thread before any
        // callback runs.
        BaseWalletAbstract mBaseWallet = (BaseWalletAbstract) map.get("wallet");
        String oldPassword = (String) map.get("oldpassword");
        String newPassword = (String) map.get("newpassword");
        // The stored encoded mnemonic and keystore are run again with the old and new passwords.
        // The resulting keypair goes to the callback and is not saved here.
        KeypairUtils.importKeystoreAndMnemonic(mBaseWallet.getKeypairs()
                        .getEncodeMnemonic()
                , mBaseWallet.getKeypairs()
                        .getKeystore()
                , oldPassword
                , newPassword)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void verifyPassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {
        BaseWalletAbstract mBaseWallet = (BaseWalletAbstract) map.get("wallet");
        String password = (String) map.get("password");
        // Checks one password against the same stored secrets. Errors reach the callback with code
        // 1000.
        KeypairUtils.importKeystoreWithMnemonic(
                mBaseWallet.getKeypairs().getEncodeMnemonic(),
                mBaseWallet.getKeypairs().getKeystore(),
                password)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void transfer(Map<String, Object> map, ZalraLixTranferCallBack callBack) {
        String password = (String) map.get("password");
        String url = (String) map.get("url");
        String keyStore = (String) map.get("keyStore");
        TransactionExtra mTransactionExtra = (TransactionExtra) map.get("transactionExtra");
    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        // Each subscription builds a fresh FantomWalletInfoBean from the name and keypair and
        // emits it.
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                FantomWalletInfoBean mInfoBean = new FantomWalletInfoBean();
                mInfoBean.setKeypairs(keypairs);
                mInfoBean.setWalletName(walletName);

                subscriber.onNext(mInfoBean);
            }
        });
    }

    @Override
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    @Override
    public void getTokenBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        // Returns one native coin entry in a mutable list. A null id leaves tmId unset.
        List<TokenMarketBean> tokens = new ArrayList<>();
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        if (id != null)
            tokenMarketBean.setTmId(id);
        tokenMarketBean.setType(1012);
        tokenMarketBean.setSymbol(NetworkConstants.getSymbol());
        tokenMarketBean.setDecimals(NetworkConstants.getDecimals());
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setGasLimit("25200");
        tokenMarketBean.setAlias(NetworkConstants.getAlias());
        tokenMarketBean.setName(NetworkConstants.getName());
        tokens.add(tokenMarketBean);
        return tokens;
    }

    /**
     * Observer shared by every keypair operation. Success goes to keypairCallBack, and any error
     * is wrapped as an ApiException with code 1000.
     */
    public Observer<KeypairsBean> createKeypairObserver(final ZalraLixKeypairCallBack callBack) {
        return new Observer<KeypairsBean>() {

            @Override
            public void onNext(KeypairsBean keyPari) {
                callBack.keypairCallBack(keyPari);

            }

            @Override
            public void onError(Throwable e) {
                callBack.errorException(new ApiException(e, "1000"));
            }

            @Override
            public void onCompleted() {

            }


        };
    }
}
