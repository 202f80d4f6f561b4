package app.chain.config;

import com.melnetix.module.common.utils.AppConfigUtils;

import app.wallet.AppDataManager;

/**
 * The Torrenix node address and the app language.
 */
public class ChainEndpoints {

    /**
     * The node is a setting: the system property melnetix.node.torrenix, else the app's backend.
     */
    public static String getTorrenixUrl() {
        return System.getProperty("melnetix.node.torrenix", AppConfigUtils.getApiBaseUrl());
    }

    /**
     * The short code of the language the app is set to, such as "en".
     */
    public static String getLanguageTag() {
        return AppDataManager.getInstance().getLanguage().getLanguageSimple();
    }
}
