// Stand-in for the Ontology node the app's backend relays (RemoteDataSource's ONT calls): ONT and ONG balances, native transfers checked against the sender's signature and applied, and their history.
package com.melnetix.standin;

import com.github.ontio.account.Account;
import com.github.ontio.common.Address;
import com.github.ontio.common.Helper;
import com.github.ontio.core.payload.InvokeCode;
import com.github.ontio.core.transaction.Transaction;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Balances by base58 address in the smallest units (ONT 9 decimals, ONG 18). A transaction (hex)
 * is read with the Ontology SDK; it is accepted when it invokes the native ONT or ONG contract's
 * transfer or transferV2, every signature verifies against the transaction hash, the sender's key
 * is among the signers, and the sender holds the amount and the payer the fee (gas limit times gas
 * price, in ONG). The reply has the node's REST form: Action, Desc, Error, Result, Version.
 */
public class OntNode {

    public static final String ONT = "0000000000000000000000000000000000000001";
    public static final String ONG = "0000000000000000000000000000000000000002";
    private static final BigInteger ONG_PER_GAS_UNIT = BigInteger.TEN.pow(9);

    private final Map<String, BigInteger> balances = new LinkedHashMap<>();
    private final List<JsonObject> applied = new ArrayList<>();

    /** Adds to the address's balance of the contract (ONT or ONG) in its smallest unit. */
    public synchronized void credit(String address, String contract, BigInteger amount) {
        balances.put(contract + ":" + address, balanceOf(address, contract).add(amount));
    }

    public synchronized BigInteger balanceOf(String address, String contract) {
        BigInteger balance = balances.get(contract + ":" + address);
        return balance == null ? BigInteger.ZERO : balance;
    }

    public synchronized List<JsonObject> transactions() {
        return new ArrayList<>(applied);
    }

    /**
     * The applied transfers of the token ("ONT" or "ONG") that the address sent or received, newest
     * first, page (from 1) of ten, in the explorer's form: amounts in whole units, times in seconds.
     */
    synchronized String history(String address, String token, int page) {
        String contract = "ONG".equalsIgnoreCase(token) ? ONG : ONT;
        com.google.gson.JsonArray result = new com.google.gson.JsonArray();
        int skip = (page - 1) * 10;
        for (int i = applied.size() - 1; i >= 0 && result.size() < 10; i--) {
            JsonObject record = applied.get(i);
            if (!record.get("contract").getAsString().equals(contract)
                    || !(address.equals(record.get("from").getAsString()) || address.equals(record.get("to").getAsString())) || skip-- > 0) {
                continue;
            }
            JsonObject transfer = new JsonObject();
            transfer.addProperty("asset_name", contract.equals(ONG) ? "ong" : "ont");
            transfer.addProperty("from_address", record.get("from").getAsString());
            transfer.addProperty("to_address", record.get("to").getAsString());
            transfer.addProperty("amount", new java.math.BigDecimal(record.get("amount").getAsBigInteger(), 9).stripTrailingZeros().toPlainString());
            com.google.gson.JsonArray transfers = new com.google.gson.JsonArray();
            transfers.add(transfer);
            JsonObject item = new JsonObject();
            item.addProperty("tx_hash", record.get("hash").getAsString());
            item.add("transfers", transfers);
            item.addProperty("fee", record.get("fee").getAsString());
            item.addProperty("confirm_flag", 1);
            item.addProperty("block_height", String.valueOf(i + 1));
            item.addProperty("tx_time", record.get("time").getAsString());
            result.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "SUCCESS");
        reply.add("result", result);
        return reply.toString();
    }

    synchronized String asset(String address) {
        JsonObject result = new JsonObject();
        result.addProperty("ont", balanceOf(address, ONT).toString());
        result.addProperty("ong", balanceOf(address, ONG).toString());
        JsonObject reply = reply("getbalance", "SUCCESS", 0);
        reply.add("Result", result);
        return reply.toString();
    }

    synchronized String send(String hex) {
        Transaction tx;
        try {
            tx = Transaction.deserializeFrom(Helper.hexToBytes(hex));
        } catch (Exception e) {
            return error("unreadable transaction");
        }
        if (!(tx instanceof InvokeCode) || tx.sigs == null || tx.sigs.length == 0) {
            return error("only signed invocations are accepted");
        }
        List<String> signers = new ArrayList<>();
        try {
            byte[] hash = tx.hash().toArray();
            for (com.github.ontio.core.asset.Sig sig : tx.sigs) {
                if (sig.pubKeys.length != 1 || sig.sigData.length != 1
                        || !new Account(false, sig.pubKeys[0]).verifySignature(hash, sig.sigData[0])) {
                    return error("signature does not verify");
                }
                signers.add(Address.addressFromPubKey(sig.pubKeys[0]).toBase58());
            }
        } catch (Exception e) {
            return error("signature does not verify");
        }
        List<byte[]> pushes = pushes(((InvokeCode) tx).code);
        int method = -1;
        for (int i = 0; i < pushes.size(); i++) {
            String text = new String(pushes.get(i), StandardCharsets.UTF_8);
            if (text.equals("transfer") || text.equals("transferV2")) {
                method = i;
            }
        }
        if (method < 0 || method + 1 >= pushes.size() || pushes.get(method + 1).length != 20) {
            return error("only native transfers are accepted");
        }
        String contract = Helper.toHexString(pushes.get(method + 1));
        if (!contract.equals(ONT) && !contract.equals(ONG)) {
            return error("only ONT and ONG transfers are accepted");
        }
        List<byte[]> addresses = new ArrayList<>();
        BigInteger amount = null;
        for (int i = 0; i < method; i++) {
            if (addresses.size() < 2 && pushes.get(i).length == 20) {
                addresses.add(pushes.get(i));
            } else if (addresses.size() == 2 && amount == null) {
                amount = new BigInteger(1, reverse(pushes.get(i)));
            }
        }
        if (addresses.size() < 2 || amount == null || amount.signum() <= 0) {
            return error("transfer state is incomplete");
        }
        String from = new Address(addresses.get(0)).toBase58();
        String to = new Address(addresses.get(1)).toBase58();
        String payer = tx.payer.toBase58();
        if (!signers.contains(from) || !signers.contains(payer)) {
            return error("transaction not signed by the sender and payer");
        }
        BigInteger fee = BigInteger.valueOf(tx.gasLimit).multiply(BigInteger.valueOf(tx.gasPrice)).multiply(ONG_PER_GAS_UNIT);
        if (balanceOf(from, contract).compareTo(amount) < 0) {
            return error("balance is not sufficient");
        }
        BigInteger ongNeeded = contract.equals(ONG) && from.equals(payer) ? amount.add(fee) : fee;
        if (balanceOf(payer, ONG).compareTo(ongNeeded) < 0) {
            return error("ONG is not sufficient for the fee");
        }
        credit(from, contract, amount.negate());
        credit(to, contract, amount);
        credit(payer, ONG, fee.negate());
        String txHash = tx.hash().toHexString();
        JsonObject record = new JsonObject();
        record.addProperty("hash", txHash);
        record.addProperty("contract", contract);
        record.addProperty("from", from);
        record.addProperty("to", to);
        record.addProperty("amount", amount.toString());
        record.addProperty("fee", new java.math.BigDecimal(fee, 9).toPlainString());
        record.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        applied.add(record);
        JsonObject reply = reply("sendrawtransaction", "SUCCESS", 0);
        reply.addProperty("Result", txHash);
        return reply.toString();
    }

    /** The data of every push in a NeoVM script, in order; small integers as one byte. */
    private static List<byte[]> pushes(byte[] code) {
        List<byte[]> out = new ArrayList<>();
        int i = 0;
        while (i < code.length) {
            int op = code[i++] & 0xff;
            if (op == 0x00) {
                out.add(new byte[0]);
            } else if (op <= 0x4b) {
                out.add(Arrays.copyOfRange(code, i, i + op));
                i += op;
            } else if (op == 0x4c || op == 0x4d || op == 0x4e) {
                int size = op == 0x4c ? 1 : op == 0x4d ? 2 : 4;
                int length = 0;
                for (int k = 0; k < size; k++) {
                    length |= (code[i + k] & 0xff) << (8 * k);
                }
                i += size;
                out.add(Arrays.copyOfRange(code, i, i + length));
                i += length;
            } else if (op >= 0x51 && op <= 0x60) {
                out.add(new byte[]{(byte) (op - 0x50)});
            } else if (op == 0x68) {
                int length = code[i++] & 0xff;
                i += length;
            }
        }
        return out;
    }

    private static byte[] reverse(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[bytes.length - 1 - i];
        }
        return out;
    }

    private static JsonObject reply(String action, String desc, int error) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Action", action);
        reply.addProperty("Desc", desc);
        reply.addProperty("Error", error);
        reply.addProperty("Version", "1.0.0");
        return reply;
    }

    private static String error(String message) {
        JsonObject reply = reply("sendrawtransaction", message, 43001);
        reply.addProperty("Result", "");
        return reply.toString();
    }
}
