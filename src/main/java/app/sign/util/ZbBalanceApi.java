/*
 * Signs account-info requests and turns the balance response into a list of non-zero coin
 * balances. accountInfoParams builds the form parameters and signs them with HMAC-MD5 over the
 * sorted query string, keyed by the SHA-1 hex of the secret. fetchBalances takes the key and
 * secret from the request map, passes them with the address to the node config's
 * getAccountBalances, and maps the JSON on the io scheduler.
 */
package app.sign.util;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.zb.ZbBalance;
import com.melnetix.module.common.http.model.HttpHeaders;
import com.melnetix.module.common.http.model.HttpParams;

import exchange.balance.BalanceService;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZbBalanceApi implements BalanceService {

    //查询帐号信息
    public static String accountInfoUrl(String accessKey, String secretKey) {
        String priv_proto = "api/";
        return priv_proto + "getAccountInfo";
    }

    /**
     * 请求头
     */
    public static HttpHeaders defaultHeaders() {
        // Sets a form-encoded content type and a fixed User-Agent string on every request.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-type", "application/x-www-form-urlencoded");
        headers.put("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
        return headers;
    }

    /**
     * 查询账户信息
     */
    public static HttpParams accountInfoParams(String accessKey, String secretKey) {
        // Order matters: the signature covers only accesskey and method, so sign and reqTime are
        // added after it; for example, the signed string is accesskey=K&method=getAccountInfo.
        HttpParams httpParams = new HttpParams();
        httpParams.put("accesskey", accessKey);
        httpParams.put("method", "getAccountInfo");
        //签名步骤如下：
        //1.1、对“secretKey”做SHA1签名
        String secretKeyHex = DigestUtil.sha1(secretKey);

        //2.1、对原始参数按照[key=joinkey]格式拼接
        //2.2、使用MD5加密
        String sign = DigestUtil.hmacMd5(QueryBuilder2.buildQueryString(httpParams.urlParamsMap), secretKeyHex);

        //3.1、添加签名
        httpParams.put("sign", sign);
        // reqTime is the send time in milliseconds and is not part of the signature, and
        // buildQueryString skips it as well.
        httpParams.put("reqTime", System.currentTimeMillis() + "");
        return httpParams;
    }

    /**
     * 请求factory
     */
    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter basePresenter, Map<String, Object> request, String address) {

        // Both casts throw ClassCastException if the map holds non-String values; a missing entry
        // is passed on as null.
        String accessKey = (String) request.get("PARAMS_KEY");
        String secretKey = (String) request.get("PARAMS_SECRET");
        return basePresenter.getNodeConfig()
                .getAccountBalances(accessKey, secretKey, address)
                .map(new Func1<String, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(String response) {
                        ZbBalance balance = new Gson().fromJson(response, ZbBalance.class);
                        List<AliasBalance> balanceList = new ArrayList();
                        // A response with no result or no coins maps to an empty list.
                        if (balance.getResult() != null && balance.getResult().getCoins() != null) {
                            for (int i = 0; i < balance.getResult().getCoins().size(); i++) {
                                ZbBalance.ResultBean.CoinsBean bean = balance.getResult().getCoins().get(i);
                                // A coin is kept if its frozen or available amount is above zero;
                                // the amounts are parsed as BigDecimal, so a non-numeric field
                                // throws.
                                if (new BigDecimal(bean.getFreez()).compareTo(BigDecimal.ZERO) > 0 || new BigDecimal(bean.getAvailable()).compareTo(BigDecimal.ZERO) > 0) {
                                    AliasBalance aliasBalance = new AliasBalance();
                                    aliasBalance.setAlias(bean.getCnName().toUpperCase());
                                    // The balance is available plus frozen in plain notation, so
                                    // 1.5 and 0.25 give 1.75; the alias is the upper-cased name.
                                    aliasBalance.setBalance(new BigDecimal(bean.getAvailable()).add(new BigDecimal(bean.getFreez())).toPlainString());
                                    balanceList.add(aliasBalance);
                                }
                            }
                        }
                        return balanceList;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io());
    }
}
