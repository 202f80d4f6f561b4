/*
 * Supplies the hosting activity to the BTC graph as both Activity and Context, so both bindings
 * return the same object.
 */
package app.btc.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class BtcActivityModule {
    private Activity activity;

    public BtcActivityModule(Activity activity) {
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
