/*
 * Holds the fields of a transaction and signs it with a web3j key pair, producing RLP bytes. sign
 * first has encodeChainId RLP-encode the six fields with the chain id in the v slot and empty r
 * and s. signHash hashes that preimage with Keccak-256, signs it and finds the recovery id. sign
 * then derives v from the recovery id and the chain id and re-encodes the six fields with v, r and
 * s. The result goes into encoded, and its "0x" hex text into hexEncoded. toRlpFields fixes the
 * field order for both encodings. Fields changed after sign show up only when sign runs again.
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

public class SignedTransaction2 {

    private BigInteger nonce;

    private BigInteger gasPrice;

    private BigInteger gasLimit;

    private String to;

    private BigInteger value;

    private String data;

    private Erc20Transfer transfer;

    /**
     * Set by sign to the signed RLP list; it stays null until then unless setEncoded is used.
     */
    protected byte[] encoded;
    /**
     * ASCII bytes of the "0x"-prefixed hex form of encoded, set alongside it in sign.
     */
    private byte[] hexEncoded;
    /**
     * After sign, v here is still 27 + recId; the chain-adjusted v appears only inside encoded.
     */
    private Sign.SignatureData signature;
    private String hash;

    /**
     * Sixth RLP field, placed after value. It starts as an empty array, so it encodes as an empty
     * RLP string unless setExtra replaces it.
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


    public Erc20Transfer getTransfer() {
        return transfer;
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

    public void setData(String Data) {
        this.data = Data;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    public void setTransfer(Erc20Transfer transfer) {
        this.transfer = transfer;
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

    public SignedTransaction2(String to, String data, BigInteger gasLimit, BigInteger nonce,
                              BigInteger value, BigInteger gasPrice) {
        this.to = to;
        this.data = data;
        this.gasLimit = gasLimit;
        this.nonce = nonce;
        this.value = value;
        this.gasPrice = gasPrice;
    }

    /**
     * Gives the 8 big-endian bytes of x; callers trim them, so chainId 1 becomes 00 00 00 00 00 00
     * 00 01 and then [0x01].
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

    /**
     * 签名
     *
     * @param chainId   链id
     */
    public SignedTransaction2 sign(int chainId, Credentials credentials) {
        // The preimage from encodeChainId is hashed inside signHash because needToHash is true.
        this.signature = signHash(chainId, encodeChainId(chainId), credentials.getEcKeyPair(), true);

        // chainId 1 with recId 0 gives 0 + 35 + 2 = 37. chainId 0 gives 27 or 28. v is kept as
        // bytes because it may not fit in one.
        long v = chainId != 0 ? (this.signature.getV() - 27) + 35 + chainId * 2L : this.signature.getV();
        // Trimming leaves the minimal big-endian form, so v = 37 becomes the single byte 0x25.
        this.encoded = encode(Bytes.trimLeadingZeroes(longToBytes(v)), this.signature);

        // Hex digits and the prefix are ASCII, so each character becomes one byte.
        this.hexEncoded =  Numeric.toHexString(this.encoded).getBytes();
        return this;
    }

    /**
     * Field order is gasPrice, nonce, gasLimit, to, value, extra. v, r and s follow when
     * signatureData is non-null, and both callers in this class pass a non-null value. v comes
     * from the parameter, not from signatureData.getV().
     */
    private List<RlpType> toRlpFields(byte[] v, Sign.SignatureData signatureData) {
        List<RlpType> result = new ArrayList<>();

        result.add(RlpString.create(this.getGasPrice()));
        result.add(RlpString.create(this.getNonce()));
        result.add(RlpString.create(this.getGasLimit()));
        // to is hex text and is converted to raw bytes before encoding.
        result.add(RlpString.create(Numeric.hexStringToByteArray(this.getTo())));
        result.add(RlpString.create(this.getValue()));
        result.add(RlpString.create(this.getExtra()));
        if (signatureData != null) {
            result.add(RlpString.create(v));
            // r and s are trimmed of leading zeros to give minimal RLP integers. In the preimage
            // they are empty arrays and stay empty.
            result.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getR())));
            result.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getS())));
        }

        return result;
    }

    /**
     * Builds the EIP-155 signing preimage: the chain id in the v slot with empty r and s. The byte
     * 0 given to SignatureData is not encoded, because toRlpFields takes v separately.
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
            // Keccak-256 reduces the RLP preimage to the 32-byte digest that is signed.
            transaction = Hash.sha3(transaction);
        }

        ECDSASignature sig = keyPair.sign(transaction);
        int recId = -1;
        // Tries recovery ids 0 to 3 and keeps the first whose recovered key equals the signer's
        // public key. A null result means no key exists for that id.
        for (int i = 0; i < 4; i++) {
            BigInteger k = PublicKeyRecovery.recoverFromSignature(i, sig, transaction);
            if (k != null && k.equals(publicKey)) {
                recId = i;
                break;
            }
        }
        // If none of the four ids reproduces the public key, signing fails with a RuntimeException
        // rather than returning an unrecoverable signature.
        if (recId == -1) {
            throw new RuntimeException(
                    "Could not construct a recoverable key. Are your credentials valid?");
        }

        // v is 27 + recId here; sign adds the chain id.
        byte v = (byte) (recId + 27);
        // r and s are padded to a fixed 32 bytes in SignatureData; toRlpFields trims them again
        // when encoding.
        byte[] r = Numeric.toBytesPadded(sig.r, 32);
        byte[] s = Numeric.toBytesPadded(sig.s, 32);

        return new org.web3j.crypto.Sign.SignatureData(v, r, s);
    }

}
