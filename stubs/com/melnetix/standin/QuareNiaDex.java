// Stand-in for the QuareNia chain's order book: its markets, depth, tickers and each address's orders as the app's backend serves them, orders placed and cancelled by the signed market messages the node accepts.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Markets are "stock/money" pairs; amounts are in 10^8 units, prices scaled by 10^price_precision
 * as the order carries them. A created order locks what it may spend (money for a buy, stock for a
 * sell) on the node, then matches the resting orders of the other side at their price, best price
 * first, oldest first; a fully filled order moves to the filled list, a cancelled one to the
 * cancelled list, and what it still held goes back to its sender. getQuareNiaOrders answers the
 * address's created, filled and cancelled orders, newest first, at or before the time cursor;
 * getQuareNiaMarketDeal and getQuareNiaKLine the pair's trades and their candles.
 */
public class QuareNiaDex {

    private static final BigInteger UNIT = BigInteger.TEN.pow(8);

    /** An order: its pair, side (1 buy, 2 sell), price scaled by 10^precision, quantity and what is left of it. */
    static class Order {
        String id;
        String pair;
        String sender;
        int side;
        BigInteger price;
        int precision;
        BigInteger quantity;
        BigInteger left;
        long time;
        long doneTime;
        String state = "open";
    }

    private final TerraNode node;
    private final Map<String, JsonObject> markets = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    /** The matched trades by pair, oldest first: price, stock amount, the taker's side, time in seconds. */
    private final Map<String, List<String[]>> deals = new LinkedHashMap<>();
    private long height = 1;

    public QuareNiaDex(TerraNode node) {
        this.node = node;
    }

    /** Opens a market with its price and amount precisions and its last executed price. */
    public synchronized void addMarket(String stock, String money, int pricePrecision, int orderPrecision, String lastPrice) {
        JsonObject market = new JsonObject();
        market.addProperty("stock", stock);
        market.addProperty("money", money);
        market.addProperty("creator", "");
        market.addProperty("price_precision", String.valueOf(pricePrecision));
        market.addProperty("order_precision", String.valueOf(orderPrecision));
        market.addProperty("last_executed_price", lastPrice);
        market.addProperty("open_price", lastPrice);
        markets.put(stock + "/" + money, market);
    }

    /** Places an order for the sender as a signed create message would (price and quantity as decimals); null or the refusal. */
    public String placeOrder(String sender, String pair, int side, String price, String quantity) {
        synchronized (node) {
            return place(sender, pair, side, price, quantity);
        }
    }

    private synchronized String place(String sender, String pair, int side, String price, String quantity) {
        int precision = markets.containsKey(pair) ? markets.get(pair).get("price_precision").getAsInt() : 0;
        JsonObject value = new JsonObject();
        value.addProperty("sender", sender);
        value.addProperty("trading_pair", pair);
        value.addProperty("side", side);
        value.addProperty("price", new BigDecimal(price).movePointRight(precision).setScale(0, RoundingMode.DOWN).toPlainString());
        value.addProperty("price_precision", precision);
        value.addProperty("quantity", new BigDecimal(quantity).movePointRight(8).setScale(0, RoundingMode.DOWN).toPlainString());
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "market/MsgCreateOrder");
        msg.add("value", value);
        return apply(sender, msg);
    }

    /** The ids of the address's orders still open on the book. */
    public synchronized List<String> openOrders(String address) {
        List<String> ids = new ArrayList<>();
        for (Order order : orders) {
            if (order.sender.equals(address) && "open".equals(order.state)) {
                ids.add(order.id);
            }
        }
        return ids;
    }

    /** Applies a market message the node accepted from the signer: null, or why the order is refused. */
    public synchronized String apply(String signer, JsonObject msg) {
        JsonObject value = msg.getAsJsonObject("value");
        if (!signer.equals(value.get("sender").getAsString())) {
            return "sender " + value.get("sender").getAsString() + " is not the signer";
        }
        if ("market/MsgCancelOrder".equals(msg.get("type").getAsString())) {
            return cancel(signer, value.get("order_id").getAsString());
        }
        if (!"market/MsgCreateOrder".equals(msg.get("type").getAsString())) {
            return "unrecognized message type " + msg.get("type").getAsString();
        }
        Order order = new Order();
        order.pair = value.get("trading_pair").getAsString();
        JsonObject market = markets.get(order.pair);
        if (market == null) {
            return "no such trading pair " + order.pair;
        }
        order.sender = signer;
        order.side = value.get("side").getAsInt();
        order.price = new BigInteger(value.get("price").getAsString());
        order.precision = value.get("price_precision").getAsInt();
        order.quantity = new BigInteger(value.get("quantity").getAsString());
        order.left = order.quantity;
        if (order.price.signum() <= 0 || order.quantity.signum() <= 0 || (order.side != 1 && order.side != 2)) {
            return "invalid order";
        }
        String denom = order.side == 1 ? market.get("money").getAsString() : market.get("stock").getAsString();
        BigInteger locked = order.side == 1 ? cost(order, order.quantity, order.price) : order.quantity;
        if (node.balance(signer, denom).compareTo(locked) < 0) {
            return "insufficient funds: " + locked + denom + " needed";
        }
        node.fund(signer, denom, locked.negate());
        order.id = signer + "-" + (orders.size() + 1);
        order.time = System.currentTimeMillis() / 1000;
        orders.add(order);
        match(order, market);
        height++;
        return null;
    }

    private String cancel(String signer, String id) {
        for (Order order : orders) {
            if (order.id.equals(id) && order.sender.equals(signer) && "open".equals(order.state)) {
                JsonObject market = markets.get(order.pair);
                if (order.side == 1) {
                    node.fund(signer, market.get("money").getAsString(), cost(order, order.left, order.price));
                } else {
                    node.fund(signer, market.get("stock").getAsString(), order.left);
                }
                order.state = "cancelled";
                order.doneTime = System.currentTimeMillis() / 1000;
                height++;
                return null;
            }
        }
        return "no open order " + id;
    }

    private void match(Order taker, JsonObject market) {
        String stock = market.get("stock").getAsString();
        String money = market.get("money").getAsString();
        while (taker.left.signum() > 0) {
            Order maker = null;
            for (Order order : orders) {
                if (order != taker && "open".equals(order.state) && order.pair.equals(taker.pair) && order.side != taker.side
                        && (taker.side == 1 ? order.price.compareTo(taker.price) <= 0 : order.price.compareTo(taker.price) >= 0)
                        && (maker == null || (taker.side == 1 ? order.price.compareTo(maker.price) < 0 : order.price.compareTo(maker.price) > 0))) {
                    maker = order;
                }
            }
            if (maker == null) {
                return;
            }
            BigInteger amount = taker.left.min(maker.left);
            Order buy = taker.side == 1 ? taker : maker;
            Order sell = taker.side == 1 ? maker : taker;
            BigInteger paid = cost(maker, amount, maker.price);
            node.fund(buy.sender, stock, amount);
            node.fund(sell.sender, money, paid);
            node.fund(buy.sender, money, cost(buy, amount, buy.price).subtract(paid));
            taker.left = taker.left.subtract(amount);
            maker.left = maker.left.subtract(amount);
            String price = new BigDecimal(maker.price).movePointLeft(maker.precision).toPlainString();
            market.addProperty("last_executed_price", price);
            deals.computeIfAbsent(taker.pair, p -> new ArrayList<>()).add(new String[]{price, amount.toString(),
                    String.valueOf(taker.side), String.valueOf(System.currentTimeMillis() / 1000)});
            for (Order order : new Order[]{taker, maker}) {
                if (order.left.signum() == 0) {
                    order.state = "filled";
                    order.doneTime = System.currentTimeMillis() / 1000;
                }
            }
        }
    }

    /** What an amount of stock costs in money units at a scaled price, rounded up. */
    private static BigInteger cost(Order order, BigInteger amount, BigInteger price) {
        return new BigDecimal(amount.multiply(price)).movePointLeft(order.precision).setScale(0, RoundingMode.CEILING).toBigInteger();
    }

    /** Answers the backend calls of the order book (form fields by name), or null when the method is not one of them. */
    public synchronized String handleApi(String method, AppBackend.Form form) {
        switch (method) {
            case "getQuareNiaMarkets": {
                JsonArray result = new JsonArray();
                for (JsonObject market : markets.values()) {
                    result.add(market);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("height", String.valueOf(height));
                reply.add("result", result);
                return reply.toString();
            }
            case "getQuareNiaDepth":
                return depth(form.named("market")).toString();
            case "getQuareNiaTicker": {
                JsonArray tickers = new JsonArray();
                JsonObject market = markets.get(form.named("market"));
                if (market != null) {
                    JsonObject ticker = new JsonObject();
                    ticker.addProperty("market", form.named("market"));
                    ticker.addProperty("new", market.get("last_executed_price").getAsString());
                    ticker.addProperty("old", market.get("open_price").getAsString());
                    tickers.add(ticker);
                }
                return tickers.toString();
            }
            case "getQuareNiaMarketDeal":
                return marketDeals(form.named("market"), Long.parseLong(form.named("time"))).toString();
            case "getQuareNiaKLine":
                return klines(form.named("market"), form.named("interval"), Long.parseLong(form.named("time")) / 1000).toString();
            case "getQuareNiaOrders":
                return orders(form.named("address"), Long.parseLong(form.named("time"))).toString();
            default:
                return null;
        }
    }

    /** Answers market/trading-pairs/{stock}/{money} of the node's REST API, or null. */
    public synchronized String handle(String path) {
        if (!path.startsWith("/market/trading-pairs/")) {
            return null;
        }
        JsonObject market = markets.get(path.substring("/market/trading-pairs/".length()));
        if (market == null) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("height", String.valueOf(height));
        reply.add("result", market);
        return reply.toString();
    }

    private JsonObject depth(String pair) {
        Map<BigInteger, BigInteger> sell = new java.util.TreeMap<>();
        Map<BigInteger, BigInteger> buy = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        int precision = 0;
        for (Order order : orders) {
            if (order.pair.equals(pair) && "open".equals(order.state)) {
                (order.side == 1 ? buy : sell).merge(order.price, order.left, BigInteger::add);
                precision = order.precision;
            }
        }
        JsonObject depth = new JsonObject();
        for (String side : new String[]{"sell", "buy"}) {
            JsonArray levels = new JsonArray();
            for (Map.Entry<BigInteger, BigInteger> level : ("sell".equals(side) ? sell : buy).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("p", new BigDecimal(level.getKey()).movePointLeft(precision).toPlainString());
                item.addProperty("a", level.getValue().toString());
                levels.add(item);
            }
            depth.add(side, levels);
        }
        return depth;
    }

    /** The pair's trades at or before the cursor (seconds), newest first, twenty a page. */
    private JsonObject marketDeals(String pair, long cursor) {
        JsonArray data = new JsonArray();
        JsonArray times = new JsonArray();
        List<String[]> trades = deals.getOrDefault(pair, new ArrayList<>());
        for (int i = trades.size() - 1; i >= 0 && data.size() < 20; i--) {
            if (Long.parseLong(trades.get(i)[3]) > cursor) {
                continue;
            }
            JsonObject deal = new JsonObject();
            deal.addProperty("price", trades.get(i)[0]);
            deal.addProperty("curr_stock", trades.get(i)[1]);
            deal.addProperty("side", Integer.parseInt(trades.get(i)[2]));
            data.add(deal);
            times.add(Long.parseLong(trades.get(i)[3]));
            times.add(i);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.add("timesid", times);
        return reply;
    }

    /** The pair's candles of the interval ("1m" … "1w", "OneDay" for days) up to the time, newest first, prices with 18 decimals. */
    private JsonArray klines(String pair, String interval, long until) {
        long span = "1m".equals(interval) ? 60 : "30m".equals(interval) ? 1800 : "1h".equals(interval) ? 3600
                : "4h".equals(interval) ? 14400 : "1w".equals(interval) ? 604800 : 86400;
        Map<Long, JsonObject> candles = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (String[] trade : deals.getOrDefault(pair, new ArrayList<>())) {
            long time = Long.parseLong(trade[3]);
            if (time > until) {
                continue;
            }
            String price = new BigDecimal(trade[0]).setScale(18).toPlainString();
            JsonObject candle = candles.get(time / span * span);
            if (candle == null) {
                candle = new JsonObject();
                candle.addProperty("unix_time", time / span * span);
                candle.addProperty("open", price);
                candle.addProperty("high", price);
                candle.addProperty("low", price);
                candle.addProperty("total", "0");
                candles.put(time / span * span, candle);
            }
            if (new BigDecimal(price).compareTo(new BigDecimal(candle.get("high").getAsString())) > 0) {
                candle.addProperty("high", price);
            }
            if (new BigDecimal(price).compareTo(new BigDecimal(candle.get("low").getAsString())) < 0) {
                candle.addProperty("low", price);
            }
            candle.addProperty("close", price);
            candle.addProperty("total", new BigInteger(candle.get("total").getAsString()).add(new BigInteger(trade[1])).toString());
        }
        JsonArray result = new JsonArray();
        for (JsonObject candle : candles.values()) {
            result.add(candle);
        }
        return result;
    }

    private JsonObject orders(String address, long cursor) {
        JsonObject reply = new JsonObject();
        for (String state : new String[]{"open", "filled", "cancelled"}) {
            JsonArray data = new JsonArray();
            JsonArray times = new JsonArray();
            for (int i = orders.size() - 1; i >= 0 && data.size() < 20; i--) {
                Order order = orders.get(i);
                long time = "open".equals(state) ? order.time : order.doneTime;
                if (!order.sender.equals(address) || time > cursor || !("open".equals(state) || state.equals(order.state))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("trading_pair", order.pair);
                item.addProperty("sender", order.sender);
                item.addProperty("order_id", order.id);
                item.addProperty("side", order.side);
                item.addProperty("price", new BigDecimal(order.price).movePointLeft(order.precision).toPlainString());
                item.addProperty("quantity", order.quantity.toString());
                item.addProperty("deal_stock", order.quantity.subtract(order.left).toString());
                data.add(item);
                times.add(String.valueOf(time));
                times.add(order.id);
            }
            JsonObject list = new JsonObject();
            list.add("data", data);
            list.add("timesid", times);
            reply.add("open".equals(state) ? "create_order_info" : "filled".equals(state) ? "fill_order_info" : "cancel_order_info", list);
        }
        return reply;
    }
}
