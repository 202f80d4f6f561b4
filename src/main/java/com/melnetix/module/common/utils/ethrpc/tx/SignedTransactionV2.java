/*
 * Builds and signs a transaction from plain fields into RLP bytes, with constructors that can also
 * set extra or leave every field for the setters. sign has encodeChainId RLP-encode gasPrice,
 * nonce, gasLimit, to, value and extra together with the chain id and empty r and s. signHash
 * hashes that with Keccak-256, signs with the credentials' key pair and searches for the recovery
 * id. sign turns the recovery id into v, adding the EIP-155 chain term when the chain id is
 * non-zero. It then re-encodes the fields with v, r and s into encoded and writes the hex text
 * into hexEncoded. Because both encodings read the current fields through toRlpFields, the fields
 * must be in place before sign.
 */
package com.melnetix.module.common.utils.ethrpc.tx;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.melnetix.module.common.utils.harmony.PublicKeyRecovery;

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

public class SignedTransactionV2 {

    private String from;

    private BigInteger nonce;

    private BigInteger gasPrice;

    private BigInteger gasLimit;

    private String to;

    private BigInteger value;

    private String data;

    /**
     * Signed RLP output, null until sign or setEncoded assigns it.
     */
    protected byte[] encoded;
    /**
     * Bytes of the "0x" hex string of encoded, written in the same sign call.
     */
    private byte[] hexEncoded;
    /**
     * Holds v as 27 + recId even after sign; the chain-adjusted v exists only in the encoded
     * bytes.
     */
    private Sign.SignatureData signature;
    private String hash;

    /**
     * Encoded as the sixth RLP field, after value; it defaults to an empty array so an unset extra
     * encodes as an empty RLP string.
     */
    private byte[] extra = new byte[0];


    public String getData() {
        return data;
    }

    public BigInteger getNonce() {
        return nonce;
    }


    public byte[] getExtra() {
        return extra;
    }

    public byte[] getHexEncoded() {
        return hexEncoded;
    }


    public byte[] getEncoded() {
        return encoded;
    }

    public Sign.SignatureData getSignature() {
        return signature;
    }

    public String getTo() {
        return to;
    }

    public String getHash() {
        return hash;
    }

    public BigInteger getValue() {
        return value;
    }


    public BigInteger getGasLimit() {
        return gasLimit;
    }

    public BigInteger getGasPrice() {
        return gasPrice;
    }

    public void setEncoded(byte[] encoded) {
        this.encoded = encoded;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public void setHexEncoded(byte[] hexEncoded) {
        this.hexEncoded = hexEncoded;
    }

    public void setSignature(Sign.SignatureData signature) {
        this.signature = signature;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setData(String Data) {
        this.data = Data;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    public void setGasPrice(BigInteger gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setNonce(BigInteger nonce) {
        this.nonce = nonce;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setGasLimit(BigInteger gasLimit) {
        this.gasLimit = gasLimit;
    }

    public SignedTransactionV2(String to, String data, BigInteger gasLimit, BigInteger nonce,
                               BigInteger value, BigInteger gasPrice) {
        this.to = to;
        this.data = data;
        this.gasLimit = gasLimit;
        this.nonce = nonce;
        this.value = value;
        this.gasPrice = gasPrice;
    }

    public SignedTransactionV2(String to, String data, BigInteger gasLimit, BigInteger nonce,
                               BigInteger value, BigInteger gasPrice, byte[] extra) {
        this.to = to;
        this.data = data;
        this.gasLimit = gasLimit;
        this.nonce = nonce;
        this.value = value;
        this.gasPrice = gasPrice;
        // Replaces the default empty extra with the caller's array.
        this.extra = extra;
    }

    /**
     * Leaves every field null except extra, so setters must supply to, gasPrice, nonce, gasLimit
     * and value before sign.
     */
    public SignedTransactionV2() {
    }

    /**
     * Big-endian 8-byte form of x, which callers trim; for example, chain id 3 becomes [0x03].
     */
    private static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        buffer.putLong(x);
        return buffer.array();
    }

    private byte[] encode(byte[] v, Sign.SignatureData signatureData) {
        List<RlpType> values = toRlpFields(v, signatureData);
        RlpList rlpList = new RlpList(values);
        return RlpEncoder.encode(rlpList);
    }


    public SignedTransactionV2 sign(int chainId, Credentials credentials) {
        // encodeChainId gives the unsigned preimage, and signHash hashes it because the last
        // argument is true.
        this.signature = signHash(chainId, encodeChainId(chainId), credentials.getEcKeyPair(), true);

        // With EIP-155, chainId 3 and recId 1 give 1 + 35 + 6 = 42. With chainId 0, v is 27 +
        // recId. v is kept as bytes because it may not fit in one.
        long v = chainId != 0 ? (this.signature.getV() - 27) + 35 + chainId * 2L : this.signature.getV();
        // v is trimmed to its minimal big-endian bytes, so 42 becomes the single byte 0x2A.
        this.encoded = encode(Bytes.trimLeadingZeroes(longToBytes(v)), this.signature);

        // Each hex character, including the "0x" prefix, maps to one ASCII byte.
        this.hexEncoded =  Numeric.toHexString(this.encoded).getBytes();
        return this;
    }

    /**
     * Both callers in this class pass non-null signatureData, so v, r and s are always appended
     * after the six fields. The v written is the parameter; signatureData.getV() is not read.
     */
    private List<RlpType> toRlpFields(byte[] v, Sign.SignatureData signatureData) {
        List<RlpType> result = new ArrayList<>();

        result.add(RlpString.create(this.getGasPrice()));
        result.add(RlpString.create(this.getNonce()));
        result.add(RlpString.create(this.getGasLimit()));
        // to is given as hex text and is decoded to raw bytes for the RLP string.
        result.add(RlpString.create(Numeric.hexStringToByteArray(this.getTo())));
        result.add(RlpString.create(this.getValue()));
        result.add(RlpString.create(this.getExtra()));

        if (signatureData != null) {
            result.add(RlpString.create(v));
            // Trimming makes r and s minimal RLP integers. The empty arrays from encodeChainId
            // stay empty, so the preimage ends with two empty strings.
            result.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getR())));
            result.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getS())));
        }

        return result;
    }

    /**
     * Builds the EIP-155 preimage, with the chain id where v goes and empty r and s. The byte 0
     * given to SignatureData is not encoded.
     */
    private byte[] encodeChainId(long chainId) {
        Sign.SignatureData eip155SignatureData = new Sign.SignatureData((byte) 0,
                new byte[] {}, new byte[] {});
        return encode(Bytes.trimLeadingZeroes(longToBytes(chainId)), eip155SignatureData);
    }

    private static Sign.SignatureData signHash(int chainId, byte[] transaction, ECKeyPair keyPair,
                                               boolean needToHash) {
        BigInteger publicKey = keyPair.getPublicKey();
        if (needToHash) {
            // Keccak-256 turns the preimage into the 32-byte digest that keyPair.sign signs.
            transaction = Hash.sha3(transaction);
        }

        ECDSASignature sig = keyPair.sign(transaction);
        int recId = -1;
        // Searches recovery ids 0 to 3 for the one that recovers the signer's public key; the
        // first match wins.
        for (int i = 0; i < 4; i++) {
            BigInteger k = PublicKeyRecovery.recoverFromSignature(i, sig, transaction);
            if (k != null && k.equals(publicKey)) {
                recId = i;
                break;
            }
        }
        // A failed search throws instead of yielding a signature that no node could attribute to
        // the key.
        if (recId == -1) {
            throw new RuntimeException(
                    "Could not construct a recoverable key. Are your credentials valid?");
        }

        // v is 27 + recId here; sign adds the chain id.
        byte v = (byte) (recId + 27);
        // r and s are stored at a fixed 32 bytes and trimmed later by toRlpFields when encoded.
        byte[] r = Numeric.toBytesPadded(sig.r, 32);
        byte[] s = Numeric.toBytesPadded(sig.s, 32);

        return new org.web3j.crypto.Sign.SignatureData(v, r, s);
    }

}
