/*
 * Holds one activity and exposes it both as Activity and as Context for the EVM component.
 */
package evm.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class EvmModule {

    private Activity mActivity;

    public EvmModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    /**
     * Returns the same object as provideActivity, so presenters receive the activity itself as
     * their Context.
     */
    @Provides
    Context provideContext() {
        return mActivity;
    }

}
