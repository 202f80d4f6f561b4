/*
 * Dagger factory that builds SharedPrefsAppPreferences from a Context provider and a String
 * provider that supplies the preference file name.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<SharedPrefsAppPreferences> {
    private final Provider<Context> contextProvider;
    
    private final Provider<String> stringProvider;
    
    public AppPreferencesFactory(Provider<Context> contextProvider, Provider<String> stringProvider) {  
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
    }
    
    @Override
    public SharedPrefsAppPreferences get() {  
        // Pulls both provider values and constructs a new instance on every call; this method
        // caches nothing.
        return new SharedPrefsAppPreferences(contextProvider.get(), stringProvider.get());
    }
    
    public static Factory<SharedPrefsAppPreferences> create(Provider<Context> contextProvider, Provider<String> stringProvider) {  
        return new AppPreferencesFactory(contextProvider, stringProvider);
    }
    
    /**
     * Builds directly from the given values and bypasses the providers.
     */
    public static SharedPrefsAppPreferences newInstance(Context context, String prefFileName) {
        return new SharedPrefsAppPreferences(context, prefFileName);
    }
}
