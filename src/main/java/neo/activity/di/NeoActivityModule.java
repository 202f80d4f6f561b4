/*
 * Holds one Activity and exposes that same object as both Activity and Context. A null activity
 * makes the factories throw.
 */
package neo.activity.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class NeoActivityModule {

  private Activity activity;

  public NeoActivityModule(Activity activity) {
    this.activity = activity;
  }

  @Provides
  Activity provideActivity() {
    return this.activity;
  }

  @Provides
  Context provideContext() {
    return this.activity;
  }

}
