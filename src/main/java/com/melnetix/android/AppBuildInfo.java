/*
 * Compile-time build constants for the release build: debug and analytics flags off, plus fixed
 * application id, flavor and version values.
 */
package com.melnetix.android;

public final class AppBuildInfo {

    public static final boolean analyticsEnabled = false;
    public static final boolean debug = false;
    public static final String applicationId = "com.melnetix.android";
    public static final String buildType = "release";
    public static final String flavor = "mathwallet";
    public static final int versionCode = 454;
    public static final String versionName = "4.5.4";
}
