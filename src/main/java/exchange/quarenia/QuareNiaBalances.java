/*
 * Builds MD5-signed requests for a balance endpoint and turns its reply into upper-cased tokens
 * with their total holdings. The two-argument constructor fixes the access id and a millisecond
 * tonce in the shared params map. buildHeaders signs that map and buildRequestUri writes it as the
 * query, so both reflect the same values as long as the map is unchanged between the calls.
 * fetchBalances makes the network call through the presenter's node config and sums available and
 * frozen amounts per token.
 */
package exchange.quarenia;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.QuareNiaBalanceBean;
import com.melnetix.module.common.http.model.HttpHeaders;
import com.melnetix.module.common.http.model.HttpParams;

import exchange.balance.BalanceService;
import exchange.okex.Md5Signer;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuareNiaBalances implements BalanceService {

    private HttpParams params = new HttpParams();
    private final String  balancePath = "v1/balance/info";
    private String secret;

    public final String httpMethod = "GET";

    /**
     * The tonce is taken once here, so every header and URI built from this instance carries the
     * same value.
     */
    public QuareNiaBalances(String apiKey, String secretKey) {

        this.secret = secretKey;

        params.put("access_id", apiKey);
        params.put("tonce", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The authorization header is the MD5 signature of the query parameters with the secret, so it
     * must be rebuilt whenever params changes.
     */
    public HttpHeaders buildHeaders() {
        HttpHeaders headers = new HttpHeaders();
        String signature = Md5Signer.md5SignWithSecret(params.urlParamsMap, this.secret);
        headers.put("Content-Type", "application/json");
        headers.put("authorization", signature);

        return headers;
    }

    public String buildRequestUri() {


        String requestUri = balancePath + "?" + Md5Signer.buildQueryString(params.urlParamsMap);

        return requestUri;

    }


    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter mvpPresenter, Map<String, Object> params, String requestHash) {
        String apiKey = (String) params.get("PARAMS_KEY");
        String secrect = (String) params.get("PARAMS_SECRET");
        return mvpPresenter.getNodeConfig().getQuareNiaBalances(apiKey, secrect, requestHash).map(new Func1<String, List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(String s) {
                QuareNiaBalanceBean quareNiaBalanceBean = new Gson().fromJson(s, QuareNiaBalanceBean.class);
                // A code of 0 means success. Any other code becomes a RuntimeException with the
                // server message, delivered as the Observable's error.
                if (quareNiaBalanceBean.getCode() == 0) {

                    List<AliasBalance> simpleAccount = new ArrayList<>();


                    // A missing or blank data section yields an empty list rather than an error.
                    if (quareNiaBalanceBean.getData() != null && !TextUtils.isEmpty(quareNiaBalanceBean.getData().toString())) {
                        JsonObject data = new JsonParser().parse(quareNiaBalanceBean.getData().toString()).getAsJsonObject();

                        if (data != null) {

                            for (String token : data.keySet()) {
                                // Each token's value is read as a string that holds its own JSON
                                // object, which is parsed a second time into a ResultBean. Blank
                                // values are skipped.
                                if (!TextUtils.isEmpty(data.get(token).getAsString())) {
                                    QuareNiaBalanceBean.ResultBean resultBean = new Gson().fromJson(data.get(token).getAsString(), QuareNiaBalanceBean.ResultBean.class);

                                    // Both amounts must be present, and the total is their sum:
                                    // available "1.5" plus frozen "0.25" gives "1.75".
                                    // toPlainString writes it without exponent notation.
                                    if (!TextUtils.isEmpty(resultBean.getAvailable()) && !TextUtils.isEmpty(resultBean.getFrozen())) {
                                        BigDecimal avale = new BigDecimal(resultBean.getAvailable());
                                        BigDecimal freeze = new BigDecimal(resultBean.getFrozen());
                                        BigDecimal result = avale.add(freeze);

                                        // Tokens whose total is zero are left out.
                                        if (result.compareTo(BigDecimal.ZERO) > 0) {

                                            AliasBalance aliasBalance = new AliasBalance();

                                            aliasBalance.setAlias(token.toUpperCase());
                                            aliasBalance.setBalance(result.toPlainString());
                                            simpleAccount.add(aliasBalance);

                                        }

                                    }
                                }


                            }


                        }
                    }

                    return simpleAccount;


                } else {
                    throw new RuntimeException(quareNiaBalanceBean.getMessage());
                }

            }
        });
    }

    /**
     * Leaves secret unset and params without access_id or tonce. fetchBalances reads none of the
     * fields, so it works on an instance made by this constructor.
     */
    public QuareNiaBalances() {
    }
}
