/*
 * Builds and recovers Bitcoin wallet records from a mnemonic phrase, wrapping each flow in an
 * RxJava Observable that does its work on subscription and emits one result then completes, or
 * emits an error. Creating and importing both derive the wallet through the shared
 * AssetDetailPresenter, Bip49Keys and Bip84Keys instances, store ypub/zpub pairs in shared
 * preferences, fill a BtcWalletInfoBean with 100-entry address lists and save the wallet. Each
 * flow encrypts the phrase twice, once against the first normal address and once against the first
 * BtcAddressUtil chain-0 address. Recovery reverses this: decryptKeypair derives an AES key from
 * the password and an address-based salt, decrypts, re-imports the phrase and checks the rebuilt
 * address against that salt.
 */
package com.melnetix.module.common.utils.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.crypho.plugins.ScryptPlugin;
import com.github.ontio.common.ErrorCode;
import com.github.ontio.crypto.Digest;
import com.github.ontio.crypto.MnemonicCode;
import com.github.ontio.sdk.exception.SDKException;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.utils.btc.btcutils.util.BtcAddressUtil;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailContract;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailPresenter;
import com.melnetix.module.common.utils.wallet.hd.segwit.Bip49Keys;
import com.melnetix.module.common.utils.wallet.hd.segwit.Bip84Keys;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.crypto.MnemonicException;
import org.bitcoinj.params.MainNetParams;

import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.chain.api.ApiUrls;
import wallet.core.lib.common.data.exceptions.MacMismatchException;

/**
 * Description: 工具类
 */

public class BtcWalletManager {

    /**
     * 创建钱包
     */
    public static Observable<Pair<BtcWalletInfoBean, KeypairsBean>> createBtcWallet(Context context, String name, String password, int addressType) {
        // Nothing runs until subscription, and each subscription generates a fresh wallet. On
        // success the subscriber gets the wallet record paired with a KeypairsBean holding the
        // plain mnemonic; any exception is printed and passed to onError.
        return Observable.create(new Observable.OnSubscribe<Pair<BtcWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<BtcWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    // Mainnet parameters are set before any key derivation, so every address and
                    // extended key below is a mainnet one.
                    WalletManager.getInstance().init(MainNetParams.get());

                    // Generates a new 12-word wallet. The later getRoot() calls on the shared
                    // presenter and key instances come after this line, relying on them now
                    // holding this wallet's keys.
                    AssetDetailContract wallet = AssetDetailPresenter.getInstance(context).generateWallet(12, password, 1);
                    // The account-level address string serves both as the stored account value and
                    // as the suffix of the preference keys below.
                    String entirePath = AssetDetailPresenter.getInstance(context).getRoot().getChild(0).getAddress();

                    // The xpubs for the BIP49 and BIP84 accounts go into the wallet record; the
                    // ypub and zpub forms go only into preferences.
                    String bip49Xpub = Bip49Keys.getInstance(context).getRoot().getChild(0).getXpub();
                    String bip84Xpub = Bip84Keys.getInstance(context).getRoot().getChild(0).getXpub();

                    String bip49Ypub = Bip49Keys.getInstance(context).getRoot().getChild(0).getYpub();
                    String bip84Ypub = Bip84Keys.getInstance(context).getRoot().getChild(0).getYpub();

                    String bip49Zpub = Bip49Keys.getInstance(context).getRoot().getChild(0).getZpub();
                    String bip84Zpub = Bip84Keys.getInstance(context).getRoot().getChild(0).getZpub();

                    // Stored as "YPUB_<account>" -> "<bip49>|<bip84>", so a reader splits on "|"
                    // and takes index 0 for BIP49 and index 1 for BIP84. The ZPUB entry below uses
                    // the same layout.
                    SharedPrefsUtils.putPreference(context, "YPUB_" + entirePath, bip49Ypub + "|" + bip84Ypub);
                    SharedPrefsUtils.putPreference(context, "ZPUB_" + entirePath, bip49Zpub + "|" + bip84Zpub);
                    Log.i("lllbtc", "call: " + wallet.getName());
                    String entiresMnemonic = wallet.getMnemonic();
                    BtcWalletInfoBean walletInfoBean = new BtcWalletInfoBean();
                    KeypairsBean keypairsBean = new KeypairsBean();

                    // Only the mnemonic is set here; callers that need the public key get it from
                    // decryptKeypair instead.
                    keypairsBean.setMnemonic(entiresMnemonic);

                    // The first receive address, child 0 of chain 0 of account 0, seeds the avatar
                    // URL.
                    String firstAddress = wallet.getChild(0).getChild(0).getChild(0).getAddress();

                    walletInfoBean.setAccountXpubs(entirePath);

                    walletInfoBean.setBip49Xpubs(bip49Xpub);
                    walletInfoBean.setBip84Xpubs(bip84Xpub);

                    walletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(firstAddress));

                    walletInfoBean.setCurrentPage(0);

                    List<String> segeAddress = new ArrayList<>();
                    List<String> segwitAddress = new ArrayList<>();
                    List<String> addedSegwitAddress = new ArrayList<>();
                    List<String> accountAdresses = new ArrayList<>();
                    List<String> changeAddresses = new ArrayList<>();
                    List<String> addedAdresses = new ArrayList<>();
                    // Fills four lists of 100 entries each: BtcAddressUtil chain 0 and chain 1,
                    // then the wallet's account receive chain and change chain at indices 0 to 99.
                    for (int i = 0; i < 100; i++) {

                        String address = BtcAddressUtil.getInstance(context).getChain(0).toAddress();
                        segeAddress.add(address);
                    }

                    for (int i = 0; i < 100; i++) {
                        segwitAddress.add(BtcAddressUtil.getInstance(context).getChain(1).toAddress());
                    }

                    // Receive addresses come from child 0 of account 0 and change addresses from
                    // child 1, in index order, so list position i is derivation index i.
                    for (int i = 0; i < 100; i++) {
                        accountAdresses.add(wallet.getChild(0).getChild(0).getChild(i).getAddress());
                    }

                    for (int i = 0; i < 100; i++) {
                        changeAddresses.add(wallet.getChild(0).getChild(1).getChild(i).getAddress());
                    }

                    // For type 0 the active address comes from BtcAddressUtil path (0, 0, 0) and
                    // the root from the first chain-0 entry. For any other type both point at the
                    // first normal receive address.
                    if (addressType == 0) {

                        walletInfoBean.setActiveAddress(BtcAddressUtil.getInstance(context).getAddressByPath(0, 0, 0).toAddress());

                        walletInfoBean.setRootAddress(segeAddress.get(0));
                    } else {

                        walletInfoBean.setActiveAddress(accountAdresses.get(0));
                        walletInfoBean.setRootAddress(accountAdresses.get(0));
                    }

                    // The added lists start with one entry each, the first normal and the first
                    // chain-0 address, whatever addressType is.
                    addedAdresses.add(accountAdresses.get(0));
                    addedSegwitAddress.add(segeAddress.get(0));
                    walletInfoBean.setAddedNormalAddress(addedAdresses);
                    walletInfoBean.setAddedSegWitAddress(addedSegwitAddress);

                    walletInfoBean.setAddressType(addressType);

                    walletInfoBean.setWalletType(1);
                    //子地址
                    walletInfoBean.setSonNormalAddress(accountAdresses);

                    //opt address
                    walletInfoBean.setSonSegWitAddress(segeAddress);

                    walletInfoBean.setSonChangeNormalAddress(changeAddresses);
                    walletInfoBean.setSonChangeSegWitAddress(segwitAddress);

                    walletInfoBean.setWalletName(name);

                    // The wallet is saved before the encryptions below. If encryption throws, the
                    // saved wallet stays saved while the subscriber still gets onError.
                    AssetDetailPresenter.getInstance(context).saveWallet(wallet);


                    // The normal key is encrypted against accountAdresses.get(0). decryptKeypair
                    // must later receive this same address and an addressType other than 0, or its
                    // checksum test fails.
                    walletInfoBean.setNormalEncryptedKey(MnemonicCode.encryptMnemonicCodesStr(entiresMnemonic, password
                            , accountAdresses.get(0)));

                    // The chain-0 key is encrypted against segeAddress.get(0); decrypting it needs
                    // that address with addressType 0.
                    walletInfoBean.setSetWitEncryptedKey(MnemonicCode.encryptMnemonicCodesStr(entiresMnemonic, password
                            , segeAddress.get(0)));

                    // Emits exactly one pair and then completes.
                    subscriber.onNext(new Pair<>(walletInfoBean, keypairsBean));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();

                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * 导入钱包
     */
    public static Observable<Pair<BtcWalletInfoBean, KeypairsBean>> importBtcWallet(Context context, String mnemonicCodes, String keypath, String password, int addressType, boolean isChineseLan) {
        // Same flow as createBtcWallet, but the wallet is rebuilt from a given phrase, and the
        // name is set only when keypath is non-empty. Errors of every kind are printed and passed
        // to onError; the separate catch blocks all do the same thing.
        return Observable.create(new Observable.OnSubscribe<Pair<BtcWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<BtcWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    WalletManager.getInstance().init(MainNetParams.get());
                    String mcodes = mnemonicCodes;
                    // Maps the phrase to the ChineseMnemonicWords list. It is decoded to entropy
                    // using the CipherStepOne word list, then re-encoded, so the same entropy ends
                    // up written in the other list. A phrase that does not decode against the
                    // first list throws here.
                    if(isChineseLan) {
                        byte[] randomBytes = Bip39Mnemonic.mnemonicToEntropy(mnemonicCodes, CipherStepOne.INSTANCE);
                        mcodes = Bip39Mnemonic.entropyToMnemonic(randomBytes, ChineseMnemonicWords.INSTANCE);
                    }

                    // The import passes a null password; the password given to this method is used
                    // only when encrypting the phrase further down.
                    AssetDetailContract wallet = AssetDetailPresenter.getInstance(context).importWallet(mcodes, null, 1);

                    String entirePath = AssetDetailPresenter.getInstance(context).getRoot().getChild(0).getAddress();

                    String bip49Xpub = Bip49Keys.getInstance(context).getRoot().getChild(0).getXpub();
                    String bip84Xpub = Bip84Keys.getInstance(context).getRoot().getChild(0).getXpub();

                    String bip49Ypub = Bip49Keys.getInstance(context).getRoot().getChild(0).getYpub();
                    String bip84Ypub = Bip84Keys.getInstance(context).getRoot().getChild(0).getYpub();

                    String bip49Zpub = Bip49Keys.getInstance(context).getRoot().getChild(0).getZpub();
                    String bip84Zpub = Bip84Keys.getInstance(context).getRoot().getChild(0).getZpub();

                    SharedPrefsUtils.putPreference(context, "YPUB_" + entirePath, bip49Ypub + "|" + bip84Ypub);
                    SharedPrefsUtils.putPreference(context, "ZPUB_" + entirePath, bip49Zpub + "|" + bip84Zpub);

                    Log.i("lllbtc", "call: account :" + entirePath);
                    Log.i("lllbtc", "call: 49: " + bip49Xpub);
                    Log.i("lllbtc", "call: 84: " + bip84Xpub);

                    String entiresMnemonic = wallet.getMnemonic();
                    BtcWalletInfoBean walletInfoBean = new BtcWalletInfoBean();
                    KeypairsBean keypairsBean = new KeypairsBean();


                    keypairsBean.setMnemonic(entiresMnemonic);



                    String firstAddress = wallet.getChild(0).getChild(0).getChild(0).getAddress();

                    walletInfoBean.setAccountXpubs(entirePath);

                    walletInfoBean.setBip49Xpubs(bip49Xpub);
                    walletInfoBean.setBip84Xpubs(bip84Xpub);

                    walletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(firstAddress));

                    walletInfoBean.setCurrentPage(0);

                    List<String> segeAddress = new ArrayList<>();
                    List<String> segwitAddress = new ArrayList<>();
                    List<String> addedSegwitAddress = new ArrayList<>();
                    List<String> accountAdresses = new ArrayList<>();
                    List<String> changeAddresses = new ArrayList<>();
                    List<String> addedAdresses = new ArrayList<>();
                    for (int i = 0; i < 100; i++) {

                        String address = BtcAddressUtil.getInstance(context).getChain(0).toAddress();
                        segeAddress.add(address);
                    }

                    for (int i = 0; i < 100; i++) {
                        // Unlike createBtcWallet, chain-1 addresses are derived here from
                        // Bip49Keys. The derivation runs at the current chain node before next()
                        // advances it, so the loop collects 100 consecutive nodes starting at the
                        // chain's current position.
                        String address = Bip49Keys.getInstance(context).derive(1,
                                Bip49Keys.getInstance(context).getRoot().getChild(0).getChain().getNode()).toAddress();

                        Bip49Keys.getInstance(context).getRoot().getChild(0).getChain().next();

                        segwitAddress.add(address);
                    }

                    for (int i = 0; i < 100; i++) {
                        accountAdresses.add(wallet.getChild(0).getChild(0).getChild(i).getAddress());
                    }

                    for (int i = 0; i < 100; i++) {
                        changeAddresses.add(wallet.getChild(0).getChild(1).getChild(i).getAddress());
                    }


                    // The two branches are the reverse of createBtcWallet's for type 0: here the
                    // active address is the first chain-0 entry and the root comes from
                    // BtcAddressUtil path (0, 0, 0).
                    if (addressType == 0) {
                        walletInfoBean.setActiveAddress(segeAddress.get(0));
                        walletInfoBean.setRootAddress(BtcAddressUtil.getInstance(context).getAddressByPath(0, 0, 0).toAddress());
                    } else {

                        walletInfoBean.setActiveAddress(accountAdresses.get(0));
                        walletInfoBean.setRootAddress(accountAdresses.get(0));
                    }

                    addedAdresses.add(accountAdresses.get(0));
                    addedSegwitAddress.add(segeAddress.get(0));
                    walletInfoBean.setAddedNormalAddress(addedAdresses);
                    walletInfoBean.setAddedSegWitAddress(addedSegwitAddress);

                    walletInfoBean.setAddressType(addressType);

                    walletInfoBean.setWalletType(1);
                    //子地址
                    walletInfoBean.setSonNormalAddress(accountAdresses);

                    //opt address
                    walletInfoBean.setSonSegWitAddress(segeAddress);

                    walletInfoBean.setSonChangeNormalAddress(changeAddresses);
                    walletInfoBean.setSonChangeSegWitAddress(segwitAddress);

                    // An empty or null keypath leaves the wallet name unset.
                    if(!TextUtils.isEmpty(keypath)) {
                        walletInfoBean.setWalletName(keypath);
                    }

                    AssetDetailPresenter.getInstance(context).saveWallet(wallet);


                    // The salt addresses match those in createBtcWallet, so decryptKeypair uses
                    // the same address and addressType pairing for imported wallets.
                    walletInfoBean.setNormalEncryptedKey(MnemonicCode.encryptMnemonicCodesStr(entiresMnemonic, password
                            , accountAdresses.get(0)));

                    walletInfoBean.setSetWitEncryptedKey(MnemonicCode.encryptMnemonicCodesStr(entiresMnemonic, password
                            , segeAddress.get(0)));

                    subscriber.onNext(new Pair<>(walletInfoBean, keypairsBean));
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (MnemonicException.MnemonicLengthException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 通过秘钥库或者备份恢复钱包
     */
    public static Observable<KeypairsBean> recoverKeypair(Context context, String address,
                                                          String password, BackUpWay way,
                                                          String encryptedKey, int addressType
    ) {
        // Any failure inside decryptKeypair, whether a wrong password, a bad address or corrupt
        // data, is reported as MacMismatchException. The underlying message goes only to the log.
        return Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                // A missing ciphertext, password or address fails at once with ParamError, before
                // any decryption runs.
                if (!TextUtils.isEmpty(encryptedKey) && !TextUtils.isEmpty(password) &&
                        !TextUtils.isEmpty(address)) {
                    try {
                        KeypairsBean keypairsBean = decryptKeypair(context, encryptedKey, password, address, addressType);
                        subscriber.onNext(keypairsBean);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(new MacMismatchException());
                        Log.i("lllbtc", "call: " + e.getMessage());
                    }

                } else {
                    subscriber.onError(new SDKException(ErrorCode.ParamError));
                }
            }
        });
    }


    /**
     * 从Keystore或者备份中解析出助记词
     *
     * @throws SDKException
     */
    public static KeypairsBean decryptKeypair(Context context, String content, String password, String address, int addressType) throws Exception {
        // Only content is null-checked here; a null address or password reaches getBytes and
        // throws there.
        if (content == null)
            throw new SDKException(ErrorCode.ParamError);

        // Expects standard Base64 without line breaks, as the encrypt side is assumed to produce.
        byte[] buf = Base64.decode(content, Base64.NO_WRAP);
        // The salt is the first 4 bytes of SHA-256 applied twice to the address string. Because
        // the same bytes are recomputed from the rebuilt wallet below, the address doubles as a
        // password check.
        byte[] addresshash = Digest.sha256(Digest.sha256(address.getBytes()));
        byte[] salt = Arrays.copyOfRange(addresshash, 0, 4);
        char[] scryptChars = MnemonicCode.getChars(salt);
        // Scrypt is run on the UTF-8 password with cost 4096, block size 8 and parallelism 8,
        // producing 64 bytes.
        byte[] derivedkey = ScryptPlugin.scrypt(password.getBytes(StandardCharsets.UTF_8), scryptChars,
                4096, 8, 8, 64);
        byte[] enc_key = new byte[32];
        byte[] iv = new byte[16];
        // Of the 64 derived bytes, bytes 0-15 become the CTR IV and bytes 32-63 the AES-256 key.
        // Bytes 16-31 are not used.
        System.arraycopy(derivedkey, 0, iv, 0, 16);
        System.arraycopy(derivedkey, 32, enc_key, 0, 32);
        SecretKeySpec key = new SecretKeySpec(enc_key, "AES");
        IvParameterSpec ivps = new IvParameterSpec(iv);
        // CTR mode with no padding returns output of the same length and never fails on a wrong
        // key; it just yields garbage. Correctness is judged only by the checksum test below.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, ivps);
        byte[] mnemonicsBytes = cipher.doFinal(buf);
        // Decodes with the platform default charset, not the UTF-8 used for the password.
        String mnemonics = new String(mnemonicsBytes);
        // Re-importing switches the shared presenter and key instances to the recovered wallet.
        // That is why the chain-0 address and the ypub read below reflect this phrase.
        WalletManager.getInstance().init(MainNetParams.get());
        AssetDetailContract wallet = AssetDetailPresenter.getInstance(context).importWallet(mnemonics, password, 1);
        // The address is rebuilt the same way it was chosen when encrypting. Type 0 uses the
        // BtcAddressUtil chain-0 address; any other type uses the first normal receive address.
        // Its 4-byte double-SHA-256 prefix must equal the salt.
        byte[] addrbytes = Digest.sha256(Digest.sha256((addressType == 0 ?
                BtcAddressUtil.getInstance(context).getChain(0).toAddress() : wallet.getChild(0).getChild(0).getChild(0).getAddress()).getBytes()));
        byte[] checkSum = Arrays.copyOfRange(addrbytes, 0, 4);
        // A mismatch means the password or address does not belong to this ciphertext. Example:
        // the correct phrase with a wrong addressType rebuilds the other address, so the prefixes
        // differ and this throws.
        if (!Arrays.equals(checkSum, salt)) {
            throw new SDKException(ErrorCode.encryptedPriKeyAddressPasswordErr);
        }

        // The public key set on the result is the BIP49 account ypub, whatever addressType is.
        String ypub = Bip49Keys.getInstance(context).getRoot().getChild(0).getYpub();
        KeypairsBean bean = new KeypairsBean();
        bean.setPublicKey(ypub);
        bean.setMnemonic(mnemonics);
        return bean;
    }




}
