/*
 * Fetches wallet balances for one account and turns the JSON reply into AliasBalance entries, one
 * per coin whose total is above zero. createHeaders and hmacSha256Sign build a millisecond
 * timestamp, an HMAC-SHA256 hex signature over timestamp, GET and the balances path, and the key,
 * timestamp and signature headers. fetchBalances reads key and secret from params, gets the raw
 * reply through the presenter's node config and maps it on the io scheduler.
 */
package exchange.ftx;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.FtxBalanceBean;
import com.melnetix.module.common.http.model.HttpHeaders;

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

public class FtxBalanceService implements BalanceService {
    public static final String httpMethod = "GET";
    public static final String balancesPath = "api/wallet/balances";

    public static HttpHeaders createHeaders(String nodeKEY, String nodeSECRET) {
        HttpHeaders headers = new HttpHeaders();
        // The timestamp is read once and used both in the signed payload and in FTX-TS, so the two
        // values always match.
        String ts = String.valueOf(System.currentTimeMillis());
        // Signed content: timestamp + method + "/" + path
        String signaturePayload = ts + httpMethod + "/" + balancesPath;
        headers.put("FTX-KEY", nodeKEY);
        headers.put("FTX-TS", ts);
        // The secret is the HMAC key and the payload is the message; if signing fails, this header
        // carries the empty string returned below.
        headers.put("FTX-SIGN", hmacSha256Sign(nodeSECRET, signaturePayload));
        return headers;
    }

    public static String hmacSha256Sign(String secret, String payload) {
        String result = "";
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            // Secret and payload become bytes in the platform default charset, so a non-ASCII
            // secret signs differently under another charset.
            hmac.init(new SecretKeySpec(secret.getBytes(), "HmacSHA256"));
            byte[] signData = hmac.doFinal(payload.getBytes());
            result = HmacSigner.toHex(signData);
        } catch (Exception ex) {
            // A failure is only printed; result keeps its empty-string start value and is
            // returned.
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String requestUrl) {
        // Both values are cast to String, so any other type under these keys throws
        // ClassCastException before a request is made.
        String key = (String) params.get("PARAMS_KEY");
        String secret = (String) params.get("PARAMS_SECRET");
        return presenter.getNodeConfig()
                .getFtxBalances(key, secret, requestUrl)
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String balanceBeanStr) {
                        FtxBalanceBean balanceBean = new Gson().fromJson(balanceBeanStr, FtxBalanceBean.class);
                        // Throwing inside map ends the Observable with an error instead of
                        // emitting a list.
                        if (!balanceBean.isSuccess()) {
                            throw new RuntimeException();
                        } else {
                            List<AliasBalance> mBalances = new ArrayList<>();
                            // A null or empty result list gives an empty balance list, not an
                            // error.
                            if (null != balanceBean.getResult() && balanceBean.getResult().size() > 0) {
                                for (int i = 0; i < balanceBean.getResult().size(); i++) {
                                    FtxBalanceBean.ResultBean resultBean = balanceBean.getResult().get(i);
                                    if (new BigDecimal(resultBean.getTotal()).compareTo(BigDecimal.ZERO) > 0) {
                                        AliasBalance balance = new AliasBalance();
                                        balance.setAlias(resultBean.getCoin().toUpperCase());
                                        // toPlainString avoids exponent notation, so a total such
                                        // as 1E-8 is stored as 0.00000001.
                                        String bal = new BigDecimal(resultBean.getTotal()).toPlainString();
                                        balance.setBalance(bal);
                                        mBalances.add(balance);
                                    }
                                }
                            }
                            return mBalances;
                        }
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io());
    }
}
