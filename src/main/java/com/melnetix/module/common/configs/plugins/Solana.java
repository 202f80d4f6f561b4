/*
 * Implements a chain plugin for Solana: it derives key pairs from mnemonics or private keys,
 * encrypts them under a password, decrypts them to check or change that password, builds signed
 * transfer transactions and turns key data into a stored wallet record. Each password scheme
 * shares one rule: scrypt runs on the password, salted with the SHA-256 of the address, and gives
 * 32 bytes. The first 16 bytes are an AES key and the last 16 are a CTR IV. Every stored plaintext
 * starts with a 24-character marker, and decryption checks for it to detect a wrong password. Most
 * public methods run their work inside an Rx Observable and report through the given callback;
 * errors go through BaseSubscriber's onApiError hook.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.bean.near.NearSignature;
import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaTransferAccount;
import com.melnetix.module.common.bean.solana.instrustions.SolanaCeateTokenTransfer;
import com.melnetix.module.common.bean.solana.instrustions.SolanaInitSpl;
import com.melnetix.module.common.bean.solana.instrustions.SolanaTokenTransfer;
import com.melnetix.module.common.bean.solana.instrustions.SolanaTransfer;
import com.melnetix.module.common.bean.solana.instrustions.SolanaTransfer2CreateSpl;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.crypto.CryptoUtil;
import com.melnetix.module.common.utils.crypto.HdKeyDerivation;
import com.melnetix.module.common.widgets.wallet.WalletImporter;

import app.chain.api.ApiUrls;
import app.util.hex.HexCodec;
import app.chain.error.ChainException;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import app.crypto.mnemonic.Bip39Mnemonic;
import codec.hex.HexUtils;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.core.res.R;

import rx.Observable;
import rx.Subscriber;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.Wallet;
import org.spongycastle.util.encoders.Hex;

/**
 * 实现Solana公链的接口操作
 */
public class Solana extends Plugin {

    private final static String CHAIN_NAME = "Solana";

    /**
     * Registers with the base plugin under the key "solana", the same string the mnemonic methods
     * write as the keypair bean's blockchain.
     */
    public Solana(Context context) {
        super(context, "solana");
    }

    /**
     * Signs synchronously on the caller's thread, unlike the other key methods. It reads the key
     * from "privatekey" (all lowercase), a different key name from the "privateKey" read by
     * importPrivateKey and transfer.
     */
    @Override
    public void signTransactionOffline(final Map<String, Object> params, ZalraLixSignTxCallBack back) {
        CryptoUtil.KeyPairFactory.KeyPair localKeyPair = CryptoUtil.KeyPairFactory.fromPrivateKey(Base58.decode((String) params.get("privatekey")));
        String data = (String) params.get("data");
        // The data parameter is hex text, and the private key is Base58 text that is decoded back
        // into the raw key pair before signing.
        byte[] sign = new CryptoUtil.KeyPairFactory(localKeyPair.getPublicKey(), localKeyPair.getPrivateKey()).sign(HexCodec.hexToBytes(data));
        // Only the first 64 bytes of the sign output are kept as the signature, and any trailing
        // bytes are dropped; importPrivateKey and signHex make the same cut.
        byte[] s = new byte[64];
        System.arraycopy(sign, 0, s, 0, s.length);
        Log.e("dsfsdfdfsd", HexCodec.bytesToHex(s, false));
        back.signTxCallBack(HexCodec.bytesToHex(s, false));
    }

    /**
     * Derives a key pair from an existing mnemonic by one of three schemes chosen by path, then
     * stores the password-encrypted private key and mnemonic in the bean.
     */
    @Override
    public void importMnemonic(final Map<String, String> params, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String mnemonic = params.get("mnemonic");
                    String mnPath = params.get("mnPath");
                    String PATH = "";
                    // A non-empty ORIGIN_MN_PATH overrides mnPath only for choosing the branch
                    // below; the HD branches still derive along mnPath itself, and mnPath is
                    // stored unchanged next to the chosen origin path.
                    if (!TextUtils.isEmpty(params.get("ORIGIN_MN_PATH"))) {
                        PATH = params.get("ORIGIN_MN_PATH");
                    } else {
                        PATH = mnPath;
                    }
                    KeypairsBean keypairsBean = new KeypairsBean();
                    String address = "";
                    String privateKey = "";
                    keypairsBean.setBlockchain("solana");
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mnemonic);
                    keypairsBean.setMnPath(mnPath);
                    keypairsBean.setOriginMnPath(PATH);
                    // Legacy scheme: the first 32 bytes of the BIP39 seed (empty passphrase) are
                    // used directly as the key-pair seed, with no path derivation.
                    if (MnType.SolanaNull.getPath().equals(PATH)) {
                        byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonic, "");
                        byte[] b = new byte[32];
                        System.arraycopy(seed, 0, b, 0, b.length);
                        CryptoUtil.KeyPairFactory.KeyPair localKeyPair = CryptoUtil.KeyPairFactory.fromSeed(b);
                        privateKey = Base58.encode(localKeyPair.getPrivateKey());
                        address = Base58.encode(localKeyPair.getPublicKey());
                    } else if (MnType.Solana3.getPath().equals(PATH) || MnType.Solana4.getPath().equals(PATH)) {
                        CryptoUtil.KeyPairFactory.KeyPair localKeyPair = CryptoUtil.KeyPairFactory.fromSeed(HdKeyDerivation.derive(mnPath, Bip39Mnemonic.mnemonicToSeed(mnemonic, "")));
                        privateKey = Base58.encode(localKeyPair.getPrivateKey());
                        address = Base58.encode(localKeyPair.getPublicKey());
                    } else {
                        // Fallback scheme: BIP32 derivation through bitcoinj along mnPath. The
                        // derived private key bytes, not a BIP39 slice, become the key-pair seed.
                        List<String> codes = Splitter.on(" ").splitToList(mnemonic);
                        // The result of this call is discarded; it affects the flow only if it
                        // throws, which ends in the catch below.
                        WalletImporter.mnemonicToEntropy(codes);
                        // Parses a path such as "m/44'/501'/0'" into ["m","44'","501'","0'"]. The
                        // loop starts at index 1 to skip "m" and yields hardened children 44, 501
                        // and 0. A component that is not a number throws NumberFormatException.
                        String[] paths = mnPath.split("/");
                        ImmutableList.Builder<ChildNumber> builder = ImmutableList.builder();
                        for (int index = 1; index < paths.length; index++) {
                            // a trailing ' marks a hardened child
                            if (paths[index].contains("'")) {
                                String index_ = paths[index].substring(0, paths[index].length() - 1);
                                builder.add(new ChildNumber(Integer.valueOf(index_), true));
                            } else {
                                builder.add(new ChildNumber(Integer.valueOf(paths[index]), false));
                            }
                        }
                        ImmutableList<ChildNumber> path = builder.build();
                        // Builds a bitcoinj wallet from the same mnemonic words with an empty
                        // passphrase, so its key chain can resolve the parsed path.
                        Wallet wallet = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(mnemonic, null, "", 1369267200L));
                        // The true flag asks the key chain to create the key at that path if it is
                        // not there yet.
                        ECKey key = wallet.getActiveKeyChain().getKeyByPath(path, true);
                        byte[] b = new byte[32];
                        // The first 32 bytes of the derived private key become the key-pair seed.
                        System.arraycopy(key.getPrivKeyBytes(), 0, b, 0, b.length);
                        CryptoUtil.KeyPairFactory.KeyPair localKeyPair = CryptoUtil.KeyPairFactory.fromSeed(b);
                        privateKey = Base58.encode(localKeyPair.getPrivateKey());
                        address = Base58.encode(localKeyPair.getPublicKey());
                    }
                    keypairsBean.setAddress(address);
                    // The address and the public key are the same Base58 string of the public key
                    // bytes.
                    keypairsBean.setPublicKey(address);
                    // Using the address as the salt ties the ciphertext to it. verifyPassword and
                    // changePassword rebuild the same salt from the stored address, so the address
                    // must not change after encryption.
                    byte[] passwordHashAES1 = Sha256Hash.hash(address.getBytes());
                    // Uses scrypt with N=1024, r=8, p=1 and a 32-byte output. A missing "password"
                    // entry throws here and reaches onError.
                    byte[] keys = SCrypt.scrypt(params.get("password").getBytes(), passwordHashAES1, 1024, 8, 1, 32);
                    byte[] encKey = Arrays.copyOf(keys, 16);
                    byte[] iv = Arrays.copyOfRange(keys, 16, 32);
                    SecretKeySpec keySpec = new SecretKeySpec(encKey, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);
                    // CTR without padding gives a ciphertext exactly as long as the plaintext. For
                    // example, a 24-character marker plus an 88-character key gives 112 bytes, or
                    // 224 hex characters.
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                    // The 24-character marker prefix is what the decrypting methods compare
                    // against the first 24 characters to reject a wrong password.
                    String deviceToken = "ExampleAppDeviceToken666" + privateKey;
                    byte[] encrypted = cipher.doFinal(deviceToken.getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(encrypted));
                    // An empty mnemonic leaves the encoded mnemonic unset, and the later password
                    // checks then skip it.
                    if (!TextUtils.isEmpty(mnemonic)) {
                        mnemonic = "ExampleAppDeviceToken666" + mnemonic;
                        // After doFinal a JCE cipher returns to its initialised state, so the
                        // mnemonic is encrypted with the same key and IV as the private key. The
                        // decrypting methods depend on this and use one init for both fields.
                        encrypted = cipher.doFinal(mnemonic.getBytes());
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(encrypted));
                    }
                    // Only onNext is emitted; the stream never signals completion.
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<KeypairsBean>() {
            // Failures raised in call above reach the caller here as an ApiException through the
            // callback's errorException.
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

    /**
     * Creates a fresh random mnemonic and always derives along the Solana3 path, then encrypts the
     * results in the same way as importMnemonic.
     */
    @Override
    public void generateMnemonic(final Map<String, String> params, final ZalraLixKeypairCallBack back) {

        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    // The words from WKey's entropy are joined with single spaces, the form
                    // Bip39Mnemonic and the importers expect.
                    String mnemonic = Utils.SPACE_JOINER.join(new ArrayList<>(WKey.getRandomMnemonic(WKey.getEntropy())));
                    byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonic, "");
                    CryptoUtil.KeyPairFactory.KeyPair localKeyPair = CryptoUtil.KeyPairFactory.fromSeed(HdKeyDerivation.derive(MnType.Solana3.getPath(), seed));
                    String privateKey = Base58.encode(localKeyPair.getPrivateKey());
                    String address = Base58.encode(localKeyPair.getPublicKey());
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain("solana");
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mnemonic);
                    keypairsBean.setAddress(address);
                    keypairsBean.setPublicKey(address);
                    // Both path fields are set to Solana3, so re-importing this mnemonic takes the
                    // HdKeyDerivation branch of importMnemonic and gives the same address.
                    keypairsBean.setMnPath(MnType.Solana3.getPath());
                    keypairsBean.setOriginMnPath(MnType.Solana3.getPath());
                    byte[] passwordHashAES1 = Sha256Hash.hash(address.getBytes());

                    byte[] keys = SCrypt.scrypt(params.get("password").getBytes(), passwordHashAES1, 1024,
                            8, 1, 32);

                    byte[] encKey = Arrays.copyOf(keys, 16);

                    byte[] iv = Arrays.copyOfRange(keys, 16, 32);
                    SecretKeySpec keySpec = new SecretKeySpec(encKey, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                    // The same marker prefix and cipher reuse as in importMnemonic apply here, so
                    // all three creation paths share one stored format.
                    String deviceToken = "ExampleAppDeviceToken666" + privateKey;
                    byte[] encrypted = cipher.doFinal(deviceToken.getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(encrypted));
                    if (!TextUtils.isEmpty(mnemonic)) {
                        mnemonic = "ExampleAppDeviceToken666" + mnemonic;
                        encrypted = cipher.doFinal(mnemonic.getBytes());
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(encrypted));
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<KeypairsBean>() {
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

    /**
     * Turns a Base58 private key into a key pair, checks it by signing, and returns it with only
     * the private key encrypted.
     */
    @Override
    public void importPrivateKey(final Map<String, String> params, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String privateKey = params.get("privateKey");
                    String password = params.get("password");
                    try {
                        // A hex prefix is stripped before Base58 decoding, so input with such a
                        // prefix is accepted as Base58 text.
                        privateKey = HexUtils.stripHexPrefix(privateKey);
                        byte[] privateKeyBytes = Base58.decode(privateKey);
                        KeypairsBean keypairsBean = new KeypairsBean();
                        CryptoUtil.KeyPairFactory.KeyPair keyPair = CryptoUtil.KeyPairFactory.fromPrivateKey(privateKeyBytes);
                        // A sign-then-verify round trip on a fixed message proves that the decoded
                        // private key matches the public key it yields; a mismatch is rejected.
                        CryptoUtil.KeyPairFactory privateKeypair = new CryptoUtil.KeyPairFactory(keyPair.getPublicKey(), keyPair.getPrivateKey());

                        // sign and verify a test message to check the key pair
                        byte[] data = privateKeypair.sign("DemoSigner".getBytes());
                        byte[] s = new byte[64];
                        System.arraycopy(data, 0, s, 0, s.length);

                        boolean flag = privateKeypair.verify("DemoSigner".getBytes(), s);
                        if (!flag) {
                            throw new InvalidPrivateKeyException();
                        }
                        String address = Base58.encode(keyPair.getPublicKey());
                        keypairsBean.setAddress(address);
                        keypairsBean.setPublicKey(address);
                        // Unlike the mnemonic paths, this bean also carries the plain private key,
                        // and it leaves the blockchain, hashMn and path fields unset.
                        keypairsBean.setPrivateKey(privateKey);
                        byte[] passwordHashAES1 = Sha256Hash.hash(address.getBytes());
                        byte[] keys = SCrypt.scrypt(password.getBytes(), passwordHashAES1, 1024,
                                8, 1, 32);

                        byte[] encKey = Arrays.copyOf(keys, 16);

                        byte[] iv = Arrays.copyOfRange(keys, 16, 32);
                        SecretKeySpec keySpec = new SecretKeySpec(encKey, "AES");
                        IvParameterSpec ivSpec = new IvParameterSpec(iv);

                        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                        // Only the private key is encrypted; there is no mnemonic, so later
                        // password checks skip that field.
                        privateKey = "ExampleAppDeviceToken666" + privateKey;
                        byte[] encrypted = cipher.doFinal(privateKey.getBytes());
                        keypairsBean.setEncodePrivateKey(Hex.toHexString(encrypted));
                        subscriber.onNext(keypairsBean);
                    } catch (Exception e) {
                        // Any failure in decoding, signing or encrypting is turned into
                        // InvalidPrivateKeyException, which the outer catch passes to onError.
                        throw new InvalidPrivateKeyException();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<KeypairsBean>() {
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

    @Override
    public void importKeystore(Map<String, String> params, ZalraLixKeypairCallBack back) {
    }

    /**
     * Re-encrypts a wallet's stored private key and mnemonic from the old password to the new one.
     * The salt, taken from the unchanged address, is reused for both.
     */
    @Override
    public void changePassword(final Map<String, Object> params, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    String oldPassword = (String) params.get("oldpassword");
                    String newpassword = (String) params.get("newpassword");
                    String encodemnemonic = wallet.getKeypairs().getEncodeMnemonic();
                    String address = wallet.getKeypairs().getAddress();
                    String encodePrivateKey = wallet.getKeypairs().getEncodePrivateKey();
                    String oldMnemonic = null;
                    byte[] passwordHashAES1 = Sha256Hash.hash(address.getBytes());
                    byte[] keys = SCrypt.scrypt(oldPassword.getBytes(), passwordHashAES1, 1024,
                            8, 1, 32);

                    byte[] encKey = Arrays.copyOf(keys, 16);

                    byte[] iv = Arrays.copyOfRange(keys, 16, 32);
                    SecretKeySpec keySpec = new SecretKeySpec(encKey, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    // One decrypt-mode init is used for both stored fields, which matches how they
                    // were encrypted. Each doFinal restarts from the IV.
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                    byte[] newEncKey = null;
                    byte[] newIv = null;
                    // The new key material is derived now but is only used after both old
                    // plaintexts pass the marker check.
                    byte[] newKeys = SCrypt.scrypt(newpassword.getBytes(), passwordHashAES1, 1024,
                            8, 1, 32);

                    newEncKey = Arrays.copyOf(newKeys, 16);

                    newIv = Arrays.copyOfRange(newKeys, 16, 32);
                    byte[] encrypted;
                    byte[] encrypted2;
                    encrypted2 = cipher.doFinal(Hex.decode(encodePrivateKey));
                    if (!TextUtils.isEmpty(encodemnemonic)) {
                        encrypted = cipher.doFinal(Hex.decode(encodemnemonic));
                        oldMnemonic = new String(encrypted);
                        // A plaintext shorter than 24 characters throws on substring and reaches
                        // the catch, which reports the same PASSWORD_ERROR.
                        if (!"ExampleAppDeviceToken666".equals(oldMnemonic.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                            return;
                        }
                    }
                    // The plaintexts keep their marker prefix, so re-encrypting them as they are
                    // preserves the stored format without adding the marker again.
                    String oldPrivateKey = new String(encrypted2);
                    if (!"ExampleAppDeviceToken666".equals(oldPrivateKey.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                        return;
                    }
                    KeypairsBean keypairsBean = new KeypairsBean();

                    keySpec = new SecretKeySpec(newEncKey, "AES");
                    ivSpec = new IvParameterSpec(newIv);

                    // The same cipher object is re-initialised in encrypt mode with the new key
                    // and IV, and its decrypt state is discarded.
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

                    byte[] encrypted3 = cipher.doFinal(oldPrivateKey.getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(encrypted3));

                    if (!TextUtils.isEmpty(oldMnemonic)) {
                        encrypted = cipher.doFinal(oldMnemonic.getBytes());
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(encrypted));
                    }
                    // The bean holds only the two new ciphertexts; merging them into the stored
                    // wallet is left to the caller.
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    // Every exception, including a missing map entry or bad hex, is reported as
                    // PASSWORD_ERROR.
                    subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                }

            }
        }).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<KeypairsBean>() {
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

    /**
     * Checks the password by decrypting the stored fields. On success it returns the plaintext
     * private key and mnemonic with the marker stripped.
     */
    @Override
    public void verifyPassword(final Map<String, Object> params, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    String password = (String) params.get("password");
                    // The salt is taken from wallet.getAddress(), whereas changePassword uses
                    // getKeypairs().getAddress(); both must hold the address used at encryption.
                    byte[] passwordHashAES1 = Sha256Hash.hash(wallet.getAddress().getBytes());
                    byte[] keys = SCrypt.scrypt(password.getBytes(), passwordHashAES1, 1024,
                            8, 1, 32);

                    byte[] encKey = Arrays.copyOf(keys, 16);
                    byte[] iv = Arrays.copyOfRange(keys, 16, 32);
                    KeypairsBean keypairsBean = new KeypairsBean();

                    SecretKeySpec keySpec = new SecretKeySpec(encKey, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                    byte[] encrypted = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodePrivateKey()));
                    if (!TextUtils.isEmpty(wallet.getKeypairs().getEncodeMnemonic())) {
                        byte[] encryptedMnemonic = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodeMnemonic()));
                        String oldMnemonic = new String(encryptedMnemonic);
                        if (!"ExampleAppDeviceToken666".equals(oldMnemonic.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                            return;
                        }
                        // Strips the marker; for example, a decrypted
                        // "ExampleAppDeviceToken666word1 word2" yields "word1 word2".
                        keypairsBean.setMnemonic(oldMnemonic.substring(24, oldMnemonic.length()));
                    }
                    String oldPrivateKey = new String(encrypted);

                    if (!"ExampleAppDeviceToken666".equals(oldPrivateKey.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                        return;
                    }
                    // The private key comes back in the Base58 form it had before encryption.
                    keypairsBean.setPrivateKey(oldPrivateKey.substring(24, oldPrivateKey.length()));
                    keypairsBean.setPublicKey(wallet.getKeypairs().getPublicKey());
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                }
            }
        }).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<KeypairsBean>() {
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

    /**
     * Builds and signs a transfer transaction from caller-supplied accounts and a recent block
     * hash, and returns it as Base58.
     */
    @Override
    public void transfer(final java.util.Map<String, Object> params, final ZalraLixTranferCallBack back) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String address = (String) params.get("address");
                    String to = (String) params.get("to");
                    String amount = (String) params.get("amount");
                    String privateKey = (String) params.get("privateKey");
                    String recentBlockHash = (String) params.get("recentBlockHash");
                    // The ISSOL entry is unboxed directly; a missing entry throws and is reported
                    // as UNKNOW_ERROR.
                    boolean isSOL = (boolean) params.get("ISSOL");
                    String owner = (String) params.get("owner");
                    String contract_address = (String) params.get("contract_address");
                    String transfer_from_address = (String) params.get("transfer_from_address");
                    Gson gson = new Gson();
                    // transfer_from_address is a JSON array of source accounts, each with a pubkey
                    // and an amount. The token branches loop over it, so they fail if it is
                    // missing.
                    List<SolanaTransferAccount> transferAccounts = gson.fromJson(transfer_from_address, new TypeToken<List<SolanaTransferAccount>>() {
                    }.getType());
                    CryptoUtil.KeyPairFactory.KeyPair localKeyPair = CryptoUtil.KeyPairFactory.fromPrivateKey(Base58.decode(privateKey));
                    // The local key pair is the only signer, so it must own every source account
                    // and pay for the transaction.
                    List<CryptoUtil.KeyPairFactory.KeyPair> signers = new ArrayList<>();
                    signers.add(localKeyPair);
                    List instructions = new ArrayList<>();
                    // A non-null newspl is checked first and takes precedence over ISSOL. It
                    // creates the receiver's token account, then moves each source account's
                    // amount into it.
                    if (params.get("newspl") != null) {
                        // the receiver has no token account yet: create it before transferring
                        SolanaInitSpl td1 = new SolanaInitSpl(to);
                        SolanaTransfer2CreateSpl td2 = new SolanaTransfer2CreateSpl(owner, (String) params.get("newspl"), to, contract_address);
                        instructions.add(td1);
                        instructions.add(td2);
                        for (int index = 0; index < transferAccounts.size(); index++) {
                            // Amounts must already be in the token's smallest unit; any fraction
                            // is cut toward zero. For example, "1500000.9" becomes 1500000. A
                            // value outside the long range throws.
                            SolanaCeateTokenTransfer tt = new SolanaCeateTokenTransfer(Long.parseLong(new BigDecimal(transferAccounts.get(index).amount).setScale(0, RoundingMode.DOWN).toPlainString()), transferAccounts.get(index).pubkey, (String) params.get("newspl"), owner);
                            instructions.add(tt);
                        }
                    } else if (isSOL) {
                        // A native transfer is a single instruction from address to to, with the
                        // amount truncated in the same way.
                        SolanaTransfer td = new SolanaTransfer(Long.parseLong(new BigDecimal(amount).setScale(0, RoundingMode.DOWN).toPlainString()), address, to);
                        instructions.add(td);
                    } else {
                        for (int index = 0; index < transferAccounts.size(); index++) {
                            // Plain token transfer: one instruction per source account, each
                            // sending its own amount to the receiver's address as given.
                            SolanaTokenTransfer tt = new SolanaTokenTransfer(Long.parseLong(new BigDecimal(transferAccounts.get(index).amount).setScale(0, RoundingMode.DOWN).toPlainString()), transferAccounts.get(index).pubkey, to, owner);
                            instructions.add(tt);
                        }
                    }
                    // The instructions are compiled against the caller's recent block hash before
                    // signing, so that hash must be current when the result is sent.
                    SolanaTransaction transaction = new SolanaTransaction().createSolanaTransaction(recentBlockHash, instructions);
                    transaction.sign(signers);
                    subscriber.onNext(transaction.getBase58());
                } catch (Exception e) {
                    // Any failure is wrapped with the exception's message under UNKNOW_ERROR.
                    subscriber.onError(new ChainException("UNKNOW_ERROR", e.getMessage()));
                }
            }
        }).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onApiError(ApiException e) {
                back.errorException(e);
            }

            @Override
            public void onNext(String date) {
                back.transferCallBack(date);
            }
        });
    }

    @Override
    public void signTransaction(Map<String, Object> params, ZalraLixSignTxCallBack back) {

    }

    /**
     * Signs hex data with an existing key pair and keeps the first 64 bytes as the signature, as
     * signTransactionOffline does.
     */
    public NearSignature signHex(CryptoUtil.KeyPairFactory.KeyPair localKeyPair, String data) {
        CryptoUtil.KeyPairFactory privateKeypair = new CryptoUtil.KeyPairFactory(localKeyPair.getPublicKey(), localKeyPair.getPrivateKey());
        byte[] dat = privateKeypair.sign(Hex.decode(data));
        byte[] s = new byte[64];
        System.arraycopy(dat, 0, s, 0, s.length);
        return new NearSignature(s);
    }


    @Override
    public void getBalance(Map<String, Object> params, ZalraLixBalanceCallBack back) {

    }

    @Override
    public void getTokenBalance(Map<String, Object> params, ZalraLixBalanceCallBack back) {

    }

    /**
     * Copies the key data into a new wallet record. Nothing runs until the Observable is
     * subscribed, and no scheduler is applied here, so it runs on the subscriber's thread.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                SolanaWalletInfoBean wallet = new SolanaWalletInfoBean();
                wallet.setWalletName(walletName);
                wallet.setAddress(keypairs.getAddress());
                // The head image URL is built from the address, so each address gets its own URL.
                wallet.setHeadImg(ApiUrls.addressHeadUrl(keypairs.getAddress()));
                wallet.setWalletType(keypairs.getWalletType());
                wallet.setHashMn(keypairs.isHashMn());
                wallet.setPublicKey(keypairs.getPublicKey());
                // Only the encrypted key and mnemonic are copied; the plain private key a bean
                // from importPrivateKey carries is not stored.
                wallet.setEnPrivateKey(keypairs.getEncodePrivateKey());
                wallet.setEnCryptMn(keypairs.getEncodeMnemonic());
                wallet.setMnPath(keypairs.getMnPath());
                wallet.setOriginMnPath(keypairs.getOriginMnPath());
                subscriber.onNext(wallet);
            }
        });
    }

    /**
     * Returns a one-entry list describing the native SOL coin with 9 decimals. The timestamp is
     * set only when a time is passed in.
     */
    @Override
    public List<TokenMarketBean> getTokenMarkets(Long time) {
        List<TokenMarketBean> lits = new ArrayList<>();
        TokenMarketBean bean = new TokenMarketBean();
        if (time != null) {
            bean.setTimestamp(time);
        }
        bean.setType(35);
        bean.setSymbol("SOL");
        bean.setDecimals(9);
        bean.setSort(0);
        bean.setAlias("SOL");
        bean.setName("SOL");
        lits.add(bean);
        return lits;
    }
}
