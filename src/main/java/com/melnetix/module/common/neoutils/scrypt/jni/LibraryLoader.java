/*
 * Contract for loading a native library by name and reporting whether it succeeded.
 */
package com.melnetix.module.common.neoutils.scrypt.jni;

public interface LibraryLoader {
    boolean load(String library, boolean unique);
}
