// Stand-in for a Cosmos-SDK chain node's REST API (node_info, auth accounts, bank balances, staking, txs broadcast): accounts and balances kept in memory, signed protobuf transfers decoded, checked and applied.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.crypto.digests.RIPEMD160Digest;
import org.spongycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One Cosmos-SDK chain (its chain id, bech32 prefix and accounts from seed/{name}.json), answering
 * the paths under its node URL. POST cosmos/tx/v1beta1/txs takes a TxRaw (base64 tx_bytes): the
 * body's MsgSend, the signer's public key, sequence and fee are read from the protobuf wire
 * format, the SIGN_MODE_DIRECT signature is checked over the SignDoc (body, auth info, chain id,
 * account number), the key's address must be the sender, and the amount plus fee must be covered;
 * then the balances move, the sequence goes up and the transaction is kept. POST txs takes the
 * legacy amino-JSON form (Secret Network's client) with the same checks.
 */
public class CosmosNode {

    /** An account: its number, next sequence and balances by denom in the smallest unit. */
    public static class Account {
        public final long number;
        public long sequence;
        public final Map<String, BigInteger> balances = new LinkedHashMap<>();

        Account(long number) {
            this.number = number;
        }
    }

    /** A transfer the node accepted. */
    public static class Transfer {
        public final String hash;
        public final String from;
        public final String to;
        public final String denom;
        public final BigInteger amount;
        public final String memo;

        Transfer(String hash, String from, String to, String denom, BigInteger amount, String memo) {
            this.hash = hash;
            this.from = from;
            this.to = to;
            this.denom = denom;
            this.amount = amount;
            this.memo = memo;
        }
    }

    private final String chainId;
    private final String prefix;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private long nextAccountNumber = 1;

    public CosmosNode(JsonObject seed) {
        chainId = seed.has("chain_id") ? seed.get("chain_id").getAsString() : "cosmoshub-4";
        prefix = seed.has("prefix") ? seed.get("prefix").getAsString() : "cosmos";
        if (seed.has("accounts")) {
            for (Map.Entry<String, com.google.gson.JsonElement> entry : seed.getAsJsonObject("accounts").entrySet()) {
                JsonObject balances = entry.getValue().getAsJsonObject();
                for (Map.Entry<String, com.google.gson.JsonElement> balance : balances.entrySet()) {
                    fund(entry.getKey(), balance.getKey(), new BigInteger(balance.getValue().getAsString()));
                }
            }
        }
    }

    public String chainId() {
        return chainId;
    }

    public String prefix() {
        return prefix;
    }

    /** Adds amount (smallest unit) of denom to the address, creating its account. */
    public synchronized void fund(String address, String denom, BigInteger amount) {
        Account account = account(address);
        account.balances.merge(denom, amount, BigInteger::add);
    }

    public synchronized BigInteger balance(String address, String denom) {
        Account account = accounts.get(address);
        return account == null ? BigInteger.ZERO : account.balances.getOrDefault(denom, BigInteger.ZERO);
    }

    public synchronized List<Transfer> transfers() {
        return new ArrayList<>(transfers);
    }

    /** The bech32 address of a compressed secp256k1 public key: ripemd160(sha256(key)). */
    public String addressOf(byte[] publicKey) {
        byte[] sha = Sha256Hash.hash(publicKey);
        RIPEMD160Digest ripemd = new RIPEMD160Digest();
        ripemd.update(sha, 0, sha.length);
        byte[] hash = new byte[20];
        ripemd.doFinal(hash, 0);
        return Bech32.encode(prefix, toFiveBits(hash));
    }

    /** Whether the text is a bech32 address of this chain's prefix, as the node requires of a receiver. */
    private boolean isAddress(String address) {
        try {
            return prefix.equals(Bech32.decode(address).hrp);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Answers the path below the node URL (no leading slash), or null when it is not a node path. */
    public synchronized String handle(String path, String body) {
        if (path.equals("cosmos/base/pelveza/v1beta1/node_info")) {
            JsonObject info = new JsonObject();
            info.addProperty("network", chainId);
            JsonObject result = new JsonObject();
            result.add("default_node_info", info);
            return result.toString();
        }
        if (path.equals("cosmos/base/pelveza/v1beta1/blocks/latest")) {
            JsonObject header = new JsonObject();
            header.addProperty("chain_id", chainId);
            header.addProperty("height", String.valueOf(transfers.size() + 1));
            JsonObject block = new JsonObject();
            block.add("header", header);
            JsonObject result = new JsonObject();
            result.add("block", block);
            return result.toString();
        }
        if (path.startsWith("cosmos/auth/v1beta1/accounts/")) {
            Account account = account(path.substring("cosmos/auth/v1beta1/accounts/".length()));
            JsonObject value = new JsonObject();
            value.addProperty("address", path.substring("cosmos/auth/v1beta1/accounts/".length()));
            value.addProperty("account_number", String.valueOf(account.number));
            value.addProperty("sequence", String.valueOf(account.sequence));
            JsonObject result = new JsonObject();
            result.add("account", value);
            return result.toString();
        }
        if (path.startsWith("cosmos/bank/v1beta1/balances/")) {
            Account account = accounts.get(path.substring("cosmos/bank/v1beta1/balances/".length()));
            JsonArray balances = new JsonArray();
            if (account != null) {
                for (Map.Entry<String, BigInteger> entry : account.balances.entrySet()) {
                    JsonObject coin = new JsonObject();
                    coin.addProperty("denom", entry.getKey());
                    coin.addProperty("amount", entry.getValue().toString());
                    balances.add(coin);
                }
            }
            JsonObject result = new JsonObject();
            result.add("balances", balances);
            return result.toString();
        }
        if (path.startsWith("cosmos/staking/v1beta1/delegations/")) {
            JsonObject result = new JsonObject();
            result.add("delegation_responses", new JsonArray());
            return result.toString();
        }
        if (path.startsWith("cosmos/staking/v1beta1/delegators/") && path.endsWith("/unbonding_delegations")) {
            JsonObject result = new JsonObject();
            result.add("unbonding_responses", new JsonArray());
            return result.toString();
        }
        if (path.equals("txs")) {
            return broadcastAmino(new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("tx")).toString();
        }
        if (path.equals("cosmos/tx/v1beta1/txs")) {
            JsonObject request = new JsonParser().parse(body).getAsJsonObject();
            return broadcast(Base64.getMimeDecoder().decode(request.get("tx_bytes").getAsString())).toString();
        }
        return null;
    }

    private JsonObject broadcast(byte[] txBytes) {
        String hash = Hex.toHexString(Sha256Hash.hash(txBytes)).toUpperCase();
        try {
            Map<Integer, List<Object>> raw = fields(txBytes);
            byte[] bodyBytes = bytes(raw, 1);
            byte[] authInfoBytes = bytes(raw, 2);
            byte[] signature = bytes(raw, 3);

            Map<Integer, List<Object>> txBody = fields(bodyBytes);
            Map<Integer, List<Object>> message = fields(bytes(txBody, 1));
            String typeUrl = string(message, 1);
            if (!"/cosmos.bank.v1beta1.MsgSend".equals(typeUrl)) {
                return txResponse(hash, 12, "unknown message type " + typeUrl);
            }
            Map<Integer, List<Object>> send = fields(bytes(message, 2));
            String from = string(send, 1);
            String to = string(send, 2);
            if (!isAddress(to)) {
                return txResponse(hash, 7, to + ": invalid address");
            }
            Map<Integer, List<Object>> coin = fields(bytes(send, 3));
            String denom = string(coin, 1);
            BigInteger amount = new BigInteger(string(coin, 2));
            String memo = txBody.containsKey(2) ? string(txBody, 2) : "";

            Map<Integer, List<Object>> authInfo = fields(authInfoBytes);
            Map<Integer, List<Object>> signerInfo = fields(bytes(authInfo, 1));
            Map<Integer, List<Object>> publicKeyAny = fields(bytes(signerInfo, 1));
            byte[] publicKey = bytes(fields(bytes(publicKeyAny, 2)), 1);
            long sequence = signerInfo.containsKey(3) ? (Long) signerInfo.get(3).get(0) : 0L;
            Map<Integer, List<Object>> fee = fields(bytes(authInfo, 2));
            BigInteger feeAmount = BigInteger.ZERO;
            String feeDenom = denom;
            if (fee.containsKey(1)) {
                Map<Integer, List<Object>> feeCoin = fields(bytes(fee, 1));
                feeDenom = string(feeCoin, 1);
                feeAmount = new BigInteger(string(feeCoin, 2));
            }

            Account sender = accounts.get(from);
            if (sender == null) {
                return txResponse(hash, 9, "account " + from + " not found");
            }
            if (!addressOf(publicKey).equals(from)) {
                return txResponse(hash, 8, "pubKey does not match signer address " + from);
            }
            if (sequence != sender.sequence) {
                return txResponse(hash, 32, "account sequence mismatch, expected " + sender.sequence + ", got " + sequence);
            }
            byte[] signDoc = signDoc(bodyBytes, authInfoBytes, chainId, sender.number);
            if (signature == null || signature.length != 64 || !ECKey.verify(Sha256Hash.hash(signDoc),
                    new ECKey.ECDSASignature(new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)),
                            new BigInteger(1, Arrays.copyOfRange(signature, 32, 64))), publicKey)) {
                return txResponse(hash, 4, "signature verification failed; please verify account number ("
                        + sender.number + ") and chain-id (" + chainId + ")");
            }
            BigInteger needed = feeDenom.equals(denom) ? amount.add(feeAmount) : amount;
            if (sender.balances.getOrDefault(denom, BigInteger.ZERO).compareTo(needed) < 0
                    || sender.balances.getOrDefault(feeDenom, BigInteger.ZERO).compareTo(feeAmount) < 0) {
                return txResponse(hash, 5, "insufficient funds");
            }
            sender.balances.put(denom, sender.balances.get(denom).subtract(amount));
            sender.balances.put(feeDenom, sender.balances.get(feeDenom).subtract(feeAmount));
            sender.sequence++;
            account(to).balances.merge(denom, amount, BigInteger::add);
            transfers.add(new Transfer(hash, from, to, denom, amount, memo));
            return txResponse(hash, 0, "[]");
        } catch (IOException | RuntimeException e) {
            return txResponse(hash, 2, "tx parse error: " + e.getMessage());
        }
    }

    /**
     * POST txs (legacy amino JSON): the signature is checked over the sorted sign document built
     * from the node's account number and sequence, and each cosmos-sdk/MsgSend must come from the
     * signing key's address.
     */
    private JsonObject broadcastAmino(JsonObject tx) {
        String hash = Hex.toHexString(Sha256Hash.hash(tx.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8))).toUpperCase();
        com.google.gson.JsonArray signatures = tx.getAsJsonArray("signatures");
        if (signatures == null || signatures.size() != 1) {
            return aminoResponse(hash, 4, "wrong number of signers");
        }
        JsonObject signature = signatures.get(0).getAsJsonObject();
        byte[] publicKey = Base64.getDecoder().decode(signature.getAsJsonObject("pub_key").get("value").getAsString());
        String signer = addressOf(publicKey);
        Account sender = accounts.get(signer);
        if (sender == null) {
            return aminoResponse(hash, 9, "account " + signer + " does not exist");
        }
        JsonObject signDoc = new JsonObject();
        signDoc.addProperty("account_number", String.valueOf(sender.number));
        signDoc.addProperty("chain_id", chainId);
        signDoc.add("fee", tx.get("fee"));
        signDoc.addProperty("memo", tx.has("memo") && !tx.get("memo").isJsonNull() ? tx.get("memo").getAsString() : "");
        signDoc.add("msgs", tx.get("msg"));
        signDoc.addProperty("sequence", String.valueOf(sender.sequence));
        byte[] sig = Base64.getDecoder().decode(signature.get("signature").getAsString());
        byte[] signBytes = sorted(signDoc).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        if (sig.length != 64 || !ECKey.verify(Sha256Hash.hash(signBytes), new ECKey.ECDSASignature(
                new BigInteger(1, Arrays.copyOfRange(sig, 0, 32)), new BigInteger(1, Arrays.copyOfRange(sig, 32, 64))), publicKey)) {
            return aminoResponse(hash, 4, "signature verification failed; verify correct account sequence (" + sender.sequence
                    + ") and chain-id (" + chainId + ")");
        }
        Map<String, BigInteger> spend = new LinkedHashMap<>();
        List<String[]> credits = new ArrayList<>();
        for (com.google.gson.JsonElement element : tx.getAsJsonArray("msg")) {
            JsonObject msg = element.getAsJsonObject();
            JsonObject value = msg.getAsJsonObject("value");
            if (!"cosmos-sdk/MsgSend".equals(msg.get("type").getAsString()) || !signer.equals(value.get("from_address").getAsString())) {
                return aminoResponse(hash, 4, "unauthorized: " + msg.get("type").getAsString() + " not signed by its sender");
            }
            if (!isAddress(value.get("to_address").getAsString())) {
                return aminoResponse(hash, 7, value.get("to_address").getAsString() + ": invalid address");
            }
            for (com.google.gson.JsonElement coin : value.getAsJsonArray("amount")) {
                String denom = coin.getAsJsonObject().get("denom").getAsString();
                String amount = coin.getAsJsonObject().get("amount").getAsString();
                spend.merge(denom, new BigInteger(amount), BigInteger::add);
                credits.add(new String[]{value.get("to_address").getAsString(), denom, amount});
            }
        }
        JsonObject fee = tx.getAsJsonObject("fee");
        if (fee != null && fee.has("amount")) {
            for (com.google.gson.JsonElement coin : fee.getAsJsonArray("amount")) {
                spend.merge(coin.getAsJsonObject().get("denom").getAsString(),
                        new BigInteger(coin.getAsJsonObject().get("amount").getAsString()), BigInteger::add);
            }
        }
        for (Map.Entry<String, BigInteger> entry : spend.entrySet()) {
            if (sender.balances.getOrDefault(entry.getKey(), BigInteger.ZERO).compareTo(entry.getValue()) < 0) {
                return aminoResponse(hash, 5, "insufficient funds");
            }
        }
        for (Map.Entry<String, BigInteger> entry : spend.entrySet()) {
            sender.balances.put(entry.getKey(), sender.balances.get(entry.getKey()).subtract(entry.getValue()));
        }
        for (String[] credit : credits) {
            account(credit[0]).balances.merge(credit[1], new BigInteger(credit[2]), BigInteger::add);
            transfers.add(new Transfer(hash, signer, credit[0], credit[1], new BigInteger(credit[2]), signDoc.get("memo").getAsString()));
        }
        sender.sequence++;
        return aminoResponse(hash, 0, "");
    }

    /** Tendermint's broadcast answer: an empty code or log is left out (omitempty), as on a successful check. */
    private JsonObject aminoResponse(String hash, int code, String log) {
        JsonObject checkTx = new JsonObject();
        if (code != 0) {
            checkTx.addProperty("code", code);
        }
        if (!log.isEmpty()) {
            checkTx.addProperty("log", log);
        }
        JsonObject result = new JsonObject();
        result.add("check_tx", checkTx);
        result.addProperty("hash", hash);
        result.addProperty("height", code == 0 ? String.valueOf(transfers.size()) : "0");
        return result;
    }

    private static com.google.gson.JsonElement sorted(com.google.gson.JsonElement element) {
        if (element.isJsonObject()) {
            List<String> keys = new ArrayList<>(element.getAsJsonObject().keySet());
            java.util.Collections.sort(keys);
            JsonObject out = new JsonObject();
            for (String key : keys) {
                out.add(key, sorted(element.getAsJsonObject().get(key)));
            }
            return out;
        }
        if (element.isJsonArray()) {
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement item : element.getAsJsonArray()) {
                out.add(sorted(item));
            }
            return out;
        }
        return element;
    }

    private Account account(String address) {
        Account account = accounts.get(address);
        if (account == null) {
            account = new Account(nextAccountNumber++);
            accounts.put(address, account);
        }
        return account;
    }

    private static JsonObject txResponse(String hash, int code, String log) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("raw_log", log);
        response.addProperty("txhash", hash);
        JsonObject result = new JsonObject();
        result.add("tx_response", response);
        return result;
    }

    private static byte[] signDoc(byte[] bodyBytes, byte[] authInfoBytes, String chainId, long accountNumber) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream coded = CodedOutputStream.newInstance(out);
        coded.writeBytes(1, ByteString.copyFrom(bodyBytes));
        coded.writeBytes(2, ByteString.copyFrom(authInfoBytes));
        coded.writeString(3, chainId);
        if (accountNumber != 0) {
            coded.writeUInt64(4, accountNumber);
        }
        coded.flush();
        return out.toByteArray();
    }

    /** The fields of a protobuf message: varints as Long, length-delimited ones as byte[]. */
    private static Map<Integer, List<Object>> fields(byte[] message) throws IOException {
        Map<Integer, List<Object>> fields = new LinkedHashMap<>();
        if (message == null) {
            return fields;
        }
        CodedInputStream in = CodedInputStream.newInstance(message);
        int tag;
        while ((tag = in.readTag()) != 0) {
            int number = WireFormat.getTagFieldNumber(tag);
            Object value;
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT:
                    value = in.readUInt64();
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    value = in.readByteArray();
                    break;
                default:
                    in.skipField(tag);
                    continue;
            }
            fields.computeIfAbsent(number, n -> new ArrayList<>()).add(value);
        }
        return fields;
    }

    private static byte[] bytes(Map<Integer, List<Object>> fields, int number) {
        List<Object> values = fields.get(number);
        return values == null ? null : (byte[]) values.get(0);
    }

    private static String string(Map<Integer, List<Object>> fields, int number) {
        byte[] value = bytes(fields, number);
        return value == null ? "" : new String(value, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static byte[] toFiveBits(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int accumulator = 0;
        int bits = 0;
        for (byte b : data) {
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
        return out.toByteArray();
    }
}
