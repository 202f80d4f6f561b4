/*
 * Holds one Activity and offers it to Dagger both as Activity and as Context, so both bindings
 * yield the same object.
 */
package vapor.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class VaporActivityModule {

    private Activity activity;

    public VaporActivityModule(Activity activity) {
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
