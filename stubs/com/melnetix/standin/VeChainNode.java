// Stand-in for a VeChain Thor node (the REST calls the app's VeChain API makes): accounts, VIP-180 token calls, blocks and the signed transactions it accepted.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9IntegerConverter;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.rlp.RlpDecoder;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Thor node with no consensus: every accepted transaction goes into a block of its own at once.
 * A raw transaction is decoded from its RLP bytes, its chain tag and block reference checked, its
 * signer recovered from the blake2b-256 signing hash, and its clauses applied: VET values, and
 * VIP-180 transfers in clauses to a token contract. The fee is paid in energy (VTHO).
 */
public class VeChainNode {

    static final BigInteger TX_GAS = BigInteger.valueOf(5000);
    static final BigInteger CLAUSE_GAS = BigInteger.valueOf(16000);
    static final BigInteger TOKEN_CALL_GAS = BigInteger.valueOf(29000);
    /** Energy (wei of VTHO) paid for one unit of gas at a gas price coefficient of 0. */
    static final BigInteger BASE_GAS_PRICE = BigInteger.TEN.pow(15);
    /** The energy token's contract: balanceOf there reads the energy. */
    static final String ENERGY = "0x0000000000000000000000000000456e65726779";

    private static final String TRANSFER = "a9059cbb";
    private static final String BALANCE_OF = "70a08231";
    private static final String DECIMALS = "313ce567";

    /** One accepted transaction as the node keeps it. */
    public static class Tx {
        public String id;
        public String origin;
        public int chainTag;
        public String blockRef;
        public long expiration;
        public int gasPriceCoef;
        public BigInteger gas;
        public BigInteger gasUsed;
        public BigInteger paid;
        public String nonce;
        public long blockNumber;
        public final List<String[]> clauses = new ArrayList<>();
    }

    /** A reply: the HTTP status and its JSON body. */
    public static final class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final int chainTag;
    private long blockNumber;
    private final long genesisTime;
    private final Map<String, BigInteger> balances = new HashMap<>();
    private final Map<String, BigInteger> energy = new HashMap<>();
    private final Map<String, Map<String, BigInteger>> tokens = new LinkedHashMap<>();
    private final Map<String, Tx> byId = new LinkedHashMap<>();

    public VeChainNode(JsonObject seed) {
        chainTag = seed.has("chainTag") ? seed.get("chainTag").getAsInt() : 0x4a;
        blockNumber = seed.has("blockNumber") ? seed.get("blockNumber").getAsLong() : 1L;
        genesisTime = System.currentTimeMillis() / 1000L - blockNumber * 10L;
        if (seed.has("accounts")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("accounts").entrySet()) {
                JsonObject account = entry.getValue().getAsJsonObject();
                balances.put(address(entry.getKey()), new BigInteger(account.get("balance").getAsString()));
                energy.put(address(entry.getKey()), new BigInteger(account.get("energy").getAsString()));
            }
        }
        if (seed.has("tokens")) {
            for (JsonElement element : seed.getAsJsonArray("tokens")) {
                JsonObject item = element.getAsJsonObject();
                Map<String, BigInteger> holders = new HashMap<>();
                if (item.has("holders")) {
                    for (Map.Entry<String, JsonElement> holder : item.getAsJsonObject("holders").entrySet()) {
                        holders.put(address(holder.getKey()), new BigInteger(holder.getValue().getAsString()));
                    }
                }
                tokens.put(address(item.get("contract").getAsString()), holders);
            }
        }
    }

    public int getChainTag() {
        return chainTag;
    }

    public synchronized BigInteger getBalance(String address) {
        BigInteger value = balances.get(address(address));
        return value == null ? BigInteger.ZERO : value;
    }

    public synchronized BigInteger getEnergy(String address) {
        BigInteger value = energy.get(address(address));
        return value == null ? BigInteger.ZERO : value;
    }

    public synchronized BigInteger getTokenBalance(String contract, String holder) {
        if (ENERGY.equals(address(contract))) {
            return getEnergy(holder);
        }
        Map<String, BigInteger> holders = tokens.get(address(contract));
        BigInteger value = holders == null ? null : holders.get(address(holder));
        return value == null ? BigInteger.ZERO : value;
    }

    public synchronized Tx getTransaction(String id) {
        return byId.get(id.toLowerCase());
    }

    /** Whether the path is one of this node's: /accounts/…, /blocks/…, /transactions…, /node/…. */
    public static boolean serves(String path) {
        return path.startsWith("/accounts/") || path.startsWith("/blocks/") || path.equals("/transactions")
                || path.startsWith("/transactions/") || path.startsWith("/node/");
    }

    /** Answers a call; a call with a body is a POST, one without a GET. */
    public synchronized Reply handle(String path, String body) {
        boolean post = body != null && !body.trim().isEmpty();
        try {
            if (path.equals("/node/network/peers")) {
                return ok(new JsonArray());
            }
            if (path.startsWith("/blocks/")) {
                JsonObject block = block(path.substring("/blocks/".length()));
                return block == null ? new Reply(200, "null") : ok(block);
            }
            if (path.equals("/transactions") && post) {
                String raw = new JsonParser().parse(body).getAsJsonObject().get("raw").getAsString();
                JsonObject result = new JsonObject();
                result.addProperty("id", send(raw).id);
                return ok(result);
            }
            if (path.startsWith("/transactions/")) {
                String rest = path.substring("/transactions/".length());
                boolean receipt = rest.endsWith("/receipt");
                Tx tx = byId.get((receipt ? rest.substring(0, rest.length() - "/receipt".length()) : rest).toLowerCase());
                if (tx == null) {
                    return new Reply(200, "null");
                }
                return ok(receipt ? receipt(tx) : transaction(tx));
            }
            if (path.startsWith("/accounts/")) {
                String target = path.substring("/accounts/".length());
                if (target.equals("*") && post) {
                    JsonObject request = new JsonParser().parse(body).getAsJsonObject();
                    JsonArray results = new JsonArray();
                    for (JsonElement clause : request.getAsJsonArray("clauses")) {
                        JsonObject item = clause.getAsJsonObject();
                        results.add(call(text(item, "to"), text(item, "data")));
                    }
                    return ok(results);
                }
                if (post) {
                    JsonObject request = new JsonParser().parse(body).getAsJsonObject();
                    return ok(call(target, text(request, "data")));
                }
                JsonObject account = new JsonObject();
                account.addProperty("balance", Numeric.toHexStringWithPrefix(getBalance(target)));
                account.addProperty("energy", Numeric.toHexStringWithPrefix(getEnergy(target)));
                account.addProperty("hasCode", tokens.containsKey(address(target)));
                return ok(account);
            }
            return new Reply(404, "{\"message\":\"no such path: " + path + "\"}");
        } catch (Rejected e) {
            return new Reply(400, "\"" + e.getMessage().replace("\"", "'") + "\"");
        } catch (RuntimeException e) {
            return new Reply(400, "\"bad request: " + String.valueOf(e).replace("\"", "'") + "\"");
        }
    }

    /** A read-only clause: balanceOf or decimals on a token, nothing for other targets. */
    private JsonObject call(String to, String data) {
        String input = data == null ? "" : Numeric.cleanHexPrefix(data);
        String output = "0x";
        BigInteger gasUsed = BigInteger.ZERO;
        if (to != null && input.length() >= 8 && (tokens.containsKey(address(to)) || ENERGY.equals(address(to)))) {
            String selector = input.substring(0, 8);
            if (selector.equals(BALANCE_OF) && input.length() >= 8 + 64) {
                String holder = "0x" + input.substring(8 + 24, 8 + 64);
                output = Numeric.toHexStringWithPrefixZeroPadded(getTokenBalance(to, holder), 64);
            } else if (selector.equals(DECIMALS)) {
                output = Numeric.toHexStringWithPrefixZeroPadded(BigInteger.valueOf(18), 64);
            }
            gasUsed = selector.equals(TRANSFER) ? TOKEN_CALL_GAS : BigInteger.valueOf(600);
        }
        JsonObject result = new JsonObject();
        result.addProperty("data", output);
        result.add("events", new JsonArray());
        result.add("transfers", new JsonArray());
        result.addProperty("gasUsed", gasUsed);
        result.addProperty("reverted", false);
        result.addProperty("vmError", "");
        return result;
    }

    private Tx send(String rawHex) throws Rejected {
        List<RlpType> fields;
        try {
            fields = ((RlpList) RlpDecoder.decode(Numeric.hexStringToByteArray(rawHex)).getValues().get(0)).getValues();
        } catch (RuntimeException e) {
            throw new Rejected("bad tx: rlp");
        }
        if (fields.size() != 10) {
            throw new Rejected("bad tx: expected 10 fields, got " + fields.size());
        }
        int tag = number(fields.get(0)).intValue();
        if (tag != chainTag) {
            throw new Rejected("bad tx: chain tag mismatch");
        }
        BigInteger blockRef = number(fields.get(1));
        long refNumber = blockRef.shiftRight(32).longValue();
        if (refNumber > blockNumber) {
            throw new Rejected("bad tx: block ref out of range");
        }
        long expiration = number(fields.get(2)).longValue();
        if (refNumber + expiration < blockNumber) {
            throw new Rejected("bad tx: expired");
        }
        List<RlpType> clauseFields = ((RlpList) fields.get(3)).getValues();
        int gasPriceCoef = number(fields.get(4)).intValue();
        BigInteger gas = number(fields.get(5));
        byte[] signature = ((RlpString) fields.get(9)).getBytes();
        if (signature.length != 65) {
            throw new Rejected("bad tx: signature length");
        }
        byte[] signingHash = blake2b256(RlpEncoder.encode(new RlpList(new ArrayList<>(fields.subList(0, 9)))));
        BigInteger publicKey = recover(signature[64], new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)), signingHash);
        if (publicKey == null) {
            throw new Rejected("bad tx: invalid signature");
        }
        String origin = address(Keys.getAddress(publicKey));
        byte[] idInput = new byte[52];
        System.arraycopy(signingHash, 0, idInput, 0, 32);
        System.arraycopy(Numeric.hexStringToByteArray(origin), 0, idInput, 32, 20);
        String id = Numeric.toHexString(blake2b256(idInput));
        if (byId.containsKey(id)) {
            throw new Rejected("tx rejected: known tx");
        }

        Tx tx = new Tx();
        tx.id = id;
        tx.origin = origin;
        tx.chainTag = tag;
        tx.blockRef = Numeric.toHexStringWithPrefixZeroPadded(blockRef, 16);
        tx.expiration = expiration;
        tx.gasPriceCoef = gasPriceCoef;
        tx.gas = gas;
        tx.nonce = Numeric.toHexStringWithPrefix(number(fields.get(7)));
        BigInteger gasUsed = TX_GAS;
        BigInteger value = BigInteger.ZERO;
        for (RlpType item : clauseFields) {
            List<RlpType> clause = ((RlpList) item).getValues();
            String to = ((RlpString) clause.get(0)).getBytes().length == 0 ? null
                    : address(Numeric.toHexString(((RlpString) clause.get(0)).getBytes()));
            BigInteger amount = number(clause.get(1));
            byte[] data = ((RlpString) clause.get(2)).getBytes();
            if (to == null) {
                throw new Rejected("tx rejected: contract creation is not served by this node");
            }
            tx.clauses.add(new String[]{to, Numeric.toHexStringWithPrefix(amount), Numeric.toHexString(data)});
            value = value.add(amount);
            gasUsed = gasUsed.add(CLAUSE_GAS).add(dataGas(data));
            if (isToken(to) && data.length > 0) {
                gasUsed = gasUsed.add(TOKEN_CALL_GAS);
            }
        }
        if (gas.compareTo(gasUsed) < 0) {
            throw new Rejected("tx rejected: intrinsic gas too low");
        }
        BigInteger paid = gasUsed.multiply(BASE_GAS_PRICE)
                .multiply(BigInteger.valueOf(255 + gasPriceCoef)).divide(BigInteger.valueOf(255));
        if (getBalance(origin).compareTo(value) < 0) {
            throw new Rejected("tx rejected: insufficient balance");
        }
        if (getEnergy(origin).compareTo(paid) < 0) {
            throw new Rejected("tx rejected: insufficient energy");
        }
        Map<String, BigInteger> tokenMoves = new HashMap<>();
        for (String[] clause : tx.clauses) {
            String data = Numeric.cleanHexPrefix(clause[2]);
            if (isToken(clause[0]) && data.startsWith(TRANSFER) && data.length() >= 8 + 128) {
                BigInteger amount = new BigInteger(data.substring(8 + 64, 8 + 128), 16);
                String key = clause[0];
                tokenMoves.put(key, (tokenMoves.containsKey(key) ? tokenMoves.get(key) : BigInteger.ZERO).add(amount));
            }
        }
        for (Map.Entry<String, BigInteger> move : tokenMoves.entrySet()) {
            BigInteger held = getTokenBalance(move.getKey(), origin);
            if (ENERGY.equals(move.getKey())) {
                held = held.subtract(paid);
            }
            if (held.compareTo(move.getValue()) < 0) {
                throw new Rejected("tx rejected: insufficient token balance");
            }
        }

        energy.put(origin, getEnergy(origin).subtract(paid));
        for (String[] clause : tx.clauses) {
            BigInteger amount = Numeric.toBigInt(clause[1]);
            balances.put(origin, getBalance(origin).subtract(amount));
            balances.put(clause[0], getBalance(clause[0]).add(amount));
            String data = Numeric.cleanHexPrefix(clause[2]);
            if (isToken(clause[0]) && data.startsWith(TRANSFER) && data.length() >= 8 + 128) {
                String recipient = address("0x" + data.substring(8 + 24, 8 + 64));
                BigInteger tokens = new BigInteger(data.substring(8 + 64, 8 + 128), 16);
                moveToken(clause[0], origin, recipient, tokens);
            }
        }
        tx.gasUsed = gasUsed;
        tx.paid = paid;
        blockNumber++;
        tx.blockNumber = blockNumber;
        byId.put(id, tx);
        return tx;
    }

    private boolean isToken(String contract) {
        return ENERGY.equals(contract) || tokens.containsKey(contract);
    }

    private void moveToken(String contract, String from, String to, BigInteger amount) {
        if (ENERGY.equals(contract)) {
            energy.put(from, getEnergy(from).subtract(amount));
            energy.put(to, getEnergy(to).add(amount));
            return;
        }
        Map<String, BigInteger> holders = tokens.get(contract);
        holders.put(from, getTokenBalance(contract, from).subtract(amount));
        holders.put(to, getTokenBalance(contract, to).add(amount));
    }

    private JsonObject block(String which) {
        long number;
        if (which.equals("best")) {
            number = blockNumber;
        } else {
            try {
                number = which.startsWith("0x") ? Long.parseLong(which.substring(2, Math.min(10, which.length())), 16)
                        : Long.parseLong(which);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (number < 0 || number > blockNumber) {
            return null;
        }
        JsonObject block = new JsonObject();
        block.addProperty("number", number);
        block.addProperty("id", blockId(number));
        block.addProperty("parentID", number == 0 ? "0x" + String.format("%064x", 0) : blockId(number - 1));
        block.addProperty("timestamp", genesisTime + number * 10L);
        block.addProperty("gasLimit", 10000000);
        block.addProperty("isTrunk", true);
        JsonArray ids = new JsonArray();
        for (Tx tx : byId.values()) {
            if (tx.blockNumber == number) {
                ids.add(tx.id);
            }
        }
        block.add("transactions", ids);
        return block;
    }

    /** The first four bytes are the block number; the genesis id ends with the chain tag. */
    private String blockId(long number) {
        byte[] id = Hash.sha3(("thor-block:" + chainTag + ":" + number).getBytes());
        id[0] = (byte) (number >>> 24);
        id[1] = (byte) (number >>> 16);
        id[2] = (byte) (number >>> 8);
        id[3] = (byte) number;
        if (number == 0) {
            id[31] = (byte) chainTag;
        }
        return Numeric.toHexString(id);
    }

    private JsonObject meta(Tx tx) {
        JsonObject meta = new JsonObject();
        meta.addProperty("blockID", blockId(tx.blockNumber));
        meta.addProperty("blockNumber", tx.blockNumber);
        meta.addProperty("blockTimestamp", genesisTime + tx.blockNumber * 10L);
        return meta;
    }

    private JsonObject transaction(Tx tx) {
        JsonObject result = new JsonObject();
        result.addProperty("id", tx.id);
        result.addProperty("chainTag", tx.chainTag);
        result.addProperty("blockRef", tx.blockRef);
        result.addProperty("expiration", tx.expiration);
        JsonArray clauses = new JsonArray();
        for (String[] clause : tx.clauses) {
            JsonObject item = new JsonObject();
            item.addProperty("to", clause[0]);
            item.addProperty("value", clause[1]);
            item.addProperty("data", clause[2]);
            clauses.add(item);
        }
        result.add("clauses", clauses);
        result.addProperty("gasPriceCoef", tx.gasPriceCoef);
        result.addProperty("gas", tx.gas);
        result.addProperty("origin", tx.origin);
        result.addProperty("nonce", tx.nonce);
        result.add("meta", meta(tx));
        return result;
    }

    private JsonObject receipt(Tx tx) {
        JsonObject result = new JsonObject();
        result.addProperty("gasUsed", tx.gasUsed);
        result.addProperty("gasPayer", tx.origin);
        result.addProperty("paid", Numeric.toHexStringWithPrefix(tx.paid));
        result.addProperty("reward", "0x0");
        result.addProperty("reverted", false);
        JsonObject meta = meta(tx);
        meta.addProperty("txID", tx.id);
        meta.addProperty("txOrigin", tx.origin);
        result.add("meta", meta);
        result.add("outputs", new JsonArray());
        return result;
    }

    private static BigInteger dataGas(byte[] data) {
        long gas = 0;
        for (byte b : data) {
            gas += b == 0 ? 4 : 68;
        }
        return BigInteger.valueOf(gas);
    }

    /** The public key that made the signature (r, s, recovery id) over the hash, or null. */
    static BigInteger recover(int recId, BigInteger r, BigInteger s, byte[] hash) {
        X9ECParameters curve = CustomNamedCurves.getByName("secp256k1");
        BigInteger n = curve.getN();
        if (recId < 0 || recId > 3 || r.signum() <= 0 || s.signum() <= 0 || r.compareTo(n) >= 0 || s.compareTo(n) >= 0) {
            return null;
        }
        BigInteger x = r.add(BigInteger.valueOf(recId / 2).multiply(n));
        if (x.compareTo(curve.getCurve().getField().getCharacteristic()) >= 0) {
            return null;
        }
        X9IntegerConverter converter = new X9IntegerConverter();
        byte[] encoded = converter.integerToBytes(x, 1 + converter.getByteLength(curve.getCurve()));
        encoded[0] = (byte) ((recId & 1) == 1 ? 0x03 : 0x02);
        ECPoint point = curve.getCurve().decodePoint(encoded);
        if (!point.multiply(n).isInfinity()) {
            return null;
        }
        BigInteger e = new BigInteger(1, hash);
        BigInteger rInverse = r.modInverse(n);
        BigInteger scalarG = BigInteger.ZERO.subtract(e).mod(n).multiply(rInverse).mod(n);
        BigInteger scalarR = s.multiply(rInverse).mod(n);
        ECPoint q = ECAlgorithms.sumOfTwoMultiplies(curve.getG(), scalarG, point, scalarR).normalize();
        byte[] bytes = q.getEncoded(false);
        return new BigInteger(1, Arrays.copyOfRange(bytes, 1, bytes.length));
    }

    static byte[] blake2b256(byte[] input) {
        Blake2bDigest digest = new Blake2bDigest(256);
        digest.update(input, 0, input.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    private static BigInteger number(RlpType item) {
        byte[] bytes = ((RlpString) item).getBytes();
        return bytes.length == 0 ? BigInteger.ZERO : new BigInteger(1, bytes);
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body.toString());
    }

    static String address(String address) {
        String clean = Numeric.cleanHexPrefix(address).toLowerCase();
        return "0x" + clean;
    }

    static final class Rejected extends Exception {
        Rejected(String message) {
            super(message);
        }
    }
}
