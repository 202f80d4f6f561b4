// Stand-in for the DranoVo chain's REST service (dranovo/accounts/{address}, dranovo/balance, dranovo/txs, dranovo/transactions): accounts kept in memory, amino-JSON transfers checked against their secp256k1 signature and applied.
package com.melnetix.standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts by bech32 address (prefix "dranovo") with number, sequence, public key once known, and
 * coins by denom as decimal amounts. POST dranovo/txs takes {tx: {msg, fee, memo, signatures},
 * mode}: the sign document (account number, chain id "dranovo", fee, memo, msgs, sequence, keys
 * sorted) must carry the signature of the signer's key, whose address must be each message's
 * from_address; the amounts plus the fee must be covered. Tests fund accounts with {@link #credit}.
 */
public class DranoVoNode {

    private static final String CHAIN_ID = "dranovo";

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<JsonObject> accepted = new ArrayList<>();

    public synchronized void credit(String address, String denom, String amount) {
        Account account = account(address);
        account.coins.put(denom, account.coins.getOrDefault(denom, BigDecimal.ZERO).add(new BigDecimal(amount)));
    }

    public synchronized BigDecimal balanceOf(String address, String denom) {
        return account(address).coins.getOrDefault(denom, BigDecimal.ZERO);
    }

    public synchronized List<JsonObject> getAccepted() {
        return new ArrayList<>(accepted);
    }

    /** The reply to GET or POST {path} under dranovo/, or null for a path it does not serve. */
    public synchronized String handle(String path, String body) {
        if (path.startsWith("accounts/")) {
            Account account = account(path.substring("accounts/".length()));
            JsonArray coins = new JsonArray();
            for (Map.Entry<String, BigDecimal> coin : account.coins.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("denom", coin.getKey());
                item.addProperty("amount", coin.getValue().setScale(18).toPlainString());
                coins.add(item);
            }
            JsonObject value = new JsonObject();
            value.add("coins", coins);
            value.addProperty("sequence", String.valueOf(account.sequence));
            value.addProperty("account_number", String.valueOf(account.number));
            if (account.publicKey != null) {
                JsonObject key = new JsonObject();
                key.addProperty("type", "tendermint/PubKeySecp256k1");
                key.addProperty("value", Base64.getEncoder().encodeToString(account.publicKey));
                value.add("public_key", key);
            }
            JsonObject reply = new JsonObject();
            reply.add("value", value);
            return reply.toString();
        }
        if (path.equals("transactions")) {
            return records(body);
        }
        if (path.equals("balance")) {
            return balance(body);
        }
        if (path.equals("txs")) {
            return broadcast(new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("tx"));
        }
        return null;
    }

    private String broadcast(JsonObject tx) {
        JsonArray msgs = tx.getAsJsonArray("msg");
        JsonObject signature = tx.getAsJsonArray("signatures").get(0).getAsJsonObject();
        byte[] publicKey = Base64.getDecoder().decode(signature.getAsJsonObject("pub_key").get("value").getAsString());
        String signer = address(publicKey);
        Account account = account(signer);
        JsonObject doc = new JsonObject();
        doc.addProperty("account_number", String.valueOf(account.number));
        doc.addProperty("chain_id", CHAIN_ID);
        doc.add("fee", tx.get("fee"));
        if (tx.has("memo")) {
            doc.add("memo", tx.get("memo"));
        }
        doc.add("msgs", msgs);
        doc.addProperty("sequence", String.valueOf(account.sequence));
        byte[] hash = Sha256Hash.hash(new GsonBuilder().disableHtmlEscaping().create().toJson(sorted(doc))
                .replace("<", "\\u003c").replace(">", "\\u003e").replace("&", "\\u0026").getBytes(StandardCharsets.UTF_8));
        byte[] sig = Base64.getDecoder().decode(signature.get("signature").getAsString());
        ECKey.ECDSASignature ecdsa = new ECKey.ECDSASignature(new BigInteger(1, java.util.Arrays.copyOfRange(sig, 0, 32)),
                new BigInteger(1, java.util.Arrays.copyOfRange(sig, 32, 64)));
        if (sig.length != 64 || !ECKey.verify(hash, ecdsa, publicKey)) {
            return result(4, null, "signature verification failed");
        }
        Map<String, BigDecimal> cost = new LinkedHashMap<>();
        for (JsonElement element : tx.getAsJsonObject("fee").getAsJsonArray("amount")) {
            add(cost, element.getAsJsonObject());
        }
        for (JsonElement element : msgs) {
            JsonObject value = element.getAsJsonObject().getAsJsonObject("value");
            if (!signer.equals(value.get("from_address").getAsString())) {
                return result(4, null, "signer is not the sender " + value.get("from_address").getAsString());
            }
            for (JsonElement coin : value.getAsJsonArray("amount")) {
                add(cost, coin.getAsJsonObject());
            }
        }
        for (Map.Entry<String, BigDecimal> need : cost.entrySet()) {
            if (account.coins.getOrDefault(need.getKey(), BigDecimal.ZERO).compareTo(need.getValue()) < 0) {
                return result(5, null, "insufficient funds: " + need.getValue().toPlainString() + need.getKey());
            }
        }
        for (Map.Entry<String, BigDecimal> need : cost.entrySet()) {
            account.coins.put(need.getKey(), account.coins.get(need.getKey()).subtract(need.getValue()));
        }
        for (JsonElement element : msgs) {
            JsonObject value = element.getAsJsonObject().getAsJsonObject("value");
            for (JsonElement coin : value.getAsJsonArray("amount")) {
                credit(value.get("to_address").getAsString(), coin.getAsJsonObject().get("denom").getAsString(),
                        coin.getAsJsonObject().get("amount").getAsString());
            }
        }
        account.publicKey = publicKey;
        account.sequence++;
        String txHash = Hex.toHexString(Sha256Hash.hash(tx.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase();
        JsonObject kept = tx.deepCopy();
        kept.addProperty("txhash", txHash);
        kept.addProperty("timestamp", System.currentTimeMillis() / 1000);
        accepted.add(kept);
        return result(0, txHash, "[]");
    }

    /** GET dranovo/balance?address=&token=: code 0 and the address's coins as currencies (symbol, available). */
    private String balance(String query) {
        JsonArray currencies = new JsonArray();
        for (Map.Entry<String, BigDecimal> coin : account(args(query).getOrDefault("address", "")).coins.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("symbol", coin.getKey());
            item.addProperty("available", coin.getValue().toPlainString());
            currencies.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("currencies", currencies);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    private static Map<String, String> args(String query) {
        Map<String, String> args = new LinkedHashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] parts = pair.split("=", 2);
            args.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        return args;
    }

    /**
     * GET dranovo/transactions?address=&type=&page=&size=: the address's transfers of the type (1 sent,
     * 2 received), newest first, one record per coin moved, a page of the size (page 1 first).
     */
    private String records(String query) {
        Map<String, String> args = args(query);
        String address = args.getOrDefault("address", "");
        int type = Integer.parseInt(args.getOrDefault("type", "1"));
        List<JsonObject> found = new ArrayList<>();
        for (int i = accepted.size() - 1; i >= 0; i--) {
            JsonObject tx = accepted.get(i);
            for (JsonElement element : tx.getAsJsonArray("msg")) {
                JsonObject value = element.getAsJsonObject().getAsJsonObject("value");
                boolean sent = address.equals(value.get("from_address").getAsString());
                if (type == 1 ? !sent : !address.equals(value.get("to_address").getAsString())) {
                    continue;
                }
                for (JsonElement coin : value.getAsJsonArray("amount")) {
                    JsonObject record = new JsonObject();
                    record.addProperty("quantity", coin.getAsJsonObject().get("amount").getAsString());
                    record.addProperty("symbol", coin.getAsJsonObject().get("denom").getAsString());
                    record.addProperty("timestamp", tx.get("timestamp").getAsString());
                    record.addProperty("txhash", tx.get("txhash").getAsString());
                    record.addProperty("address", value.get(type == 1 ? "to_address" : "from_address").getAsString());
                    record.addProperty("type", type);
                    found.add(record);
                }
            }
        }
        int size = Integer.parseInt(args.getOrDefault("size", "10"));
        int first = Math.max(Integer.parseInt(args.getOrDefault("page", "1")) - 1, 0) * size;
        JsonArray page = new JsonArray();
        for (int i = first; i < Math.min(first + size, found.size()); i++) {
            page.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("data", page);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply.toString();
    }

    private static void add(Map<String, BigDecimal> into, JsonObject coin) {
        String denom = coin.get("denom").getAsString();
        into.put(denom, into.getOrDefault(denom, BigDecimal.ZERO).add(new BigDecimal(coin.get("amount").getAsString())));
    }

    private static JsonElement sorted(JsonElement element) {
        if (element.isJsonObject()) {
            List<String> keys = new ArrayList<>(element.getAsJsonObject().keySet());
            Collections.sort(keys);
            JsonObject out = new JsonObject();
            for (String key : keys) {
                out.add(key, sorted(element.getAsJsonObject().get(key)));
            }
            return out;
        }
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                out.add(sorted(item));
            }
            return out;
        }
        return element;
    }

    /** The bech32 "dranovo" address of a compressed public key: RIPEMD-160 of its SHA-256. */
    public static String address(byte[] publicKey) {
        byte[] hash = Utils.sha256hash160(publicKey);
        ByteArrayOutputStream five = new ByteArrayOutputStream();
        int acc = 0;
        int bits = 0;
        for (byte b : hash) {
            acc = (acc << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                five.write((acc >> bits) & 31);
            }
        }
        if (bits > 0) {
            five.write((acc << (5 - bits)) & 31);
        }
        return Bech32.encode("dranovo", five.toByteArray());
    }

    private static String result(int code, String txHash, String log) {
        JsonObject reply = new JsonObject();
        reply.addProperty("height", "1");
        reply.addProperty("txhash", txHash);
        reply.addProperty("code", code);
        reply.addProperty("raw_log", log);
        return reply.toString();
    }

    private Account account(String address) {
        Account account = accounts.get(address);
        if (account == null) {
            account = new Account(accounts.size() + 1);
            accounts.put(address, account);
        }
        return account;
    }

    private static final class Account {
        final long number;
        long sequence;
        byte[] publicKey;
        final Map<String, BigDecimal> coins = new LinkedHashMap<>();

        Account(long number) {
            this.number = number;
        }
    }
}
