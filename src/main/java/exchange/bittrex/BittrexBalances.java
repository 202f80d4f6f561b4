/*
 * Builds request URLs for the Bittrex v1.1 account balance endpoint and turns its JSON reply into
 * a list of held currencies. buildSignedPath takes a fresh nonce from CryptoUtils.generateNonce,
 * which also stores it in the static nonce field. buildBalancesUrl reads that field, so it repeats
 * whatever nonce was generated last. fetchBalances hands the network call to the presenter's node
 * config and maps the reply on the io scheduler.
 */
package exchange.bittrex;

import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.bittrex.BittrexBalance;

import exchange.balance.BalanceService;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BittrexBalances implements BalanceService {

    public final static String API_VERSION = "1.1";

    public final static String ACCOUNT_PATH = "account";

    public final static String GET_BALANCES_PATH = "getbalances";


    public static String buildBalancesUrl(String apiKey, String baseUrl) {

        HashMap<String, String> params = new HashMap<>();


        String url = baseUrl + "v" + API_VERSION + "/";


        url += ACCOUNT_PATH + "/";

        url += GET_BALANCES_PATH;

        // params is never filled, so buildQuery contributes only "?" and the apikey pair follows
        // it directly, giving base + "v1.1/account/getbalances?apikey=K&nonce=N".
        url += buildQuery(params);

        url += "apikey=" + apiKey + "&nonce=" + nonce;


        Log.d("bittrex", "getUrlString: " + url);
        return url;
    }

    /**
     * Each entry is written as key=value followed by "&", so a non-empty map leaves a trailing "&"
     * that further pairs can follow. Map iteration order decides the pair order.
     */
    public static String buildQuery(HashMap<String, String> params) {
        StringBuilder queryBuilder = new StringBuilder("?");
        for (String key : params.keySet()) {
            queryBuilder.append(key);
            queryBuilder.append("=");
            queryBuilder.append(params.get(key));
            queryBuilder.append("&");
        }
        return queryBuilder.toString();
    }


    public static String buildSignedPath(String apiKey) {


        String relativePath = "v1.1/account/getbalances?apikey=" + apiKey + "&nonce=" + CryptoUtils.generateNonce();
        return relativePath;
    }

    /**
     * Shared with CryptoUtils.generateNonce, which overwrites it each time it runs.
     */
    public static String nonce = "";


    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String requestHash) {
        String apiKey = (String) params.get("PARAMS_KEY");
        String secrect = (String) params.get("PARAMS_SECRET");
        return presenter.getNodeConfig().getBittrexBalances(apiKey, secrect, requestHash).map(new Func1<String, List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(String s) {
                List<AliasBalance> simpleAccount = new ArrayList<>();

                BittrexBalance bittrexBalance = new Gson().fromJson(s, BittrexBalance.class);


                // A failed reply becomes a RuntimeException carrying the server message, which the
                // Observable delivers as an error instead of a list.
                if (bittrexBalance.isSuccess()) {
                    for (int i = 0; i < bittrexBalance.getResult().size(); i++) {
                        AliasBalance alias = new AliasBalance(bittrexBalance.getResult().get(i).getBalance(), bittrexBalance.getResult().get(i).getCurrency().toUpperCase());
                        // The balance text must parse as a BigDecimal, and zero balances are
                        // dropped: "0.00000000" is skipped while "0.5" is kept.
                        BigDecimal balance = new BigDecimal(alias.getBalance());
                        if (balance.compareTo(BigDecimal.ZERO) > 0) {
                            simpleAccount.add(alias);
                        }
                    }
                } else {
                    throw new RuntimeException(bittrexBalance.getMessage());
                }
                return simpleAccount;
            }
        }).subscribeOn(Schedulers.io());
    }
}
