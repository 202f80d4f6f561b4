/*
 * Fetches account balances from an exchange account endpoint and turns them into AliasBalance
 * entries, one per asset holding a positive amount. The presenter's node config performs the
 * request. The static helpers build a signed query URL with an HMAC-SHA256 hex signature. The raw
 * JSON string passes through two map steps: first into a BinanceBalance bean, then into the
 * filtered alias list. Both steps are subscribed on the IO scheduler.
 */
package position.binance;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.binance.BinanceBalance;

import exchange.balance.BalanceService;
import exchange.signing.HmacSigner;

import rx.Observable;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BinancePositionProvider implements BalanceService {

    /**
     * Shared, static and non-final, so reassigning it changes the algorithm for every later
     * hmacSign call. It must name a Mac algorithm the JVM supports.
     */
    public static String macAlgorithm = "HmacSHA256";
    public static String accountPath = "api/v3/account";
    public static final String apiKeyHeader = "X-MBX-APIKEY";

    /**
     * Produces accountPath, '?', the raw millisecond timestamp, then '&signature=' and the hex
     * HMAC of that same timestamp text keyed by secret. Each call reads the clock, so two calls
     * give different URLs.
     */
    public static String buildSignedUrl(String secret) {
        String api = accountPath + "?";
        String timestamp = "" + System.currentTimeMillis();
        api += timestamp;
        // only the timestamp is signed
        api += ("&signature=" + hmacSign(timestamp, secret));
        return api;
    }

    /**
     * Signs the default-charset bytes of queryString with key using macAlgorithm, then hex-encodes
     * the digest through HmacSigner. If the algorithm is unavailable or the key is rejected, the
     * exception is only printed and the initial signature value is returned, so callers see no
     * error.
     */
    public static String hmacSign(String queryString, String key) {
        String signature = "";

        try {
            Mac sha256 = Mac.getInstance(macAlgorithm);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), macAlgorithm);
            sha256.init(secretKeySpec);
            signature = HmacSigner.toHex(sha256.doFinal(queryString.getBytes()));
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
                .getBinanceAccount(key, secret, baseUrl)
                .map(new Func1<String, BinanceBalance>() {
                    @Override
                    public BinanceBalance call(String s) {
                        BinanceBalance balance = new BinanceBalance();
                        List<BinanceBalance.BalancesBean> list = new ArrayList<>();
                        // Malformed JSON or a missing balances array is caught and printed,
                        // leaving the list empty. The next step then emits an empty result instead
                        // of an error.
                        try {
                            org.json.JSONArray fArray = new org.json.JSONObject(s).getJSONArray("balances");
                            for (int i = 0; i < fArray.length(); i++) {
                                BinanceBalance.BalancesBean bean = new BinanceBalance.BalancesBean();
                                bean.setAsset(fArray.getJSONObject(i).optString("asset"));
                                bean.setLocked(fArray.getJSONObject(i).optString("locked"));
                                bean.setFree(fArray.getJSONObject(i).optString("free"));
                                list.add(bean);
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        balance.setBalances(list);
                        return balance;
                    }
                })
                .map(new Func1<BinanceBalance, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(BinanceBalance binanceBalance) {
                        List<AliasBalance> result = new ArrayList<>();

                        for (int i = 0; i < binanceBalance.getBalances().size(); i++) {
                            BinanceBalance.BalancesBean balancesBean = binanceBalance.getBalances().get(i);
                            // A missing field or non-numeric text makes the BigDecimal constructor
                            // throw, which ends the stream with an error.
                            BigDecimal free = new BigDecimal(balancesBean.getFree());
                            BigDecimal locked = new BigDecimal(balancesBean.getLocked());
                            if (free.compareTo(BigDecimal.ZERO) > 0 || locked.compareTo(BigDecimal.ZERO) > 0) {
                                AliasBalance balance = new AliasBalance();
                                balance.setAlias(balancesBean.getAsset());
                                // Reports free plus locked: free 0.5 and locked 1.25 give 1.75.
                                // toPlainString avoids exponent form, so 1E-8 is written as
                                // 0.00000001.
                                BigDecimal b = free.add(locked);
                                balance.setBalance(b.toPlainString());
                                result.add(balance);
                            }
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
