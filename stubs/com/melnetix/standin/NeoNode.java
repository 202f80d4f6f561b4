// Stand-in for a NEO (2.x) node's JSON-RPC (getunspents, sendrawtransaction), the backend's NEO balance calls and the explorer's address abstracts: unspent outputs of NEO and GAS, contract transactions checked against their owners' signatures, applied and listed.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Sha256Hash;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unspent outputs by "txid:n" (txid in its display order), each with the block height it was
 * made at; getunclaimedgas gives the GAS the address's NEO outputs generated since. Every accepted
 * transaction makes a block. sendrawtransaction accepts a contract
 * transaction (type 0x80) whose inputs are unspent, whose every input owner has a witness (a
 * single-key verification script hashing to the owner and a secp256r1 signature of the SHA-256 of
 * the unsigned transaction) and whose outputs per asset do not exceed its inputs; the inputs are
 * then spent and the outputs become unspent outputs of the new transaction.
 */
public class NeoNode {

    public static final String NEO = "c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b";
    public static final String GAS = "602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7";
    private static final int ADDRESS_VERSION = 0x17;
    private static final int CONTRACT_TRANSACTION = 0x80;
    private static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256r1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());

    /** GAS generated per NEO per block, in fixed8: 8 GAS a block over 100 million NEO. */
    private static final long GAS_PER_NEO_PER_BLOCK = 8;

    private static final class Unspent {
        final String asset;
        final long value;
        final String scriptHash;
        long height;

        Unspent(String asset, long value, String scriptHash) {
            this.asset = asset;
            this.value = value;
            this.scriptHash = scriptHash;
        }
    }

    private final Map<String, Unspent> unspents = new LinkedHashMap<>();
    private final List<JsonObject> applied = new ArrayList<>();
    private final List<JsonObject> moves = new ArrayList<>();
    private int issued;
    private long height;

    /** Gives the address a new unspent output of the asset (NEO or GAS id), value in fixed8. */
    public synchronized void credit(String address, String asset, long fixed8) {
        String txid = toHex(Sha256Hash.hash(("issue:" + (issued++) + ":" + address).getBytes()));
        Unspent unspent = new Unspent(asset, fixed8, toHex(scriptHash(address)));
        unspent.height = height;
        unspents.put(txid + ":0", unspent);
    }

    /** Lets blocks pass: NEO held meanwhile generates GAS. */
    public synchronized void advance(long blocks) {
        height += blocks;
    }

    /** The GAS (fixed8) the address's unspent NEO has generated since each output was made. */
    public synchronized long unclaimedOf(String address) {
        String hash = toHex(scriptHash(address));
        long total = 0;
        for (Unspent unspent : unspents.values()) {
            if (unspent.asset.equals(NEO) && unspent.scriptHash.equals(hash)) {
                total += unspent.value / 100_000_000L * GAS_PER_NEO_PER_BLOCK * (height - unspent.height);
            }
        }
        return total;
    }

    /** The address's total of the asset in fixed8. */
    public synchronized long balanceOf(String address, String asset) {
        String hash = toHex(scriptHash(address));
        long total = 0;
        for (Unspent unspent : unspents.values()) {
            if (unspent.asset.equals(asset) && unspent.scriptHash.equals(hash)) {
                total += unspent.value;
            }
        }
        return total;
    }

    public synchronized List<JsonObject> transactions() {
        return new ArrayList<>(applied);
    }

    /** A JSON-RPC request body to its reply body. */
    public synchronized String handle(String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", request.get("id"));
        String method = request.get("method").getAsString();
        JsonArray params = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
        try {
            JsonElement result;
            switch (method) {
                case "getunspents":
                    result = unspentsOf(params.get(0).getAsString());
                    break;
                case "getunclaimedgas":
                    JsonObject gas = new JsonObject();
                    String claimable = fixed8(unclaimedOf(params.get(0).getAsString()));
                    gas.addProperty("available", claimable);
                    gas.addProperty("unavailable", "0");
                    gas.addProperty("unclaimed", claimable);
                    result = gas;
                    break;
                case "sendrawtransaction":
                    result = new com.google.gson.JsonPrimitive(send(params.get(0).getAsString()));
                    break;
                default:
                    throw new IllegalArgumentException("no such method: " + method);
            }
            reply.add("result", result);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", -500);
            error.addProperty("message", String.valueOf(e.getMessage()));
            reply.add("error", error);
        }
        return reply.toString();
    }

    /** The backend's balance list: {"balance": [{"asset_hash", "asset_symbol", "amount"}]}. */
    synchronized String accountAssets(String address) {
        JsonObject result = new JsonObject();
        JsonArray balance = new JsonArray();
        for (String asset : new String[]{NEO, GAS}) {
            JsonObject item = new JsonObject();
            item.addProperty("asset_hash", "0x" + asset);
            item.addProperty("asset_symbol", NEO.equals(asset) ? "NEO" : "GAS");
            item.addProperty("amount", fixed8(balanceOf(address, asset)));
            balance.add(item);
        }
        result.add("balance", balance);
        result.addProperty("address", address);
        return result.toString();
    }

    private JsonObject unspentsOf(String address) {
        String hash = toHex(scriptHash(address));
        JsonObject result = new JsonObject();
        JsonArray balance = new JsonArray();
        for (String asset : new String[]{NEO, GAS}) {
            JsonArray list = new JsonArray();
            long total = 0;
            for (Map.Entry<String, Unspent> entry : unspents.entrySet()) {
                Unspent unspent = entry.getValue();
                if (unspent.asset.equals(asset) && unspent.scriptHash.equals(hash)) {
                    String[] key = entry.getKey().split(":");
                    JsonObject item = new JsonObject();
                    item.addProperty("txid", key[0]);
                    item.addProperty("n", Integer.parseInt(key[1]));
                    item.addProperty("value", fixed8(unspent.value));
                    list.add(item);
                    total += unspent.value;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("asset_hash", asset);
            item.addProperty("asset_symbol", NEO.equals(asset) ? "NEO" : "GAS");
            item.addProperty("amount", fixed8(total));
            item.add("unspent", list);
            balance.add(item);
        }
        result.add("balance", balance);
        result.addProperty("address", address);
        return result;
    }

    private boolean send(String hex) {
        byte[] tx = fromHex(hex);
        Reader in = new Reader(tx);
        if (in.byte8() != CONTRACT_TRANSACTION) {
            throw new IllegalArgumentException("only contract transactions are accepted");
        }
        in.byte8();
        long attributes = in.varInt();
        for (long i = 0; i < attributes; i++) {
            int usage = in.byte8();
            if (usage == 0x20) {
                in.bytes(20);
            } else if (usage < 0x20 || (usage >= 0x30 && usage < 0x40) || (usage >= 0xa1 && usage <= 0xaf)) {
                in.bytes(32);
            } else {
                in.bytes((int) in.varInt());
            }
        }
        List<String> inputs = new ArrayList<>();
        long inputCount = in.varInt();
        for (long i = 0; i < inputCount; i++) {
            byte[] prevHash = reverse(in.bytes(32));
            int index = in.byte8() | (in.byte8() << 8);
            inputs.add(toHex(prevHash) + ":" + index);
        }
        List<Unspent> outputs = new ArrayList<>();
        long outputCount = in.varInt();
        for (long i = 0; i < outputCount; i++) {
            String asset = toHex(reverse(in.bytes(32)));
            long value = in.int64();
            String scriptHash = toHex(in.bytes(20));
            outputs.add(new Unspent(asset, value, scriptHash));
        }
        byte[] unsigned = Arrays.copyOf(tx, in.position);
        byte[] digest = Sha256Hash.hash(unsigned);
        List<String> signers = new ArrayList<>();
        long scripts = in.varInt();
        for (long i = 0; i < scripts; i++) {
            byte[] invocation = in.bytes((int) in.varInt());
            byte[] verification = in.bytes((int) in.varInt());
            if (invocation.length != 65 || invocation[0] != 0x40 || verification.length != 35
                    || verification[0] != 0x21 || (verification[34] & 0xff) != 0xac) {
                throw new IllegalArgumentException("only single-signature witnesses are accepted");
            }
            ECDSASigner signer = new ECDSASigner();
            signer.init(false, new ECPublicKeyParameters(CURVE.getCurve().decodePoint(Arrays.copyOfRange(verification, 1, 34)), DOMAIN));
            if (!signer.verifySignature(digest, new BigInteger(1, Arrays.copyOfRange(invocation, 1, 33)),
                    new BigInteger(1, Arrays.copyOfRange(invocation, 33, 65)))) {
                throw new IllegalArgumentException("signature does not verify");
            }
            signers.add(toHex(hash160(verification)));
        }
        Map<String, Long> balanceByAsset = new LinkedHashMap<>();
        for (String input : inputs) {
            Unspent unspent = unspents.get(input);
            if (unspent == null) {
                throw new IllegalArgumentException("input is spent or unknown: " + input);
            }
            if (!signers.contains(unspent.scriptHash)) {
                throw new IllegalArgumentException("input not signed by its owner: " + input);
            }
            balanceByAsset.merge(unspent.asset, unspent.value, Long::sum);
        }
        for (Unspent output : outputs) {
            if (output.value <= 0) {
                throw new IllegalArgumentException("outputs must be positive");
            }
            balanceByAsset.merge(output.asset, -output.value, Long::sum);
        }
        for (Map.Entry<String, Long> entry : balanceByAsset.entrySet()) {
            if (entry.getValue() < 0) {
                throw new IllegalArgumentException("outputs exceed inputs of " + entry.getKey());
            }
        }
        String sender = unspents.get(inputs.get(0)).scriptHash;
        for (String input : inputs) {
            unspents.remove(input);
        }
        String txid = toHex(reverse(Sha256Hash.hashTwice(unsigned)));
        height++;
        for (int n = 0; n < outputs.size(); n++) {
            outputs.get(n).height = height;
            unspents.put(txid + ":" + n, outputs.get(n));
        }
        JsonObject record = new JsonObject();
        record.addProperty("txid", txid);
        record.addProperty("inputs", inputs.size());
        record.addProperty("outputs", outputs.size());
        applied.add(record);
        for (Unspent output : outputs) {
            if (!output.scriptHash.equals(sender)) {
                JsonObject move = new JsonObject();
                move.addProperty("txid", txid);
                move.addProperty("time", System.currentTimeMillis() / 1000);
                move.addProperty("block_height", height);
                move.addProperty("asset", output.asset);
                move.addProperty("amount", fixed8(output.value));
                move.addProperty("address_from", address(sender));
                move.addProperty("address_to", address(output.scriptHash));
                moves.add(move);
            }
        }
        return true;
    }

    /**
     * The explorer's get_address_abstracts/{address}/{page}: the asset moves of accepted transfers
     * from or to the address (change left out), newest first, 15 to a page numbered from 1.
     */
    public synchronized String addressAbstracts(String address, int page) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = moves.size() - 1; i >= 0; i--) {
            JsonObject move = moves.get(i);
            if (address.equals(move.get("address_from").getAsString()) || address.equals(move.get("address_to").getAsString())) {
                mine.add(move);
            }
        }
        int size = 15;
        JsonArray entries = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(mine.size(), page * size); i++) {
            entries.add(mine.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_pages", Math.max(1, (mine.size() + size - 1) / size));
        result.addProperty("total_entries", mine.size());
        result.addProperty("page_size", size);
        result.addProperty("page_number", page);
        result.add("entries", entries);
        return result.toString();
    }

    private static String address(String scriptHash) {
        return Base58.encodeChecked(ADDRESS_VERSION, fromHex(scriptHash));
    }

    private static byte[] scriptHash(String address) {
        byte[] decoded = Base58.decodeChecked(address);
        if (decoded.length != 21 || (decoded[0] & 0xff) != ADDRESS_VERSION) {
            throw new IllegalArgumentException("invalid NEO address");
        }
        return Arrays.copyOfRange(decoded, 1, 21);
    }

    private static byte[] hash160(byte[] data) {
        byte[] sha = Sha256Hash.hash(data);
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(sha, 0, sha.length);
        byte[] out = new byte[20];
        digest.doFinal(out, 0);
        return out;
    }

    private static String fixed8(long value) {
        return BigDecimal.valueOf(value, 8).stripTrailingZeros().toPlainString();
    }

    private static byte[] reverse(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[bytes.length - 1 - i];
        }
        return out;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) {
        String clean = hex.startsWith("0x") ? hex.substring(2) : hex;
        byte[] out = new byte[clean.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static final class Reader {
        final byte[] data;
        int position;

        Reader(byte[] data) {
            this.data = data;
        }

        int byte8() {
            if (position >= data.length) {
                throw new IllegalArgumentException("transaction ends early");
            }
            return data[position++] & 0xff;
        }

        byte[] bytes(int count) {
            if (count < 0 || position + count > data.length) {
                throw new IllegalArgumentException("transaction ends early");
            }
            byte[] out = Arrays.copyOfRange(data, position, position + count);
            position += count;
            return out;
        }

        long varInt() {
            int first = byte8();
            if (first < 0xfd) {
                return first;
            }
            int size = first == 0xfd ? 2 : first == 0xfe ? 4 : 8;
            long value = 0;
            for (int i = 0; i < size; i++) {
                value |= ((long) byte8()) << (8 * i);
            }
            return value;
        }

        long int64() {
            long value = 0;
            for (int i = 0; i < 8; i++) {
                value |= ((long) byte8()) << (8 * i);
            }
            return value;
        }
    }
}
