/*
 * Builds wallet records from a mnemonic, a raw secret or a keystore protocol, and decrypts or
 * re-encrypts stored private keys. Mnemonic input either derives a key along a BIP32 path with
 * bitcoinj or, for BLS, passes the first 32 seed bytes to the native BLS key generator; both
 * routes end in createWalletFromSecret and then buildWalletBean. buildWalletBean uses scrypt on
 * the password, salted with a hash of the address, to get an AES-CTR key and IV, and stores the
 * hex ciphertext of a fixed prefix followed by the hex private key. decryptWalletObservable
 * reverses this with the same parameters, and changePasswordObservable chains that decryption with
 * a rebuild under the new password.
 */
package com.melnetix.module.common.widgets.wallet;

import android.util.Pair;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.zenbelix.nativerust.DalritorBlsSignUtil;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.dalritor.wallet.WalletCreator;
import com.melnetix.module.common.utils.signature.Signature2;
import com.melnetix.module.common.utils.signature.SignatureType;

import app.chain.api.ApiUrls;
import app.crypto.mnemonic.Bip39Mnemonic;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicLengthException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicWordException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.Wallet;
import org.bouncycastle.crypto.generators.SCrypt;
import org.spongycastle.util.encoders.Hex;

public class DalritorWalletFactory {

    /**
     * Scrypt cost shared by encryption and decryption; changing it derives different keys, so
     * ciphertexts already stored could no longer be decrypted.
     */
    private final static Integer SCRYPT_N = 1024;


    private static  Pair<BaseDalriTorWalletInfoBean, KeypairsBean> createBlsWalletFromSeed(String mnemonics, String password, SignatureType type, boolean isChinese, boolean isTest) throws Exception {

        // When isChinese is set, the words pass through two Bip39Mnemonic conversions, and the
        // converted text is both seeded and stored as the mnemonic.
        if(isChinese) {
            String mn = Bip39Mnemonic.convert(mnemonics, CipherStepOne.INSTANCE);
            mn = Bip39Mnemonic.convert(mn, ChineseMnemonicWords.INSTANCE);
            mnemonics = mn;
        }
        // The seed uses an empty passphrase; the wallet password never affects the key and only
        // encrypts it later.
        byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonics, "");

        // Only the first 32 seed bytes reach the BLS generator; arraycopy throws if the seed is
        // shorter.
        byte[] seed32 = new byte[32];
        System.arraycopy(seed, 0, seed32, 0, seed32.length);

        String seed32Str = Hex.toHexString(seed32);
        String hexSeckey = DalritorBlsSignUtil.filPrivateKeyGenerateWithSeed(seed32Str);

        return createWalletFromSecret(hexSeckey, mnemonics, password, type, isTest);

    }

    /**
     * Works from a secret that is already known, with whatever signature type is passed in.
     * Observable.create runs the body once per subscription, so each subscriber repeats the scrypt
     * work and gets one pair or one error.
     */
    public static Observable<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> createBlsWalletObservable(String secret, String mnemonic, String password, SignatureType type, boolean isTest) {
       return Observable.create(new Observable.OnSubscribe<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
           @Override
           public void call(Subscriber<? super Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> subscriber) {
               try {
                   subscriber.onNext(createWalletFromSecret(secret, mnemonic, password, type, isTest));
                   subscriber.onCompleted();
               } catch (Exception e) {
                   subscriber.onError(e);
               }
           }
       });
    }

    public static Observable<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> importKeystoreObservable(Address2.Protocol2 protocol, String password, boolean isTest) {
        return Observable.create(new Observable.OnSubscribe<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    // The resulting signature is encrypted under the same password that was handed
                    // to WalletCreator.
                    Signature2 signature2 = WalletCreator.generateWallet(protocol, password, false);
                    subscriber.onNext(buildWalletBean(signature2, password, isTest));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }



    public static Observable<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> createWalletObservable(String mnemonic, String
            password, boolean isChinese, SignatureType type, boolean isTest) {
        return Observable.create(new Observable.OnSubscribe<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    // BLS goes through the seed-based generator; secp256k1 and every other type
                    // derive along the DALRITOR path with index 1, which leaves that path
                    // unchanged.
                    subscriber.onNext(type == SignatureType.SigTypeSecp256k1 ?
                           deriveWalletFromMnemonic(mnemonic, password, MnType.DALRITOR.getPath(), 1, type, isChinese, isTest) :
                            type == SignatureType.SigTypeBLS ? createBlsWalletFromSeed(mnemonic, password, type, isChinese, isTest) :
                                    deriveWalletFromMnemonic(mnemonic, password, MnType.DALRITOR.getPath(), 1, type, isChinese, isTest));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    public static Observable<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> createWalletWithPathObservable(String mnemonic, String password, int index, boolean isChinese, SignatureType type, boolean isTest) {
        return Observable.create(new Observable.OnSubscribe<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> subscriber) {
                try {
                    // Same selection as createWalletObservable, except that index shifts the
                    // path's last level on the non-BLS branch; the BLS branch ignores index.
                    subscriber.onNext(type == SignatureType.SigTypeSecp256k1 ?
                            deriveWalletFromMnemonic(mnemonic, password, MnType.DALRITOR.getPath(), index, type, isChinese, isTest) :
                            type == SignatureType.SigTypeBLS ? createBlsWalletFromSeed( mnemonic, password, type, isChinese, isTest) :
                                    deriveWalletFromMnemonic(mnemonic, password, MnType.DALRITOR.getPath(), index, type, isChinese, isTest));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    private static Pair<BaseDalriTorWalletInfoBean, KeypairsBean> createWalletFromSecret(
            String secret, String mnemonic, String password, SignatureType type, boolean isTest) throws Exception {
        // The mnemonic is kept as the signature's text so that buildWalletBean copies it into both
        // returned beans.
        Signature2 fromScratch = new Signature2(secret, type);
        fromScratch.setText(mnemonic);

        return buildWalletBean(fromScratch, password, isTest);
    }


    public static Pair<BaseDalriTorWalletInfoBean, KeypairsBean> deriveWalletFromMnemonic(
            String mnemonic, String password, String path, int index, SignatureType type, boolean isChinese, boolean isTest) throws Exception {

        if(isChinese) {
            String mn = Bip39Mnemonic.convert(mnemonic, CipherStepOne.INSTANCE);
            mn = Bip39Mnemonic.convert(mn, ChineseMnemonicWords.INSTANCE);
            mnemonic = mn;
        }

        // Words are split on single spaces. mnemonicToEntropy throws on a bad word count, an
        // unknown word or a checksum mismatch before any key is derived.
        List<String> val = Splitter.on(" ").splitToList(mnemonic);
        byte[] entropy = mnemonicToEntropy(val);

        KeypairsBean mEosKeypairsBean = new KeypairsBean();
        mEosKeypairsBean.setMnemonic(mnemonic);

         ImmutableList<ChildNumber> params;


        // The Jaxx and Ledger paths map to fixed lists, m/44'/60'/0'/0/0 and m/44'/60'/0'/0, and
        // ignore index.
        if (MnType.Jaxx.getPath().equals(path)) {
            params = ImmutableList.of(new ChildNumber(44, true),
                    new ChildNumber(60, true),
                    new ChildNumber(0, true),
                    new ChildNumber(0, false),
                    new ChildNumber(0, false));
        } else if (MnType.Ledger.getPath().equals(path)) {
            params = ImmutableList.of(new ChildNumber(44, true),
                    new ChildNumber(60, true),
                    new ChildNumber(0, true),
                    new ChildNumber(0, false));
        } else {
            // Element 0 (the root, such as "m") is skipped, and a trailing apostrophe marks a
            // hardened level. Example: "m/44'/60'/0'/0/0" with index 3 gives 44', 60', 0', 0 and
            // 0+2, so the last level is 2. A hardened last level is shifted the same way.
            String[] strings = path.split("/");
            ImmutableList.Builder<ChildNumber> builder = ImmutableList.builder();
            for (int i = 1; i < strings.length; i++) {
                // index counts from 1 on the path's last level, so index 1 derives the path as given.
                int offset = i == strings.length - 1 ? index - 1 : 0;
                if (strings[i].contains("'")) {
                    String ss = strings[i].substring(0, strings[i].length() - 1);
                    builder.add(new ChildNumber(Integer.valueOf(ss) + offset, true));
                } else {
                    builder.add(new ChildNumber(Integer.valueOf(strings[i]) + offset, false));
                }
            }
            params = builder.build();
        }

        // bitcoinj builds the wallet from the mnemonic with an empty passphrase, and getKeyByPath
        // with true creates any missing nodes along params before returning the leaf private key
        // as hex.
        String secret = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(mnemonic, null, "", 1369267200)).getActiveKeyChain().getKeyByPath(params, true).getPrivateKeyAsHex();

        return createWalletFromSecret(secret, mnemonic, password, type, isTest);

    }


    private static Pair<BaseDalriTorWalletInfoBean, KeypairsBean> buildWalletBean(Signature2 signature2, String password, boolean isTest) throws GeneralSecurityException {


        Address2 signatureAddress = signature2.toAddress();

        BaseDalriTorWalletInfoBean dalritorWalletInfoBean = isTest ? new DalriTorTestWalletInfoBean() : new DalriTorWalletInfoBean();
        // The address is encoded for the chosen network and lowercased; the same string later
        // feeds the salt and the head-image URL.
        dalritorWalletInfoBean.setAddress(signatureAddress.encode(isTest).toLowerCase());
        dalritorWalletInfoBean.setProtocol(signatureAddress.getProtocol().getValue());
        dalritorWalletInfoBean.setWalletType(1);

        KeypairsBean dalritorKeypairsBean = new KeypairsBean();
        dalritorKeypairsBean.setPrivateKey(new String(org.spongycastle.util.encoders.Hex.encode(signature2.getData())));
        dalritorKeypairsBean.setPublicKey(new String(org.spongycastle.util.encoders.Hex.encode(signature2.getPublicKey())));
        dalritorKeypairsBean.setMnemonic(signature2.getText());
        // The first two characters of the address are dropped before hashing.
        // decryptWalletObservable repeats this on the stored address, so the ciphertext only opens
        // for a wallet whose address string is identical.
        byte[] addressBytes = signatureAddress.encode(isTest).toLowerCase().substring(2).getBytes();
        byte[] salt = org.bitcoinj.core.Sha256Hash.hash(addressBytes);
        int N = SCRYPT_N;
        int r = 8;
        int p = 1;
        final int keysize = 32;
        // With N=1024, r=8 and p=1, scrypt yields 32 bytes: bytes 0 to 15 become the AES-128 key
        // and bytes 16 to 31 the CTR IV.
        byte[] derivedKey = SCrypt.generate(password.getBytes(), salt,
                N, r, p, keysize);

        byte[] key = Arrays.copyOf(derivedKey, 16);
        byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
        // CTR without padding keeps the ciphertext the same length as the plaintext: 24 prefix
        // characters plus two hex characters per key byte.
        Cipher cipher = javax.crypto.Cipher.getInstance("AES/CTR/NoPadding");
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // The fixed prefix lets decryption tell a wrong password apart.
        String text = "SampleAppsDeviceToken666" + new String(Hex.encode(signature2.getData()));
        // The plaintext is ASCII only (prefix plus hex), so the platform charset does not change
        // the bytes.
        byte[] chipher = cipher.doFinal(text.getBytes());
        String chipherHex = new String(org.spongycastle.util.encoders.Hex.encode(chipher));

        dalritorKeypairsBean.setEncodePrivateKey(chipherHex);
        dalritorWalletInfoBean.setKeypairsStr(new Gson().toJson(dalritorKeypairsBean));
        dalritorWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(dalritorWalletInfoBean.getAddress()));
        dalritorWalletInfoBean.setMnemonicCode(signature2.getText());
        return new Pair<>(dalritorWalletInfoBean, dalritorKeypairsBean);
    }

    /**
     * 更换密码
     */
    public static Observable<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> changePasswordObservable(BaseWalletAbstract baseDalriTorWalletInfoBean, String oldPassword, String newPassword, boolean isTest) {
        // Decryption runs first with the old password; a wrong password ends the chain with
        // MacMismatchException before map is reached.
        return decryptWalletObservable(baseDalriTorWalletInfoBean, oldPassword)
                .map(new Func1<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>, Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
                    @Override
                    public Pair<BaseDalriTorWalletInfoBean, KeypairsBean> call(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> pair) {

                        BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean = pair.first;
                        // The signature is rebuilt from the decrypted hex key and the stored
                        // protocol value, with the stored mnemonic as its text, so the new bean
                        // keeps the same key and address.
                        Signature2 fromScratch = new Signature2(pair.second.getPrivateKey(), baseDalriTorWalletInfoBean.getProtocol());
                        fromScratch.setText(baseDalriTorWalletInfoBean.getMnemonicCode());
                        Pair<BaseDalriTorWalletInfoBean, KeypairsBean> rebuiltPair = null;
                        // If re-encryption throws GeneralSecurityException, the trace is printed
                        // and null is emitted in place of a pair.
                        try {
                            rebuiltPair  = buildWalletBean(fromScratch, newPassword, isTest);
                        } catch (GeneralSecurityException e) {
                            e.printStackTrace();
                        }
                    return rebuiltPair;
                    }
                });

    }

    public static Observable<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> decryptWalletObservable(BaseWalletAbstract wallet, String password) {

        return Observable.create(new Observable.OnSubscribe<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void call(Subscriber<? super Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> subscriber) {
                // This cast sits outside the try, so a wallet of another type fails here instead
                // of being reported as MacMismatchException.
                BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean = (BaseDalriTorWalletInfoBean )wallet;
                KeypairsBean dalritorKeypairsBean = new KeypairsBean();
                try {
                    // The salt must be built exactly as in buildWalletBean: the lowercased address
                    // without its first two characters, then hashed with SHA-256.
                    byte[] addressByes = wallet.getAddress().toLowerCase().substring(2).getBytes();
                    byte[] salt = Sha256Hash.hash(addressByes);
                    int N = SCRYPT_N;
                    int r = 8;
                    int p = 1;
                    final int keysize = 32;
                    byte[] derivedKey = SCrypt.generate(password.getBytes(), salt,
                            N, r, p, keysize);

                    byte[] key = Arrays.copyOf(derivedKey, 16);
                    byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    Cipher cipher = javax.crypto.Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);
                    // ENCRYPT_MODE is right for decryption too, because CTR XORs a keystream;
                    // applying the same key and IV to the ciphertext returns the plaintext.
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

                    byte[] encodedPrivateKey = Hex.decode(wallet.getKeypairs().getEncodePrivateKey());

                    byte[] decrypted = cipher.doFinal(encodedPrivateKey);
                    String tokenAndKey = new String(decrypted);

                    // A wrong password leaves the prefix garbled.
                    if(!"SampleAppsDeviceToken666".equals(tokenAndKey.substring(0,24))) {
                        subscriber.onError(new MacMismatchException());
                        return;
                    }

                    // Everything after the 24-character prefix is the hex private key, lowercased
                    // to match how buildWalletBean wrote it.
                    String keyHex = tokenAndKey.substring(24, tokenAndKey.length()).toLowerCase();
                    dalritorKeypairsBean.setPrivateKey(keyHex);
                    dalritorKeypairsBean.setMnemonic(baseDalriTorWalletInfoBean.getMnemonicCode());

                    subscriber.onNext(new Pair<BaseDalriTorWalletInfoBean, KeypairsBean>(baseDalriTorWalletInfoBean, dalritorKeypairsBean));
                    subscriber.onCompleted();
                }catch (Exception e) {
                    subscriber.onError(new MacMismatchException());
                }
            }
        });

    }

    /**
     * Reverses the BIP39 word encoding and verifies its checksum. The entropy is returned, and any
     * problem is signalled with one of the two Invalid* exceptions.
     */
    private static byte[] mnemonicToEntropy(List<String> words) throws MnemonicException.MnemonicLengthException, MnemonicException.MnemonicWordException, MnemonicException.MnemonicChecksumException {
        // A mnemonic must have a positive multiple of three words, since each group of three words
        // carries 33 bits, 32 of entropy and 1 of checksum.
        if (words.size() % 3 > 0 || words.size() == 0)
            throw new InvalidMnemonicLengthException();

        // Look up all the words in the list and construct the concatenation of the original entropy and the checksum.
        int concatLenBits = words.size() * 11;
        boolean[] concatBits = new boolean[concatLenBits];
        int wordindex = 0;
        for (String word : words) {
            // Find the words index in the wordlist.
            int ndx = Collections.binarySearch(MnemonicCode.INSTANCE.getWordList(), word);
            if (ndx < 0)
                throw new InvalidMnemonicWordException();

            // Set the next 11 bits to the value of the index.
            for (int ii = 0; ii < 11; ++ii)
                concatBits[(wordindex * 11) + ii] = (ndx & (1 << (10 - ii))) != 0;
            ++wordindex;
        }

        // 12 words give 132 bits, so 4 checksum bits and 128 entropy bits (16 bytes); 24 words
        // give 264 bits, so 8 checksum bits and 256 entropy bits (32 bytes).
        int checksumLengthBits = concatLenBits / 33;
        int entropyLengthBits = concatLenBits - checksumLengthBits;

        // Extract original entropy as bytes.
        byte[] entropy = new byte[entropyLengthBits / 8];
        for (int ii = 0; ii < entropy.length; ++ii)
            for (int jj = 0; jj < 8; ++jj)
                if (concatBits[(ii * 8) + jj])
                    entropy[ii] |= 1 << (7 - jj);

        // Take the digest of the entropy.
        byte[] hash = Sha256Hash.hash(entropy);
        boolean[] hashBits = bytesToBits(hash);

        // Check all the checksum bits.
        for (int i = 0; i < checksumLengthBits; ++i)
            if (concatBits[entropyLengthBits + i] != hashBits[i])
                throw new InvalidMnemonicWordException();

        return entropy;
    }


    /**
     * Expands bytes most significant bit first, matching the bit order used to build concatBits,
     * so checksum bits line up one to one.
     */
    private static boolean[] bytesToBits(byte[] data) {
        boolean[] bits = new boolean[data.length * 8];
        for (int i = 0; i < data.length; ++i)
            for (int j = 0; j < 8; ++j)
                bits[(i * 8) + j] = (data[i] & (1 << (7 - j))) != 0;
        return bits;
    }

}
