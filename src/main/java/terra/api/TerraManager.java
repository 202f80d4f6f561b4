/*
 * Lazily creates one shared TerraService through a holder class that the JVM initializes,
 * thread-safely, on the first getInstance call.
 */
package terra.api;

public class TerraManager {

    private TerraService apiService;

    public static final TerraManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public TerraService getApiService() {
        return apiService;
    }

    private TerraManager() {
        apiService = new TerraService();
    }

    private static final class InstanceHolder {
        private static final TerraManager INSTANCE = new TerraManager();
    }
}
