/*
 * Retrieves wallet rows from an authenticated exchange endpoint and maps each long enough row to
 * an AliasBalance holding its currency and amount. buildAuthHeaders creates nonce, key and
 * HMAC-SHA384 hex signature headers over the API path, the nonce and an empty JSON body.
 * fetchBalances hands the request to the presenter's node config, applies the shared schedulers,
 * then parses the JSON array generically with Gson.
 */
package position.bitfinex;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.http.model.HttpHeaders;

import exchange.balance.BalanceService;
import exchange.signing.HmacSigner;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.melnetix.module.common.http.rx.RxSchedulers;

public class BitfinexPositionProvider implements BalanceService {

    public final String walletsPath = "v2/auth/r/wallets";
    private final String macAlgorithm = "HmacSHA384";

    /**
     * The nonce is the current millisecond time, so headers built in the same millisecond share a
     * nonce. The signed payload is '/api/' plus walletsPath, the nonce and '{}'; a nonce of 123
     * gives '/api/v2/auth/r/wallets123{}'.
     */
    public HttpHeaders buildAuthHeaders(String apiKey, String secret) {
        String nonce = String.valueOf(System.currentTimeMillis());
        String apiPath = "/api/" + walletsPath;
        // signed payload: path + nonce + body
        String signaturePayload = apiPath + nonce + emptyBody();
        HttpHeaders headers = new HttpHeaders();
        headers.put("bfx-nonce", nonce);
        headers.put("bfx-apikey", apiKey);
        headers.put("bfx-signature", hmacSign(signaturePayload, secret));
        headers.put("content-type", "application/json");
        return headers;
    }

    /**
     * Uses the same pattern as the other providers, but with HMAC-SHA384. Failures are printed,
     * and the initial value is returned instead of an exception being thrown.
     */
    public String hmacSign(String message, String secret) {
        String signature = "";
        try {
            Mac hmacSha384 = Mac.getInstance(macAlgorithm);
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(), macAlgorithm);
            hmacSha384.init(secretKey);
            signature = HmacSigner.toHex(hmacSha384.doFinal(message.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    public String emptyBody() {
        return "{}";
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String baseUrl) {
        final String key = (String) params.get("PARAMS_KEY");
        final String secret = (String) params.get("PARAMS_SECRET");
        return presenter.getNodeConfig()
                .getBitfinexWallets(key, secret, baseUrl)
                .compose(RxSchedulers.applySchedulers())
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String jsonString) {
                        List<AliasBalance> aliasBalances = new ArrayList<>();
                        List<Object> responses = new Gson().fromJson(jsonString, new TypeToken<List<Object>>() {
                        }.getType());

                        // Only a top-level element equal to the string 'error' counts as an error.
                        // The last element is then cast to String for the message, which throws
                        // ClassCastException if it is not a string.
                        if (responses.contains("error")) {
                            throw new RuntimeException((String) responses.get(responses.size() - 1));
                        }

                        for (Object response : responses) {
                            // Non-list elements and rows with fewer than four entries are skipped,
                            // while zero balances are kept. Gson reads untyped JSON numbers as
                            // Double, so an amount of 100 is stored as '100.0' and 2.5 as '2.5'.
                            if (response instanceof List && ((List) response).size() > 3) {
                                AliasBalance aliasBalance = new AliasBalance();
                                aliasBalance.setAlias(((List) response).get(1).toString());
                                aliasBalance.setBalance(((List) response).get(2).toString());
                                aliasBalances.add(aliasBalance);
                            }
                        }
                        return aliasBalances;
                    }
                });
    }
}
