// Stand-in for the FT (Fractal) node's JSON-RPC: named accounts with their owner key and balance, nonces, gas price, raw transfers checked against the sender's owner key and applied.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.rlp.RlpDecoder;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A transfer arrives as RLP [0, value, [[chainId, nonce, 0, from, to, gasPrice, gasLimit, data,
 * note, [0, [[v, r, s, [0]]]]]]], v carrying the recovery id in its parity (27 + id, or with a
 * signer's chain id 35 + id + 2 * chainId). It is accepted when the key recovered from the
 * signature of the Keccak-256 of its unsigned form [root, 0, value] (root: Keccak-256 of the
 * Keccak-256 of the action [from, chainId, nonce, to, gasPrice, gasLimit, data, 0, note, 1, 0, 0])
 * is the sender account's owner, the nonce is the account's and the balance covers value and gas.
 */
public class FtNode {

    private static final BigInteger GAS_PRICE = BigInteger.valueOf(100_000_000_000L);
    private static final BigInteger TRANSFER_GAS = BigInteger.valueOf(21_000);

    private static final class Account {
        String owner;
        BigInteger balance = BigInteger.ZERO;
        long nonce;
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<JsonObject> applied = new ArrayList<>();

    /** Creates the account if it is new, with the owner public key (hex, "0x04…"), and adds to its balance. */
    public synchronized void credit(String name, String ownerPublicKey, BigInteger amount) {
        Account account = accounts.get(name);
        if (account == null) {
            account = new Account();
            accounts.put(name, account);
        }
        if (ownerPublicKey != null) {
            account.owner = ownerPublicKey;
        }
        account.balance = account.balance.add(amount);
    }

    public synchronized BigInteger balanceOf(String name) {
        Account account = accounts.get(name);
        return account == null ? BigInteger.ZERO : account.balance;
    }

    public synchronized List<JsonObject> transactions() {
        return new ArrayList<>(applied);
    }

    /** A JSON-RPC request body to its reply body. */
    public synchronized String handle(String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        JsonArray params = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", request.get("id"));
        try {
            JsonElement result;
            switch (request.get("method").getAsString()) {
                case "account_getAccountByName":
                    result = accountJson(params.get(0).getAsString());
                    break;
                case "account_accountIsExist":
                    result = new JsonPrimitive(accounts.containsKey(params.get(0).getAsString()));
                    break;
                case "account_getNonce":
                    Account account = accounts.get(params.get(0).getAsString());
                    result = new JsonPrimitive(account == null ? 0 : account.nonce);
                    break;
                case "ft_gasPrice":
                    result = new JsonPrimitive(GAS_PRICE);
                    break;
                case "ft_sendRawTransaction":
                    result = new JsonPrimitive(send(params.get(0).getAsString()));
                    break;
                default:
                    throw new IllegalArgumentException("no such method");
            }
            reply.add("result", result);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", -32000);
            error.addProperty("message", String.valueOf(e.getMessage()));
            reply.add("error", error);
        }
        return reply.toString();
    }

    private JsonElement accountJson(String name) {
        Account account = accounts.get(name);
        if (account == null) {
            throw new IllegalArgumentException("account not exist");
        }
        JsonObject result = new JsonObject();
        result.addProperty("accountName", name);
        JsonArray authors = new JsonArray();
        JsonObject author = new JsonObject();
        author.addProperty("owner", account.owner);
        author.addProperty("weight", "1");
        authors.add(author);
        result.add("authors", authors);
        JsonArray balances = new JsonArray();
        JsonObject balance = new JsonObject();
        balance.addProperty("assetID", 0);
        balance.addProperty("balance", account.balance.toString());
        balances.add(balance);
        result.add("balances", balances);
        result.addProperty("threshold", "1");
        result.addProperty("nonce", account.nonce);
        return result;
    }

    private String send(String signedHex) {
        RlpList outer = (RlpList) RlpDecoder.decode(Numeric.hexStringToByteArray(signedHex)).getValues().get(0);
        BigInteger value = number(outer.getValues().get(1));
        RlpList action = (RlpList) ((RlpList) outer.getValues().get(2)).getValues().get(0);
        List<RlpType> fields = action.getValues();
        BigInteger chainId = number(fields.get(0));
        long nonce = number(fields.get(1)).longValue();
        byte[] from = bytes(fields.get(3));
        byte[] to = bytes(fields.get(4));
        BigInteger gasPrice = number(fields.get(5));
        byte[] gasLimit = bytes(fields.get(6));
        byte[] data = bytes(fields.get(7));
        byte[] note = bytes(fields.get(8));
        RlpList signature = (RlpList) ((RlpList) ((RlpList) fields.get(9)).getValues().get(1)).getValues().get(0);
        int v = number(signature.getValues().get(0)).intValue();
        byte[] r = Numeric.toBytesPadded(number(signature.getValues().get(1)), 32);
        byte[] s = Numeric.toBytesPadded(number(signature.getValues().get(2)), 32);

        List<RlpType> unsignedAction = Arrays.<RlpType>asList(RlpString.create(from), RlpString.create(chainId),
                RlpString.create(BigInteger.valueOf(nonce)), RlpString.create(to), RlpString.create(gasPrice),
                RlpString.create(gasLimit), RlpString.create(data), RlpString.create(BigInteger.ZERO),
                RlpString.create(note), RlpString.create(BigInteger.ONE), RlpString.create(BigInteger.ZERO),
                RlpString.create(BigInteger.ZERO));
        byte[] root = Hash.sha3(Hash.sha3(RlpEncoder.encode(new RlpList(unsignedAction))));
        byte[] unsigned = RlpEncoder.encode(new RlpList(RlpString.create(root), RlpString.create(BigInteger.ZERO),
                RlpString.create(value)));

        int recId = v == 27 || v == 28 ? v - 27 : (v - 35) & 1;
        byte signV = (byte) (27 + recId);
        BigInteger publicKey;
        try {
            publicKey = Sign.signedMessageToKey(unsigned, new Sign.SignatureData(signV, r, s));
        } catch (java.security.SignatureException e) {
            throw new IllegalArgumentException("no key recovers from the signature");
        }
        String sender = new String(from, java.nio.charset.StandardCharsets.UTF_8);
        String receiver = new String(to, java.nio.charset.StandardCharsets.UTF_8);
        Account account = accounts.get(sender);
        if (account == null || account.owner == null
                || !("0x04" + Numeric.toHexStringNoPrefixZeroPadded(publicKey, 128)).equalsIgnoreCase(account.owner)) {
            throw new IllegalArgumentException("transaction not signed by the owner of " + sender);
        }
        if (nonce != account.nonce) {
            throw new IllegalArgumentException("invalid nonce: " + nonce);
        }
        if (!accounts.containsKey(receiver)) {
            throw new IllegalArgumentException("account not exist: " + receiver);
        }
        BigInteger fee = gasPrice.multiply(TRANSFER_GAS.min(new BigInteger(1, gasLimit)));
        if (account.balance.compareTo(value.add(fee)) < 0) {
            throw new IllegalArgumentException("insufficient balance");
        }
        account.balance = account.balance.subtract(value).subtract(fee);
        account.nonce++;
        accounts.get(receiver).balance = accounts.get(receiver).balance.add(value);
        String hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(signedHex)));
        JsonObject record = new JsonObject();
        record.addProperty("hash", hash);
        record.addProperty("from", sender);
        record.addProperty("to", receiver);
        record.addProperty("value", value.toString());
        record.addProperty("fee", fee.toString());
        applied.add(record);
        return hash;
    }

    private static BigInteger number(RlpType type) {
        return new BigInteger(1, ((RlpString) type).getBytes());
    }

    private static byte[] bytes(RlpType type) {
        return ((RlpString) type).getBytes();
    }
}
