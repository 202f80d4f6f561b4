/*
 * Builds the graph that fills the presenter fields of the Solana wallet, transfer, asset and
 * transaction-detail activities. Builder takes a SolanaActivityModule and an ApplicationComponent;
 * build() checks both, and the constructor runs initialize once. There, a Context provider from
 * ContextFactory and WalletApi and PluginProvider providers, which query the application component
 * on every get(), feed one factory per presenter type. Each activity's members injector then takes
 * one to three presenter providers, and the analytics, create-wallet and transfer providers are
 * each shared by more than one activity.
 */
package solana.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.solana.activity.assets.AssetContract;
import com.melnetix.module.solana.activity.assets.SolanaAssetDetailActivity;
import com.melnetix.module.solana.activity.assets.SolanaAssetDetailActivity_MembersInjector;
import com.melnetix.module.solana.activity.assets.SolanaAssetPresenter;
import com.melnetix.module.solana.activity.assets.SolanaAssetPresenter_Factory;
import com.melnetix.module.solana.activity.assets.SolanaTransationDetailActivity;
import com.melnetix.module.solana.activity.assets.SolanaTransationDetailActivity_MembersInjector;
import com.melnetix.module.solana.activity.transfer.SolanaConfirmTransferActivity;
import com.melnetix.module.solana.activity.transfer.SolanaConfirmTransferActivity_MembersInjector;
import com.melnetix.module.solana.activity.transfer.SolanaTransferActivity;
import com.melnetix.module.solana.activity.transfer.SolanaTransferActivity_MembersInjector;
import com.melnetix.module.solana.activity.transfer.SolanaTransferContract;
import com.melnetix.module.solana.activity.transfer.SolanaTransferListActivity;
import com.melnetix.module.solana.activity.transfer.SolanaTransferListActivity_MembersInjector;
import com.melnetix.module.solana.activity.transfer.SolanaTransferPresenter;
import com.melnetix.module.solana.activity.transfer.SolanaTransferPresenter_Factory;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletActivity;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletActivity_MembersInjector;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletContract;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletPresenter;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletPresenter_Factory;
import com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaByPrivateKeyActivity;
import com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaByPrivateKeyActivityMembersInjector;
import com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaWalletByMnActivity;
import com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaWalletByMnActivityMembersInjector;
import com.melnetix.module.solana.activity.wallet.managewallet.SolanaManageWalletActivity;
import com.melnetix.module.solana.activity.wallet.managewallet.SolanaManageWalletActivityInjector;

import javax.inject.Provider;

import app.remote.api.WalletApi;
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

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Implements every inject method of SolanaActivityComponent. Fields are assigned only in
 * initialize, so an instance is fully wired once build() returns.
 */
public final class DaggerSolanaActivityComponent implements SolanaActivityComponent {
  /**
   * ContextFactory asks the module on each get(), so every presenter receives as its Context the
   * activity passed to SolanaActivityModule.
   */
  private Provider<Context> contextProvider;

  private Provider<WalletApi> serviceProvider;

  private Provider<PluginProvider> configPluginProvider;

  /**
   * Create-wallet presenter provider shared by the create-wallet, ImportSolanaWalletByMn and
   * ImportSolanaByPrivateKey injectors.
   */
  private Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>>
      createWalletPresenterProvider;

  /**
   * Analytics presenter provider shared by six injectors: create wallet, import by Mn, asset
   * detail, confirm transfer, import by private key and transaction detail.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

  private MembersInjector<CreateSolanaWalletActivity> createWalletInjector;

  private MembersInjector<ImportSolanaWalletByMnActivity> importWalletInjector;

  private Provider<WalletPresenterImpl<WalletContract.WalletView>> manageWalletPresenterProvider;

  private Provider<IdentityStatusPresenter<BaseView>> manageWalletUseCaseProvider;

  private MembersInjector<SolanaManageWalletActivity> manageWalletInjector;

  private Provider<SolanaAssetPresenter<AssetContract.AssetViewContract>> assetPresenterProvider;

  private MembersInjector<SolanaAssetDetailActivity> assetDetailInjector;

  /**
   * Transfer presenter provider shared by the transfer and confirm-transfer injectors.
   */
  private Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> transferPresenterProvider;

  private MembersInjector<SolanaTransferActivity> transferInjector;

  private Provider<WalletPresenter<BaseView>> transferListPresenterProvider;

  private MembersInjector<SolanaTransferListActivity> transferListInjector;

  private MembersInjector<SolanaConfirmTransferActivity> confirmTransferInjector;

  private MembersInjector<ImportSolanaByPrivateKeyActivity> importPrivateKeyInjector;

  private Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>>
      transactionDetailPresenterProvider;

  private Provider<BannerPresenter<BannerContract.BannerView>> transactionDetailUseCaseProvider;

  private MembersInjector<SolanaTransationDetailActivity> transactionDetailInjector;

  /**
   * Entry point for callers. Both setters must be called before build(), otherwise build() throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or application component.
   */
  private DaggerSolanaActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Assigns fields in dependency order: base providers first, then each presenter provider before
   * the injectors that take it. An injector moved above one of its providers would receive a null
   * field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder.module is non-null here because build() checked it. The resulting factory calls
    // module.provideContext() on each get().
    this.contextProvider = ContextFactory.create(builder.module);
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // Holds only the application component reference. A null plugin object surfaces as a
    // NullPointerException from get(), not during construction.
    this.configPluginProvider = new ConfigPluginProvider(builder.appComponent);
    // The no-op members injector means the presenter gets nothing beyond its constructor inputs:
    // context, wallet API and plugin provider, in that order.
    this.createWalletPresenterProvider =
        CreateSolanaWalletPresenter_Factory.create(
            MembersInjectors.<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.walletPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Create wallet takes the create-wallet presenter first, then the analytics presenter.
    this.createWalletInjector =
        CreateSolanaWalletActivity_MembersInjector.create(
            createWalletPresenterProvider, walletPresenterProvider);
    // The Mn import screen reuses exactly the same two providers, in the same order, as the
    // create-wallet screen.
    this.importWalletInjector =
        ImportSolanaWalletByMnActivityMembersInjector.create(
            createWalletPresenterProvider, walletPresenterProvider);
    this.manageWalletPresenterProvider =
        WalletPresenterImplFactory.create(
            MembersInjectors.<WalletPresenterImpl<WalletContract.WalletView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.manageWalletUseCaseProvider =
        IdentityStatusPresenterFactory.create(
            MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Manage wallet takes the wallet presenter first, then the identity status presenter.
    this.manageWalletInjector =
        SolanaManageWalletActivityInjector.create(
            manageWalletPresenterProvider, manageWalletUseCaseProvider);
    this.assetPresenterProvider =
        SolanaAssetPresenter_Factory.create(
            MembersInjectors.<SolanaAssetPresenter<AssetContract.AssetViewContract>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Asset detail pairs its own asset presenter with the shared analytics presenter.
    this.assetDetailInjector =
        SolanaAssetDetailActivity_MembersInjector.create(
            assetPresenterProvider, walletPresenterProvider);
    this.transferPresenterProvider =
        SolanaTransferPresenter_Factory.create(
            MembersInjectors.<SolanaTransferPresenter<SolanaTransferContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.transferInjector =
        SolanaTransferActivity_MembersInjector.create(transferPresenterProvider);
    this.transferListPresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.transferListInjector =
        SolanaTransferListActivity_MembersInjector.create(transferListPresenterProvider);
    // Confirm transfer takes analytics first and the transfer presenter second, the reverse of the
    // other pairs in this method. It reuses the transfer screen's provider rather than a separate
    // factory.
    this.confirmTransferInjector =
        SolanaConfirmTransferActivity_MembersInjector.create(
            walletPresenterProvider, transferPresenterProvider);
    // The private-key import screen shares the create-wallet and analytics providers with the
    // create-wallet and Mn import screens.
    this.importPrivateKeyInjector =
        ImportSolanaByPrivateKeyActivityMembersInjector.create(
            createWalletPresenterProvider, walletPresenterProvider);
    this.transactionDetailPresenterProvider =
        ExplorerPresenterImplFactory.create(
            MembersInjectors.<ExplorerPresenterImpl<ExplorerContract.ExplorerView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Banner presenter provider, used only by the transaction-detail injector.
    this.transactionDetailUseCaseProvider =
        BannerPresenterFactory.create(
            MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Transaction detail takes three providers in this order: explorer presenter, analytics
    // presenter, banner presenter.
    this.transactionDetailInjector =
        SolanaTransationDetailActivity_MembersInjector.create(
            transactionDetailPresenterProvider,
            walletPresenterProvider,
            transactionDetailUseCaseProvider);
  }

  /**
   * Fills the create-wallet activity's injected members. Call it before the activity uses them.
   */
  @Override
  public void injectCreateWallet(CreateSolanaWalletActivity activity) {
    createWalletInjector.injectMembers(activity);
  }

  @Override
  public void injectImportWalletByMn(ImportSolanaWalletByMnActivity activity) {
    importWalletInjector.injectMembers(activity);
  }

  @Override
  public void injectManageWallet(SolanaManageWalletActivity activity) {
    manageWalletInjector.injectMembers(activity);
  }

  @Override
  public void injectAssetDetail(SolanaAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void injectTransfer(SolanaTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void injectTransferList(SolanaTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void injectConfirmTransfer(SolanaConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void injectImportPrivateKey(ImportSolanaByPrivateKeyActivity activity) {
    importPrivateKeyInjector.injectMembers(activity);
  }

  /**
   * Fills the transaction-detail activity from its three providers.
   */
  @Override
  public void injectTransactionDetail(SolanaTransationDetailActivity activity) {
    transactionDetailInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Setters return this for chaining, and a later call replaces
   * the earlier value.
   */
  public static final class Builder {
    private SolanaActivityModule module;

    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * Checks module before appComponent, so with both missing the message reads
     * "solana.di.SolanaActivityModule must be set".
     */
    public SolanaActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(SolanaActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSolanaActivityComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException rather than leaving the failure to
     * build().
     */
    public Builder setModule(SolanaActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts getGateway() to a Provider without caching, so each get() queries the application
   * component again.
   */
  private static class ServiceProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    ServiceProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletApi get() {
      // Throws NullPointerException with this message when the component returns null.
      return Preconditions.checkNotNull(appComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getPlugins() the same way, with the same null check on each get().
   */
  private static class ConfigPluginProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    ConfigPluginProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(appComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
