/*
 * Builds the dependency graph for eleven Torrenix wallet activities within one activity scope.
 * Builder.build requires a TorrenixActivityModule and an ApplicationComponent. initialize then
 * creates three source providers, passes them to every presenter factory, and passes those
 * factories to per-activity members injectors. Several presenter factories are shared: the
 * analytics one by five injectors, the base presenter one by three, and the import presenter one
 * by both import activities. Each inject overload only forwards to its prepared injector.
 */
package torrenix.injection;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.torrenix.ui.activity.assetdetail.TorrenixAssetDetailActivity;
import com.melnetix.module.torrenix.ui.activity.assetdetail.TorrenixAssetDetailActivity_MembersInjector;
import com.melnetix.module.torrenix.ui.activity.assetdetail.TorrenixAssetDetailPresenter_Factory;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletActivity;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletActivity_MembersInjector;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletContract;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletPresenter;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletPresenterFactory;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletSuccessfulActivity;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletSuccessfulActivity_MembersInjector;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletBaseActivity;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletBaseActivityMembersInjector;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletByPrivateKeyActivity;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletByPrivateKeyActivityMembersInjector;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletPresenterFactory;
import com.melnetix.module.torrenix.ui.activity.managewallet.ManageWalletPresenter_Factory;
import com.melnetix.module.torrenix.ui.activity.managewallet.TorrenixManageWalletActivity;
import com.melnetix.module.torrenix.ui.activity.managewallet.TorrenixManageWalletActivityMembersInjector;
import com.melnetix.module.torrenix.ui.activity.modify.ModifyTorrenixWalletPasswordActivity;
import com.melnetix.module.torrenix.ui.activity.modify.ModifyTorrenixWalletPasswordActivity_MembersInjector;
import com.melnetix.module.torrenix.ui.activity.modify.ModifyTorrenixWalletPasswordPresenter_Factory;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixConfirmTransferActivity;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixConfirmTransferActivity_MembersInjector;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixTransferActivity;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixTransferActivity_MembersInjector;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixTransferPresenter_Factory;
import com.melnetix.module.torrenix.ui.activity.transferlist.TorrenixTransferListActivity;
import com.melnetix.module.torrenix.ui.activity.transferlist.TorrenixTransferListActivityMembersInjector;
import com.melnetix.module.torrenix.ui.activity.txdetail.TorrenixTransactionDetailActivity;
import com.melnetix.module.torrenix.ui.activity.txdetail.TorrenixTransactionDetailActivity_MembersInjector;
import com.melnetix.module.torrenix.ui.activity.txdetail.TorrenixTransactionDetailPresenter_Factory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import v.k.c.g.h.torrenix.TorrenixTransferContract;
import v.k.c.g.h.torrenix.TorrenixTransferPresenterFactory;
import v.k.c.g.h.torrenix.TorrenixTransferPresenterImpl;

/**
 * Connects the Torrenix wallet activities to their presenters. Each presenter factory takes the
 * activity context, the wallet API and the plugin provider, and each of these is looked up only
 * when a presenter is requested.
 */
public final class DaggerTorrenixActivityComponent implements TorrenixActivityComponent {
  /**
   * Returns builder.module's activity, and every presenter factory below takes it.
   */
  private Provider<Context> contextProvider;

  private Provider<PluginProvider> pluginsConfigProvider;

  private Provider<WalletApi> networkConfigProvider;

  /**
   * CreateZilWalletPresenter factory, used only by createWalletInjector.
   */
  private Provider<CreateZilWalletPresenter<CreateZilWalletContract.CreateZilWalletView>>
      createPresenterProvider;

  /**
   * AnalyticsPresenter factory shared by five injectors: create wallet, both import screens,
   * confirm transfer and transaction detail.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletServiceProvider;

  private MembersInjector<CreateZilWalletActivity> createWalletInjector;

  /**
   * Base presenter factory shared by the create-success, transfer-list and transaction-detail
   * injectors.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  private MembersInjector<CreateZilWalletSuccessfulActivity> createSuccessInjector;

  /**
   * Raw Provider, so the presenter type comes from ImportTorrenixWalletPresenterFactory and is not
   * checked at this field. Shared by importBaseInjector and importPrivateKeyInjector.
   */
  private Provider importPresenterProvider;

  private MembersInjector<ImportTorrenixWalletBaseActivity> importBaseInjector;

  private MembersInjector<ImportTorrenixWalletByPrivateKeyActivity> importPrivateKeyInjector;

  /**
   * Raw Provider, used only by modifyPasswordInjector.
   */
  private Provider modifyPresenterProvider;

  private MembersInjector<ModifyTorrenixWalletPasswordActivity> modifyPasswordInjector;

  /**
   * Raw Provider holding the ManageWalletPresenter_Factory result. It is the first argument of
   * manageWalletInjector.
   */
  private Provider manageWalletServiceProvider;

  /**
   * IdentityStatusPresenter factory. It is the second argument of manageWalletInjector.
   */
  private Provider<IdentityStatusPresenter<BaseView>> manageWalletDataProvider;

  private MembersInjector<TorrenixManageWalletActivity> manageWalletInjector;

  /**
   * Raw Provider, used only by assetDetailInjector.
   */
  private Provider assetDetailPresenterProvider;

  private MembersInjector<TorrenixAssetDetailActivity> assetDetailInjector;

  private MembersInjector<TorrenixTransferListActivity> transferListInjector;

  private Provider transferPresenterProvider;

  private MembersInjector<TorrenixTransferActivity> transferInjector;

  /**
   * Typed TorrenixTransferPresenterImpl factory and the first argument of confirmTransferInjector.
   */
  private Provider<TorrenixTransferPresenterImpl<TorrenixTransferContract.TorrenixTransferView>> transferRepositoryProvider;

  private MembersInjector<TorrenixConfirmTransferActivity> confirmTransferInjector;

  /**
   * Raw Provider and the first argument of txDetailInjector.
   */
  private Provider txDetailPresenterProvider;

  /**
   * BannerPresenter factory, used only by txDetailInjector.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> txDataProvider;

  private MembersInjector<TorrenixTransactionDetailActivity> txDetailInjector;

  /**
   * Private, so instances come only from Builder.build, after both inputs were checked.
   */
  private DaggerTorrenixActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each members injector receives the provider objects the fields hold when
   * its create runs, so every provider must be assigned above the injectors that take it;
   * otherwise they would receive null. Every presenter factory gets a no-op members injector. For
   * the raw provider fields, MembersInjectors.noOp() has no explicit type argument, so its type is
   * inferred from the factory's create parameter.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = ContextFactory.create(builder.module);
    this.networkConfigProvider = new NetworkConfigProvider(builder.appComponent);
    // Both config providers keep the application component and query it only when a presenter is
    // requested.
    this.pluginsConfigProvider = new PluginsConfigProvider(builder.appComponent);
    this.createPresenterProvider =
        CreateZilWalletPresenterFactory.create(
            MembersInjectors
                .<CreateZilWalletPresenter<CreateZilWalletContract.CreateZilWalletView>>
                    noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.walletServiceProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    // Argument order follows CreateZilWalletActivity_MembersInjector.create: the create-wallet
    // presenter factory first, then the analytics one.
    this.createWalletInjector =
        CreateZilWalletActivity_MembersInjector.create(
            createPresenterProvider, walletServiceProvider);
    this.basePresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.createSuccessInjector =
        CreateZilWalletSuccessfulActivity_MembersInjector.create(basePresenterProvider);
    this.importPresenterProvider =
        ImportTorrenixWalletPresenterFactory.create(
            MembersInjectors.noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    // Both import injectors get the same two provider objects, so both import activities draw
    // presenters from one factory.
    this.importBaseInjector =
        ImportTorrenixWalletBaseActivityMembersInjector.create(
            importPresenterProvider, walletServiceProvider);
    this.importPrivateKeyInjector =
        ImportTorrenixWalletByPrivateKeyActivityMembersInjector.create(
            importPresenterProvider, walletServiceProvider);
    this.modifyPresenterProvider =
        ModifyTorrenixWalletPasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.modifyPasswordInjector =
        ModifyTorrenixWalletPasswordActivity_MembersInjector.create(modifyPresenterProvider);
    this.manageWalletServiceProvider =
        ManageWalletPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.manageWalletDataProvider =
        IdentityStatusPresenterFactory.create(
            MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    // Pairs two different presenter factories, the raw manage-wallet one and the
    // IdentityStatusPresenter one, in the order that create expects.
    this.manageWalletInjector =
        TorrenixManageWalletActivityMembersInjector.create(
            manageWalletServiceProvider, manageWalletDataProvider);
    this.assetDetailPresenterProvider =
        TorrenixAssetDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.assetDetailInjector =
        TorrenixAssetDetailActivity_MembersInjector.create(assetDetailPresenterProvider);
    this.transferListInjector =
        TorrenixTransferListActivityMembersInjector.create(basePresenterProvider);
    // TorrenixTransferActivity draws on this factory, while TorrenixConfirmTransferActivity draws on
    // the separate TorrenixTransferPresenterFactory assigned below.
    this.transferPresenterProvider =
        TorrenixTransferPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.transferInjector =
        TorrenixTransferActivity_MembersInjector.create(transferPresenterProvider);
    this.transferRepositoryProvider =
        TorrenixTransferPresenterFactory.create(
            MembersInjectors
                .<TorrenixTransferPresenterImpl<TorrenixTransferContract.TorrenixTransferView>>
                    noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    // Pairs the typed transfer factory with the shared analytics provider, in that order.
    this.confirmTransferInjector =
        TorrenixConfirmTransferActivity_MembersInjector.create(
            transferRepositoryProvider, walletServiceProvider);
    this.txDetailPresenterProvider =
        TorrenixTransactionDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.txDataProvider =
        BannerPresenterFactory.create(
            MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    // Combines four providers, three of them shared with other injectors, so changing
    // basePresenterProvider or walletServiceProvider also changes other Torrenix screens.
    this.txDetailInjector =
        TorrenixTransactionDetailActivity_MembersInjector.create(
            txDetailPresenterProvider, basePresenterProvider, walletServiceProvider,
            txDataProvider);
  }

  /**
   * Each inject overload is picked by the argument's compile-time type and only delegates to the
   * injector built in initialize. The overload order here does not matter.
   */
  @Override
  public void inject(TorrenixAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateZilWalletActivity activity) {
    createWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateZilWalletSuccessfulActivity activity) {
    createSuccessInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportTorrenixWalletBaseActivity activity) {
    importBaseInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportTorrenixWalletByPrivateKeyActivity activity) {
    importPrivateKeyInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyTorrenixWalletPasswordActivity activity) {
    modifyPasswordInjector.injectMembers(activity);
  }

  @Override
  public void inject(TorrenixManageWalletActivity activity) {
    manageWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(TorrenixTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(TorrenixTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(TorrenixConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(TorrenixTransactionDetailActivity activity) {
    txDetailInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once through
   * Preconditions.checkNotNull, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private TorrenixActivityModule module;

    private ApplicationComponent appComponent;

    private Builder() {}

    public TorrenixActivityComponent build() {
      // For example, builder().setAppComponent(app).build() without setModule fails here, with a
      // message naming TorrenixActivityModule's canonical class name.
      if (module == null) {
        throw new IllegalStateException(TorrenixActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder's fields once, so later setter calls on this builder do not
      // affect the component built here.
      return new DaggerTorrenixActivityComponent(this);
    }

    public Builder setModule(TorrenixActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getPlugins to a Provider, asking on every get and throwing
   * NullPointerException if the result is null.
   */
  private static class PluginsConfigProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    PluginsConfigProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions
          .checkNotNull(
              appComponent.getPlugins(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as PluginsConfigProvider, but it reads getGateway for the WalletApi.
   */
  private static class NetworkConfigProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    NetworkConfigProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions
          .checkNotNull(
              appComponent.getGateway(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
