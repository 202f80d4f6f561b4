// Stand-in for a Bitcoin node and the address index the app's backend reads for BTC wallets: unspent outputs, balance, history and fee rates, and sendrawtransaction that checks each input's signature against the output it spends.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.SegwitAddress;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.core.TransactionWitness;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptChunk;
import org.bitcoinj.script.ScriptPattern;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Main-net state: the unspent outputs by outpoint and every accepted transaction, each mined in a
 * block of its own. A wallet is the set of addresses its bean (the form field the app sends) lists
 * and derives from its three account keys (accountXpubs for P2PKH, bip49Xpubs for P2SH-P2WPKH,
 * bip84Xpubs for P2WPKH; the first 100 of the receive and change chains). Tests fund addresses with
 * {@link #credit}; the seed (btc.json) gives the start height, fee rates and funded outputs.
 */
public class BtcNode {

    private static final int LOOKAHEAD = 100;
    /** The outside address that credits are paid from. */
    private static final String PAYER = LegacyAddress.fromKey(MainNetParams.get(),
            ECKey.fromPrivate(Sha256Hash.hash("credit".getBytes(StandardCharsets.UTF_8)))).toBase58();

    private final NetworkParameters params = MainNetParams.get();
    private final JsonObject fees;
    private final Map<String, Unspent> unspent = new LinkedHashMap<>();
    private final List<Mined> mined = new ArrayList<>();
    private final Map<String, Set<String>> derived = new HashMap<>();
    private int height;
    private int credits;

    public BtcNode(JsonObject seed) {
        height = seed.has("height") ? seed.get("height").getAsInt() : 0;
        fees = seed.has("fees") ? seed.getAsJsonObject("fees") : new JsonObject();
        if (seed.has("unspent")) {
            for (JsonElement element : seed.getAsJsonArray("unspent")) {
                JsonObject entry = element.getAsJsonObject();
                credit(entry.get("address").getAsString(), entry.get("value").getAsLong());
            }
        }
    }

    /** Pays value satoshis to address (from an outside payer) in a new block and returns the paying transaction's id. */
    public synchronized String credit(String address, long value) {
        credits++;
        String txid = Sha256Hash.of(("credit:" + credits + ":" + address + ":" + value).getBytes(StandardCharsets.UTF_8)).toString();
        byte[] script = ScriptBuilder.createOutputScript(Address.fromString(params, address)).getProgram();
        height++;
        unspent.put(txid + ":0", new Unspent(txid, 0, value, script, address, height));
        // Paid from an outside address in a one-input, one-output transaction (148 + 68 + 10 bytes).
        Mined tx = new Mined(txid, height, 0L, 226);
        tx.inputs.add(new Part(PAYER, value));
        tx.outputs.add(new Part(address, value));
        mined.add(tx);
        return txid;
    }

    /** The unspent satoshis held by address. */
    public synchronized long balanceOf(String address) {
        long total = 0L;
        for (Unspent output : unspent.values()) {
            if (output.address.equals(address)) {
                total += output.value;
            }
        }
        return total;
    }

    /** The ids of the accepted transactions, oldest first (credits included). */
    public synchronized List<String> transactionIds() {
        List<String> ids = new ArrayList<>();
        for (Mined tx : mined) {
            ids.add(tx.txid);
        }
        return ids;
    }

    /** The reply to one of the backend's BTC calls, or null for a call it does not answer. */
    public synchronized String handleApi(String method, AppBackend.Form form) {
        switch (method) {
            case "getBtcUnspentOutputs":
                return unspentOf(walletAddresses(form.value(0))).toString();
            case "getBtcBalance":
                return balance(walletAddresses(form.value(0))).toString();
            case "getBtcTransactions":
                return transactions(walletAddresses(form.value(0))).toString();
            case "getBtcGasPrice":
                return fees.toString();
            case "loadWithContext": {
                // The index's status of an account key (xpub, BIP purpose): ok once it derives the key's addresses.
                int purpose = form.intValue(1, 44);
                String field = purpose == 84 ? "bip84Xpubs" : purpose == 49 ? "bip49Xpubs" : "accountXpubs";
                JsonObject key = new JsonObject();
                key.addProperty(field, form.value(0));
                JsonObject status = new JsonObject();
                status.addProperty("status", derive(key, field, purpose).isEmpty() ? "error" : "ok");
                return status.toString();
            }
            case "getBtcNode":
                JsonObject node = new JsonObject();
                node.addProperty("height", height);
                return node.toString();
            default:
                return null;
        }
    }

    /** A JSON-RPC call to the node: sendrawtransaction or getblockcount. */
    public synchronized Reply handleRpc(String body) {
        JsonObject call = new JsonParser().parse(body).getAsJsonObject();
        JsonElement id = call.has("id") ? call.get("id") : JsonNull.INSTANCE;
        String method = call.has("method") ? call.get("method").getAsString() : "";
        JsonArray params = call.has("params") ? call.getAsJsonArray("params") : new JsonArray();
        try {
            if ("sendrawtransaction".equals(method)) {
                return result(id, send(params.get(0).getAsString()));
            }
            if ("getblockcount".equals(method)) {
                JsonObject reply = new JsonObject();
                reply.addProperty("result", height);
                reply.add("error", JsonNull.INSTANCE);
                reply.add("id", id);
                return new Reply(200, reply.toString());
            }
            return error(id, -32601, "Method not found");
        } catch (Rejected e) {
            return error(id, e.code, e.getMessage());
        } catch (RuntimeException e) {
            return error(id, -22, "TX decode failed: " + e.getMessage());
        }
    }

    private String send(String hex) throws Rejected {
        byte[] raw = Utils.HEX.decode(hex);
        Transaction tx = new Transaction(params, raw);
        String txid = tx.getTxId().toString();
        if (tx.getInputs().isEmpty() || tx.getOutputs().isEmpty()) {
            throw new Rejected(-26, "bad-txns-vin-or-vout-empty");
        }
        long in = 0L;
        List<Unspent> spent = new ArrayList<>();
        for (int i = 0; i < tx.getInputs().size(); i++) {
            TransactionInput input = tx.getInput(i);
            Unspent output = unspent.get(input.getOutpoint().getHash() + ":" + input.getOutpoint().getIndex());
            if (output == null || spent.contains(output)) {
                throw new Rejected(-25, "bad-txns-inputs-missingorspent");
            }
            verify(tx, i, output);
            spent.add(output);
            in += output.value;
        }
        long out = 0L;
        for (TransactionOutput output : tx.getOutputs()) {
            out += output.getValue().value;
        }
        if (out > in) {
            throw new Rejected(-26, "bad-txns-in-belowout");
        }
        height++;
        Mined record = new Mined(txid, height, in - out, raw.length);
        for (Unspent output : spent) {
            unspent.remove(output.txid + ":" + output.index);
            record.inputs.add(new Part(output.address, output.value));
        }
        for (int n = 0; n < tx.getOutputs().size(); n++) {
            TransactionOutput output = tx.getOutput(n);
            Script script = output.getScriptPubKey();
            if (ScriptPattern.isOpReturn(script)) {
                continue;
            }
            String address = script.getToAddress(params, true).toString();
            unspent.put(txid + ":" + n, new Unspent(txid, n, output.getValue().value, output.getScriptBytes(), address, height));
            record.outputs.add(new Part(address, output.getValue().value));
        }
        mined.add(record);
        return txid;
    }

    /**
     * P2PKH through the script interpreter; P2WPKH and P2SH-P2WPKH by the BIP143 signature over
     * the witness key, whose hash must be the one the spent output (or its redeem script) names.
     */
    private void verify(Transaction tx, int index, Unspent output) throws Rejected {
        Script scriptPubKey = new Script(output.script);
        TransactionInput input = tx.getInput(index);
        try {
            if (ScriptPattern.isP2PKH(scriptPubKey)) {
                input.getScriptSig().correctlySpends(tx, index, scriptPubKey);
                return;
            }
            byte[] program;
            if (ScriptPattern.isP2WPKH(scriptPubKey)) {
                program = output.script;
            } else if (ScriptPattern.isP2SH(scriptPubKey)) {
                List<ScriptChunk> chunks = input.getScriptSig().getChunks();
                if (chunks.size() != 1 || chunks.get(0).data == null) {
                    throw new Rejected(-26, "mandatory-script-verify-flag-failed (redeem script)");
                }
                program = chunks.get(0).data;
                if (!Arrays.equals(Utils.sha256hash160(program), ScriptPattern.extractHashFromP2SH(scriptPubKey))) {
                    throw new Rejected(-26, "mandatory-script-verify-flag-failed (script hash)");
                }
            } else {
                throw new Rejected(-26, "non-standard input");
            }
            TransactionWitness witness = input.getWitness();
            if (witness.getPushCount() != 2 || !ScriptPattern.isP2WPKH(new Script(program))) {
                throw new Rejected(-26, "mandatory-script-verify-flag-failed (witness)");
            }
            ECKey key = ECKey.fromPublicOnly(witness.getPush(1));
            if (!Arrays.equals(key.getPubKeyHash(), ScriptPattern.extractHashFromP2WH(new Script(program)))) {
                throw new Rejected(-26, "mandatory-script-verify-flag-failed (witness key)");
            }
            TransactionSignature signature = TransactionSignature.decodeFromBitcoin(witness.getPush(0), true, true);
            Sha256Hash hash = tx.hashForWitnessSignature(index, ScriptBuilder.createP2PKHOutputScript(key),
                    Coin.valueOf(output.value), signature.sigHashMode(), signature.anyoneCanPay());
            if (!key.verify(hash, signature)) {
                throw new Rejected(-26, "mandatory-script-verify-flag-failed (signature)");
            }
        } catch (Rejected e) {
            throw e;
        } catch (Exception e) {
            throw new Rejected(-26, "mandatory-script-verify-flag-failed (" + e.getMessage() + ")");
        }
    }

    private Set<String> walletAddresses(String beanJson) {
        Set<String> addresses = new LinkedHashSet<>();
        if (beanJson == null || beanJson.isEmpty()) {
            return addresses;
        }
        JsonObject bean = new JsonParser().parse(beanJson).getAsJsonObject();
        for (String field : new String[]{"sonNormalAddress", "sonChangeNormalAddress", "addedNormalAddress",
                "sonSegWitAddress", "sonChangeSegWitAddress", "addedSegWitAddress"}) {
            if (bean.has(field) && bean.get(field).isJsonArray()) {
                for (JsonElement address : bean.getAsJsonArray(field)) {
                    addresses.add(address.getAsString());
                }
            }
        }
        for (String field : new String[]{"activeAddress", "rootAddress"}) {
            if (bean.has(field) && bean.get(field).isJsonPrimitive()) {
                addresses.add(bean.get(field).getAsString());
            }
        }
        addresses.addAll(derive(bean, "accountXpubs", 44));
        addresses.addAll(derive(bean, "bip49Xpubs", 49));
        addresses.addAll(derive(bean, "bip84Xpubs", 84));
        return addresses;
    }

    private Set<String> derive(JsonObject bean, String field, int purpose) {
        if (!bean.has(field) || !bean.get(field).isJsonPrimitive() || bean.get(field).getAsString().isEmpty()) {
            return new LinkedHashSet<>();
        }
        String xpub = bean.get(field).getAsString();
        Set<String> addresses = derived.get(purpose + ":" + xpub);
        if (addresses == null) {
            addresses = new LinkedHashSet<>();
            try {
                DeterministicKey account = DeterministicKey.deserializeB58(xpub, params);
                for (int chain = 0; chain < 2; chain++) {
                    DeterministicKey chainKey = HDKeyDerivation.deriveChildKey(account, chain);
                    for (int i = 0; i < LOOKAHEAD; i++) {
                        DeterministicKey key = HDKeyDerivation.deriveChildKey(chainKey, i);
                        if (purpose == 84) {
                            addresses.add(SegwitAddress.fromKey(params, key).toBech32());
                        } else if (purpose == 49) {
                            byte[] redeem = ScriptBuilder.createP2WPKHOutputScript(key).getProgram();
                            addresses.add(LegacyAddress.fromScriptHash(params, Utils.sha256hash160(redeem)).toBase58());
                        } else {
                            addresses.add(LegacyAddress.fromKey(params, key).toBase58());
                        }
                    }
                }
            } catch (RuntimeException e) {
                addresses.clear();
            }
            derived.put(purpose + ":" + xpub, addresses);
        }
        return addresses;
    }

    /** {"unspent_outputs": [{tx_hash, tx_hash_big_endian, tx_output_n, script, value, confirmations, addr}]} */
    private JsonObject unspentOf(Set<String> addresses) {
        JsonArray outputs = new JsonArray();
        for (Unspent output : unspent.values()) {
            if (!addresses.contains(output.address)) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("tx_hash", Utils.HEX.encode(Sha256Hash.wrap(output.txid).getReversedBytes()));
            entry.addProperty("tx_hash_big_endian", output.txid);
            entry.addProperty("tx_output_n", output.index);
            entry.addProperty("script", Utils.HEX.encode(output.script));
            entry.addProperty("value", output.value);
            entry.addProperty("confirmations", height - output.height + 1);
            entry.addProperty("addr", output.address);
            outputs.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("unspent_outputs", outputs);
        return reply;
    }

    /** {"wallet": {final_balance, n_tx, total_received, total_sent}, "addresses": [{address, final_balance}]} */
    private JsonObject balance(Set<String> addresses) {
        Map<String, Long> byAddress = new LinkedHashMap<>();
        long total = 0L;
        for (Unspent output : unspent.values()) {
            if (addresses.contains(output.address)) {
                total += output.value;
                Long held = byAddress.get(output.address);
                byAddress.put(output.address, (held == null ? 0L : held) + output.value);
            }
        }
        long received = 0L;
        long sent = 0L;
        int count = 0;
        for (Mined tx : mined) {
            long in = tx.sum(tx.inputs, addresses);
            long out = tx.sum(tx.outputs, addresses);
            if (in > 0 || out > 0) {
                count++;
                received += out;
                sent += in;
            }
        }
        JsonObject wallet = new JsonObject();
        wallet.addProperty("final_balance", total);
        wallet.addProperty("n_tx", count);
        wallet.addProperty("total_received", received);
        wallet.addProperty("total_sent", sent);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> entry : byAddress.entrySet()) {
            JsonObject address = new JsonObject();
            address.addProperty("address", entry.getKey());
            address.addProperty("final_balance", entry.getValue());
            list.add(address);
        }
        JsonObject reply = new JsonObject();
        reply.add("wallet", wallet);
        reply.add("addresses", list);
        return reply;
    }

    /**
     * {"txs": [...]}, newest first: result is what the wallet gained (negative for a send), inputs
     * and outputs name addresses and values in satoshis.
     */
    private JsonObject transactions(Set<String> addresses) {
        JsonArray txs = new JsonArray();
        for (int i = mined.size() - 1; i >= 0; i--) {
            Mined tx = mined.get(i);
            long in = tx.sum(tx.inputs, addresses);
            long out = tx.sum(tx.outputs, addresses);
            if (in == 0 && out == 0) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("hash", tx.txid);
            entry.addProperty("result", out - in);
            entry.addProperty("fee", tx.fee);
            entry.addProperty("confirmations", height - tx.height + 1);
            entry.addProperty("block_height", String.valueOf(tx.height));
            entry.addProperty("block_time", String.valueOf(tx.time));
            entry.addProperty("size", tx.size);
            JsonArray inputs = new JsonArray();
            for (Part part : tx.inputs) {
                JsonObject input = new JsonObject();
                JsonArray names = new JsonArray();
                names.add(part.address);
                input.add("prev_addresses", names);
                input.addProperty("prev_value", part.value);
                inputs.add(input);
            }
            JsonArray outputs = new JsonArray();
            for (Part part : tx.outputs) {
                JsonObject output = new JsonObject();
                JsonArray names = new JsonArray();
                names.add(part.address);
                output.add("addresses", names);
                output.addProperty("value", part.value);
                outputs.add(output);
            }
            entry.add("inputs", inputs);
            entry.add("outputs", outputs);
            txs.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("txs", txs);
        return reply;
    }

    private static Reply result(JsonElement id, String value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", value);
        reply.add("error", JsonNull.INSTANCE);
        reply.add("id", id);
        return new Reply(200, reply.toString());
    }

    private static Reply error(JsonElement id, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("result", JsonNull.INSTANCE);
        reply.add("error", error);
        reply.add("id", id);
        return new Reply(500, reply.toString());
    }

    /** An HTTP status and body. */
    public static final class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Rejected extends Exception {
        final int code;

        Rejected(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Unspent {
        final String txid;
        final int index;
        final long value;
        final byte[] script;
        final String address;
        final int height;

        Unspent(String txid, int index, long value, byte[] script, String address, int height) {
            this.txid = txid;
            this.index = index;
            this.value = value;
            this.script = script;
            this.address = address;
            this.height = height;
        }
    }

    private static final class Part {
        final String address;
        final long value;

        Part(String address, long value) {
            this.address = address;
            this.value = value;
        }
    }

    private static final class Mined {
        final String txid;
        final int height;
        final long fee;
        final int size;
        final long time = System.currentTimeMillis() / 1000L;
        final List<Part> inputs = new ArrayList<>();
        final List<Part> outputs = new ArrayList<>();

        Mined(String txid, int height, long fee, int size) {
            this.txid = txid;
            this.height = height;
            this.fee = fee;
            this.size = size;
        }

        long sum(List<Part> parts, Set<String> addresses) {
            long total = 0L;
            for (Part part : parts) {
                if (addresses.contains(part.address)) {
                    total += part.value;
                }
            }
            return total;
        }
    }
}
