// Stand-in for the TRON node's exchanges (token/TRX pools traded by ExchangeTransactionContract) and the explorer's exchange lists, prices, trades and K-lines.
package com.melnetix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each exchange pools one token against TRX ("_") from the seed (trxdex.json). A trade injects quant
 * of one side and takes out balance(out) * quant / (balance(in) + quant) of the other; it is refused
 * when that is below the expected amount or the owner lacks quant. Token holdings are kept here by
 * address and shown in the node's account (assetV2); TRX moves through the {@link TronNode}.
 */
public class TrxDex {

    private static final String TRX = "_";
    private static final long DAY_MS = 86_400_000L;

    private final Gson gson = new Gson();
    private final TronNode tron;
    private final List<String> supported = new ArrayList<>();
    private final Map<Integer, JsonObject> exchanges = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> assets = new LinkedHashMap<>();
    /** The applied trades, oldest first. */
    private final List<JsonObject> trades = new ArrayList<>();

    public TrxDex(TronNode tron, JsonObject seed) {
        this.tron = tron;
        if (seed.has("supported")) {
            for (JsonElement id : seed.getAsJsonArray("supported")) {
                supported.add(id.getAsString());
            }
        }
        if (seed.has("exchanges")) {
            for (JsonElement element : seed.getAsJsonArray("exchanges")) {
                JsonObject exchange = element.getAsJsonObject().deepCopy();
                exchanges.put(exchange.get("id").getAsInt(), exchange);
            }
        }
    }

    /** Gives the address units (smallest units) of the token. */
    public synchronized void creditToken(byte[] address, String tokenId, long units) {
        Map<String, Long> held = assets.computeIfAbsent(Numeric.toHexStringNoPrefix(address), k -> new LinkedHashMap<>());
        held.put(tokenId, tokenOf(address, tokenId) + units);
    }

    public synchronized long tokenOf(byte[] address, String tokenId) {
        Map<String, Long> held = assets.get(Numeric.toHexStringNoPrefix(address));
        Long units = held == null ? null : held.get(tokenId);
        return units == null ? 0 : units;
    }

    /** The applied trades, oldest first: trx_hash, creatorAddress (base58), exchangeID, tokenID sold, quant, bought. */
    public synchronized List<JsonObject> trades() {
        return new ArrayList<>(trades);
    }

    synchronized void addAssets(byte[] address, Protocol.Account.Builder account) {
        Map<String, Long> held = assets.get(Numeric.toHexStringNoPrefix(address));
        if (held != null) {
            for (Map.Entry<String, Long> entry : held.entrySet()) {
                account.putAssetV2(entry.getKey(), entry.getValue());
            }
        }
    }

    /** getTrxSupportDexTokens: the tokens the wallet trades, with their decimals. */
    synchronized String supportedTokens() {
        JsonArray list = new JsonArray();
        for (JsonObject exchange : exchanges.values()) {
            if (supported.contains(exchange.get("tokenId").getAsString())) {
                JsonObject token = new JsonObject();
                token.addProperty("address", exchange.get("tokenId").getAsString());
                token.addProperty("decimals", exchange.get("decimals").getAsString());
                list.add(token);
            }
        }
        return list.toString();
    }

    /** getTrxDexTokens: every exchange with its pool, price (TRX a token) and the last day's figures, as {"Data": [...]}. */
    synchronized String exchangeList() {
        JsonArray data = new JsonArray();
        long since = System.currentTimeMillis() - DAY_MS;
        for (JsonObject exchange : exchanges.values()) {
            BigDecimal price = price(exchange);
            BigDecimal high = price;
            BigDecimal low = price;
            BigDecimal volume = BigDecimal.ZERO;
            BigDecimal trxVolume = BigDecimal.ZERO;
            for (JsonObject trade : trades) {
                if (trade.get("exchangeID").getAsInt() != exchange.get("id").getAsInt() || trade.get("createTime").getAsLong() < since) {
                    continue;
                }
                BigDecimal tradePrice = new BigDecimal(trade.get("price").getAsString());
                high = high.max(tradePrice);
                low = low.min(tradePrice);
                volume = volume.add(new BigDecimal(trade.get("tokenAmount").getAsString()));
                trxVolume = trxVolume.add(new BigDecimal(trade.get("trxAmount").getAsString()));
            }
            BigDecimal open = new BigDecimal(exchange.get("openPrice").getAsString());
            String abbr = exchange.get("abbr").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("exchange_id", exchange.get("id").getAsInt());
            item.addProperty("exchange_name", exchange.get("tokenId").getAsString() + "/" + TRX);
            item.addProperty("exchange_abbr_name", abbr + "/TRX");
            item.addProperty("first_token_id", exchange.get("tokenId").getAsString());
            item.addProperty("first_token_abbr", abbr);
            item.addProperty("first_token_balance", exchange.get("tokenBalance").getAsLong());
            item.addProperty("second_token_id", TRX);
            item.addProperty("second_token_abbr", "TRX");
            item.addProperty("second_token_balance", exchange.get("trxBalance").getAsLong());
            item.addProperty("creator_address", exchange.get("creator").getAsString());
            item.addProperty("first_owner_address", exchange.get("creator").getAsString());
            item.addProperty("price", price.floatValue());
            item.addProperty("high", high.toPlainString());
            item.addProperty("low", low.toPlainString());
            item.addProperty("volume", volume.toPlainString());
            item.addProperty("svolume", trxVolume.toPlainString());
            item.addProperty("up_down_percent", price.subtract(open).multiply(BigDecimal.valueOf(100))
                    .divide(open, 2, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("status", "1");
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        return reply.toString();
    }

    /**
     * getTrxDexTransactions / getDexTransactions(start, limit, exchange id or -1 for all, base58
     * address or "" for all): the trades newest first, as {"total": n, "data": [...]}.
     */
    synchronized String transactions(int start, int limit, int exchangeId, String address) {
        List<JsonObject> matching = new ArrayList<>();
        for (int i = trades.size() - 1; i >= 0; i--) {
            JsonObject trade = trades.get(i);
            if ((exchangeId < 0 || trade.get("exchangeID").getAsInt() == exchangeId)
                    && (address == null || address.isEmpty() || address.equals(trade.get("creatorAddress").getAsString()))) {
                matching.add(trade);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = Math.max(start, 0); i < matching.size() && data.size() < limit; i++) {
            JsonObject record = new JsonObject();
            for (String field : new String[]{"trx_hash", "creatorAddress", "exchangeID", "tokenID", "createTime", "blockID", "confirmed",
                    "exchange_abbr_name", "first_token_id", "second_token_id"}) {
                record.add(field, matching.get(i).get(field));
            }
            record.addProperty("quant", matching.get(i).get("quant").getAsLong());
            data.add(record);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total", matching.size());
        reply.add("data", data);
        return reply.toString();
    }

    /** getTrxKLine(exchange id, step "5min" ... "1m", from, to in seconds): the trades' prices by step, as {"data": [...]}. */
    synchronized String kLine(int exchangeId, String step, long from, long to) {
        long stepSeconds = stepSeconds(step);
        Map<Long, JsonObject> bars = new LinkedHashMap<>();
        for (JsonObject trade : trades) {
            long time = trade.get("createTime").getAsLong() / 1000;
            if (trade.get("exchangeID").getAsInt() != exchangeId || time < from || time > to) {
                continue;
            }
            long start = time - time % stepSeconds;
            String price = trade.get("price").getAsString();
            JsonObject bar = bars.get(start);
            if (bar == null) {
                bar = new JsonObject();
                bar.addProperty("t", String.valueOf(start));
                bar.addProperty("o", price);
                bar.addProperty("h", price);
                bar.addProperty("l", price);
                bar.addProperty("v", "0");
                bars.put(start, bar);
            }
            BigDecimal value = new BigDecimal(price);
            bar.addProperty("h", value.max(new BigDecimal(bar.get("h").getAsString())).toPlainString());
            bar.addProperty("l", value.min(new BigDecimal(bar.get("l").getAsString())).toPlainString());
            bar.addProperty("c", price);
            bar.addProperty("v", new BigDecimal(bar.get("v").getAsString()).add(new BigDecimal(trade.get("tokenAmount").getAsString())).toPlainString());
        }
        JsonArray data = new JsonArray();
        for (JsonObject bar : bars.values()) {
            data.add(bar);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply.toString();
    }

    /**
     * createTrxDexTransaction(type 0 buy / 1 sell, token amount, TRX amount, base58 owner, the pair):
     * an unsigned ExchangeTransactionContract; a buy injects the TRX amount expecting the tokens, a
     * sell injects the tokens expecting the TRX. Result code 2 (contract validate error) without a
     * transaction when the pair is unknown or the owner lacks what the trade injects.
     */
    synchronized String create(int type, String tokenAmount, String trxAmount, String ownerBase58, String pairJson) {
        JsonObject pair = gson.fromJson(pairJson, JsonObject.class);
        JsonObject exchange = pair == null ? null : exchanges.get(pair.get("exchange_id").getAsInt());
        byte[] owner = TronNode.decode58Check(ownerBase58);
        if (exchange == null) {
            return refused();
        }
        long tokenUnits = new BigDecimal(tokenAmount).movePointRight(exchange.get("decimals").getAsInt()).setScale(0, RoundingMode.DOWN).longValueExact();
        long sun = new BigDecimal(trxAmount).movePointRight(6).setScale(0, RoundingMode.DOWN).longValueExact();
        String tokenId = type == 0 ? TRX : exchange.get("tokenId").getAsString();
        long quant = type == 0 ? sun : tokenUnits;
        long expected = type == 0 ? tokenUnits : sun;
        long held = type == 0 ? tron.balanceOf(owner) : tokenOf(owner, tokenId);
        if (quant <= 0 || expected <= 0 || held < quant) {
            return refused();
        }
        try {
            ByteString.Output out = ByteString.newOutput();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            coded.writeBytes(1, ByteString.copyFrom(owner));
            coded.writeInt64(2, exchange.get("id").getAsLong());
            coded.writeBytes(3, ByteString.copyFromUtf8(tokenId));
            coded.writeInt64(4, quant);
            coded.writeInt64(5, expected);
            coded.flush();
            long now = System.currentTimeMillis();
            Protocol.Transaction.raw raw = Protocol.Transaction.raw.newBuilder()
                    .addContract(Protocol.Transaction.Contract.newBuilder()
                            .setType(Protocol.Transaction.Contract.ContractType.ExchangeTransactionContract)
                            .setParameter(Any.newBuilder().setTypeUrl("type.googleapis.com/protocol.ExchangeTransactionContract")
                                    .setValue(out.toByteString()).build())
                            .build())
                    .setExpiration(now + 60_000)
                    .setTimestamp(now)
                    .build();
            return gson.toJson(GrpcAPI.TransactionExtention.newBuilder()
                    .setTransaction(Protocol.Transaction.newBuilder().setRawData(raw).build())
                    .setResult(GrpcAPI.Return.newBuilder().setCodeValue(0).build())
                    .build());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Applies a trade its owner signed: the owner's quant goes into the pool and the pool's output to the owner. */
    String apply(Protocol.Transaction transaction, long block) {
        byte[] owner = null;
        long exchangeId = 0;
        String tokenId = null;
        long quant = 0;
        long expected = 0;
        try {
            CodedInputStream in = transaction.getRawData().getContract(0).getParameter().getValue().newCodedInput();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1: owner = in.readBytes().toByteArray(); break;
                    case 2: exchangeId = in.readInt64(); break;
                    case 3: tokenId = in.readBytes().toStringUtf8(); break;
                    case 4: quant = in.readInt64(); break;
                    case 5: expected = in.readInt64(); break;
                    default: in.skipField(tag);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("unreadable exchange contract", e);
        }
        byte[] rawBytes = transaction.getRawData().toByteArray();
        byte[] txId = sha256(rawBytes);
        if (owner == null || transaction.getSignatureCount() != 1
                || !Arrays.equals(TronNode.signer(txId, transaction.getSignature(0).toByteArray()), owner)) {
            throw new IllegalArgumentException("transaction not signed by the owner of its contract");
        }
        JsonObject exchange = exchanges.get((int) exchangeId);
        if (exchange == null || !(TRX.equals(tokenId) || exchange.get("tokenId").getAsString().equals(tokenId))) {
            throw new IllegalArgumentException("no such exchange or token");
        }
        boolean buy = TRX.equals(tokenId);
        long poolIn = exchange.get(buy ? "trxBalance" : "tokenBalance").getAsLong();
        long poolOut = exchange.get(buy ? "tokenBalance" : "trxBalance").getAsLong();
        long held = buy ? tron.balanceOf(owner) : tokenOf(owner, tokenId);
        if (quant <= 0 || held < quant) {
            throw new IllegalArgumentException("balance is not sufficient");
        }
        long output = BigInteger.valueOf(poolOut).multiply(BigInteger.valueOf(quant))
                .divide(BigInteger.valueOf(poolIn + quant)).longValueExact();
        if (output < expected) {
            throw new IllegalArgumentException("the exchange gives " + output + ", less than the expected " + expected);
        }
        String token = exchange.get("tokenId").getAsString();
        if (buy) {
            tron.credit(owner, -quant);
            creditToken(owner, token, output);
        } else {
            creditToken(owner, token, -quant);
            tron.credit(owner, output);
        }
        exchange.addProperty(buy ? "trxBalance" : "tokenBalance", poolIn + quant);
        exchange.addProperty(buy ? "tokenBalance" : "trxBalance", poolOut - output);
        int decimals = exchange.get("decimals").getAsInt();
        BigDecimal tokenAmount = BigDecimal.valueOf(buy ? output : quant).movePointLeft(decimals);
        BigDecimal trxAmount = BigDecimal.valueOf(buy ? quant : output).movePointLeft(6);
        JsonObject trade = new JsonObject();
        trade.addProperty("trx_hash", Numeric.toHexStringNoPrefix(txId));
        trade.addProperty("creatorAddress", TronNode.encode58Check(owner));
        trade.addProperty("exchangeID", String.valueOf(exchangeId));
        trade.addProperty("exchange_abbr_name", exchange.get("abbr").getAsString() + "/TRX");
        trade.addProperty("first_token_id", token);
        trade.addProperty("second_token_id", TRX);
        trade.addProperty("tokenID", tokenId);
        trade.addProperty("quant", quant);
        trade.addProperty("createTime", transaction.getRawData().getTimestamp());
        trade.addProperty("blockID", block);
        trade.addProperty("confirmed", true);
        trade.addProperty("tokenAmount", tokenAmount.toPlainString());
        trade.addProperty("trxAmount", trxAmount.toPlainString());
        trade.addProperty("price", trxAmount.divide(tokenAmount, 6, RoundingMode.HALF_UP).toPlainString());
        trades.add(trade);
        return "true";
    }

    private static BigDecimal price(JsonObject exchange) {
        BigDecimal tokens = BigDecimal.valueOf(exchange.get("tokenBalance").getAsLong()).movePointLeft(exchange.get("decimals").getAsInt());
        return BigDecimal.valueOf(exchange.get("trxBalance").getAsLong()).movePointLeft(6).divide(tokens, 6, RoundingMode.HALF_UP);
    }

    private static long stepSeconds(String step) {
        switch (step == null ? "" : step) {
            case "30min": return 1800;
            case "1h": return 3600;
            case "4h": return 14_400;
            case "1d": return 86_400;
            case "1w": return 604_800;
            case "1m": return 2_592_000;
            default: return 300;
        }
    }

    private String refused() {
        return gson.toJson(GrpcAPI.TransactionExtention.newBuilder()
                .setResult(GrpcAPI.Return.newBuilder().setCodeValue(2).build())
                .build());
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
