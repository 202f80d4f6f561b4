/*
 * A loader that loads nothing and always returns false, whatever the arguments.
 */
package com.melnetix.module.common.neoutils.scrypt.jni;

public class NilLibraryLoader implements LibraryLoader {
    @Override
    public boolean load(String libraryPath, boolean force) {
        return false;
    }
}
