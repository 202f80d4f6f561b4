/*
 * Gives the EVM chain its keypair, wallet and signing operations under the Plugin contract.
 * Keypair operations read strings from the caller's map and run a KeypairUtils observable through
 * RxSchedulers.applySchedulers. They report through createKeypairObserver, which forwards the
 * KeypairsBean or wraps any error as an ApiException with code 1000. signTransaction fills a
 * SignedTransactionV2, decrypts the keystore to get the private key and signs with the chain id
 * read from the gateway point at index 1019.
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
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.evm.EvmWalletInfoBean;
import com.melnetix.module.common.utils.ethrpc.tx.Erc20Transfer;
import com.melnetix.module.common.utils.ethrpc.tx.SignedTransactionV2;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.core.res.R;

public class Evm extends Plugin {

    /**
     * Derivation path used by generateMnemonic, and by importMnemonic when no mnPath is given.
     */
    private String defaultPath = MnType.Jaxx.getPath();

    public Evm(Context mContext) {
        super(mContext, "evm");
    }

    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        // Missing or empty password and keystore entries become empty strings before KeypairUtils
        // sees them.
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String keystore = TextUtils.isEmpty(map.get("keystore")) ? "" : map.get("keystore");
        KeypairUtils.importKeystore(keystore, pwd)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void importMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String mnemonic = TextUtils.isEmpty(map.get("mnemonic")) ? "" : map.get("mnemonic");
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        // An empty or missing mnPath falls back to defaultPath, so a caller gets another
        // derivation path only by supplying one.
        String path = TextUtils.isEmpty(map.get("mnPath")) ? defaultPath : map.get("mnPath");
        boolean isCn = Boolean.parseBoolean(map.get("isCn") == null ? "false" : map.get("isCn"));
        // The literal 1 here is the same value given to generateMnemonicKeypair below.
        KeypairUtils.importMnemonic(mnemonic, pwd, isCn, path, 1)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void generateMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        // Every new mnemonic is derived on defaultPath; the map's mnPath is not read here.
        KeypairUtils.generateMnemonicKeypair(1, defaultPath, pwd)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String key = TextUtils.isEmpty(map.get("privateKey")) ? "" : map.get("privateKey");
        KeypairUtils.importPrivateKey(key, pwd)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(createKeypairObserver(callBack));
    }

    @Override
    public void changePassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {
        // A missing or non-wallet entry under "wallet" fails on the calling thread before any
        // observable exists, so the callback is never told.
        BaseWalletAbstract mBaseWallet = (BaseWalletAbstract) map.get("wallet");
        String oldPassword = (String) map.get("oldpassword");
        String newPassword = (String) map.get("newpassword");
        // The wallet's stored encoded mnemonic and keystore are sent with both the old and new
        // passwords. The KeypairsBean that comes back goes to the callback and is not saved here.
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
        // Checks a password by running the stored encoded mnemonic and keystore through
        // KeypairUtils with it. The observer turns any failure into code 1000.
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
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {
    }

    @Override
    public void getTokenBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {
    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

        // tx and the one-slot privateKey array are final so the anonymous functions below can
        // reach them. flatMap fills in tx and map then signs it, and the stream order makes sure
        // filling runs first.
        final SignedTransactionV2 tx = new SignedTransactionV2();
        final String[] privateKey = {""};
        // subscribeOn moves the map parsing and keystore decryption onto the io scheduler.
        // applySchedulers is composed only after the signing step.
        Observable.just(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(new Func1<Map<String, Object>, Observable<KeypairsBean>>() {
                    @Override
                    public Observable<KeypairsBean> call(Map<String, Object> map) {
                        String password = (String) map.get("password");
                        String url = (String) map.get("url");
                        String keyStore = (String) map.get("keyStore");
                        TransactionExtra mTransactionExtra = (TransactionExtra) map.get("transactionExtra");

                        tx.setData(mTransactionExtra.getFrom());
                        tx.setNonce(new BigDecimal(mTransactionExtra.getGasPrice()).toBigInteger());
                        // Numeric strings go through BigDecimal and then toBigInteger, which drops
                        // any fraction, so "21000.9" becomes 21000. A null or non-numeric string
                        // throws, and the error reaches onError.
                        tx.setGasLimit(new BigDecimal(mTransactionExtra.getGasLimit()).toBigInteger());

                        // A non-empty contract address selects a token transfer. A null or empty
                        // one selects a native coin transfer.
                        if (!TextUtils.isEmpty(mTransactionExtra.getContractAddress())) {
                            // The amount is scaled by 10^18 before truncation, so "1.5" becomes
                            // 1500000000000000000 and "0.0000000000000000001" becomes 0.
                            Erc20Transfer erc20Transfer = new Erc20Transfer(new BigDecimal(mTransactionExtra.getValue()).multiply(new BigDecimal("10").pow(18)).toBigInteger(), mTransactionExtra.getTo());
                            // A token transfer goes to the contract with zero native value. The
                            // recipient and the amount travel in the encoded transfer data.
                            tx.setTo(mTransactionExtra.getContractAddress());
                            tx.setValue(new BigInteger("0"));
                            tx.setExtra(erc20Transfer.encodeTransfer());
                        } else {
                            // A native transfer sends the scaled amount straight to the recipient,
                            // with empty extra data.
                            tx.setTo(mTransactionExtra.getTo());
                            tx.setValue(new BigDecimal(mTransactionExtra.getValue()).multiply(new BigDecimal("10").pow(18)).toBigInteger());
                            tx.setExtra(new byte[0]);
                        }
                        tx.setGasPrice(new BigInteger("1"));

                        // Decrypting the keystore with the password yields the KeypairsBean whose
                        // private key the next step signs with.
                        return KeypairUtils.importKeystore(keyStore, password);
                    }
                })
                .map(new Func1<KeypairsBean, String>() {
                    @Override
                    public String call(KeypairsBean keypairsBean) {
                        privateKey[0] = keypairsBean.getPrivateKey();
                        // An empty private key returns null instead of signing. onNext then sees
                        // an empty message and reports the password error.
                        if (!TextUtils.isEmpty(privateKey[0])) {
                            // The hex key is decoded to bytes and wrapped as web3j Credentials.
                            // evmChainId can throw here, and that error reaches onError with code
                            // 1000.
                            Credentials credentials = Credentials.create(ECKeyPair.create(Hex.decode(privateKey[0])));
                            tx.sign(evmChainId(), credentials);
                            return new String(tx.getHexEncoded());
                        } else
                            return null;

                    }
                })
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onNext(String signMsg) {
                        if (!TextUtils.isEmpty(signMsg)) {
                            callBack.signTxCallBack(signMsg);
                        } else {
                            // The message comes from the password_error resource and uses code
                            // 1000. A non-empty result goes to signTxCallBack unchanged.
                            callBack.errorException(new ApiException(new Throwable(getContext().getResources().getString(R.string.password_error)), "1000"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream failure, whether from parsing, decryption or signing, is
                        // reported with code 1000.
                        callBack.errorException(new ApiException(e, "1000"));
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                EvmWalletInfoBean mInfoBean = new EvmWalletInfoBean();
                mInfoBean.setKeypairs(keypairs);
                mInfoBean.setWalletName(walletName);

                subscriber.onNext(mInfoBean);
            }
        });
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        // Returns one native coin entry in a mutable list. A null id leaves tmId unset.
        List<TokenMarketBean> tokens = new ArrayList<>();
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        if (id != null)
            tokenMarketBean.setTmId(id);
        tokenMarketBean.setType(1020);
        tokenMarketBean.setSymbol("ETH");
        // These 18 decimals match the 10^18 scale applied to amounts in signTransaction.
        tokenMarketBean.setDecimals(18);
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setGasLimit("25200");
        tokenMarketBean.setAlias("ETH");
        tokenMarketBean.setName("Ethereum");
        // The coin carries the chain id of the EVM node it is created on, as the tokens added on
        // a node do; the transfer signs with it.
        PointBean point = BaseApplication.getInstance().getApplicationComponent().getGateway().findPointByIndex(1019);
        // A missing point or empty JSON leaves subType unset. Malformed JSON also leaves it unset,
        // and the exception is only printed.
        if (point != null && !TextUtils.isEmpty(point.getJsonInfo())) {
            try {
                tokenMarketBean.setSubType(new JSONObject(point.getJsonInfo()).optString("chainId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        tokens.add(tokenMarketBean);
        return tokens;
    }

    /**
     * Reads chainId from the JSON of the gateway point at index 1019 on every call. A missing
     * point gives a NullPointerException, and a missing chainId gives "" and then a
     * NumberFormatException. Malformed JSON is rethrown unchecked. Inside signTransaction each of
     * these ends in onError.
     */
    private int evmChainId() {
        PointBean point = BaseApplication.getInstance().getApplicationComponent().getGateway().findPointByIndex(1019);
        try {
            return Integer.parseInt(new JSONObject(point.getJsonInfo()).optString("chainId"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shared observer for every keypair operation. The KeypairsBean goes to keypairCallBack, any
     * error is wrapped as an ApiException with code 1000, and completion needs no action.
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
