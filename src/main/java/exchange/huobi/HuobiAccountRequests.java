/*
 * Builds signed relative URLs for the account list and for one account's balance: path, question
 * mark, then the sorted, URL-encoded query from signRequest holding access key, signature fields,
 * timestamp and Signature.
 */
package exchange.huobi;

import java.util.HashMap;
import java.util.Map;

public class HuobiAccountRequests {
    public static final String accountsPath = "v1/account/accounts";

    public static String buildAccountsQuery(String key, String secret) {
        Map<String, String> accountsMap = new HashMap<>();
        Map<String, String> authData = HuobiBalanceService.signRequest(key, secret, "GET", "api.huobi.io", "/" + accountsPath, accountsMap);
        String query = HuobiBalanceService.buildQueryString(authData, true, false);
        return accountsPath + "?" + query;
    }

    public static String buildBalanceQuery(String accountId, String key, String secret) {
        Map<String, String> balanceMap = new HashMap<>();
        // accountId goes into both the signed path and the returned one, so they agree; only the
        // signed path starts with a slash.
        Map<String, String> balanceData = HuobiBalanceService.signRequest(key, secret, "GET", "api.huobi.io", "/v1/account/accounts/" + accountId + "/balance", balanceMap);
        String query = HuobiBalanceService.buildQueryString(balanceData, true, false);
        return "v1/account/accounts/" + accountId + "/balance?" + query;
    }
}
