/*
 * Wires the three newsletter screens (search, single and strategy search) to their presenters.
 * Builder.build() checks that a NewsletterModule and an ApplicationComponent were given and runs
 * initialize once. That method turns the module's Context and the application component's gateway
 * and plugins into three shared providers, feeds them to each presenter factory, and wraps each
 * presenter provider in the members injector for its activity. The inject methods pass an activity
 * to that injector.
 */
package app.newsletter.di;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.newsletter.ui.activity.newslettersearch.NewsletterSearchActivity;
import com.melnetix.module.newsletter.ui.activity.newslettersearch.NewsletterSearchActivity_MembersInjector;
import com.melnetix.module.newsletter.ui.activity.newslettersearch.NewsletterSearchContract;
import com.melnetix.module.newsletter.ui.activity.newslettersearch.NewsletterSearchPresenter;
import com.melnetix.module.newsletter.ui.activity.newslettersearch.NewsletterSearchPresenter_Factory;
import com.melnetix.module.newsletter.ui.activity.newslettersingle.NewsletterSingleActivity;
import com.melnetix.module.newsletter.ui.activity.newslettersingle.NewsletterSingleActivity_MembersInjector;
import com.melnetix.module.newsletter.ui.activity.newslettersingle.NewsletterSingleContract;
import com.melnetix.module.newsletter.ui.activity.newslettersingle.NewsletterSinglePresenter;
import com.melnetix.module.newsletter.ui.activity.newslettersingle.NewsletterSinglePresenter_Factory;
import com.melnetix.module.newsletter.ui.activity.strategysearch.StrategySearchActivity;
import com.melnetix.module.newsletter.ui.activity.strategysearch.StrategySearchActivityMembersInjector;
import com.melnetix.module.newsletter.ui.activity.strategysearch.StrategySearchContract;
import com.melnetix.module.newsletter.ui.activity.strategysearch.StrategySearchPresenter;
import com.melnetix.module.newsletter.ui.activity.strategysearch.StrategySearchPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class NewsletterActivityComponent implements NewsletterComponent {
  /**
   * Presenter providers are read only while their injectors are built in initialize; afterwards
   * the inject methods use just the injector fields.
   */
  private Provider<NewsletterSearchPresenter<NewsletterSearchContract.View>>
      searchPresenterProvider;

  private MembersInjector<NewsletterSearchActivity> searchMembersInjector;

  private Provider<NewsletterSinglePresenter<NewsletterSingleContract.View>>
      singlePresenterProvider;

  private MembersInjector<NewsletterSingleActivity> singleMembersInjector;

  private Provider<StrategySearchPresenter<StrategySearchContract.View2>> strategyPresenterProvider;

  private MembersInjector<StrategySearchActivity> strategyMembersInjector;

  /**
   * These three base providers are shared by all three presenter factories.
   */
  private Provider<Context> contextProvider;

  private Provider<WalletApi> coreProvider;

  private Provider<PluginProvider> pluginsProvider;

  /**
   * Reachable only through Builder.build(), after both inputs are known to be non-null.
   */
  private NewsletterActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Base providers come first, then presenter providers, then injectors. Each step reads fields
   * set by the one before, so moving a line up would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Uses ContextFactory, so each get() returns the module's activity again, with a null check.
    this.contextProvider = ContextFactory.create(builder.module);

    // CorePresenterProvider supplies the WalletApi from the application component's getGateway(),
    // called on each get().
    this.coreProvider = new CorePresenterProvider(builder.appComponent);

    this.pluginsProvider = new PluginsProvider(builder.appComponent);

    // The explicit type argument gives the do-nothing injector the presenter's exact type; with
    // it, no members of the presenter are injected through that injector.
    this.searchPresenterProvider =
        NewsletterSearchPresenter_Factory.create(
            MembersInjectors.<NewsletterSearchPresenter<NewsletterSearchContract.View>>noOp(),
            contextProvider,
            coreProvider,
            pluginsProvider);

    this.searchMembersInjector =
        NewsletterSearchActivity_MembersInjector.create(searchPresenterProvider);

    this.singlePresenterProvider =
        NewsletterSinglePresenter_Factory.create(
            MembersInjectors.<NewsletterSinglePresenter<NewsletterSingleContract.View>>noOp(),
            contextProvider,
            coreProvider,
            pluginsProvider);

    this.singleMembersInjector =
        NewsletterSingleActivity_MembersInjector.create(singlePresenterProvider);

    // Strategy search follows the same pattern, with its own factory and a View2-typed presenter.
    this.strategyPresenterProvider =
        StrategySearchPresenterFactory.create(
            MembersInjectors.<StrategySearchPresenter<StrategySearchContract.View2>>noOp(),
            contextProvider,
            coreProvider,
            pluginsProvider);

    this.strategyMembersInjector =
        StrategySearchActivityMembersInjector.create(strategyPresenterProvider);
  }

  /**
   * Each inject method forwards to the injector built in initialize, so the activity's members are
   * set during this call.
   */
  @Override
  public void injectSearch(NewsletterSearchActivity activity) {
    searchMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSingle(NewsletterSingleActivity activity) {
    singleMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectStrategy(StrategySearchActivity activity) {
    strategyMembersInjector.injectMembers(activity);
  }

  /**
   * The setters reject null at once with a NullPointerException; build() throws an
   * IllegalStateException for any input left unset, checking the module before the application
   * component.
   */
  public static final class Builder {
    private NewsletterModule module;

    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().activityModule(m).build() passes the module check and then throws, naming
     * ApplicationComponent, because appComponent was never set.
     */
    public NewsletterComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewsletterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new NewsletterActivityComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value, so the last one wins.
     */
    public Builder activityModule(NewsletterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts getPlugins() to a Provider; each get() calls the application component again and
   * rejects null with a NullPointerException.
   */
  private static class PluginsProvider implements Provider<PluginProvider> {
    private final ApplicationComponent component;

    PluginsProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(
          component.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getGateway(), giving the WalletApi passed to all three presenter factories.
   */
  private static class CorePresenterProvider implements Provider<WalletApi> {
    private final ApplicationComponent component;

    CorePresenterProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(
          component.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
