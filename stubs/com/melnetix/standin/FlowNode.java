// Stand-in for a Flow access node's REST API (/v1 accounts, sealed blocks, transactions): accounts with balances and keys kept in memory, FLOW transfer transactions checked against the signer's key and applied.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.util.encoders.Hex;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One Flow network. POST v1/transactions takes the JSON form of a transaction: the node rebuilds
 * its envelope (domain tag, RLP of the payload and payload signatures), the envelope signature
 * must verify with the proposal key of the account (its curve and hash), which must also be the
 * payer and sole authorizer; the sequence number must be the key's, the reference block one this
 * node sealed, and the script the FlowToken transfer with a UFix64 amount the account holds; then
 * the FLOW moves to the Address argument, the sequence goes up and the transaction is kept.
 */
public class FlowNode {

    /** An account key: its public key (hex X || Y), curve, hash, weight and next sequence number. */
    public static class Key {
        public final String publicKey;
        public final String signingAlgorithm;
        public final String hashingAlgorithm;
        public final int weight;
        public long sequenceNumber;

        Key(String publicKey, String signingAlgorithm, String hashingAlgorithm, int weight) {
            this.publicKey = publicKey;
            this.signingAlgorithm = signingAlgorithm;
            this.hashingAlgorithm = hashingAlgorithm;
            this.weight = weight;
        }
    }

    /** An account: its balance in 10^-8 FLOW and its keys by index. */
    public static class Account {
        public BigInteger balance = BigInteger.ZERO;
        public final List<Key> keys = new ArrayList<>();
    }

    /** A transfer the node applied. */
    public static class Transfer {
        public final String id;
        public final String from;
        public final String to;
        public final BigInteger amount;

        Transfer(String id, String from, String to, BigInteger amount) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.amount = amount;
        }
    }

    public static final class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final byte[] TRANSACTION_DOMAIN_TAG = Arrays.copyOf("FLOW-V0.0-transaction".getBytes(StandardCharsets.UTF_8), 32);

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<String> blockIds = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long height = 60_000_000L;

    public FlowNode() {
        seal();
    }

    /** Opens an account for the key (hex X || Y, "ECDSA_P256" or "ECDSA_secp256k1", "SHA3_256" or "SHA2_256") and returns its address (16 hex digits). */
    public synchronized String createAccount(String publicKey, String signingAlgorithm, String hashingAlgorithm, BigInteger balance) {
        byte[] raw = new byte[8];
        random.nextBytes(raw);
        String address = Hex.toHexString(raw);
        Account account = new Account();
        account.balance = balance;
        account.keys.add(new Key(publicKey.startsWith("0x") ? publicKey.substring(2) : publicKey, signingAlgorithm, hashingAlgorithm, 1000));
        accounts.put(address, account);
        return address;
    }

    public synchronized BigInteger balance(String address) {
        Account account = accounts.get(bare(address));
        return account == null ? BigInteger.ZERO : account.balance;
    }

    public synchronized List<Transfer> transfers() {
        return new ArrayList<>(transfers);
    }

    /** Answers a path under the node's URL (without the leading "/"); null when it serves no such path. */
    public synchronized Reply handle(String path, String body) {
        try {
            if (path.startsWith("v1/accounts/")) {
                return account(bare(path.substring("v1/accounts/".length())));
            }
            if (path.equals("v1/blocks")) {
                JsonObject header = new JsonObject();
                header.addProperty("id", blockIds.get(blockIds.size() - 1));
                header.addProperty("parent_id", blockIds.size() > 1 ? blockIds.get(blockIds.size() - 2) : Hex.toHexString(new byte[32]));
                header.addProperty("height", String.valueOf(height));
                JsonObject block = new JsonObject();
                block.add("header", header);
                JsonArray blocks = new JsonArray();
                blocks.add(block);
                return new Reply(200, blocks.toString());
            }
            if (path.equals("v1/transactions") && body != null && !body.isEmpty()) {
                return send(new JsonParser().parse(body).getAsJsonObject());
            }
            return null;
        } catch (RuntimeException e) {
            return error(400, String.valueOf(e.getMessage()));
        }
    }

    private Reply account(String address) {
        Account account = accounts.get(address);
        if (account == null) {
            return error(404, "account not found");
        }
        JsonObject json = new JsonObject();
        json.addProperty("address", address);
        json.addProperty("balance", account.balance.toString());
        JsonArray keys = new JsonArray();
        for (int i = 0; i < account.keys.size(); i++) {
            Key key = account.keys.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("index", String.valueOf(i));
            item.addProperty("public_key", "0x" + key.publicKey);
            item.addProperty("signing_algorithm", key.signingAlgorithm);
            item.addProperty("hashing_algorithm", key.hashingAlgorithm);
            item.addProperty("sequence_number", String.valueOf(key.sequenceNumber));
            item.addProperty("weight", String.valueOf(key.weight));
            item.addProperty("revoked", false);
            keys.add(item);
        }
        json.add("keys", keys);
        return new Reply(200, json.toString());
    }

    private Reply send(JsonObject tx) {
        Base64.Decoder base64 = Base64.getDecoder();
        String script = new String(base64.decode(tx.get("script").getAsString()), StandardCharsets.UTF_8);
        List<RlpType> args = new ArrayList<>();
        List<JsonObject> arguments = new ArrayList<>();
        for (JsonElement argument : tx.getAsJsonArray("arguments")) {
            byte[] raw = base64.decode(argument.getAsString());
            args.add(RlpString.create(raw));
            arguments.add(new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        String referenceBlock = tx.get("reference_block_id").getAsString();
        JsonObject proposal = tx.getAsJsonObject("proposal_key");
        String proposer = bare(proposal.get("address").getAsString());
        int keyIndex = Integer.parseInt(proposal.get("key_index").getAsString());
        long sequence = Long.parseLong(proposal.get("sequence_number").getAsString());
        String payer = bare(tx.get("payer").getAsString());
        List<RlpType> authorizers = new ArrayList<>();
        for (JsonElement authorizer : tx.getAsJsonArray("authorizers")) {
            authorizers.add(RlpString.create(Hex.decode(bare(authorizer.getAsString()))));
            if (!bare(authorizer.getAsString()).equals(proposer)) {
                return error(400, "authorizer " + authorizer.getAsString() + " is not the proposer");
            }
        }
        if (!payer.equals(proposer) || authorizers.size() != 1 || tx.getAsJsonArray("payload_signatures").size() != 0) {
            return error(400, "payer, proposer and authorizer must be the one signing account");
        }
        if (!blockIds.contains(referenceBlock)) {
            return error(400, "reference block " + referenceBlock + " unknown");
        }
        Account account = accounts.get(proposer);
        if (account == null || keyIndex >= account.keys.size()) {
            return error(400, "proposal key " + proposer + "/" + keyIndex + " not found");
        }
        Key key = account.keys.get(keyIndex);
        if (sequence != key.sequenceNumber) {
            return error(400, "invalid proposal key: sequence number " + sequence + ", expected " + key.sequenceNumber);
        }
        RlpList payload = new RlpList(
                RlpString.create(script.getBytes(StandardCharsets.UTF_8)),
                new RlpList(args),
                RlpString.create(Hex.decode(referenceBlock)),
                RlpString.create(Long.parseLong(tx.get("gas_limit").getAsString())),
                RlpString.create(Hex.decode(proposer)),
                RlpString.create(keyIndex),
                RlpString.create(sequence),
                RlpString.create(Hex.decode(payer)),
                new RlpList(authorizers));
        byte[] encoded = RlpEncoder.encode(new RlpList(payload, new RlpList(new ArrayList<RlpType>())));
        byte[] message = new byte[32 + encoded.length];
        System.arraycopy(TRANSACTION_DOMAIN_TAG, 0, message, 0, 32);
        System.arraycopy(encoded, 0, message, 32, encoded.length);
        boolean signed = false;
        for (JsonElement element : tx.getAsJsonArray("envelope_signatures")) {
            JsonObject signature = element.getAsJsonObject();
            if (bare(signature.get("address").getAsString()).equals(proposer)
                    && Integer.parseInt(signature.get("key_index").getAsString()) == keyIndex
                    && verify(key, message, base64.decode(signature.get("signature").getAsString()))) {
                signed = true;
            }
        }
        if (!signed) {
            return error(400, "invalid envelope signature for " + proposer + "/" + keyIndex);
        }
        if (!script.contains("import FlowToken from") || !script.contains(".withdraw(amount: amount)") || arguments.size() != 2
                || !"UFix64".equals(arguments.get(0).get("type").getAsString()) || !"Address".equals(arguments.get(1).get("type").getAsString())) {
            return error(400, "only FLOW transfers are executed here");
        }
        BigInteger amount = new BigDecimal(arguments.get(0).get("value").getAsString()).movePointRight(8).toBigIntegerExact();
        String to = bare(arguments.get(1).get("value").getAsString());
        Account receiver = accounts.get(to);
        if (receiver == null) {
            return error(400, "could not borrow receiver reference to the recipient's vault");
        }
        if (account.balance.compareTo(amount) < 0) {
            return error(400, "amount withdrawn must be less than or equal than the balance of the Vault");
        }
        key.sequenceNumber++;
        account.balance = account.balance.subtract(amount);
        receiver.balance = receiver.balance.add(amount);
        String id = Hex.toHexString(hash("SHA3_256", encoded));
        transfers.add(new Transfer(id, proposer, to, amount));
        seal();
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        return new Reply(201, reply.toString());
    }

    private static boolean verify(Key key, byte[] message, byte[] signature) {
        if (signature.length != 64) {
            return false;
        }
        X9ECParameters curve = CustomNamedCurves.getByName("ECDSA_P256".equalsIgnoreCase(key.signingAlgorithm) ? "secp256r1" : "secp256k1");
        ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
        byte[] point = new byte[65];
        point[0] = 0x04;
        System.arraycopy(Hex.decode(key.publicKey), 0, point, 1, 64);
        ECDSASigner verifier = new ECDSASigner();
        verifier.init(false, new ECPublicKeyParameters(curve.getCurve().decodePoint(point), domain));
        return verifier.verifySignature(hash(key.hashingAlgorithm, message),
                new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)), new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)));
    }

    private static byte[] hash(String algorithm, byte[] data) {
        Digest digest = "SHA2_256".equalsIgnoreCase(algorithm) ? new SHA256Digest() : new SHA3Digest(256);
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    private void seal() {
        byte[] id = new byte[32];
        random.nextBytes(id);
        blockIds.add(Hex.toHexString(id));
        height++;
    }

    private static String bare(String address) {
        String clean = address.startsWith("0x") ? address.substring(2) : address;
        int query = clean.indexOf('?');
        clean = query >= 0 ? clean.substring(0, query) : clean;
        while (clean.length() < 16) {
            clean = "0" + clean;
        }
        return clean.toLowerCase();
    }

    private static Reply error(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", status);
        json.addProperty("message", message);
        return new Reply(status, json.toString());
    }
}
