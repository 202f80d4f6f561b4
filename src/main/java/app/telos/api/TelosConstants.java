/*
 * Holds fixed Telos token settings and a builder for the default account-permission JSON, with the
 * same layout as the EOS one. The language tag is a static final read from ChainEndpoints once,
 * when this class is first initialized. Later language changes do not reach it.
 */
package app.telos.api;

import app.chain.config.ChainEndpoints;

public class TelosConstants {

    public static final String TELOS_SYMBOL = "TLOS";
    public static final String TELOS_NAME = "TELOS";
    public static final String TELOS_ALIAS = "TLOS";
    public static final int TELOS_PRECISION = 4;
    /**
     * TelosDataSourceImpl fills the token-market decimals from TELOS_PRECISION, not from this
     * value.
     */
    public static final int TELOS_DECIMALS = 12;
    public static final String TOKEN_CONTRACT = "eosio.token";
    public static final String TELOS_BLOG_URL = "http://blog.vendor.example/?p=1317";
    public static final String TELOS_GITHUB_URL = "https://github.com/dappub/signupeoseos";
    public static final int TELOS_MAX_GAS = 300000;


    public static final String appLanguageTag = ChainEndpoints.getLanguageTag();
    public static boolean debugMode = false;

    /**
     * Example: ("acct1", "PUB") produces account_name "acct1", with both the active and owner
     * permissions holding key "PUB" at weight 1 and threshold 1. The owner permission's parent is
     * empty.
     */
    public static final String buildAccountJson(String accountName, String publicKey) {
        String json =
                "{\n" +
                "\"account_name\": \"%s\",\n" +
                "\"permissions\": [{\n" +
                    "\"perm_name\": \"active\",\n" +
                    "\"parent\": \"owner\",\n" +
                    "\"required_auth\": {\n" +
                        "\"threshold\": 1,\n" +
                        "\"keys\": [{\n" +
                            "\"key\": \"%s\",\n" +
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
                            "\"key\": \"%s\",\n" +
                                "\"weight\": 1\n" +
                            "}],\n" +
                            "\"accounts\": []\n" +
                        "}\n" +
                "\t}]\n" +
            "}";

        // Values go in quoted but without escaping, and publicKey fills both key slots.
        return String.format(json, accountName, publicKey, publicKey);
    }
}
