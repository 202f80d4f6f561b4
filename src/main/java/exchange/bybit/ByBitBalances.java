/*
 * Queries the Bybit v2 wallet balance endpoint once per CoinType and merges the replies into one
 * list of coins with positive equity. buildSignedUrl produces the HMAC-SHA256-signed relative URL
 * for a single coin. fetchBalances asks the presenter's node config for one Observable per coin
 * and zips them, so the merged list is emitted only after every coin's reply has arrived. A reply
 * with a non-zero ret_code turns the whole result into an error.
 */
package exchange.bybit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.ByBitBalanceBean;

import exchange.balance.BalanceService;
import exchange.signing.HmacSigner;

import rx.Observable;
import rx.functions.FuncN;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ByBitBalances implements BalanceService {

    private final String requestPath;

    public ByBitBalances() {
        requestPath = "v2/private/wallet/balance";
    }

    /**
     * The signature covers the query exactly as built here, so the order api_key, coin, timestamp
     * and the timestamp value must match what is sent. For BTC the result is
     * v2/private/wallet/balance?api_key=K&coin=BTC&timestamp=T&sign=H.
     */
    public String buildSignedUrl(String apiKey, String secretKey, CoinType coinType) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String unSignedQuery = "api_key=" + apiKey + "&coin=" + coinType.name() + "&timestamp=" + timestamp;
        String signature = sign(unSignedQuery, secretKey);

        return requestPath + "?" + unSignedQuery + "&sign=" + signature;
    }

    public static String HMAC_ALGORITHM = "HmacSHA256";

    /**
     * Computes the HMAC-SHA256 of data from the secret's default-charset bytes and renders it as
     * hex. Any exception is printed and the hex step is skipped.
     */
    private String sign(String data, String secretKey) {
        try {
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(), HMAC_ALGORITHM);
            mac.init(secretKeySpec);
            byte[] signData = mac.doFinal(data.getBytes());
            return HmacSigner.toHex(signData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter mvpPresenter, Map<String, Object> params, String requestHash) {
        String apiKey = (String) params.get("PARAMS_KEY");
        String secrect = (String) params.get("PARAMS_SECRET");

        CoinType[] coinTypes = CoinType.values();

        List<Observable<String>> listObservable = new ArrayList<>();

        // position of the current response in coinTypes
        final int[] index = {0};

        for (CoinType coinType : coinTypes) {
            listObservable.add(mvpPresenter.getNodeConfig().getByBitBalance(apiKey, secrect, coinType, requestHash));
        }


        // zip hands the replies to call in the same order as listObservable, which follows
        // coinTypes, so args[i] belongs to coinTypes[i].
        return Observable.zip(listObservable, new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> simpleAccount = new ArrayList<>();
                // Reset because the counter array lives outside the callback and would otherwise
                // carry over from an earlier emission.
                index[0] = 0;

                for (Object uncastArg : args) {
                    String s = (String) uncastArg;

                    ByBitBalanceBean byBitBalanceBean = new Gson().fromJson(s, ByBitBalanceBean.class);
                    if (byBitBalanceBean.getRet_code() == 0) {
                        // The result object is keyed by coin name, such as {"BTC":{...}}. A reply
                        // that lacks the requested coin is skipped rather than treated as an
                        // error.
                        JsonObject result = new JsonParser().parse(byBitBalanceBean.getResult().toString()).getAsJsonObject();
                        if (result.get(String.valueOf(coinTypes[index[0]])) != null) {
                            JsonElement coinTypeResult = result.get(String.valueOf(coinTypes[index[0]])).getAsJsonObject();


                            ByBitBalanceBean.ResultBean resultBean = new Gson().fromJson(coinTypeResult.toString(), ByBitBalanceBean.ResultBean.class);


                            // Only coins whose equity is above zero are listed, with the equity as
                            // the balance text.
                            if (resultBean.getEquity() > 0) {
                                AliasBalance aliasBalance = new AliasBalance();
                                aliasBalance.setAlias(String.valueOf(coinTypes[index[0]]));
                                aliasBalance.setBalance(String.valueOf(resultBean.getEquity()));
                                simpleAccount.add(aliasBalance);
                            }
                        }
                    } else {
                        throw new RuntimeException(byBitBalanceBean.getRet_msg());
                    }

                    // Advanced after every successful reply, including skipped ones, so that args
                    // and coinTypes stay aligned.
                    index[0]++;
                }

                return simpleAccount;
            }
        });
    }
}
