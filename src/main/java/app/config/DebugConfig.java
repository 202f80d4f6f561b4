package app.config;

/**
 * Whether network bodies are logged. Off unless a debug build sets it.
 */
public class DebugConfig {

    public static boolean debug = false;
}
