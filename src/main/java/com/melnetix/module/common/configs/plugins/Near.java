package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.R;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.near.NearPublicKey;
import com.melnetix.module.common.bean.near.NearTransaction;
import com.melnetix.module.common.bean.near.action.NearAction;
import com.melnetix.module.common.bean.near.action.NearTransferAction;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.crypto.CryptoUtil;
import com.melnetix.module.common.utils.crypto.HdKeyDerivation;

import rx.Observable;
import rx.Subscriber;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.util.encoders.Base64;
import org.spongycastle.util.encoders.Hex;

import app.chain.error.ChainException;
import app.crypto.mnemonic.Bip39Mnemonic;
import app.chain.api.ApiUrls;
import app.wallet.core.common.http.exception.ApiException;
import blockchain.config.BlockChainRegistry;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * NEAR: ed25519 keys derived on m/44'/397'/0', the account name as address, transfers signed
 * locally and handed back as a Base64 transaction.
 */
public class Near extends Plugin {

    private static final String MN_PATH = "m/44'/397'/0'";

    private static final String KEY_PREFIX = "ExampleAppDeviceToken666";

    public Near(Context context) {
        super(context, BlockChainRegistry.NEAR_KEY);
    }

    @Override
    public void importMnemonic(final Map<String, String> params, final ZalraLixKeypairCallBack back) {
        subscribeKeypair(Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String mnemonic = params.get("mnemonic");
                    byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonic, "");
                    CryptoUtil.KeyPairFactory.KeyPair keyPair =
                            CryptoUtil.KeyPairFactory.fromSeed(HdKeyDerivation.derive(MN_PATH, seed));
                    subscriber.onNext(buildKeypair(params.get("account"), params.get("password"), mnemonic,
                            keyPair.getPrivateKey(), keyPair.getPublicKey()));
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), back);
    }

    @Override
    public void generateMnemonic(final Map<String, String> params, final ZalraLixKeypairCallBack back) {
        subscribeKeypair(Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String mnemonic = Bip39Mnemonic.generateMnemonic();
                    byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonic, "");
                    CryptoUtil.KeyPairFactory.KeyPair keyPair =
                            CryptoUtil.KeyPairFactory.fromSeed(HdKeyDerivation.derive(MN_PATH, seed));
                    subscriber.onNext(buildKeypair(params.get("account"), params.get("password"), mnemonic,
                            keyPair.getPrivateKey(), keyPair.getPublicKey()));
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), back);
    }

    @Override
    public void importPrivateKey(final Map<String, String> params, final ZalraLixKeypairCallBack back) {
        subscribeKeypair(Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String privateKey = params.get("privateKey");
                    if (privateKey != null && privateKey.startsWith("ed25519:")) {
                        privateKey = privateKey.substring(8);
                    }
                    CryptoUtil.KeyPairFactory.KeyPair2 keyPair =
                            CryptoUtil.KeyPairFactory.fromPrivateKey(Base58.decode(privateKey));
                    subscriber.onNext(buildKeypair(params.get("account"), params.get("password"), null,
                            keyPair.getPrivateKey(), keyPair.getPublicKey()));
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), back);
    }

    @Override
    public void importKeystore(Map<String, String> params, ZalraLixKeypairCallBack back) {

    }

    @Override
    public void changePassword(final Map<String, Object> params, final ZalraLixKeypairCallBack back) {
        subscribeKeypair(Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    KeypairsBean old = decrypt(wallet, (String) params.get("oldpassword"));
                    if (old == null) {
                        subscriber.onError(passwordError());
                        return;
                    }
                    KeypairsBean keypairsBean = encrypt(wallet.getAddress(), (String) params.get("newpassword"),
                            old.getMnemonic(), old.getPrivateKey());
                    keypairsBean.setAddress(wallet.getAddress());
                    keypairsBean.setPublicKey(wallet.getKeypairs().getPublicKey());
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(passwordError());
                }
            }
        }), back);
    }

    @Override
    public void verifyPassword(final Map<String, Object> params, final ZalraLixKeypairCallBack back) {
        subscribeKeypair(Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    KeypairsBean keypairsBean = decrypt(wallet, (String) params.get("password"));
                    if (keypairsBean == null) {
                        subscriber.onError(passwordError());
                        return;
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(passwordError());
                }
            }
        }), back);
    }

    @Override
    public void transfer(final Map<String, Object> params, final ZalraLixTranferCallBack back) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String privateKey = (String) params.get("privateKey");
                    CryptoUtil.KeyPairFactory.KeyPair2 keyPair =
                            CryptoUtil.KeyPairFactory.fromPrivateKey(Base58.decode(privateKey));
                    NearTransaction transaction = new NearTransaction();
                    transaction.setSignerId((String) params.get("address"));
                    transaction.setPublicKey(new NearPublicKey(keyPair.getPublicKey()));
                    transaction.setReceiverId((String) params.get("to"));
                    transaction.setNonce(((Long) params.get("nonce")) + 1);
                    transaction.setBlockHash(Base58.decode((String) params.get("blockHash")));
                    List<NearAction> actions = new ArrayList<>();
                    actions.add(new NearTransferAction(new BigInteger((String) params.get("amount"))));
                    transaction.setActions(actions);
                    transaction.sign(keyPair);
                    subscriber.onNext(Base64.toBase64String(transaction.getAsHex()));
                } catch (Exception e) {
                    subscriber.onError(new ChainException("UNKNOW_ERROR", e.getMessage()));
                }
            }
        }).compose(RxSchedulers.<String>io()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onApiError(ApiException e) {
                back.errorException(e);
            }

            @Override
            public void onNext(String signedTx) {
                back.transferCallBack(signedTx);
            }
        });
    }

    @Override
    public void signTransaction(Map<String, Object> params, ZalraLixSignTxCallBack back) {

    }

    @Override
    public void signTransactionOffline(Map<String, Object> params, ZalraLixSignTxCallBack back) {

    }

    @Override
    public void getBalance(Map<String, Object> params, ZalraLixBalanceCallBack back) {

    }

    @Override
    public void getTokenBalance(Map<String, Object> params, ZalraLixBalanceCallBack back) {

    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                NearWalletInfoBean wallet = new NearWalletInfoBean();
                wallet.setWalletName(walletName);
                wallet.setAddress(keypairs.getAddress());
                wallet.setHeadImg(ApiUrls.addressHeadUrl(keypairs.getAddress()));
                wallet.setWalletType(keypairs.getWalletType());
                wallet.setHashMn(keypairs.isHashMn());
                wallet.setPublicKey(keypairs.getPublicKey());
                wallet.setKeypairs(keypairs);
                subscriber.onNext(wallet);
            }
        });
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        List<TokenMarketBean> list = new ArrayList<>();
        TokenMarketBean bean = new TokenMarketBean();
        if (id != null) {
            bean.setTmId(id);
        }
        bean.setType(BlockChainRegistry.CHAIN_TYPE_31);
        bean.setSymbol(BlockChainRegistry.NEAR_SYMBOL);
        bean.setDecimals(24);
        bean.setPosition(0);
        bean.setAlias(BlockChainRegistry.NEAR_SYMBOL);
        bean.setName(BlockChainRegistry.NEAR_DISPLAY);
        list.add(bean);
        return list;
    }

    private KeypairsBean buildKeypair(String account, String password, String mnemonic,
                                      byte[] privateKey, byte[] publicKey) throws Exception {
        String address = TextUtils.isEmpty(account) ? Hex.toHexString(publicKey) : account;
        KeypairsBean keypairsBean = encrypt(address, password, mnemonic, Base58.encode(privateKey));
        keypairsBean.setBlockchain(BlockChainRegistry.NEAR_KEY);
        keypairsBean.setAddress(address);
        keypairsBean.setPublicKey(Base58.encode(publicKey));
        keypairsBean.setPrivateKey(Base58.encode(privateKey));
        keypairsBean.setMnemonic(mnemonic);
        keypairsBean.setMnPath(MN_PATH);
        keypairsBean.setHashMn(!TextUtils.isEmpty(mnemonic));
        return keypairsBean;
    }

    private Cipher cipher(String address, String password, int mode) throws Exception {
        byte[] salt = Sha256Hash.hash(address.getBytes());
        byte[] keys = SCrypt.scrypt((password == null ? "" : password).getBytes(), salt, 1024, 8, 1, 32);
        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keys, 16), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(Arrays.copyOfRange(keys, 16, 32));
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, keySpec, ivSpec);
        return cipher;
    }

    private KeypairsBean encrypt(String address, String password, String mnemonic, String privateKey) throws Exception {
        Cipher cipher = cipher(address, password, Cipher.ENCRYPT_MODE);
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodePrivateKey(Hex.toHexString(cipher.doFinal((KEY_PREFIX + privateKey).getBytes())));
        if (!TextUtils.isEmpty(mnemonic)) {
            keypairsBean.setEncodeMnemonic(Hex.toHexString(cipher.doFinal((KEY_PREFIX + mnemonic).getBytes())));
        }
        return keypairsBean;
    }

    /**
     * Returns null when the password does not open the stored keys.
     */
    private KeypairsBean decrypt(BaseWalletAbstract wallet, String password) throws Exception {
        Cipher cipher = cipher(wallet.getAddress(), password, Cipher.DECRYPT_MODE);
        KeypairsBean stored = wallet.getKeypairs();
        KeypairsBean keypairsBean = new KeypairsBean();
        String privateKey = new String(cipher.doFinal(Hex.decode(stored.getEncodePrivateKey())));
        if (!privateKey.startsWith(KEY_PREFIX)) {
            return null;
        }
        keypairsBean.setPrivateKey(privateKey.substring(KEY_PREFIX.length()));
        if (!TextUtils.isEmpty(stored.getEncodeMnemonic())) {
            String mnemonic = new String(cipher.doFinal(Hex.decode(stored.getEncodeMnemonic())));
            if (!mnemonic.startsWith(KEY_PREFIX)) {
                return null;
            }
            keypairsBean.setMnemonic(mnemonic.substring(KEY_PREFIX.length()));
        }
        keypairsBean.setAddress(wallet.getAddress());
        keypairsBean.setPublicKey(stored.getPublicKey());
        return keypairsBean;
    }

    private ChainException passwordError() {
        return new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error));
    }

    private void subscribeKeypair(Observable<KeypairsBean> observable, final ZalraLixKeypairCallBack back) {
        observable.compose(RxSchedulers.<KeypairsBean>io()).subscribe(new BaseSubscriber<KeypairsBean>() {
            @Override
            public void onApiError(ApiException e) {
                back.errorException(e);
            }

            @Override
            public void onNext(KeypairsBean keypairsBean) {
                back.keypairCallBack(keypairsBean);
            }
        });
    }
}
