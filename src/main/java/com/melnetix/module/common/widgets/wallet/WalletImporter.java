package com.melnetix.module.common.widgets.wallet;

import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melnetix.module.common.bean.KeyStoreBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.utils.EthSCrypt;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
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
import org.bitcoinj.crypto.MnemonicException;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicKeyChain;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.Wallet;
import org.spongycastle.util.encoders.Hex;

import rx.Observable;
import rx.Subscriber;
import app.chain.api.ApiUrls;
import wallet.core.lib.common.data.exceptions.AddressMismatchException;
import wallet.core.lib.common.data.exceptions.CiphertextException;
import wallet.core.lib.common.data.exceptions.MissingCryptoException;
import wallet.core.lib.common.data.exceptions.CipherInitException;
import wallet.core.lib.common.data.exceptions.KeystoreFormatException;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicWordException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicLengthException;
import wallet.core.lib.common.data.exceptions.ScryptException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import wallet.core.lib.common.data.exceptions.InvalidSaltException;
import wallet.core.lib.common.data.exceptions.UnsupportedVersionException;
import app.crypto.mnemonic.Bip39Mnemonic;
import codec.hex.HexUtils;
import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;

/**
 * Description: 钱包导入
 */
public class WalletImporter {
    /**
     * Scrypt cost parameter N for every keystore this class builds; decryption reads n from the
     * file instead, so changing this value only affects newly built keystores.
     */
    private static final Integer SCRYPT_N = 1024;

    /**
     * Encrypts a hex private key into a new keystore with wallet type 1. password1 reaches
     * buildPrivateKeyWallet as tips and password2 as the scrypt password; nothing runs until
     * subscription, and each subscription derives a new random salt and IV.
     */
    public static Observable<FTWalletInfoBean> importPrivateKey(String privateKey, String password1, String password2){
        return Observable.create(new Observable.OnSubscribe<FTWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super FTWalletInfoBean> subscriber) {
                FTWalletInfoBean info = new FTWalletInfoBean();
                try {
                    info = buildPrivateKeyWallet(info, privateKey, password1, password2);
                    subscriber.onNext(info);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, including the typed exceptions from parsing or scrypt, reaches
                    // the subscriber instead of escaping from call.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Accepts the hex key with or without the prefix HexUtils.stripHexPrefix removes, and maps any
     * decode failure to InvalidPrivateKeyException. tips is passed on in buildKeystore's mnemonic
     * slot, so a non-empty tips value is encrypted and stored as the wallet's mnemonic code.
     */
    private static FTWalletInfoBean buildPrivateKeyWallet(FTWalletInfoBean ftWalletInfoBean, String privateKey, String tips, String password)
            throws Exception {
        byte[] privateKeyData;
        try {
            privateKey = HexUtils.stripHexPrefix(privateKey);
            privateKeyData = Hex.decode(privateKey);
        } catch (Exception e) {
            throw new InvalidPrivateKeyException();
        }

        // false asks for an uncompressed public key, 65 bytes with a leading format byte; the next
        // step drops that byte so only the 64 coordinate bytes are hashed.
        ECKey key = ECKey.fromPrivate(privateKeyData, false);
        byte[] publicKeyData = key.getPubKey();
        String publicKey = "";
        publicKey += Hex.toHexString(CryptoUtils.hashTrimmed(Arrays.copyOfRange(publicKeyData, 1, publicKeyData.length)))
                .toLowerCase();

        ftWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(ftWalletInfoBean.getAddress()));
        ftWalletInfoBean.setWalletType(1);
        // The stripped hex string is passed because buildKeystore hex-decodes it directly as the
        // bytes to encrypt.
        return buildKeystore(ftWalletInfoBean, publicKey, privateKey, tips, password, SCRYPT_N, 1);
    }

    /**
     * Imports a space-separated mnemonic as typed, keeping the given walletType so buildKeystore
     * writes the matching cipherparams layout.
     */
    public static Observable<Pair<FTWalletInfoBean, KeypairsBean>> importMnemonic(String mnemonic, String password,
                                                                     int walletType){
        return Observable.create(new Observable.OnSubscribe<Pair<FTWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<FTWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    subscriber.onNext(createMnemonicWallet(mnemonic, password, walletType, false));
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same as importMnemonic, except the input is first converted through Bip39Mnemonic when
     * isFyMnemonic is set, and wallet type 1 is always used, so the IV is stored in plain form.
     */
    public static Observable<Pair<FTWalletInfoBean, KeypairsBean>> importEncryptedMnemonic(String encryptedMnemonic, String password, boolean isFyMnemonic){
        return Observable.create(new Observable.OnSubscribe<Pair<FTWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<FTWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    subscriber.onNext(createMnemonicWallet(encryptedMnemonic, password, 1, isFyMnemonic));
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Validates the mnemonic, derives the key at the path below, and returns the wallet info with
     * its keystore, paired with a KeypairsBean holding the plain mnemonic. Being public and
     * synchronous, it blocks for the scrypt run and throws directly when called outside the
     * Observable wrappers.
     */
    public static Pair<FTWalletInfoBean, KeypairsBean>  createMnemonicWallet(String tipsMnemonic, String password,
                                                                             int walletType, boolean isFyMnemonic) throws Exception {
        String mnemonic = tipsMnemonic;
        // The conversion runs in two passes, the second consuming the first pass's output, so the
        // order of CipherStepOne and ChineseMnemonicWords matters.
        if (isFyMnemonic){
            String words = Bip39Mnemonic.convert(tipsMnemonic, CipherStepOne.INSTANCE);
            words =  Bip39Mnemonic.convert(words, ChineseMnemonicWords.INSTANCE);
            mnemonic = words;
        }

        // Splitting on single spaces keeps empty tokens, so leading, trailing or doubled spaces
        // add an empty word that fails the length check or the word lookup in mnemonicToEntropy.
        List<String> mnemonicList = Splitter.on(" ").splitToList(mnemonic);
        // Called only for its checks on word count, list membership and checksum; the returned
        // entropy is not used, because the seed below is built from the words.
        mnemonicToEntropy(mnemonicList);
        FTWalletInfoBean info = new FTWalletInfoBean();
        KeypairsBean keypairsBean = new KeypairsBean();
        info.setWalletType(walletType);
        keypairsBean.setMnemonic(mnemonic);

        // m/44'/550'/0'/0/0
        ImmutableList<ChildNumber> p1Items = ImmutableList.of(new ChildNumber(44, true), new ChildNumber(550, true),
                new ChildNumber(0, true), new ChildNumber(0, false), new ChildNumber(0, false));
        // Passing null seed bytes makes DeterministicSeed derive the seed from the mnemonic words;
        // the long argument is its creation time in seconds.
        DeterministicSeed DS = new DeterministicSeed(mnemonic, null, "", 1369267200L);
        // A mainnet bitcoinj Wallet is built only to reach its deterministic key chain;
        // getKeyByPath with true derives any path nodes not created yet.
        DeterministicKeyChain deterministicKeyChain = Wallet.fromSeed(MainNetParams.get(), DS).getActiveKeyChain();
        ECKey KEY = deterministicKeyChain.getKeyByPath(p1Items, true);
        // Read before decompressing; buildKeystore later hex-decodes this string as the bytes to
        // encrypt.
        String privateKey = KEY.getPrivateKeyAsHex();

        // Decompressing gives the same 65-byte public key layout as the private-key path, so one
        // key yields the same address hex whichever way it is imported.
        KEY = KEY.decompress();
        info.setPublicKey("" + KEY.getPublicKeyAsHex());
        byte[] publicKeyData = KEY.getPubKey();
        String publicKey = "";
        publicKey += Hex.toHexString(CryptoUtils.hashTrimmed((Arrays.copyOfRange(publicKeyData, 1, publicKeyData.length))))
                .toLowerCase();

        info.setHeadImg(ApiUrls.addressHeadUrl(info.getAddress()));
        info.setWalletType(walletType);

        // The plain mnemonic is passed in, so buildKeystore encrypts it and sets the mnemonic code
        // on info, the same object it returns.
        FTWalletInfoBean walletInfoBean = buildKeystore(info, publicKey, privateKey, mnemonic, password, SCRYPT_N, walletType);

        info.setMnemonicCode(walletInfoBean.getMnemonicCode());
        info.setKeystore(walletInfoBean.getKeystore());

        return new Pair<>(info, keypairsBean);
    }

    /**
     * Decrypts an existing keystore JSON with the password tips; no mnemonic is recovered because
     * the wallet info starts without a mnemonic code.
     */
    public static Observable<Pair<FTWalletInfoBean, KeypairsBean>> importKeystore(String keystore, String tips){
        return Observable.create(new Observable.OnSubscribe<Pair<FTWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<FTWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    subscriber.onNext(decryptKeystore(new FTWalletInfoBean(), new KeypairsBean(), keystore, tips));
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Parses and checks the keystore, derives the key, verifies the MAC before any decryption so a
     * wrong password fails with MacMismatchException, then recovers the private key and checks it
     * against the stored address. The wallet type is inferred from the cipherparams fields, and a
     * mnemonic is decrypted only when the caller preset an encrypted mnemonic code on
     * ftWalletInfoBean.
     */
    private static Pair<FTWalletInfoBean, KeypairsBean> decryptKeystore(FTWalletInfoBean ftWalletInfoBean,
                                                                  KeypairsBean keypairsBean,
                                                                  String keystore,
                                                                  String tips)
            throws Exception {

        byte[] macData;
        byte[] ciphertext;
        byte[] encryptKey;
        KeyStoreBean keyStoreBean;
        try {
            // Malformed JSON is reported as KeystoreFormatException.
            keyStoreBean = new Gson().fromJson(keystore, KeyStoreBean.class);
        } catch (JsonSyntaxException e) {
            throw new KeystoreFormatException();
        }

        String mVersion = keyStoreBean.getVersion();
        // Only version 3, the value buildKeystore writes, is accepted.
        if (!"3".equals(mVersion)) {
            throw new UnsupportedVersionException();
        }

        String address = keyStoreBean.getAddress();
        KeyStoreBean.CryptoBean cryptoBean = keyStoreBean.getCrypto();
        // A missing crypto object is rejected before any of its fields is read.
        if (cryptoBean == null) {
            throw new MissingCryptoException();
        }

        String cipher = cryptoBean.getCipher();
        String cryptoText = cryptoBean.getCiphertext();
        String kdf=cryptoBean.getKdf();
        KeyStoreBean.CryptoBean.CipherparamsBean cipherparamsBean= cryptoBean.getCipherparams();
        KeyStoreBean.CryptoBean.KdfparamsBean kdfparamsBean = cryptoBean.getKdfparams();
        String mac = cryptoBean.getMac();

        if(cipherparamsBean ==null || kdfparamsBean == null){
            throw new KeystoreFormatException();
        }

        // Compared case-insensitively; any other cipher, including a missing one, is reported as
        // NoSuchAlgorithmException.
        if (!"aes-128-ctr".equalsIgnoreCase(cipher)) {
            throw new NoSuchAlgorithmException();
        }

        // The scrypt branch uses n and dklen from the file with r fixed at 8 and p at 1, the same
        // values buildKeystore writes.
        if("scrypt".equalsIgnoreCase(kdf)){
            String salt=kdfparamsBean.getSalt();
            int dklen =kdfparamsBean.getDklen();
            int n =kdfparamsBean.getN();
            kdfparamsBean.getP();
            kdfparamsBean.getR();

            byte[] saltData;
            try {
                saltData=Hex.decode(salt);
            }catch (Exception e){
                throw new InvalidSaltException();
            }

            try {
                // The password bytes come from getBytes() with the platform charset, the same
                // conversion buildKeystore applies to its password.
                encryptKey= EthSCrypt.scryptN(tips.getBytes(),saltData,n,8,1,dklen);
            }catch (Exception e){
                throw new ScryptException();
            }
        }else if("".equalsIgnoreCase(kdf)){
            byte[] salt = Hex.decode( keyStoreBean.getCrypto().getKdfparams().getSalt());
            final int iterations = keyStoreBean.getCrypto().getKdfparams().getC();
            final int dklen = 32;

            final int keyLength = dklen * 8;

            encryptKey = new byte[dklen];

            char[] password=tips.toCharArray();
            PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterations, keyLength);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] key =secretKeyFactory.generateSecret(keySpec).getEncoded();
            System.arraycopy(key, 0, encryptKey, 0, dklen);
        }else{
            throw new NoSuchAlgorithmException();
        }

        // The derived key is split: bytes 0 to 15 form the AES-128 key for the private key and
        // bytes 16 to 31 feed the MAC. With dklen 32, both parts are 16 bytes.
        byte[]  derivedKey = org.spongycastle.util.Arrays.copyOf(encryptKey, 16);
        macData = org.spongycastle.util.Arrays.copyOfRange(encryptKey, 16, 32);

        try{
            // Ciphertext that is not hex is reported as MissingCryptoException, the same type as a
            // missing crypto object.
            ciphertext = Hex.decode(cryptoText);
        }catch (Exception e){
            throw new MissingCryptoException();
        }
        // The MAC is CryptoUtils.hash over macData followed by the ciphertext, rendered as
        // lowercase hex and compared with plain string equality, so the stored mac must be
        // lowercase hex as buildKeystore writes it.
        byte[] result = CryptoUtils.hash(org.spongycastle.util.Arrays.concatenate(macData, ciphertext));
        String macResult = Hex.toHexString(result);
        if (!macResult.equals(mac)) {
            throw new MacMismatchException();
        }

        Cipher privateKeyEncCipher;
        SecretKeySpec skeySpec;
        String ivData=cipherparamsBean.getIv();
        // No plain iv means buildKeystore encrypted the private-key IV itself (types 0 and 2); a
        // plain iv means type 1.
        if (TextUtils.isEmpty(ivData)){
            String mnemonicEncData="";
            String mnemonicEncIvData="";
            String cipheriv=cipherparamsBean.getCipheriv();
            // Type 2 keystores carry the encrypted IV in encryptiontext and encryptioniv;
            // otherwise the type 0 fields ciphertext and cipheriv inside cipherparams are used.
            if(TextUtils.isEmpty(cipherparamsBean.getEncryptiontext())){
                mnemonicEncData= cipherparamsBean.getCiphertext();
                mnemonicEncIvData=cipheriv;
            }else{
                mnemonicEncData= cipherparamsBean.getEncryptiontext();
                mnemonicEncIvData=cipherparamsBean.getEncryptioniv();
            }

            // If either the encrypted IV or its own IV is missing, the private-key IV cannot be
            // recovered, so CiphertextException is thrown.
            if(TextUtils.isEmpty(mnemonicEncIvData) || TextUtils.isEmpty(mnemonicEncData)){
                throw new CiphertextException();
            }

            if(TextUtils.isEmpty(cipherparamsBean.getEncryptiontext())){
                ftWalletInfoBean.setWalletType(0);
            }else{
                ftWalletInfoBean.setWalletType(2);
            }
            byte[] mnemonicEncIvBytes;

            try {
                mnemonicEncIvBytes = Hex.decode(mnemonicEncIvData);
            }catch (Exception e){
                throw new MissingCryptoException();
            }

            // The encrypted IV is decrypted with the whole scrypt output as key, so the AES key
            // size follows dklen (32 bytes gives AES-256), unlike the private key, which uses only
            // the first 16 bytes.
            Cipher mnemonicEncCipher = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec mnemonicEncCipherKeySpec = new SecretKeySpec(encryptKey, "AES");
            mnemonicEncCipher.init(Cipher.DECRYPT_MODE, mnemonicEncCipherKeySpec, new IvParameterSpec(mnemonicEncIvBytes));

            byte[] mnemonicEncCipherKey;
            try {
                mnemonicEncCipherKey = Hex.decode(mnemonicEncData);
            }catch (Exception e){
                throw new CiphertextException();
            }
            // CTR output has the input's length, so this yields the 16-byte IV that buildKeystore
            // encrypted, which then initialises the private-key cipher.
            byte[] mnemonicEncCipherEncryptioniv = mnemonicEncCipher.doFinal(mnemonicEncCipherKey);
            privateKeyEncCipher = Cipher.getInstance("AES/CTR/NoPadding");
            skeySpec = new SecretKeySpec(derivedKey, "AES");
            privateKeyEncCipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(mnemonicEncCipherEncryptioniv));
        }else{
            // Type 1 stores the IV as plain hex, so it is used directly; bad hex or a wrong IV
            // length surfaces as CipherInitException.
            ftWalletInfoBean.setWalletType(1);
            privateKeyEncCipher= Cipher.getInstance("AES/CTR/NoPadding");
            skeySpec = new SecretKeySpec(derivedKey, "AES");
            try {
                privateKeyEncCipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(Hex.decode(ivData)));
            }catch (Exception e){
                throw  new CipherInitException();
            }
        }

        // CTR mode uses no padding, so the decrypted private key has the ciphertext's length.
        byte[] key = privateKeyEncCipher.doFinal(Hex.decode(cryptoText));

        String privateKey = Utils.HEX.encode(key);
        byte[] privateKeyData;
        try {
            privateKeyData = Hex.decode(HexUtils.stripHexPrefix(privateKey));
        }catch (Exception e){
            throw new InvalidPrivateKeyException();
        }
        // The recovered key is rebuilt uncompressed and its public key hashed exactly as in the
        // import paths, giving the address hex to compare.
        ECKey KEY = ECKey.fromPrivate(privateKeyData, false);
        byte[] publicKeyData = KEY.getPubKey();
        String publicKey = "";
        publicKey +=  Hex.toHexString(CryptoUtils.hashTrimmed(Arrays.copyOfRange(publicKeyData, 1, publicKeyData.length)));

        // A keystore without an address, or whose address differs case-insensitively from the hash
        // hex, is rejected; this catches decryption under a wrong IV, since the MAC covers only
        // macData and the ciphertext.
        if (TextUtils.isEmpty(address) || !address.toLowerCase().equals(publicKey.toLowerCase())) {
            throw new AddressMismatchException();
        }

        // doFinal leaves the cipher initialised with the same key and IV, so this decrypts the
        // preset mnemonic code the same way buildKeystore encrypted it. A mnemonic code that is
        // not hex throws straight from Hex.decode.
        if (!TextUtils.isEmpty(ftWalletInfoBean.getMnemonicCode())){
            byte[] mnemonic = privateKeyEncCipher.doFinal(Hex.decode(ftWalletInfoBean.getMnemonicCode()));
            keypairsBean.setMnemonic(new String(mnemonic));
        }

        // The private key is stored as lowercase hex without a prefix; the wallet info keeps the
        // keystore text as given, not a rebuilt one.
        keypairsBean.setPrivateKey(Utils.HEX.encode(key));
        ftWalletInfoBean.setKeystore(keystore);
        ftWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(ftWalletInfoBean.getAddress()));
        ftWalletInfoBean.setPublicKey("" + KEY.getPublicKeyAsHex());

        return new Pair<>(ftWalletInfoBean, keypairsBean);
    }

    /**
     * Derives a 32-byte scrypt key from password with a fresh 64-byte salt, encrypts the private
     * key (and the mnemonic when non-empty) and writes the keystore JSON into the bean, which it
     * mutates and returns. walletType chooses how the private-key IV is stored for decryptKeystore
     * to read back: type 1 as plain hex, types 0 and 2 encrypted under the full scrypt key with
     * different field names; any other value leaves cipherparams empty.
     */
    private static FTWalletInfoBean buildKeystore(FTWalletInfoBean ftWalletInfoBean, String publicKey, String privateKey,
                                                    String mnemonic, String password,
                                                    Integer n, int walletType) throws Exception {
        // One SecureRandom supplies the salt and every IV.
        SecureRandom secureRandom = new SecureRandom();
        byte[] salt = new byte[64];
        secureRandom.nextBytes(salt);

        byte[] encryptKey;

        try {
            // r = 8, p = 1 and a 32-byte output are fixed here, and the same numbers are appended
            // into kdfparams below.
            encryptKey= EthSCrypt.scryptN(password.getBytes(),salt,n,8,1,32);
        }catch (Exception e){
            throw new ScryptException();
        }
        // Same split as in decryptKeystore: the first half is the AES-128 key and the second half
        // is MAC input.
        byte[] encryptKeyBytes = Arrays.copyOf(encryptKey,16);
        byte[] macData = Arrays.copyOfRange(encryptKey,16,32);

        Cipher privateKeyEncCipher = Cipher.getInstance("AES/CTR/NoPadding");
        SecretKeySpec privateKeyCipherEncryptionKey = new SecretKeySpec(encryptKeyBytes, "AES");

        byte[] privateKeyCipherEncryptionIV = new byte[16];
        secureRandom.nextBytes(privateKeyCipherEncryptionIV);
        privateKeyEncCipher.init(Cipher.ENCRYPT_MODE, privateKeyCipherEncryptionKey, new IvParameterSpec(privateKeyCipherEncryptionIV));
        // privateKey must be hex without a prefix; both callers in this class pass such a string.
        byte[]  privateKeyCiphertext = privateKeyEncCipher.doFinal(Hex.decode(privateKey));
        if (!TextUtils.isEmpty(mnemonic)) {
            // doFinal resets the cipher to its initialised key and IV, so decryptKeystore can
            // decrypt this mnemonic with its private-key cipher after recovering the key.
            byte[]  mnemonicCiphertext = privateKeyEncCipher.doFinal(mnemonic.getBytes());
            ftWalletInfoBean.setMnemonicCode(Hex.toHexString(mnemonicCiphertext));
        }

        // The MAC covers only the private-key ciphertext, not the mnemonic ciphertext or the IV
        // fields.
        byte[] hashResultData = CryptoUtils.hash(org.spongycastle.util.Arrays.concatenate(macData, privateKeyCiphertext));
        StringBuilder auth = new StringBuilder();
        auth.append("{\"address\":\"")
                .append(publicKey.substring(2, publicKey.length()))
                .append('\"')
                .append(",\"crypto\":{")
                .append("\"cipher\":\"").append("aes-128-ctr").append("\"")
                .append(",\"ciphertext\":\"").append(Hex.toHexString(privateKeyCiphertext)).append('\"');

        auth.append(",\"cipherparams\":{");

        if(walletType == 1){
            auth.append("").append(Hex.toHexString(privateKeyCipherEncryptionIV)).append('\"');
        }else if(walletType == 0){
            // Type 0 encrypts the 16-byte private-key IV with the full 32-byte scrypt key under
            // its own random IV, stored as cipherparams ciphertext and cipheriv.
            Cipher mnemonicEncCipher = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec mnemonicCipherEncryptionKey  = new SecretKeySpec(encryptKey, "AES");
            byte[] mnemonicCipherEncryptioniv = new byte[16];
            secureRandom.nextBytes(mnemonicCipherEncryptioniv);
            mnemonicEncCipher.init(Cipher.ENCRYPT_MODE, mnemonicCipherEncryptionKey, new IvParameterSpec(mnemonicCipherEncryptioniv));
            byte[] mnemonicCipherEncryptiondata = mnemonicEncCipher.doFinal(privateKeyCipherEncryptionIV);
            auth.append("\"ciphertext\":\"").append(Hex.toHexString(mnemonicCipherEncryptiondata)).append('\"')
                    .append(',').append("\"cipheriv\":\"").append(Hex.toHexString(mnemonicCipherEncryptioniv)).append('\"');
        }else if(walletType == 2){

            // Type 2 encrypts the IV the same way as type 0 but stores it under encryptiontext and
            // encryptioniv, which decryptKeystore checks first.
            Cipher mnemonicEncCipher = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec mnemonicCipherEncryptionKey  = new SecretKeySpec(encryptKey, "AES");
            byte[] mnemonicCipherEncryptioniv = new byte[16];
            secureRandom.nextBytes(mnemonicCipherEncryptioniv);

            byte[] privateKeyCipherEncryptiondata = new byte[16];
            secureRandom.nextBytes(privateKeyCipherEncryptiondata);

            mnemonicEncCipher.init(Cipher.ENCRYPT_MODE, mnemonicCipherEncryptionKey, new IvParameterSpec(mnemonicCipherEncryptioniv));
            byte[] mnemonicCipherEncryptiondata = mnemonicEncCipher.doFinal(privateKeyCipherEncryptionIV);

            auth.append("\"encryptiontext\":\"").append(Hex.toHexString(mnemonicCipherEncryptiondata)).append('\"')
                    .append(',').append("\"encryptioniv\":\"").append(Hex.toHexString(mnemonicCipherEncryptioniv)).append('\"');
        }
        auth.append("}");

        auth.append("").append("scrypt").append('\"').append(',');
        auth.append("\"kdfparams\":{")
                .append("\"dklen\":").append(Integer.toString(32)).append("")
                .append(Integer.toString(n)).append("")
                .append(Integer.toString(8)).append("")
                .append(Integer.toString(1)).append(',')
                .append("\"salt\":\"").append(Hex.toHexString(salt)).append('\"').append('}').append(',');

        // Closes the crypto object, then adds a random UUID, the client tag and version 3, which
        // decryptKeystore requires.
        auth.append("\"mac\":\"").append(Hex.toHexString(hashResultData)).append('\"').append('}')
                .append("").append(UUID.randomUUID()).append('\"')
                .append(",\"client\":\"").append("MelneTix\\/Android").append('\"')
                .append(",\"version\":3}");
        ftWalletInfoBean.setKeystore(auth.toString());

        return ftWalletInfoBean;
    }

    /**
     * Same path as importKeystore: a fresh bean pair, so no mnemonic is decrypted.
     */
    public static Observable<Pair<FTWalletInfoBean, KeypairsBean>> importKeystoreFromJson(String keystore, String tips){
        return Observable.create(new Observable.OnSubscribe<Pair<FTWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<FTWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    subscriber.onNext(decryptKeystore(new FTWalletInfoBean(), new KeypairsBean(), keystore, tips));
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Presets the encrypted mnemonic code, hex as buildKeystore stores it, so decryptKeystore also
     * decrypts it with the same password.
     */
    public static Observable<Pair<FTWalletInfoBean, KeypairsBean>> importKeystoreWithAddress(String mnemonic,
                                                                                                String keystore,
                                                                                                String tips){
        return Observable.create(new Observable.OnSubscribe<Pair<FTWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<FTWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    FTWalletInfoBean ftWalletInfoBean = new FTWalletInfoBean();
                    ftWalletInfoBean.setMnemonicCode(mnemonic);
                    subscriber.onNext(decryptKeystore(ftWalletInfoBean, new KeypairsBean(), keystore, tips));
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Checks a BIP39 word list and returns its entropy. Each word maps to an 11-bit index in the
     * English list; the last concatLenBits / 33 bits are the checksum and the rest are entropy.
     * With 12 words: 132 bits, 4 checksum bits and 128 entropy bits, so 16 bytes; 24 words give 8
     * checksum bits and 32 bytes.
     */
    public static byte[] mnemonicToEntropy(List<String> words) throws MnemonicException.MnemonicLengthException, MnemonicException.MnemonicWordException, MnemonicException.MnemonicChecksumException {
        // A positive multiple of 3 keeps every count whole: 15 words give 165 bits, 5 checksum
        // bits and 160 entropy bits, exactly 20 bytes.
        if (words.size() % 3 > 0 || words.size() == 0) {
            throw new InvalidMnemonicLengthException();
        }
        // Look up all the words in the list and construct the concatenation of the original entropy and the checksum.
        int concatLenBits = words.size() * 11;
        boolean[] concatBits = new boolean[concatLenBits];
        int wordindex = 0;
        for (String word : words) {
            // Find the words index in the wordlist.
            int ndx = Collections.binarySearch(MnemonicCode.INSTANCE.getWordList(), word);
            // binarySearch needs the word list sorted and an exact, case-sensitive match; a
            // negative result means the word is absent.
            if (ndx < 0) {
                throw new InvalidMnemonicWordException();
            }

            // Set the next 11 bits to the value of the index.
            for (int ii = 0; ii < 11; ++ii) {
                // Index bits are written most significant first: index 5, binary 00000000101, sets
                // positions ii = 8 and ii = 10.
                concatBits[(wordindex * 11) + ii] = (ndx & (1 << (10 - ii))) != 0;
            }
            ++wordindex;
        }
        int checksumLengthBits = concatLenBits / 33;
        int entropyLengthBits = concatLenBits - checksumLengthBits;

        // Extract original entropy as bytes.
        byte[] entropy = new byte[entropyLengthBits / 8];
        // Packs entropy bits into bytes, most significant bit first; the new array starts zeroed,
        // so only set bits need OR-ing.
        for (int ii = 0; ii < entropy.length; ++ii)
            for (int jj = 0; jj < 8; ++jj)
                if (concatBits[(ii * 8) + jj])
                    entropy[ii] |= 1 << (7 - jj);

        // Take the digest of the entropy.
        byte[] hash = Sha256Hash.hash(entropy);
        boolean[] hashBits = bytesToBits(hash);
        // Check all the checksum bits.
        for (int i = 0; i < checksumLengthBits; ++i) {
            // The checksum is the leading bits of the SHA-256 of the entropy; a mismatch is
            // reported with the same InvalidMnemonicWordException as an unknown word.
            if (concatBits[entropyLengthBits + i] != hashBits[i]) {
                throw new InvalidMnemonicWordException();
            }
        }
        return entropy;
    }

    /**
     * Expands bytes to bits, most significant first, the same order used for the word bits, so
     * checksum bit i lines up with hash bit i.
     */
    private static boolean[] bytesToBits(byte[] data) {
        boolean[] bits = new boolean[data.length * 8];
        for (int i = 0; i < data.length; ++i)
            for (int j = 0; j < 8; ++j)
                bits[(i * 8) + j] = (data[i] & (1 << (7 - j))) != 0;
        return bits;
    }

}
