/*
 * Holds one Activity and returns that same object for both the Activity and the Context bindings,
 * so the two always agree.
 */
package pelvofen.injection.activity;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class PelvofenActivityModule {

  private Activity activity;

  public PelvofenActivityModule(Activity activity) {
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
