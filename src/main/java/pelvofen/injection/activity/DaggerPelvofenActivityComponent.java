/*
 * Wires ten activity types to their presenters. The Builder checks that both dependencies were
 * supplied, and the private constructor runs initialize once to build every provider and members
 * injector. After that, each inject overload only forwards to its stored injector. The Context,
 * WalletApi and PluginProvider providers are created first and handed to every presenter factory,
 * so the order of assignments in initialize matters. Several injectors share one presenter
 * provider, so changing that provider affects every screen that reads it. No field is reassigned
 * after initialize.
 */
package pelvofen.injection.activity;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.pelvofen.activity.assets.PelvofenAssetContract;
import com.melnetix.module.pelvofen.activity.assets.PelvofenAssetDetailActivity;
import com.melnetix.module.pelvofen.activity.assets.PelvofenAssetDetailActivityMembersInjector;
import com.melnetix.module.pelvofen.activity.assets.PelvofenAssetPresenter;
import com.melnetix.module.pelvofen.activity.assets.PelvofenAssetPresenter_Factory;
import com.melnetix.module.pelvofen.activity.assets.PelvofenTransationDetailActivity;
import com.melnetix.module.pelvofen.activity.assets.PelvofenTransationDetailActivityMembersInjector;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenConfirmTransferActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenConfirmTransferActivity_MembersInjector;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferActivity_MembersInjector;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferContract;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferListActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferListActivity_MembersInjector;
import com.melnetix.module.pelvofen.activity.transfer.TransferBalancePresenter;
import com.melnetix.module.pelvofen.activity.transfer.TransferBalancePresenter_Factory;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreatePelvofenWalletActivity;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreatePelvofenWalletActivity_MembersInjector;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletPresenter;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletPresenter_Factory;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenByKeystoreActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenByKeystoreActivityMembersInjector;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenWalletByMnActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenWalletByMnActivityMembersInjector;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.PelvofenImportByPrivateKeyActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.PelvofenImportByPrivateKeyActivityMembersInjector;
import com.melnetix.module.pelvofen.activity.wallet.managewallet.PelvofenManageWalletActivity;
import com.melnetix.module.pelvofen.activity.wallet.managewallet.PelvofenManageWalletActivity_MembersInjector;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.mvp.ExplorerPresenterImplFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import app.mvp.WalletPresenterImplFactory;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the Pelvofen wallet, asset and transfer screens. Context comes from the module, and
 * WalletApi and PluginProvider come from the ApplicationComponent. Each inject method hands the
 * activity to one prebuilt members injector.
 */
public final class DaggerPelvofenActivityComponent implements PelvofenActivityComponent {
  /**
   * Passed to every presenter factory; each get goes through ContextFactory, which asks the module
   * for its activity.
   */
  private Provider<Context> contextProvider;

  private Provider<WalletApi> serviceProvider;

  private Provider<PluginProvider> pluginsConfigProvider;

  /**
   * Read by four injectors: the create, ByMn, private-key and keystore screens.
   */
  private Provider<CreateWalletPresenter<CreateWalletContract.View>> createWalletPresenterProvider;

  /**
   * Yields AnalyticsPresenter instances and is the most shared provider: six injectors read it,
   * including the confirm-transfer and transaction-detail screens.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> importWalletPresenterProvider;

  private MembersInjector<CreatePelvofenWalletActivity> createWalletInjector;

  private MembersInjector<ImportPelvofenWalletByMnActivity> importWalletByMnInjector;

  private Provider<WalletPresenterImpl<WalletContract.WalletView>> manageWalletPresenterProvider;

  private Provider<IdentityStatusPresenter<BaseView>> manageWalletAccountPresenterProvider;

  private MembersInjector<PelvofenManageWalletActivity> manageWalletInjector;

  private Provider<PelvofenAssetPresenter<PelvofenAssetContract.View>> assetDetailPresenterProvider;

  private MembersInjector<PelvofenAssetDetailActivity> assetDetailInjector;

  private Provider<TransferBalancePresenter<PelvofenTransferContract.View2>> transferPresenterProvider;

  private MembersInjector<PelvofenTransferActivity> transferInjector;

  /**
   * Built from ConfiguredPresenter_Factory but typed as WalletPresenter<BaseView>; only the
   * transfer-list injector reads it.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  private MembersInjector<PelvofenTransferListActivity> transferListInjector;

  private MembersInjector<PelvofenConfirmTransferActivity> confirmTransferInjector;

  private Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> transactionDetailPresenterProvider;

  /**
   * Typed as BannerPresenter; its only consumer is the transaction-detail injector.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> importByPrivateKeyPresenterProvider;

  private MembersInjector<PelvofenTransationDetailActivity> transactionDetailInjector;

  private MembersInjector<PelvofenImportByPrivateKeyActivity> importByPrivateKeyInjector;

  private MembersInjector<ImportPelvofenByKeystoreActivity> importByKeystoreInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or ApplicationComponent.
   */
  private DaggerPelvofenActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Each assignment may read only fields set above it: first the
   * three base providers, then the presenter providers, then the injectors that capture them.
   * Moving an injector above its provider would pass null into that injector's create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the module in a factory instead of reading the Context now, so the module is asked
    // only when some factory calls get.
    this.contextProvider =
        ContextFactory.create(
            builder.module);
    // Both adapters defer to the ApplicationComponent until get is called, so a null from it
    // surfaces then, not while the component is being built.
    this.serviceProvider = new AppServiceProvider(builder.appComponent);
    this.pluginsConfigProvider = new PluginsConfigProvider(builder.appComponent);
    // Every presenter factory takes the same four arguments: a no-op members injector, which
    // injects nothing, followed by the Context, WalletApi and PluginProvider providers in that
    // order.
    this.createWalletPresenterProvider =
        CreateWalletPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    this.importWalletPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    // The create-wallet and ByMn-import screens get identical wiring: a CreateWalletPresenter
    // provider, then an AnalyticsPresenter provider. The private-key and keystore injectors below
    // repeat the same pair.
    this.createWalletInjector =
        CreatePelvofenWalletActivity_MembersInjector.create(
            createWalletPresenterProvider, importWalletPresenterProvider);
    this.importWalletByMnInjector =
        ImportPelvofenWalletByMnActivityMembersInjector.create(
            createWalletPresenterProvider, importWalletPresenterProvider);
    this.manageWalletPresenterProvider =
        WalletPresenterImplFactory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    this.manageWalletAccountPresenterProvider =
        IdentityStatusPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    // Pairs the WalletPresenterImpl and IdentityStatusPresenter providers; nothing else in this
    // component reads either one.
    this.manageWalletInjector =
        PelvofenManageWalletActivity_MembersInjector.create(
            manageWalletPresenterProvider, manageWalletAccountPresenterProvider);
    this.assetDetailPresenterProvider =
        PelvofenAssetPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    // Single-presenter injector; no other injector reads assetDetailPresenterProvider.
    this.assetDetailInjector =
        PelvofenAssetDetailActivityMembersInjector.create(assetDetailPresenterProvider);
    this.transferPresenterProvider =
        TransferBalancePresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    // The transfer screen and the transfer list use different providers: TransferBalancePresenter
    // here, and the ConfiguredPresenter-backed one for the list.
    this.transferInjector = PelvofenTransferActivity_MembersInjector.create(transferPresenterProvider);
    this.basePresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    this.transferListInjector =
        PelvofenTransferListActivity_MembersInjector.create(basePresenterProvider);
    // Reuses the AnalyticsPresenter provider rather than a transfer-specific presenter; it is this
    // screen's only dependency.
    this.confirmTransferInjector =
        PelvofenConfirmTransferActivity_MembersInjector.create(importWalletPresenterProvider);
    this.transactionDetailPresenterProvider =
        ExplorerPresenterImplFactory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    this.importByPrivateKeyPresenterProvider =
        BannerPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsConfigProvider);
    // The only injector with three presenters. The ExplorerPresenterImpl and BannerPresenter
    // providers feed nothing else.
    this.transactionDetailInjector =
        PelvofenTransationDetailActivityMembersInjector.create(
            transactionDetailPresenterProvider,
            importWalletPresenterProvider,
            importByPrivateKeyPresenterProvider);
    this.importByPrivateKeyInjector =
        PelvofenImportByPrivateKeyActivityMembersInjector.create(
            createWalletPresenterProvider, importWalletPresenterProvider);
    this.importByKeystoreInjector =
        ImportPelvofenByKeystoreActivityMembersInjector.create(
            createWalletPresenterProvider, importWalletPresenterProvider);
  }

  /**
   * Each overload only forwards to the injector built in initialize. Overloads are chosen by
   * static type, so a caller that holds the activity as a plain Activity will not compile against
   * these methods.
   */
  @Override
  public void inject(CreatePelvofenWalletActivity activity) {
    createWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportPelvofenWalletByMnActivity activity) {
    importWalletByMnInjector.injectMembers(activity);
  }

  @Override
  public void inject(PelvofenManageWalletActivity activity) {
    manageWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(PelvofenAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(PelvofenTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(PelvofenTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(PelvofenConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(PelvofenTransationDetailActivity activity) {
    transactionDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(PelvofenImportByPrivateKeyActivity activity) {
    importByPrivateKeyInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportPelvofenByKeystoreActivity activity) {
    importByKeystoreInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. Setters may be called in any order and repeated, with
   * the last value kept, and build checks both before constructing.
   */
  public static final class Builder {
    private PelvofenActivityModule module;

    private ApplicationComponent appComponent;

    private Builder() {}

    public PelvofenActivityComponent build() {
      // Example: calling build after only setModule passes this check, then the next one throws
      // IllegalStateException with "com.melnetix.module.common.di.component.ApplicationComponent
      // must be set".
      if (module == null) {
        throw new IllegalStateException(PelvofenActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, and initialize reads module and appComponent straight from it.
      // A second build therefore yields a separate component that shares the same module and
      // ApplicationComponent.
      return new DaggerPelvofenActivityComponent(this);
    }

    public Builder setModule(PelvofenActivityModule module) {
      // A null argument is rejected here with a NullPointerException, so build's null checks catch
      // only a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the ApplicationComponent's getGateway to a Provider; it calls through on every get and
   * keeps no cached value.
   */
  private static class AppServiceProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    AppServiceProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletApi get() {
      // A null gateway becomes a NullPointerException with this message at the moment get is
      // called.
      return Preconditions.checkNotNull(
          appComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as AppServiceProvider, but reads getPlugins; a null plugin configuration fails
   * that get with a NullPointerException.
   */
  private static class PluginsConfigProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    PluginsConfigProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(
          appComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
