/*
 * Fetches an exchange account's balances through the presenter's node config and turns the JSON
 * reply into one AliasBalance per asset that holds funds. createJwtHeaders puts the HS256 JWT from
 * buildOpenApiJwt into a Bearer Authorization header, and createOpenApiV2Token signs a JSON claim
 * map with HMAC-SHA256. fetchBalances reads the key and secret from the params map, parses the
 * reply with Gson, fails on a non-zero response code, and subscribes on the io scheduler.
 */
package codec.base64;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.bigone.BigOneBalance;
import com.melnetix.module.common.http.model.HttpHeaders;

import exchange.balance.BalanceService;

import exchange.signing.HmacSigner;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;

public class BigOneBalanceService implements BalanceService {
    /**
     * Relative endpoint path, written without a leading slash.
     */
    public static final String ACCOUNTS_PATH = "api/v3/viewer/accounts";
    public static final String USER_AGENT_HEADER = "User-Agent";
    public static final String USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.133 Safari/537.36";
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String DEVICE_ID_HEADER = "Big-Device-Id";

    /**
     * Under Authorization the map holds a Bearer JWT from buildOpenApiJwt.
     */
    public static HttpHeaders createJwtHeaders(String apiKey, String secret) {
        long timestamp = System.currentTimeMillis();
        HttpHeaders headers = new HttpHeaders();
        // Only the Authorization entry is set; when signing throws, buildOpenApiJwt returns an
        // empty string and the value is just "Bearer ".
        headers.put(AUTHORIZATION_HEADER, "Bearer " + buildOpenApiJwt(apiKey, secret));
        return headers;
    }

    public static String buildOpenApiJwt(String apiKey, String privatekey) {
        Gson gson = new Gson();
        try {
            // MACSigner uses the secret's bytes as the HMAC key, and HS256 needs at least 256 bits
            // of key; a signer error lands in the catch below, which returns an empty string.
            MACSigner signer = new MACSigner(privatekey);
            Map head=new HashMap();
            head.put("type","OpenAPI"); //固定值
            head.put("sub",apiKey); //api key
            // The nonce is the current time in milliseconds times 1,000,000, so 1,000 ms becomes
            // 1,000,000,000.
            head.put("nonce",System.currentTimeMillis()*1000000); //时间戳
            JWSHeader header=new JWSHeader(JWSAlgorithm.HS256);
            // Gson serialises the claim map into the JWT payload; after signing, serialize() gives
            // the compact header.payload.signature form.
            Payload payload=new Payload(gson.toJson(head));
            JWSObject token=new JWSObject(header,payload);
            token.sign(signer);
            return  token.serialize();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Signs a JSON claim map that holds a millisecond nonce and a receive window of "50",
     * returning the HMAC-SHA256 of that JSON under the private key.
     */
    private static String createOpenApiV2Token(String key, String privateKey) {
        HashMap map = new HashMap();
        map.put("type", "OpenAPIV2");
        map.put("sub", key);
        map.put("nonce", String.valueOf(System.currentTimeMillis()));
        map.put("recv_window", "50");
        return HmacSigner.hmacSha256(new Gson().toJson(map), privateKey);
    }

    @Override
    public Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String url) {
        final String key = (String) params.get(KEY_PARAM);
        final String secret = (String) params.get(SECRET_PARAM);
        // The node config performs the request with the credentials and URL; its raw JSON string
        // is first parsed into the response bean.
        return presenter.getNodeConfig().fetchBigOneBalance(key, secret, url).map(new Func1<String, BigOneBalance>() {
            @Override
            public BigOneBalance call(String json) {
                return new Gson().fromJson(json, BigOneBalance.class);
            }
        }).map(new Func1<BigOneBalance, List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(BigOneBalance response) {
                // A non-zero code becomes a RuntimeException carrying the server message, so
                // subscribers get an error instead of a list.
                if (response.getCode() != 0) {
                    throw new RuntimeException(response.getMessage());
                }
                List<AliasBalance> balances = new ArrayList<AliasBalance>();
                for (int i = 0; i < response.getData().size(); i++) {
                    BigOneBalance.DataBean bean = response.getData().get(i);
                    // Assets whose free and locked amounts are both zero or less are left out;
                    // either string must parse as a BigDecimal, or this map throws
                    // NumberFormatException.
                    if (new BigDecimal(bean.getLocked_balance()).compareTo(BigDecimal.ZERO) > 0 || new BigDecimal(bean.getBalance()).compareTo(BigDecimal.ZERO) > 0) {
                        AliasBalance balance = new AliasBalance();
                        balance.setAlias(bean.getAsset_symbol().toUpperCase());
                        // The reported balance is free plus locked, e.g. "1.5" and "0.25" give
                        // "1.75"; toPlainString avoids exponent notation.
                        balance.setBalance(new BigDecimal(bean.getBalance()).add(new BigDecimal(bean.getLocked_balance())).toPlainString());
                        balances.add(balance);
                    }
                }
                return balances;
            }
        }).subscribeOn(Schedulers.io());

    }
}
