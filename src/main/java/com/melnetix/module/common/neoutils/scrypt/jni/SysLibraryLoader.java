/*
 * Loads a native library through System.loadLibrary and reports true, or false if any Throwable is
 * thrown; the force flag is ignored.
 */
package com.melnetix.module.common.neoutils.scrypt.jni;

public class SysLibraryLoader implements LibraryLoader {
    @Override
    public boolean load(String libraryPath, boolean force) {
        boolean loaded = false;
        try {
            System.loadLibrary(libraryPath);
            loaded = true;
        } catch (Throwable t) {
        }
        return loaded;
    }
}
