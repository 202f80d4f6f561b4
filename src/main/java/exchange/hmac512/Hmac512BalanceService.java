/*
 * Signs with HMAC-SHA512 and fetches per-coin available and locked balances, returning both as
 * AliasBalance entries. toHex turns MAC output into lowercase hex for buildAuthHeaders, which
 * returns a map with the key and a Sign value, and for hmacSha512Hex, which uses its argument as
 * the HMAC key. fetchBalances reads key and secret from params, gets the raw JSON through the
 * presenter's node config, and on the io scheduler parses the available and locked objects into
 * two groups of entries.
 */
package exchange.hmac512;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;

import exchange.balance.BalanceService;

import rx.Observable;
import rx.functions.Func1;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Hmac512BalanceService implements BalanceService {

    public static final String balancesPath = "api2/1/private/balances";
    public static String getBalancesPath() {
        return balancesPath;
    }

    /**
     * Masking with 0xFF drops the sign extension of negative bytes, and a single digit gets a
     * leading zero, so each byte gives exactly two characters: 0x0A becomes 0a and the byte -1
     * becomes ff. A null array gives the empty string.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            String part = Integer.toHexString(0xFF & bytes[i]);
            if (part.length() == 1) {
                hex.append('0');
            }
            hex.append(part);
        }
        return hex.toString();
    }

    public static Map<String, String> buildAuthHeaders(String key, String secret) {
        Map<String, String> result = new HashMap<String, String>();
        // The secret's UTF-8 bytes form the key; the returned map holds just two entries, key and
        // Sign.
        SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(Charset.forName("utf-8")), "HmacSHA512");
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA512");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            mac.init(signingKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        result.put("key", key);
        // Signs an empty message with the secret
        result.put("Sign", toHex(mac.doFinal("".getBytes(Charset.forName("utf-8")))));
        return result;
    }

    // Uses the given text as the HMAC key and signs an empty message
    public static String hmacSha512Hex(String body) {
        // With the message fixed, equal inputs always give the same 128-character hex string,
        // since HMAC-SHA512 yields 64 bytes.
        SecretKeySpec signingKey = new SecretKeySpec(body.getBytes(Charset.forName("utf-8")), "HmacSHA512");
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA512");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            mac.init(signingKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return toHex(mac.doFinal("".getBytes(Charset.forName("utf-8"))));
    }


    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String requestUrl) {
        // Both values are cast to String; any other type here throws ClassCastException before the
        // request.
        String key = (String) params.get("PARAMS_KEY");
        String secret = (String) params.get("PARAMS_SECRET");

        return presenter.getNodeConfig()
                .getHmac512Balances(key, secret, requestUrl)
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String balanceBeanStr) {
                        List<AliasBalance> mBalances = new ArrayList<>();
                        Map<String, String> balances = new HashMap<>();
                        Map<String, String> lockedBalances = new HashMap<>();
                        Gson gson = new Gson();
                        JsonObject parse = new JsonParser().parse(balanceBeanStr).getAsJsonObject();
                        // A false result throws with the reply's message text, ending the
                        // Observable with an error.
                        boolean result = parse.get("result").getAsBoolean();
                        if (!result) {
                            throw new RuntimeException(parse.get("message").getAsString());
                        } else {
                            // available is parsed only when present, a JSON object and non-empty;
                            // otherwise balances stays the empty map and no entries are produced.
                            if (parse.get("available") != null && parse.get("available").isJsonObject() && parse.get("available").getAsJsonObject().size() > 0) {
                                balances = gson.fromJson(parse.get("available").toString(), new TypeToken<Map<String, String>>() {
                                }.getType());
                            }

                            // locked passes the same checks; when it is skipped, every locked
                            // entry below gets a null balance.
                            if (parse.get("locked") != null && parse.get("locked").isJsonObject() && parse.get("locked").getAsJsonObject().size() > 0) {
                                lockedBalances = gson.fromJson(parse.get("locked").toString(), new TypeToken<Map<String, String>>() {
                                }.getType());
                            }

                            // Available balances first, then the locked balances of the same coins
                            List<AliasBalance> historyBalance = new ArrayList<>();
                            List<AliasBalance> lockHistoryBalance = new ArrayList<>();
                            // Only coins in the available map are visited, so a coin found only
                            // under locked is not listed, and zero balances are kept. For
                            // available {btc: 1.5, eth: 2} and locked {btc: 0.5} the result is BTC
                            // 1.5 and ETH 2, then BTC 0.5 and ETH with a null balance, each group
                            // in HashMap key order.
                            for (String historyCoin : balances.keySet()) {

                                AliasBalance balance = new AliasBalance();
                                AliasBalance lockBalance = new AliasBalance();
                                balance.setAlias(historyCoin.toUpperCase());
                                balance.setBalance(balances.get(historyCoin));

                                lockBalance.setAlias(historyCoin.toUpperCase());
                                lockBalance.setBalance(lockedBalances.get(historyCoin));

                                historyBalance.add(balance);
                                lockHistoryBalance.add(lockBalance);
                            }
                            mBalances.addAll(historyBalance);
                            mBalances.addAll(lockHistoryBalance);
                            return mBalances;
                        }
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

}
