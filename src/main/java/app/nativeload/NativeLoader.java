package app.nativeload;

/**
 * Strategy for loading a native library. Implementations report failure by returning false.
 */
public interface NativeLoader {
    /**
     * Load a native library with the given name
     * 
     * @param name library name, not including file extension, prefix etc.
     * @return boolean true if library loaded
     */
    boolean load(String name, boolean throwOnError);
}
