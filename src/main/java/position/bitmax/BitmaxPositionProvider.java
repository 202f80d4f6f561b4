/*
 * Fetches cash balances through two dependent requests: account info first, to learn the account
 * group, then the balance call for that group. Only assets with a positive total are kept.
 * buildHeaders signs the timestamp, placeholderOne and the account group with HMAC-SHA256 through
 * hmacSign, and buildBalancePath forms the balance URL. The presenter's node config performs the
 * calls. Each response is parsed with Gson, and its code must be 0 or the stream errors.
 */
package position.bitmax;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.BitmaxAccountInfoBean;
import com.melnetix.module.common.bean.position.BitmaxBalanceBean;
import com.melnetix.module.common.http.model.HttpHeaders;

import exchange.balance.BalanceService;
import exchange.signing.ByteEncoder;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BitmaxPositionProvider implements BalanceService {

    /**
     * Appends a fixed path that starts with a slash, so a url ending in '/' produces a double
     * slash.
     */
    public static String buildBalancePath(String url) {
        return url + "/api/pro/v1/cash/balance";
    }

    /**
     * The same timestamp string is both signed and sent in x-auth-timestamp, so the two always
     * match. The signed message is the timestamp, placeholderOne and accountGroup concatenated.
     */
    public static HttpHeaders buildHeaders(String key, String secret, String accountGroup) {
        HttpHeaders headers = new HttpHeaders();
        String timestamp = String.valueOf(System.currentTimeMillis());
        headers.put("x-auth-key", key);
        headers.put("x-auth-signature", hmacSign(timestamp + placeholderOne + accountGroup, secret));
        headers.put("x-auth-timestamp", timestamp);
        return headers;
    }

    /**
     * The digest is turned into text by ByteEncoder and printed to standard output. If anything
     * throws, the stack trace is printed and placeholderTwo is returned.
     */
    public static String hmacSign(String message, String key) {
        String signature = placeholderTwo;
        try {
            Mac sha256 = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            sha256.init(secretKeySpec);
            signature = ByteEncoder.getInstance().encode(sha256.doFinal(message.getBytes()));
            System.out.println(signature);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return signature;
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String baseUrl) {
        final String key = (String) params.get("PARAMS_KEY");
        final String secret = (String) params.get("PARAMS_SECRET");
        return presenter.getNodeConfig()
                .getBitmaxAccountInfo(key, secret, baseUrl)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        BitmaxAccountInfoBean infoBean = new Gson().fromJson(s, BitmaxAccountInfoBean.class);
                        // On success the account group is converted to text and passed, with the
                        // same key and secret, to the balance request. Any non-zero code ends the
                        // stream with a RuntimeException that has no message.
                        if (infoBean.getCode() == 0) {
                            return presenter.getNodeConfig().getBitmaxBalance(key, secret, String.valueOf(infoBean.getData().getAccountGroup()),
                                    baseUrl);
                        }
                        throw new RuntimeException();
                    }
                })
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String s) {
                        BitmaxBalanceBean bitmaxBalanceBean = new Gson().fromJson(s, BitmaxBalanceBean.class);
                        if (bitmaxBalanceBean.getCode() != 0) {
                            throw new RuntimeException();
                        }
                        List<AliasBalance> aliasBalances = new ArrayList<>();
                        if (bitmaxBalanceBean.getData() != null && bitmaxBalanceBean.getData().size() > 0) {
                            for (BitmaxBalanceBean.DataBean bean : bitmaxBalanceBean.getData()) {
                                // totalBalance is compared numerically but stored unchanged, so
                                // its original formatting reaches AliasBalance. A null or
                                // non-numeric value throws and errors the stream.
                                if (new BigDecimal(bean.getTotalBalance()).compareTo(BigDecimal.ZERO) > 0) {
                                    AliasBalance aliasBalance = new AliasBalance();
                                    aliasBalance.setAlias(bean.getAsset());
                                    aliasBalance.setBalance(bean.getTotalBalance());
                                    aliasBalances.add(aliasBalance);
                                }
                            }
                        }
                        return aliasBalances;
                    }
                });
    }

    public static final String balanceKey = "balance";
    public static final String infoKey = "info";
    public static final String placeholderTwo = "";
    public static final String placeholderOne = "";
}
