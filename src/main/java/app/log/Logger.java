/*
 * Forwards each call to android.util.Log at the matching level, but only while the global
 * EosConstants.debugMode flag is set; otherwise the message is dropped.
 */
package app.log;

import android.util.Log;

import app.eos.api.EosConstants;

public class Logger {
    public static void verbose(String tag, String message) {
        // The flag is read on every call, so changing it at runtime takes effect from the next log
        // call on.
        if (EosConstants.debugMode) {
            Log.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (EosConstants.debugMode) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (EosConstants.debugMode) {
            Log.i(tag, message);
        }
    }

    public static void warning(String tag, String message) {
        if (EosConstants.debugMode) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (EosConstants.debugMode) {
            Log.e(tag, message);
        }
    }
}
