/*
 * Holds one Activity and provides it both as an Activity and as a Context, so both bindings return
 * the very same object.
 */
package app.arbitrum.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ArbitrumModule {
  private Activity activity;

  public ArbitrumModule(Activity activity){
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
