/*
 * Fetches an exchange account's balances through the presenter's node config and maps the nested
 * JSON reply to AliasBalance entries for assets that hold funds. Static helpers build the request
 * body, a JSON array with one transfer/assets command, and sign it with HMAC-MD5 under the secret,
 * logging both. fetchBalances reads the key and secret from the params map, returns an empty list
 * when any level of the reply is missing, and subscribes on the io scheduler.
 */
package exchange.bibox;

import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.bibox.BiboxBalance;

import app.sign.util.DigestUtil;

import exchange.balance.BalanceService;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bibox 账户余额的获取
 **/
public class BiboxBalanceService implements BalanceService {
    public static final String TRANSFER_PATH = "v1/transfer";
    /**
     * Yields a one-element array holding cmd "transfer/assets" and a body with select "1"; key
     * order follows HashMap iteration.
     */
    public static String buildAssetsRequestJson() {
        Map<String, Object> one = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        body.put("select", "1");
        one.put("cmd", "transfer/assets");
        one.put("body", body);
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(one);
        String json = new Gson().toJson(data);
        Log.d("Bibox", "getSign: " + json);
        return json;
    }
    public static String signRequest(String secret) {
        // Rebuilds the request JSON on every call and returns its HMAC-MD5 keyed by the secret.
        String sign = DigestUtil.hmacMd5(buildAssetsRequestJson(),secret);
        Log.d("Bibox", "getSign: " + sign);
        return sign;
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String url) {
        final String apiKey = (String) params.get(KEY_PARAM);
        final String secret = (String) params.get(SECRET_PARAM);

        return presenter.getNodeConfig().fetchBiboxBalance(apiKey,secret,url).map(new Func1<String, List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(String response) {
                BiboxBalance biboxBalance = new Gson().fromJson(response, BiboxBalance.class);
                List<AliasBalance>  result = new ArrayList<>();
                // Each nested level is checked for null, and the outer result for emptiness,
                // before the asset list is walked; any gap yields an empty list rather than an
                // error.
                if (biboxBalance != null && biboxBalance.getResult() != null && !biboxBalance.getResult().isEmpty() && biboxBalance.getResult().get(0) != null &&
                        biboxBalance.getResult().get(0).getResult() != null && biboxBalance.getResult().get(0).getResult().getAssets_list() != null) {
                    for (int i = 0; i < biboxBalance.getResult().get(0).getResult().getAssets_list().size(); i++) {
                        BiboxBalance.ResultBeanX.ResultBean.AssetsListBean assetsListBean = biboxBalance.getResult().get(0).getResult().getAssets_list().get(i);
                        // Keeps assets whose free or frozen amount is positive and reports the
                        // sum, e.g. balance "2" and freeze "0.5" give "2.5"; an unparsable number
                        // throws NumberFormatException inside the map.
                        if (new BigDecimal(assetsListBean.getBalance()).compareTo(BigDecimal.ZERO) > 0 || new BigDecimal(assetsListBean.getFreeze()).compareTo(BigDecimal.ZERO) > 0) {
                            AliasBalance aliasBalance = new AliasBalance();
                            aliasBalance.setAlias(assetsListBean.getCoin_symbol().toUpperCase());
                            aliasBalance.setBalance(new BigDecimal(assetsListBean.getBalance()).add(new BigDecimal(assetsListBean.getFreeze())).toPlainString());
                            result.add(aliasBalance);
                        }
                    }
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());

    }
}
