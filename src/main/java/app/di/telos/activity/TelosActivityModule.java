/*
 * Holds the one activity this component graph serves and provides that same object both as
 * Activity and as Context.
 */
package app.di.telos.activity;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class TelosActivityModule {

    private Activity activity;

    public TelosActivityModule(Activity activity) {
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
