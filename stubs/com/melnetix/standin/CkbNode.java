// Stand-in for a Nervos CKB node, its indexer (JSON-RPC: genesis block, live cells by lock, their capacity, send_transaction) and its explorer's address transactions: cells kept in memory, signed secp256k1-blake160 transactions checked, applied and listed.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One CKB chain. The node and its indexer (at {node}/indexer) share this state. send_transaction
 * takes a transaction in the node's JSON form: every input must be a live cell; the inputs are
 * grouped by lock script, and for each group the first witness must be WitnessArgs whose lock is a
 * recoverable secp256k1 signature over blake2b(tx hash, the group's witnesses with that lock
 * zeroed, the witnesses beyond the inputs), made by the key whose blake160 is the lock's args; the
 * outputs may not hold more than the inputs and each must hold its occupied capacity; then the
 * inputs are spent and the outputs become live cells under the transaction's hash (blake2b of its
 * molecule-encoded raw form).
 */
public class CkbNode {

    /** A live cell: where it is, its capacity in shannons and its lock. */
    public static class Cell {
        public final String txHash;
        public final int index;
        public final BigInteger capacity;
        public final String codeHash;
        public final String hashType;
        public final String args;

        Cell(String txHash, int index, BigInteger capacity, String codeHash, String hashType, String args) {
            this.txHash = txHash;
            this.index = index;
            this.capacity = capacity;
            this.codeHash = codeHash;
            this.hashType = hashType;
            this.args = args;
        }
    }

    /** An accepted transaction: its hash, block, time (ms), the cells it spent and the cells it made. */
    private static final class Applied {
        final String hash;
        final long block;
        final long time;
        final List<Cell> inputs;
        final List<Cell> outputs;

        Applied(String hash, long block, long time, List<Cell> inputs, List<Cell> outputs) {
            this.hash = hash;
            this.block = block;
            this.time = time;
            this.inputs = inputs;
            this.outputs = outputs;
        }
    }

    /** The code hash of the secp256k1-blake160 lock that the app's wallets use. */
    public static final String LOCK_CODE_HASH = "0x9cb6919bf478fa291b2f2254f4ffa371ac0fafc03bb3cca31cdf4d9dbce77b9b";

    private static final BigInteger SHANNONS = BigInteger.TEN.pow(8);

    private final Map<String, Cell> live = new LinkedHashMap<>();
    private final List<String> transactions = new ArrayList<>();
    private final List<Applied> history = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final String genesisDepGroup = randomHash();
    private long tip = 8_000_000L;

    /** Puts a new live cell of the given shannons under the secp256k1 lock with these args (hex blake160). */
    public synchronized void fund(String lockArgs, BigInteger shannons) {
        String txHash = randomHash();
        live.put(txHash + ":0", new Cell(txHash, 0, shannons, LOCK_CODE_HASH, "type", lockArgs.toLowerCase()));
        tip++;
    }

    /** The capacity of the live cells under the secp256k1 lock with these args. */
    public synchronized BigInteger capacity(String lockArgs) {
        BigInteger total = BigInteger.ZERO;
        for (Cell cell : live.values()) {
            if (cell.args.equalsIgnoreCase(lockArgs)) {
                total = total.add(cell.capacity);
            }
        }
        return total;
    }

    public synchronized List<String> transactions() {
        return new ArrayList<>(transactions);
    }

    /** Answers one JSON-RPC request. */
    public synchronized String handle(String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        JsonArray params = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", request.get("id"));
        try {
            reply.add("result", call(request.get("method").getAsString(), params));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", -302);
            error.addProperty("message", String.valueOf(e.getMessage()));
            reply.add("error", error);
        }
        return reply.toString();
    }

    private JsonElement call(String method, JsonArray params) {
        switch (method) {
            case "get_tip_block_number":
                return new com.google.gson.JsonPrimitive(hex(BigInteger.valueOf(tip)));
            case "get_block_by_number": {
                JsonObject block = new JsonObject();
                JsonObject header = new JsonObject();
                header.addProperty("number", params.get(0).getAsString());
                block.add("header", header);
                JsonArray txs = new JsonArray();
                for (String hash : new String[]{randomHash(), genesisDepGroup}) {
                    JsonObject tx = new JsonObject();
                    tx.addProperty("hash", hash);
                    txs.add(tx);
                }
                block.add("transactions", txs);
                return block;
            }
            case "get_cells": {
                JsonObject script = params.get(0).getAsJsonObject().getAsJsonObject("script");
                int limit = Integer.parseInt(params.get(2).getAsString().substring(2), 16);
                JsonArray objects = new JsonArray();
                for (Cell cell : matching(script)) {
                    if (objects.size() == limit) {
                        break;
                    }
                    JsonObject object = new JsonObject();
                    object.addProperty("block_number", hex(BigInteger.valueOf(tip)));
                    JsonObject outPoint = new JsonObject();
                    outPoint.addProperty("index", hex(BigInteger.valueOf(cell.index)));
                    outPoint.addProperty("tx_hash", cell.txHash);
                    object.add("out_point", outPoint);
                    JsonObject output = new JsonObject();
                    output.addProperty("capacity", hex(cell.capacity));
                    JsonObject lock = new JsonObject();
                    lock.addProperty("args", cell.args);
                    lock.addProperty("code_hash", cell.codeHash);
                    lock.addProperty("hash_type", cell.hashType);
                    output.add("lock", lock);
                    output.add("type", JsonNull.INSTANCE);
                    object.add("output", output);
                    object.addProperty("output_data", "0x");
                    object.addProperty("tx_index", "0x0");
                    objects.add(object);
                }
                JsonObject result = new JsonObject();
                result.addProperty("last_cursor", "0x");
                result.add("objects", objects);
                return result;
            }
            case "get_cells_capacity": {
                BigInteger total = BigInteger.ZERO;
                for (Cell cell : matching(params.get(0).getAsJsonObject().getAsJsonObject("script"))) {
                    total = total.add(cell.capacity);
                }
                JsonObject result = new JsonObject();
                result.addProperty("block_number", hex(BigInteger.valueOf(tip)));
                result.addProperty("capacity", hex(total));
                return result;
            }
            case "send_transaction":
                return new com.google.gson.JsonPrimitive(send(params.get(0).getAsJsonObject()));
            default:
                throw new IllegalArgumentException("Method not found: " + method);
        }
    }

    /**
     * The explorer's "address/{address}/transactions" (path after "address/", query "limit=&page_size="):
     * the accepted transactions that spent or made a cell of the address, newest first, the page
     * numbered from 1 by "limit"; income is what the address gained in shannons (negative when it
     * paid). Null for any other explorer path.
     */
    public synchronized String addressTransactions(String path, String query) {
        if (!path.endsWith("/transactions")) {
            return null;
        }
        String address = path.substring(0, path.length() - "/transactions".length());
        String hrp = address.substring(0, address.indexOf('1'));
        int page = 1;
        int size = 10;
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("limit")) {
                page = Math.max(1, Integer.parseInt(kv[1]));
            } else if (kv.length == 2 && kv[0].equals("page_size")) {
                size = Integer.parseInt(kv[1]);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int t = history.size() - 1; t >= 0; t--) {
            Applied applied = history.get(t);
            BigInteger income = BigInteger.ZERO;
            boolean involved = false;
            JsonArray inputs = new JsonArray();
            for (Cell cell : applied.inputs) {
                String owner = address(hrp, cell);
                if (owner.equals(address)) {
                    involved = true;
                    income = income.subtract(cell.capacity);
                }
                JsonObject item = new JsonObject();
                item.addProperty("address_hash", owner);
                item.addProperty("capacity", cell.capacity.toString());
                inputs.add(item);
            }
            JsonArray outputs = new JsonArray();
            for (Cell cell : applied.outputs) {
                String owner = address(hrp, cell);
                if (owner.equals(address)) {
                    involved = true;
                    income = income.add(cell.capacity);
                }
                JsonObject item = new JsonObject();
                item.addProperty("address_hash", owner);
                item.addProperty("capacity", cell.capacity.toString());
                item.addProperty("status", live.containsKey(cell.txHash + ":" + cell.index) ? "live" : "dead");
                outputs.add(item);
            }
            if (!involved) {
                continue;
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("transaction_hash", applied.hash);
            attributes.addProperty("block_number", String.valueOf(applied.block));
            attributes.addProperty("block_timestamp", String.valueOf(applied.time));
            attributes.addProperty("income", income.toString());
            attributes.add("display_inputs", inputs);
            attributes.add("display_outputs", outputs);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(t + 1));
            row.addProperty("type", "ckb_transactions");
            row.add("attributes", attributes);
            rows.add(row);
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", rows.size());
        meta.addProperty("page_size", size);
        reply.add("meta", meta);
        return reply.toString();
    }

    /** A cell's address (RFC 0021): the short form for the two standard locks, else the full form. */
    private static String address(String hrp, Cell cell) {
        String codeHash = strip(cell.codeHash).toLowerCase();
        String args = strip(cell.args);
        String payload;
        if ("type".equals(cell.hashType) && args.length() == 40 && codeHash.equals("9bd7e06f3ecf4be0f2fcd2188b23f1b9fcc88e5d4b65a8637b17723bbda3cce8")) {
            payload = "0100" + args;
        } else if ("type".equals(cell.hashType) && args.length() == 40 && codeHash.equals("5c5069eb0857efc65e1bca0c07df34c31663b3622fd3876c876320fc9634e2a8")) {
            payload = "0101" + args;
        } else {
            payload = ("type".equals(cell.hashType) ? "04" : "02") + codeHash + args;
        }
        return bech32(hrp, Hex.decode(payload));
    }

    private static String bech32(String hrp, byte[] data) {
        List<Integer> values = new ArrayList<>();
        int accumulator = 0;
        int bits = 0;
        for (byte b : data) {
            accumulator = (accumulator << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                values.add((accumulator >> bits) & 31);
            }
        }
        if (bits > 0) {
            values.add((accumulator << (5 - bits)) & 31);
        }
        List<Integer> checked = new ArrayList<>();
        for (char c : hrp.toCharArray()) {
            checked.add(c >> 5);
        }
        checked.add(0);
        for (char c : hrp.toCharArray()) {
            checked.add(c & 31);
        }
        checked.addAll(values);
        for (int i = 0; i < 6; i++) {
            checked.add(0);
        }
        int polymod = polymod(checked) ^ 1;
        String charset = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
        StringBuilder out = new StringBuilder(hrp).append('1');
        for (int value : values) {
            out.append(charset.charAt(value));
        }
        for (int i = 0; i < 6; i++) {
            out.append(charset.charAt((polymod >> (5 * (5 - i))) & 31));
        }
        return out.toString();
    }

    private static int polymod(List<Integer> values) {
        int[] generator = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int chk = 1;
        for (int value : values) {
            int top = chk >>> 25;
            chk = ((chk & 0x1ffffff) << 5) ^ value;
            for (int i = 0; i < 5; i++) {
                if (((top >> i) & 1) != 0) {
                    chk ^= generator[i];
                }
            }
        }
        return chk;
    }

    private List<Cell> matching(JsonObject script) {
        List<Cell> cells = new ArrayList<>();
        for (Cell cell : live.values()) {
            if (cell.args.equalsIgnoreCase(script.get("args").getAsString())
                    && cell.codeHash.equalsIgnoreCase(script.get("code_hash").getAsString())) {
                cells.add(cell);
            }
        }
        return cells;
    }

    private String send(JsonObject tx) {
        byte[] txHash = blake2b(rawTransaction(tx));
        JsonArray inputs = tx.getAsJsonArray("inputs");
        JsonArray witnesses = tx.getAsJsonArray("witnesses");
        List<Cell> spent = new ArrayList<>();
        Map<String, List<Integer>> groups = new LinkedHashMap<>();
        for (int i = 0; i < inputs.size(); i++) {
            JsonObject previous = inputs.get(i).getAsJsonObject().getAsJsonObject("previous_output");
            String key = previous.get("tx_hash").getAsString() + ":" + Integer.parseInt(previous.get("index").getAsString().substring(2), 16);
            Cell cell = live.get(key);
            if (cell == null || spent.contains(cell)) {
                throw new IllegalArgumentException("TransactionFailedToResolve: Resolve failed Unknown(OutPoint(" + key + "))");
            }
            spent.add(cell);
            groups.computeIfAbsent(cell.codeHash + cell.hashType + cell.args, k -> new ArrayList<>()).add(i);
        }
        for (List<Integer> group : groups.values()) {
            Cell cell = spent.get(group.get(0));
            byte[] witness = Hex.decode(strip(witnesses.get(group.get(0)).getAsString()));
            byte[] lock = witnessLock(witness);
            if (lock == null || lock.length != 65) {
                throw new IllegalArgumentException("ValidationFailure: the lock of input " + group.get(0) + " has no signature");
            }
            Blake2bDigest message = digest();
            message.update(txHash, 0, 32);
            byte[] zeroed = witnessArgs(new byte[65]);
            message.update(uint64(zeroed.length), 0, 8);
            message.update(zeroed, 0, zeroed.length);
            for (int k = 1; k < group.size(); k++) {
                byte[] other = Hex.decode(strip(witnesses.get(group.get(k)).getAsString()));
                message.update(uint64(other.length), 0, 8);
                message.update(other, 0, other.length);
            }
            for (int k = inputs.size(); k < witnesses.size(); k++) {
                byte[] other = Hex.decode(strip(witnesses.get(k).getAsString()));
                message.update(uint64(other.length), 0, 8);
                message.update(other, 0, other.length);
            }
            byte[] hash = new byte[32];
            message.doFinal(hash, 0);
            ECKey signer = ECKey.recoverFromSignature(lock[64], new ECKey.ECDSASignature(new BigInteger(1, Arrays.copyOfRange(lock, 0, 32)),
                    new BigInteger(1, Arrays.copyOfRange(lock, 32, 64))), Sha256Hash.wrap(hash), true);
            if (signer == null || !("0x" + Hex.toHexString(Arrays.copyOf(blake2b(signer.getPubKey()), 20))).equalsIgnoreCase(cell.args)) {
                throw new IllegalArgumentException("ValidationFailure: secp256k1 signature of input " + group.get(0) + " does not match its lock");
            }
        }
        BigInteger in = BigInteger.ZERO;
        for (Cell cell : spent) {
            in = in.add(cell.capacity);
        }
        BigInteger out = BigInteger.ZERO;
        JsonArray outputs = tx.getAsJsonArray("outputs");
        for (JsonElement element : outputs) {
            JsonObject output = element.getAsJsonObject();
            BigInteger capacity = new BigInteger(strip(output.get("capacity").getAsString()), 16);
            int argsLength = Hex.decode(strip(output.getAsJsonObject("lock").get("args").getAsString())).length;
            if (capacity.compareTo(BigInteger.valueOf(8 + 32 + 1 + argsLength).multiply(SHANNONS)) < 0) {
                throw new IllegalArgumentException("InsufficientCellCapacity: output holds " + capacity + " shannons");
            }
            out = out.add(capacity);
        }
        if (out.compareTo(in) > 0) {
            throw new IllegalArgumentException("OutputsSumOverflow: outputs " + out + " exceed inputs " + in);
        }
        String hashHex = "0x" + Hex.toHexString(txHash);
        for (Cell cell : spent) {
            live.remove(cell.txHash + ":" + cell.index);
        }
        List<Cell> made = new ArrayList<>();
        for (int i = 0; i < outputs.size(); i++) {
            JsonObject output = outputs.get(i).getAsJsonObject();
            JsonObject lock = output.getAsJsonObject("lock");
            Cell cell = new Cell(hashHex, i, new BigInteger(strip(output.get("capacity").getAsString()), 16),
                    lock.get("code_hash").getAsString(), lock.get("hash_type").getAsString(), lock.get("args").getAsString().toLowerCase());
            live.put(hashHex + ":" + i, cell);
            made.add(cell);
        }
        transactions.add(hashHex);
        tip++;
        history.add(new Applied(hashHex, tip, System.currentTimeMillis(), spent, made));
        return hashHex;
    }

    private static byte[] rawTransaction(JsonObject tx) {
        List<byte[]> deps = new ArrayList<>();
        for (JsonElement element : tx.getAsJsonArray("cell_deps")) {
            JsonObject dep = element.getAsJsonObject();
            deps.add(concat(outPoint(dep.getAsJsonObject("out_point")), new byte[]{(byte) ("dep_group".equals(dep.get("dep_type").getAsString()) ? 1 : 0)}));
        }
        List<byte[]> headerDeps = new ArrayList<>();
        for (JsonElement element : tx.getAsJsonArray("header_deps")) {
            headerDeps.add(Hex.decode(strip(element.getAsString())));
        }
        List<byte[]> inputs = new ArrayList<>();
        for (JsonElement element : tx.getAsJsonArray("inputs")) {
            JsonObject input = element.getAsJsonObject();
            inputs.add(concat(uint64(new BigInteger(strip(input.get("since").getAsString()), 16).longValue()), outPoint(input.getAsJsonObject("previous_output"))));
        }
        List<byte[]> outputs = new ArrayList<>();
        for (JsonElement element : tx.getAsJsonArray("outputs")) {
            JsonObject output = element.getAsJsonObject();
            JsonElement type = output.get("type");
            outputs.add(table(uint64(new BigInteger(strip(output.get("capacity").getAsString()), 16).longValue()),
                    script(output.getAsJsonObject("lock")),
                    type == null || type.isJsonNull() ? new byte[0] : script(type.getAsJsonObject())));
        }
        List<byte[]> data = new ArrayList<>();
        for (JsonElement element : tx.getAsJsonArray("outputs_data")) {
            data.add(bytes(Hex.decode(strip(element.getAsString()))));
        }
        return table(uint32(Long.parseLong(strip(tx.get("version").getAsString()), 16)), fixVec(deps), fixVec(headerDeps),
                fixVec(inputs), dynVec(outputs), dynVec(data));
    }

    private static byte[] outPoint(JsonObject outPoint) {
        return concat(Hex.decode(strip(outPoint.get("tx_hash").getAsString())),
                uint32(Long.parseLong(strip(outPoint.get("index").getAsString()), 16)));
    }

    private static byte[] script(JsonObject script) {
        String hashType = script.get("hash_type").getAsString();
        byte type = (byte) ("type".equals(hashType) ? 1 : "data1".equals(hashType) ? 2 : 0);
        return table(Hex.decode(strip(script.get("code_hash").getAsString())), new byte[]{type},
                bytes(Hex.decode(strip(script.get("args").getAsString()))));
    }

    /** WitnessArgs with only its lock set. */
    private static byte[] witnessArgs(byte[] lock) {
        return table(bytes(lock), new byte[0], new byte[0]);
    }

    /** The lock field of a WitnessArgs, or null when it has none. */
    private static byte[] witnessLock(byte[] witness) {
        if (witness.length < 16) {
            return null;
        }
        int start = readUint32(witness, 4);
        int end = readUint32(witness, 8);
        if (end - start < 4) {
            return null;
        }
        int length = readUint32(witness, start);
        return Arrays.copyOfRange(witness, start + 4, start + 4 + length);
    }

    private static byte[] table(byte[]... fields) {
        int header = 4 * (fields.length + 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int total = header;
        for (byte[] field : fields) {
            total += field.length;
        }
        out.write(uint32(total), 0, 4);
        int offset = header;
        for (byte[] field : fields) {
            out.write(uint32(offset), 0, 4);
            offset += field.length;
        }
        for (byte[] field : fields) {
            out.write(field, 0, field.length);
        }
        return out.toByteArray();
    }

    private static byte[] dynVec(List<byte[]> items) {
        return table(items.toArray(new byte[0][]));
    }

    private static byte[] fixVec(List<byte[]> items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(uint32(items.size()), 0, 4);
        for (byte[] item : items) {
            out.write(item, 0, item.length);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(byte[] value) {
        return concat(uint32(value.length), value);
    }

    private static byte[] uint32(long value) {
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    private static byte[] uint64(long value) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    private static int readUint32(byte[] data, int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static Blake2bDigest digest() {
        return new Blake2bDigest(null, 32, null, "ckb-default-hash".getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] blake2b(byte[] data) {
        Blake2bDigest digest = digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    private static String strip(String hex) {
        return hex.startsWith("0x") ? hex.substring(2) : hex;
    }

    private static String hex(BigInteger value) {
        return "0x" + value.toString(16);
    }

    private String randomHash() {
        byte[] hash = new byte[32];
        random.nextBytes(hash);
        return "0x" + Hex.toHexString(hash);
    }
}
