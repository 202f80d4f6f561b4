/*
 * Supplies the one Activity given to its constructor under both the Activity and the Context type,
 * so the injected context is that activity.
 */
package v.k.c.eth.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * @desciption: Eth模块的Activity模块
 */

@Module
public class EthActivityModule {
    private Activity activity;

    public EthActivityModule(Activity activity) {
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
