/*
 * Holds fixed values for the soltarix chain: token symbols and precision, chain name and id, the
 * system account, and a builder for the default permission JSON of a new account.
 */
package app.soltarix;

import com.melnetix.module.common.bean.socket.EosChain;

public class SoltaRixConstants {

    /**
     * Static but not final, so any code can switch it at runtime; it starts as false.
     */
    public static boolean debugMode = false;

    public static final int PRECISION = 4;

    public static final String EOS_SYMBOL = "EOS";

    public static final String EOSC_SYMBOL = "EOSC";

    public static final String EOS_FORCE_NAME = "EOS FORCE";

    public static final String CHAIN_NAME = "soltarix";

    /**
     * Read from EosChain when this class is initialised, so the default id always matches that
     * field.
     */
    public static final String DEFAULT_CHAIN_ID = EosChain.chainId_soltarix;

    public static final int TOKEN_DECIMALS = 4;

    public static final String SYSTEM_ACCOUNT = "eosio";

    public static final int DEFAULT_LIMIT = 300000;

    public static final String HELP_URL = "http://blog.vendor.example/?p=201";

    // Account JSON whose active and owner permissions both use the given key
    public static final String buildNewAccountJson(String accountName, String pubKey){
        // Each argument is inserted between quotes without escaping, e.g. "account_name": "abc".
        String authFormat = "{\n" +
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
        // pubKey is passed twice because the format has three placeholders: the account name, then
        // the same key for active and for owner. Each permission has threshold 1 and key weight 1,
        // so one signature by that key meets either permission.
        return String.format(authFormat, accountName, pubKey, pubKey);
    }

}
