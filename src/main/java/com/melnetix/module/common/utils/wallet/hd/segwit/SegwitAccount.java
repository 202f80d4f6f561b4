package com.melnetix.module.common.utils.wallet.hd.segwit;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

import java.nio.ByteBuffer;

/**
 * A BIP49 or BIP84 account, m/purpose'/coin'/account', with its extended public key in the xpub,
 * ypub and zpub forms.
 */
public class SegwitAccount {

    private static final int YPUB_MAINNET = 0x049d7cb2;
    private static final int YPUB_TESTNET = 0x044a5262;

    private final NetworkParameters params;
    private final DeterministicKey key;
    private final int purpose;
    private final SegwitChain chain = new SegwitChain();

    SegwitAccount(NetworkParameters params, DeterministicKey key, int purpose) {
        this.params = params;
        this.key = key;
        this.purpose = purpose;
    }

    public String getXpub() {
        return serializePub(params.getBip32HeaderP2PKHpub());
    }

    public String getYpub() {
        return serializePub(NetworkParameters.ID_MAINNET.equals(params.getId()) ? YPUB_MAINNET : YPUB_TESTNET);
    }

    public String getZpub() {
        return serializePub(params.getBip32HeaderP2WPKHpub());
    }

    public SegwitChain getChain() {
        return chain;
    }

    public SegwitKey derive(int chainIndex, int index) {
        DeterministicKey chainKey = HDKeyDerivation.deriveChildKey(key, chainIndex);
        return new SegwitKey(params, HDKeyDerivation.deriveChildKey(chainKey, index), purpose);
    }

    private String serializePub(int header) {
        byte[] data = key.serializePublic(params);
        ByteBuffer.wrap(data).putInt(header);
        byte[] checksum = Sha256Hash.hashTwice(data);
        byte[] out = new byte[data.length + 4];
        System.arraycopy(data, 0, out, 0, data.length);
        System.arraycopy(checksum, 0, out, data.length, 4);
        return Base58.encode(out);
    }
}
