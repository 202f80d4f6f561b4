/*
 * Signs requests for the FCoin v2 account balance endpoint and converts its reply into a list of
 * positive balances. buildAuthHeaders produces the three FC-ACCESS headers, using signRequest over
 * the method, full URL and timestamp. fetchBalances lets the presenter's node config make the
 * call. On the io scheduler it then keeps holdings above zero and puts an entry carrying a
 * localized sync message in front.
 */
package exchange.fcoin;

import app.R;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.fcoin.FCoinBalance;
import com.melnetix.module.common.http.model.HttpHeaders;
import com.melnetix.module.common.utils.Base64Utils2;

import exchange.balance.BalanceService;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FCoinBalances implements BalanceService {


    private static final String baseUrl = "https://api.fcoin.com/";


    public static final String BALANCE_PATH = "v2/accounts/balance";


    /**
     * One timestamp feeds both the signed string and the timestamp header, so the server can
     * rebuild the same string. That string is GET, the base URL, the path and ts concatenated with
     * no separators.
     */
    public static HttpHeaders buildAuthHeaders(String apiKey, String secretKey) {


        long ts = System.currentTimeMillis();
        HttpHeaders headers = new HttpHeaders();
        headers.put("FC-ACCESS-KEY", apiKey);
        String hash = "GET" + baseUrl + BALANCE_PATH + ts;
        headers.put("FC-ACCESS-SIGNATURE", signRequest(hash, secretKey));
        headers.put("FC-ACCESS-TIMESTAMP", Long.toString(ts));

        return headers;
    }


    /**
     * The payload is Base64-encoded before it is signed with HMAC-SHA1 using the UTF-8 secret, and
     * the digest is Base64-encoded again. Any exception is printed and the method falls through to
     * its final return.
     */
    public static String signRequest(String data, String secretKey) {
        try {
            data = String.valueOf(Base64Utils2.encodeBase64(data.getBytes("utf-8")));
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes("utf-8"), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(key);
            String signatureString = String.valueOf(Base64Utils2.encodeBase64(mac.doFinal(data.getBytes("utf-8"))));
            return signatureString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter mvpPresenter, Map<String, Object> params, String requestHash) {

        String apiKey = (String) params.get("PARAMS_KEY");
        String secrect = (String) params.get("PARAMS_SECRET");


        return mvpPresenter.getNodeConfig().getFCoinBalances(apiKey, secrect, requestHash).map(new Func1<String, List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(String s) {
                List<AliasBalance> simpleAccount = new ArrayList<>();

                FCoinBalance fCoinBalance = new Gson().fromJson(s, FCoinBalance.class);

                // No status field is checked here. Every data entry is read, and only those with a
                // balance above zero are copied, with the currency upper-cased.
                for (int i = 0; i < fCoinBalance.getData().size(); i++) {
                    AliasBalance aliasBalance = new AliasBalance();
                    BigDecimal balance = new BigDecimal(fCoinBalance.getData().get(i).getBalance());
                    if (balance.compareTo(BigDecimal.ZERO) > 0) {
                        aliasBalance.setAlias(fCoinBalance.getData().get(i).getCurrency().toUpperCase());
                        aliasBalance.setBalance(fCoinBalance.getData().get(i).getBalance());
                        simpleAccount.add(aliasBalance);
                    }
                }
                // The marker is inserted at index 0 after filtering, so it heads the list. It gets
                // "-1" in the first constructor slot, the one Bittrex fills with the balance, and
                // the position_sync text formatted with "FCoin".
                simpleAccount.add(0, new AliasBalance("-1", String.format(mvpPresenter.getContext().getString(R.string.position_sync), "FCoin")));
                return simpleAccount;
            }
        }).subscribeOn(Schedulers.io());
    }
}
