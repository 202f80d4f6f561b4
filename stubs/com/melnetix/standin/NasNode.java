// Stand-in for the Nebulas node the app's backend relays (RemoteDataSource's NAS calls): account states, gas price and estimate, raw transactions checked against their sender's signature and nonce and applied, and their history.
package com.melnetix.standin;

import com.google.gson.JsonObject;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Balances in wei (10^-18 NAS) and nonces by n1 address. A raw transaction (base64 protobuf) is
 * accepted when its hash is the SHA3-256 of its fields, the key recovered from its signature is
 * the sender's, its nonce is the next one and the sender holds the value plus gas price times
 * the gas a transfer uses; then value and fee leave the sender and the value reaches the receiver.
 */
public class NasNode {

    private static final BigInteger GAS_PRICE = BigInteger.valueOf(1_000_000);
    private static final BigInteger TRANSFER_GAS = BigInteger.valueOf(20_000);
    private static final byte ADDRESS_PADDING = 0x19;
    private static final byte ADDRESS_TYPE_ACCOUNT = 0x57;

    private final Map<String, BigInteger> balances = new LinkedHashMap<>();
    private final Map<String, Long> nonces = new LinkedHashMap<>();
    private final List<JsonObject> applied = new ArrayList<>();

    public synchronized void credit(String address, BigInteger wei) {
        balances.put(address, balanceOf(address).add(wei));
    }

    public synchronized BigInteger balanceOf(String address) {
        BigInteger balance = balances.get(address);
        return balance == null ? BigInteger.ZERO : balance;
    }

    /**
     * The explorer's page (from 1, of twenty) of the applied transfers the address sent or
     * received, newest first: {"data": {"txnList": [...]}} with values in wei and times in ms.
     */
    public synchronized String history(String address, int page) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        int skip = (page - 1) * 20;
        for (int i = applied.size() - 1; i >= 0 && list.size() < 20; i--) {
            JsonObject record = applied.get(i);
            if (!(address.equals(record.get("from").getAsString()) || address.equals(record.get("to").getAsString())) || skip-- > 0) {
                continue;
            }
            JsonObject from = new JsonObject();
            from.addProperty("hash", record.get("from").getAsString());
            JsonObject to = new JsonObject();
            to.addProperty("hash", record.get("to").getAsString());
            JsonObject block = new JsonObject();
            block.addProperty("height", String.valueOf(i + 1));
            JsonObject item = new JsonObject();
            item.addProperty("contractAddress", "");
            item.addProperty("tokenName", "");
            item.add("from", from);
            item.add("to", to);
            item.addProperty("value", record.get("value").getAsString());
            item.addProperty("hash", record.get("hash").getAsString());
            item.addProperty("timestamp", record.get("timestamp").getAsLong() * 1000);
            item.addProperty("status", 1);
            item.add("block", block);
            item.addProperty("gasPrice", GAS_PRICE.toString());
            item.addProperty("gasUsed", TRANSFER_GAS.toString());
            item.addProperty("data", "");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("txnList", list);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply.toString();
    }

    /** The applied transactions, oldest first: hash, from, to, value and fee. */
    public synchronized List<JsonObject> transactions() {
        return new ArrayList<>(applied);
    }

    synchronized String accountState(String address) {
        JsonObject result = new JsonObject();
        result.addProperty("balance", balanceOf(address).toString());
        result.addProperty("nonce", String.valueOf(nonceOf(address)));
        result.addProperty("type", ADDRESS_TYPE_ACCOUNT);
        return reply(result);
    }

    synchronized String gasPrice() {
        JsonObject result = new JsonObject();
        result.addProperty("gas_price", GAS_PRICE.toString());
        return reply(result);
    }

    synchronized String estimateGas(String paramsJson) {
        JsonObject result = new JsonObject();
        result.addProperty("gas", TRANSFER_GAS.toString());
        result.addProperty("err", "");
        return reply(result);
    }

    synchronized String sendRawTransaction(String base64) throws IOException {
        byte[] raw = Base64.getDecoder().decode(base64);
        CodedInputStream in = CodedInputStream.newInstance(raw);
        byte[] hash = null, from = null, to = null, value = null, data = new byte[0], gasPrice = null, gasLimit = null, sign = null;
        long nonce = 0, timestamp = 0;
        int chainId = 0;
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: hash = in.readByteArray(); break;
                case 2: from = in.readByteArray(); break;
                case 3: to = in.readByteArray(); break;
                case 4: value = in.readByteArray(); break;
                case 5: nonce = in.readUInt64(); break;
                case 6: timestamp = in.readInt64(); break;
                case 7: data = in.readByteArray(); break;
                case 8: chainId = in.readUInt32(); break;
                case 9: gasPrice = in.readByteArray(); break;
                case 10: gasLimit = in.readByteArray(); break;
                case 12: sign = in.readByteArray(); break;
                default: in.skipField(tag);
            }
        }
        if (hash == null || from == null || to == null || value == null || gasPrice == null || gasLimit == null || sign == null || sign.length != 65) {
            throw new IllegalArgumentException("incomplete transaction");
        }
        ByteArrayOutputStream fields = new ByteArrayOutputStream();
        fields.write(from);
        fields.write(to);
        fields.write(value);
        fields.write(ByteBuffer.allocate(8).putLong(nonce).array());
        fields.write(ByteBuffer.allocate(8).putLong(timestamp).array());
        fields.write(data);
        fields.write(ByteBuffer.allocate(4).putInt(chainId).array());
        fields.write(gasPrice);
        fields.write(gasLimit);
        if (!Arrays.equals(hash, sha3(fields.toByteArray()))) {
            throw new IllegalArgumentException("transaction hash does not match its fields");
        }
        ECKey key = ECKey.recoverFromSignature(sign[64] & 0xff,
                new ECKey.ECDSASignature(new BigInteger(1, Arrays.copyOfRange(sign, 0, 32)),
                        new BigInteger(1, Arrays.copyOfRange(sign, 32, 64))),
                Sha256Hash.wrap(hash), false);
        if (key == null || !Arrays.equals(address(key.getPubKey()), from)) {
            throw new IllegalArgumentException("transaction not signed by its sender");
        }
        String sender = Base58.encode(from);
        String receiver = Base58.encode(to);
        if (nonce != nonceOf(sender) + 1) {
            throw new IllegalArgumentException("nonce is not the next one: " + nonce);
        }
        BigInteger amount = new BigInteger(1, value);
        BigInteger fee = new BigInteger(1, gasPrice).multiply(TRANSFER_GAS.min(new BigInteger(1, gasLimit)));
        if (balanceOf(sender).compareTo(amount.add(fee)) < 0) {
            throw new IllegalArgumentException("balance is not sufficient");
        }
        balances.put(sender, balanceOf(sender).subtract(amount).subtract(fee));
        credit(receiver, amount);
        nonces.put(sender, nonce);
        JsonObject record = new JsonObject();
        record.addProperty("hash", toHex(hash));
        record.addProperty("from", sender);
        record.addProperty("to", receiver);
        record.addProperty("value", amount.toString());
        record.addProperty("fee", fee.toString());
        record.addProperty("nonce", nonce);
        record.addProperty("timestamp", timestamp);
        applied.add(record);
        JsonObject result = new JsonObject();
        result.addProperty("txhash", toHex(hash));
        result.addProperty("contract_address", "");
        return reply(result);
    }

    private long nonceOf(String address) {
        Long nonce = nonces.get(address);
        return nonce == null ? 0 : nonce;
    }

    private static byte[] address(byte[] uncompressedPublicKey) {
        RIPEMD160Digest ripemd = new RIPEMD160Digest();
        byte[] keyHash = sha3(uncompressedPublicKey);
        ripemd.update(keyHash, 0, keyHash.length);
        byte[] content = new byte[20];
        ripemd.doFinal(content, 0);
        byte[] address = new byte[26];
        address[0] = ADDRESS_PADDING;
        address[1] = ADDRESS_TYPE_ACCOUNT;
        System.arraycopy(content, 0, address, 2, 20);
        System.arraycopy(sha3(Arrays.copyOfRange(address, 0, 22)), 0, address, 22, 4);
        return address;
    }

    private static byte[] sha3(byte[] input) {
        SHA3Digest digest = new SHA3Digest(256);
        digest.update(input, 0, input.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String reply(JsonObject result) {
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply.toString();
    }
}
