/*
 * Creates, imports and unlocks Ethereum-style keypairs, and signs and sends transactions for them.
 * Each public import or generate method wraps a private worker in an RxJava Observable that emits
 * one KeypairsBean and completes, or passes the thrown exception to onError. Mnemonics go through
 * validateMnemonic and path derivation on a bitcoinj deterministic key chain, then
 * encryptToKeystore. Raw private keys go through createKeypairFromPrivateKey, then
 * encryptToKeystore, and keystores go through decryptKeystore, which checks the MAC and address
 * before returning the key. The send methods take their nonce from fetchNextNonce, which weighs
 * the node's pending count against locally stored transaction records.
 */
package com.melnetix.module.common.widgets.wallet;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.EthHexAndNonce;
import com.melnetix.module.common.bean.KeyStoreBean;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.utils.EthSCrypt;
import com.melnetix.module.common.utils.web3.TransactionSender;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.Wallet;
import org.spongycastle.util.Arrays;
import org.spongycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;

import wallet.core.lib.common.data.exceptions.AddressMismatchException;
import wallet.core.lib.common.data.exceptions.CipherInitException;
import wallet.core.lib.common.data.exceptions.CiphertextException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicLengthException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicWordException;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import wallet.core.lib.common.data.exceptions.InvalidSaltException;
import wallet.core.lib.common.data.exceptions.KeystoreFormatException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import wallet.core.lib.common.data.exceptions.MissingCryptoException;
import wallet.core.lib.common.data.exceptions.ScryptException;
import wallet.core.lib.common.data.exceptions.UnsupportedVersionException;
import app.crypto.mnemonic.Bip39Mnemonic;
import codec.hex.HexUtils;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds only static helpers; the only shared state is the scrypt cost constant, so the methods can
 * be called from any thread without setup.
 */
public class KeypairUtils {

    /**
     * Scrypt cost of 4096 used when writing keystores; the same value is written into kdfparams
     * "n", so decryptKeystore reads it back from the file.
     */
    private static final Integer SCRYPT_N = 1 << 12;

    /**
     * Makes 128 bits of entropy, which becomes 12 words (128 entropy bits plus 4 checksum bits is
     * 132, or 12 words of 11 bits), then derives and encrypts as for an imported mnemonic;
     * isFromMiPassword is false, so the words are used as generated.
     */
    public static Observable<KeypairsBean> generateMnemonicKeypair(final int walletType, String mnemonicPath, String password){
        // Nothing runs until a subscriber subscribes, and the work then runs on the subscribing
        // thread.
        return Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    SecureRandom random = new SecureRandom();

                    //1 生成助记词
                    int bits = 128;
                    // The checks below require the returned entropy to be a multiple of 4 bytes
                    // and at least 16 bytes; 128 bits gives 16 bytes, which passes both.
                    byte[] bytes = CryptoUtils.generateEntropy(random, bits);

                    //2 校验助记词
                    Preconditions.checkArgument(bytes.length % 4 == 0,
                            "entropy size in bits not divisible by 32");

                    Preconditions.checkArgument(bytes.length * 8 >= 128,
                            "entropy size too small");

                    // bitcoinj appends the checksum and maps each 11-bit group to an English word;
                    // the words are joined with single spaces, which is the separator
                    // deriveKeypairFromMnemonic splits on.
                    String joinMnemonic = Utils.SPACE_JOINER.join(MnemonicCode.INSTANCE.toMnemonic(bytes));

                    //3 生成助记词派生的公私钥及keystore
                    subscriber.onNext(deriveKeypairFromMnemonic(joinMnemonic, password, mnemonicPath, walletType, false));

                    //4 结束
                    subscriber.onCompleted();
                } catch (Exception e){
                    // Precondition failures and crypto errors both end up here, so the subscriber
                    // gets either one bean and completion, or only an error.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A private-key import has no mnemonic and is stored as wallet type 1, so its keystore uses
     * the plain "iv" cipherparams layout.
     */
    public static Observable<KeypairsBean> importPrivateKey(final String privateKey, final String password) {
        return Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    subscriber.onNext(createKeypairFromPrivateKey(privateKey, null, password));

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The mnemonic here is the encoded form kept next to a keystore; it is placed on the bean
     * before decryption so step 9 of decryptKeystore can turn it back into words.
     */
    public static Observable<KeypairsBean> importKeystoreWithMnemonic(final String mnemonic, final String keystore, final String password) {
        return Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setEncodeMnemonic(mnemonic);
                    keypairsBean.setKeystore(keystore);

                    subscriber.onNext(decryptKeystore(keypairsBean, password));

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Reads a version-3 keystore JSON, derives the key from the password with scrypt or PBKDF2,
     * checks the MAC, decrypts the private key with AES-128-CTR and checks that it yields the
     * stored address. It also sets walletType from the cipherparams layout it finds: 1 for a plain
     * "iv", 0 for "ciphertext"/"cipheriv", 2 for "encryptiontext"/"encryptioniv". Each format
     * problem is reported as its own exception type.
     */
    private static KeypairsBean decryptKeystore(KeypairsBean keypairsBean, final String password) throws Exception {
        //0 检查Keystore格式
        KeyStoreBean keyStoreBean;
        try {
            // Malformed JSON is reported as KeystoreFormatException rather than the Gson error.
            keyStoreBean = new Gson().fromJson(keypairsBean.getKeystore(), KeyStoreBean.class);
        } catch (JsonSyntaxException e) {
            throw new KeystoreFormatException();
        }
        // Only version "3" is accepted; any other value stops before any key derivation.
        if (!"3".equals(keyStoreBean.getVersion())) {
            throw new UnsupportedVersionException();
        }

        String address = keyStoreBean.getAddress();
        KeyStoreBean.CryptoBean crypto = keyStoreBean.getCrypto();
        if (crypto == null) {
            throw new MissingCryptoException();
        }

        String cipher = crypto.getCipher();
        String cipherText = crypto.getCiphertext();
        String kdf = crypto.getKdf();
        KeyStoreBean.CryptoBean.CipherparamsBean cipherparams = crypto.getCipherparams();
        KeyStoreBean.CryptoBean.KdfparamsBean kdfparams = crypto.getKdfparams();
        String mac = crypto.getMac();

        // Both parameter blocks are required before any key derivation starts.
        if (cipherparams == null || kdfparams == null) {
            throw new KeystoreFormatException();
        }

        //1 解密私钥
        byte[] derivedKey;

        // The cipher is checked before the KDF runs, so an unsupported file fails without paying
        // the scrypt cost.
        if (!"aes-128-ctr".equalsIgnoreCase(cipher)) {
            throw new NoSuchAlgorithmException();
        }

        //1.1 Scrypt解密KDF
        if ("scrypt".equalsIgnoreCase(kdf)) {
            String saltString = kdfparams.getSalt();
            int dkLen = kdfparams.getDklen();
            int scrypts_n = kdfparams.getN();
            // p and r default to 1 and 8 when absent and are parsed from strings; n and dklen have
            // no default.
            int scrypts_p = kdfparams.getP() == null ? 1 : Integer.parseInt(kdfparams.getP());
            int scrypts_r = kdfparams.getR() == null ? 8 : Integer.parseInt(kdfparams.getR());
            byte[] salt;
            try {
                salt = Hex.decode(saltString);
            } catch (Exception e) {
                throw new InvalidSaltException();
            }
            try {
                // The password bytes come from String.getBytes, the same call encryptToKeystore
                // uses, so both sides see the same bytes.
                derivedKey = EthSCrypt.scryptN(password.getBytes(), salt, scrypts_n, scrypts_r, scrypts_p, dkLen);
            } catch (Exception e) {
                throw new ScryptException();
            }
        }
        //1.2 Pbkdf2解密KDF
        else if ("pbkdf2".equalsIgnoreCase(kdf)) {
            // PBKDF2 path: c is the iteration count, and the 256-bit output fills exactly the
            // 32-byte derivedKey; exceptions here are not wrapped and reach the caller unchanged.
            byte[] salt = Hex.decode(keyStoreBean.getCrypto().getKdfparams().getSalt());
            int c = keyStoreBean.getCrypto().getKdfparams().getC();
            derivedKey = new byte[32];
            char[] pass = password.toCharArray();
            PBEKeySpec pbeKeySpec = new PBEKeySpec(pass, salt, c, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            System.arraycopy(factory.generateSecret(pbeKeySpec).getEncoded(), 0, derivedKey, 0, 32);
        } else {
            throw new NoSuchAlgorithmException();
        }

        // The first 16 bytes form the AES key and bytes 16 to 31 form the MAC key, matching the
        // split in encryptToKeystore.
        byte[] encKey = Arrays.copyOf(derivedKey, 16);
        byte[] message = Arrays.copyOfRange(derivedKey, 16, 32);
        byte[] cipherTextBytes;
        try {
            cipherTextBytes = Hex.decode(cipherText);
        } catch (Exception e) {
            throw new MissingCryptoException();
        }

        //4 检查MAC
        byte[] macBytes = CryptoUtils.hash(Arrays.concatenate(message, cipherTextBytes));
        // The MAC is CryptoUtils.hash over MAC key followed by ciphertext, compared as hex
        // strings; a wrong password fails here before anything is decrypted.
        String macCalculated = Hex.toHexString(macBytes);
        if (!macCalculated.equals(mac)) {
            throw new MacMismatchException();
        }

        //5 解密私钥
        byte[] secKey;
        String iv = cipherparams.getIv();
        Cipher aes;
        // With no plain "iv" the real IV is stored encrypted; "encryptiontext"/"encryptioniv" take
        // precedence over "ciphertext"/"cipheriv" when both are present.
        if (TextUtils.isEmpty(iv)) {
            String encryptionText;
            String encryptionIv;
            if (TextUtils.isEmpty(cipherparams.getEncryptiontext())) {
                encryptionText = cipherparams.getCiphertext();
                encryptionIv = cipherparams.getCipheriv();
            } else {
                encryptionText = cipherparams.getEncryptiontext();
                encryptionIv = cipherparams.getEncryptioniv();
            }

            if (TextUtils.isEmpty(encryptionIv) || TextUtils.isEmpty(encryptionText)) {
                throw new CiphertextException();
            }

            // The layout found decides the wallet type, mirroring the branches in
            // encryptToKeystore that wrote it.
            if (TextUtils.isEmpty(cipherparams.getEncryptiontext())) {
                keypairsBean.setWalletType(0);
            } else {
                keypairsBean.setWalletType(2);
            }

            byte[] iv2;
            try {
                iv2 = Hex.decode(encryptionIv);
            } catch (Exception e) {
                throw new MissingCryptoException();
            }
            Cipher aes2 = Cipher.getInstance("AES/CTR/NoPadding");
            // The stored IV is decrypted with the whole 32-byte derived key (AES-256) under its
            // own IV; the 16-byte result, ivBlock, is the IV for the private key.
            SecretKeySpec key2 = new SecretKeySpec(derivedKey, "AES");
            aes2.init(Cipher.DECRYPT_MODE, key2, new IvParameterSpec(iv2));
            byte[] body;
            try {
                body = Hex.decode(encryptionText);
            } catch (Exception e) {
                throw new CiphertextException();
            }
            byte[] ivBlock = aes2.doFinal(body);

            aes = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec key = new SecretKeySpec(encKey, "AES");
            // The private key itself is always decrypted with the 16-byte encKey, whichever way
            // the IV was obtained.
            aes.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBlock));
        } else {
            // Plain "iv" layout: type 1, and a bad IV surfaces as CipherInitException.
            keypairsBean.setWalletType(1);
            aes = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec key = new SecretKeySpec(encKey, "AES");
            try {
                aes.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Hex.decode(iv)));
            } catch (Exception e) {
                throw new CipherInitException();
            }
        }

        // doFinal returns the cipher to its initialized state, so the same object can decrypt the
        // mnemonic in step 9 from the same IV.
        secKey = aes.doFinal(Hex.decode(cipherText));

        //6 获取私钥
        String privateKey = Utils.HEX.encode(secKey);

        //7 私钥派生公钥
        byte[] privateKeyBytes;
        try {
            // The bytes are hex-encoded and decoded again; the round trip fails only on malformed
            // hex, reported as InvalidPrivateKeyException.
            privateKeyBytes = Hex.decode(HexUtils.stripHexPrefix(privateKey));
        } catch (Exception e) {
            throw new InvalidPrivateKeyException();
        }
        // The public key is requested uncompressed (65 bytes); the leading prefix byte is dropped
        // and the remaining 64 bytes are hashed to form the address.
        ECKey ecKey = ECKey.fromPrivate(privateKeyBytes, false);
        byte[] addrBytes = CryptoUtils.hashTrimmed(Arrays.copyOfRange(ecKey.getPubKey(), 1, ecKey.getPubKey().length));
        String addHex = Hex.toHexString(addrBytes);

        //8 校验地址是否一致
        if (TextUtils.isEmpty(address) || !address.toLowerCase().equals(addHex.toLowerCase())) {
            // An empty stored address also fails here, so every accepted keystore carries an
            // address that matches its key, compared without regard to case.
            throw new AddressMismatchException();
        }

        //9 导入助记词
        String encodedMnemonic = keypairsBean.getEncodeMnemonic();
        String mnemonic;
        if (!TextUtils.isEmpty(encodedMnemonic)) {
            //9.1 尝试用keystore密钥解密
            try {
                // First try: the encoded mnemonic is treated as hex of CTR output under the same
                // key and IV as the private key, the form encryptToKeystore writes. The catch is
                // reached when the value is not hex or decryption throws.
                byte[] mnemonicBytes = aes.doFinal(Hex.decode(encodedMnemonic));
                mnemonic = new String(mnemonicBytes);
                keypairsBean.setMnemonic(mnemonic);
            } catch (Exception e) {
                //9.2 转码解密
                try {
                    // Fallback: the same two-step Bip39Mnemonic conversion used for
                    // isFromMiPassword input in deriveKeypairFromMnemonic.
                    String entropy = Bip39Mnemonic.convert(encodedMnemonic, CipherStepOne.INSTANCE);
                    mnemonic = Bip39Mnemonic.convert(entropy, ChineseMnemonicWords.INSTANCE);
                    keypairsBean.setMnemonic(mnemonic);
                } catch (Exception e1) {
                    //9.3 转码失败时按原文保存
                    keypairsBean.setMnemonic(encodedMnemonic);
                }
                // Words recovered by the fallback, or the raw text, are re-encrypted with the
                // keystore cipher so encodeMnemonic ends up in the hex form the first branch
                // reads.
                mnemonic = keypairsBean.getMnemonic();
                if (!TextUtils.isEmpty(mnemonic)) {
                    byte[] mnemonicBytes = aes.doFinal(mnemonic.getBytes());
                    String encodeMnemonic = Hex.toHexString(mnemonicBytes);
                    keypairsBean.setEncodeMnemonic(encodeMnemonic);
                }
            }
        }

        // The private key is stored as hex without a 0x prefix; the address gets 0x and lower
        // case, the same shape deriveKeypairFromMnemonic produces.
        keypairsBean.setPrivateKey(Utils.HEX.encode(secKey));
        keypairsBean.setAddress("0x" + address.toLowerCase());

        return keypairsBean;
    }

    /**
     * isFromMiPassword means the mnemonic arrives in encoded form and must be converted to words
     * before validation.
     */
    public static Observable<KeypairsBean> importMnemonic(final String mnemonic, final String pass, final boolean isFromMiPassword, final String mnemonicPath, final int walletType) {
        return Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    subscriber.onNext(deriveKeypairFromMnemonic(mnemonic, pass, mnemonicPath, walletType, isFromMiPassword));

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Turns a mnemonic and a path into key, public key and address, then calls encryptToKeystore.
     * walletType is stored as given and later chooses the cipherparams layout.
     */
    private static KeypairsBean deriveKeypairFromMnemonic(final String mnemonic, final String pass, final String mnemonicPath, final int walletType, final boolean isFromMiPassword) throws Exception {
        String trueMnemonic;
        //0 处理编码过的助记词
        if (isFromMiPassword) {
            // Two-step conversion: the encoded text becomes entropy through CipherStepOne, then
            // words through ChineseMnemonicWords.
            String entropy = Bip39Mnemonic.convert(mnemonic, CipherStepOne.INSTANCE);
            trueMnemonic = Bip39Mnemonic.convert(entropy, ChineseMnemonicWords.INSTANCE);
        } else {
            trueMnemonic = mnemonic;
        }

        //1 校验助记词
        List<String> words = Splitter.on(" ").splitToList(trueMnemonic);
        // Words are split on single spaces, so a double space yields an empty word that fails the
        // word lookup in validateMnemonic.
        validateMnemonic(words);

        //2 派生路径解码
        String[] pathArray = mnemonicPath.split("/");
        ImmutableList.Builder<ChildNumber> builder = ImmutableList.builder();
        // Index 0 (the leading "m") is skipped. For example "m/44'/60'/0'/0/0" becomes 44H, 60H,
        // 0H, 0, 0. A non-numeric segment throws NumberFormatException.
        for (int i = 1 ; i < pathArray.length ; i++) {
            boolean isHardened = pathArray[i].contains("'");
            if (isHardened) {
                // Any apostrophe marks the segment hardened, but only the last character is
                // removed before parsing.
                String substring = pathArray[i].substring(0, pathArray[i].length() - 1);
                ChildNumber childNumber = new ChildNumber(Integer.valueOf(substring), true);
                builder.add(childNumber);
            } else {
                ChildNumber childNumber = new ChildNumber(Integer.valueOf(pathArray[i]), false);
                builder.add(childNumber);
            }
        }

        ImmutableList<ChildNumber> path = builder.build();

        //3 生成公私钥
        Wallet wallet = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(trueMnemonic, null, "", 1369267200L));
        // The wallet is built with Bitcoin main-net params and an empty passphrase only to reach
        // its deterministic key chain; create=true derives any keys along the path not yet
        // present.
        ECKey ecKey = wallet.getActiveKeyChain().getKeyByPath(path, true);
        String privateKey = ecKey.getPrivateKeyAsHex();
        // Decompressing gives the 65-byte key, whose bytes 1 to 64 are hashed for the address, as
        // in decryptKeystore.
        ECKey uncompressed = ecKey.decompress();
        String publicKey = uncompressed.getPublicKeyAsHex();

        //4 生成地址
        byte[] addrBytes = CryptoUtils.hashTrimmed(Arrays.copyOfRange(uncompressed.getPubKey(), 1, uncompressed.getPubKey().length));
        String addHex = Hex.toHexString(addrBytes);
        KeypairsBean keypairsBean = new KeypairsBean();

        //5 赋值KeypairsBean
        keypairsBean.setWalletType(walletType);
        keypairsBean.setMnemonic(trueMnemonic);
        keypairsBean.setPrivateKey(privateKey);
        keypairsBean.setPublicKey(publicKey);
        keypairsBean.setAddress("0x" + addHex.toLowerCase());
        // The path is kept on the bean so the same key can be derived again from the words.
        keypairsBean.setMnPath(mnemonicPath);

        //6 keystore
        return encryptToKeystore(keypairsBean, pass);
    }

    /**
     * 把基本的对象组装成Keystore
     */
    private static KeypairsBean encryptToKeystore(KeypairsBean bean, String pass) throws Exception {
        // Builds a version-3 keystore JSON string and stores it on the bean; if a mnemonic is
        // present it also sets encodeMnemonic. A fresh 64-byte salt and 16-byte IV are drawn on
        // each call, so two calls on the same bean give different keystores that both decrypt to
        // the same key.
        SecureRandom random = new SecureRandom();

        //1 生成派生密钥
        byte[] salt = new byte[64];
        random.nextBytes(salt);
        byte[] dkey;
        try {
            // n=4096, r=8, p=1, dklen=32: the same values written into kdfparams below, so
            // decryptKeystore derives the same key.
            dkey = EthSCrypt.scryptN(pass.getBytes(), salt, SCRYPT_N, 8, 1, 32);
        } catch (Exception e) {
            throw new ScryptException();
        }
        final byte[] encryptKey = java.util.Arrays.copyOf(dkey, 16);
        final byte[] macKey = java.util.Arrays.copyOfRange(dkey, 16, 32);

        //2 加密私钥
        Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
        SecretKeySpec aesKey = new SecretKeySpec(encryptKey, "AES");

        byte[] iv = new byte[16];
        random.nextBytes(iv);
        aes.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));
        // The private key is hex without 0x; a 32-byte key gives a 32-byte ciphertext, since CTR
        // adds no padding.
        byte[] encryptedKey = aes.doFinal(Hex.decode(bean.getPrivateKey()));

        //3加密助记词
        String mnemonic = bean.getMnemonic();
        if (!TextUtils.isEmpty(mnemonic)) {
            // doFinal has reset the cipher, so the mnemonic is encrypted from the same IV as the
            // private key; step 9 of decryptKeystore depends on this.
            byte[] mnemonicBytes = aes.doFinal(mnemonic.getBytes());
            String encodeMnemonic = Hex.toHexString(mnemonicBytes);
            bean.setEncodeMnemonic(encodeMnemonic);
        }

        //4 MAC
        byte[] mac = CryptoUtils.hash(Arrays.concatenate(macKey, encryptedKey));

        //5 封装Keystore
        StringBuilder sb = new StringBuilder();
        // The address is written without its prefix via substring(2), so the bean's address must
        // begin with "0x" as every producer here sets it.
        sb.append("{")
                .append("\"address\":\"")
                .append(bean.getAddress().substring(2))
                .append('"');
        sb.append(",\"crypto\":{").append("\"cipher\":\"aes-128-ctr\"");
        sb.append(",\"ciphertext\":\"").append(Hex.toHexString(encryptedKey)).append('"');

        sb.append(",\"cipherparams\":{");
        // Type 0: the real IV is encrypted with the full 32-byte derived key under a random iv2
        // and written as "ciphertext"/"cipheriv"; decryptKeystore reverses this and sets type 0.
        if (bean.getWalletType() == 0) {
            SecretKeySpec derivedES = new SecretKeySpec(dkey, "AES");
            byte[] iv2 = new byte[16];
            random.nextBytes(iv2);
            aes.init(Cipher.ENCRYPT_MODE, derivedES, new IvParameterSpec(iv2));
            byte[] encryptionIv = aes.doFinal(iv);
            sb.append("\"ciphertext\":\"").append(Hex.toHexString(encryptionIv)).append('"');
            sb.append(",\"cipheriv\":\"").append(Hex.toHexString(iv2)).append('"');
        } else if (bean.getWalletType() == 2) {
            // Type 2: the same scheme written under "encryptiontext"/"encryptioniv", the names
            // decryptKeystore checks first.
            SecretKeySpec derivedES = new SecretKeySpec(dkey, "AES");
            byte[] iv2 = new byte[16];
            random.nextBytes(iv2);
            byte[] iv3 = new byte[16];
            random.nextBytes(iv3);
            aes.init(Cipher.ENCRYPT_MODE, derivedES, new IvParameterSpec(iv2));
            byte[] encryptionIv = aes.doFinal(iv);
            sb.append("\"encryptiontext\":\"").append(Hex.toHexString(encryptionIv)).append('"');
            sb.append(",\"encryptioniv\":\"").append(Hex.toHexString(iv2)).append('"');
        } else {
            // Any other type, including 1 from private-key import, writes the IV in the clear as
            // "iv".
            sb.append("\"iv\":\"").append(Hex.toHexString(iv)).append('"');
        }
        sb.append("}");

        sb.append(",\"kdf\":\"").append("scrypt").append('"');
        sb.append(",\"kdfparams\":{");

        sb.append("\"dklen\":").append(32);
        sb.append(",\"n\":").append(SCRYPT_N);
        sb.append(",\"r\":").append(8);
        sb.append(",\"p\":").append(1);
        sb.append(",\"salt\":\"").append(Hex.toHexString(salt)).append('"');
        sb.append('}');

        sb.append(",\"mac\":\"").append(Hex.toHexString(mac)).append('"');
        sb.append('}');
        // Each keystore gets a random UUID id; version is written as the number 3.
        sb.append(",\"id\":\"").append(UUID.randomUUID()).append('"');
        sb.append(",\"client\":\"").append("WalletApp\\/Android").append('"');
        sb.append(",\"version\":3}");

        bean.setKeystore(sb.toString());

        return bean;
    }

    /**
     * Builds a bean from a hex private key, with or without 0x, derives the address, and encrypts
     * it; a null mnemonic leaves encodeMnemonic unset.
     */
    private static KeypairsBean createKeypairFromPrivateKey(String privateKey, String mnemonic, String password) throws Exception {
        String trueMnemonic = privateKey;

        //1 生成公钥
        byte[] privateKeyBytes;
        String strippedPrivateKeyHex;
        try {
            strippedPrivateKeyHex = HexUtils.stripHexPrefix(trueMnemonic);
            privateKeyBytes = Hex.decode(strippedPrivateKeyHex);
        } catch (Exception e) {
            // Any hex problem is reported as InvalidPrivateKeyException instead of the decoder's
            // error.
            throw new InvalidPrivateKeyException();
        }

        ECKey ecKey = ECKey.fromPrivate(privateKeyBytes, false);
        byte[] addrBytes = CryptoUtils.hashTrimmed(Arrays.copyOfRange(ecKey.getPubKey(), 1, ecKey.getPubKey().length));
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setAddress("0x" + Hex.toHexString(addrBytes).toLowerCase());
        // Type 1 gives the plain "iv" layout, whatever layout the key came from.
        keypairsBean.setWalletType(1);
        keypairsBean.setPrivateKey(strippedPrivateKeyHex);
        keypairsBean.setMnemonic(mnemonic);

        //2 keystore
        return encryptToKeystore(keypairsBean, password);
    }

    /**
     * No encoded mnemonic is set, so decryptKeystore skips step 9 and the result has no mnemonic.
     */
    public static Observable<KeypairsBean> importKeystore(final String keystore, final String password) {
        return Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    KeypairsBean bean = new KeypairsBean();
                    bean.setKeystore(keystore);

                    subscriber.onNext(decryptKeystore(bean, password));

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Decrypts with keystorePass, then re-encrypts the key and recovered mnemonic under password;
     * the new keystore is type 1 whatever the original layout was.
     */
    public static Observable<KeypairsBean> importKeystoreAndMnemonic(final String mnemonic, final String keystore, final String keystorePass, final String password) {
        return Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    KeypairsBean bean = new KeypairsBean();
                    bean.setEncodeMnemonic(mnemonic);
                    bean.setKeystore(keystore);

                    KeypairsBean keypairsBean = decryptKeystore(bean, keystorePass);

                    subscriber.onNext(createKeypairFromPrivateKey(keypairsBean.getPrivateKey(), keypairsBean.getMnemonic(), password));

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 校验助记词
     *
     * @param words 需要校验的助记词数组
     */
    private static void validateMnemonic(List<String> words) {
        // Checks the BIP-39 structure: the word count must be a nonzero multiple of 3. For 12
        // words there are 132 bits, 132/33 = 4 checksum bits and 128 entropy bits (16 bytes); the
        // first 4 bits of SHA-256 of the entropy must match. An unknown word and a checksum
        // mismatch both throw InvalidMnemonicWordException.
        if (words.size() % 3 > 0 || words.size() == 0)
            throw new InvalidMnemonicLengthException();

        // Look up all the words in the list and construct the
        // concatenation of the original entropy and the checksum.
        int concatLenBits = words.size() * 11;
        // For 24 words this is 264 bits, giving 8 checksum bits and 256 bits of entropy.
        boolean[] concatBits = new boolean[concatLenBits];
        int wordindex = 0;
        for (String word : words) {
            // Find the words index in the wordlist
            //匹配单词序号
            int ndx = Collections.binarySearch(MnemonicCode.INSTANCE.getWordList(), word);
            if (ndx < 0)
                throw new InvalidMnemonicWordException();

            // Set the next 11 bits to the value of the index.
            //将填充二进制序列
            for (int ii = 0; ii < 11; ++ii)
                concatBits[(wordindex * 11) + ii] = (ndx & (1 << (10 - ii))) != 0;
            ++wordindex;
        }

        //获取校验码
        int checksumLengthBits = concatLenBits / 33;
        int entropyLengthBits = concatLenBits - checksumLengthBits;

        // Extract original entropy as bytes.
        //获取字节
        byte[] entropy = new byte[entropyLengthBits / 8];
        // Bits are packed most significant first, the same order used when the word indices were
        // unpacked.
        for (int ii = 0; ii < entropy.length; ++ii)
            for (int jj = 0; jj < 8; ++jj)
                if (concatBits[(ii * 8) + jj])
                    entropy[ii] |= 1 << (7 - jj);

        // Take the digest of the entropy.
        //获取二进制序列的hash
        byte[] hash = Sha256Hash.hash(entropy);
        // Only the first checksumLengthBits of the 256 hash bits are compared.
        boolean[] hashBits = bytesToBits(hash);

        // Check all the checksum bits.
        //匹配
        for (int i = 0; i < checksumLengthBits; ++i)
            if (concatBits[entropyLengthBits + i] != hashBits[i])
                throw new InvalidMnemonicWordException();
    }

    //获取布尔数组
    private static boolean[] bytesToBits(byte[] data) {
        // Expands bytes to bits, most significant bit first; each byte gives 8 entries.
        boolean[] bits = new boolean[data.length * 8];
        for (int i = 0; i < data.length; ++i)
            for (int j = 0; j < 8; ++j)
                bits[(i * 8) + j] = (data[i] & (1 << (7 - j))) != 0;
        return bits;
    }

    /**
     * The nonce comes from transactionExtra when present, otherwise from fetchNextNonce. Gas price
     * is read as gwei and value as ether, so "20" becomes 20,000,000,000 wei and "0.5" becomes
     * 5×10^17 wei. Emits the transaction hash with the nonce as a decimal string.
     */
    public static Observable<EthHexAndNonce> sendTransactionAsync(final WalletPresenter<?> walletPresenter, final TransactionExtra transactionExtra, final Web3j web3j, final String privateKey, final int chainId) {
        return Observable.create(new Observable.OnSubscribe<EthHexAndNonce>() {
            @Override
            public void call(Subscriber<? super EthHexAndNonce> subscriber) {
                try {
                    TransactionSender sender = new TransactionSender(web3j, Credentials.create(privateKey), chainId);
                    BigInteger nonce;
                    if (TextUtils.isEmpty(transactionExtra.getNonce())) {
                        nonce = fetchNextNonce(walletPresenter, web3j, transactionExtra.getFrom());
                    } else {
                        nonce = new BigInteger(transactionExtra.getNonce());
                    }
                    // Strings are parsed with BigDecimal; a non-numeric value throws
                    // NumberFormatException. Only IOException is caught in this call and passed to
                    // onError.
                    BigInteger gasPrice = Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toBigInteger();
                    BigInteger value = Convert.toWei(new BigDecimal(transactionExtra.getValue()), Convert.Unit.ETHER).toBigInteger();
                    EthSendTransaction transaction = sender.signAndSend(
                            RawTransaction.createTransaction(nonce,
                                    gasPrice,
                                    new BigDecimal(transactionExtra.getGasLimit()).toBigInteger(),
                                    transactionExtra.getTo(),
                                    value,
                                    TextUtils.isEmpty(transactionExtra.getData()) ? "" : transactionExtra.getData()));
                    subscriber.onNext(new EthHexAndNonce(transaction.getTransactionHash(), nonce.toString()));
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Signs and sends synchronously with a nonce from fetchNextNonce, raising the gas limit from a
     * node estimate when that is higher.
     */
    public static TransactionAndNonce buildAndSendTransaction(
            WalletPresenter<?> walletPresenter,
            Web3j web3j,
            String from,
            String privateKey,
            String to,
            BigInteger value,
            BigInteger gasPrice,
            BigInteger gasLimit,
            int chainId,
            String data) throws IOException {
        TransactionSender transactionSender = new TransactionSender(web3j, Credentials.create(privateKey), chainId, 100, 15000L);
        BigInteger nonce = fetchNextNonce(walletPresenter, web3j, from);

        // The estimate uses gas price and gas limit of zero and the real from, to, value and data.
        EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(
                new Transaction(
                        from,
                        nonce,
                        new BigInteger("0"),
                        new BigInteger("0"),
                        to,
                        value,
                        data))
                .send();

        BigInteger newGasLimit = gasLimit;
        // The estimate is scaled by 1.5 and the larger of that and the caller's limit is used; for
        // example an estimate of 21000 gives 31500, and a caller limit of 50000 stays 50000. An
        // empty result keeps the caller's limit.
        if (!TextUtils.isEmpty(ethEstimateGas.getResult())) {
            BigDecimal gasDecimal = new BigDecimal(HexUtils.hexToBigInteger(ethEstimateGas.getResult()));
            newGasLimit = gasDecimal.multiply(new BigDecimal("1.5")).toBigInteger();
            if (gasLimit.compareTo(newGasLimit) >= 0) {
                newGasLimit = gasLimit;
            }
        }

        EthSendTransaction response;
        // Without data this is a plain value transfer; with data the value sent is zero whatever
        // was passed, and signing errors are rethrown as RuntimeException carrying only the
        // message.
        if (TextUtils.isEmpty(data)) {
            response = transactionSender.signAndSend(
                    RawTransaction.createTransaction(
                            nonce,
                            gasPrice,
                            newGasLimit,
                            to,
                            value,
                            ""
                    )
            );
        } else {
            RawTransaction transaction = RawTransaction.createTransaction(
                    nonce,
                    gasPrice,
                    newGasLimit,
                    to,
                    BigInteger.ZERO,
                    data);
            try {
                response = transactionSender.signAndSend(transaction);
            } catch (Exception error) {
                throw new RuntimeException(error.getMessage());
            }
        }
        // The nonce is returned as a decimal string along with the raw send response.
        return new TransactionAndNonce(response, nonce.toString());
    }

    /**
     * 获取当前的nonce值
     *
     * @param web3j   web3j
     * @param address 当前钱包地址
     * @return 下一个交易需要是被的nonce值
     * @throws IOException 异常
     */
    public static BigInteger fetchNextNonce(WalletPresenter<?> walletPresenter, Web3j web3j, String address) throws IOException {
        // Takes the node's pending transaction count and the nonce of the first stored ETH and
        // token records for the address, using -1 when a list is empty so it adds up to 0. Returns
        // the larger of the network count and the highest record nonce plus one. Example: network
        // 5, ETH record 6, token record 3 gives 7. Record nonces must be decimal strings.
        BigInteger netWorkCount = web3j.ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).send().getTransactionCount();
        List<EthTransactionRecord> ethRecords = walletPresenter.getNodeConfig().getEthTransactionRecords(address);
        List<TokenTransactionRecord> tokenRecords = walletPresenter.getNodeConfig().getTokenTransactionRecords(address);
        BigInteger tokenLatestCount = new BigInteger("-1");
        if (null != tokenRecords && !tokenRecords.isEmpty()) {
            tokenLatestCount = new BigInteger(tokenRecords.get(0).getNonce());
        }
        BigInteger ethLatestCount = new BigInteger("-1");
        if (null != ethRecords && !ethRecords.isEmpty()) {
            ethLatestCount = new BigInteger(ethRecords.get(0).getNonce());
        }
        // 看eth交易和token交易那个数量更大
        tokenLatestCount = tokenLatestCount.compareTo(ethLatestCount) >= 0 ? tokenLatestCount : ethLatestCount;
        // 记录的count + 1
        BigInteger recordLatestCount = tokenLatestCount.add(new BigInteger("1"));
        return netWorkCount.compareTo(recordLatestCount) > 0 ? netWorkCount : recordLatestCount;
    }

    /**
     * Accepts only hex that decodes to exactly 32 bytes and whose value is strictly greater than 1
     * and strictly less than the curve order minus 1, so both 1 and n−1 are rejected. Then it
     * derives the public key. Any exception along the way returns false.
     */
    public static boolean isValidPrivateKey(String privateKey) {
        BigInteger secKey;
        try {
            secKey = HexUtils.hexToBigInteger(privateKey);
            byte[] secKeyBytes = HexUtils.hexToBytes(privateKey);
            if (secKeyBytes.length != 32) {
                return false;
            }
            if (secKey.compareTo(ECKey.CURVE.getN().subtract(BigInteger.ONE)) >= 0 || secKey.compareTo(BigInteger.ONE) <= 0) {
                return false;
            }
            ECKey ecKey = ECKey.fromPrivate(secKey);
            byte[] publicKey = ecKey.getPubKey();

            BigInteger bi = new BigInteger(1, publicKey);

            if (bi.compareTo(BigInteger.ZERO) == 0) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
