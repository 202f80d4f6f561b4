package app.core.net.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Interceptors shared by the chain clients' OkHttp builders.
 */
public class InterceptorConfig {

    /**
     * Builds the interceptor that handles the Accept-Encoding request header: a request that does
     * not set it asks for the uncompressed ("identity") body.
     */
    public static class SslFactoryBuilder {

        private String header = "Accept-Encoding";

        public SslFactoryBuilder header(String header) {
            this.header = header;
            return this;
        }

        public Interceptor build() {
            final String name = header;
            return chain -> {
                Request request = chain.request();
                if (request.header(name) == null) {
                    request = request.newBuilder().header(name, "identity").build();
                }
                return chain.proceed(request);
            };
        }
    }
}
