package app.nativeload;

/**
 * Chooses a NativeLoader from system properties. An explicit property value always takes
 * precedence over the VM check.
 */
public class NativeLoaderFactory {
    /**
     * Create an implementation of NativeLoader based on system properties.
     * 
     * This method evaluates the property "com.lambdaworks.jni.loader". It can be one of:
     * <ul>
     * <li><b>nil</b> - uses the NoOpLoader</li>
     * <li><b>jar</b> - uses the JarLibraryLoader</li>
     * <li><b>sys</b> - uses the SystemLibraryLoader</li>
     * <li><b>null or not present</b> - uses the JarLibraryLoader if the VM specification name starts with "Java",
     * otherwise the SystemLibraryLoader</li>
     * </ul>
     * 
     * @return never null
     */
    public static NativeLoader createLoader() {
        String key = "com.lambdaworks.jni.loader";
        String value = System.getProperty(key);
        if (value != null) {
            if (value.equals("sys")) {
                return new SystemLibraryLoader();
            } else if (value.equals("nil")) {
                return new NoOpLoader();
            } else if (value.equals("jar")) {
                return new JarLibraryLoader();
            } else {
                // Any other non-null value, including an empty one, fails instead of falling back
                // to the VM check.
                throw new IllegalStateException("Illegal value for " + key + ": " + value);
            }
        }

        String specName = "java.vm.specification.name";
        String vmName = System.getProperty(specName);
        // Runtimes whose specification name does not start with "Java" use System.loadLibrary
        // instead of jar extraction.
        if (vmName.startsWith("Java")) {
            return new JarLibraryLoader();
        }

        return new SystemLibraryLoader();
    }

}
