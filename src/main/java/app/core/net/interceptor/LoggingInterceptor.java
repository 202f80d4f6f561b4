package app.core.net.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs requests and responses of a client under the given tag, in as much detail as the level asks.
 */
public class LoggingInterceptor implements Interceptor {

    public enum LogLevel {
        NONE(HttpLoggingInterceptor.Level.NONE),
        BASIC(HttpLoggingInterceptor.Level.BASIC),
        HEADERS(HttpLoggingInterceptor.Level.HEADERS),
        BODY(HttpLoggingInterceptor.Level.BODY);

        private final HttpLoggingInterceptor.Level level;

        LogLevel(HttpLoggingInterceptor.Level level) {
            this.level = level;
        }
    }

    private final String tag;
    private final HttpLoggingInterceptor delegate;
    private LogLevel level = LogLevel.NONE;

    public LoggingInterceptor(String tag) {
        this.tag = tag;
        this.delegate = new HttpLoggingInterceptor(message -> Log.d(LoggingInterceptor.this.tag, message));
        this.delegate.setLevel(level.level);
    }

    public void setLevel(LogLevel level) {
        this.level = level;
        delegate.setLevel(level.level);
    }

    public LogLevel getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
