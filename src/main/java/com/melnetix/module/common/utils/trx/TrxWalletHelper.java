package com.melnetix.module.common.utils.trx;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.trx.org.tron.common.crypto.ECKey;
import com.melnetix.module.common.utils.trx.org.tron.common.utils.ByteArray;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.Wallet;

import rx.Observable;
import rx.Subscriber;

import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;

/**
 * Creating, importing and opening TRX wallets. The private key is kept only encrypted with the
 * wallet password (TrxWalletManager.store), in both the keystore and the encryptedKey of the bean.
 * The work runs on each subscription.
 */
public class TrxWalletHelper {

    /**
     * A new random key. The pair holds the wallet bean and the keypair with the plain private key
     * (hex) for the backup screen.
     */
    public static Observable<Pair<TrxWalletInfoBean, KeypairsBean>> createTrxWallet(final Context context,
                                                                                  final String password,
                                                                                  final String name) {
        return Observable.create(new Observable.OnSubscribe<Pair<TrxWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<TrxWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    Wallet wallet = new Wallet(ECKey.create());
                    TrxWalletInfoBean info = walletInfo(wallet, password, name);
                    KeypairsBean keypairs = new KeypairsBean();
                    keypairs.setBlockchain(info.getBlockchain());
                    keypairs.setAddress(wallet.getAddress());
                    keypairs.setPrivateKey(ByteArray.toHexString(wallet.getPrivateKey()));
                    keypairs.setEncodePrivateKey(info.getEncryptedKey());
                    subscriber.onNext(new Pair<>(info, keypairs));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The wallet of a hex private key (64 hex digits, an optional 0x in front). Anything else
     * fails with InvalidPrivateKeyException.
     */
    public static Observable<TrxWalletInfoBean> restoreTrxWalletByPrivateKey(final Context context,
                                                                          final String privateKey,
                                                                          final String name,
                                                                          final String password) {
        return Observable.create(new Observable.OnSubscribe<TrxWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super TrxWalletInfoBean> subscriber) {
                try {
                    String hex = privateKey.trim();
                    if (hex.startsWith("0x") || hex.startsWith("0X")) {
                        hex = hex.substring(2);
                    }
                    if (!hex.matches("[0-9a-fA-F]{64}")) {
                        throw new InvalidPrivateKeyException();
                    }
                    Wallet wallet;
                    try {
                        wallet = new Wallet(ECKey.fromPrivate(ByteArray.fromHexString(hex)));
                    } catch (IllegalArgumentException e) {
                        throw new InvalidPrivateKeyException();
                    }
                    subscriber.onNext(walletInfo(wallet, password, name));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * True when the password opens the stored key and the key is the one of address.
     */
    public static Observable<Boolean> getTrxWalletByEncryptedKey(final String encryptedKey,
                                                                final String address,
                                                                final String password) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Wallet wallet = TrxWalletManager.getTrxWallet(encryptedKey, password);
                    subscriber.onNext(wallet != null && TextUtils.equals(wallet.getAddress(), address));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private static TrxWalletInfoBean walletInfo(Wallet wallet, String password, String name) {
        String encrypted = TrxWalletManager.store(wallet, password);
        TrxWalletInfoBean info = new TrxWalletInfoBean();
        info.setAddress(wallet.getAddress());
        info.setWalletName(name);
        info.setKeystore(encrypted);
        info.setEncryptedKey(encrypted);
        return info;
    }
}
