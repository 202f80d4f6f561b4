/*
 * Holds one activity and binds it as both Activity and Context for the whitelist component.
 */
package whitelist.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class WhiteListModule {

    private Activity mActivity;

    public WhiteListModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    /**
     * Returns the same stored activity as provideActivity, so whitelist presenters use that
     * activity as their Context.
     */
    @Provides
    Context provideContext() {
        return mActivity;
    }

}
