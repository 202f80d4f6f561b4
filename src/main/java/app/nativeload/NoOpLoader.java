/*
 * Loader that never loads anything and always returns false.
 */
package app.nativeload;

public class NoOpLoader implements NativeLoader {
    @Override
    public boolean load(String name, boolean throwOnError) {
        return false;
    }

}
