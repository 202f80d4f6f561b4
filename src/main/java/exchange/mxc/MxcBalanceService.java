/*
 * Fetches account balances from the MXC open API and turns them into a list of alias balances.
 * buildSignedParams fills api_key, req_time and recv_window, passes them to signRequest and adds
 * the result as sign. fetchBalances hands the key and secret to the node config and parses the
 * response string into positive balances per alias. The signed path carries a leading slash, which
 * accountInfoPath does not.
 */
package exchange.mxc;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.http.model.HttpParams;

import exchange.balance.BalanceService;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MxcBalanceService implements BalanceService {
    public static final String accountInfoPath = "open/api/v2/account/info";
    public static final String baseUrl = "https://www.mxc.io/";
    private static final String httpMethod = "GET";

    // Signs "METHOD\npath\n" followed by the key-sorted, URL-encoded parameters
    private static String signRequest(String method, String requestPath, Map<String, String> queryMap, String key) {
        // Copying into a TreeMap fixes the order regardless of the caller's map, so the three
        // parameters are always signed as api_key, recv_window, req_time.
        Map<String, String> treeMap = new TreeMap<>(queryMap);
        StringBuilder sb = new StringBuilder(1024);
        sb.append(method.toUpperCase());
        sb.append('\n');
        sb.append(requestPath);
        sb.append('\n');
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(UrlEncoder.encode(entry.getValue()));
            sb.append('&');
        }
        // Drops the trailing '&' left by the loop; with no parameters it would drop the newline
        // after the path instead, but buildSignedParams always supplies three.
        sb.deleteCharAt(sb.length() - 1);
        return UrlEncoder.sign(sb.toString(), key);
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter mainPresenter, Map<String, Object> tokenParams, String address) {
        String key = (String) tokenParams.get("PARAMS_KEY");
        String secret = (String) tokenParams.get("PARAMS_SECRET");
        return mainPresenter.getNodeConfig().getMxcBalances(key, secret, address).map(new Func1<String, List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(String s) {
                List<AliasBalance> list = new ArrayList<>();
                JsonObject json = new JsonParser().parse(s).getAsJsonObject();
                // A missing code or any code other than the string "200" ends the stream with an
                // error rather than an empty list.
                if (json.get("code") == null || !json.get("code").getAsString().equals("200")) {
                    throw new RuntimeException();
                }
                if (json.get("data") != null) {
                    JsonObject data = json.get("data").getAsJsonObject();
                    // Each key under data is a currency alias whose balance is frozen plus
                    // available, e.g. "1.5" and "0.25" give "1.75"; empty fields or totals of zero
                    // or less are skipped.
                    for (String alias : data.keySet()) {
                        JsonObject item = data.get(alias).getAsJsonObject();
                        String frozen = item.get("frozen").getAsString();
                        String available = item.get("available").getAsString();
                        if (!TextUtils.isEmpty(frozen) && !TextUtils.isEmpty(available)) {
                            BigDecimal balance = new BigDecimal(frozen).add(new BigDecimal(available));
                            if (balance.compareTo(BigDecimal.ZERO) > 0) {
                                AliasBalance aliasBalance = new AliasBalance();
                                aliasBalance.setAlias(alias);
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

    public static HttpParams buildSignedParams(String key, String secret) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_key", key);
        // req_time is in whole seconds; all three parameters must be present before signing, and
        // sign is added only afterwards so it is not part of its own input.
        httpParams.put("req_time", (System.currentTimeMillis() / 1000) + "");
        httpParams.put("recv_window", "60");
        String sign = signRequest(httpMethod, "/open/api/v2/account/info", httpParams.urlParamsMap, secret);
        httpParams.put("sign", sign);
        return httpParams;
    }
}
