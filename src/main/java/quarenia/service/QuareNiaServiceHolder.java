/*
 * Lazily creates one shared holder on the first getInstance call, using the nested class so the
 * JVM initializes it once.
 */
package quarenia.service;

import app.wallet.js.ChainWalletCreator;

/**
 * Process-wide holder for one QuareNiaService.
 */
public class QuareNiaServiceHolder {

    private QuareNiaService quareNiaService;

    private QuareNiaServiceHolder() {
        quareNiaService = new QuareNiaService();
    }

    private static final class SingletonHolder {
        private final static QuareNiaServiceHolder instance = new QuareNiaServiceHolder();
    }

    public static final QuareNiaServiceHolder getInstance() {
        return SingletonHolder.instance;
    }

    public QuareNiaService getQuareNiaService() {
        return quareNiaService;
    }


    /**
     * Returns a new provider on every call; only the service is shared.
     */
    public ChainWalletCreator createWalletProvider() {
        return new QuareNiaChainProvider();
    }
}
