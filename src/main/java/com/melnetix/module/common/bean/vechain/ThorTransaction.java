package com.melnetix.module.common.bean.vechain;

import com.melnetix.module.common.utils.crypto2.EcKeyPair;

import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.web3j.crypto.Sign;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ThorTransaction {
    private ThorBuilder builder;
    private byte[] signingHash;

    public ThorTransaction() {
    }

    public ThorTransaction(ThorBuilder builder) {
        this.builder = builder;
    }

    /**
     * Signs the blake2b-256 hash of the RLP-encoded body and returns the encoded signed
     * transaction, whose last field is the 65-byte signature r, s and recovery id.
     */
    public byte[] sign(EcKeyPair keyPair) {
        List<RlpType> body = encodeBody();
        signingHash = blake2b256(RlpEncoder.encode(new RlpList(body)));
        Sign.SignatureData signatureData = Sign.signMessage(signingHash, keyPair, false);
        byte[] signature = new byte[65];
        System.arraycopy(signatureData.getR(), 0, signature, 0, 32);
        System.arraycopy(signatureData.getS(), 0, signature, 32, 32);
        signature[64] = (byte) (signatureData.getV() - 27);
        body.add(RlpString.create(signature));
        return RlpEncoder.encode(new RlpList(body));
    }

    /**
     * The id is the blake2b-256 hash of the signing hash followed by the signer's address; null
     * before the transaction is signed.
     */
    public String getTransactionId(String signerAddress) {
        if (signingHash == null) {
            return null;
        }
        byte[] address = Numeric.hexStringToByteArray(signerAddress);
        byte[] input = new byte[signingHash.length + address.length];
        System.arraycopy(signingHash, 0, input, 0, signingHash.length);
        System.arraycopy(address, 0, input, signingHash.length, address.length);
        return Numeric.toHexString(blake2b256(input));
    }

    private List<RlpType> encodeBody() {
        List<RlpType> clauses = new ArrayList<>();
        if (builder.getClauseList() != null) {
            for (Clause clause : builder.getClauseList()) {
                List<RlpType> fields = new ArrayList<>();
                fields.add(RlpString.create(hexBytes(clause.getTo())));
                fields.add(RlpString.create(number(clause.getValue())));
                fields.add(RlpString.create(hexBytes(clause.getData() == null ? null : clause.getData().toString())));
                clauses.add(new RlpList(fields));
            }
        }
        List<RlpType> reserved = new ArrayList<>();
        if (builder.getReserveds() != null) {
            for (String item : builder.getReserveds()) {
                reserved.add(RlpString.create(hexBytes(item)));
            }
        }
        List<RlpType> body = new ArrayList<>();
        body.add(RlpString.create(hexNumber(builder.getChainTag16())));
        body.add(RlpString.create(hexNumber(builder.getBlockRef16())));
        body.add(RlpString.create(decimalNumber(builder.getExpiration10())));
        body.add(new RlpList(clauses));
        body.add(RlpString.create(decimalNumber(builder.getGasPriceCoef10())));
        body.add(RlpString.create(decimalNumber(builder.getGas10())));
        body.add(RlpString.create(hexBytes(builder.getDependsOn16())));
        body.add(RlpString.create(hexNumber(builder.getNonce16())));
        body.add(new RlpList(reserved));
        return body;
    }

    private static byte[] hexBytes(String hex) {
        if (hex == null || Numeric.cleanHexPrefix(hex).isEmpty()) {
            return new byte[0];
        }
        return Numeric.hexStringToByteArray(hex);
    }

    private static BigInteger hexNumber(String hex) {
        if (hex == null || Numeric.cleanHexPrefix(hex).isEmpty()) {
            return BigInteger.ZERO;
        }
        return new BigInteger(Numeric.cleanHexPrefix(hex), 16);
    }

    private static BigInteger decimalNumber(String decimal) {
        if (decimal == null || decimal.trim().isEmpty()) {
            return BigInteger.ZERO;
        }
        return new BigInteger(decimal.trim());
    }

    private static BigInteger number(String value) {
        if (value != null && value.length() > 1 && value.charAt(0) == '0'
                && (value.charAt(1) == 'x' || value.charAt(1) == 'X')) {
            return hexNumber(value);
        }
        return decimalNumber(value);
    }

    private static byte[] blake2b256(byte[] input) {
        Blake2bDigest digest = new Blake2bDigest(256);
        digest.update(input, 0, input.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }
}
