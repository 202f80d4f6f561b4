/*
 * Signs account requests for an exchange API and turns its account-list reply into the positive
 * balances. `sign` hashes the timestamp, HTTP method, a slash and the endpoint with HMAC-SHA256
 * keyed by the secret. `buildHeaders` pairs that signature with the same timestamp and the key and
 * passphrase. `fetchBalances` reads the credentials from the params map and asks the presenter's
 * node config for the raw account JSON on the io scheduler. It then keeps only the entries with a
 * balance above zero.
 */
package exchange.kucoin;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.kucoin.KuCoinAccountBean;
import com.melnetix.module.common.http.model.HttpHeaders;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import exchange.balance.BalanceService;
import exchange.signing.ByteEncoder;

public class KucoinBalanceFetcher implements BalanceService {

    public final String endpoint = "api/v1/accounts";
    public final String method   = "GET";

    public final String apiKeyHeader = "KC-API-KEY";
    public final String signHeader = "KC-API-SIGN";
    public final String passphraseHeader = "KC-API-PASSPHRASE";
    public final String timestampHeader = "KC-API-TIMESTAMP";

    /**
     * 使用HmacSHA256算法加密字符串
     *
     * @param message 要加密的字符串
     * @param keyStr  SecretKey
     * @return 加密后字符串
     */
    public static String hmacSha256(String keyStr, String message) {
        // Returns "" when any step throws, so callers cannot tell a failed signature from a real
        // one except by its emptiness.
        String result;
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(keyStr.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());
            // The raw MAC bytes are text-encoded by ByteEncoder, not hex-encoded as in HmacSigner.
            result = ByteEncoder.encoder().encodeToString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public HttpHeaders buildHeaders(String apiKey, String secret, String passphrase) {
        final HttpHeaders headers = new HttpHeaders();
        // Milliseconds since the epoch. The same string is signed and sent as the timestamp
        // header, so both must come from this one value.
        final String timestamp = String.valueOf(System.currentTimeMillis());
        final String sign = sign(secret, timestamp);
        headers.put(apiKeyHeader, apiKey);
        headers.put(signHeader, sign);
        headers.put(passphraseHeader, passphrase);
        headers.put(timestampHeader, timestamp);
        return headers;
    }

    public String sign(String secret, String timestamp) {
        // With timestamp "1000" the signed text is "1000GET/api/v1/accounts"; the slash is added
        // here because the endpoint field has no leading slash.
        return hmacSha256(secret, timestamp + method + "/" + endpoint);
    }


    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter activityPresenter, Map<String, Object> params, String address) {

        String key = (String) params.get("PARAMS_KEY");
        String secret = (String) params.get("PARAMS_SECRET");
        String passphrase = (String) params.get("PARAMS_PWD");

        return activityPresenter.getNodeConfig().getKucoinAccounts(key, secret, passphrase, address)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String s) {
                        KuCoinAccountBean kuCoinAccountBean = new Gson().fromJson(s, KuCoinAccountBean.class);
                        // "200000" is the only accepted code; any other makes the mapper throw,
                        // which ends the Observable with an error instead of a list.
                        if (!kuCoinAccountBean.getCode().equals("200000")) {
                            throw new RuntimeException();
                        }

                        List<AliasBalance> balances = new ArrayList<>();
                        if (null != kuCoinAccountBean.getData() && kuCoinAccountBean.getData().size() > 0) {
                            for (KuCoinAccountBean.DataBean bean : kuCoinAccountBean.getData()) {
                                // Each balance is parsed only to be compared with zero, so "0.00"
                                // is dropped while "0.5" is kept with its original string stored
                                // unchanged.
                                BigDecimal balance = new BigDecimal(bean.getBalance());
                                int size = balance.compareTo(BigDecimal.ZERO);
                                //过滤为0的资产
                                if (size > 0) {
                                    AliasBalance aliasBalance = new AliasBalance();
                                    aliasBalance.setAlias(bean.getCurrency());
                                    aliasBalance.setBalance(bean.getBalance());
                                    balances.add(aliasBalance);
                                }
                            }
                        }
                        return balances;
                    }
                });
    }

}
