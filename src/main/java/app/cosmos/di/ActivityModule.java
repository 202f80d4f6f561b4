/*
 * Dagger module that hands out the Activity it was built with, as both Activity and Context.
 */
package app.cosmos.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity getActivity(){
        return this.activity;
    }

    @Provides
    Context getContext(){
        // The same Activity object fills the Context binding, which works because Activity extends
        // Context.
        return this.activity;
    }
}
