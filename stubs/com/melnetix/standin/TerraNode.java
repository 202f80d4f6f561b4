// Stand-in for a Terra node's legacy REST API (node_info, auth accounts, bank balances, staking, treasury tax, gas prices, POST /txs): accounts in memory, amino-JSON signed transfers checked and applied.
package com.melnetix.standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.crypto.digests.RIPEMD160Digest;
import org.spongycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Terra chain with the accounts, tax rate, tax caps and gas prices of seed/terra.json, answering
 * the legacy paths at the server's root (the app's Terra client uses absolute paths). POST /txs
 * takes a StdTx: the node rebuilds the sign document (account number, chain id, fee, memo, msgs,
 * sequence, keys sorted), checks the secp256k1 signature with the given public key, that key's
 * address must send every bank/MsgSend (bankx/MsgSend on QuareNia), and the amounts plus fee must be covered; then the
 * balances move and the sequence goes up. A refused transaction is answered as the node does:
 * height "0", a non-zero code and the log.
 */
public class TerraNode {

    /** An account: its number, next sequence and balances by denom in the smallest unit. */
    public static class Account {
        public final long number;
        public long sequence;
        public final Map<String, BigInteger> balances = new LinkedHashMap<>();

        Account(long number) {
            this.number = number;
        }
    }

    private final String chainId;
    private final String prefix;
    private final String taxRate;
    private final JsonObject taxCaps;
    private final JsonObject gasPrices;
    private final boolean plainAccounts;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<String> transactions = new ArrayList<>();
    private long nextAccountNumber = 1;
    private long height = 7_000_000L;
    /** Applies the market messages (market/*) a signer sends, answering null or the refusal; none when unset. */
    private java.util.function.BiFunction<String, JsonObject, String> market;

    public TerraNode(JsonObject seed) {
        chainId = seed.has("chain_id") ? seed.get("chain_id").getAsString() : "columbus-5";
        prefix = seed.has("prefix") ? seed.get("prefix").getAsString() : "terra";
        taxRate = seed.has("tax_rate") ? seed.get("tax_rate").getAsString() : "0";
        taxCaps = seed.has("tax_caps") ? seed.getAsJsonObject("tax_caps") : new JsonObject();
        gasPrices = seed.has("gas_prices") ? seed.getAsJsonObject("gas_prices") : new JsonObject();
        plainAccounts = seed.has("plain_accounts") && seed.get("plain_accounts").getAsBoolean();
        if (seed.has("accounts")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("accounts").entrySet()) {
                for (Map.Entry<String, JsonElement> balance : entry.getValue().getAsJsonObject().entrySet()) {
                    fund(entry.getKey(), balance.getKey(), new BigInteger(balance.getValue().getAsString()));
                }
            }
        }
    }

    public synchronized void setMarket(java.util.function.BiFunction<String, JsonObject, String> market) {
        this.market = market;
    }

    public synchronized void fund(String address, String denom, BigInteger amount) {
        account(address).balances.merge(denom, amount, BigInteger::add);
    }

    public synchronized BigInteger balance(String address, String denom) {
        Account account = accounts.get(address);
        return account == null ? BigInteger.ZERO : account.balances.getOrDefault(denom, BigInteger.ZERO);
    }

    public synchronized List<String> transactions() {
        return new ArrayList<>(transactions);
    }

    public String addressOf(byte[] publicKey) {
        return addressOf(prefix, publicKey);
    }

    /** The address of a key under the given prefix (a node seeded with an empty prefix takes the one its senders use). */
    public String addressOf(String hrp, byte[] publicKey) {
        byte[] sha = Sha256Hash.hash(publicKey);
        RIPEMD160Digest ripemd = new RIPEMD160Digest();
        ripemd.update(sha, 0, sha.length);
        byte[] hash = new byte[20];
        ripemd.doFinal(hash, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int accumulator = 0;
        int bits = 0;
        for (byte b : hash) {
            accumulator = (accumulator << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                out.write((accumulator >> bits) & 31);
            }
        }
        if (bits > 0) {
            out.write((accumulator << (5 - bits)) & 31);
        }
        return Bech32.encode(hrp, out.toByteArray());
    }

    /** Answers a path at the server's root, or null when it is not one of this node's. */
    public synchronized String handle(String path, String body) {
        if (path.equals("/node_info")) {
            JsonObject info = new JsonObject();
            info.addProperty("network", chainId);
            JsonObject result = new JsonObject();
            result.add("node_info", info);
            return result.toString();
        }
        if (path.equals("/blocks/latest")) {
            JsonObject header = new JsonObject();
            header.addProperty("chain_id", chainId);
            header.addProperty("height", String.valueOf(height));
            JsonObject block = new JsonObject();
            block.add("header", header);
            JsonObject result = new JsonObject();
            result.add("block", block);
            return result.toString();
        }
        if (path.equals("/v1/txs/gas_prices")) {
            return gasPrices.toString();
        }
        if (path.equals("/treasury/tax_rate")) {
            return result(new com.google.gson.JsonPrimitive(taxRate));
        }
        if (path.startsWith("/treasury/tax_cap/")) {
            String denom = path.substring("/treasury/tax_cap/".length());
            return result(new com.google.gson.JsonPrimitive(taxCaps.has(denom) ? taxCaps.get(denom).getAsString() : "0"));
        }
        if (path.startsWith("/auth/accounts/")) {
            Account account = account(path.substring("/auth/accounts/".length()));
            JsonObject value = new JsonObject();
            value.addProperty("address", path.substring("/auth/accounts/".length()));
            value.addProperty("account_number", String.valueOf(account.number));
            value.addProperty("sequence", String.valueOf(account.sequence));
            if (plainAccounts) {
                value.add("coins", coins(account));
                return result(value);
            }
            JsonObject typed = new JsonObject();
            typed.addProperty("type", "core/Account");
            typed.add("value", value);
            return result(typed);
        }
        if (path.startsWith("/bank/balances/")) {
            Account account = accounts.get(path.substring("/bank/balances/".length()));
            JsonArray coins = new JsonArray();
            if (account != null) {
                for (Map.Entry<String, BigInteger> entry : account.balances.entrySet()) {
                    JsonObject coin = new JsonObject();
                    coin.addProperty("denom", entry.getKey());
                    coin.addProperty("amount", entry.getValue().toString());
                    coins.add(coin);
                }
            }
            return result(coins);
        }
        if (path.startsWith("/staking/delegators/")) {
            return result(new JsonArray());
        }
        if (path.equals("/txs")) {
            return broadcast(new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("tx")).toString();
        }
        return null;
    }

    private JsonObject broadcast(JsonObject tx) {
        String txHash = Hex.toHexString(Sha256Hash.hash(tx.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase();
        JsonArray msgs = tx.getAsJsonArray("msg");
        JsonObject fee = tx.getAsJsonObject("fee");
        JsonArray signatures = tx.getAsJsonArray("signatures");
        if (signatures == null || signatures.size() != 1) {
            return txResult(txHash, 4, "signature verification failed: wrong number of signers");
        }
        JsonObject signature = signatures.get(0).getAsJsonObject();
        byte[] publicKey = Base64.getDecoder().decode(signature.getAsJsonObject("pub_key").get("value").getAsString());
        String signer = addressOf(prefix.isEmpty() && msgs.size() > 0
                ? Bech32.decode(msgs.get(0).getAsJsonObject().getAsJsonObject("value").get(market != null && msgs.get(0).getAsJsonObject().get("type").getAsString().startsWith("market/") ? "sender" : "from_address").getAsString()).hrp : prefix, publicKey);
        Account account = accounts.get(signer);
        if (account == null) {
            return txResult(txHash, 9, "account " + signer + " does not exist");
        }
        JsonObject signDoc = new JsonObject();
        signDoc.addProperty("account_number", String.valueOf(account.number));
        signDoc.addProperty("chain_id", chainId);
        signDoc.add("fee", fee);
        signDoc.addProperty("memo", tx.has("memo") && !tx.get("memo").isJsonNull() ? tx.get("memo").getAsString() : "");
        signDoc.add("msgs", msgs);
        signDoc.addProperty("sequence", String.valueOf(account.sequence));
        byte[] signBytes = new GsonBuilder().disableHtmlEscaping().create().toJson(sorted(signDoc))
                .replace("<", "\\u003c").replace(">", "\\u003e").replace("&", "\\u0026").getBytes(StandardCharsets.UTF_8);
        byte[] sig = Base64.getDecoder().decode(signature.get("signature").getAsString());
        if (sig.length != 64 || !ECKey.verify(Sha256Hash.hash(signBytes), new ECKey.ECDSASignature(
                new BigInteger(1, Arrays.copyOfRange(sig, 0, 32)), new BigInteger(1, Arrays.copyOfRange(sig, 32, 64))), publicKey)) {
            return txResult(txHash, 4, "signature verification failed; verify correct account sequence (" + account.sequence
                    + ") and chain-id (" + chainId + ")");
        }

        Map<String, BigInteger> spend = new LinkedHashMap<>();
        List<String[]> credits = new ArrayList<>();
        List<JsonObject> marketMsgs = new ArrayList<>();
        for (JsonElement element : msgs) {
            JsonObject msg = element.getAsJsonObject();
            if (market != null && msg.get("type").getAsString().startsWith("market/")) {
                marketMsgs.add(msg);
                continue;
            }
            if (!"bank/MsgSend".equals(msg.get("type").getAsString()) && !"bankx/MsgSend".equals(msg.get("type").getAsString())) {
                return txResult(txHash, 12, "unrecognized message type " + msg.get("type").getAsString());
            }
            JsonObject value = msg.getAsJsonObject("value");
            if (!signer.equals(value.get("from_address").getAsString())) {
                return txResult(txHash, 4, "pubKey does not match signer address " + value.get("from_address").getAsString());
            }
            for (JsonElement coin : value.getAsJsonArray("amount")) {
                String denom = coin.getAsJsonObject().get("denom").getAsString();
                String amount = coin.getAsJsonObject().get("amount").getAsString();
                spend.merge(denom, new BigInteger(amount), BigInteger::add);
                credits.add(new String[]{value.get("to_address").getAsString(), denom, amount});
            }
        }
        BigInteger requiredTax = BigInteger.ZERO;
        for (Map.Entry<String, BigInteger> entry : new ArrayList<>(spend.entrySet())) {
            if (!"uluna".equals(entry.getKey())) {
                BigInteger tax = new BigDecimal(entry.getValue()).multiply(new BigDecimal(taxRate)).setScale(0, java.math.RoundingMode.CEILING).toBigInteger();
                if (taxCaps.has(entry.getKey())) {
                    tax = tax.min(new BigInteger(taxCaps.get(entry.getKey()).getAsString()));
                }
                requiredTax = requiredTax.add(tax);
            }
        }
        BigInteger paidFee = BigInteger.ZERO;
        if (fee != null && fee.has("amount")) {
            for (JsonElement coin : fee.getAsJsonArray("amount")) {
                BigInteger amount = new BigInteger(coin.getAsJsonObject().get("amount").getAsString());
                spend.merge(coin.getAsJsonObject().get("denom").getAsString(), amount, BigInteger::add);
                paidFee = paidFee.add(amount);
            }
        }
        if (paidFee.compareTo(requiredTax) < 0) {
            return txResult(txHash, 13, "insufficient fee: stability tax of " + requiredTax + " not covered");
        }
        for (Map.Entry<String, BigInteger> entry : spend.entrySet()) {
            if (account.balances.getOrDefault(entry.getKey(), BigInteger.ZERO).compareTo(entry.getValue()) < 0) {
                return txResult(txHash, 5, "insufficient funds: " + entry.getValue() + entry.getKey() + " needed");
            }
        }
        for (Map.Entry<String, BigInteger> entry : spend.entrySet()) {
            account.balances.put(entry.getKey(), account.balances.get(entry.getKey()).subtract(entry.getValue()));
        }
        for (String[] credit : credits) {
            account(credit[0]).balances.merge(credit[1], new BigInteger(credit[2]), BigInteger::add);
        }
        String refused = null;
        for (JsonObject msg : marketMsgs) {
            refused = refused != null ? refused : market.apply(signer, msg);
        }
        account.sequence++;
        height++;
        transactions.add(txHash);
        return txResult(txHash, refused == null ? 0 : 620, refused == null ? "[]" : refused);
    }

    private JsonObject txResult(String txHash, int code, String log) {
        JsonObject result = new JsonObject();
        result.addProperty("height", code == 0 ? String.valueOf(height) : "0");
        result.addProperty("txhash", txHash);
        result.addProperty("code", code);
        result.addProperty("raw_log", log);
        return result;
    }

    private String result(JsonElement value) {
        JsonObject result = new JsonObject();
        result.addProperty("height", String.valueOf(height));
        result.add("result", value);
        return result.toString();
    }

    private JsonArray coins(Account account) {
        JsonArray coins = new JsonArray();
        for (Map.Entry<String, BigInteger> entry : account.balances.entrySet()) {
            JsonObject coin = new JsonObject();
            coin.addProperty("denom", entry.getKey());
            coin.addProperty("amount", entry.getValue().toString());
            coins.add(coin);
        }
        return coins;
    }

    private Account account(String address) {
        return accounts.computeIfAbsent(address, a -> new Account(nextAccountNumber++));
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
}
