/*
 * Holds one Activity and provides it both as Activity and as Context, so both bindings refer to
 * the same object.
 */
package di.ont;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class OntActivityModule {
  private Activity activity;

  public OntActivityModule(Activity activity) {
    this.activity = activity;
  }

  @Provides
  Activity provideActivity() {
    return this.activity;
  }

  /**
   * Returns the stored activity itself, since an Activity is a Context; no application context is
   * substituted.
   */
  @Provides
  Context provideContext() {
    return this.activity;
  }

}
