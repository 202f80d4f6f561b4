/*
 * Supplies the activity it was constructed with, as both Activity and Context, to
 * FantomActivityComponent.
 */
package fantom.injection;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class FantomActivityModule {

    private Activity activity;

    public FantomActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    Context provideContext(){
        // Returns the same object as provideActivity, since an Activity is a Context; a null
        // activity makes both ContextFactory and ActivityFactory fail on get.
        return activity;
    }
}
