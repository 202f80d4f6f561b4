/*
 * Fixed release-build constants for the native library package.
 */
package com.zenbelix.nativerust;

public final class BuildInfo {
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final String packageName = "com.zenbelix.nativerust";
}
