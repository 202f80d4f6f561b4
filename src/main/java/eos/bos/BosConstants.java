/*
 * Collects fixed BOS chain settings and builds the JSON for a new account with one key. Every
 * field is static, so all callers share these values. Only debugMode can be changed at runtime.
 */
package eos.bos;

import com.melnetix.module.common.bean.socket.EosChain;

public class BosConstants {

    public static final String tokenSymbol = "BOS";

    /**
     * The BOS mainnet chain id.
     */
    public static final String chainId = EosChain.chainId_bos;

    /**
     * 300000 ms is five minutes.
     */
    public static final int timeoutMillis = 300000;

    public static final String symbolUpper = "BOS";

    public static final String symbolLower = "bos";
    public static final String symbolBos = "BOS";

    /**
     * This differs from tokenPrecision below. The token market entry uses 4 decimals.
     */
    public static final int decimals = 10;

    public static final int tokenPrecision = 4;
    public static final String tokenContract = "eosio.token";

    public static final String repoUrl = "https://github.com/dappub/signupeoseos";

    public static final String blogUrl = "http://blog.vendor.example/?p=1287";

    /**
     * Not final: a write here changes the value for every reader in the process.
     */
    public static boolean debugMode = false;

    /**
     * Builds the account JSON with identical active and owner permissions for one key.
     * The arguments are inserted as they are, without added quotes.
     */
    public static final String buildAccountJson(String name, String pubKey) {
        // Both permission blocks get the same pubKey, which is why it is passed twice for the
        // three placeholders. Callers must pass values that are already quoted. For example, a
        // name given as "\"acct\"" yields "account_name": "acct". A bare acct yields invalid JSON.
        return String.format("{\n" +
                "\"account_name\": %s,\n" +
                "\"permissions\": [{\n" +
                "\"perm_name\": \"active\",\n" +
                "\"parent\": \"owner\",\n" +
                "\"required_auth\": {\n" +
                "\"threshold\": 1,\n" +
                "\"keys\": [{\n" +
                "\"key\": %s,\n" +
                "\"weight\": 1\n" +
                "}],\n" +
                "\"accounts\": []\n" +
                "}\n" +
                "}, {\n" +
                "\"perm_name\": \"owner\",\n" +
                "\"parent\": \"\",\n" +
                "\"required_auth\": {\n" +
                "\"threshold\": 1,\n" +
                "\"keys\": [{\n" +
                "\"key\": %s,\n" +
                "\"weight\": 1\n" +
                "}],\n" +
                "\"accounts\": []\n" +
                "}\n" +
                "\t}]\n" +
                "}", name, pubKey, pubKey);
    }
}
