// Stand-in for an Ethereum-style JSON-RPC node (the calls web3j sends): balances, nonces, ERC-20 tokens and the signed transactions it accepted.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An Ethereum-style node with no consensus and no mining: every accepted transaction goes into a
 * block of its own at once. A raw transaction is decoded from its RLP bytes, its sender recovered
 * from the signature, its nonce and the sender's funds checked, and its value (and an ERC-20
 * transfer or approve in its data) applied to the balances.
 */
public class EthNode {

    static final BigInteger TX_GAS = BigInteger.valueOf(21000);
    /** What a token transfer or approve costs beyond the intrinsic gas. */
    static final BigInteger TOKEN_CALL_GAS = BigInteger.valueOf(29000);

    private static final String TRANSFER = "a9059cbb";
    private static final String APPROVE = "095ea7b3";
    private static final String BALANCE_OF = "70a08231";
    private static final String ALLOWANCE = "dd62ed3e";
    private static final String DECIMALS = "313ce567";
    private static final String SYMBOL = "95d89b41";
    private static final String NAME = "06fdde03";
    private static final String TOTAL_SUPPLY = "18160ddd";

    /** One accepted transaction as the node keeps it. */
    public static class Tx {
        public String hash;
        public String from;
        public String to;
        public BigInteger value;
        public BigInteger nonce;
        public BigInteger gasPrice;
        public BigInteger gasLimit;
        public BigInteger gasUsed;
        public String input;
        public long blockNumber;
        public String blockHash;
        public long timestamp;
        public boolean success;
        public String v;
        public String r;
        public String s;
        /** For an ERC-20 transfer: the contract, the receiver and the amount in token units. */
        public String tokenContract;
        public String tokenTo;
        public BigInteger tokenAmount;
    }

    /** An ERC-20 contract the node knows, with its holders. */
    public static class Token {
        public String contract;
        public String symbol;
        public String name;
        public int decimals;
        public final Map<String, BigInteger> balances = new LinkedHashMap<>();
        public final Map<String, BigInteger> allowances = new HashMap<>();

        BigInteger balanceOf(String holder) {
            BigInteger balance = balances.get(holder);
            return balance == null ? BigInteger.ZERO : balance;
        }
    }

    private final long chainId;
    private BigInteger gasPrice;
    private long blockNumber;
    private final long genesisTime;
    private final Map<String, BigInteger> balances = new HashMap<>();
    private final Map<String, BigInteger> nonces = new HashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final List<Tx> transactions = new ArrayList<>();
    private final Map<String, Tx> byHash = new HashMap<>();
    private final Map<Long, Long> blockTimes = new HashMap<>();

    public EthNode(JsonObject seed) {
        chainId = seed.has("chainId") ? seed.get("chainId").getAsLong() : 1L;
        gasPrice = new BigInteger(seed.has("gasPrice") ? seed.get("gasPrice").getAsString() : "20000000000");
        blockNumber = seed.has("blockNumber") ? seed.get("blockNumber").getAsLong() : 1L;
        genesisTime = System.currentTimeMillis() / 1000L - blockNumber * 15L;
        if (seed.has("accounts")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("accounts").entrySet()) {
                balances.put(address(entry.getKey()), new BigInteger(entry.getValue().getAsString()));
            }
        }
        if (seed.has("tokens")) {
            for (JsonElement element : seed.getAsJsonArray("tokens")) {
                JsonObject item = element.getAsJsonObject();
                Token token = new Token();
                token.contract = address(item.get("contract").getAsString());
                token.symbol = item.get("symbol").getAsString();
                token.name = item.has("name") ? item.get("name").getAsString() : token.symbol;
                token.decimals = item.has("decimals") ? item.get("decimals").getAsInt() : 18;
                if (item.has("holders")) {
                    for (Map.Entry<String, JsonElement> holder : item.getAsJsonObject("holders").entrySet()) {
                        token.balances.put(address(holder.getKey()), new BigInteger(holder.getValue().getAsString()));
                    }
                }
                tokens.put(token.contract, token);
            }
        }
    }

    public long getChainId() {
        return chainId;
    }

    public synchronized long getBlockNumber() {
        return blockNumber;
    }

    public synchronized BigInteger getBalance(String address) {
        BigInteger balance = balances.get(address(address));
        return balance == null ? BigInteger.ZERO : balance;
    }

    public synchronized BigInteger getNonce(String address) {
        BigInteger nonce = nonces.get(address(address));
        return nonce == null ? BigInteger.ZERO : nonce;
    }

    public synchronized void fund(String address, BigInteger wei) {
        balances.put(address(address), getBalance(address).add(wei));
    }

    public synchronized void fundToken(String contract, String holder, BigInteger amount) {
        Token token = tokens.get(address(contract));
        if (token == null) {
            throw new IllegalArgumentException("unknown token " + contract);
        }
        token.balances.put(address(holder), token.balanceOf(address(holder)).add(amount));
    }

    public synchronized Token getToken(String contract) {
        return contract == null ? null : tokens.get(address(contract));
    }

    public synchronized List<Token> getTokens() {
        return new ArrayList<>(tokens.values());
    }

    public synchronized Tx getTransaction(String hash) {
        return byHash.get(hash == null ? null : hash.toLowerCase());
    }

    /**
     * The transactions from or to the address in blocks above fromBlock up to toBlock; with a
     * contract, only that token's transfers from or to the address. Newest first.
     */
    public synchronized List<Tx> history(String address, String contract, long fromBlock, long toBlock) {
        String holder = address(address);
        String token = contract == null || contract.isEmpty() ? null : address(contract);
        List<Tx> result = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            Tx tx = transactions.get(i);
            if (tx.blockNumber <= fromBlock || tx.blockNumber > toBlock) {
                continue;
            }
            boolean mine;
            if (token == null) {
                mine = holder.equals(tx.from) || holder.equals(tx.to);
            } else {
                mine = token.equals(tx.tokenContract) && (holder.equals(tx.from) || holder.equals(tx.tokenTo));
            }
            if (mine) {
                result.add(tx);
            }
        }
        return result;
    }

    public String handle(String body) {
        JsonElement request = new JsonParser().parse(body);
        if (request.isJsonArray()) {
            JsonArray replies = new JsonArray();
            for (JsonElement single : request.getAsJsonArray()) {
                replies.add(reply(single.getAsJsonObject()));
            }
            return replies.toString();
        }
        return reply(request.getAsJsonObject()).toString();
    }

    private JsonObject reply(JsonObject request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", request.has("id") ? request.get("id") : JsonNull.INSTANCE);
        String method = request.has("method") ? request.get("method").getAsString() : "";
        JsonArray params = request.has("params") && request.get("params").isJsonArray()
                ? request.getAsJsonArray("params") : new JsonArray();
        try {
            reply.add("result", call(method, params));
        } catch (RpcError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            reply.add("error", error);
        }
        return reply;
    }

    private synchronized JsonElement call(String method, JsonArray params) throws RpcError {
        switch (method) {
            case "net_version":
                return new JsonPrimitive(String.valueOf(chainId));
            case "eth_chainId":
                return quantity(BigInteger.valueOf(chainId));
            case "eth_blockNumber":
                return quantity(BigInteger.valueOf(blockNumber));
            case "eth_gasPrice":
                return quantity(gasPrice);
            case "eth_getBalance":
                return quantity(getBalance(param(params, 0)));
            case "eth_getTransactionCount":
                return quantity(getNonce(param(params, 0)));
            case "eth_getCode":
                return new JsonPrimitive(tokens.containsKey(address(param(params, 0))) ? "0x6080604052" : "0x");
            case "eth_estimateGas":
                return quantity(estimateGas(params.get(0).getAsJsonObject()));
            case "eth_call":
                return new JsonPrimitive(ethCall(params.get(0).getAsJsonObject()));
            case "eth_sendRawTransaction":
                return new JsonPrimitive(sendRawTransaction(param(params, 0)));
            case "eth_getTransactionReceipt": {
                Tx tx = byHash.get(param(params, 0).toLowerCase());
                return tx == null ? JsonNull.INSTANCE : receipt(tx);
            }
            case "eth_getTransactionByHash": {
                Tx tx = byHash.get(param(params, 0).toLowerCase());
                return tx == null ? JsonNull.INSTANCE : transaction(tx);
            }
            case "eth_getBlockByNumber":
                return block(blockParameter(param(params, 0)), params.size() > 1 && params.get(1).getAsBoolean());
            default:
                throw new RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    private long blockParameter(String tag) {
        if (tag == null || "latest".equals(tag) || "pending".equals(tag)) {
            return blockNumber;
        }
        if ("earliest".equals(tag)) {
            return 0L;
        }
        return Numeric.decodeQuantity(tag).longValue();
    }

    private BigInteger estimateGas(JsonObject call) throws RpcError {
        String from = call.has("from") && !call.get("from").isJsonNull() ? address(call.get("from").getAsString()) : null;
        String to = call.has("to") && !call.get("to").isJsonNull() ? address(call.get("to").getAsString()) : null;
        BigInteger value = quantityField(call, "value");
        String data = call.has("data") && !call.get("data").isJsonNull() ? call.get("data").getAsString()
                : call.has("input") && !call.get("input").isJsonNull() ? call.get("input").getAsString() : "0x";
        if (from != null && value.compareTo(getBalance(from)) > 0) {
            throw new RpcError(-32000, "insufficient funds for transfer");
        }
        BigInteger gas = intrinsicGas(Numeric.hexStringToByteArray(data));
        Token token = to == null ? null : tokens.get(to);
        if (token != null) {
            String input = Numeric.cleanHexPrefix(data);
            if (input.startsWith(TRANSFER) && from != null) {
                BigInteger amount = word(input, 1);
                if (amount.compareTo(token.balanceOf(from)) > 0) {
                    throw new RpcError(3, "execution reverted: transfer amount exceeds balance");
                }
            }
            gas = gas.add(TOKEN_CALL_GAS);
        }
        return gas;
    }

    private static BigInteger intrinsicGas(byte[] data) {
        long gas = TX_GAS.longValue();
        for (byte b : data) {
            gas += b == 0 ? 4 : 16;
        }
        return BigInteger.valueOf(gas);
    }

    private String ethCall(JsonObject call) throws RpcError {
        String to = call.has("to") && !call.get("to").isJsonNull() ? address(call.get("to").getAsString()) : null;
        String data = call.has("data") && !call.get("data").isJsonNull() ? call.get("data").getAsString()
                : call.has("input") && !call.get("input").isJsonNull() ? call.get("input").getAsString() : "0x";
        Token token = to == null ? null : tokens.get(to);
        if (token == null) {
            return "0x";
        }
        String input = Numeric.cleanHexPrefix(data);
        String selector = input.length() >= 8 ? input.substring(0, 8) : input;
        switch (selector) {
            case BALANCE_OF:
                return uint(token.balanceOf(addressWord(input, 0)));
            case ALLOWANCE: {
                BigInteger allowance = token.allowances.get(addressWord(input, 0) + "|" + addressWord(input, 1));
                return uint(allowance == null ? BigInteger.ZERO : allowance);
            }
            case DECIMALS:
                return uint(BigInteger.valueOf(token.decimals));
            case TOTAL_SUPPLY: {
                BigInteger total = BigInteger.ZERO;
                for (BigInteger balance : token.balances.values()) {
                    total = total.add(balance);
                }
                return uint(total);
            }
            case SYMBOL:
                return abiString(token.symbol);
            case NAME:
                return abiString(token.name);
            default:
                throw new RpcError(3, "execution reverted");
        }
    }

    private String sendRawTransaction(String rawHex) throws RpcError {
        byte[] raw = Numeric.hexStringToByteArray(rawHex);
        String hash = Numeric.toHexString(Hash.sha3(raw));
        if (byHash.containsKey(hash)) {
            throw new RpcError(-32000, "already known");
        }
        List<RlpType> fields;
        try {
            fields = ((RlpList) RlpDecoder.decode(raw).getValues().get(0)).getValues();
        } catch (RuntimeException e) {
            throw new RpcError(-32000, "rlp: invalid transaction");
        }
        if (fields.size() != 9) {
            throw new RpcError(-32000, "rlp: expected 9 fields, got " + fields.size());
        }
        BigInteger nonce = number(fields.get(0));
        BigInteger price = number(fields.get(1));
        BigInteger gasLimit = number(fields.get(2));
        byte[] toBytes = ((RlpString) fields.get(3)).getBytes();
        BigInteger value = number(fields.get(4));
        byte[] data = ((RlpString) fields.get(5)).getBytes();
        BigInteger v = number(fields.get(6));
        byte[] r = ((RlpString) fields.get(7)).getBytes();
        byte[] s = ((RlpString) fields.get(8)).getBytes();

        List<RlpType> unsigned = new ArrayList<>(fields.subList(0, 6));
        int recovery;
        if (v.longValue() >= 35) {
            long txChainId = (v.longValue() - 35) / 2;
            if (txChainId != chainId) {
                throw new RpcError(-32000, "invalid sender: chain id " + txChainId + ", node chain id " + chainId);
            }
            recovery = (int) (v.longValue() - 35 - 2 * txChainId);
            unsigned.add(RlpString.create(BigInteger.valueOf(chainId)));
            unsigned.add(RlpString.create(new byte[0]));
            unsigned.add(RlpString.create(new byte[0]));
        } else {
            recovery = v.intValue() - 27;
        }
        String from;
        try {
            Sign.SignatureData signature = new Sign.SignatureData((byte) (27 + recovery),
                    Numeric.toBytesPadded(new BigInteger(1, r), 32), Numeric.toBytesPadded(new BigInteger(1, s), 32));
            BigInteger publicKey = Sign.signedMessageToKey(RlpEncoder.encode(new RlpList(unsigned)), signature);
            from = address(Keys.getAddress(publicKey));
        } catch (Exception e) {
            throw new RpcError(-32000, "invalid sender");
        }
        if (toBytes.length == 0) {
            throw new RpcError(-32000, "contract creation is not served by this node");
        }
        String to = address(Numeric.toHexString(toBytes));

        BigInteger expected = getNonce(from);
        if (nonce.compareTo(expected) < 0) {
            throw new RpcError(-32000, "nonce too low: address " + from + ", tx: " + nonce + " state: " + expected);
        }
        if (nonce.compareTo(expected) > 0) {
            throw new RpcError(-32000, "nonce too high: address " + from + ", tx: " + nonce + " state: " + expected);
        }
        BigInteger intrinsic = intrinsicGas(data);
        if (gasLimit.compareTo(intrinsic) < 0) {
            throw new RpcError(-32000, "intrinsic gas too low: have " + gasLimit + ", want " + intrinsic);
        }
        BigInteger balance = getBalance(from);
        if (balance.compareTo(value.add(gasLimit.multiply(price))) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value: address " + from
                    + " have " + balance + " want " + value.add(gasLimit.multiply(price)));
        }

        Tx tx = new Tx();
        tx.hash = hash;
        tx.from = from;
        tx.to = to;
        tx.value = value;
        tx.nonce = nonce;
        tx.gasPrice = price;
        tx.gasLimit = gasLimit;
        tx.input = Numeric.toHexString(data);
        tx.v = Numeric.toHexStringWithPrefix(v);
        tx.r = Numeric.toHexString(r);
        tx.s = Numeric.toHexString(s);
        tx.gasUsed = intrinsic;
        tx.success = true;

        Token token = tokens.get(to);
        if (token != null) {
            BigInteger needed = intrinsic.add(TOKEN_CALL_GAS);
            if (gasLimit.compareTo(needed) < 0) {
                tx.gasUsed = gasLimit;
                tx.success = false;
            } else {
                tx.gasUsed = needed;
                tx.success = applyTokenCall(token, from, Numeric.toHexStringNoPrefix(data), tx);
            }
        }

        nonces.put(from, nonce.add(BigInteger.ONE));
        BigInteger fee = tx.gasUsed.multiply(price);
        BigInteger moved = tx.success ? value : BigInteger.ZERO;
        balances.put(from, balance.subtract(fee).subtract(moved));
        if (moved.signum() > 0) {
            balances.put(to, getBalance(to).add(moved));
        }

        blockNumber++;
        tx.blockNumber = blockNumber;
        tx.blockHash = blockHash(blockNumber);
        tx.timestamp = System.currentTimeMillis() / 1000L;
        blockTimes.put(blockNumber, tx.timestamp);
        transactions.add(tx);
        byHash.put(hash, tx);
        return hash;
    }

    private boolean applyTokenCall(Token token, String from, String input, Tx tx) {
        if (input.startsWith(TRANSFER) && input.length() >= 8 + 128) {
            String receiver = addressWord(input, 0);
            BigInteger amount = word(input, 1);
            BigInteger held = token.balanceOf(from);
            if (amount.compareTo(held) > 0) {
                return false;
            }
            token.balances.put(from, held.subtract(amount));
            token.balances.put(receiver, token.balanceOf(receiver).add(amount));
            tx.tokenContract = token.contract;
            tx.tokenTo = receiver;
            tx.tokenAmount = amount;
            return true;
        }
        if (input.startsWith(APPROVE) && input.length() >= 8 + 128) {
            token.allowances.put(from + "|" + addressWord(input, 0), word(input, 1));
            return true;
        }
        return false;
    }

    private JsonObject receipt(Tx tx) {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("transactionHash", tx.hash);
        receipt.addProperty("transactionIndex", "0x0");
        receipt.addProperty("blockHash", tx.blockHash);
        receipt.add("blockNumber", quantity(BigInteger.valueOf(tx.blockNumber)));
        receipt.add("cumulativeGasUsed", quantity(tx.gasUsed));
        receipt.add("gasUsed", quantity(tx.gasUsed));
        receipt.add("contractAddress", JsonNull.INSTANCE);
        receipt.addProperty("status", tx.success ? "0x1" : "0x0");
        receipt.addProperty("from", tx.from);
        receipt.addProperty("to", tx.to);
        receipt.add("logs", new JsonArray());
        receipt.addProperty("logsBloom", "0x" + repeat('0', 512));
        return receipt;
    }

    private JsonObject transaction(Tx tx) {
        JsonObject object = new JsonObject();
        object.addProperty("hash", tx.hash);
        object.add("nonce", quantity(tx.nonce));
        object.addProperty("blockHash", tx.blockHash);
        object.add("blockNumber", quantity(BigInteger.valueOf(tx.blockNumber)));
        object.addProperty("transactionIndex", "0x0");
        object.addProperty("from", tx.from);
        object.addProperty("to", tx.to);
        object.add("value", quantity(tx.value));
        object.add("gasPrice", quantity(tx.gasPrice));
        object.add("gas", quantity(tx.gasLimit));
        object.addProperty("input", tx.input);
        object.addProperty("v", tx.v);
        object.addProperty("r", tx.r);
        object.addProperty("s", tx.s);
        return object;
    }

    private JsonElement block(long number, boolean full) {
        if (number > blockNumber || number < 0) {
            return JsonNull.INSTANCE;
        }
        JsonObject block = new JsonObject();
        block.add("number", quantity(BigInteger.valueOf(number)));
        block.addProperty("hash", blockHash(number));
        block.addProperty("parentHash", number == 0 ? "0x" + repeat('0', 64) : blockHash(number - 1));
        Long time = blockTimes.get(number);
        block.add("timestamp", quantity(BigInteger.valueOf(time != null ? time : genesisTime + number * 15L)));
        block.add("gasLimit", quantity(BigInteger.valueOf(8000000)));
        JsonArray txs = new JsonArray();
        for (Tx tx : transactions) {
            if (tx.blockNumber == number) {
                if (full) {
                    txs.add(transaction(tx));
                } else {
                    txs.add(new JsonPrimitive(tx.hash));
                }
            }
        }
        block.add("transactions", txs);
        block.add("uncles", new JsonArray());
        return block;
    }

    private String blockHash(long number) {
        return Numeric.toHexString(Hash.sha3(("block:" + chainId + ":" + number).getBytes()));
    }

    private static String param(JsonArray params, int index) throws RpcError {
        if (params.size() <= index || params.get(index).isJsonNull()) {
            throw new RpcError(-32602, "missing value for required argument " + index);
        }
        return params.get(index).getAsString();
    }

    private static BigInteger quantityField(JsonObject object, String name) {
        if (!object.has(name) || object.get(name).isJsonNull()) {
            return BigInteger.ZERO;
        }
        if (object.get(name).getAsJsonPrimitive().isNumber()) {
            // RSK's node also takes a quantity as a plain decimal number, as the app's RSK client sends it.
            return object.get(name).getAsBigInteger();
        }
        return Numeric.decodeQuantity(object.get(name).getAsString());
    }

    private static BigInteger number(RlpType type) {
        byte[] bytes = ((RlpString) type).getBytes();
        return bytes.length == 0 ? BigInteger.ZERO : new BigInteger(1, bytes);
    }

    private static BigInteger word(String input, int index) {
        int start = 8 + index * 64;
        return new BigInteger(input.substring(start, start + 64), 16);
    }

    private static String addressWord(String input, int index) {
        int start = 8 + index * 64;
        return "0x" + input.substring(start + 24, start + 64).toLowerCase();
    }

    private static String uint(BigInteger value) {
        return Numeric.toHexStringWithPrefixZeroPadded(value, 64);
    }

    private static String abiString(String text) {
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int padded = (bytes.length + 31) / 32 * 32;
        byte[] body = Arrays.copyOf(bytes, padded);
        return uint(BigInteger.valueOf(32)).concat(Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(bytes.length), 64))
                .concat(padded == 0 ? "" : Numeric.toHexStringNoPrefix(body));
    }

    private static JsonPrimitive quantity(BigInteger value) {
        return new JsonPrimitive(Numeric.encodeQuantity(value));
    }

    private static String repeat(char c, int count) {
        char[] chars = new char[count];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    static String address(String address) {
        String clean = Numeric.cleanHexPrefix(address.trim()).toLowerCase();
        return "0x" + clean;
    }

    static class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
