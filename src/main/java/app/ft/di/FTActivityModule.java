/*
 * Wraps one activity and exposes it as both Activity and Context; both methods return the same
 * reference, and the constructor accepts null without checking.
 */
package app.ft.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class FTActivityModule {

    private Activity mActivity;

    public FTActivityModule(Activity mActivity) {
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
