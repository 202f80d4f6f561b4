/*
 * Encrypts a wallet key pair's secret into a keystore record and decrypts it again, checks the
 * checksum of a word-list mnemonic, and separately encrypts or decrypts a short string under a
 * password. generateWalletKeystore derives a 32-byte scrypt key from the password and a random
 * salt. It AES-CTR-encrypts either mnemonic entropy or raw private-key bytes with the first 16
 * bytes and a random IV. It then hashes the other 16 bytes plus the ciphertext into a MAC, and
 * createMathWalletKeystore packs all of it as hex. decryptMathWalletKeystore reads those
 * parameters back from the record, re-derives the key, and compares MACs before decrypting.
 * passwordEncrypt and passwordDecrypt form their own pair and share no state with the keystore
 * methods.
 */
package com.melnetix.module.common.bean.math5;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.generators.SCrypt;
import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import app.crypto.mnemonic.Bip39Mnemonic;
import security.random.SecureRandomProvider;
import model.pair.ChineseMnemonicWords;

public class MathWalletKeystoreUtil {
    /**
     * Scrypt cost used only by passwordEncrypt and passwordDecrypt; keystores use KEYSTORE_N.
     */
    private static final int N = 1024;
    /**
     * 1 << 12 = 4096, the scrypt cost used for new keystores and recorded in their kdfparams.
     */
    private static final int KEYSTORE_N = 1 << 12;
    /**
     * Cipher name recorded in each keystore; the cipher actually run is AES/CTR/NoPadding with a
     * 16-byte key, chosen in performCipherOperation.
     */
    private static final String CIPHER = "aes-128-ctr";
    static final String SCRYPT = "scrypt";
    /**
     * The 32 derived bytes are split in half: bytes 0–15 are the AES key, and bytes 16–31 feed the
     * MAC for keystores or become the IV in the password methods.
     */
    private static final int DKLEN = 32;
    private static final int R = 8;
    private static final int P = 1;
    /**
     * Scrypt parallelism for keystores; the password methods use P = 1.
     */
    private static final int KEYSTORE_P = 6;

    /**
     * Expands bytes into bits, most significant first; for example 0xA0 becomes
     * true,false,true,false,false,false,false,false.
     */
    private static boolean[] bytesToBits(byte[] data) {
        boolean[] bits = new boolean[data.length * 8];
        for (int i = 0; i < data.length; ++i)
            for (int j = 0; j < 8; ++j)
                bits[i * 8 + j] = (data[i] & (1 << (7 - j))) != 0;
        return bits;
    }

    /**
     * Returns false for an empty list, a length that is not a multiple of three, any word missing
     * from bitcoinj's word list, or a checksum mismatch. Otherwise it returns true, never null.
     */
    public static Boolean checkMnemonic(List<String> mnemonicCodes) {
        if (mnemonicCodes.size() % 3 > 0 || mnemonicCodes.size() == 0)
            return false;
        // Look up all the words in the list and construct the
        // concatenation of the original entropy and the checksum.
        int concatLenBits = mnemonicCodes.size() * 11;
        boolean[] concatBits = new boolean[concatLenBits];
        int wordindex = 0;
        for (String word : mnemonicCodes) {
            // Find the words index in the wordlist.
            int ndx = Collections.binarySearch(MnemonicCode.INSTANCE.getWordList(), word);
            if (ndx < 0) {
                return false;
            }
            // Set the next 11 bits to the value of the index.
            for (int ii = 0; ii < 11; ++ii)
                concatBits[(wordindex * 11) + ii] = (ndx & (1 << (10 - ii))) != 0;
            ++wordindex;
        }

        // For 12 words there are 132 bits, 132 / 33 = 4 checksum bits and 128 entropy bits (16
        // bytes). For 24 words there are 264 bits, 8 checksum bits and 256 entropy bits.
        int checksumLengthBits = concatLenBits / 33;
        int entropyLengthBits = concatLenBits - checksumLengthBits;

        // Extract original entropy as bytes.
        byte[] entropy = new byte[entropyLengthBits / 8];

        for (int ii = 0; ii < entropy.length; ++ii) {
            for (int jj = 0; jj < 8; ++jj) {
                if (concatBits[(ii * 8) + jj]) {
                    entropy[ii] |= 1 << (7 - jj);
                }
            }
        }
        // Take the digest of the entropy.
        boolean[] hashBits = bytesToBits(Sha256Hash.hash(entropy));
        // Check all the checksum bits.
        for (int i = 0; i < checksumLengthBits; ++i) {
            // The checksum is the leading bits of SHA-256 over the rebuilt entropy, compared one
            // bit at a time.
            if (concatBits[entropyLengthBits + i] != hashBits[i]) {
                return false;
            }
        }
        return true;
    }


    /**
     * The kdfparams come from the constants, so they match generateWalletKeystore's derivation
     * only while both use the same values. Salt, ciphertext and MAC are stored as hex without a 0x
     * prefix.
     */
    private static WalletKeystore createMathWalletKeystore(WalletKeypair keyPair, byte[] ciphertext, WalletKeystore.WalletCrypto.WalletCipherParams cipherparams, byte[] salt, byte[] mac) {

        WalletKeystore.WalletCrypto.WalletKdfParams kdfparams =
                new WalletKeystore.WalletCrypto.WalletKdfParams(
                        R, KEYSTORE_P, KEYSTORE_N, DKLEN, Numeric.toHexStringNoPrefix(salt));

        WalletKeystore.WalletCrypto crypto = new WalletKeystore.WalletCrypto(
                Numeric.toHexStringNoPrefix(ciphertext),
                cipherparams,
                SCRYPT,
                kdfparams,
                Numeric.toHexStringNoPrefix(mac),
                CIPHER);


        WalletKeystore walletKeystore = new WalletKeystore();
        // Public key and encryption type are copied in plain form; only the secret goes into the
        // crypto block.
        walletKeystore.setPubkey(keyPair.getPubkey());
        walletKeystore.setEncryptionType(keyPair.getEncryptionType());
        walletKeystore.setCrypto(crypto);

        return walletKeystore;
    }

    /**
     * Scrypt parameters are read from the stored record, not from the constants, so a record built
     * with other n, r or p still decrypts. It returns raw bytes, entropy or private key according
     * to cipherparams type, and the caller must interpret them.
     */
    public static byte[] decryptMathWalletKeystore(String password, WalletKeystore walletKeystore) throws Exception {

        WalletKeystore.WalletCrypto walletCrypto = walletKeystore.getCrypto();

        byte[] mac = Numeric.hexStringToByteArray(walletCrypto.getMac());
        byte[] iv = Numeric.hexStringToByteArray(walletCrypto.getCipherparams().getIv());
        byte[] cipherText = Numeric.hexStringToByteArray(walletCrypto.getCiphertext());

        WalletKeystore.WalletCrypto.WalletKdfParams kdfParams = walletCrypto.getKdfparams();
        int dklen = kdfParams.getDklen();
        int n = kdfParams.getN();
        int p = kdfParams.getP();
        int r = kdfParams.getR();
        byte[] salt = Numeric.hexStringToByteArray(kdfParams.getSalt());

        byte[] derivedKey = generateDerivedScryptKey(
                password.getBytes(Charset.forName("UTF-8")), salt, n, r, p, dklen);
        // The MAC check comes first because AES-CTR with a wrong key yields garbage without any
        // error; a mismatch means a wrong password or altered ciphertext.
        byte[] derivedMac = generateMac(derivedKey, cipherText);

        if (!Arrays.equals(derivedMac, mac)) {
            throw new CipherException("Invalid password provided");
        }

        byte[] encryptKey = Arrays.copyOfRange(derivedKey, 0, 16);
        return performCipherOperation(Cipher.DECRYPT_MODE, iv, encryptKey, cipherText);
    }


    private static byte[] generateDerivedScryptKey(
            byte[] password, byte[] salt, int n, int r, int p, int dkLen) throws CipherException {
        return SCrypt.generate(password, salt, n, r, p, dkLen);
    }

    /**
     * Builds derivedKey[16..32) followed by the ciphertext and hashes it with web3j's Hash.sha3,
     * Keccak-256. A 16-byte ciphertext gives 32 input bytes and a 32-byte MAC. derivedKey must
     * hold at least 32 bytes.
     */
    private static byte[] generateMac(byte[] derivedKey, byte[] cipherText) {
        byte[] result = new byte[16 + cipherText.length];
        System.arraycopy(derivedKey, 16, result, 0, 16);
        System.arraycopy(cipherText, 0, result, 16, cipherText.length);

        return Hash.sha3(result);
    }


    static byte[] generateRandomBytes(int size) {
        byte[] bytes = new byte[size];
        // Each call draws fresh bytes, so every keystore gets its own salt and IV.
        SecureRandomProvider.getRandom().nextBytes(bytes);
        return bytes;
    }

    /**
     * A non-empty mnemonic takes precedence even when a private key is also set. The mnemonic is
     * turned into entropy with the Chinese word list and its path is stored as extra. Otherwise
     * the hex private key is decoded. cipherparams type records which branch ran.
     */
    public static WalletKeystore generateWalletKeystore(
            String password, WalletKeypair keyPair) throws CipherException {

        byte[] privateKeyData;

        byte[] salt = generateRandomBytes(32);
        byte[] derivedKey = generateDerivedScryptKey(password.getBytes(Charset.forName("UTF-8")), salt, KEYSTORE_N, R, KEYSTORE_P, DKLEN);
        byte[] encryptKey = Arrays.copyOfRange(derivedKey, 0, 16);

        byte[] iv = generateRandomBytes(16);

        WalletKeystore.WalletCrypto.WalletCipherParams cipherparams = new WalletKeystore.WalletCrypto.WalletCipherParams();
        cipherparams.setIv(Numeric.toHexStringNoPrefix(iv));

        byte[] cipherText;
        // TextUtils.isEmpty is true for both null and "".
        if (!TextUtils.isEmpty(keyPair.getMnemonic())) {
            cipherparams.setType(CryptoType.Mnemonic.getType());
            cipherparams.setExtra(keyPair.getPath());
            privateKeyData = Bip39Mnemonic.mnemonicToEntropy(keyPair.getMnemonic(), ChineseMnemonicWords.INSTANCE);
            cipherText = performCipherOperation(Cipher.ENCRYPT_MODE, iv, encryptKey, privateKeyData);
        } else {
            cipherparams.setType(CryptoType.Privatekey.getType());
            privateKeyData = Numeric.hexStringToByteArray(keyPair.getPrivateKey());
            cipherText = performCipherOperation(Cipher.ENCRYPT_MODE, iv, encryptKey, privateKeyData);
        }

        // The MAC covers the ciphertext, not the plaintext, so decrypt can check it before
        // decrypting.
        byte[] mac = generateMac(derivedKey, cipherText);

        return createMathWalletKeystore(keyPair, cipherText, cipherparams, salt, mac);
    }

    /**
     * 密码解密
     *
     * @param password   密码
     * @param passwdText 密码密文
     * @return 密码明文
     * @throws Exception
     */
    public static String passwordDecrypt(String password, String passwdText) throws Exception {
        // The salt is the Keccak hash of the password itself, so key and IV depend only on the
        // password and must match passwordEncrypt exactly. getBytes and new String use the
        // platform default charset, so both ends must share it.
        byte[] salt = Hash.sha3(password.getBytes());
        byte[] secretkey = SCrypt.generate(password.getBytes(), salt, N, R, P, DKLEN);
        byte[] key = Arrays.copyOf(secretkey, 16);
        // The second half of the scrypt output serves as the CTR IV.
        byte[] iv = Arrays.copyOfRange(secretkey, 16, 32);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        Key key1 = new SecretKeySpec(key, "AES");
        IvParameterSpec iv1 = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, key1, iv1);
        // passwdText must be hex; with CTR and no padding the plaintext has as many bytes as the
        // ciphertext.
        byte[] decryptedText = cipher.doFinal(Numeric.hexStringToByteArray(passwdText));
        return new String(decryptedText);
    }

    /**
     * 密码加密
     *
     * @param password   密码
     * @param passwdText 密码明文
     * @return 密码密文
     * @throws Exception
     */
    public static String passwordEncrypt(String password, String passwdText) throws Exception {
        // Same derivation as passwordDecrypt, so the same password and text always give the same
        // hex output.
        byte[] salt = Hash.sha3(password.getBytes());
        byte[] secretkey = SCrypt.generate(password.getBytes(), salt, N, R, P, DKLEN);
        byte[] key = Arrays.copyOf(secretkey, 16);
        byte[] iv = Arrays.copyOfRange(secretkey, 16, 32);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        Key key1 = new SecretKeySpec(key, "AES");
        IvParameterSpec iv1 = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, key1, iv1);
        byte[] encryptedText = cipher.doFinal(passwdText.getBytes());
        // Lowercase hex without prefix, which Numeric.hexStringToByteArray in passwordDecrypt
        // reads back.
        return Hex.toHexString(encryptedText);
    }

    /**
     * Shared AES-CTR step for both directions, with mode choosing between them; a 16-byte key
     * means AES-128. Checked JCE exceptions are wrapped in CipherException.
     */
    private static byte[] performCipherOperation(
            int mode, byte[] iv, byte[] encryptKey, byte[] text) throws CipherException {

        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey, "AES");
            cipher.init(mode, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(text);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException | InvalidKeyException
                | BadPaddingException | IllegalBlockSizeException e) {
            throw new CipherException("Error performing cipher operation", e);
        }
    }
}
