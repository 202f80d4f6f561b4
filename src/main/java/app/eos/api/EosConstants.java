/*
 * Holds fixed EOS token settings (symbol, name, alias, four-digit precision, contract names, gas
 * cap) and two builders. One builds the default account-permission JSON used when an account
 * record is created. The other forms the invite-code page address from the app's current language.
 * RpcApi reads the debugMode flag when it builds its shared HTTP client.
 */
package app.eos.api;

import app.wallet.AppDataManager;

public class EosConstants {
    public static final String EOS_SYMBOL = "EOS";
    public static final String EOS_NAME = "EOS";
    public static final String EOS_ALIAS = "EOS";
    public static final int EOS_PRECISION = 4;
    public static final String TOKEN_CONTRACT = "eosio.token";
    public static final String CODE_CONTRACT = "eosio.code";
    public static final String EOS_GITHUB_URL="https://github.com/dappub/signupeoseos";
    public static final int EOS_MAX_GAS = 300000;

    /**
     * Takes effect only when RpcApi next builds its Retrofit instance. Once that is built,
     * changing this flag alters nothing until RpcApi.setBaseUrl clears the cached instance.
     */
    public static boolean debugMode = false;

    /**
     * Same layout as the Telos builder: one key with weight 1 and threshold 1 for both active and
     * owner. Arguments are inserted as quoted strings without escaping.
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

        // publicKey fills both the active and the owner key slots. For example, ("acct1", "PUB")
        // gives account_name "acct1" and two key entries "PUB".
        return String.format(json, accountName, publicKey, publicKey);
    }

    public static String getInviteCodeUrl() {
        return "https://m.vendor.example/eos/buyInviteCode?lang=" + AppDataManager.getInstance().getLanguage().getLanguageSimple();
    }
}
