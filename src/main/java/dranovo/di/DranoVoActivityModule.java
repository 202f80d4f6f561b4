/*
 * Carries one activity into DranoVoActivityComponent and returns that same object for both
 * Activity and Context requests.
 */
package dranovo.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class DranoVoActivityModule {
    private Activity activity;


    public DranoVoActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity(){
        return activity;
    }
    @Provides
    Context provideContext(){
        return activity;
    }
}
