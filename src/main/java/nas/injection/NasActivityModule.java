/*
 * Keeps the activity passed at construction and serves it as both the Activity and the Context
 * binding, so the two bindings always name one object.
 */
package nas.injection;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class NasActivityModule {

    private Activity activity;

    public NasActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return this.activity;
    }

    @Provides
    Context provideContext() {
        return this.activity;
    }

}
