/*
 * Holds one Activity and supplies that same object to Dagger as both the Activity and the Context
 * bindings.
 */
package app.position.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class PositionModule {

    private Activity activity;

    public PositionModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() { return this.activity; }

    /**
     * Returns the activity itself, so anything that takes this Context holds a reference to the
     * activity.
     */
    @Provides
    Context provideContext() { return this.activity; }

}
