/*
 * Holds one activity and provides it both as the Activity and as the Context, so both bindings
 * resolve to the same object.
 */
package trx.activity.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class TrxActivityModule {
    private Activity activity;

    public TrxActivityModule(Activity activity) {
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
