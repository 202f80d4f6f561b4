package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.account.Account;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.jsonrpc.HttpProvider;

import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

/**
 * A Zilliqa payment or call. bytes() is what is signed: the ProtoTransactionCoreInfo message
 * (version, nonce, to address, sender public key, amount, gas price, gas limit, code, data), with
 * amount and gas price as 16-byte big-endian numbers.
 */
public class Transaction {

    private String version;
    private String nonce;
    private String toAddr;
    private String senderPubKey;
    private String amount;
    private String gasPrice;
    private String gasLimit;
    private String code;
    private String data;
    private String signature;
    private HttpProvider provider;

    private Transaction() {
    }

    public String getVersion() {
        return version;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getToAddr() {
        return toAddr;
    }

    public String getSenderPubKey() {
        return senderPubKey;
    }

    public void setSenderPubKey(String senderPubKey) {
        this.senderPubKey = senderPubKey;
    }

    public String getAmount() {
        return amount;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public HttpProvider getProvider() {
        return provider;
    }

    public byte[] bytes() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        out.writeUInt32(1, Integer.parseInt(version));
        out.writeUInt64(2, nonce == null || nonce.isEmpty() ? 0 : Long.parseLong(nonce));
        out.writeBytes(3, ByteString.copyFrom(Hex.decode(bareAddress(toAddr))));
        out.writeBytes(4, byteArray(Hex.decode(senderPubKey)));
        out.writeBytes(5, byteArray(uint128(amount)));
        out.writeBytes(6, byteArray(uint128(gasPrice)));
        out.writeUInt64(7, Long.parseLong(gasLimit));
        if (code != null && !code.isEmpty()) {
            out.writeBytes(8, ByteString.copyFrom(code.getBytes(StandardCharsets.UTF_8)));
        }
        if (data != null && !data.isEmpty()) {
            out.writeBytes(9, ByteString.copyFrom(data.getBytes(StandardCharsets.UTF_8)));
        }
        out.flush();
        return buffer.toByteArray();
    }

    public TransactionPayload toTransactionPayload() throws NoSuchAlgorithmException {
        return new TransactionPayload(Integer.parseInt(version), Long.parseLong(nonce),
                Account.toCheckSumAddress(bareAddress(toAddr)).substring(2), amount, senderPubKey, gasPrice, gasLimit,
                code == null ? "" : code, data == null ? "" : data, signature);
    }

    private static String bareAddress(String address) {
        return address.startsWith("0x") || address.startsWith("0X") ? address.substring(2).toLowerCase() : address.toLowerCase();
    }

    /** The nested ByteArray message: field 1 holds the bytes. */
    private static ByteString byteArray(byte[] value) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        out.writeBytes(1, ByteString.copyFrom(value));
        out.flush();
        return ByteString.copyFrom(buffer.toByteArray());
    }

    private static byte[] uint128(String decimal) {
        byte[] raw = new BigInteger(decimal).toByteArray();
        byte[] out = new byte[16];
        int n = Math.min(raw.length, 16);
        System.arraycopy(raw, raw.length - n, out, 16 - n, n);
        return out;
    }

    public static class Builder {
        private final Transaction tx = new Transaction();

        public Builder version(String version) {
            tx.version = version;
            return this;
        }

        public Builder nonce(String nonce) {
            tx.nonce = nonce;
            return this;
        }

        public Builder toAddr(String toAddr) {
            tx.toAddr = toAddr;
            return this;
        }

        public Builder senderPubKey(String senderPubKey) {
            tx.senderPubKey = senderPubKey;
            return this;
        }

        public Builder amount(String amount) {
            tx.amount = amount;
            return this;
        }

        public Builder gasPrice(String gasPrice) {
            tx.gasPrice = gasPrice;
            return this;
        }

        public Builder gasLimit(String gasLimit) {
            tx.gasLimit = gasLimit;
            return this;
        }

        public Builder code(String code) {
            tx.code = code;
            return this;
        }

        public Builder data(String data) {
            tx.data = data;
            return this;
        }

        public Builder provider(HttpProvider provider) {
            tx.provider = provider;
            return this;
        }

        public Transaction build() {
            return tx;
        }
    }
}
