// Stand-in for a Solana JSON-RPC node: lamport balances, a recent blockhash and fees, account info, and signed System Program transfers decoded, checked and applied.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Sha256Hash;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One Solana cluster with the lamport balances of seed/solana.json. sendTransaction takes a
 * legacy transaction (base58, or base64 when asked): every required signature is checked over the
 * message with its account's ed25519 key, the recent blockhash must be one this node handed out,
 * and each System Program transfer instruction moves lamports from a signing account that holds
 * them plus the fee; the accepted transaction's first signature is its id.
 */
public class SolanaNode {

    private static final byte[] SYSTEM_PROGRAM = new byte[32];

    /** A transfer the node accepted. */
    public static class Transfer {
        public final String signature;
        public final String from;
        public final String to;
        public final long lamports;

        Transfer(String signature, String from, String to, long lamports) {
            this.signature = signature;
            this.from = from;
            this.to = to;
            this.lamports = lamports;
        }
    }

    private final Map<String, Long> balances = new LinkedHashMap<>();
    private final List<String> blockhashes = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final long lamportsPerSignature;
    private long slot = 1000;

    public SolanaNode(JsonObject seed) {
        lamportsPerSignature = seed.has("lamportsPerSignature") ? seed.get("lamportsPerSignature").getAsLong() : 5000L;
        if (seed.has("accounts")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("accounts").entrySet()) {
                balances.put(entry.getKey(), entry.getValue().getAsLong());
            }
        }
        newBlockhash();
    }

    public synchronized void fund(String address, long lamports) {
        balances.merge(address, lamports, Long::sum);
    }

    public synchronized long balance(String address) {
        return balances.getOrDefault(address, 0L);
    }

    public synchronized List<Transfer> transfers() {
        return new ArrayList<>(transfers);
    }

    /** Answers one JSON-RPC request body. */
    public synchronized String handle(String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        JsonElement id = request.has("id") ? request.get("id") : JsonNull.INSTANCE;
        String method = request.get("method").getAsString();
        JsonArray params = request.has("params") && request.get("params").isJsonArray() ? request.getAsJsonArray("params") : new JsonArray();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", id);
        try {
            reply.add("result", call(method, params));
        } catch (IllegalArgumentException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", -32002);
            error.addProperty("message", e.getMessage());
            reply.add("error", error);
        }
        return reply.toString();
    }

    private JsonElement call(String method, JsonArray params) {
        switch (method) {
            case "getBalance":
                return withContext(new com.google.gson.JsonPrimitive(balance(params.get(0).getAsString())));
            case "getRecentBlockhash":
            case "getLatestBlockhash":
            case "getFees": {
                JsonObject value = new JsonObject();
                value.addProperty("blockhash", blockhashes.get(blockhashes.size() - 1));
                JsonObject feeCalculator = new JsonObject();
                feeCalculator.addProperty("lamportsPerSignature", lamportsPerSignature);
                value.add("feeCalculator", feeCalculator);
                value.addProperty("lastValidSlot", slot + 150);
                value.addProperty("lastValidBlockHeight", slot + 150);
                return withContext(value);
            }
            case "getEpochInfo": {
                JsonObject info = new JsonObject();
                info.addProperty("absoluteSlot", slot);
                info.addProperty("blockHeight", slot);
                return info;
            }
            case "getMinimumBalanceForRentExemption":
                return new com.google.gson.JsonPrimitive(890880L + 6960L * params.get(0).getAsLong());
            case "getAccountInfo": {
                String address = params.get(0).getAsString();
                if (!balances.containsKey(address)) {
                    return withContext(JsonNull.INSTANCE);
                }
                JsonObject value = new JsonObject();
                value.addProperty("lamports", balances.get(address));
                value.addProperty("owner", Base58.encode(SYSTEM_PROGRAM));
                value.addProperty("executable", false);
                JsonArray data = new JsonArray();
                data.add("");
                data.add("base64");
                value.add("data", data);
                return withContext(value);
            }
            case "getTokenAccountsByOwner":
                return withContext(new JsonArray());
            case "sendTransaction": {
                boolean base64 = params.size() > 1 && params.get(1).isJsonObject()
                        && params.get(1).getAsJsonObject().has("encoding")
                        && "base64".equals(params.get(1).getAsJsonObject().get("encoding").getAsString());
                String encoded = params.get(0).getAsString();
                return new com.google.gson.JsonPrimitive(send(base64 ? Base64.getDecoder().decode(encoded) : Base58.decode(encoded)));
            }
            default:
                throw new IllegalArgumentException("Method not found: " + method);
        }
    }

    private JsonObject withContext(JsonElement value) {
        JsonObject context = new JsonObject();
        context.addProperty("slot", slot);
        JsonObject result = new JsonObject();
        result.add("context", context);
        result.add("value", value);
        return result;
    }

    private String send(byte[] tx) {
        int[] at = {0};
        int signatureCount = compactU16(tx, at);
        List<byte[]> signatures = new ArrayList<>();
        for (int i = 0; i < signatureCount; i++) {
            signatures.add(Arrays.copyOfRange(tx, at[0], at[0] + 64));
            at[0] += 64;
        }
        int messageStart = at[0];
        int requiredSignatures = tx[at[0]++] & 0xff;
        at[0] += 2;
        int accountCount = compactU16(tx, at);
        List<byte[]> keys = new ArrayList<>();
        for (int i = 0; i < accountCount; i++) {
            keys.add(Arrays.copyOfRange(tx, at[0], at[0] + 32));
            at[0] += 32;
        }
        String recentBlockhash = Base58.encode(Arrays.copyOfRange(tx, at[0], at[0] + 32));
        at[0] += 32;
        if (!blockhashes.contains(recentBlockhash)) {
            throw new IllegalArgumentException("Transaction simulation failed: Blockhash not found");
        }
        if (signatures.size() != requiredSignatures) {
            throw new IllegalArgumentException("invalid transaction: wrong number of signatures");
        }
        byte[] message = Arrays.copyOfRange(tx, messageStart, tx.length);
        for (int i = 0; i < requiredSignatures; i++) {
            if (!Ed25519.verify(signatures.get(i), 0, keys.get(i), 0, message, 0, message.length)) {
                throw new IllegalArgumentException("Transaction signature verification failure");
            }
        }
        int instructionCount = compactU16(tx, at);
        Map<String, Long> after = new LinkedHashMap<>(balances);
        String payer = Base58.encode(keys.get(0));
        long fee = lamportsPerSignature * requiredSignatures;
        after.put(payer, after.getOrDefault(payer, 0L) - fee);
        List<Transfer> applied = new ArrayList<>();
        String id = Base58.encode(signatures.get(0));
        for (Transfer done : transfers) {
            if (done.signature.equals(id)) {
                throw new IllegalArgumentException("Transaction simulation failed: This transaction has already been processed");
            }
        }
        for (int i = 0; i < instructionCount; i++) {
            int program = tx[at[0]++] & 0xff;
            int accountIndexes = compactU16(tx, at);
            int[] accounts = new int[accountIndexes];
            for (int j = 0; j < accountIndexes; j++) {
                accounts[j] = tx[at[0]++] & 0xff;
            }
            int dataLength = compactU16(tx, at);
            byte[] data = Arrays.copyOfRange(tx, at[0], at[0] + dataLength);
            at[0] += dataLength;
            if (!Arrays.equals(keys.get(program), SYSTEM_PROGRAM) || dataLength != 12 || littleEndian(data, 0, 4) != 2) {
                throw new IllegalArgumentException("Transaction simulation failed: unsupported instruction");
            }
            if (accounts[0] >= requiredSignatures) {
                throw new IllegalArgumentException("Transaction simulation failed: missing required signature for instruction");
            }
            long lamports = littleEndian(data, 4, 8);
            String from = Base58.encode(keys.get(accounts[0]));
            String to = Base58.encode(keys.get(accounts[1]));
            after.put(from, after.getOrDefault(from, 0L) - lamports);
            after.put(to, after.getOrDefault(to, 0L) + lamports);
            applied.add(new Transfer(id, from, to, lamports));
        }
        for (Map.Entry<String, Long> entry : after.entrySet()) {
            if (entry.getValue() < 0) {
                throw new IllegalArgumentException("Transaction simulation failed: Attempt to debit an account but found no record of a prior credit.");
            }
        }
        balances.clear();
        balances.putAll(after);
        transfers.addAll(applied);
        slot++;
        newBlockhash();
        return id;
    }

    private void newBlockhash() {
        blockhashes.add(Base58.encode(Sha256Hash.hash(("blockhash " + slot).getBytes(java.nio.charset.StandardCharsets.UTF_8))));
    }

    private static int compactU16(byte[] bytes, int[] at) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = bytes[at[0]++] & 0xff;
            value |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    private static long littleEndian(byte[] bytes, int offset, int length) {
        long value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xff);
        }
        return value;
    }
}
