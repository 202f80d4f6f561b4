package com.melnetix.module.common.utils.crypto2;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.vechain.Keystore;

import org.web3j.crypto.CipherException;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;
import org.web3j.protocol.ObjectMapperFactory;
import org.web3j.utils.Numeric;

/**
 * Reads and decrypts keystore JSON (the Web3 secret storage format).
 */
public class KeystoreUtils {

    private static class ParsedKeystore extends Keystore {
        private transient WalletFile walletFile;
    }

    /**
     * Returns null when the text is not a keystore.
     */
    public static Keystore parseKeystore(String keystoreJson) {
        try {
            ParsedKeystore keystore = new Gson().fromJson(keystoreJson, ParsedKeystore.class);
            if (keystore == null) {
                return null;
            }
            keystore.walletFile = ObjectMapperFactory.getObjectMapper().readValue(keystoreJson, WalletFile.class);
            return keystore;
        } catch (Exception e) {
            return null;
        }
    }

    public static EcKeyPair decryptKeystore(String password, Keystore keystore) throws CipherException {
        if (!(keystore instanceof ParsedKeystore) || ((ParsedKeystore) keystore).walletFile == null) {
            throw new CipherException("Invalid keystore");
        }
        ECKeyPair keyPair = Wallet.decrypt(password, ((ParsedKeystore) keystore).walletFile);
        return new EcKeyPair(keyPair.getPrivateKey(), keyPair.getPublicKey());
    }

    /**
     * The EIP-55 checksummed form of the address, without the 0x prefix.
     */
    public static String toChecksumAddress(String address) {
        return Numeric.cleanHexPrefix(Keys.toChecksumAddress(address));
    }
}
