/*
 * Builds a staking transaction around an RlpMessage, RLP-encodes it and signs it with an ECDSA key
 * pair. sign first encodes the fields with the chain id in the v slot and empty r and s, hashes
 * that with Keccak-256 and signs it, then encodes again with the real signature into signedBytes.
 * buildRlpFields fixes the field order for both passes: directive ordinal, message list, nonce,
 * gas price, gas limit, then v, r, s when a signature is given. Static helpers turn decimal or
 * 0x-hex strings into the byte forms the message classes embed.
 */
package com.melnetix.module.common.utils.cosmos.staking;

import java.math.BigDecimal;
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

import com.melnetix.module.common.utils.harmony.PublicKeyRecovery;

public class StakingTransaction {

    public RlpMessage message;
    public Directive directive;
    public String nonce;
    public String gasPrice;
    public String gasLimit;
    public int chainId;
    public Sign.SignatureData signature;
    protected byte[] signedBytes;
    private byte[] hash;
    private String memo;
    /**
     * Set only by signRecoverable: recoveryId is the 0 to 3 index found there, signatureR and
     * signatureS are unpadded hex of r and s, and recoveryValue is 27 plus that index whatever the
     * chain id.
     */
    public int recoveryId;
    public String signatureR;
    public String signatureS;
    public int recoveryValue;

    /**
     * Matches the numeric directiveType against Directive ordinals, so "2" selects
     * DirectiveDelegate, whose message takes from as delegator, to as validator and amount. A
     * non-numeric code throws NumberFormatException, and a code matching no branch leaves
     * directive and message null.
     */
    public StakingTransaction(String directiveType, BigInteger nonce, String from, String to, int senderShard, int receiverShard, BigInteger amount, long gasLimit, BigInteger gasPrice, byte[] data, int chainId) {

        if (Integer.parseInt(directiveType) == Directive.DirectiveCreateValidator.ordinal()) {
            CreateValidatorMessage createValidatorMessage = new CreateValidatorMessage();
            directive = Directive.DirectiveCreateValidator;
        } else if (Integer.parseInt(directiveType) == Directive.DirectiveEditValidator.ordinal()) {
            EditValidatorMessage editValidatorMessage = new EditValidatorMessage();
            directive = Directive.DirectiveEditValidator;
        } else if (Integer.parseInt(directiveType) == Directive.DirectiveDelegate.ordinal()) {
            DelegateMessage delegateMessage = new DelegateMessage();
            delegateMessage.setAmount(amount);
            delegateMessage.setDelegatorAddress(from);
            delegateMessage.setValidatorAddress(to);
            message = delegateMessage;
            directive = Directive.DirectiveDelegate;
        } else if (Integer.parseInt(directiveType) == Directive.DirectiveUndelegate.ordinal()) {
            UndelegateMessage undelegateMessage = new UndelegateMessage();
            undelegateMessage.setAmount(amount);
            undelegateMessage.setDelegatorAddress(from);
            undelegateMessage.setValidatorAddress(to);
            message = undelegateMessage;
            directive = Directive.DirectiveUndelegate;
        } else if (Integer.parseInt(directiveType) == Directive.DirectiveCollectRewards.ordinal()) {
            CollectRewardsMessage collectRewardsMessage = new CollectRewardsMessage(to);
            message = collectRewardsMessage;
            directive = Directive.DirectiveCollectRewards;
        }

        // Stored as decimal strings, which parseBigInteger later reads back as decimal because
        // they carry no 0x prefix.
        this.nonce = nonce.toString();
        this.gasPrice = gasPrice.toString();
        this.gasLimit = String.valueOf(gasLimit);
        this.chainId = chainId;
    }

    public void setMessage(RlpMessage message) {
        this.message = message;
    }

    public void setDirective(Directive directive) {
        this.directive = directive;
    }

    public Directive getDirective() {
        return directive;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public int getChainId() {
        return chainId;
    }

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }

    public void setSignature(Sign.SignatureData signature) {
        this.signature = signature;
    }

    public Sign.SignatureData getSignature() {
        return signature;
    }

    public void setSignedBytes(byte[] signedBytes) {
        this.signedBytes = signedBytes;
    }

    public byte[] getSignedBytes() {
        return signedBytes;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public byte[] getHash() {
        return hash;
    }

    public RlpMessage getMessage() {
        return message;
    }

    public String getMemo() {
        return memo;
    }

    // decimal amount scaled by 10^18, without the sign byte
    public static byte[] toWeiBytes(String address){
        // toBigInteger drops any fraction left after the multiplication.
        BigInteger bytes = new BigDecimal(address).multiply(new BigDecimal("10").pow(18)).toBigInteger();
        byte[] numBytes = bytes.toByteArray();
        // toByteArray adds a 0x00 sign byte when the top bit is set: "10" gives 10^19 =
        // 0x8AC7230489E80000, so nine bytes come back and the last eight are kept. "0" gives one
        // 0x00 byte, which becomes an empty array.
        int resultOffset = numBytes[0] == 0 ? 1 : 0;
        byte[] result = new byte[numBytes.length - resultOffset];
        System.arraycopy(numBytes, resultOffset, result, 0, result.length);
        return result;

    }

    /**
     * null, "", "0x" and "0x0" count as zero; other 0x-prefixed strings are read as hex and the
     * rest as decimal, so "0x1a" and "26" both give 26.
     */
    public static BigInteger parseBigInteger(String value) {
        if (value == null || value.equals("0x0") || value.equals("") || value.equals("0x")) {
            return new BigInteger("0");
        }
        if (value.startsWith("0x")) {
            return Numeric.toBigInt(value);
        } else {
            return new BigInteger(value);
        }
    }

    /**
     * Zero becomes an empty array; other values keep BigInteger's sign byte, so "128" gives 00 80,
     * unlike toWeiBytes.
     */
    public static byte[] toMinimalBytes(String value){
        if (parseBigInteger(value).signum() == 0) {
            return new byte[0];
        }
        byte[] hasDataBytes = parseBigInteger(value).toByteArray();

        return hasDataBytes;
    }

    private List<RlpType> buildRlpFields(Sign.SignatureData signatureData) {
        List<RlpType> rlpFields = new ArrayList<>();

        // Without a directive the first field is an empty byte string instead of an ordinal.
        if (directive == null) {
            rlpFields.add(RlpString.create("".getBytes()));
        } else {
            rlpFields.add(RlpString.create(directive.ordinal()));
        }

        // put the message in RlpType and add to rlpFields
        rlpFields.add(new RlpList(message.toRlpList()));

        // Both encoding passes go through this method, so changing the field order changes every
        // signature; zero values are written as empty byte strings.
        if (parseBigInteger(nonce).signum() == 0) {
            rlpFields.add(RlpString.create(new byte[0]));
        } else {
            rlpFields.add(RlpString.create(parseBigInteger(nonce)));
        }

        if (parseBigInteger(gasPrice).signum() == 0) {
            rlpFields.add(RlpString.create(new byte[0]));
        } else {
            rlpFields.add(RlpString.create(parseBigInteger(gasPrice)));
        }

        if (parseBigInteger(gasLimit).signum() == 0) {
            rlpFields.add(RlpString.create(new byte[0]));
        } else {
            rlpFields.add(RlpString.create(parseBigInteger(gasLimit)));
        }

        // Null signatureData leaves five fields; otherwise v, then r and s with leading zero bytes
        // removed, are appended.
        if (signatureData != null){
            rlpFields.add(RlpString.create(signatureData.getV()));
            rlpFields.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getR())));
            rlpFields.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getS())));
        }
        return rlpFields;
    }

    /**
     * The signature must be taken over the chain-id encoding before encode(signature) builds the
     * final bytes; the chainId argument is used, not the field. hash gets the ASCII bytes of the
     * 0x-prefixed hex text of signedBytes, not a digest.
     */
    public StakingTransaction sign(int chainId, Credentials credentials) {
        this.signature = signRecoverable(chainId, encodeWithChainId(chainId), credentials.getEcKeyPair(), true);
        this.signedBytes = encode(this.signature);
        this.hash = Numeric.toHexString(this.signedBytes).getBytes();
        return this;
    }

    /**
     * The unsigned payload puts the chain id, cast to a byte, in the v slot with empty r and s.
     */
    private byte[] encodeWithChainId(long chainId) {
        return encode(new Sign.SignatureData((byte) chainId, new byte[0], new byte[0]));
    }

    /**
     * turn the message into bytes using RlpEncoder
     */
    public byte[] encode(Sign.SignatureData signatureData) {
        List<RlpType> rlpFields = buildRlpFields(signatureData);

        byte[] rawEncodedBytes = RlpEncoder.encode(new RlpList(rlpFields));
        return rawEncodedBytes;
    }

    private Sign.SignatureData signRecoverable(int chainId, byte[] encodedBytes, ECKeyPair ecKeyPair, boolean needToHash) {
        BigInteger publicKey = ecKeyPair.getPublicKey();
        // sign passes needToHash as true, so the Keccak-256 hash is both what gets signed and what
        // recovery is checked against.
        byte[] sha3Encoded = needToHash ? Hash.sha3(encodedBytes) : encodedBytes;
        ECDSASignature sig = ecKeyPair.sign(sha3Encoded);
        int recId = -1;

        // find the recovery id: the index whose recovered public key matches the signer's
        for (int i = 0; i < 4; i++) {
            // Keeps the first index whose recovered key equals the signer's; a null result moves
            // on.
            BigInteger k = PublicKeyRecovery.recoverFromSignature(i, sig, sha3Encoded);
            if (k != null && k.equals(publicKey)) {
                recId = i;
                break;
            }
        }

        if (recId == -1) {
            throw new RuntimeException(
                    "Could not construct a recoverable key. Are your credentials valid?");
        }

        int headerByte = recId + 27;
        //update for eip155
        int V = headerByte;

        // With a non-zero chain id V is chainId * 2 + 35 + recId, so chain id 1 and recId 1 give
        // 38; with chain id 0 V stays 27 + recId.
        if(chainId != 0){
            int chainV = chainId * 2 + 35;
            V = chainV + recId;
        }

        signatureR = sig.r.toString(16);
        signatureS = sig.s.toString(16);
        recoveryId = recId;
        recoveryValue = headerByte;

        // Padded to 32 bytes here; buildRlpFields trims the padding again when encoding.
        byte[] r = Numeric.toBytesPadded(sig.r, 32);
        byte[] s = Numeric.toBytesPadded(sig.s, 32);

        return new Sign.SignatureData((byte) V, r, s);
    }

    /**
     * message must be set before encode or sign, since buildRlpFields calls message.toRlpList().
     */
    public StakingTransaction() {

    }

    /**
     * Stores the values as given; recoveryId, signatureR, signatureS and recoveryValue keep their
     * defaults.
     */
    public StakingTransaction(RlpMessage message, Directive directive, String nonce, String gasPrice, String gasLimit, int chainId, Sign.SignatureData signature, byte[] signedBytes, byte[] hash, String memo) {
        this.message = message;
        this.directive = directive;
        this.nonce = nonce;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.chainId = chainId;
        this.signature = signature;
        this.signedBytes = signedBytes;
        this.hash = hash;
        this.memo = memo;
    }
}
