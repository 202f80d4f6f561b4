/*
 * Process-wide holder of one CosmosClient, created lazily in a nested holder class that the JVM
 * initializes once, on the first getInstance call.
 */
package cosmos;

public class CosmosManager {

    private CosmosClient client = new CosmosClient();

    public static final CosmosManager getInstance(){
        return InstanceHolder.instance;
    }

    public CosmosClient getClient() {
        return client;
    }

    private static final class InstanceHolder{
        private static final CosmosManager instance = new CosmosManager();
    }

    private CosmosManager(){

    }
}
