/*
 * Holds a single Activity and provides that same object under both the Activity and Context
 * bindings. A null activity is not rejected here; it only fails later, when a factory's get()
 * checks the provided value.
 */
package app.elsazo.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class HecoActivityModule {

    private Activity activity;


    public HecoActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity(){
        return activity;
    }

    @Provides
    Context provideContext(){
        return activity;
    }
}
