/*
 * Thin wrappers over android.util.Log that write only when BuildConfig.DEBUG is true. The
 * one-argument forms default the tag to "SampleApp". printMessage and printWalletMessage write to
 * System.out instead of Log. appendStackTrace formats text without any debug check.
 */
package com.melnetix.module.common.utils;

import android.util.Log;

import app.kit.base.BuildConfig;

public class LogUtils {

    public static String appendStackTrace(String message, Throwable throwable) {
        // Log.getStackTraceString returns an empty string for a null throwable, which leaves the
        // message followed by a lone newline.
        return message + "\n" + Log.getStackTraceString(throwable);
    }

    public static void logError(String tag, String msg) {
        printLog(Log.ERROR, tag, msg);
    }

    public static void printWalletMessage(String msg) {
        printMessage("SampleApp", msg);
    }

    public static void printMessage(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            System.out.println(tag + "  " + msg);
        }
    }

    public static void logVerbose(String tag, String msg) {
        printLog(Log.VERBOSE, tag, msg);
    }

    public static void logDebug(String msg) {
        printLog(Log.DEBUG, "SampleApp", msg);
    }

    public static void logInfo(String msg) {
        printLog(Log.INFO, "SampleApp", msg);
    }

    public static void logInfo(String tag, String msg) {
        printLog(Log.INFO, tag, msg);
    }


    public static void logDebug(String tag, String msg) {
        printLog(Log.DEBUG, tag, msg);
    }

    public static void logVerbose(String msg) {
        printLog(Log.VERBOSE, "SampleApp", msg);
    }


    private static void printLog(int priority, String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.println(priority, tag, msg);
        }
    }
}
