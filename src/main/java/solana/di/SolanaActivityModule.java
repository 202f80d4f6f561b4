/*
 * Keeps the Activity given to the constructor and returns that same object for both the Activity
 * and the Context bindings.
 */
package solana.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class SolanaActivityModule {
    private Activity activity;

    public SolanaActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    Context provideContext() {
        return activity;
    }
}
