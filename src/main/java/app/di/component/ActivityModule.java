/*
 * Binds one activity, given at construction, as both Activity and Context for the activity
 * component; every request returns that same object.
 */
package app.di.component;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * <p>
 * ActivityModule提供dagger2需要的类
 */
@Module
public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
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
