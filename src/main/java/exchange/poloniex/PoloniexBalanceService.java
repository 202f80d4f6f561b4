/*
 * Reads balances from the Poloniex trading API. The constructor fixes the request parameters,
 * command returnBalances and a nonce. buildHeaders signs their sorted, URL-encoded form with
 * HMAC-SHA512 and returns the Key and Sign headers. fetchBalances gets the response string from
 * the node config and keeps each currency with a positive amount.
 */
package exchange.poloniex;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.http.model.HttpHeaders;
import com.melnetix.module.common.http.model.HttpParams;

import exchange.balance.BalanceService;
import exchange.mxc.UrlEncoder;
import exchange.signing.HmacSigner;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PoloniexBalanceService implements BalanceService {

    public static String algorithm = "HmacSHA512";
    public final String apiPath = "tradingApi";
    public final String httpMethod = "POST";
    private HttpParams params;
    /**
     * Field initializers run before the constructor body, so this value is already set when it is
     * put into params; because it is fixed per instance, every request built from one instance
     * carries the same nonce.
     */
    private long nonce = System.currentTimeMillis() * 100;

    public PoloniexBalanceService(){
        params = new HttpParams();
        params.put("command", "returnBalances");
        params.put("nonce", String.valueOf(nonce));
    }

    /**
     * Returns the hex form of the HMAC-SHA512 digest; any failure, such as a null secret, is
     * logged and gives an empty string.
     */
    public static String signHmac(String sPara, String secret){
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(secret.getBytes(), algorithm));
            return HmacSigner.toHex(mac.doFinal(sPara.getBytes()));
        } catch (Exception e) {
           e.printStackTrace();
        }
        return "";
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders buildHeaders(String key, String secret) {
        HttpHeaders httpHeaders = new HttpHeaders();
        StringBuilder sb = new StringBuilder();
        // Sorting makes the signed string "command=returnBalances&nonce=N" whatever order params
        // holds its entries in; getParams exposes the same map, so the signature covers exactly
        // those parameters.
        Map<String, String> treeMap = new TreeMap<>(params.urlParamsMap);
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(UrlEncoder.encode(entry.getValue()));
            sb.append('&');
        }
        // Removes the trailing '&'; the length check skips this when nothing was appended.
        if (sb.length() > 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        httpHeaders.put("Key", key);
        httpHeaders.put("Sign", signHmac(sb.toString(), secret));
        return httpHeaders;
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter mainPresenter, Map<String, Object> tokenParams, String address) {
        String key = (String) tokenParams.get("PARAMS_KEY");
        String secret = (String) tokenParams.get("PARAMS_SECRET");
        return mainPresenter.getNodeConfig().getPoloniexBalances(key, secret, address)
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String s) {
                        List<AliasBalance> list = new ArrayList<>();
                        JsonParser jsonParser = new JsonParser();
                        JsonObject json = jsonParser.parse(s).getAsJsonObject();
                        if (json != null) {
                            // An error field in the response ends the stream with its message
                            // instead of returning balances.
                            if (json.get("error") != null) {
                                throw new RuntimeException(json.get("error").getAsString());
                            }
                            Set<String> keys = json.keySet();
                            // Every other top-level key is a currency alias with an amount string;
                            // {"BTC":"0.5","ETH":"0.00000000"} yields only BTC with "0.5".
                            for (String key : keys) {
                                String amount = json.get(key).getAsString();
                                if (amount != null) {
                                    BigDecimal balance = new BigDecimal(amount);
                                    if (balance.compareTo(BigDecimal.ZERO) > 0) {
                                        AliasBalance aliasBalance = new AliasBalance();
                                        aliasBalance.setAlias(key);
                                        aliasBalance.setBalance(balance.toPlainString());
                                        list.add(aliasBalance);
                                    }
                                }
                            }
                        }
                        return list;
                    }
                });

    }
}
