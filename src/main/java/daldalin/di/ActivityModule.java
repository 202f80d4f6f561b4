/*
 * Holds one activity and hands it out under two types, Activity and Context, so both bindings
 * resolve to that same object.
 */
package daldalin.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity activity;

    public ActivityModule (Activity activity) {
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
