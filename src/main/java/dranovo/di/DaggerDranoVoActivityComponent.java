/*
 * Connects the nine DranoVo activities to their presenters. Three base providers are created
 * first: the activity as Context, plus the WalletApi and PluginProvider read from
 * ApplicationComponent. Every presenter factory takes all three. The presenter providers are then
 * shared, so several activities draw the same presenter type from one provider object. Each inject
 * call only forwards the activity to its stored injector, and build() refuses to run unless both
 * the module and the ApplicationComponent were set.
 */
package dranovo.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.dranovo.activity.assets.DranoVoAssetDetailActivity;
import com.melnetix.module.dranovo.activity.assets.DranoVoAssetDetailActivity_MembersInjector;
import com.melnetix.module.dranovo.activity.assets.DranoVoTransactionContract;
import com.melnetix.module.dranovo.activity.assets.DranoVoTransactionPresenter;
import com.melnetix.module.dranovo.activity.assets.DranoVoTransactionPresenter_Factory;
import com.melnetix.module.dranovo.activity.assets.DranoVoTransationDetailActivity;
import com.melnetix.module.dranovo.activity.assets.DranoVoTransationDetailActivity_MembersInjector;
import com.melnetix.module.dranovo.activity.transfer.DranoVoConfirmTransferActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoConfirmTransferActivity_MembersInjector;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferActivity_MembersInjector;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferContract;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferListActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferListActivity_MembersInjector;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferPresenter;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferPresenter_Factory;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateDranoVoWalletActivity;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateDranoVoWalletActivityInjector;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateDranoVoWalletPresenter;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateDranoVoWalletPresenterFactory;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoByPrivateKeyActivity;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoByPrivateKeyActivityMembersInjector;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoWalletByMnActivity;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoWalletByMnActivityMembersInjector;
import com.melnetix.module.dranovo.activity.wallet.managewallet.DranoVoManageWalletActivity;
import com.melnetix.module.dranovo.activity.wallet.managewallet.DranoVoManageWalletActivity_MembersInjector;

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

import javax.inject.Provider;

/**
 * Component for the DranoVo activities. It builds every provider once in initialize and hands each
 * activity the injector for its own type. Build it through builder(); the constructor is private.
 */
public final class DaggerDranoVoActivityComponent implements DranoVoActivityComponent {
  /**
   * Fed by createWalletPresenterProvider and importWalletPresenterProvider. The mnemonic and
   * private-key import injectors take the same pair.
   */
  private MembersInjector<CreateDranoVoWalletActivity> createWalletInjector;

  private Provider<CreateDranoVoWalletPresenter<CreateWalletContract.CreateWalletViewContract>>
      createWalletPresenterProvider;

  /**
   * Yields AnalyticsPresenter and is the most shared provider. It goes to five injectors:
   * create-wallet, mnemonic import, confirm-transfer, private-key import and transaction-detail.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> importWalletPresenterProvider;

  private MembersInjector<ImportDranoVoWalletByMnActivity> importWalletByMnInjector;

  private MembersInjector<DranoVoManageWalletActivity> manageWalletInjector;

  private Provider<WalletPresenterImpl<WalletContract.WalletView>> manageWalletPresenterProvider;

  /**
   * Provides IdentityStatusPresenter and is used only by manageWalletInjector, next to
   * manageWalletPresenterProvider.
   */
  private Provider<IdentityStatusPresenter<BaseView>> accountListPresenterProvider;

  private MembersInjector<DranoVoAssetDetailActivity> assetDetailInjector;

  private Provider<DranoVoTransactionPresenter<DranoVoTransactionContract.View2>>
      assetPresenterProvider;

  private MembersInjector<DranoVoTransferActivity> transferInjector;

  /**
   * Shared by transferInjector and confirmTransferInjector, so both activities are given
   * presenters from the same provider.
   */
  private Provider<DranoVoTransferPresenter<DranoVoTransferContract.View2>> transferPresenterProvider;

  private MembersInjector<DranoVoTransferListActivity> transferListInjector;

  /**
   * Built by ConfiguredPresenter_Factory and used only for the transfer-list activity.
   */
  private Provider<WalletPresenter<BaseView>> transferListPresenterProvider;

  private MembersInjector<DranoVoConfirmTransferActivity> confirmTransferInjector;

  private MembersInjector<ImportDranoVoByPrivateKeyActivity> importByPrivateKeyInjector;

  private MembersInjector<DranoVoTransationDetailActivity> transactionDetailInjector;

  private Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> transactionDetailPresenterProvider;

  /**
   * Provides BannerPresenter and is passed only to transactionDetailInjector.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> transactionListPresenterProvider;

  private Provider<Context> contextProvider;

  /**
   * Calls ApplicationComponent.getGateway() on each get(), not once at build time, so the gateway
   * is read whenever a presenter factory asks for it.
   */
  private Provider<WalletApi> configProvider;

  private Provider<PluginProvider> pluginsProvider;

  /**
   * Reached only through the builder's build(), after it has checked that both inputs are present.
   */
  private DaggerDranoVoActivityComponent(DaggerDranoVoActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerDranoVoActivityComponentBuilder builder() {
    return new DaggerDranoVoActivityComponentBuilder();
  }

  /**
   * Order matters: each create call receives the current value of a field. A provider must
   * therefore be assigned before any factory or injector that takes it. Moving the transfer
   * injector above transferPresenterProvider, for example, would hand that injector null.
   */
  private void initialize(final DaggerDranoVoActivityComponentBuilder builder) {

    // These three providers are passed, in this order, to every presenter factory below.
    this.contextProvider = ContextFactory.create(builder.activityModule);

    this.configProvider = new ConfigProvider(builder.appComponent);

    this.pluginsProvider = new PluginsProvider(builder.appComponent);

    // The noOp members injector performs no field injection on the presenter. Its inputs are only
    // the three providers passed alongside.
    this.createWalletPresenterProvider =
        CreateDranoVoWalletPresenterFactory.create(
            MembersInjectors.<CreateDranoVoWalletPresenter<CreateWalletContract.CreateWalletViewContract>>noOp(),
            contextProvider,
            configProvider,
            pluginsProvider);

    this.importWalletPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            contextProvider,
            configProvider,
            pluginsProvider);

    this.createWalletInjector =
        CreateDranoVoWalletActivityInjector.create(
            createWalletPresenterProvider, importWalletPresenterProvider);

    this.importWalletByMnInjector =
        ImportDranoVoWalletByMnActivityMembersInjector.create(
            createWalletPresenterProvider, importWalletPresenterProvider);

    // manageWalletPresenterProvider and accountListPresenterProvider are both needed by
    // manageWalletInjector, so both come before it.
    this.manageWalletPresenterProvider =
        WalletPresenterImplFactory.create(
            MembersInjectors.<WalletPresenterImpl<WalletContract.WalletView>>noOp(),
            contextProvider,
            configProvider,
            pluginsProvider);

      this.accountListPresenterProvider =
              IdentityStatusPresenterFactory.create(
                      MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
                      contextProvider,
                      configProvider,
                      pluginsProvider);

      this.manageWalletInjector =
        DranoVoManageWalletActivity_MembersInjector.create(
            manageWalletPresenterProvider, accountListPresenterProvider);

    this.assetPresenterProvider =
        DranoVoTransactionPresenter_Factory.create(
            MembersInjectors
                .<DranoVoTransactionPresenter<DranoVoTransactionContract.View2>>
                    noOp(),
            contextProvider,
            configProvider,
            pluginsProvider);

    // The asset-detail screen takes only the transaction presenter provider.
    this.assetDetailInjector =
        DranoVoAssetDetailActivity_MembersInjector.create(assetPresenterProvider);

    this.transferPresenterProvider =
        DranoVoTransferPresenter_Factory.create(
            MembersInjectors
                .<DranoVoTransferPresenter<DranoVoTransferContract.View2>>noOp(),
            contextProvider,
            configProvider,
            pluginsProvider);

    // Uses the same provider that confirmTransferInjector receives below.
    this.transferInjector = DranoVoTransferActivity_MembersInjector.create(transferPresenterProvider);

    this.transferListPresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            contextProvider,
            configProvider,
            pluginsProvider);

    this.transferListInjector =
        DranoVoTransferListActivity_MembersInjector.create(transferListPresenterProvider);

    // Reuses both the AnalyticsPresenter provider and the transfer presenter provider, so it must
    // follow both assignments.
    this.confirmTransferInjector =
        DranoVoConfirmTransferActivity_MembersInjector.create(
            importWalletPresenterProvider, transferPresenterProvider);

    this.importByPrivateKeyInjector =
        ImportDranoVoByPrivateKeyActivityMembersInjector.create(
            createWalletPresenterProvider, importWalletPresenterProvider);

    // The explorer and banner presenter providers exist only for transactionDetailInjector, which
    // is why they are created just before it.
    this.transactionDetailPresenterProvider =
        ExplorerPresenterImplFactory.create(
            MembersInjectors.<ExplorerPresenterImpl<ExplorerContract.ExplorerView>>noOp(),
            contextProvider,
            configProvider,
            pluginsProvider);

    this.transactionListPresenterProvider =
        BannerPresenterFactory.create(
            MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(),
            contextProvider,
            configProvider,
            pluginsProvider);

    // Assigned last because it depends on three providers, two of them created immediately above.
    this.transactionDetailInjector =
        DranoVoTransationDetailActivity_MembersInjector.create(
            transactionDetailPresenterProvider,
            importWalletPresenterProvider,
            transactionListPresenterProvider);
  }

  /**
   * Every inject overload works this way: it delegates to the injector built for that exact
   * activity type. The constructor always runs initialize, so no injector field is null by the
   * time inject can be called.
   */
  @Override
  public void inject(CreateDranoVoWalletActivity activity) {
    createWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportDranoVoWalletByMnActivity activity) {
    importWalletByMnInjector.injectMembers(activity);
  }

  @Override
  public void inject(DranoVoManageWalletActivity activity) {
    manageWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(DranoVoAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(DranoVoTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(DranoVoTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(DranoVoConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportDranoVoByPrivateKeyActivity activity) {
    importByPrivateKeyInjector.injectMembers(activity);
  }

  @Override
  public void inject(DranoVoTransationDetailActivity activity) {
    transactionDetailInjector.injectMembers(activity);
  }

  /**
   * Adapts ApplicationComponent.getPlugins() to a Provider. The lookup runs on every get(), and a
   * null result throws NullPointerException with the message below.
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
   * Same pattern for getGateway(), exposed as Provider<WalletApi>.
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
   * Collects the two required inputs. Its constructor is private, so instances come only from
   * builder().
   */
  public static final class DaggerDranoVoActivityComponentBuilder {
    private DranoVoActivityModule activityModule;

    private ApplicationComponent appComponent;

    private DaggerDranoVoActivityComponentBuilder() {}

    /**
     * Both checks run before construction. A missing input throws IllegalStateException naming the
     * absent type by its canonical name; an unset module gives "dranovo.di.DranoVoActivityModule
     * must be set".
     */
    public DranoVoActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            DranoVoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDranoVoActivityComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build() can only find null when this
     * setter was never called. A second call replaces the earlier module.
     */
    public DaggerDranoVoActivityComponentBuilder activityModule(DranoVoActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rule as activityModule: null throws at once, and the setter returns this for chaining.
     */
    public DaggerDranoVoActivityComponentBuilder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
