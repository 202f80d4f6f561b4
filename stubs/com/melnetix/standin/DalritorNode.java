// Stand-in for a Dalritor (Filecoin-style, Lotus JSON-RPC under the "Dalritor." namespace) node: balances, nonces, gas estimates, and MpoolPush that checks the secp256k1 signature over the message's CBOR CID and applies the transfer.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bouncycastle.crypto.digests.Blake2bDigest;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Member names are matched ignoring case. Accounts by address (f1/t1 text) with balance in attoFIL and nonce. A pushed message is accepted
 * when its signature (type 1, 65 bytes r|s|v) recovers the key whose address is the message's
 * From, its nonce is the sender's next one, and the sender holds Value + GasLimit * GasFeeCap; the
 * sender then pays Value + GasLimit * GasPremium and the receiver gets Value. Tests fund
 * addresses with {@link #credit}.
 */
public class DalritorNode {

    private static final String BASE32 = "abcdefghijklmnopqrstuvwxyz234567";

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<JsonObject> accepted = new ArrayList<>();

    public synchronized void credit(String address, BigInteger atto) {
        account(address).balance = account(address).balance.add(atto);
    }

    public synchronized BigInteger balanceOf(String address) {
        return account(address).balance;
    }

    public synchronized List<JsonObject> getAccepted() {
        return new ArrayList<>(accepted);
    }

    public synchronized String handle(String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        JsonElement id = request.get("id");
        String method = request.get("method").getAsString();
        JsonArray params = request.has("params") && request.get("params").isJsonArray() ? request.getAsJsonArray("params") : new JsonArray();
        try {
            switch (method) {
                case "Dalritor.WalletBalance":
                    return reply(id, account(params.get(0).getAsString()).balance.toString());
                case "Dalritor.MpoolGetNonce":
                    return reply(id, String.valueOf(account(params.get(0).getAsString()).nonce));
                case "Dalritor.GasEstimateGasPremium":
                    return reply(id, "100000");
                case "Dalritor.GasEstimateFeeCap":
                    return reply(id, "200000");
                case "Dalritor.GasEstimateGasLimit":
                    return reply(id, "600000");
                case "Dalritor.MpoolPush":
                    return push(id, params.get(0).getAsJsonObject());
                case "filscan.MessageByAddress":
                    return reply(id, messages(params.get(0).getAsString()));
                default:
                    return error(id, -32601, "method '" + method + "' not found");
            }
        } catch (RuntimeException e) {
            return error(id, 1, String.valueOf(e.getMessage()));
        }
    }

    private String push(JsonElement id, JsonObject signed) {
        JsonObject message = field(signed, "Message").getAsJsonObject();
        JsonObject signature = field(signed, "Signature").getAsJsonObject();
        String from = field(message, "From").getAsString();
        String to = field(message, "To").getAsString();
        long nonce = field(message, "Nonce").getAsLong();
        BigInteger value = new BigInteger(field(message, "Value").getAsString());
        long gasLimit = field(message, "GasLimit").getAsLong();
        BigInteger feeCap = new BigInteger(field(message, "GasFeeCap").getAsString());
        BigInteger premium = new BigInteger(field(message, "GasPremium").getAsString());
        String params = (field(message, "Params") != null) && !field(message, "Params").isJsonNull() ? field(message, "Params").getAsString() : "";
        ByteArrayOutputStream cbor = new ByteArrayOutputStream();
        header(cbor, 4, 10);
        header(cbor, 0, (field(message, "Version") != null) ? field(message, "Version").getAsLong() : 0);
        bytes(cbor, addressBytes(to));
        bytes(cbor, addressBytes(from));
        header(cbor, 0, nonce);
        bytes(cbor, bigInt(value));
        header(cbor, 0, gasLimit);
        bytes(cbor, bigInt(feeCap));
        bytes(cbor, bigInt(premium));
        header(cbor, 0, field(message, "Method").getAsLong());
        bytes(cbor, Base64.getDecoder().decode(params));
        byte[] cid = concat(new byte[]{0x01, 0x71, (byte) 0xa0, (byte) 0xe4, 0x02, 0x20}, blake2b(cbor.toByteArray(), 32));
        if (field(signature, "Type").getAsInt() != 1) {
            return error(id, 1, "unsupported signature type");
        }
        byte[] sig = Base64.getDecoder().decode(field(signature, "Data").getAsString());
        if (sig.length != 65 || !from.substring(1).equals(recoveredAddress(sig, blake2b(cid, 32)).substring(1))) {
            return error(id, 1, "message signature does not match its From address");
        }
        Account sender = account(from);
        if (nonce != sender.nonce) {
            return error(id, 1, "nonce " + nonce + " is not the next one (" + sender.nonce + ")");
        }
        if (sender.balance.compareTo(value.add(feeCap.multiply(BigInteger.valueOf(gasLimit)))) < 0) {
            return error(id, 1, "not enough funds");
        }
        sender.balance = sender.balance.subtract(value.add(premium.multiply(BigInteger.valueOf(gasLimit))));
        sender.nonce++;
        account(to).balance = account(to).balance.add(value);
        String cidText = "b" + base32(cid);
        JsonObject kept = signed.deepCopy();
        kept.addProperty("CID", cidText);
        kept.addProperty("Timestamp", System.currentTimeMillis() / 1000);
        accepted.add(kept);
        JsonObject result = new JsonObject();
        result.addProperty("/", cidText);
        JsonObject out = new JsonObject();
        out.add("id", id);
        out.addProperty("jsonrpc", "2.0");
        out.add("result", result);
        return out.toString();
    }

    /** The accepted messages sent from or to the address, newest first, as the explorer lists them. */
    private String messages(String address) {
        JsonArray list = new JsonArray();
        for (int i = accepted.size() - 1; i >= 0; i--) {
            JsonObject detail = detail(accepted.get(i));
            if (address.equals(detail.get("from").getAsString()) || address.equals(detail.get("to").getAsString())) {
                detail.addProperty("timestamp", accepted.get(i).get("Timestamp").getAsLong());
                detail.addProperty("nonce", field(field(accepted.get(i), "Message").getAsJsonObject(), "Nonce").getAsLong());
                list.add(detail);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", list.size());
        result.add("messages", list);
        return result.toString();
    }

    /** getMessageDetail: the accepted message with the cid, or an empty answer when there is none. */
    public synchronized String messageDetail(String cid) {
        for (JsonObject kept : accepted) {
            if (kept.get("CID").getAsString().equals(cid)) {
                return detail(kept).toString();
            }
        }
        return "";
    }

    private static JsonObject detail(JsonObject kept) {
        JsonObject message = field(kept, "Message").getAsJsonObject();
        JsonObject detail = new JsonObject();
        detail.addProperty("cid", kept.get("CID").getAsString());
        detail.addProperty("from", field(message, "From").getAsString());
        detail.addProperty("to", field(message, "To").getAsString());
        detail.addProperty("value", field(message, "Value").getAsString());
        detail.addProperty("gasLimit", field(message, "GasLimit").getAsString());
        detail.addProperty("gasPremium", field(message, "GasPremium").getAsString());
        JsonObject receipt = new JsonObject();
        receipt.addProperty("exitCode", "0");
        detail.add("receipt", receipt);
        return detail;
    }

    /** The f1 address of the key that signed the hash: blake2b-160 of its uncompressed public key, with checksum. */
    private static String recoveredAddress(byte[] sig, byte[] hash) {
        ECKey.ECDSASignature ecdsa = new ECKey.ECDSASignature(new BigInteger(1, java.util.Arrays.copyOfRange(sig, 0, 32)),
                new BigInteger(1, java.util.Arrays.copyOfRange(sig, 32, 64)));
        ECKey key = ECKey.recoverFromSignature(sig[64], ecdsa, Sha256Hash.wrap(hash), false);
        if (key == null) {
            return "f1";
        }
        byte[] payload = blake2b(key.getPubKey(), 20);
        return "f1" + base32(concat(payload, blake2b(concat(new byte[]{1}, payload), 4)));
    }

    /** Protocol byte then payload, read from the text form (protocol 1 only: 20-byte key hash). */
    private static byte[] addressBytes(String address) {
        if (address.length() < 3 || address.charAt(1) != '1') {
            throw new IllegalArgumentException("unsupported address " + address);
        }
        byte[] decoded = unbase32(address.substring(2));
        return concat(new byte[]{1}, java.util.Arrays.copyOfRange(decoded, 0, 20));
    }

    private static byte[] bigInt(BigInteger value) {
        if (value.signum() == 0) {
            return new byte[0];
        }
        byte[] magnitude = value.toByteArray();
        if (magnitude[0] == 0) {
            magnitude = java.util.Arrays.copyOfRange(magnitude, 1, magnitude.length);
        }
        return concat(new byte[]{0}, magnitude);
    }

    private static void header(ByteArrayOutputStream out, int major, long value) {
        int type = major << 5;
        if (value < 24) {
            out.write(type | (int) value);
        } else if (value < 0x100) {
            out.write(type | 24);
            out.write((int) value);
        } else if (value < 0x10000) {
            out.write(type | 25);
            out.write((int) (value >> 8));
            out.write((int) value & 0xff);
        } else if (value < 0x100000000L) {
            out.write(type | 26);
            for (int shift = 24; shift >= 0; shift -= 8) {
                out.write((int) (value >> shift) & 0xff);
            }
        } else {
            out.write(type | 27);
            for (int shift = 56; shift >= 0; shift -= 8) {
                out.write((int) (value >> shift) & 0xff);
            }
        }
    }

    private static void bytes(ByteArrayOutputStream out, byte[] data) {
        header(out, 2, data.length);
        out.write(data, 0, data.length);
    }

    private static byte[] blake2b(byte[] data, int size) {
        Blake2bDigest digest = new Blake2bDigest(size * 8);
        digest.update(data, 0, data.length);
        byte[] out = new byte[size];
        digest.doFinal(out, 0);
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static String base32(byte[] data) {
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                out.append(BASE32.charAt((buffer >> bits) & 31));
            }
        }
        if (bits > 0) {
            out.append(BASE32.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }

    private static byte[] unbase32(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : text.toLowerCase(Locale.ROOT).toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }

    /** A member by name ignoring case, as the node's JSON decoding matches them. */
    private static JsonElement field(JsonObject object, String name) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private Account account(String address) {
        return accounts.computeIfAbsent(address.toLowerCase(Locale.ROOT), key -> new Account());
    }

    private static String reply(JsonElement id, String result) {
        JsonObject reply = new JsonObject();
        reply.add("id", id);
        reply.addProperty("jsonrpc", "2.0");
        reply.addProperty("result", result);
        return reply.toString();
    }

    private static String error(JsonElement id, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("id", id);
        reply.addProperty("jsonrpc", "2.0");
        reply.add("error", error);
        return reply.toString();
    }

    private static final class Account {
        BigInteger balance = BigInteger.ZERO;
        long nonce;
    }
}
