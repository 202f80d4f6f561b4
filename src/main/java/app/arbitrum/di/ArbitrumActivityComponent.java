/*
 * Wires the four Arbitrum screens to their presenters using Dagger providers and members
 * injectors. A Builder collects an ArbitrumModule and an ApplicationComponent, and build() checks
 * both before running initialize once. That method chains the providers: the module's Context and
 * the application component's gateway and plugins feed each presenter factory, and each presenter
 * provider feeds the members injector for its activity. The inject methods then hand a live
 * activity to its injector. All screens share the three base providers, and only the
 * confirm-transfer screen takes two presenter providers.
 */
package app.arbitrum.di;

import android.content.Context;

import com.melnetix.module.arbitrum.ui.activity.assets.ArbitrumAssetDetailActivity;
import com.melnetix.module.arbitrum.ui.activity.assets.ArbitrumAssetDetailActivityMembersInjector;
import com.melnetix.module.arbitrum.ui.activity.assets.ArbitrumAssetDetailContract;
import com.melnetix.module.arbitrum.ui.activity.assets.ArbitrumAssetDetailPresenter;
import com.melnetix.module.arbitrum.ui.activity.assets.ArbitrumAssetDetailPresenter_Factory;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumConfirmTransferActivity;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumConfirmTransferActivity_MembersInjector;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferActivity;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferActivity_MembersInjector;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferContract;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferListActivity;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferListActivity_MembersInjector;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferPresenter;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferPresenterFactory;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import signing.zalralix.ZalraLixTransferContract;
import signing.zalralix.ZalraLixTransferPresenterImpl;
import signing.zalralix.ZalraLixTransferPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArbitrumActivityComponent implements ArbitrumComponent {
  /**
   * Each presenter provider is read only while its members injector is built in initialize; after
   * that, the inject methods use just the injector fields.
   */
  private Provider<ArbitrumAssetDetailPresenter<ArbitrumAssetDetailContract.View2>>
      assetDetailPresenterProvider;

  private MembersInjector<ArbitrumAssetDetailActivity> assetDetailMembersInjector;

  private Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> confirmPresenterProvider;

  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> confirmDependencyProvider;

  private MembersInjector<ArbitrumConfirmTransferActivity> confirmMembersInjector;

  private Provider<ArbitrumTransferPresenter<ArbitrumTransferContract.TransferView>>
      transferPresenterProvider;

  private MembersInjector<ArbitrumTransferActivity> transferMembersInjector;

  private Provider<WalletPresenter<BaseView>> transferListPresenterProvider;

  private MembersInjector<ArbitrumTransferListActivity> transferListMembersInjector;

  /**
   * Shared base providers: every presenter factory in initialize receives these same three
   * instances.
   */
  private Provider<Context> contextProvider;

  private Provider<WalletApi> coreProvider;

  private Provider<PluginProvider> pluginsProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * module and the application component are set.
   */
  private ArbitrumActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the whole provider graph once per component. Order matters: the three base providers
   * must be assigned before the presenter factories read them, and each presenter provider before
   * its members injector, or those factories would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context comes from the module's activity; this factory does no caching, so each get() asks
    // the module again and rejects a null result.
    this.contextProvider = ArbitrumContextFactory.create(builder.module);

    // Gateway and plugins are fetched lazily: these wrappers call the application component on
    // each get(), not here.
    this.coreProvider = new CoreProvider(builder.appComponent);

    this.pluginsProvider = new PluginsProvider(builder.appComponent);

    // The presenter factory is given an injector that does nothing, so no members of the presenter
    // are injected through it.
    this.assetDetailPresenterProvider =
        ArbitrumAssetDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            coreProvider,
            pluginsProvider);

    this.assetDetailMembersInjector =
        ArbitrumAssetDetailActivityMembersInjector.create(assetDetailPresenterProvider);

    // The confirm screen takes two presenters. This ZalraLixTransferPresenterImpl is its main one, and an
    // AnalyticsPresenter follows below.
    this.confirmPresenterProvider =
        ZalraLixTransferPresenterFactory.create(
            MembersInjectors.noOp(),
            contextProvider,
            coreProvider,
            pluginsProvider);

    // Second confirm-screen presenter, built from the same three base providers as the main one.
    this.confirmDependencyProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.noOp(),
            contextProvider,
            coreProvider,
            pluginsProvider);

    // Takes the main presenter provider first and the analytics one second, so both reach the
    // activity in a single injectMembers call.
    this.confirmMembersInjector =
        ArbitrumConfirmTransferActivity_MembersInjector.create(
            confirmPresenterProvider, confirmDependencyProvider);

    this.transferPresenterProvider =
        ArbitrumTransferPresenterFactory.create(
            MembersInjectors.noOp(),
            contextProvider,
            coreProvider,
            pluginsProvider);

    this.transferMembersInjector =
        ArbitrumTransferActivity_MembersInjector.create(transferPresenterProvider);

    // The transfer-list screen gets a WalletPresenter<BaseView> from the shared
    // ConfiguredPresenter_Factory rather than an Arbitrum-specific presenter.
    this.transferListPresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            coreProvider,
            pluginsProvider);

    this.transferListMembersInjector =
        ArbitrumTransferListActivity_MembersInjector.create(transferListPresenterProvider);
  }

  /**
   * Each inject method only forwards to the injector built in initialize, so the activity's
   * members are set during this call.
   */
  @Override
  public void injectAssetDetail(ArbitrumAssetDetailActivity activity) {
    assetDetailMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectConfirmTransfer(ArbitrumConfirmTransferActivity activity) {
    confirmMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectTransfer(ArbitrumTransferActivity activity) {
    transferMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectTransferList(ArbitrumTransferListActivity activity) {
    transferListMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters reject null at once with a NullPointerException,
   * and build() rejects any input that was never set.
   */
  public static final class Builder {
    private ArbitrumModule module;

    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() throws an IllegalStateException naming
     * ArbitrumModule, because the module is checked first. With both inputs set, it returns a new,
     * fully initialized component.
     */
    public ArbitrumComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ArbitrumModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new ArbitrumActivityComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value, so the last one wins.
     */
    public Builder activityModule(ArbitrumModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getPlugins() to a Provider. Each get() calls it anew and
   * turns a null result into a NullPointerException with the given message.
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
   * Same adapter for getGateway(), supplying the WalletApi that every presenter factory here
   * receives.
   */
  private static class CoreProvider implements Provider<WalletApi> {
    private final ApplicationComponent component;

    CoreProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(
          component.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
