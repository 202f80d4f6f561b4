/*
 * Holds the Polygon screen's hosting activity and exposes that same object as both the Activity
 * and the Context binding.
 */
package app.polygon.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class PolygonActivityModule {
    private Activity activity;

    public PolygonActivityModule(Activity activity) {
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
