// Stand-in for the backend's cross-chain swap desk: the swap routes between the seed's swap tokens, and the bridge orders with their deposit addresses on the Ethereum-style node.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * getCrossSwaps lists, for the tokens of the asked chain type, the routes of the seed
 * (crossswap.json) to their targets. An order (submitWithAmount) gets a deposit address of its own;
 * it is "WaitingForDeposit" until the node holds at least the order's amount there, then "Completed".
 */
public class CrossSwapDesk {

    private final JsonArray tokens;
    private final JsonArray routes;
    private final EthNode eth;
    /** The bridge orders, oldest first. */
    private final List<JsonObject> orders = new ArrayList<>();

    public CrossSwapDesk(JsonArray tokens, JsonObject seed, EthNode eth) {
        this.tokens = tokens == null ? new JsonArray() : tokens;
        this.routes = seed.has("routes") ? seed.getAsJsonArray("routes") : new JsonArray();
        this.eth = eth;
    }

    /** The bridge orders placed, oldest first: id, depositAddress, amount, symbol, fromAddress, toAddress, toChain. */
    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    /** getCrossSwaps(chain type): the swap tokens sent from that chain, each with its targets. */
    synchronized String swaps(String chainType) {
        JsonArray list = new JsonArray();
        for (JsonElement element : tokens) {
            JsonObject from = element.getAsJsonObject();
            if (!from.get("chainType").getAsString().equals(chainType)) {
                continue;
            }
            JsonArray targets = new JsonArray();
            String gasLimit = "21000";
            String point = "4";
            for (JsonElement routeElement : routes) {
                JsonObject route = routeElement.getAsJsonObject();
                JsonObject to = token(route.get("to").getAsString());
                if (!route.get("from").getAsString().equals(from.get("ID").getAsString()) || to == null) {
                    continue;
                }
                gasLimit = route.get("gasLimit").getAsString();
                point = route.get("point").getAsString();
                JsonObject target = new JsonObject();
                target.addProperty("toTokenID", to.get("ID").getAsString());
                target.addProperty("toChainName", to.get("chain").getAsString());
                target.addProperty("toChainType", to.get("chainType").getAsString());
                target.addProperty("toTokenSymbol", to.get("symbol").getAsString());
                target.addProperty("toTokenAlias", to.get("alias").getAsString());
                target.addProperty("toTokenName", to.get("name").getAsString());
                target.addProperty("toTokenDecimals", to.get("decimals").getAsString());
                target.addProperty("toTokenAddress", to.get("address").getAsString());
                target.addProperty("toTokenPoint", point);
                target.addProperty("toTokenGasLimit", gasLimit);
                target.addProperty("toChainLogo", "");
                target.addProperty("toTokenLogo", "");
                target.addProperty("min", route.get("min").getAsString());
                target.addProperty("max", route.get("max").getAsString());
                target.addProperty("fee", route.get("fee").getAsString());
                target.addProperty("estTime", route.get("estTime").getAsString());
                target.addProperty("protocol", route.get("protocol").getAsString());
                targets.add(target);
            }
            JsonObject swap = new JsonObject();
            swap.addProperty("fromTokenID", from.get("ID").getAsString());
            swap.addProperty("fromChainName", from.get("chain").getAsString());
            swap.addProperty("fromChainType", from.get("chainType").getAsString());
            swap.addProperty("fromTokenSymbol", from.get("symbol").getAsString());
            swap.addProperty("fromTokenAlias", from.get("alias").getAsString());
            swap.addProperty("fromTokenName", from.get("name").getAsString());
            swap.addProperty("fromTokenDecimals", from.get("decimals").getAsString());
            swap.addProperty("fromTokenAddress", from.get("address").getAsString());
            swap.addProperty("fromTokenPoint", point);
            swap.addProperty("fromTokenGasLimit", gasLimit);
            swap.addProperty("fromChainLogo", "");
            swap.addProperty("fromTokenLogo", "");
            swap.add("target", targets);
            list.add(swap);
        }
        return list.toString();
    }

    /**
     * submitWithAmount(amount, direction, from chain, ..., symbol, from address, memo, to network,
     * to address, ...): a bridge order for a routed token, with a deposit address of its own
     * (code 20000), or code 40000 when the symbol has no route or the amount is not positive.
     */
    synchronized String order(String amount, String symbol, String fromAddress, String toNetwork, String toAddress) {
        JsonObject reply = new JsonObject();
        if (new BigDecimal(amount).signum() <= 0 || !routed(symbol)) {
            reply.addProperty("code", 40000);
            reply.addProperty("message", "no route for " + symbol + " of amount " + amount);
            return reply.toString();
        }
        String id = "bsc" + (orders.size() + 1);
        byte[] seed = (id + fromAddress + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        String deposit = "0x" + Numeric.toHexStringNoPrefix(Hash.sha3(seed)).substring(24);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("depositAddress", deposit);
        order.addProperty("amount", amount);
        order.addProperty("symbol", symbol);
        order.addProperty("fromAddress", fromAddress);
        order.addProperty("toNetwork", toNetwork);
        order.addProperty("toAddress", toAddress);
        orders.add(order);
        reply.addProperty("code", 20000);
        reply.add("data", order.deepCopy());
        return reply.toString();
    }

    /** getBscSwapOrderDetail(id): the order with its status, "Completed" once its deposit arrived on the node. */
    synchronized String orderDetail(String id) {
        JsonObject reply = new JsonObject();
        for (JsonObject order : orders) {
            if (order.get("id").getAsString().equals(id)) {
                BigInteger wei = new BigDecimal(order.get("amount").getAsString()).movePointRight(18).toBigInteger();
                JsonObject data = order.deepCopy();
                data.addProperty("status", eth.getBalance(order.get("depositAddress").getAsString()).compareTo(wei) >= 0 ? "Completed" : "WaitingForDeposit");
                reply.addProperty("code", 20000);
                reply.add("data", data);
                return reply.toString();
            }
        }
        reply.addProperty("code", 40400);
        reply.addProperty("message", "no such order: " + id);
        return reply.toString();
    }

    private boolean routed(String symbol) {
        for (JsonElement routeElement : routes) {
            JsonObject from = token(routeElement.getAsJsonObject().get("from").getAsString());
            if (from != null && from.get("symbol").getAsString().equalsIgnoreCase(symbol)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject token(String id) {
        for (JsonElement element : tokens) {
            if (element.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
