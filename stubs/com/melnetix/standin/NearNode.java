// Stand-in for a NEAR JSON-RPC node: accounts with balances and access keys, the query calls (view_account, view_access_key, view_access_key_list), and signed borsh transactions (transfer, add key, delete key) decoded, checked and applied.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Sha256Hash;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.spongycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One NEAR network with the accounts of seed/near.json. broadcast_tx_commit takes a base64 borsh
 * SignedTransaction: the ed25519 signature must verify over sha256 of the transaction with its
 * public key, that key must be an access key of the signer, the nonce must be above the key's
 * nonce and the block hash one this node handed out; then the actions run in order (Transfer
 * moves yoctoNEAR and creates a 64-hex implicit receiver, AddKey and DeleteKey change the
 * receiver's keys and need a full-access key of that same account), all or none.
 */
public class NearNode {

    /** An access key: its nonce and either full access or a function-call grant. */
    public static class AccessKey {
        public long nonce;
        public final boolean fullAccess;
        public final BigInteger allowance;
        public final String receiverId;
        public final List<String> methodNames;

        AccessKey(long nonce, boolean fullAccess, BigInteger allowance, String receiverId, List<String> methodNames) {
            this.nonce = nonce;
            this.fullAccess = fullAccess;
            this.allowance = allowance;
            this.receiverId = receiverId;
            this.methodNames = methodNames;
        }

        AccessKey copy() {
            return new AccessKey(nonce, fullAccess, allowance, receiverId, methodNames);
        }
    }

    /** An account: its balance in yoctoNEAR and its access keys by "ed25519:" + base58 key. */
    public static class Account {
        public BigInteger amount = BigInteger.ZERO;
        public final Map<String, AccessKey> keys = new LinkedHashMap<>();

        Account copy() {
            Account copy = new Account();
            copy.amount = amount;
            for (Map.Entry<String, AccessKey> entry : keys.entrySet()) {
                copy.keys.put(entry.getKey(), entry.getValue().copy());
            }
            return copy;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<String> blockHashes = new ArrayList<>();
    private final List<String> transactions = new ArrayList<>();
    private long height = 50_000_000L;

    public NearNode(JsonObject seed) {
        if (seed.has("accounts")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("accounts").entrySet()) {
                JsonObject value = entry.getValue().getAsJsonObject();
                Account account = new Account();
                account.amount = new BigInteger(value.get("amount").getAsString());
                if (value.has("keys")) {
                    for (JsonElement key : value.getAsJsonArray("keys")) {
                        account.keys.put(key.getAsString(), new AccessKey(0, true, null, null, null));
                    }
                }
                accounts.put(entry.getKey(), account);
            }
        }
        newBlock();
    }

    /** Creates the account if needed, adds a full-access key ("ed25519:" + base58) and yoctoNEAR. */
    public synchronized void fund(String accountId, String publicKey, BigInteger yocto) {
        Account account = accounts.computeIfAbsent(accountId, id -> new Account());
        if (publicKey != null && !account.keys.containsKey(publicKey)) {
            account.keys.put(publicKey, new AccessKey(0, true, null, null, null));
        }
        account.amount = account.amount.add(yocto);
    }

    public synchronized Account account(String accountId) {
        return accounts.get(accountId);
    }

    public synchronized List<String> transactions() {
        return new ArrayList<>(transactions);
    }

    /** POST /create-account: a named account with a full-access key, from the app's account service. */
    public synchronized String createAccount(String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        String accountId = request.get("alias").getAsString();
        JsonObject reply = new JsonObject();
        if (accounts.containsKey(accountId)) {
            reply.addProperty("status", "fail");
            reply.addProperty("msg", "account " + accountId + " already exists");
            return reply.toString();
        }
        Account account = new Account();
        for (JsonElement key : request.getAsJsonArray("root_xpubs")) {
            String publicKey = key.getAsString();
            account.keys.put(publicKey.startsWith("ed25519:") ? publicKey : "ed25519:" + publicKey,
                    new AccessKey(height * 1_000_000L, true, null, null, null));
        }
        accounts.put(accountId, account);
        JsonObject data = new JsonObject();
        data.addProperty("id", accountId);
        reply.addProperty("status", "success");
        reply.add("data", data);
        return reply.toString();
    }

    /** Answers one JSON-RPC request body. */
    public synchronized String handle(String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", request.has("id") ? request.get("id") : JsonNull.INSTANCE);
        String method = request.get("method").getAsString();
        JsonElement params = request.has("params") ? request.get("params") : new JsonArray();
        try {
            if ("query".equals(method)) {
                reply.add("result", query(params));
            } else if ("broadcast_tx_commit".equals(method)) {
                reply.add("result", broadcast(Base64.getDecoder().decode(params.getAsJsonArray().get(0).getAsString())));
            } else if ("block".equals(method) || "status".equals(method)) {
                reply.add("result", block());
            } else {
                throw new IllegalStateException("Method not found: " + method);
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("name", "HANDLER_ERROR");
            error.addProperty("message", String.valueOf(e.getMessage()));
            reply.add("error", error);
        }
        return reply.toString();
    }

    private JsonObject query(JsonElement params) {
        String type;
        String accountId;
        String publicKey = null;
        if (params.isJsonArray()) {
            String[] path = params.getAsJsonArray().get(0).getAsString().split("/");
            type = "access_key".equals(path[0]) ? (path.length > 2 ? "view_access_key" : "view_access_key_list") : "view_account";
            accountId = path[1];
            publicKey = path.length > 2 ? path[2] : null;
        } else {
            JsonObject object = params.getAsJsonObject();
            type = object.get("request_type").getAsString();
            accountId = object.get("account_id").getAsString();
            publicKey = object.has("public_key") ? object.get("public_key").getAsString() : null;
        }
        if (publicKey != null && !publicKey.contains(":")) {
            publicKey = "ed25519:" + publicKey;
        }
        JsonObject result = withBlock(new JsonObject());
        Account account = accounts.get(accountId);
        if (account == null) {
            result.addProperty("error", "account " + accountId + " does not exist while viewing");
            return result;
        }
        switch (type) {
            case "view_account":
                result.addProperty("amount", account.amount.toString());
                result.addProperty("locked", "0");
                result.addProperty("code_hash", "11111111111111111111111111111111");
                result.addProperty("storage_usage", 182);
                return result;
            case "view_access_key": {
                AccessKey key = account.keys.get(publicKey);
                if (key == null) {
                    result.addProperty("error", "access key " + publicKey + " does not exist while viewing");
                    return result;
                }
                result.addProperty("nonce", key.nonce);
                result.add("permission", permission(key));
                return result;
            }
            case "view_access_key_list": {
                JsonArray keys = new JsonArray();
                for (Map.Entry<String, AccessKey> entry : account.keys.entrySet()) {
                    JsonObject accessKey = new JsonObject();
                    accessKey.addProperty("nonce", entry.getValue().nonce);
                    accessKey.add("permission", permission(entry.getValue()));
                    JsonObject item = new JsonObject();
                    item.addProperty("public_key", entry.getKey());
                    item.add("access_key", accessKey);
                    keys.add(item);
                }
                result.add("keys", keys);
                return result;
            }
            default:
                throw new IllegalStateException("unknown request_type " + type);
        }
    }

    private JsonObject broadcast(byte[] signed) {
        Reader in = new Reader(signed);
        String signerId = in.string();
        int keyType = in.u8();
        byte[] publicKey = in.bytes(32);
        long nonce = in.u64();
        String receiverId = in.string();
        String blockHash = Base58.encode(in.bytes(32));
        int actionCount = (int) in.u32();
        List<Object[]> actions = new ArrayList<>();
        for (int i = 0; i < actionCount; i++) {
            int type = in.u8();
            switch (type) {
                case 3:
                    actions.add(new Object[]{type, in.u128()});
                    break;
                case 5: {
                    in.u8();
                    String key = "ed25519:" + Base58.encode(in.bytes(32));
                    long keyNonce = in.u64();
                    AccessKey accessKey;
                    if (in.u8() == 1) {
                        accessKey = new AccessKey(keyNonce, true, null, null, null);
                    } else {
                        BigInteger allowance = in.u8() == 1 ? in.u128() : null;
                        String receiver = in.string();
                        int methods = (int) in.u32();
                        List<String> names = new ArrayList<>();
                        for (int m = 0; m < methods; m++) {
                            names.add(in.string());
                        }
                        accessKey = new AccessKey(keyNonce, false, allowance, receiver, names);
                    }
                    actions.add(new Object[]{type, key, accessKey});
                    break;
                }
                case 6:
                    in.u8();
                    actions.add(new Object[]{type, "ed25519:" + Base58.encode(in.bytes(32))});
                    break;
                default:
                    throw new IllegalStateException("unsupported action " + type);
            }
        }
        int unsignedLength = in.at;
        in.u8();
        byte[] signature = in.bytes(64);
        byte[] hash = Sha256Hash.hash(Arrays.copyOf(signed, unsignedLength));
        String txHash = Base58.encode(hash);
        if (keyType != 0 || !Ed25519.verify(signature, 0, publicKey, 0, hash, 0, hash.length)) {
            throw new IllegalStateException("InvalidTxError: InvalidSignature");
        }
        if (!blockHashes.contains(blockHash)) {
            throw new IllegalStateException("InvalidTxError: Expired");
        }
        Account signer = accounts.get(signerId);
        String signerKey = "ed25519:" + Base58.encode(publicKey);
        AccessKey accessKey = signer == null ? null : signer.keys.get(signerKey);
        if (accessKey == null) {
            throw new IllegalStateException("InvalidTxError: InvalidAccessKeyError: AccessKeyNotFound " + signerId + " " + signerKey);
        }
        if (nonce <= accessKey.nonce) {
            throw new IllegalStateException("InvalidTxError: InvalidNonce tx_nonce " + nonce + " ak_nonce " + accessKey.nonce);
        }
        if (!accessKey.fullAccess) {
            throw new IllegalStateException("InvalidTxError: InvalidAccessKeyError: RequiresFullAccess");
        }

        Map<String, Account> after = new LinkedHashMap<>();
        for (Map.Entry<String, Account> entry : accounts.entrySet()) {
            after.put(entry.getKey(), entry.getValue().copy());
        }
        after.get(signerId).keys.get(signerKey).nonce = nonce;
        for (Object[] action : actions) {
            int type = (Integer) action[0];
            Account receiver = after.get(receiverId);
            if (type == 3) {
                if (receiver == null) {
                    if (!receiverId.matches("[0-9a-f]{64}")) {
                        throw new IllegalStateException("ActionError: AccountDoesNotExist " + receiverId);
                    }
                    receiver = new Account();
                    receiver.keys.put("ed25519:" + Base58.encode(Hex.decode(receiverId)), new AccessKey(0, true, null, null, null));
                    after.put(receiverId, receiver);
                }
                Account from = after.get(signerId);
                BigInteger deposit = (BigInteger) action[1];
                if (from.amount.compareTo(deposit) < 0) {
                    throw new IllegalStateException("InvalidTxError: NotEnoughBalance " + signerId);
                }
                from.amount = from.amount.subtract(deposit);
                receiver.amount = receiver.amount.add(deposit);
            } else {
                if (!receiverId.equals(signerId)) {
                    throw new IllegalStateException("ActionError: ActorNoPermission " + signerId + " on " + receiverId);
                }
                if (type == 5) {
                    if (receiver.keys.containsKey((String) action[1])) {
                        throw new IllegalStateException("ActionError: AddKeyAlreadyExists " + action[1]);
                    }
                    AccessKey added = (AccessKey) action[2];
                    added.nonce = height * 1_000_000L;
                    receiver.keys.put((String) action[1], added);
                } else if (receiver.keys.remove((String) action[1]) == null) {
                    throw new IllegalStateException("ActionError: DeleteKeyDoesNotExist " + action[1]);
                }
            }
        }
        accounts.clear();
        accounts.putAll(after);
        transactions.add(txHash);
        newBlock();

        JsonObject transaction = new JsonObject();
        transaction.addProperty("hash", txHash);
        transaction.addProperty("signer_id", signerId);
        transaction.addProperty("receiver_id", receiverId);
        transaction.addProperty("nonce", nonce);
        transaction.addProperty("public_key", signerKey);
        JsonObject status = new JsonObject();
        status.addProperty("SuccessValue", "");
        JsonObject result = new JsonObject();
        result.add("status", status);
        result.add("transaction", transaction);
        return result;
    }

    private JsonObject block() {
        JsonObject header = new JsonObject();
        header.addProperty("height", height);
        header.addProperty("hash", blockHashes.get(blockHashes.size() - 1));
        JsonObject result = new JsonObject();
        result.add("header", header);
        return result;
    }

    private JsonObject withBlock(JsonObject result) {
        result.addProperty("block_height", height);
        result.addProperty("block_hash", blockHashes.get(blockHashes.size() - 1));
        return result;
    }

    private static JsonElement permission(AccessKey key) {
        if (key.fullAccess) {
            return new com.google.gson.JsonPrimitive("FullAccess");
        }
        JsonObject call = new JsonObject();
        call.addProperty("allowance", key.allowance == null ? null : key.allowance.toString());
        call.addProperty("receiver_id", key.receiverId);
        JsonArray names = new JsonArray();
        for (String name : key.methodNames) {
            names.add(name);
        }
        call.add("method_names", names);
        JsonObject permission = new JsonObject();
        permission.add("FunctionCall", call);
        return permission;
    }

    private void newBlock() {
        height++;
        blockHashes.add(Base58.encode(Sha256Hash.hash(("near block " + height).getBytes(StandardCharsets.UTF_8))));
    }

    /** A little-endian borsh reader. */
    private static final class Reader {
        final byte[] bytes;
        int at;

        Reader(byte[] bytes) {
            this.bytes = bytes;
        }

        int u8() {
            return bytes[at++] & 0xff;
        }

        long u32() {
            return littleEndian(4).longValue();
        }

        long u64() {
            return littleEndian(8).longValue();
        }

        BigInteger u128() {
            return littleEndian(16);
        }

        byte[] bytes(int length) {
            byte[] out = Arrays.copyOfRange(bytes, at, at + length);
            at += length;
            return out;
        }

        String string() {
            return new String(bytes((int) u32()), StandardCharsets.UTF_8);
        }

        private BigInteger littleEndian(int length) {
            byte[] bigEndian = new byte[length];
            for (int i = 0; i < length; i++) {
                bigEndian[length - 1 - i] = bytes[at + i];
            }
            at += length;
            return new BigInteger(1, bigEndian);
        }
    }
}
