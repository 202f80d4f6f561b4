/*
 * Declares the Dagger component, scoped with @PerActivity, for the newsletter screens.
 * NewsletterModule provides the activity and its Context, ApplicationComponent provides the
 * gateway and plugins, and each of the three inject methods fills one activity type.
 */
package app.newsletter.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.newsletter.ui.activity.newslettersearch.NewsletterSearchActivity;
import com.melnetix.module.newsletter.ui.activity.newslettersingle.NewsletterSingleActivity;
import com.melnetix.module.newsletter.ui.activity.strategysearch.StrategySearchActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = {NewsletterModule.class},
  dependencies = {ApplicationComponent.class}
)
public interface NewsletterComponent {

  void injectSearch(NewsletterSearchActivity activity);

  void injectSingle(NewsletterSingleActivity activity);

  void injectStrategy(StrategySearchActivity activity);
}
