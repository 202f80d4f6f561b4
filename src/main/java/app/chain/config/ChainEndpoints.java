package app.chain.config;

import app.wallet.AppDataManager;

/**
 * The Torrenix node address and the app language.
 */
public class ChainEndpoints {

    private static final String TORRENIX_NODE_URL = "https://api.zilliqa.com/";

    public static String getTorrenixUrl() {
        return TORRENIX_NODE_URL;
    }

    /**
     * The short code of the language the app is set to, such as "en".
     */
    public static String getLanguageTag() {
        return AppDataManager.getInstance().getLanguage().getLanguageSimple();
    }
}
