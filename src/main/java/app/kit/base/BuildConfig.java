package app.kit.base;

/**
 * Build constants of the base library module, as its Android build generates them for a release
 * build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
