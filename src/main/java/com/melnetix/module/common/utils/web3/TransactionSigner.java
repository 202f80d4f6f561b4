package com.melnetix.module.common.utils.web3;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Bytes;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Signs EVM transactions. With a chain id of 0 or more the signature follows EIP-155, which also
 * works for chain ids too large for a byte (BSC 56, Arbitrum 42161, ...); a negative chain id
 * signs without replay protection.
 */
public class TransactionSigner {

    /**
     * @return the RLP-encoded signed transaction, ready for eth_sendRawTransaction
     */
    public static byte[] signMessage(RawTransaction rawTransaction, long chainId, Credentials credentials) {
        byte[] encoded = encode(rawTransaction, chainId >= 0 ? chainId : null, null, null, null);
        Sign.SignatureData signature = Sign.signMessage(encoded, credentials.getEcKeyPair());
        BigInteger v = BigInteger.valueOf(signature.getV() & 0xff);
        if (chainId >= 0) {
            v = v.subtract(BigInteger.valueOf(27)).add(BigInteger.valueOf(chainId * 2 + 35));
        }
        return encode(rawTransaction, null, v, signature.getR(), signature.getS());
    }

    public static byte[] signMessage(RawTransaction rawTransaction, Credentials credentials) {
        return signMessage(rawTransaction, -1, credentials);
    }

    private static byte[] encode(RawTransaction tx, Long chainId, BigInteger v, byte[] r, byte[] s) {
        List<RlpType> values = new ArrayList<>();
        values.add(RlpString.create(tx.getNonce()));
        values.add(RlpString.create(tx.getGasPrice()));
        values.add(RlpString.create(tx.getGasLimit()));
        String to = tx.getTo();
        if (to != null && to.length() > 0) {
            values.add(RlpString.create(Numeric.hexStringToByteArray(to)));
        } else {
            values.add(RlpString.create(""));
        }
        values.add(RlpString.create(tx.getValue()));
        values.add(RlpString.create(Numeric.hexStringToByteArray(tx.getData() == null ? "" : tx.getData())));
        if (v != null) {
            values.add(RlpString.create(v));
            values.add(RlpString.create(Bytes.trimLeadingZeroes(r)));
            values.add(RlpString.create(Bytes.trimLeadingZeroes(s)));
        } else if (chainId != null) {
            values.add(RlpString.create(BigInteger.valueOf(chainId)));
            values.add(RlpString.create(BigInteger.ZERO));
            values.add(RlpString.create(BigInteger.ZERO));
        }
        return RlpEncoder.encode(new RlpList(values));
    }
}
