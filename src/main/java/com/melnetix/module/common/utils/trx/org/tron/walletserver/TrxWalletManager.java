package com.melnetix.module.common.utils.trx.org.tron.walletserver;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.protobuf.ByteString;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.utils.trx.org.tron.common.crypto.ECKey;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Sha256Hash;
import org.tron.protos.contract.BalanceContract;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.WalletFile;

import java.io.IOException;
import java.util.Arrays;

import app.wallet.core.common.support.error.InvalidPasswordException;

/**
 * TRON addresses (0x41 followed by 20 bytes, written in Base58Check) and the node the wallet
 * talks to.
 */
public class TrxWalletManager {

    private static final byte ADDRESS_PREFIX = 0x41;
    private static final int ADDRESS_SIZE = 21;

    private static volatile String fullNodeUrl;

    /**
     * Points the TRON calls at the node of the given setting.
     */
    public static void initTrxGrpc(PointBean point) {
        if (point != null && point.getUrl() != null) {
            fullNodeUrl = point.getUrl();
        }
    }

    /**
     * Base58Check text of the bytes: the bytes, then the first four bytes of their double SHA-256.
     */
    public static String encode58Check(byte[] input) {
        byte[] hash = Sha256Hash.hashTwice(input);
        byte[] withChecksum = Arrays.copyOf(input, input.length + 4);
        System.arraycopy(hash, 0, withChecksum, input.length, 4);
        return Base58.encode(withChecksum);
    }

    /**
     * The 21 address bytes of a Base58Check TRON address ("T..."), or null when the text is not
     * one (bad characters, checksum or prefix).
     */
    public static byte[] decodeFromBase58Check(String address) {
        if (address == null || address.isEmpty()) {
            return null;
        }
        byte[] decoded;
        try {
            decoded = Base58.decode(address);
        } catch (RuntimeException e) {
            return null;
        }
        if (decoded.length <= 4) {
            return null;
        }
        byte[] data = Arrays.copyOf(decoded, decoded.length - 4);
        byte[] hash = Sha256Hash.hashTwice(data);
        for (int i = 0; i < 4; i++) {
            if (hash[i] != decoded[data.length + i]) {
                return null;
            }
        }
        return isAddressValid(data) ? data : null;
    }

    public static boolean isAddressValid(byte[] address) {
        return address != null && address.length == ADDRESS_SIZE && address[0] == ADDRESS_PREFIX;
    }

    public static boolean isAddressValid(String address) {
        return decodeFromBase58Check(address) != null;
    }

    /**
     * Opens the stored key (the encrypted JSON written by store) with the password. A wrong
     * password, an empty text or an unreadable one gives null.
     */
    public static Wallet getTrxWallet(String encryptedKey, String password) {
        if (TextUtils.isEmpty(encryptedKey) || password == null) {
            return null;
        }
        try {
            WalletFile walletFile = new ObjectMapper().readValue(encryptedKey, WalletFile.class);
            ECKeyPair keyPair = org.web3j.crypto.Wallet.decrypt(password, walletFile);
            return new Wallet(ECKey.fromPrivate(keyPair.getPrivateKey()));
        } catch (CipherException | IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The wallet's private key encrypted with the password (scrypt and AES-128-CTR, as JSON), the
     * text getTrxWallet opens.
     */
    public static String store(Wallet wallet, String password) {
        if (TextUtils.isEmpty(password)) {
            throw new InvalidPasswordException();
        }
        try {
            ECKeyPair keyPair = ECKeyPair.create(wallet.getPrivateKey());
            WalletFile walletFile = org.web3j.crypto.Wallet.createLight(password, keyPair);
            return new ObjectMapper().writeValueAsString(walletFile);
        } catch (CipherException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A TRX transfer of amount sun (1 TRX = 1,000,000 sun) from owner to to.
     */
    public static BalanceContract.TransferContract createTransferContract(byte[] to, byte[] owner, long amount) {
        return BalanceContract.TransferContract.newBuilder()
                .setToAddress(ByteString.copyFrom(to))
                .setOwnerAddress(ByteString.copyFrom(owner))
                .setAmount(amount)
                .build();
    }
}
