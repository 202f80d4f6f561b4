// Stand-in for a Zilliqa node's JSON-RPC: balances and nonces, the minimum gas price, and CreateTransaction that checks the Schnorr signature over the transaction's protobuf core and applies the payment.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Accounts by address (20-byte hex, lower case, no 0x) with balance in Qa and nonce. A transaction
 * is accepted when its nonce is the sender's next one, its signature verifies, and the sender holds
 * amount plus gas price times gas limit; it then moves the amount and is kept by its id, the
 * SHA-256 of the signed core. Tests fund addresses with {@link #credit}.
 */
public class ZilNode {

    private static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256k1");

    private final String minimumGasPrice;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<JsonObject> accepted = new ArrayList<>();

    public ZilNode(JsonObject seed) {
        minimumGasPrice = seed.has("minimumGasPrice") ? seed.get("minimumGasPrice").getAsString() : "1000000000";
        if (seed.has("accounts")) {
            for (JsonElement element : seed.getAsJsonArray("accounts")) {
                JsonObject entry = element.getAsJsonObject();
                credit(entry.get("address").getAsString(), new BigInteger(entry.get("balance").getAsString()));
            }
        }
    }

    public synchronized void credit(String address, BigInteger qa) {
        account(address).balance = account(address).balance.add(qa);
    }

    public synchronized BigInteger balanceOf(String address) {
        return account(address).balance;
    }

    public synchronized List<JsonObject> getAccepted() {
        return new ArrayList<>(accepted);
    }

    public synchronized String handle(String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        String id = request.has("id") ? request.get("id").getAsString() : "1";
        String method = request.get("method").getAsString();
        JsonArray params = request.has("params") && request.get("params").isJsonArray() ? request.getAsJsonArray("params") : new JsonArray();
        try {
            switch (method) {
                case "GetBalance": {
                    String address = key(params.get(0).getAsString());
                    if (!accounts.containsKey(address)) {
                        return error(id, -5, "Account is not created");
                    }
                    JsonObject result = new JsonObject();
                    result.addProperty("balance", accounts.get(address).balance.toString());
                    result.addProperty("nonce", accounts.get(address).nonce);
                    return reply(id, result);
                }
                case "GetMinimumGasPrice": {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("id", id);
                    reply.addProperty("jsonrpc", "2.0");
                    reply.addProperty("result", minimumGasPrice);
                    return reply.toString();
                }
                case "CreateTransaction":
                    return createTransaction(id, params.get(0).getAsJsonObject());
                case "GetTransaction": {
                    String txId = params.get(0).getAsString();
                    for (JsonObject tx : accepted) {
                        if (tx.get("ID").getAsString().equalsIgnoreCase(txId)) {
                            return reply(id, tx);
                        }
                    }
                    return error(id, -20, "Txn Hash not Present");
                }
                default:
                    return error(id, -32601, "METHOD_NOT_FOUND: " + method);
            }
        } catch (RuntimeException | IOException | NoSuchAlgorithmException e) {
            return error(id, -8, String.valueOf(e.getMessage()));
        }
    }

    private String createTransaction(String id, JsonObject tx) throws IOException, NoSuchAlgorithmException {
        int version = tx.get("version").getAsInt();
        long nonce = tx.get("nonce").getAsLong();
        String toAddr = key(tx.get("toAddr").getAsString());
        byte[] pubKey = Hex.decode(tx.get("pubKey").getAsString());
        BigInteger amount = new BigInteger(tx.get("amount").getAsString());
        BigInteger gasPrice = new BigInteger(tx.get("gasPrice").getAsString());
        long gasLimit = Long.parseLong(tx.get("gasLimit").getAsString());
        String code = tx.has("code") ? tx.get("code").getAsString() : "";
        String data = tx.has("data") ? tx.get("data").getAsString() : "";
        byte[] core = core(version, nonce, toAddr, pubKey, amount, gasPrice, gasLimit, code, data);
        if (!verify(core, tx.get("signature").getAsString(), pubKey)) {
            return error(id, -8, "Invalid signature");
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(pubKey);
        String from = Hex.toHexString(hash).substring(24);
        Account sender = account(from);
        if (nonce != sender.nonce + 1) {
            return error(id, -8, "Nonce (" + nonce + ") not equal to expected (" + (sender.nonce + 1) + ")");
        }
        if (gasPrice.compareTo(new BigInteger(minimumGasPrice)) < 0) {
            return error(id, -8, "GasPrice below minimum");
        }
        BigInteger cost = amount.add(gasPrice.multiply(BigInteger.valueOf(gasLimit)));
        if (sender.balance.compareTo(cost) < 0) {
            return error(id, -8, "Insufficient balance");
        }
        sender.balance = sender.balance.subtract(cost);
        sender.nonce = nonce;
        account(toAddr).balance = account(toAddr).balance.add(amount);
        String txId = Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(core));
        JsonObject kept = tx.deepCopy();
        kept.addProperty("ID", txId);
        kept.addProperty("senderAddr", from);
        accepted.add(kept);
        JsonObject result = new JsonObject();
        result.addProperty("Info", "Non-contract txn, sent to shard");
        result.addProperty("TranID", txId);
        return reply(id, result);
    }

    private static byte[] core(int version, long nonce, String toAddr, byte[] pubKey, BigInteger amount, BigInteger gasPrice,
                               long gasLimit, String code, String data) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        out.writeUInt32(1, version);
        out.writeUInt64(2, nonce);
        out.writeBytes(3, ByteString.copyFrom(Hex.decode(toAddr)));
        out.writeBytes(4, wrapped(pubKey));
        out.writeBytes(5, wrapped(uint128(amount)));
        out.writeBytes(6, wrapped(uint128(gasPrice)));
        out.writeUInt64(7, gasLimit);
        if (!code.isEmpty()) {
            out.writeBytes(8, ByteString.copyFrom(code.getBytes(StandardCharsets.UTF_8)));
        }
        if (!data.isEmpty()) {
            out.writeBytes(9, ByteString.copyFrom(data.getBytes(StandardCharsets.UTF_8)));
        }
        out.flush();
        return buffer.toByteArray();
    }

    private static ByteString wrapped(byte[] value) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        out.writeBytes(1, ByteString.copyFrom(value));
        out.flush();
        return ByteString.copyFrom(buffer.toByteArray());
    }

    private static byte[] uint128(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[16];
        int n = Math.min(raw.length, 16);
        System.arraycopy(raw, raw.length - n, out, 16 - n, n);
        return out;
    }

    /** EC-Schnorr as Zilliqa checks it: Q = sG + rP, and r must equal SHA-256(Q | P | m) mod n. */
    private static boolean verify(byte[] message, String signature, byte[] pubKey) throws NoSuchAlgorithmException {
        if (signature == null || signature.length() != 128) {
            return false;
        }
        BigInteger n = CURVE.getN();
        BigInteger r = new BigInteger(signature.substring(0, 64), 16);
        BigInteger s = new BigInteger(signature.substring(64), 16);
        if (r.signum() == 0 || s.signum() == 0 || r.compareTo(n) >= 0 || s.compareTo(n) >= 0) {
            return false;
        }
        ECPoint p = CURVE.getCurve().decodePoint(pubKey);
        ECPoint q = CURVE.getG().multiply(s).add(p.multiply(r)).normalize();
        if (q.isInfinity()) {
            return false;
        }
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(q.getEncoded(true));
        sha.update(p.getEncoded(true));
        sha.update(message);
        return new BigInteger(1, sha.digest()).mod(n).equals(r);
    }

    private Account account(String address) {
        String key = key(address);
        Account account = accounts.get(key);
        if (account == null) {
            account = new Account();
            accounts.put(key, account);
        }
        return account;
    }

    private static String key(String address) {
        String hex = address.startsWith("0x") || address.startsWith("0X") ? address.substring(2) : address;
        return hex.toLowerCase(Locale.ROOT);
    }

    private static String reply(String id, JsonObject result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("jsonrpc", "2.0");
        reply.add("result", result);
        return reply.toString();
    }

    private static String error(String id, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("jsonrpc", "2.0");
        reply.add("error", error);
        return reply.toString();
    }

    private static final class Account {
        BigInteger balance = BigInteger.ZERO;
        long nonce;
    }
}
