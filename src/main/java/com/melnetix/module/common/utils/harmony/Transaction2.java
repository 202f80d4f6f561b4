/*
 * Holds the fields of a sharded transfer and signs them into a raw RLP transaction. sign first
 * RLP-encodes the fields with the chain id in the v slot and empty r and s, hashes that with
 * Keccak-256, signs the hash and finds the recovery id. It then RLP-encodes the same fields with
 * the real v, r and s and stores the result as both encoded and signedRaw. Until sign or a setter
 * fills them, getSignedRaw, getEncoded and getSignatureData return null.
 */
package com.melnetix.module.common.utils.harmony;

import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.EMPTY;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Bytes;
import org.web3j.utils.Numeric;

public class Transaction2  {

    private BigInteger nonce;
    private String toAddress;
    /**
     * recoveryId, r, s and v are set by createSignature; v keeps the plain 27-based value, not the
     * chain-adjusted one.
     */
    public int recoveryId;
    private int toShard;
    private BigInteger gasPrice;
    private BigInteger gasLimit;
    public String r;
    public String s;
    private String hash;
    private int fromShard;
    public int v;
    protected byte[] encoded;
    private byte[] payload;
    private BigInteger amount;
    private byte[] signedRaw;
    private Sign.SignatureData signatureData;


    /**
     * gasLimit arrives as a long and is widened to BigInteger here; setGasLimit takes a BigInteger
     * directly.
     */
    public Transaction2(BigInteger nonce, String toAddress, int fromShard, int toShard, BigInteger gasPrice, long gasLimit, BigInteger amount, byte[] payload) {
        this.nonce = nonce;
        this.toAddress = toAddress;
        this.fromShard = fromShard;
        this.toShard = toShard;
        this.gasPrice = gasPrice;
        this.gasLimit = BigInteger.valueOf(gasLimit);
        this.amount = amount;
        this.payload = payload;
    }

    public void setFromShard(int fromShard) {
        this.fromShard = fromShard;
    }

    public void setGasLimit(BigInteger gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    public void setNonce(BigInteger nonce) {
        this.nonce = nonce;
    }

    public BigInteger getNonce() {
        return nonce;
    }


    public byte[] getPayload() {
        return payload;
    }

    public byte[] getSignedRaw() {
        return signedRaw;
    }

    public String getToAddress() {
        return toAddress;
    }

    public byte[] getEncoded() {
        return encoded;
    }

    public Sign.SignatureData getSignatureData() {
        return signatureData;
    }

    public int getToShard() {
        return toShard;
    }

    public String getHash() {
        return hash;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public int getFromShard() {
        return fromShard;
    }


    public BigInteger getGasLimit() {
        return gasLimit;
    }

    public BigInteger getAmount() {
        return amount;
    }

    public BigInteger getGasPrice() {
        return gasPrice;
    }

    public void setToShard(int toShard) {
        this.toShard = toShard;
    }

    public void setEncoded(byte[] encoded) {
        this.encoded = encoded;
    }

    private byte[] encodeRlp(final Sign.SignatureData signatureData) {
        final List<RlpType> rlpTypes = toRlpList(signatureData);
        final RlpList rlpList = new RlpList(rlpTypes);
        return RlpEncoder.encode(rlpList);
    }

    public void setGasPrice(BigInteger gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setSignedRaw(byte[] signedRaw) {
        this.signedRaw = signedRaw;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * This field order defines both the signing preimage and the final raw transaction, so any
     * change alters the hash being signed and the bytes the node receives.
     */
    private List<RlpType> toRlpList(final Sign.SignatureData signatureData) {
        final List<RlpType> result = new ArrayList<>();
        result.add(RlpString.create(getNonce()));
        result.add(RlpString.create(getAmount()));
        result.add(RlpString.create(getGasLimit()));
        result.add(RlpString.create(getFromShard()));
        result.add(RlpString.create(getToShard()));

        // A null target is encoded as EMPTY so the later fields keep their positions.
        if(getToAddress() != null) {
            result.add(RlpString.create(Numeric.hexStringToByteArray(getToAddress())));
        } else {
            result.add(RlpString.create(EMPTY));
        }

        result.add(RlpString.create(getGasPrice()));
        result.add(RlpString.create(getPayload()));

        // Null signature data leaves out the v, r and s entries altogether.
        if(signatureData != null) {
            result.add(RlpString.create(signatureData.getV()));
            // r and s are padded to 32 bytes in createSignature and trimmed of leading zeros here,
            // because RLP encodes integers without leading zeros.
            result.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getR())));
            result.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getS())));

        }

        return result;



    }

    public void setSignatureData(Sign.SignatureData signatureData) {
        this.signatureData = signatureData;
    }

    public Transaction2 sign(int chainId, Credentials credentials) {

        final byte[] encodedChainId = encodeChainId(chainId);
        signatureData = createSignature(chainId,
                encodedChainId,
                credentials.getEcKeyPair(),
                true);
        // signedRaw is the same array as encoded, so a change to either byte array shows in both.
        encoded = encodeRlp(signatureData);
        signedRaw = encoded;
        return this;

    }

    private byte[] encodeChainId(final long chainId) {
        // Puts the chain id, cut to one byte, in the v slot with empty r and s, which gives the
        // preimage that is hashed and signed.
        Sign.SignatureData sigData =new Sign.SignatureData(toByte(chainId), new byte[] {}, new byte[] {});

        return encodeRlp(sigData);
    }


    private Sign.SignatureData createSignature(int chainId, final byte[] encoded, final ECKeyPair keyPair, final boolean v) {

        final BigInteger publicKey = keyPair.getPublicKey();
        byte[] signMessage = encoded;

        if(v) {
            signMessage = Hash.sha3(signMessage);
        }

        final ECDSASignature signature = keyPair.sign(signMessage);
        int recId = -1;
        // Tries each of the four candidate recovery ids and keeps the first whose recovered key
        // matches this key pair, so the signature can later yield the sender's key.
        for (int i = 0; i < 4; i++) {
            final BigInteger k = PublicKeyRecovery.recoverFromSignature(i, signature, signMessage);
            if (k != null && k.equals(publicKey)) {
                recId = i;
                break;
            }
        }
        if (recId == -1) {
            throw new RuntimeException("Could not construct a recoverable key. Are your credentials valid?");
        }

        // Example: recId 1 gives v 28; with chainId 1 it becomes 28 + 1*2 + 8 = 38, the same as
        // recId + chainId*2 + 35. toByte keeps only the low 8 bits of the result.
        int v1 = recId + 27;
        this.v = v1;

        if(chainId != 0) {
            v1 = toByte(v1 + (chainId * 2 + 8));
        }

        // r and s are kept here as unpadded hex strings, while the returned signature carries
        // 32-byte padded arrays.
        this.r = signature.r.toString(16);
        this.s = signature.s.toString(16);


        this.recoveryId = this.v - 27;

        final byte[] r = Numeric.toBytesPadded(signature.r, 32);
        final byte[] s = Numeric.toBytesPadded(signature.s, 32);


        return new Sign.SignatureData(toByte(v1), r, s);
    }


    private static byte toByte(long value) {
        return (byte) value;
    }

}
