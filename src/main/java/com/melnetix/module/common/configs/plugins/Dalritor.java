/*
 * Wires the dalritor chain into the Plugin contract. Each entry point reads its arguments from the
 * caller's map, turns the sigTypeKey value into a signature scheme and hands the work to
 * DalritorWalletFactory or WalletCreator. The RxJava 1 subscribers pass only the KeypairsBean half
 * of each factory Pair, or the ApiException, to the supplied callback. createWallet wraps a
 * finished keypair in a DalriTorWalletInfoBean, and getTokenMarkets describes the one coin entry
 * shown for such a wallet.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.signature.Signature2;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.common.utils.dalritor.wallet.WalletCreator;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;

import rx.Observable;
import rx.Subscriber;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.spongycastle.util.encoders.Hex;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Plugin for the "dalritor" chain. Keypairs come from DalritorWalletFactory or WalletCreator, and
 * the signature type is chosen per call through sigTypeKey.
 */
public class Dalritor extends Plugin {

    /**
     * Map key under which callers pass the signature scheme name. The value must equal
     * SigTypeSecp256k1.name() or SigTypeBLS.name() exactly, because matching uses case-sensitive
     * equals. Any other value, and a missing one, falls back to secp256k1.
     */
    public static String sigTypeKey = "selectSigType";

    private String defaultPath = MnType.DALRITOR.getPath();

    public Dalritor(Context mContext) {
        super(mContext, "dalritor");
    }

    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        // Keystore import is not taken for this chain. Every call hands the callback an
        // ApiException, and the map is never read.
        callBack.errorException(new ApiException(new Throwable(""), ""));
    }

    @Override
    public void importMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        // Missing or empty entries become empty strings, so the equals calls and factory calls
        // below never receive null.
        String mnemonic = TextUtils.isEmpty(map.get("mnemonic")) ? "" : map.get("mnemonic");
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        // isCn is true only for a case-insensitive "true", as Boolean.parseBoolean gives. An
        // absent entry or any other text gives false.
        boolean isCn = Boolean.parseBoolean(map.get("isCn") == null ? "false" : map.get("isCn"));
        String sigType = TextUtils.isEmpty(map.get(sigTypeKey)) ? "" : map.get(sigTypeKey);

        // Scheme choice traced: "SigTypeBLS" gives BLS, while "SigTypeSecp256k1", "" and
        // "sigtypebls" all give secp256k1. No applySchedulers is composed here, unlike
        // importPrivateKey, so the callback runs on whichever thread the factory observable emits
        // on.
        DalritorWalletFactory.createWalletObservable(mnemonic, pwd, isCn,
                sigType.equals(SignatureType.SigTypeSecp256k1.name()) ? SignatureType.SigTypeSecp256k1 : (sigType.equals(SignatureType.SigTypeBLS.name()) ? SignatureType.SigTypeBLS : SignatureType.SigTypeSecp256k1)
                , false).subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void onApiError(ApiException e) {
                callBack.errorException(e);
            }

            @Override
            public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> infoBeanKeypairsBeanPair) {
                // Only the keypair is passed on. The wallet info bean in the Pair's first slot is
                // dropped.
                callBack.keypairCallBack(infoBeanKeypairsBeanPair.second);
            }
        });

    }

    @Override
    public void generateMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String sigType = TextUtils.isEmpty(map.get(sigTypeKey)) ? "" : map.get(sigTypeKey);
        // Same fallback rule as the SignatureType choice in the other methods, mapped onto the
        // Address2 protocol enum that WalletCreator takes. An empty or unknown value gives
        // SECP256K1.
        Address2.Protocol2 protocol2 = sigType.equals(SignatureType.SigTypeSecp256k1.name()) ? Address2.Protocol2.SECP256K1 : (sigType.equals(SignatureType.SigTypeBLS.name()) ? Address2.Protocol2.BLS : Address2.Protocol2.SECP256K1);
        // The map only triggers the stream and is never read. Key generation runs in onNext, after
        // the schedulers from RxSchedulers have been applied.
        Observable.just(map)
                .compose(RxSchedulers.<Map<String, String>>applySchedulers())
                .subscribe(new BaseSubscriber<Map<String, String>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {

                        try {
                            // The false flag matches the false passed to every
                            // DalritorWalletFactory call in this class.
                            Signature2 wallet = WalletCreator.generateWallet(protocol2, pwd, false);
                            KeypairsBean keypairsBean = new KeypairsBean();
                            // Key bytes are stored as lowercase hex text, so a 32-byte key would
                            // become a 64-character string. The public key is encoded the same way
                            // on the next line.
                            keypairsBean.setPrivateKey(new String(Hex.encode(wallet.getData())));
                            keypairsBean.setPublicKey(new String(Hex.encode(wallet.getPublicKey())));
                            keypairsBean.setMnemonic(wallet.getText());
                            callBack.keypairCallBack(keypairsBean);
                        } catch (Exception e) {
                            // Failures from generation or hex encoding go through the subscriber's
                            // own onError, the same route a stream error takes, so they do not
                            // escape onNext.
                            onError(e);
                        }
                    }
                });


    }

    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String pwd = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String key = TextUtils.isEmpty(map.get("privateKey")) ? "" : map.get("privateKey");
        String sigType = TextUtils.isEmpty(map.get(sigTypeKey)) ? "" : map.get(sigTypeKey);

        // The private key goes in first and the second argument is null. The result passes through
        // applySchedulers before its keypair half reaches the callback.
        DalritorWalletFactory.createBlsWalletObservable(key, null, pwd,
                sigType.equals(SignatureType.SigTypeSecp256k1.name()) ? SignatureType.SigTypeSecp256k1 : (sigType.equals(SignatureType.SigTypeBLS.name()) ? SignatureType.SigTypeBLS : SignatureType.SigTypeSecp256k1)
                , false).compose(RxSchedulers.<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>applySchedulers())
                .subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> infoBeanKeypairsBeanPair) {
                        callBack.keypairCallBack(infoBeanKeypairsBeanPair.second);
                    }
                });
    }

    @Override
    public void changePassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {
        // The casts throw ClassCastException on the calling thread if the map holds other types
        // under these keys, and then the callback is never told.
        BaseWalletAbstract mBaseWallet = (BaseWalletAbstract) map.get("wallet");
        String oldPassword = (String) map.get("oldpassword");
        String newPassword = (String) map.get("newpassword");
        DalritorWalletFactory.changePasswordObservable(mBaseWallet, oldPassword, newPassword, false)
                .compose(RxSchedulers.<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>applySchedulers())
                .subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> infoBeanKeypairsBeanPair) {
                        callBack.keypairCallBack(infoBeanKeypairsBeanPair.second);
                    }
                });
    }

    @Override
    public void verifyPassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {
        BaseWalletAbstract mBaseWallet = (BaseWalletAbstract) map.get("wallet");
        String password = (String) map.get("password");

        // The same password is passed as both old and new, so the check runs through the password
        // change path. On success the callback gets the keypair, and any error the factory emits
        // reaches onApiError.
        DalritorWalletFactory.changePasswordObservable(mBaseWallet, password, password, false)
                .compose(RxSchedulers.<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>applySchedulers())
                .subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> infoBeanKeypairsBeanPair) {
                        callBack.keypairCallBack(infoBeanKeypairsBeanPair.second);
                    }
                });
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

    /**
     * Each subscription builds a fresh DalriTorWalletInfoBean from the given name and keypair and
     * emits it. Nothing is stored here.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                DalriTorWalletInfoBean mInfoBean = new DalriTorWalletInfoBean();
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
        // Builds one fixed coin entry. Its tokenId is the text form of id, and its tmId is id
        // itself.
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        tokenMarketBean.setName("Dalritor");
        tokenMarketBean.setType(25);
        tokenMarketBean.setAlias("FIL");
        tokenMarketBean.setSymbol("FIL");
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setTokenId(String.valueOf(id));
        tokenMarketBean.setTmId(id);
        tokenMarketBean.setGasLimit("2500000");
        // Collections.singletonList returns an immutable list, so callers must copy it before
        // adding entries.
        return Collections.singletonList(tokenMarketBean);
    }
}
