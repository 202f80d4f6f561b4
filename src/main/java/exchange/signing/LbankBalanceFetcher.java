/*
 * Builds signed user-info requests and turns the user-info reply into a balance list. An instance
 * built with credentials fixes one random echo string and one timestamp. `buildHeaders` and
 * `buildSignedPath` both read these values, so the headers and the signature agree only when both
 * come from the same instance. `fetchBalances` does not use those fields. It picks a sign method
 * from the params, asks the presenter's node config for the raw reply, and parses the asset map
 * into positive balances. A marker entry is placed at the front of every successful result.
 */
package exchange.signing;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.LBankUserBean;
import com.melnetix.module.common.http.model.HttpHeaders;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import wallet.core.res.R;
import exchange.balance.BalanceService;

public class LbankBalanceFetcher implements BalanceService {

    private static final String USER_INFO_PATH = "v2/user_info.do";

    private String apiKey;
    private String apiSecret;
    private String signMethod;
    private String echoStr;
    private long timestamp ;

    /**
     * Leaves every field unset; only `fetchBalances` can be used meaningfully on such an instance.
     */
    public LbankBalanceFetcher() {
    }

    public LbankBalanceFetcher(String apiKey, String apiSecret, SignMethod signMethod) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.signMethod = signMethod.getValue();
        // 32 hex characters: a random UUID with its dashes removed.
        echoStr = UUID.randomUUID().toString().replace("-", "");
        timestamp = System.currentTimeMillis();
    }

    public HttpHeaders buildHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("timestamp", timestamp + "");
        headers.put("echostr", echoStr);
        headers.put("signature_method", signMethod);
        headers.put("contentType", "application/x-www-form-urlencoded");
        return headers;
    }

    /**
     * ApiSigner appends api_key to these three pairs and sorts them before hashing. A sign method
     * that matches neither enum value leaves the signature empty.
     */
    public String buildSignedPath() {
        StringBuffer sb = new StringBuffer();
        sb.append("timestamp=");
        sb.append(timestamp);
        sb.append("&echostr=");
        sb.append(echoStr);
        sb.append("&signature_method=");
        sb.append(signMethod);

        String signature = "";
        if (StringUtils.equals(signMethod, SignMethod.METHOD_RSA.getValue())) {
            signature = ApiSigner.signRsa(sb.toString(), apiKey, apiSecret);
        } else if (StringUtils.equals(signMethod, SignMethod.METHOD_HMACSHA256.getValue())) {
            signature = ApiSigner.signHmac(sb.toString(), apiKey, apiSecret);
        }
        // Only api_key and sign go in the query string. Timestamp, echostr and signature_method
        // travel as headers from `buildHeaders` of this same instance.
        return USER_INFO_PATH + "?api_key=" + apiKey + "&sign=" + signature;
    }



    @Override
    public Observable<List<AliasBalance>> fetchBalances(final BasePresenter activityPresenter, Map<String, Object> params, String field) {
        String mKey = (String) params.get("PARAMS_KEY");
        String mSecret = (String) params.get("PARAMS_SECRET");
        String algorithm = (String) params.get("PARAMS_ALGORITHM");
        // RSA is the default. The loop compares enum constant names such as "METHOD_HMACSHA256",
        // not values like "HmacSHA256". A null or unknown algorithm therefore keeps RSA, and
        // valueOf never sees a name it would reject.
        SignMethod signMethod = SignMethod.METHOD_RSA;
        boolean exists = false;
        for (SignMethod signMethod1 : SignMethod.values()) {
            if (signMethod1.name().equals(algorithm)) {
                exists = true;
                break;
            }
        }
        if (exists) {
            signMethod = SignMethod.valueOf(algorithm);
        }
        return activityPresenter.getNodeConfig().getLbankUserInfo(mKey, mSecret, signMethod, field)
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String s) {
                        LBankUserBean wrapper = new Gson().fromJson(s, LBankUserBean.class);
                        List<AliasBalance> balances = new ArrayList<>();
                        // Only the exact string "true" counts as success; anything else errors the
                        // Observable.
                        if (!StringUtils.equals(wrapper.getResult(), "true")) {
                            throw new RuntimeException();
                        }

                        JSONObject jsonObjectWrapper = null;
                        try {
                            // The data object is turned back into text and reparsed, and its
                            // "asset" member is read as a map from currency name to amount string.
                            jsonObjectWrapper = new JSONObject(wrapper.getData().toString());
                            String asset = jsonObjectWrapper.optString("asset");
                            Map<String, String> maps = new HashMap<>();
                            maps = new Gson().fromJson(asset, new TypeToken<Map<String, String>>() {
                            }.getType());
                            for (String key : maps.keySet()) {
                                // A null or non-numeric amount throws here, and only JSONException is
                                // caught below.
                                BigDecimal balance = new BigDecimal(maps.get(key));
                                int size = balance.compareTo(BigDecimal.ZERO);
                                //过滤为0的资产
                                if (size > 0) {
                                    AliasBalance aliasBalance = new AliasBalance();
                                    // Currency names are upper-cased, so "btc" is listed as "BTC".
                                    aliasBalance.setAlias(key.toUpperCase());
                                    aliasBalance.setBalance(maps.get(key));
                                    balances.add(aliasBalance);
                                    Log.d("lbankalias", "onNext: " + aliasBalance.getAlias() + "  " + aliasBalance.getBalance());
                                }

                            }
                        } catch (org.json.JSONException e) {
                            // On JSONException the balances already added are kept and the call still
                            // returns them.
                            e.printStackTrace();
                        }

                        // Every successful reply yields this entry with alias "-1" and a
                        // localized, formatted message as its balance. Index 0 puts it ahead of
                        // all asset rows, even when none were added.
                        AliasBalance aliasBalance = new AliasBalance("-1", String.format(
                                activityPresenter.getContext().getString(R.string.position_sync),"LBank"
                        ));
                        balances.add(0, aliasBalance);

                        return balances;
                    }
                }).subscribeOn(Schedulers.io());
    }
}
