/*
 * Keeps the Activity passed to the constructor and provides that same object both as the Activity
 * binding and as the Context binding.
 */
package app.di.module.factory;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class EnuActivityModule {
  private Activity activity;

  public EnuActivityModule(Activity activity) {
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
