/*
 * Keeps one Activity and provides it as both an Activity and a Context; a null activity is caught
 * only when a factory's get() checks it.
 */
package app.newsletter.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsletterModule {

  private Activity activity;

  public NewsletterModule(Activity activity) {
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
