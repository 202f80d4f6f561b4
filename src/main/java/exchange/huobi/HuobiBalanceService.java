/*
 * Fetches balances in two requests: the account list first, then the balance of the first listed
 * account, parsed into AliasBalance entries. signRequest builds the version 2 signature over
 * method, host, path and sorted encoded parameters, adding auth fields and Signature to the
 * caller's map; buildQueryString turns that map into a query string, and HuobiAccountRequests
 * joins the two. utcTimestamp and urlEncode supply the timestamp and value encoding used while
 * signing.
 */
package exchange.huobi;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.huobi.HuoBiAccount;
import com.melnetix.module.common.bean.position.huobi.HuoBiBalanceBean;
import com.melnetix.module.common.utils.Base64Utils2;

import wallet.module.core.R;
import exchange.balance.BalanceService;

import rx.Observable;
import rx.functions.Func1;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HuobiBalanceService implements BalanceService {

    /**
     * Gives UTC time to the second in the form yyyy-MM-ddTHH:mm:ss; SimpleDateFormat is not
     * thread-safe, and each call makes its own formatter.
     */
    public static String utcTimestamp() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Etc/GMT+0"));
        return formatter.format(new Date()).replace(" ", "T");
    }

    public static String urlEncode(String str) {
        try {
            // URLEncoder turns spaces into + and a literal + into %2B, so after the replacement a
            // b becomes a%20b.
            return URLEncoder.encode(str, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("UTF-8 encoding not supported!");
        }
    }

    public static Map<String, String> signRequest(String key, String secret, String method, String host, String path,
                                                  Map<String, String> params) {
        StringBuilder sb = new StringBuilder(1024);
        // The method is upper-cased and the host lower-cased, each line ending in a newline, so
        // get and HOST are signed as GET and host.
        sb.append(method.toUpperCase()).append('\n').append(host.toLowerCase()).append('\n').append(path).append('\n');

        // An old Signature is removed so it is never signed; the caller's map is changed in place
        // and also returned.
        params.remove("Signature");
        params.put("AccessKeyId", key);
        params.put("SignatureVersion", "2");
        params.put("SignatureMethod", "HmacSHA256");
        params.put("Timestamp", utcTimestamp());
        // TreeMap orders keys in plain String order, upper-case before lower-case, giving
        // AccessKeyId, SignatureMethod, SignatureVersion, Timestamp when no other keys exist.
        Map<String, String> sorted = new TreeMap<>(params);
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            String key1 = entry.getKey();
            String value = entry.getValue();
            sb.append(key1).append('=').append(urlEncode(value)).append('&');
        }
        // The map always holds at least the four auth entries, so there is always a trailing & to
        // drop.
        sb.deleteCharAt(sb.length() - 1);

        Mac sha256_HMAC = null;
        try {
            sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(Charset.forName("UTF-8")), "HmacSHA256");
            sha256_HMAC.init(secret_key);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot initialize HmacSHA256 with the given secret", e);
        }
        // The signature is the Base64 of the HMAC-SHA256 of the whole text, keyed by the secret's
        // UTF-8 bytes.
        params.put("Signature", String.valueOf(Base64Utils2.encodeBase64(sha256_HMAC.doFinal(sb.toString().getBytes(Charset.forName("UTF-8"))))));
        return params;
    }

    public final static String buildQueryString(Map<String, String> parameters, boolean question, boolean toLowerCase) {
        try {
            List<Map.Entry<String, String>> parameter = new ArrayList<>(parameters.entrySet());
            // Sorting by key lists the parameters in the same order they were signed in.
            Collections.sort(parameter, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o1.getKey().toString().compareTo(o2.getKey());
                }
            });
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> k : parameter) {
                if (TextUtils.isEmpty(k.getKey())) {
                    continue;
                }
                String[] key = {k.getKey()};
                String[] value = {k.getValue()};
                for (int i = 0; i < key.length; i++) {
                    String p_name = key[i];
                    String p_value = value[i];
                    // 对参数值value进行URL编码
                    if (question) {
                        // The one-argument encode uses the platform default charset and turns the
                        // Base64 signature's +, / and = into %2B, %2F and %3D.
                        p_value = URLEncoder.encode(p_value);
                    }
                    // 参数名称name转为小写字母
                    if (toLowerCase) {
                        builder.append(p_name.toLowerCase() + "=" + p_value);
                    } else {
                        builder.append(p_name + "=" + p_value);
                    }
                    // 使用&对参数进行分隔
                    builder.append("&");
                }
            }

            // 删除最后一个&
            String query = builder.toString();
            if (!query.isEmpty()) {
                query = query.substring(0, query.length() - 1);
            }

            return query;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String requestUrl) {
        String key = (String) params.get("PARAMS_KEY");
        String secret = (String) params.get("PARAMS_SECRET");

        // subscribeOn makes the chain start on the io scheduler; the last map comes after it but
        // still runs on the thread that emits the balance reply.
        return presenter.getNodeConfig()
                .getHuobiAccounts(key, secret, requestUrl)
                .map(new Func1<String, HuoBiAccount>() {
                    @Override
                    public HuoBiAccount call(String balanceBeanStr) {
                        Gson gson = new Gson();
                        return gson.fromJson(balanceBeanStr, HuoBiAccount.class);
                    }
                })
                .map(new Func1<HuoBiAccount, String>() {
                    @Override
                    public String call(HuoBiAccount balanceBean) {
                        // An error status throws with errmsg, ending the Observable before any
                        // balance request.
                        if (balanceBean.getStatus().equals("error")) {
                            throw new RuntimeException(balanceBean.getErrmsg());
                        } else {
                            // Only the first account's id is used; an empty data list throws at
                            // get(0) and errors the stream.
                            String id = HuoBiAccount.DataBean.class.cast(balanceBean.getData().get(0)).getId() + "";
                            return id;
                        }
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        // flatMap starts the second request only once the id is known, reusing the
                        // same key, secret and URL.
                        return presenter.getNodeConfig().getHuobiBalance(s, key, secret, requestUrl);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(createBalanceParser(presenter));
    }

    public Func1<String, List<AliasBalance>> createBalanceParser(BasePresenter presenter) {
        return new Func1<String, List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(String balanceBeanStr) {
                Gson gson = new Gson();
                HuoBiBalanceBean balanceBean = gson.fromJson(balanceBeanStr, HuoBiBalanceBean.class);
                if (balanceBean.getStatus().equals("error")) {
                    throw new RuntimeException(balanceBean.getErrmsg());
                } else {
                    HuoBiBalanceBean.DataBean dataBean = balanceBean.getData();
                    List<AliasBalance> mBalances = new ArrayList<>();
                    for (int i = 0; i < dataBean.getList().size(); i++) {
                        AliasBalance balance = new AliasBalance();
                        balance.setBalance(dataBean.getList().get(i).getBalance());
                        balance.setAlias(dataBean.getList().get(i).getCurrency().toUpperCase());

                        BigDecimal bigDecimal = new BigDecimal(balance.getBalance());
                        // Only balances strictly above zero are kept; an empty list yields just
                        // the leading placeholder.
                        if (bigDecimal.compareTo(new BigDecimal(BigInteger.ZERO)) > 0) {
                            mBalances.add(balance);
                        }
                    }

                    // The extra entry, built from -1 and the position_sync text formatted with the
                    // exchange label, goes to index 0, so real balances start at index 1.
                    AliasBalance loading = new AliasBalance("-1", String.format(presenter.getContext().getString(R.string.position_sync), "Huobi"));
                    mBalances.add(0, loading);
                    return mBalances;
                }
            }
        };
    }
}
