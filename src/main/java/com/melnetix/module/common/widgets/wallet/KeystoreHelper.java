/*
 * Converts between a password-protected version 3 JSON keystore and a hex private key, and derives
 * a private key from a BIP39-style mnemonic along a slash-separated path. decryptKeystore parses
 * the JSON and derives a key from the password with scrypt or PBKDF2-HMAC-SHA256. It then checks
 * the MAC over the ciphertext and AES-128-CTR decrypts it. encryptKeystore runs the reverse with a
 * fresh random salt and IV and builds the JSON by hand. fromMnemonic checks the word checksum
 * before building a bitcoinj wallet from the seed and reading the key at the path.
 */
package com.melnetix.module.common.widgets.wallet;

import android.text.TextUtils;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melnetix.module.common.bean.KeyStoreBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.utils.EthSCrypt;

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

import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicKeyChain;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.Wallet;
import org.spongycastle.util.Arrays;
import org.spongycastle.util.encoders.Hex;

import wallet.core.lib.common.data.exceptions.MissingCryptoException;
import wallet.core.lib.common.data.exceptions.CipherInitException;
import wallet.core.lib.common.data.exceptions.KeystoreFormatException;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import codec.hex.HexUtils;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.crypto.mnemonic.Bip39Mnemonic;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicWordException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicLengthException;
import wallet.core.lib.common.data.exceptions.ScryptException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import wallet.core.lib.common.data.exceptions.InvalidSaltException;
import wallet.core.lib.common.data.exceptions.UnsupportedVersionException;

public class KeystoreHelper {

    private final static Integer SCRYPT_DEFAULT_N = 1024;


    /**
     * Returns a KeypairsBean with the decrypted key as hex and the original JSON. Each failing
     * step maps to its own exception, so callers can tell a wrong password (MacMismatchException)
     * from a malformed file (KeystoreFormatException, InvalidSaltException) or an unsupported
     * cipher or KDF (NoSuchAlgorithmException).
     */
    public static KeypairsBean decryptKeystore(String keyStoreJson, String pwd) throws Exception {

        KeyStoreBean keyStoreBean;
        try {
            Gson gson = new Gson();
            keyStoreBean = gson.fromJson(keyStoreJson, KeyStoreBean.class);
        } catch (JsonSyntaxException e) {
            throw new KeystoreFormatException();
        }

        // 判断版本
        if (!"3".equals(keyStoreBean.getVersion())) {
            throw new UnsupportedVersionException();
        }

        keyStoreBean.getAddress();

        final KeyStoreBean.CryptoBean cryptoBean = keyStoreBean.getCrypto();
        if (cryptoBean == null) {
            throw new MissingCryptoException();
        }
        final String cipher = cryptoBean.getCipher();
        final String ciphertext = cryptoBean.getCiphertext();
        final String kdfType = cryptoBean.getKdf();
        final KeyStoreBean.CryptoBean.CipherparamsBean cipherparams = cryptoBean.getCipherparams();
        final KeyStoreBean.CryptoBean.KdfparamsBean kdfparams = cryptoBean.getKdfparams();
        final String mac = cryptoBean.getMac();
        byte[] secret;

        // The IV and the KDF salt and cost come from these two blocks, so their absence is
        // reported as a format error before any key derivation.
        if (cipherparams == null || kdfparams == null) {
            throw new KeystoreFormatException();
        }

        if (!"aes-128-ctr".equalsIgnoreCase(cipher)) {
            throw new NoSuchAlgorithmException();
        }

        byte[] derivedKey;
        if ("scrypt".equalsIgnoreCase(kdfType)) {
            String salt = kdfparams.getSalt();
            byte[] saltBytes;
            int           dkLen = kdfparams.getDklen();
            int           n     = kdfparams.getN();
            // p and r are stored as strings and default to 1 and 8 when absent; a non-numeric
            // value throws NumberFormatException here, before the ScryptException wrapper is
            // reached.
            int           p     = kdfparams.getP() == null ? 1 : Integer.parseInt(kdfparams.getP());
            int           r     = kdfparams.getR() == null ? 8 : Integer.parseInt(kdfparams.getR());
            try {
                saltBytes = Hex.decode(salt);
            } catch (Exception e) {
                throw new InvalidSaltException();
            }
            try {
                // r and p are taken from the keystore values
                derivedKey = EthSCrypt.scryptN(pwd.getBytes(), saltBytes, n, r, p, dkLen);
            } catch (Exception e) {
                throw new ScryptException();
            }
        } else if ("pbkdf2".equalsIgnoreCase(kdfType)) {
            // The iteration count c comes straight from kdfparams, and PBKDF2 is asked for 256
            // bits so its output fills all 32 bytes of derivedKey.
            byte[] salt = Hex.decode(keyStoreBean.getCrypto().getKdfparams().getSalt());

            int c = keyStoreBean.getCrypto().getKdfparams().getC();
            derivedKey = new byte[32];
            char[] password = pwd.toCharArray();
            PBEKeySpec spec = new PBEKeySpec(password, salt, c, 256);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            System.arraycopy(skf.generateSecret(spec).getEncoded(), 0, derivedKey, 0, 32);
        } else {
            throw new NoSuchAlgorithmException();
        }

        // The fixed offsets expect a 32-byte derived key, which the PBKDF2 branch always produces
        // and the scrypt branch produces when the keystore's dklen is 32.
        final byte[] encryptKey = Arrays.copyOf(derivedKey, 16);
        final byte[] macKey = Arrays.copyOfRange(derivedKey, 16, 32);

        // derivedKey [0-15] for encryptKey
        // derivedKey [16-31] for macKey
        final byte[] cipherBytes;
        try {
            // Ciphertext that is not valid hex is reported with the same exception type as an
            // absent crypto block.
            cipherBytes = Hex.decode(ciphertext);
        } catch (Exception e) {
            throw new MissingCryptoException();
        }

        // 比较 mac
        final String macBase = Hex.toHexString(CryptoUtils.hash(Arrays.concatenate(macKey, cipherBytes)));

        // The MAC is recomputed from the derived key and ciphertext and compared as lowercase hex
        // text, so a wrong password fails here before any decryption; a stored MAC in uppercase
        // hex also fails.
        if (!macBase.equals(mac)) {
            throw new MacMismatchException();
        }
        final String iv = cipherparams.getIv();
        // 解密
        final Cipher aesCipher = Cipher.getInstance("AES/CTR/NoPadding");
        final SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey, "AES");

        try {
            // IV decoding errors and init failures, such as an IV that is not 16 bytes long, both
            // surface as CipherInitException.
            aesCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(Hex.decode(iv)));
        } catch (Exception e) {
            throw new CipherInitException();
        }

        // CTR mode without padding returns as many bytes as it is given, so a 32-byte ciphertext
        // gives a 32-byte private key.
        secret = aesCipher.doFinal(Hex.decode(ciphertext));
        final String      privateKey = Utils.HEX.encode(secret);
        final String privateKeyHex;
        try {
            // The decode result is discarded; the call only checks that the string parses as hex
            // and turns a failure into InvalidPrivateKeyException.
            privateKeyHex = HexUtils.stripHexPrefix(privateKey);
            Hex.decode(privateKeyHex);
        } catch (Exception e){
            throw new InvalidPrivateKeyException();
        }

        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setPrivateKey(privateKeyHex);
        keypairsBean.setKeystore(keyStoreJson);

        return keypairsBean;
    }

    /**
     * With isCipher set, the phrase is turned into entropy using CipherStepOne and re-encoded with
     * ChineseMnemonicWords, and that converted phrase is validated, stored and seeded.
     */
    public static KeypairsBean fromMnemonic(String mnemonic, String passphrase, String path, int net, boolean isCipher) throws Exception {
        if (isCipher) {
            mnemonic = Bip39Mnemonic.entropyToMnemonic(Bip39Mnemonic.mnemonicToEntropy(mnemonic, CipherStepOne.INSTANCE), ChineseMnemonicWords.INSTANCE);
        }

        // Splitting on single spaces means doubled, leading or trailing spaces produce empty
        // words, which fail the word-list lookup.
        List<String> words = Splitter.on(" ").splitToList(mnemonic);
        validateMnemonic(words);
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setMnemonic(mnemonic);
        String[] pathArray = path.split("/");
        ImmutableList.Builder<ChildNumber> builder = ImmutableList.builder();

        // Starting at index 1 skips the leading segment: m/44'/60'/0'/0/0 yields hardened 44, 60
        // and 0, then plain 0 and 0. A segment containing an apostrophe loses its last character,
        // and a non-numeric segment throws NumberFormatException.
        for (int i = 1; i < pathArray.length; i++) {
            if (pathArray[i].contains("'")) {
                String substring = pathArray[i].substring(0, pathArray[i].length() - 1);
                builder.add(new ChildNumber(Integer.valueOf(substring), true));
            } else {
                builder.add(new ChildNumber(Integer.valueOf(pathArray[i]), false));
            }
        }

        ImmutableList<ChildNumber> buildPath = builder.build();
        MainNetParams       mainNetParams = MainNetParams.get();
        // The passphrase feeds the seed derivation, so null and an empty passphrase give the same
        // key, while different passphrases give different keys from the same words.
        DeterministicSeed   seed          = new DeterministicSeed(mnemonic, null, passphrase == null ? "" : passphrase, 1369267200L);
        Wallet              wallet        = Wallet.fromSeed(mainNetParams, seed);
        DeterministicKeyChain keyChain      = wallet.getActiveKeyChain();
        DeterministicKey      key           = keyChain.getKeyByPath(buildPath, true);
        String privateKey = key.getPrivateKeyAsHex();
        keypairsBean.setPrivateKey(privateKey);
        return keypairsBean;
    }

    /**
     * privateKey must be plain hex without a prefix because it goes straight to Hex.decode. Scrypt
     * runs with the given N and fixed r 8, p 1 and dklen 32, the same values written into
     * kdfparams, so decryptKeystore can rebuild the key.
     */
    public static String encryptKeystore(String privateKey,String address,String keypair,String pwd,Integer scryptN) throws Exception {
        SecureRandom secureRandom = new SecureRandom();
        byte[] salt = new byte[64];
        secureRandom.nextBytes(salt);
        byte[] derivedKey = EthSCrypt.scryptN(pwd.getBytes(), salt,scryptN,8,1,32);

        final byte[] encryptKey = java.util.Arrays.copyOf(derivedKey, 16);
        final byte[] macKey = java.util.Arrays.copyOfRange(derivedKey, 16, 32);
        // 加密
        final Cipher aesCipher = Cipher.getInstance("AES/CTR/NoPadding");
        final SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey, "AES");
        byte[] bIv = new byte[16];
        secureRandom.nextBytes(bIv);

        aesCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(bIv));
        byte[] secret = aesCipher.doFinal(Hex.decode(privateKey));

        if(!TextUtils.isEmpty(keypair)){
            aesCipher.doFinal(keypair.getBytes());
        }
        // The MAC covers only the private-key ciphertext, the same input decryptKeystore hashes
        // before comparing.
        String mac = Hex.toHexString(CryptoUtils.hash(Arrays.concatenate(macKey, secret)));
        StringBuilder keystore = new StringBuilder();
        // Strings are concatenated without escaping, so address must not contain quotes or
        // backslashes for the output to stay valid JSON.
        keystore.append("{")
                .append("\"address\":").append("\"").append(address).append("\",")
                .append("\"crypto\":")
                .append("{")
                .append("\"cipher\":").append("\"aes-128-ctr\",")
                .append("\"ciphertext\":").append("\"").append(Hex.toHexString(secret)).append("\",")
                .append("\"cipherparams\":").append("{\"iv\":\"").append(Hex.toHexString(bIv)).append("\"},")
                .append("\"kdf\":").append("\"scrypt\",")
                .append("\"kdfparams\":")
                .append("{")
                .append("\"dklen\":32,\"n\":").append(scryptN).append(",")
                .append("\"r\":8").append(",")
                .append("\"p\":1").append(",")
                .append("\"salt\":").append("\"").append(Hex.toHexString(salt)).append("\"")
                .append("},")
                .append("\"mac\":").append("\"").append(mac).append("\"")
                .append("},")
                .append("\"id\":").append("\"").append(UUID.randomUUID()).append("\",")
                .append("\"client\":").append("\"SampleWallet\\/Android\",")
                .append("\"version\":3")
                .append("}");
        return keystore.toString();
    }

    // 校验助记词: 单词须在词表中, 且末尾校验位须与熵的 SHA-256 一致
    private static void validateMnemonic(List<String> words) {
        // Word counts must be a positive multiple of 3.
        if (words.size() % 3 > 0 || words.size() == 0) {
            throw new InvalidMnemonicLengthException();
        }

        int totalBits = words.size() * 11;
        boolean[] bits = new boolean[totalBits];
        int checkIndex = 0;
        int wordIndex = 0;
        for (String word : words) {
            // Binary search relies on the word list being sorted; a word not in it gives a
            // negative position.
            int position = Collections.binarySearch(MnemonicCode.INSTANCE.getWordList(), word);
            if (position < 0) {
                throw new InvalidMnemonicWordException();
            }
            for (int bit = 0; bit < 11; bit++) {
                // Shift binds tighter than &, so this tests bit 10 - bit of the index: each 11-bit
                // index is laid out most significant bit first, e.g. index 1 sets only the word's
                // last bit.
                bits[wordIndex * 11 + bit] = (1 << 10 - bit & position) != 0;
            }
            wordIndex++;
        }

        // One checksum bit per 33 bits: 12 words give 132 bits, split into 4 checksum bits and 128
        // entropy bits, that is 16 bytes; 24 words give 8 checksum bits and 32 entropy bytes.
        int checksumBits = totalBits / 33;
        int entropyBits = totalBits - checksumBits;
        byte[] entropy = new byte[entropyBits / 8];
        for (int byteIndex = 0; byteIndex < entropy.length; byteIndex++) {
            for (int bit = 0; bit < 8; bit++) {
                if (bits[byteIndex * 8 + bit]) {
                    // Bits are packed most significant first, the order the word loop used, so the
                    // bytes rebuild the encoded entropy.
                    entropy[byteIndex] |= 1 << 7 - bit;
                }
            }
        }

        boolean[] hashBits = bytesToBits(Sha256Hash.hash(entropy));
        // The first checksumBits bits of the entropy's SHA-256 must equal the bits after the
        // entropy; a mismatch raises the same exception as an unknown word.
        for (; checkIndex < checksumBits; checkIndex++) {
            if (bits[entropyBits + checkIndex] != hashBits[checkIndex]) {
                throw new InvalidMnemonicWordException();
            }
        }
    }

    /**
     * Expands bytes most significant bit first, e.g. 0x80 gives true followed by seven false,
     * matching the bit order validateMnemonic compares against.
     */
    private static boolean[] bytesToBits(byte[] data) {
        boolean[] bits = new boolean[data.length * 8];

        for(int byteIndex = 0; byteIndex < data.length; ++byteIndex) {
            for(int bit = 0; bit < 8; ++bit) {
                bits[byteIndex * 8 + bit] = (data[byteIndex] & 1 << 7 - bit) != 0;
            }
        }

        return bits;
    }
}
