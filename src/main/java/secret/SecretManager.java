/*
 * Process-wide holder of one SecretClient, built lazily in a nested holder class that the JVM
 * initializes once, on the first getInstance call.
 */
package secret;

public class SecretManager {

    private SecretClient client = new SecretClient();

    public static final SecretManager getInstance(){
        return InstanceHolder.instance;
    }

    public SecretClient getClient() {
        return client;
    }

    private static final class InstanceHolder{
        private static final SecretManager instance = new SecretManager();
    }

    private SecretManager(){

    }
}
