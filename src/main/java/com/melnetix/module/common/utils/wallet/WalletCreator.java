package com.melnetix.module.common.utils.wallet;

import android.content.Context;
import android.util.Pair;

import com.github.ontio.crypto.Digest;
import com.github.ontio.crypto.MnemonicCode;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.crypto.KeyTools;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Bech32;
import com.melnetix.module.common.utils.trx.org.tron.bip39.BIP39;
import com.melnetix.module.common.utils.trx.org.tron.common.utils.ByteArray;

import org.bouncycastle.crypto.generators.SCrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import rx.Observable;
import rx.Subscriber;

import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;

/**
 * Creating, importing and opening Torrenix wallets. The private key is stored only as its BIP39
 * words encrypted with the wallet password and the address (encryptedKey); the address is the
 * "zil1..." form. Each pair holds the wallet and the private key in hex. The work runs on each
 * subscription.
 */
public class WalletCreator {

    public static Observable<Pair<TorrenixWalletInfoBean, String>> createTorrenixWallet(final Context context,
                                                                                     final String password,
                                                                                     final String walletName) {
        return Observable.create(new Observable.OnSubscribe<Pair<TorrenixWalletInfoBean, String>>() {
            @Override
            public void call(Subscriber<? super Pair<TorrenixWalletInfoBean, String>> subscriber) {
                try {
                    String privateKey = KeyTools.generatePrivateKey();
                    subscriber.onNext(new Pair<>(walletInfo(privateKey, password, walletName), privateKey));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A hex private key of 64 digits, 0x in front allowed. Anything else fails with
     * InvalidPrivateKeyException.
     */
    public static Observable<Pair<TorrenixWalletInfoBean, String>> importByPrivateKey(final Context context,
                                                                                   final String walletName,
                                                                                   final String privateKey,
                                                                                   final String password) {
        return Observable.create(new Observable.OnSubscribe<Pair<TorrenixWalletInfoBean, String>>() {
            @Override
            public void call(Subscriber<? super Pair<TorrenixWalletInfoBean, String>> subscriber) {
                try {
                    String hex = privateKey.trim();
                    if (hex.startsWith("0x") || hex.startsWith("0X")) {
                        hex = hex.substring(2);
                    }
                    if (!hex.matches("[0-9a-fA-F]{64}")) {
                        throw new InvalidPrivateKeyException();
                    }
                    hex = hex.toLowerCase();
                    try {
                        KeyTools.publicPoint(hex);
                    } catch (IllegalArgumentException e) {
                        throw new InvalidPrivateKeyException();
                    }
                    subscriber.onNext(new Pair<>(walletInfo(hex, password, walletName), hex));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Opens the stored key with the password. A wrong password, or a key that is not the one of
     * the wallet's address, fails with MacMismatchException. The way is not needed to open the
     * key: every way hands back the private key.
     */
    public static Observable<Pair<TorrenixWalletInfoBean, String>> exportWallet(final TorrenixWalletInfoBean walletInfo,
                                                                             final String password,
                                                                             final BackUpWay way) {
        return Observable.create(new Observable.OnSubscribe<Pair<TorrenixWalletInfoBean, String>>() {
            @Override
            public void call(Subscriber<? super Pair<TorrenixWalletInfoBean, String>> subscriber) {
                String privateKey;
                try {
                    String words = decryptWords(walletInfo.getEncryptedKey(), password, walletInfo.getAddress());
                    privateKey = ByteArray.toHexString(BIP39.decode(words, password));
                    if (!walletInfo.getAddress().equals(Bech32.toBech32Address(KeyTools.getAddressFromPrivateKey(privateKey)))) {
                        throw new MacMismatchException();
                    }
                } catch (Exception e) {
                    subscriber.onError(new MacMismatchException());
                    return;
                }
                subscriber.onNext(new Pair<>(walletInfo, privateKey));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Pair<TorrenixWalletInfoBean, String>> exportPrivateKey(final TorrenixWalletInfoBean walletInfo,
                                                                                 final String password,
                                                                                 final BackUpWay way) {
        return exportWallet(walletInfo, password, way);
    }

    /**
     * Reverses MnemonicCode.encryptMnemonicCodesStr (scrypt of the password salted with the
     * address, AES-CTR); the SDK's own decrypt also checks an Ontology address, which a Torrenix
     * wallet does not have, so the address is checked by the caller instead.
     */
    private static String decryptWords(String encrypted, String password, String address) throws Exception {
        byte[] salt = java.util.Arrays.copyOfRange(Digest.sha256(Digest.sha256(address.getBytes())), 0, 4);
        byte[] derived = SCrypt.generate(password.getBytes(StandardCharsets.UTF_8), salt, 4096, 8, 8, 64);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(java.util.Arrays.copyOfRange(derived, 32, 64), "AES"),
                new IvParameterSpec(java.util.Arrays.copyOfRange(derived, 0, 16)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)));
    }

    private static TorrenixWalletInfoBean walletInfo(String privateKey, String password, String walletName) throws Exception {
        String address = Bech32.toBech32Address(KeyTools.getAddressFromPrivateKey(privateKey));
        TorrenixWalletInfoBean info = new TorrenixWalletInfoBean();
        info.setAddress(address);
        info.setWalletName(walletName);
        info.setEncryptedKey(MnemonicCode.encryptMnemonicCodesStr(BIP39.encode(ByteArray.fromHexString(privateKey), password), password, address));
        return info;
    }
}
