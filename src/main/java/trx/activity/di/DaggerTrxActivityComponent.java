/*
 * Builds the presenters of the TRX wallet screens and injects them into each activity. The Builder
 * collects a TrxActivityModule and an ApplicationComponent, and build checks that both are set.
 * The constructor then runs initialize once. It turns the module into a context provider and the
 * application component into a WalletApi provider and a PluginProvider provider. These three are
 * handed to every presenter factory, and the presenter providers that come out are passed to
 * members injectors, one per activity. Each inject method only forwards the activity to its stored
 * injector, so all wiring is finished before the first inject call and no field changes
 * afterwards.
 */
package trx.activity.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.trx.ui.activity.assetdetail.TrxAssetDetailActivity;
import com.melnetix.module.trx.ui.activity.assetdetail.TrxAssetDetailActivityMembersInjector;
import com.melnetix.module.trx.ui.activity.assetdetail.TrxAssetDetailPresenterFactory;
import com.melnetix.module.trx.ui.activity.confirmtransfer.TrxConfirmTransferActivity;
import com.melnetix.module.trx.ui.activity.confirmtransfer.TrxConfirmTransferActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletActivity;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletContract;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletPresenter;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletPresenterFactory;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletSuccessfulActivity;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletSuccessfulActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletActivity;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletBaseActivity;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletBaseActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletByPrivateKeyActivity;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletByPrivateKeyActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletPresenter_Factory;
import com.melnetix.module.trx.ui.activity.manage.TrxManageWalletActivity;
import com.melnetix.module.trx.ui.activity.manage.TrxManageWalletActivityMembersInjector;
import com.melnetix.module.trx.ui.activity.manage.TrxManageWalletPresenterFactory;
import com.melnetix.module.trx.ui.activity.modify.ModifyTrxWalletPasswordActivity;
import com.melnetix.module.trx.ui.activity.modify.ModifyTrxWalletPasswordActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.modify.ModifyTrxWalletPasswordPresenterImpl_Factory;
import com.melnetix.module.trx.ui.activity.resource.bandwidth.TrxBandWidthActivity;
import com.melnetix.module.trx.ui.activity.resource.bandwidth.TrxBandWidthActivityMembersInjector;
import com.melnetix.module.trx.ui.activity.resource.bandwidth.TrxBandWidthPresenter_Factory;
import com.melnetix.module.trx.ui.activity.resource.energy.EnergyPresenter_Factory;
import com.melnetix.module.trx.ui.activity.resource.energy.TrxEnergyActivity;
import com.melnetix.module.trx.ui.activity.resource.energy.TrxEnergyActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.transfer.TrxTransferActivity;
import com.melnetix.module.trx.ui.activity.transfer.TrxTransferActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.transfer.TrxTransferContract;
import com.melnetix.module.trx.ui.activity.transfer.TrxTransferPresenter;
import com.melnetix.module.trx.ui.activity.transfer.TrxTransferPresenter_Factory;
import com.melnetix.module.trx.ui.activity.transferlist.TrxTransferListActivity;
import com.melnetix.module.trx.ui.activity.transferlist.TrxTransferListActivityMembersInjector;
import com.melnetix.module.trx.ui.activity.txdetail.TrxTransactionDetailActivity;
import com.melnetix.module.trx.ui.activity.txdetail.TrxTransactionDetailActivity_MembersInjector;
import com.melnetix.module.trx.ui.activity.txdetail.TrxTransactionDetailPresenterFactory;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTrxActivityComponent implements TrxActivityComponent {
  /**
   * Reads the context from the activity module and is passed to every presenter factory in
   * initialize.
   */
  private Provider<Context> contextProvider;

  /**
   * Each get calls the application component's gateway accessor again; every presenter factory
   * receives this provider.
   */
  private Provider<WalletApi> serviceProvider;

  /**
   * Each get calls the application component's plugin accessor again; every presenter factory
   * receives this provider.
   */
  private Provider<PluginProvider> configsProvider;

  private Provider<CreateTrxWalletPresenter<CreateTrxWalletContract.CreateTrxWalletView>>
      createWalletPresenterProvider;

  /**
   * Shared by the create-wallet, private-key import, base import, confirm-transfer and
   * transaction-detail injectors.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> keyPresenterProvider;

  private MembersInjector<CreateTrxWalletActivity> createWalletInjector;

  /**
   * Shared by the create-wallet-successful, transfer-list and transaction-detail injectors.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  private MembersInjector<CreateTrxWalletSuccessfulActivity> createWalletSuccessfulInjector;

  /**
   * Shared by the private-key import injector and the base import injector.
   */
  private Provider importPresenterProvider;

  private MembersInjector<ImportTrxWalletByPrivateKeyActivity> importPrivateKeyInjector;

  private MembersInjector<ImportTrxWalletBaseActivity> importWalletBaseInjector;

  private Provider manageWalletPresenterProvider;

  private Provider<IdentityStatusPresenter<BaseView>> walletListProvider;

  private MembersInjector<TrxManageWalletActivity> manageWalletInjector;

  private Provider modifyPasswordProvider;

  private MembersInjector<ModifyTrxWalletPasswordActivity> modifyPasswordInjector;

  private MembersInjector<TrxTransferListActivity> transferListInjector;

  private Provider<TrxTransferPresenter<TrxTransferContract.View2>> transferPresenterProvider;

  private MembersInjector<TrxTransferActivity> transferInjector;

  private Provider assetDetailPresenterProvider;

  private MembersInjector<TrxAssetDetailActivity> assetDetailInjector;

  /**
   * Used by the confirm-transfer injector and also by the bandwidth injector.
   */
  private Provider<app.trx.transfer.TrxTransferPresenter<app.trx.transfer.TrxTransferContract.View2>> confirmTransferPresenterProvider;

  private MembersInjector<TrxConfirmTransferActivity> confirmTransferInjector;

  private Provider bandWidthPresenterProvider;

  private MembersInjector<TrxBandWidthActivity> bandWidthInjector;

  private Provider energyPresenterProvider;

  private MembersInjector<TrxEnergyActivity> energyInjector;

  private Provider txDetailPresenterProvider;

  /**
   * Provides BannerPresenter instances and is used only by the transaction-detail injector.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> txDetailFlowProvider;

  private MembersInjector<TrxTransactionDetailActivity> txDetailInjector;

  /**
   * Private, so an instance comes only from Builder.build, which has already checked that both
   * dependencies are present.
   */
  private DaggerTrxActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call takes the value a field holds at that moment,
   * so every provider must be assigned before any factory or injector that takes it. If an
   * injector were moved above its provider, it would be handed null.
   */
  private void initialize(final Builder builder) {
    // The three base providers come first because every presenter factory below takes all three.
    this.contextProvider = ContextFactory.create(builder.activityModule);
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.configsProvider = new ConfigsProvider(builder.appComponent);
    // With a noOp members injector, nothing is injected into the presenter's fields after the
    // factory builds it.
    this.createWalletPresenterProvider =
        CreateTrxWalletPresenterFactory.create(
            MembersInjectors.<CreateTrxWalletPresenter<
                    CreateTrxWalletContract.CreateTrxWalletView>>
                noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    this.keyPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // The create-wallet activity receives two presenter providers: its own one and the shared
    // analytics one.
    this.createWalletInjector =
        CreateTrxWalletActivity_MembersInjector.create(
            createWalletPresenterProvider, keyPresenterProvider);
    this.basePresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    this.createWalletSuccessfulInjector =
        CreateTrxWalletSuccessfulActivity_MembersInjector.create(basePresenterProvider);
    this.importPresenterProvider =
        ImportTrxWalletPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // Both import injectors take the same two providers, so the private-key screen and the base
    // import screen are wired with the same presenters.
    this.importPrivateKeyInjector =
        ImportTrxWalletByPrivateKeyActivity_MembersInjector.create(
            importPresenterProvider, keyPresenterProvider);
    this.importWalletBaseInjector =
        ImportTrxWalletBaseActivity_MembersInjector.create(
            importPresenterProvider, keyPresenterProvider);
    this.manageWalletPresenterProvider =
        TrxManageWalletPresenterFactory.create(
            MembersInjectors.noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    this.walletListProvider =
        IdentityStatusPresenterFactory.create(
            MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // The manage-wallet activity takes its own presenter provider plus the IdentityStatusPresenter
    // provider.
    this.manageWalletInjector =
        TrxManageWalletActivityMembersInjector.create(
            manageWalletPresenterProvider, walletListProvider);
    this.modifyPasswordProvider =
        ModifyTrxWalletPasswordPresenterImpl_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // The password screen is wired with only its own presenter provider.
    this.modifyPasswordInjector =
        ModifyTrxWalletPasswordActivity_MembersInjector.create(modifyPasswordProvider);
    // The transfer list is wired with only the shared WalletPresenter provider.
    this.transferListInjector =
        TrxTransferListActivityMembersInjector.create(basePresenterProvider);
    // This is the transfer package's TrxTransferPresenter. The confirm-transfer provider below
    // uses a different class with the same simple name from app.trx.transfer.
    this.transferPresenterProvider =
        TrxTransferPresenter_Factory.create(
            MembersInjectors.<TrxTransferPresenter<TrxTransferContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // The transfer activity receives only the transfer-package presenter, not the confirm-transfer
    // one.
    this.transferInjector =
        TrxTransferActivity_MembersInjector.create(transferPresenterProvider);
    this.assetDetailPresenterProvider =
        TrxAssetDetailPresenterFactory.create(
            MembersInjectors.noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    this.assetDetailInjector =
        TrxAssetDetailActivityMembersInjector.create(assetDetailPresenterProvider);
    this.confirmTransferPresenterProvider =
        app.trx.transfer.TrxTransferPresenter_Factory.create(
            MembersInjectors.<app.trx.transfer.TrxTransferPresenter<app.trx.transfer.TrxTransferContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // The confirm-transfer screen takes the app.trx.transfer presenter provider together with the
    // shared analytics provider.
    this.confirmTransferInjector =
        TrxConfirmTransferActivity_MembersInjector.create(
            confirmTransferPresenterProvider, keyPresenterProvider);
    this.bandWidthPresenterProvider =
        TrxBandWidthPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // The bandwidth screen gets two providers: its own presenter and the confirm-transfer
    // presenter. That is why confirmTransferPresenterProvider must be assigned above this line.
    this.bandWidthInjector =
        TrxBandWidthActivityMembersInjector.create(
            bandWidthPresenterProvider, confirmTransferPresenterProvider);
    this.energyPresenterProvider =
        EnergyPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // The energy screen is wired with a single presenter provider.
    this.energyInjector = TrxEnergyActivity_MembersInjector.create(energyPresenterProvider);
    this.txDetailPresenterProvider =
        TrxTransactionDetailPresenterFactory.create(
            MembersInjectors.noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    this.txDetailFlowProvider =
        BannerPresenterFactory.create(
            MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(),
            contextProvider,
            serviceProvider,
            configsProvider);
    // Four providers go to the transaction-detail screen as positional arguments: its own
    // presenter, the shared WalletPresenter, the analytics presenter and the banner presenter.
    // Swapping two of them would change which presenter each field receives.
    this.txDetailInjector =
        TrxTransactionDetailActivity_MembersInjector.create(
            txDetailPresenterProvider,
            basePresenterProvider,
            keyPresenterProvider,
            txDetailFlowProvider);
  }

  /**
   * Like every inject below, this one only forwards the activity to the injector that initialize
   * built. A component exists only after build, so these fields are always set by the time inject
   * runs.
   */
  @Override
  public void inject(CreateTrxWalletActivity activity) {
    createWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateTrxWalletSuccessfulActivity activity) {
    createWalletSuccessfulInjector.injectMembers(activity);
  }

  /**
   * No injector is stored for this activity, and the no-op injector leaves all of its fields
   * untouched.
   */
  @Override
  public void inject(ImportTrxWalletActivity activity) {
    MembersInjectors.<ImportTrxWalletActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ImportTrxWalletByPrivateKeyActivity activity) {
    importPrivateKeyInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportTrxWalletBaseActivity activity) {
    importWalletBaseInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrxManageWalletActivity activity) {
    manageWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyTrxWalletPasswordActivity activity) {
    modifyPasswordInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrxTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrxTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrxAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrxConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrxBandWidthActivity activity) {
    bandWidthInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrxEnergyActivity activity) {
    energyInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrxTransactionDetailActivity activity) {
    txDetailInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TrxActivityModule activityModule;

    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before build. For example, if only activityModule is set,
     * build throws an IllegalStateException that names ApplicationComponent.
     */
    public TrxActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            TrxActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrxActivityComponent(this);
    }

    /**
     * A null argument fails here at once with a NullPointerException, so build's null check only
     * catches a setter that was never called.
     */
    public Builder activityModule(TrxActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null in the same way as activityModule; a second call replaces the component stored
     * earlier.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's gateway accessor to a Provider. Each get calls getGateway
   * again and fails with a NullPointerException if it returns null.
   */
  private static class ServiceProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    ServiceProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(
          appComponent.getGateway(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the application component's plugin accessor to a Provider. Each get calls getPlugins
   * again and rejects a null result with a NullPointerException.
   */
  private static class ConfigsProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    ConfigsProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(
          appComponent.getPlugins(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
