/*
 * Wires presenters into the eight heco activities. It uses an activity Context from
 * HecoActivityModule, plus the WalletApi and PluginProvider taken from an ApplicationComponent.
 * Callers obtain a Builder from builder(), set both the module and the application component, then
 * call build(), which runs initialize once. initialize turns the three base providers into one
 * provider per presenter type and wraps those in one MembersInjector per activity. Each inject
 * overload then passes its activity to the matching injector, and several injectors share the same
 * presenter providers.
 */
package app.elsazo.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.heco.ui.activity.assets.ChainExplorerContract;
import com.melnetix.module.heco.ui.activity.assets.ChainExplorerPresenter;
import com.melnetix.module.heco.ui.activity.assets.ChainExplorerPresenter_Factory;
import com.melnetix.module.heco.ui.activity.assets.HecoAssetDetailActivityMembersInjector;
import com.melnetix.module.heco.ui.activity.assets.HecoAssetDetailContract;
import com.melnetix.module.heco.ui.activity.assets.HecoAssetDetailPresenter;
import com.melnetix.module.heco.ui.activity.assets.HecoAssetDetailPresenter_Factory;
import com.melnetix.module.heco.ui.activity.assets.HecoTransactionDetailActivity;
import com.melnetix.module.heco.ui.activity.assets.HecoTransactionDetailActivity_MembersInjector;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionDetailActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionDetailActivity_MembersInjector;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionDetailContract;
import com.melnetix.module.heco.ui.activity.collection.CollectionDetailPresenter;
import com.melnetix.module.heco.ui.activity.collection.CollectionDetailPresenter_Factory;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionListActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionListActivity_MembersInjector;
import com.melnetix.module.heco.ui.activity.collection.CollectionListContract;
import com.melnetix.module.heco.ui.activity.collection.CollectionListPresenter;
import com.melnetix.module.heco.ui.activity.collection.CollectionListPresenter_Factory;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionTransferActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionTransferActivity_MembersInjector;
import com.melnetix.module.heco.ui.activity.collection.CollectionTransferPresenter;
import com.melnetix.module.heco.ui.activity.collection.CollectionTransferPresenter_Factory;
import com.melnetix.module.heco.ui.activity.transfer.HecoConfirmTransferActivity_MembersInjector;
import com.melnetix.module.heco.ui.activity.transfer.HecoTransferActivity_MembersInjector;
import com.melnetix.module.heco.ui.activity.transfer.HecoTransferListActivity_MembersInjector;
import com.melnetix.module.heco.ui.activity.transfer.HecoTransferPresenter;
import com.melnetix.module.heco.ui.activity.transfer.TransferContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.zalralix.transfer.ZalraLixTransferContract;
import app.zalralix.transfer.ZalraLixTransferPresenter;
import app.zalralix.transfer.ZalraLixTransferPresenterFactory;
import app.remote.api.WalletApi;

/**
 * Every field below is assigned once by initialize, which the constructor runs, so the inject
 * methods only ever run after all injector fields are set.
 */
public final class DaggerHecoActivityComponent implements HecoActivityComponent {
  /**
   * Yields the module's activity as a Context and is the first base provider handed to every
   * presenter factory below.
   */
  private Provider<Context> contextProvider;

  /**
   * Reads the WalletApi from the application component on each get() call, not once at build time.
   */
  private Provider<WalletApi> chainConfigProvider;

  /**
   * Reads the PluginProvider from the application component on each get() call.
   */
  private Provider<PluginProvider> pluginsProvider;

  /**
   * Asset detail presenter provider, used only by the asset detail activity injector.
   */
  private Provider<HecoAssetDetailPresenter<HecoAssetDetailContract.View2>> transferPresenterProvider;

  private MembersInjector<com.melnetix.module.heco.ui.activity.assets.HecoAssetDetailActivity>
      hecoAssetDetailActivityMembersInjector;

  private Provider<ChainExplorerPresenter<ChainExplorerContract.View2>>
      chainExplorerPresenterProvider;

  /**
   * Despite its name this holds the analytics presenter provider; it is shared by the transaction
   * detail, collection transfer and confirm transfer injectors.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
      configuredPresenterProvider;

  private Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider;

  private MembersInjector<HecoTransactionDetailActivity>
      hecoTransactionDetailActivityMembersInjector;

  /**
   * Holds the collection detail presenter provider, not an asset detail one, and is used only by
   * the collection detail activity injector.
   */
  private Provider<CollectionDetailPresenter<HecoCollectionDetailContract.View2>>
      hecoAssetDetailPresenterProvider;

  private MembersInjector<HecoCollectionDetailActivity>
      hecoCollectionDetailActivityMembersInjector;

  private Provider<CollectionListPresenter<CollectionListContract.CollectionListView>>
      hecoCollectionListPresenterProvider;

  private MembersInjector<HecoCollectionListActivity> hecoCollectionListActivityMembersInjector;

  private Provider<CollectionTransferPresenter<com.melnetix.module.heco.ui.activity.collection.TransferContract.TransferView>>
      hecoCollectionTransferPresenterProvider;

  private MembersInjector<HecoCollectionTransferActivity>
      hecoCollectionTransferActivityMembersInjector;

  /**
   * ZalraLix transfer presenter provider, used only by the confirm transfer injector.
   */
  private Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>>
      confirmPresenterProvider;

  private MembersInjector<
          com.melnetix.module.heco.ui.activity.transfer.HecoConfirmTransferActivity>
      confirmTransferActivityMembersInjector;

  private Provider<HecoTransferPresenter<com.melnetix.module.heco.ui.activity.transfer.TransferContract.TransferView>>
      heEcoTransferPresenterProvider;

  private MembersInjector<
          com.melnetix.module.heco.ui.activity.transfer.HecoTransferActivity>
      hEcoTransferActivityMembersInjector;

  /**
   * Wallet presenter provider, shared by the transaction detail and transfer list injectors.
   */
  private Provider<WalletPresenter<BaseView>> configuredPresenterProvider2;

  private MembersInjector<
          com.melnetix.module.heco.ui.activity.transfer.HecoTransferListActivity>
      hEcoTransferListActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are set.
   */
  private DaggerHecoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the field's current value, so a provider must be
   * assigned above any line that passes it on. For example, moving the
   * configuredPresenterProvider2 assignment below the transaction detail injector would hand that
   * injector null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = HecoContextFactory.create(builder.activityModule);
    this.chainConfigProvider = new ConfigProvider(builder.appComponent);
    this.pluginsProvider = new PluginsProvider(builder.appComponent);
    // Every presenter factory gets a no-op members injector, so nothing further is injected into
    // the presenter after it is constructed. Each factory also gets the same three base providers,
    // always in the order context, wallet API, plugins.
    this.transferPresenterProvider =
        HecoAssetDetailPresenter_Factory.create(
            MembersInjectors.<HecoAssetDetailPresenter<HecoAssetDetailContract.View2>>
                noOp(), contextProvider,
                chainConfigProvider,
                pluginsProvider);
    this.hecoAssetDetailActivityMembersInjector =
        HecoAssetDetailActivityMembersInjector.create(transferPresenterProvider);
    this.chainExplorerPresenterProvider =
        ChainExplorerPresenter_Factory.create(
            MembersInjectors.<ChainExplorerPresenter<ChainExplorerContract.View2>>
                noOp(), contextProvider,
                chainConfigProvider,
                pluginsProvider);
    // Must be assigned before the transaction detail, collection transfer and confirm transfer
    // injectors, since all three take it.
    this.configuredPresenterProvider =
        AnalyticsPresenterFactory
            .create(
            MembersInjectors.<
                    AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
                noOp(), contextProvider,
                chainConfigProvider,
                pluginsProvider);
    // Assigned here, ahead of the transaction detail injector and the transfer list injector,
    // which both need it.
    this.configuredPresenterProvider2 =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<
                    WalletPresenter<
                        BaseView>>
                noOp(), contextProvider,
                chainConfigProvider,
                pluginsProvider);
    this.bannerPresenterProvider =
        BannerPresenterFactory.create(
            MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginsProvider);
    // Arguments are positional, so their order must match this create method's parameters. This is
    // the only injector given the chain explorer and banner providers.
    this.hecoTransactionDetailActivityMembersInjector =
        HecoTransactionDetailActivity_MembersInjector.create(
            chainExplorerPresenterProvider, configuredPresenterProvider2,
            configuredPresenterProvider, bannerPresenterProvider);
    this.hecoAssetDetailPresenterProvider =
        CollectionDetailPresenter_Factory.create(
            MembersInjectors.<CollectionDetailPresenter<HecoCollectionDetailContract.View2>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginsProvider);
    // Passes hecoAssetDetailPresenterProvider, which holds the collection detail presenter. The
    // asset detail activity uses transferPresenterProvider instead.
    this.hecoCollectionDetailActivityMembersInjector =
        HecoCollectionDetailActivity_MembersInjector.create(hecoAssetDetailPresenterProvider);
    this.hecoCollectionListPresenterProvider =
        CollectionListPresenter_Factory.create(
            MembersInjectors.<
                    CollectionListPresenter<CollectionListContract.CollectionListView>>
                noOp(), contextProvider,
                chainConfigProvider,
                pluginsProvider);
    this.hecoCollectionListActivityMembersInjector =
        HecoCollectionListActivity_MembersInjector.create(hecoCollectionListPresenterProvider);
    this.hecoCollectionTransferPresenterProvider =
        CollectionTransferPresenter_Factory.create(
            MembersInjectors.<
                    CollectionTransferPresenter<
                        com.melnetix.module.heco.ui.activity.collection.TransferContract.TransferView>>
                noOp(), contextProvider,
                chainConfigProvider,
                pluginsProvider);
    // Takes the collection transfer presenter first, then the shared analytics presenter provider.
    this.hecoCollectionTransferActivityMembersInjector =
        HecoCollectionTransferActivity_MembersInjector.create(
            hecoCollectionTransferPresenterProvider, configuredPresenterProvider);
    this.confirmPresenterProvider =
        ZalraLixTransferPresenterFactory.create(
            MembersInjectors.<
                ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>>
            noOp(), contextProvider,
            chainConfigProvider,
            pluginsProvider);
    // The confirm transfer activity gets the ZalraLix transfer presenter plus the analytics
    // presenter.
    this.confirmTransferActivityMembersInjector =
        HecoConfirmTransferActivity_MembersInjector.create(
            confirmPresenterProvider, configuredPresenterProvider);
    // TransferPresenterFactory is referenced by its full package name because it is not imported,
    // and it yields the heco transfer presenter rather than the ZalraLix one.
    this.heEcoTransferPresenterProvider =
        com.melnetix.module.heco.ui.activity.transfer.TransferPresenterFactory.create(
            MembersInjectors.<HecoTransferPresenter<TransferContract.TransferView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginsProvider);
    this.hEcoTransferActivityMembersInjector =
        HecoTransferActivity_MembersInjector.create(heEcoTransferPresenterProvider);
    // The transfer list activity receives only the shared wallet presenter provider, with no
    // screen-specific presenter.
    this.hEcoTransferListActivityMembersInjector =
        HecoTransferListActivity_MembersInjector.create(configuredPresenterProvider2);
  }

  /**
   * Each inject overload just forwards to the injector built for that activity type. Java picks
   * the overload from the argument's compile-time type.
   */
  @Override
  public void inject(HecoTransactionDetailActivity activity) {
    hecoTransactionDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HecoCollectionDetailActivity activity) {
    hecoCollectionDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HecoCollectionListActivity activity) {
    hecoCollectionListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HecoCollectionTransferActivity activity) {
    hecoCollectionTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(
      com.melnetix.module.heco.ui.activity.transfer.HecoConfirmTransferActivity activity) {
    confirmTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(
      com.melnetix.module.heco.ui.activity.transfer.HecoTransferActivity activity) {
    hEcoTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(
      com.melnetix.module.heco.ui.activity.transfer.HecoTransferListActivity activity) {
    hEcoTransferListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(
      com.melnetix.module.heco.ui.activity.assets.HecoAssetDetailActivity activity) {
    hecoAssetDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Defers the gateway lookup to each get() call and turns a null result into a
   * NullPointerException carrying the message below.
   */
  private static class ConfigProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    ConfigProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(
          appComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ConfigProvider, applied to the application component's plugins.
   */
  private static class PluginsProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    PluginsProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(
          appComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build. Each setter rejects null immediately, and calling
   * one again replaces the earlier value.
   */
  public static final class Builder {
    private HecoActivityModule activityModule;

    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, builder().appComponent(c).build() throws
     * IllegalStateException with HecoActivityModule's canonical name followed by " must be set".
     */
    public HecoActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            HecoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHecoActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, rather than surfacing later at build time.
     */
    public Builder activityModule(HecoActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
