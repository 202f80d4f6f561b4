/*
 * Holds one Activity and supplies it for both the Activity and Context bindings, so both return
 * the same object given to the constructor.
 */
package app.soltarix.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class SoltaRixActivityModule {
    private Activity activity;

    public SoltaRixActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    Context provideContext(){
        return activity;
    }
}
