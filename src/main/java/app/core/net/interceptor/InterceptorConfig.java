package app.core.net.interceptor;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Settings shared by the chain clients' OkHttp builders.
 */
public class InterceptorConfig {

    /**
     * Builds the TLS socket factory of a client over the platform's trusted certificates.
     */
    public static class SslFactoryBuilder {

        private X509TrustManager trustManager;

        public SSLSocketFactory build() {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
                return sslContext.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        public X509TrustManager getTrustManager() {
            if (trustManager == null) {
                try {
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init((KeyStore) null);
                    for (TrustManager manager : factory.getTrustManagers()) {
                        if (manager instanceof X509TrustManager) {
                            trustManager = (X509TrustManager) manager;
                            break;
                        }
                    }
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                if (trustManager == null) {
                    throw new IllegalStateException("no X509TrustManager");
                }
            }
            return trustManager;
        }
    }
}
