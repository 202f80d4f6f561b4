/*
 * Exposes the one Activity given to its constructor as both Activity and Context, so the VeChain
 * component's context provider hands that activity to every presenter factory.
 */
package v.k.c.vechain.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * @desciption: VeChain模块的Activity模块
 */

@Module
public class VeChainActivityModule {
    private Activity activity;

    public VeChainActivityModule(Activity activity) {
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
