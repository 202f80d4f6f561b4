/*
 * Creates, imports, re-encrypts and exports accounts in an OntSdk wallet kept in the app's private
 * "wallet" file, and signs login messages and transactions with those accounts. Each public method
 * returns an RxJava Observable built with Observable.create, so its work runs again on every
 * subscription. Only the two transaction methods pin that work to Schedulers.io(); the rest run on
 * whatever scheduler the caller picks. Most methods fetch the OntSdk singleton, point it at
 * AppConfigUtils.getDappNodeUrl(), open the wallet file and work through its WalletMgr, so they
 * all share that singleton's open wallet. Methods that add or replace accounts call writeWallet()
 * so the change reaches the file.
 */
package com.melnetix.module.common.utils.ont;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.github.ontio.OntSdk;
import com.github.ontio.common.Helper;
import com.github.ontio.common.WalletQR;
import com.github.ontio.core.DataSignature;
import com.github.ontio.core.transaction.Transaction;
import com.github.ontio.crypto.MnemonicCode;
import com.github.ontio.io.Serializable;
import com.github.ontio.sdk.manager.WalletMgr;
import com.github.ontio.sdk.wallet.Account;
import com.github.ontio.sdk.wallet.Wallet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.ont.OntKeystoreBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.utils.AppConfigUtils;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Map;

import com.melnetix.module.common.utils.AppConfigUtils;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.chain.api.ApiUrls;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import app.core.res.R;

/**
 * Holds only static factory methods; each Observable they return emits at most one value.
 */
public class OntWalletHelper {

    /**
     * Generates a new mnemonic, derives the account from it and stores it under the given label,
     * encrypted with the given password. It emits a Pair: the first part holds only public or
     * encrypted data to keep, and the second holds the plaintext WIF and mnemonic.
     */
    public static Observable<Pair<OntWalletInfoBean, KeypairsBean>> createMnemonicWallet(
            final Context context, final String label,
            final String password) {
        return Observable.create(new Observable.OnSubscribe<Pair<OntWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<OntWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    WalletMgr wallet = ontSdk.getWalletMgr();
                    // When getWalletMgr() returns null, nothing is emitted and the Observable
                    // neither completes nor reports an error.
                    if (wallet != null) {
                        String mnemonic = MnemonicCode.generateMnemonicCodesStr();
                        // The BIP44 derivation turns the generated words into raw private-key
                        // bytes. createAccountFromPriKey takes them as a hex string, so they pass
                        // through Helper.toHexString first.
                        byte[] privateKey = MnemonicCode.getPrikeyFromMnemonicCodesStrBip44(mnemonic);
                        Account account = wallet.createAccountFromPriKey(label, password, Helper.toHexString(privateKey));
                        String address = account.address;
                        // The mnemonic cipher is keyed by the password and the account address.
                        // reimportAccountWithBackup later uses decryptMnemonicCodesStr with the
                        // same pair of values to recover the words.
                        String encryptKey = MnemonicCode.encryptMnemonicCodesStr(mnemonic, password, account.address);
                        // The stored account only carries an encrypted key, so it is decrypted
                        // here with the password to export the WIF. The salt is kept as Base64
                        // text, which is decoded with NO_WRAP to get the raw bytes.
                        com.github.ontio.account.Account userAccount = wallet.getAccount(address, password, Base64.decode(account.salt, Base64.NO_WRAP));
                        String wif = userAccount.exportWif();
                        // This persists the wallet into the app's private "wallet" file opened
                        // above.
                        ontSdk.getWalletMgr().writeWallet();
                        OntWalletInfoBean info = new OntWalletInfoBean();
                        info.setHeadImg(ApiUrls.addressHeadUrl(address));
                        info.setAddress(address);
                        info.setEncryptedKey(encryptKey);
                        // The Base64 salt string is kept alongside the encrypted mnemonic in the
                        // info bean.
                        info.setSaltStr(account.salt);
                        KeypairsBean bean = new KeypairsBean();
                        bean.setPrivateKey(wif);
                        bean.setMnemonic(mnemonic);
                        subscriber.onNext(new Pair<OntWalletInfoBean, KeypairsBean>(info, bean));
                        subscriber.onCompleted();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the message text reaches the subscriber; the original exception type
                    // and stack trace are not passed on.
                    subscriber.onError(new Throwable(e.getMessage()));
                }
            }
        });
    }

    /**
     * Imports an account from keystore JSON in key. Label, encrypted key, address and salt all
     * come from the parsed JSON, and password must decrypt that key.
     */
    public static Observable<OntWalletInfoBean> importKeystoreWallet(
            final Context context, final String key,
            final String password, final String address) {
        return  Observable.create(new Observable.OnSubscribe<OntWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super OntWalletInfoBean> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    WalletMgr wallet = ontSdk.getWalletMgr();
                    // An empty key, or JSON that parses to null, emits nothing and never
                    // completes.
                    if (!TextUtils.isEmpty(key)) {
                        OntKeystoreBean bean = new Gson().fromJson(key, OntKeystoreBean.class);
                        if (bean != null) {
                            Account account = wallet.importAccount(bean.getLabel(), bean.getKey(), password, bean.getAddress(), Base64.decode(bean.getSalt(), Base64.NO_WRAP));
                            ontSdk.getWalletMgr().writeWallet();
                            OntWalletInfoBean infoBean = new OntWalletInfoBean();
                            infoBean.setAddress(account.address);
                            infoBean.setHeadImg(ApiUrls.addressHeadUrl(account.address));
                            subscriber.onNext(infoBean);
                            subscriber.onCompleted();
                        }
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable(context.getString(R.string.password_error)));
                }
            }
        });
    }

    /**
     * Stores an account built from privateKey under label, encrypted with password. The key is
     * passed on as given, and the other callers of createAccountFromPriKey in this class hand it a
     * hex string.
     */
    public static Observable<OntWalletInfoBean> importPrivateKeyAccount (
            final Context context, final String privateKey,
            final String password, final String label) {
        return Observable.create(new Observable.OnSubscribe<OntWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super OntWalletInfoBean> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    WalletMgr wallet = ontSdk.getWalletMgr();
                    // An empty privateKey emits nothing and never completes.
                    if (!TextUtils.isEmpty(privateKey)) {
                        Account account = wallet.createAccountFromPriKey(label, password, privateKey);
                        ontSdk.getWalletMgr().writeWallet();
                        OntWalletInfoBean info = new OntWalletInfoBean();
                        info.setAddress(account.address);
                        info.setHeadImg(ApiUrls.addressHeadUrl(account.address));
                        subscriber.onNext(info);
                        subscriber.onCompleted();
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable(e.getMessage()));
                }
            }
        });
    }

    /**
     * Imports an account from a WIF string. The WIF is decoded to raw key bytes and then
     * hex-encoded for createAccountFromPriKey.
     */
    public static Observable<OntWalletInfoBean> importWifAccount(
            final Context context, final String wif,
            final String password, final String label) {
        return Observable.create(new Observable.OnSubscribe<OntWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super OntWalletInfoBean> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    WalletMgr wallet = ontSdk.getWalletMgr();
                    // There is no empty check here. A WIF that cannot be decoded throws, and the
                    // general catch reports its message.
                    byte[] privateKey =  com.github.ontio.account.Account.getPrivateKeyFromWIF(wif);
                    Account account = wallet.createAccountFromPriKey(label, password, Helper.toHexString(privateKey));

                    ontSdk.getWalletMgr().writeWallet();
                    OntWalletInfoBean info = new OntWalletInfoBean();
                    info.setAddress(account.address);
                    info.setHeadImg(ApiUrls.addressHeadUrl(account.address));
                    subscriber.onNext(info);
                    subscriber.onCompleted();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable(e.getMessage()));
                }
            }
        });
    }

    /**
     * Imports an account from a mnemonic. When isOdinMnemonic is set, the words are first passed
     * through two conversions before the key is derived.
     */
    public static Observable<OntWalletInfoBean> importMnemonicAccount(
            final Context context, final String menmonic,
            final String password, final String lable,
            final boolean isOdinMnemonic) {
        return Observable.create(new Observable.OnSubscribe<OntWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super OntWalletInfoBean> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    WalletMgr wallet = ontSdk.getWalletMgr();
                    // An empty mnemonic emits nothing and never completes.
                    if (!TextUtils.isEmpty(menmonic)) {
                        String mnemoString = menmonic;
                        if (isOdinMnemonic) {
                            // Convert the mnemonic through both word lists before deriving the key
                            String plainTextMnemo = Bip39Mnemonic.convert(menmonic, CipherStepOne.INSTANCE);
                            String chineseMnemo = Bip39Mnemonic.convert(plainTextMnemo, ChineseMnemonicWords.INSTANCE);
                            mnemoString = chineseMnemo;
                        }
                        // The possibly converted string feeds both key derivation and
                        // encryptMnemonicCodesStr. A later decryption therefore returns the
                        // converted words, not the words the caller passed in.
                        byte[] privateKey = MnemonicCode.getPrikeyFromMnemonicCodesStrBip44(mnemoString);
                        Account account = wallet.createAccountFromPriKey(lable, password, Helper.toHexString(privateKey));
                        String encryptKey = MnemonicCode.encryptMnemonicCodesStr(mnemoString, password, account.address);
                        ontSdk.getWalletMgr().writeWallet();
                        OntWalletInfoBean info = new OntWalletInfoBean();
                        info.setAddress(account.address);
                        info.setHeadImg(ApiUrls.addressHeadUrl(account.address));
                        info.setEncryptedKey(encryptKey);
                        subscriber.onNext(info);
                        subscriber.onCompleted();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable(e.getMessage()));
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable(e.getMessage()));
                }
            }
        });
    }

    public static Observable<OntWalletInfoBean> emptyWalletObservable (
            final Context context, final String key,
            final String password) {
        return Observable.create(new Observable.OnSubscribe<OntWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super OntWalletInfoBean> subscriber) {
                // Emits nothing
            }
        });
    }

    /**
     * Emits the stored Account for address as kept in the wallet file, with its key still
     * encrypted; nothing here decrypts it.
     */
    public static Observable<Account> getWalletAccount(
            final Context context,
            final String address
    ) {
        return Observable.create(new Observable.OnSubscribe<Account>() {
            @Override
            public void call(Subscriber<? super Account> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    Wallet wallet = ontSdk.getWalletMgr().getWallet();
                    // The returned wallet file is discarded.
                    ontSdk.getWalletMgr().getWalletFile();
                    Account account = wallet.getAccount(address);
                    subscriber.onNext(account);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable(e.getMessage()));
                }
            }
        });
    }

    /**
     * Re-encrypts an existing account under backUpPassword, possibly with a new label, and then
     * exports a backup chosen by backUpWay into the info bean's keystore field.
     */
    public static Observable<OntWalletInfoBean> reimportAccountWithBackup(
            final Context context,
            final String walletAddress,
            final String label,
            final String backUpPassword,
            final BackUpWay backUpWay,
            final String mnemonicCipher
    ) {
        return Observable.create(new Observable.OnSubscribe<OntWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super OntWalletInfoBean> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    WalletMgr walletMgr = ontSdk.getWalletMgr();
                    Wallet wallet = walletMgr.getWallet();
                    walletMgr.getWalletFile();
                    Account account = wallet.getAccount(walletAddress);
                    String oldLabel = account.label;
                    // newLabel always ends up equal in content to label. For example, old "A" and
                    // new "B" give "B", and old "A" with new "A" gives "A".
                    String newLabel = TextUtils.equals(oldLabel, label) ? oldLabel : label;
                    // Key and salt are read before removeAccount because the account entry leaves
                    // the wallet on that call. importAccount then rebuilds it from these values
                    // and decrypts the key with backUpPassword.
                    byte[] salt = account.getSalt();
                    String key = account.getKey();
                    wallet.removeAccount(account.address);
                    // A backUpPassword that cannot decrypt the key makes importAccount throw, and
                    // the general catch below turns that into MacMismatchException.
                    Account importedAccount = walletMgr.importAccount(newLabel, key, backUpPassword, walletAddress, salt);
                    walletMgr.writeWallet();
                    OntWalletInfoBean info = new OntWalletInfoBean();
                    // The re-imported account must carry the same address as the original;
                    // otherwise MacMismatchException is reported and nothing is emitted.
                    if (importedAccount != null && TextUtils.equals(importedAccount.address, account.address)) {
                        if (BackUpWay.KeyStore == backUpWay) {
                            // The keystore export uses the account object read before removal,
                            // which has the same key and salt as the re-imported one. Only its
                            // label is overwritten to match the requested label.
                            Map accountJson = WalletQR.exportAccountQRCode(wallet, account);
                            String oldAccountJsonLabel = (String) accountJson.get("label");
                            if (!TextUtils.equals(oldAccountJsonLabel, label)) {
                                accountJson.put("label", label);
                            }
                            Gson gsonWithoutEscape = new GsonBuilder().disableHtmlEscaping().create();
                            info.setKeystore(gsonWithoutEscape.toJson(accountJson));
                        } else if (BackUpWay.WIF == backUpWay) {
                            com.github.ontio.account.Account accountDecrypt = walletMgr.getAccount(walletAddress, backUpPassword, Base64.decode(account.salt, Base64.NO_WRAP));
                            info.setKeystore(accountDecrypt.exportWif());
                        } else if (BackUpWay.PrivateKey == backUpWay) {
                            // The private-key backup decrypts the account, exports its WIF and
                            // decodes that back to raw bytes, which are written as hex. For
                            // example, a 32-byte key becomes 64 hex characters.
                            com.github.ontio.account.Account accountDecrypt = walletMgr.getAccount(walletAddress, backUpPassword, Base64.decode(account.salt, Base64.NO_WRAP));
                            String wif = accountDecrypt.exportWif();
                            byte[] priKey = com.github.ontio.account.Account.getPrivateKeyFromWIF(wif);
                            info.setKeystore(Helper.toHexString(priKey));
                        } else if (BackUpWay.Mnemonic == backUpWay && !TextUtils.equals(mnemonicCipher, "")) {
                            String mnemonic = MnemonicCode.decryptMnemonicCodesStr(mnemonicCipher, backUpPassword, walletAddress);
                            info.setKeystore(mnemonic);
                        }
                    } else {
                        subscriber.onError(new MacMismatchException());
                        return;
                    }
                    // If backUpWay matches none of the branches, the bean is still emitted, just
                    // without a keystore value.
                    subscriber.onNext(info);
                    subscriber.onCompleted();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (Exception e) {
                    // Every other failure, including a wrong backUpPassword, reaches the
                    // subscriber as MacMismatchException.
                    e.printStackTrace();
                    subscriber.onError(new MacMismatchException());
                }
            }
        });
    }

    /**
     * Signs message with the account at walletAddress and emits a JSON login reply string. Unlike
     * the other wallet methods, it does not set the node URL, so it needs no network access.
     */
    public static Observable<String> signLoginMessage(
            final Context context,
            final String password,
            final String message,
            final String walletAddress,
            final String id
    ) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    Wallet wallet = ontSdk.getWalletMgr().getWallet();
                    Account account = wallet.getAccount(walletAddress);
                    // The stored key is decrypted with password and the account's salt; a wrong
                    // password throws here, and the catch block handles it.
                    com.github.ontio.account.Account accountDecrypt = ontSdk.getWalletMgr().getAccount(account.address, password, account.getSalt());
                    // The message is signed as raw bytes in the platform default charset, using
                    // the SDK's default signature scheme, and the signature is hex-encoded.
                    DataSignature dataSignature = new DataSignature(ontSdk.defaultSignScheme, accountDecrypt, message.getBytes());
                    String signature = Helper.toHexString(dataSignature.signature());
                    // The reply has the shape
                    // {"action":"login","error":0,"version":"v1.0.0","desc":"SUCCESS","id":id,"result":{...}}.
                    // The id is echoed back unchanged so the caller can match it to its request.
                    JSONObject response = new JSONObject();
                    response.put("action", "login");
                    response.put("error", 0);
                    response.put("version", "v1.0.0");
                    response.put("desc", "SUCCESS");
                    response.put("id", id);
                    JSONObject result = new JSONObject();
                    // The result carries the hex public key, the address, the original message and
                    // the signature together, which lets a receiver check the signature against
                    // that key.
                    result.put("publickey", Helper.toHexString(accountDecrypt.serializePublicKey()));
                    result.put("type", "account");
                    result.put("user", walletAddress);
                    result.put("message", message);
                    result.put("signature", signature);
                    response.put("result", result);
                    subscriber.onNext(response.toString());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        // The exception message is treated as JSON. optInt returns 0 when "Error"
                        // is missing, so such errors fall through to onError(e) unchanged.
                        JSONObject responseError = new JSONObject(e.getMessage());
                        int errorCode = responseError.optInt("Error");
                        // These error codes mean a wrong password
                        if (errorCode != 51015 &&
                                errorCode != 58018) {
                            subscriber.onError(e);
                        } else {
                            subscriber.onError(
                                    new MacMismatchException(
                                            context.getString(R.string.password_error)
                                    ));
                        }
                    } catch (org.json.JSONException ex) {
                        ex.printStackTrace();
                        subscriber.onError(e);
                    }

                }
            }
        });
    }

    /**
     * Signs a transaction given as JSON with the account at walletAddress and pre-executes it on
     * the configured node. It emits a two-item list: the pre-execution result as JSON at index 0
     * and the signed transaction hex at index 1.
     */
    public static Observable<ArrayList<String>> signAndPreExecTransaction(
            final Context context,
            final String transaction,
            final String password,
            final String walletAddress
    ) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<String>>() {
            @Override
            public void call(Subscriber<? super ArrayList<String>> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    // makeTransactionByJson returns an array, and only its first transaction is
                    // used.
                    Transaction tx = ontSdk.makeTransactionByJson(transaction)[0];
                    ontSdk.openWalletFile(new File(context.getFilesDir(), "wallet").getPath());
                    Wallet wallet = ontSdk.getWalletMgr().getWallet();
                    Account account = wallet.getAccount(walletAddress);
                    com.github.ontio.account.Account accountDecrypt = OntSdk.getInstance().getWalletMgr().getAccount(account.address, password, account.getSalt());
                    // signTx takes an array of signer groups; here there is one group holding one
                    // decrypted account.
                    ontSdk.signTx(tx, new com.github.ontio.account.Account[][]{{accountDecrypt}});
                    // The node URL is set and adopted as the default connection before
                    // getConnect() is used, so the pre-execution goes to
                    // AppConfigUtils.getDappNodeUrl().
                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.setDefaultConnect(ontSdk.getRestful());
                    Object object = ontSdk.getConnect().sendRawTransactionPreExec(tx.toHexString());
                    ArrayList<String> result = new ArrayList<>();
                    // The node's reply object is turned into a JSON string with fastjson so the
                    // list holds only strings.
                    result.add(JSON.toJSONString(object));
                    // The hex is taken after signing, so it includes the signature and can be
                    // broadcast later.
                    result.add(tx.toHexString());

                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // The "Error" field is read from the exception message. If that read
                        // throws JSONException, the inner catch logs it and passes the original
                        // exception on.
                        JSONObject responseError = new JSONObject(e.getMessage());
                        int errorCode = responseError.optInt("Error");
                        // These error codes mean a wrong password
                        if (errorCode != 51015 && errorCode != 58018) {
                            subscriber.onError(e);
                        } else {
                            subscriber.onError(new MacMismatchException(context.getString(R.string.password_error)));
                        }
                    } catch (org.json.JSONException ex) {
                        ex.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Pre-executes the first transaction built from the JSON on the configured node without
     * opening the wallet or signing. Any failure goes to the subscriber unchanged.
     */
    public static Observable<Object> preExecTransaction(String transaction) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    OntSdk ontSdk = OntSdk.getInstance();
                    Serializable trans = ontSdk.makeTransactionByJson(transaction)[0];

                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                    ontSdk.setDefaultConnect(ontSdk.getRestful());
                    Object res = ontSdk.getConnect().sendRawTransactionPreExec(trans.toHexString());
                    subscriber.onNext(res);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
