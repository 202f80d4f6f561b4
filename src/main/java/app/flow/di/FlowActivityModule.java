/*
 * Wraps one activity and exposes it as both Activity and Context; both methods return the same
 * reference, and the constructor accepts null without checking.
 */
package app.flow.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class FlowActivityModule {

    private Activity mActivity;

    public FlowActivityModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    Context provideContext() {
        return this.mActivity;
    }

}
