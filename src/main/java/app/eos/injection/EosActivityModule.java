/*
 * Dagger module holding one Activity, given at construction, which it provides both as Activity
 * and as Context. Both provide methods return that same object.
 */
package app.eos.injection;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class EosActivityModule {

    private Activity activity;

    public EosActivityModule(Activity activity) {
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
