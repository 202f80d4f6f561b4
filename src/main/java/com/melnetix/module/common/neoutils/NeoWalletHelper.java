/*
 * Creates, restores and validates NEO wallets, returning results through RxJava Observables. Each
 * public method builds an Observable that does its work only when subscribed. It emits one value
 * and completes, or passes any exception to onError. The private helpers do the key work. A new
 * wallet's key comes from random bytes and is stored as an NEP-2 keystore under the user's
 * password. Restoring decrypts that keystore and checks the password against the checksum it
 * carries, or rebuilds the wallet from a WIF string. Each result fills a new NeoWalletInfoBean
 * with the address, avatar URL and, where known, the keystore; some results also pair it with the
 * WIF.
 */
package com.melnetix.module.common.neoutils;

import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.neoutils.crypto.CryptoExtensionsKt;
import com.melnetix.module.common.neoutils.util.NeoWalletUtils;
import com.melnetix.module.common.neoutils.util.SHA256HashUtil;

import rx.Observable;
import rx.Subscriber;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import neoutils.Neoutils;
import neoutils.Wallet;

import app.chain.api.ApiUrls;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import app.wallet.core.common.support.error.InvalidPasswordException;

public class NeoWalletHelper {

    private static final Integer NUMBER = 1024;

    /**
     * Encrypts the hex private key with NEP-2, using the bean's address and the password, and
     * stores the result as the keystore. The address must already be set on the bean. The same
     * bean instance is returned.
     */
    private static NeoWalletInfoBean createNeoEncryptedKey(NeoWalletInfoBean info, String password, String key) throws Exception {
        info.setKeystore(NeoWalletUtils.Companion.encryptNEP2(info.getAddress(), password, key));
        return info;
    }

    /**
     * Does the same encryption as createNeoEncryptedKey, but pairs the bean with the WIF so the
     * caller also gets the unencrypted key.
     */
    private static Pair<NeoWalletInfoBean,String> createNeoPrivateKey(NeoWalletInfoBean info, String password, String key,String wif) throws Exception {
        info.setKeystore(NeoWalletUtils.Companion.encryptNEP2(info.getAddress(), password, key));
        return new Pair<>(info,wif);
    }

    /**
     * Each subscription draws fresh random bytes, so subscribing twice yields two different
     * wallets.
     */
    public static Observable<Pair<NeoWalletInfoBean,String>> createNeoWallet(final String password) {
        return Observable.create(new Observable.OnSubscribe<Pair<NeoWalletInfoBean,String>>() {
            @Override
            public void call(Subscriber<? super Pair<NeoWalletInfoBean,String>> subscriber) {

                try {
                    // 32 random bytes become the private key, which is passed to Neoutils as a
                    // 64-character hex string.
                    SecureRandom random = new SecureRandom();
                    byte[] bytes = new byte[32];
                    random.nextBytes(bytes);
                    String key = CryptoExtensionsKt.toHex(bytes);
                    Wallet wallet = Neoutils.generatePublicKeyFromPrivateKey(key);
                    NeoWalletInfoBean info = new NeoWalletInfoBean();
                    info.setAddress(wallet.getAddress());
                    info.setHeadImg(ApiUrls.addressHeadUrl(wallet.getAddress()));

                    // If encryption throws, no value is emitted and the exception goes to onError.
                    subscriber.onNext(createNeoPrivateKey(info, password, key,wallet.getWIF()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Decrypts the keystore and checks the password, returning the bean with the keystore kept as
     * given, paired with the WIF.
     */
    private static Pair<NeoWalletInfoBean,String> createNeoWalletInfoByEncryptedKey(NeoWalletInfoBean info, String password, String keystore) throws Exception {
        // The decrypted list is read by position: index 0 holds the private key and index 1 the
        // checksum.
        List<? extends byte[]> pair = NeoWalletUtils.Companion.decryptNEP2(password, keystore);
        byte[] privateKey = pair.get(0);
        byte[] chechSum = pair.get(1);
        Wallet wallet = Neoutils.generatePublicKeyFromPrivateKey(Neoutils.bytesToHex(privateKey));
        // A wrong password decrypts to a different key, hence a different address, whose double
        // SHA-256 prefix will not match the stored 4-byte checksum. That mismatch raises
        // InvalidPasswordException instead of returning a wrong wallet.
        byte[] sh = SHA256HashUtil.getDoubleSHA256Hash(wallet.getAddress().getBytes());
        if(!Arrays.equals(Arrays.copyOf(sh,4) ,chechSum )){
            throw new InvalidPasswordException();
        }

        String address = wallet.getAddress();
        info.setKeystore(keystore);
        info.setAddress(address);
        info.setHeadImg(ApiUrls.addressHeadUrl(info.getAddress()));
        return new Pair<>(info,wallet.getWIF());
    }

    /**
     * Runs the same decrypt-and-verify steps as createNeoWalletInfoByEncryptedKey but returns the
     * Wallet itself instead of filling a bean.
     */
    private static Wallet createNeoWalletInfoByEncryptedKeyGetWallet(String password, String keystore) throws Exception{
        List<? extends byte[]> pair = NeoWalletUtils.Companion.decryptNEP2(password, keystore);
        byte[] privateKey = pair.get(0);
        byte[] chechSum = pair.get(1);
        Wallet wallet = Neoutils.generatePublicKeyFromPrivateKey(Neoutils.bytesToHex(privateKey));
        byte[] sh = SHA256HashUtil.getDoubleSHA256Hash(wallet.getAddress().getBytes());
        if(!Arrays.equals(Arrays.copyOf(sh,4) ,chechSum )){
            throw new InvalidPasswordException();
        }
        return wallet;
    }

    /**
     * Imports a key given as WIF and re-encrypts it under newpassword, so the bean ends with
     * address, avatar and keystore.
     */
    private static NeoWalletInfoBean createNeoWalletInfoByPrivateKey(NeoWalletInfoBean info, String privateKey, String newpassword) throws Exception {

        Wallet accountBody;

        // Any failure to parse the WIF is reported as InvalidPrivateKeyException, and the original
        // exception is not kept.
        try {
            accountBody= Neoutils.generateFromWIF(privateKey);
        } catch (Exception e) {
            throw new InvalidPrivateKeyException();
        }
        info.setAddress(accountBody.getAddress());
        info.setHeadImg(ApiUrls.addressHeadUrl(info.getAddress()));
        // Hex-encodes the key bytes, since createNeoEncryptedKey expects the same hex form that
        // createNeoWallet produces.
        privateKey = CryptoExtensionsKt.toHex(accountBody.getPrivateKey());
        return createNeoEncryptedKey(info, newpassword, privateKey);
    }

    /**
     * Emits the bean plus WIF. A password that fails the checksum check reaches the subscriber as
     * InvalidPasswordException.
     */
    public static Observable<Pair<NeoWalletInfoBean,String>> restoreNeoWalletByEncryptedKey(final String password, final String keystore) {
        return Observable.create(new Observable.OnSubscribe<Pair<NeoWalletInfoBean,String>>() {
            @Override
            public void call(Subscriber<? super Pair<NeoWalletInfoBean,String>> subscriber) {
                try {
                    subscriber.onNext(createNeoWalletInfoByEncryptedKey(new NeoWalletInfoBean(), password, keystore));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The privateKey argument is parsed as a WIF string, not as hex.
     */
    public static Observable<NeoWalletInfoBean> restoreNeoWalletByPrivateKey(final String privateKey, final String newpassword) {
        return Observable.create(new Observable.OnSubscribe<NeoWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super NeoWalletInfoBean> subscriber) {
                try {
                    subscriber.onNext(createNeoWalletInfoByPrivateKey(new NeoWalletInfoBean(), privateKey, newpassword));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sets no keystore on the bean, so it carries only the address and avatar URL.
     */
    public static Observable<NeoWalletInfoBean> restoreNeoWalletByWIF(final String wif) {
        return Observable.create(new Observable.OnSubscribe<NeoWalletInfoBean>() {
             @Override
             public void call(Subscriber<? super NeoWalletInfoBean> subscriber) {
                 try {
                     NeoWalletInfoBean info = new NeoWalletInfoBean();
                     Wallet wallet = Neoutils.generateFromWIF(wif);
                     info.setAddress(wallet.getAddress());
                     info.setHeadImg(ApiUrls.addressHeadUrl(wallet.getAddress()));
                     subscriber.onNext(info);
                     subscriber.onCompleted();
                 } catch (Exception e) {
                     subscriber.onError(e);
                 }
             }
         });
    }

    /**
     * Uses the same helper as restoreNeoWalletByEncryptedKey, but takes the keystore as the first
     * argument and the password second.
     */
    public static Observable<Pair<NeoWalletInfoBean,String>> restoreNeoWalletToPrivateKey(final String keystore, final String password) {
        return Observable.create(new Observable.OnSubscribe<Pair<NeoWalletInfoBean,String>>() {
            @Override
            public void call(Subscriber<? super Pair<NeoWalletInfoBean,String>> subscriber) {
                try {
                    subscriber.onNext(createNeoWalletInfoByEncryptedKey(new NeoWalletInfoBean(), password, keystore));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Emits the decrypted Wallet, giving callers direct access to its keys after the checksum
     * check passes.
     */
    public static Observable<Wallet> restoreNeoWalletToPrivateKeyGetWallet(final String keystore, final String password) {
        return Observable.create(new Observable.OnSubscribe<Wallet>() {
            @Override
            public void call(Subscriber<? super Wallet> subscriber) {
                try {
                    subscriber.onNext(createNeoWalletInfoByEncryptedKeyGetWallet( password, keystore));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * TextUtils.isEmpty returns true for null or "", so such input returns false without calling
     * Neoutils.
     */
    public static boolean isVaildNeoAddress(String address) {
        return !TextUtils.isEmpty(address)&& Neoutils.validateNEOAddress(address);
    }

}
