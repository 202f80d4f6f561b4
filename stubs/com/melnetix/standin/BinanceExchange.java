// Stand-in for an exchange's account API (Binance's GET api/v3/account): API keys with their secrets and balances, each request's HMAC-SHA256 signature checked.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Accounts by API key. A request is answered when its X-MBX-APIKEY header names a known key and
 * its signature parameter is the hex HMAC-SHA256, under that key's secret, of the query text
 * before "&signature="; the reply lists the account's balances (asset, free, locked). Tests open
 * accounts with {@link #open} and {@link #credit}.
 */
public class BinanceExchange {

    private final Map<String, String> secrets = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> balances = new LinkedHashMap<>();

    public synchronized void open(String apiKey, String secret) {
        secrets.put(apiKey, secret);
        balances.put(apiKey, new LinkedHashMap<>());
    }

    public synchronized void credit(String apiKey, String asset, String free) {
        balances.get(apiKey).put(asset, free);
    }

    /** Answers GET {path}?{query}; status and body as the exchange gives them. */
    public synchronized String[] handle(String path, String query, String apiKey) throws GeneralSecurityException {
        if (!path.endsWith("api/v3/account")) {
            return new String[]{"404", error(-1000, "Unknown path")};
        }
        String secret = apiKey == null ? null : secrets.get(apiKey);
        if (secret == null) {
            return new String[]{"401", error(-2015, "Invalid API-key, IP, or permissions for action.")};
        }
        int at = query == null ? -1 : query.indexOf("&signature=");
        if (at < 0 || !hmac(secret, query.substring(0, at)).equalsIgnoreCase(query.substring(at + "&signature=".length()))) {
            return new String[]{"400", error(-1022, "Signature for this request is not valid.")};
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> entry : balances.get(apiKey).entrySet()) {
            JsonObject balance = new JsonObject();
            balance.addProperty("asset", entry.getKey());
            balance.addProperty("free", entry.getValue());
            balance.addProperty("locked", "0.00000000");
            list.add(balance);
        }
        JsonObject account = new JsonObject();
        account.addProperty("canTrade", true);
        account.add("balances", list);
        return new String[]{"200", account.toString()};
    }

    private static String hmac(String secret, String text) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", message);
        return error.toString();
    }
}
