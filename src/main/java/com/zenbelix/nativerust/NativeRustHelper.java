/*
 * Holder with a private constructor, so it can never be instantiated.
 */
package com.zenbelix.nativerust;

public final class NativeRustHelper {
  private NativeRustHelper() {
  }
}
