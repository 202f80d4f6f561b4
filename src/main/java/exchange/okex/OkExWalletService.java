/*
 * Reads OKEx wallet balances. buildHeaders produces the authentication headers for a GET of the
 * wallet path by signing a UTC timestamp, the method and the path with HMAC-SHA256. fetchBalances
 * asks the node config for the wallet response and maps the JSON list into positive alias
 * balances. Parsing goes through WalletListType so Gson knows the element type, and the stream is
 * subscribed on the IO scheduler.
 */
package exchange.okex;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.eth.TypeConverter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.OkExWalletBean;
import com.melnetix.module.common.http.model.HttpHeaders;

import exchange.balance.BalanceService;
import exchange.signing.ByteEncoder;
import exchange.signing.HmacSigner;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OkExWalletService implements BalanceService {

    private static final String algorithm = "HmacSHA256";
    public static final String walletPath = "api/account/v3/wallet";

    public static HttpHeaders buildHeaders(String key, String secret, String pwd) {
        HttpHeaders headers = new HttpHeaders();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // One timestamp serves both the signature and OK-ACCESS-TIMESTAMP, so the two always
        // match; it is formatted in UTC with milliseconds.
        String nowDate = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        headers.put("Content-Type", "application/json");
        // With a blank secret only Content-Type is set and no access headers are added.
        if (StringUtils.isNotBlank(secret)) {
            headers.put("OK-ACCESS-KEY", key);
            headers.put("OK-ACCESS-SIGN", computeSignature(nowDate, "GET", "/api/account/v3/wallet", "", "", secret));
            headers.put("OK-ACCESS-TIMESTAMP", nowDate);
            headers.put("OK-ACCESS-PASSPHRASE", pwd);
        }
        return headers;
    }

    // The query string is not part of the signed payload
    private static String computeSignature(String timestamp, String method, String requestPath, String queryString, String body, String secret) {
        // The payload is joined with no separators, e.g. "T" + "GET" + "/api/account/v3/wallet" +
        // "" for the call made by buildHeaders.
        String sPara = timestamp + method + requestPath + body;
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(secret.getBytes(), algorithm));
            // The raw digest passes through HmacSigner.toHex and
            // TypeConverter.StringHexToByteArray before ByteEncoder gives its text form; any
            // exception, such as a null secret, returns an empty signature.
            return ByteEncoder.getInstance().encode(TypeConverter.StringHexToByteArray(HmacSigner.toHex(mac.doFinal(sPara.getBytes()))));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter mainPresenter, Map<String, Object> tokenParams, String address) {


        String key = (String) tokenParams.get("PARAMS_KEY");
        String secret = (String) tokenParams.get("PARAMS_SECRET");
        String pwd = (String) tokenParams.get("PARAMS_PWD");



        return mainPresenter.getNodeConfig().getOkExWallet(key, secret, pwd, address)
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String s) {
                        // The response is parsed as a JSON array of wallet entries; a malformed
                        // response or a balance that BigDecimal rejects throws inside map and
                        // reaches subscribers as an error.
                        List<OkExWalletBean> tempList = new Gson().fromJson(s, new WalletListType().getType());
                        List<AliasBalance> list = new ArrayList<>();
                        for (OkExWalletBean info : tempList){
                            // Only entries whose balance is positive are kept. The alias
                            // comes from the hold field.
                            BigDecimal balance = new BigDecimal(info.getBalance());
                            if (balance.compareTo(BigDecimal.ZERO) > 0) {
                                AliasBalance aliasBalance = new AliasBalance();
                                aliasBalance.setBalance(balance.toPlainString());
                                aliasBalance.setAlias(info.getHold());
                                list.add(aliasBalance);
                            }
                        }

                        return list;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnError(new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
