/*
 * Builds the activity-level object graph and fills the injected fields of thirteen wallet and
 * transfer screens. A Builder collects an ActivityModule and an ApplicationComponent, and the
 * private constructor runs initialize. initialize wires three base providers (context, wallet API,
 * plugins) into a set of presenter providers, and those into one members injector per screen. Each
 * inject call only hands the activity to its matching injector, so all wiring happens once, when
 * build() runs. The component holds providers rather than presenter instances, and wraps none of
 * them in a cache.
 */
package app.dalritor.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetDetailActivity;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetDetailActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetDetailContract;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetDetailPresenter;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetDetailPresenterFactory;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetsPresenter;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetsPresenter_Factory;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorTransationDetailActivity;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorTransationDetailActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorTransationDetailContract;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorConfirmTransferActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorConfirmTransferActivity_MembersInjector;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferActivity_MembersInjector;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferContract;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferListActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferListActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferPresenter;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferPresenterFactory;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.CreateWalletActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.CreateWalletPresenter;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.CreateWalletPresenterFactory;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.DalriTorCreateWalletActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.DalriTorCreateWalletSuccessfulActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.DalriTorCreateWalletSuccessfulActivity_MembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByKeystoreActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByKeystoreActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByMnActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByMnActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByPrivateKeyActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByPrivateKeyActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletBaseActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletBaseActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletPresenter;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletPresenter_Factory;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.ImportWalletContracts;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.DalriTorManageWalletActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.DalriTorManageWalletActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.DalriTorModifyWalletPasswordActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.DalriTorModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.ManageWalletContract;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.ManageWalletPresenter;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.ManageWalletPresenter_Factory;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.ModifyWalletPasswordContract;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.ModifyWalletPasswordPresenter;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.ModifyWalletPasswordPresenter_Factory;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.dalritor.transfer.DalritorTransferContract;
import app.dalritor.transfer.DalritorTransferPresenter;
import app.dalritor.transfer.DalritorTransferPresenterFactory;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is written once in initialize and only read afterwards, so an instance is fully
 * wired as soon as build() returns it.
 */
public final class DaggerDalriTorActivityComponent implements DalriTorActivityComponent {
  /**
   * Comes from the ActivityModule's activity via ContextProvideFactory, and is passed to every
   * presenter factory below.
   */
  private Provider<Context> context;

  /**
   * Reads ApplicationComponent.getGateway() through CoinServiceProvider each time get() is called,
   * not when the component is built.
   */
  private Provider<WalletApi> coinService;

  /**
   * Reads ApplicationComponent.getPlugins() through ConfigPluginsProvider on each get().
   */
  private Provider<PluginProvider> configPlugins;

  private Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> transferPresenter;

  /**
   * Provides an AnalyticsPresenter and is passed to seven injectors: confirm transfer, create
   * wallet, the four import screens and transaction detail.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferInteractor;

  private MembersInjector<DalriTorConfirmTransferActivity> confirmTransferInjector;

  private Provider<DalriTorTransferPresenter<DalriTorTransferContract.View2>>
      transferDetailPresenter;

  private MembersInjector<DalriTorTransferActivity> transferInjector;

  /**
   * Built by ConfiguredPresenter_Factory and shared by the transfer list, create-wallet-successful
   * and transaction detail injectors.
   */
  private Provider<WalletPresenter<BaseView>> walletPresenter;

  private MembersInjector<DalriTorTransferListActivity> transferListInjector;

  private Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> createWalletPresenter;

  private MembersInjector<DalriTorCreateWalletActivity> createWalletInjector;

  /**
   * A single provider feeds all four import injectors: the base screen and the private key, Mn and
   * keystore variants.
   */
  private Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> importWalletPresenter;

  private MembersInjector<DalriTorImportWalletBaseActivity> importWalletBaseInjector;

  private MembersInjector<DalriTorImportByPrivateKeyActivity>
      importByPrivateKeyInjector;

  private MembersInjector<DalriTorImportByMnActivity> importByMnInjector;

  private MembersInjector<DalriTorImportByKeystoreActivity>
      importByKeystoreInjector;

  private Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> manageWalletPresenter;

  /**
   * Only manageWalletInjector consumes this provider.
   */
  private Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenter;

  private MembersInjector<DalriTorManageWalletActivity> manageWalletInjector;

  private Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>>
      modifyWalletPasswordPresenter;

  private MembersInjector<DalriTorModifyWalletPasswordActivity>
      modifyWalletPasswordInjector;

  private Provider<DalriTorAssetDetailPresenter<DalriTorAssetDetailContract.View2>> assetDetailPresenter;

  private MembersInjector<DalriTorAssetDetailActivity> assetDetailInjector;

  private MembersInjector<DalriTorCreateWalletSuccessfulActivity>
      createWalletSuccessfulInjector;

  /**
   * Typed with the DalriTorTransationDetailContract view and consumed only by
   * transationDetailInjector.
   */
  private Provider<DalriTorAssetsPresenter<DalriTorTransationDetailContract.View2>> assetsPresenter;

  /**
   * Used only by transationDetailInjector. That injector takes four providers, more than any other
   * screen here, where the rest take one or two.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenter;

  private MembersInjector<DalriTorTransationDetailActivity> transationDetailInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that both
   * dependencies are set.
   */
  private DaggerDalriTorActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers chain setActivityModule and setAppComponent, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call reads fields assigned earlier in this method, so moving
   * an injector above the presenter provider it uses would pass it a still-null field. The three
   * base providers come first because every presenter factory takes them. MembersInjectors.noOp(),
   * passed to each presenter factory, is Dagger's injector that does nothing when invoked.
   */
  private void initialize(final Builder builder) {
    // builder.activityModule is non-null here because build() refuses to construct the component
    // otherwise.
    this.context = ContextProvideFactory.create(builder.activityModule);
    // Both app-level providers only keep the ApplicationComponent, so nothing is fetched from it
    // while initialize runs.
    this.coinService = new CoinServiceProvider(builder.appComponent);
    this.configPlugins = new ConfigPluginsProvider(builder.appComponent);
    // Every presenter provider below takes the same four arguments in the same order: the no-op
    // injector, context, coinService, configPlugins.
    this.transferPresenter =
        DalritorTransferPresenterFactory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    this.transferInteractor =
        AnalyticsPresenterFactory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    // Confirm transfer receives two providers: the transfer presenter just built and the shared
    // analytics provider.
    this.confirmTransferInjector =
        DalriTorConfirmTransferActivity_MembersInjector.create(
            transferPresenter, transferInteractor);
    // This is DalriTorTransferPresenter, with a capital C. It is a different type from
    // DalritorTransferPresenter above, even though the arguments are the same.
    this.transferDetailPresenter =
        DalriTorTransferPresenterFactory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    this.transferInjector =
        DalriTorTransferActivity_MembersInjector.create(transferDetailPresenter);
    this.walletPresenter =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    // Transfer list receives only the shared wallet presenter.
    this.transferListInjector = DalriTorTransferListActivityMembersInjector.create(walletPresenter);
    this.createWalletPresenter =
        CreateWalletPresenterFactory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    // Create wallet pairs its own presenter with the shared analytics provider. The four import
    // injectors below follow the same two-provider pattern, using the import presenter.
    this.createWalletInjector = CreateWalletActivityMembersInjector.create(createWalletPresenter, transferInteractor);
    this.importWalletPresenter =
        DalriTorImportWalletPresenter_Factory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    this.importWalletBaseInjector =
        DalriTorImportWalletBaseActivityMembersInjector.create(importWalletPresenter, transferInteractor);
    this.importByPrivateKeyInjector =
        DalriTorImportByPrivateKeyActivityMembersInjector.create(importWalletPresenter, transferInteractor);
    this.importByMnInjector =
        DalriTorImportByMnActivityMembersInjector.create(importWalletPresenter, transferInteractor);
    this.importByKeystoreInjector =
        DalriTorImportByKeystoreActivityMembersInjector.create(importWalletPresenter, transferInteractor);
    this.manageWalletPresenter =
        ManageWalletPresenter_Factory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    this.identityStatusPresenter =
        IdentityStatusPresenterFactory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    // Manage wallet is the only screen given the identity status presenter.
    this.manageWalletInjector = DalriTorManageWalletActivityMembersInjector.create(manageWalletPresenter, identityStatusPresenter);
    this.modifyWalletPasswordPresenter =
        ModifyWalletPasswordPresenter_Factory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    this.modifyWalletPasswordInjector =
        DalriTorModifyWalletPasswordActivityMembersInjector.create(modifyWalletPasswordPresenter);
    this.assetDetailPresenter =
        DalriTorAssetDetailPresenterFactory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    this.assetDetailInjector =
        DalriTorAssetDetailActivityMembersInjector.create(assetDetailPresenter);
    // Reuses walletPresenter instead of a presenter of its own, the same provider given to the
    // transfer list.
    this.createWalletSuccessfulInjector =
        DalriTorCreateWalletSuccessfulActivity_MembersInjector.create(walletPresenter);
    this.assetsPresenter =
        DalriTorAssetsPresenter_Factory.create(
            MembersInjectors.noOp(), context, coinService, configPlugins);
    this.bannerPresenter =
        BannerPresenterFactory.create(MembersInjectors.noOp(), context, coinService, configPlugins);
    // Placed last because it needs assetsPresenter and bannerPresenter from just above, plus
    // walletPresenter and transferInteractor from earlier.
    this.transationDetailInjector =
        DalriTorTransationDetailActivityMembersInjector.create(
            assetsPresenter, walletPresenter, transferInteractor, bannerPresenter);
  }

  /**
   * Each inject overload only forwards the activity to the injector built for that screen in
   * initialize.
   */
  @Override
  public void inject(DalriTorConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorCreateWalletActivity activity) {
    createWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorImportWalletBaseActivity activity) {
    // The base import screen has its own overload. Which injector runs depends on the compile-time
    // type of the argument, not on the activity's runtime class.
    importWalletBaseInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorImportByPrivateKeyActivity activity) {
    importByPrivateKeyInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorImportByMnActivity activity) {
    importByMnInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorImportByKeystoreActivity activity) {
    importByKeystoreInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorManageWalletActivity activity) {
    manageWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorModifyWalletPasswordActivity activity) {
    modifyWalletPasswordInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorCreateWalletSuccessfulActivity activity) {
    createWalletSuccessfulInjector.injectMembers(activity);
  }

  @Override
  public void inject(DalriTorTransationDetailActivity activity) {
    transationDetailInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. Setters return this for chaining and may be called
   * again to replace a value before build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing type, so a forgotten setter
     * shows up at build time rather than later as a null inside a provider.
     */
    public DalriTorActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDalriTorActivityComponent(this);
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      // checkNotNull throws a NullPointerException at once on a null argument, so build()'s null
      // checks only catch setters that were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(ApplicationComponent applicationComponent) {
      this.appComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Wraps the ApplicationComponent's gateway getter as a Provider<WalletApi>, so presenter
   * factories can take it like any other provider.
   */
  private static class CoinServiceProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    CoinServiceProvider(ApplicationComponent applicationComponent) {
      this.appComponent = applicationComponent;
    }

    @Override
    public WalletApi get() {
      // A null gateway from the app component becomes a NullPointerException with this message at
      // get() time, rather than being handed on to a presenter.
      return Preconditions.checkNotNull(
          appComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the plugin provider, backed by ApplicationComponent.getPlugins().
   */
  private static class ConfigPluginsProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    ConfigPluginsProvider(ApplicationComponent applicationComponent) {
      this.appComponent = applicationComponent;
    }

    @Override
    public PluginProvider get() {
      // A null from getPlugins() is rejected the same way as in CoinServiceProvider.
      return Preconditions.checkNotNull(
          appComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
