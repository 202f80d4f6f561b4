/*
 * Holds the single Activity given at construction and returns that same object for both the
 * Activity and the Context binding.
 */
package bos.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class BosActivityModule {

    private Activity activity;

    public BosActivityModule(Activity activity) {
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
