// Stand-in for a BNB Beacon Chain node's REST API (api/v1 node-info, account, fees, transactions): accounts with their token balances kept in memory.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One BNB network. GET api/v1/account/{address} answers the account's number, sequence and the
 * free balance of each token (decimal strings, 8 places); an unknown address gets the node's 404.
 * api/v1/fees holds the fixed fee of a send (in 10^-8 BNB). Transfers are signed by the app's
 * JavaScript key plugin, so no broadcast reaches this node under the host.
 */
public class BnbNode {

    public static final String CHAIN_ID = "Binance-Chain-Tigris";

    /** The fixed fee of a send in 10^-8 BNB. */
    public static final long SEND_FEE = 37500;

    /** An account: its number, sequence and free balances by symbol. */
    public static class Account {
        public final long number;
        public long sequence;
        public final Map<String, BigDecimal> free = new LinkedHashMap<>();

        Account(long number) {
            this.number = number;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private long height = 150_000_000L;

    /** Opens the account if needed and adds the amount (in whole tokens) of the symbol. */
    public synchronized void fund(String address, String symbol, BigDecimal amount) {
        Account account = accounts.computeIfAbsent(address, a -> new Account(accounts.size() + 1000));
        account.free.merge(symbol, amount, BigDecimal::add);
    }

    public synchronized BigDecimal balance(String address, String symbol) {
        Account account = accounts.get(address);
        return account == null ? BigDecimal.ZERO : account.free.getOrDefault(symbol, BigDecimal.ZERO);
    }

    /** Answers a path under the node's URL (without the leading "/"); null when it serves no such path. */
    public synchronized StandInReply handle(String path) {
        if (path.equals("api/v1/node-info")) {
            JsonObject info = new JsonObject();
            info.addProperty("network", CHAIN_ID);
            JsonObject sync = new JsonObject();
            sync.addProperty("latest_block_height", height);
            JsonObject reply = new JsonObject();
            reply.add("node_info", info);
            reply.add("sync_info", sync);
            return new StandInReply(200, reply.toString());
        }
        if (path.startsWith("api/v1/account/")) {
            String address = path.substring("api/v1/account/".length());
            Account account = accounts.get(address);
            if (account == null) {
                return new StandInReply(404, "{\"code\":404,\"message\":\"account not found\"}");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("address", address);
            reply.addProperty("account_number", String.valueOf(account.number));
            reply.addProperty("sequence", String.valueOf(account.sequence));
            JsonArray balances = new JsonArray();
            for (Map.Entry<String, BigDecimal> entry : account.free.entrySet()) {
                JsonObject balance = new JsonObject();
                balance.addProperty("symbol", entry.getKey());
                balance.addProperty("free", entry.getValue().setScale(8).toPlainString());
                balance.addProperty("locked", "0.00000000");
                balance.addProperty("frozen", "0.00000000");
                balances.add(balance);
            }
            reply.add("balances", balances);
            return new StandInReply(200, reply.toString());
        }
        if (path.equals("api/v1/fees")) {
            JsonObject params = new JsonObject();
            params.addProperty("msg_type", "send");
            params.addProperty("fee", String.valueOf(SEND_FEE));
            params.addProperty("fee_for", "1");
            JsonObject send = new JsonObject();
            send.add("fixed_fee_params", params);
            JsonArray fees = new JsonArray();
            fees.add(send);
            return new StandInReply(200, fees.toString());
        }
        if (path.equals("api/v1/transactions")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("total", 0);
            reply.add("tx", new JsonArray());
            return new StandInReply(200, reply.toString());
        }
        return null;
    }

    /** A status and a JSON body. */
    public static final class StandInReply {
        public final int status;
        public final String body;

        StandInReply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
