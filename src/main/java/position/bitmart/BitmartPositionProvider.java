/*
 * Obtains balances through two steps: an access-token request, then a wallet request authorized
 * with that token. The wallet result becomes AliasBalance entries for assets whose available plus
 * frozen amount is positive. buildAuthParams and buildHeaders supply the form fields and bearer
 * headers for such requests, and the presenter's node config performs the HTTP calls. The map then
 * flatMap order means the wallet request starts only after a non-empty token has been parsed.
 */
package position.bitmart;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.bitmart.BitmartAuthBean;
import com.melnetix.module.common.bean.position.bitmart.BitmartBalanceBean;
import com.melnetix.module.common.http.model.HttpHeaders;
import com.melnetix.module.common.http.model.HttpParams;

import exchange.balance.BalanceService;
import exchange.signing.HmacSigner;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BitmartPositionProvider implements BalanceService {
    public final String authPath = "v2/authentication";
    public final String walletPath = "v2/wallet";// 获取资产数据接口
    public final String macAlgorithm = "HmacSHA256";

    /**
     * client_secret carries the HMAC-SHA256 hex of 'clientId:clientSecret:memo' keyed by
     * clientSecret. For example, id 'a', secret 's' and memo 'm' sign the message 'a:s:m'. A null
     * memo appears as the text 'null' in that message.
     */
    public HttpParams buildAuthParams(String clientId, String clientSecret, String memo) {
        HttpParams params = new HttpParams();
        String path = clientId + ":" + clientSecret + ":" + memo;
        params.put("grant_type", "client_credentials");
        params.put("client_id", clientId);
        params.put("client_secret", hmacSign(path, clientSecret));
        return params;
    }

    public String hmacSign(String message, String key) {
        String signature = "";
        try {
            Mac sha256 = Mac.getInstance(macAlgorithm);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), macAlgorithm);
            sha256.init(secretKeySpec);
            signature = HmacSigner.toHex(sha256.doFinal(message.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    public HttpHeaders buildHeaders(String accessToken) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("X-BM-TIMESTAMP", String.valueOf(System.currentTimeMillis()));
        headers.put("X-BM-AUTHORIZATION", "Bearer " + accessToken);
        return headers;
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String baseUrl) {
        final String key = (String) params.get("PARAMS_KEY");
        final String secret = (String) params.get("PARAMS_SECRET");
        // The memo is read under a lowercase key, unlike the key and secret, so callers must store
        // it under exactly that name. A missing entry yields null.
        final String memo = (String) params.get("params_memo");
        return presenter.getNodeConfig()
                .getBitmartAccessToken(key, secret, memo, baseUrl)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        BitmartAuthBean bitmartAuthBean = new Gson().fromJson(s, BitmartAuthBean.class);
                        // isEmpty covers both a null and an empty token. The response message
                        // becomes the error, which ends the stream before any wallet request is
                        // made.
                        if (TextUtils.isEmpty(bitmartAuthBean.getAccess_token())) {
                            throw new RuntimeException(bitmartAuthBean.getMessage());
                        }
                        return bitmartAuthBean.getAccess_token();
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        // The token emitted by the previous step is the only credential passed to
                        // the wallet request.
                        return presenter.getNodeConfig().getBitmartWallet(s, baseUrl);
                    }
                })
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String s) {
                        List<BitmartBalanceBean> bitmartBalanceBeans = new Gson().fromJson(s, new TypeToken<List<BitmartBalanceBean>>() {
                        }.getType());
                        List<AliasBalance> aliasBalances = new ArrayList<>();
                        if (bitmartBalanceBeans != null && bitmartBalanceBeans.size() > 0) {
                            for (BitmartBalanceBean bitmartBalanceBean : bitmartBalanceBeans) {
                                // The variable holds available plus frozen despite its name: 3
                                // available and 0.5 frozen give 3.5. A null or non-numeric field
                                // makes the BigDecimal constructor throw, which errors the stream.
                                BigDecimal available = new BigDecimal(bitmartBalanceBean.getAvailable()).add(new BigDecimal(bitmartBalanceBean.getFrozen()));
                                if (available.compareTo(BigDecimal.ZERO) > 0) {
                                    AliasBalance aliasBalance = new AliasBalance();
                                    // Asset ids are upper-cased with the default locale, and getId
                                    // must not return null.
                                    aliasBalance.setAlias(bitmartBalanceBean.getId().toUpperCase());
                                    aliasBalance.setBalance(available.toPlainString());
                                    aliasBalances.add(aliasBalance);
                                }
                            }
                        }
                        return aliasBalances;
                    }
                });
    }
}
