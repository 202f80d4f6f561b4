/*
 * Loads by name from the JVM library path, returning false instead of throwing.
 */
package app.nativeload;

public class SystemLibraryLoader implements NativeLoader {
    @Override
    public boolean load(String name, boolean throwOnError) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
