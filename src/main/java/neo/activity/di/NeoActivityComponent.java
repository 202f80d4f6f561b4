/*
 * Builds one object graph that fills the injected members of eleven activity classes. Three root
 * providers feed it: the Context from NeoActivityModule, and a WalletApi and a PluginProvider
 * fetched from the ApplicationComponent on every get. Every presenter provider is created from
 * those same three roots. Each screen's members injector takes between one and three presenter
 * providers, and several providers are shared between screens. Two different classes named
 * NeoTransferPresenter take part, and each has its own factory and field. The Builder must receive
 * both inputs before build, and the constructor assembles everything once, so each inject call
 * only delegates.
 */
package neo.activity.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletActivity;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletActivityMembersInjector;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletContract;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletPresenter;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletPresenter_Factory;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletSuccessActivity;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletSuccessActivityMembersInjector;
import com.melnetix.module.neo.ui.activity.importneowallet.base.ImportNeoWalletByPrivateKeyvity;
import com.melnetix.module.neo.ui.activity.importneowallet.base.ImportNeoWalletByPrivateKeyvityMembersInjector;
import com.melnetix.module.neo.ui.activity.importneowallet.base.ImportNeoWalletContract;
import com.melnetix.module.neo.ui.activity.importneowallet.base.ImportNeoWalletPresenter;
import com.melnetix.module.neo.ui.activity.importneowallet.base.ImportNeoWalletPresenterFactory;
import com.melnetix.module.neo.ui.activity.importneowallet.base.NeoImportWalletBaseActivity;
import com.melnetix.module.neo.ui.activity.importneowallet.base.NeoImportWalletBaseActivityMembersInjector;
import com.melnetix.module.neo.ui.activity.manageneowallet.ManageNeoWalletActivity;
import com.melnetix.module.neo.ui.activity.manageneowallet.ManageNeoWalletActivity_MembersInjector;
import com.melnetix.module.neo.ui.activity.manageneowallet.ManageNeoWalletContract;
import com.melnetix.module.neo.ui.activity.manageneowallet.ManageNeoWalletPresenterImpl;
import com.melnetix.module.neo.ui.activity.manageneowallet.ManageNeoWalletPresenterImpl_Factory;
import com.melnetix.module.neo.ui.activity.manageneowallet.ModifyNeoWalletPasswordActivity;
import com.melnetix.module.neo.ui.activity.manageneowallet.ModifyNeoWalletPasswordActivity_MembersInjector;
import com.melnetix.module.neo.ui.activity.manageneowallet.ModifyNeoWalletPasswordContract;
import com.melnetix.module.neo.ui.activity.manageneowallet.ModifyNeoWalletPasswordPresenterImpl;
import com.melnetix.module.neo.ui.activity.manageneowallet.ModifyNeoWalletPasswordPresenterImpl_Factory;
import com.melnetix.module.neo.ui.activity.neoassets.NeoAssetDetailActivity;
import com.melnetix.module.neo.ui.activity.neoassets.NeoAssetDetailActivity_MembersInjector;
import com.melnetix.module.neo.ui.activity.neoassets.NeoAssetDetailContract;
import com.melnetix.module.neo.ui.activity.neoassets.NeoAssetDetailPresenter_Factory;
import com.melnetix.module.neo.ui.activity.neoassets.NeoAssetsPresenter;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoConfirmTransferActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoConfirmTransferActivityMembersInjector;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransactionDetailActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransactionDetailActivityMembersInjector;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferActivityMembersInjector;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferContract;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferListActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferListActivity_MembersInjector;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferPresenter_Factory;

import javax.inject.Provider;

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
import app.neo.transfer.NeoTransferContracts;
import app.neo.transfer.NeoTransferPresenter;
import app.neo.transfer.NeoTransferPresenterFactory;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Fields are written only in initialize and read only by the inject methods, so after construction
 * the graph never changes.
 */
public final class NeoActivityComponent implements NeoActivityInjector {
  /**
   * Root of the graph: yields the module's Activity typed as Context, and it is passed to every
   * presenter factory below.
   */
  private Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that ApplicationComponent.getGateway returns. The field name does not
   * reflect that type.
   */
  private Provider<WalletApi> chainConfigProvider;

  /**
   * Supplies ApplicationComponent.getPlugins, fetched on each get.
   */
  private Provider<PluginProvider> pluginConfigProvider;

  /**
   * Used only by the create-wallet injector. The create-success screen gets the base presenter
   * instead.
   */
  private Provider<CreateNeoWalletPresenter<CreateNeoWalletContract.CreateNeoWalletView>> createWalletPresenterProvider;

  /**
   * Provides an AnalyticsPresenter. It is the most shared provider, going to the create-wallet,
   * confirm-transfer, transaction-detail and both import injectors.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

  private MembersInjector<CreateNeoWalletActivity> createWalletInjector;

  private Provider<ManageNeoWalletPresenterImpl<ManageNeoWalletContract.ManageNeoWalletView>>
    managePresenterProvider;

  /**
   * Provides an IdentityStatusPresenter, for manage-wallet only.
   */
  private Provider<IdentityStatusPresenter<BaseView>> walletManagerProvider;

  private MembersInjector<ManageNeoWalletActivity> manageWalletInjector;

  private Provider<ModifyNeoWalletPasswordPresenterImpl<ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView>>
    modifyPasswordPresenterProvider;

  private MembersInjector<ModifyNeoWalletPasswordActivity> modifyPasswordInjector;

  /**
   * Declared as NeoAssetsPresenter but built by NeoAssetDetailPresenter_Factory.
   */
  private Provider<NeoAssetsPresenter<NeoAssetDetailContract.View>> assetPresenterProvider;

  private MembersInjector<NeoAssetDetailActivity> assetDetailInjector;

  /**
   * The app.neo.transfer presenter type, used only by confirm-transfer.
   */
  private Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> transferPresenterProvider;

  private MembersInjector<NeoConfirmTransferActivity> confirmTransferInjector;

  /**
   * Provides an ExplorerPresenterImpl. Only transaction detail uses it.
   */
  private Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> transferKeyProvider;

  /**
   * Provides a BannerPresenter. Only transaction detail uses it.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> transferSignerProvider;

  private MembersInjector<NeoTransactionDetailActivity> transactionDetailInjector;

  /**
   * A second NeoTransferPresenter type, from the neotransfer package and distinct from the one in
   * transferPresenterProvider. Only the transfer screen uses it.
   */
  private Provider<com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferPresenter<NeoTransferContract.NeoTransferView>>
    transferPresenterProvider2;

  private MembersInjector<NeoTransferActivity> transferInjector;

  /**
   * Declared as WalletPresenter of BaseView but built by ConfiguredPresenter_Factory. It is shared
   * by the transfer list and create-success injectors.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  private MembersInjector<NeoTransferListActivity> transferListInjector;

  private MembersInjector<CreateNeoWalletSuccessActivity> createSuccessInjector;

  /**
   * Shared by the import base and private-key import injectors.
   */
  private Provider<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>> importPresenterProvider;

  private MembersInjector<NeoImportWalletBaseActivity> importBaseInjector;

  private MembersInjector<ImportNeoWalletByPrivateKeyvity> importPrivateKeyInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * inputs are set.
   */
  private NeoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order: roots first, then presenter providers, then the
   * injectors that take them. Each create call receives the field values current at that moment,
   * so moving an injector above a provider it needs would hand it null instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.module, which build guarantees is non-null.
    this.contextProvider = ContextFactory.create(builder.module);

    // Only the component reference is stored here. getGateway is called later, on each get.
    this.chainConfigProvider = new ChainConfigProvider(builder.applicationComponent);

    this.pluginConfigProvider = new PluginConfigProvider(builder.applicationComponent);

    // The noOp members injector means the factory injects no fields after constructing the
    // presenter, leaving it with only the context, WalletApi and PluginProvider arguments.
    this.createWalletPresenterProvider = CreateNeoWalletPresenter_Factory.create(
        MembersInjectors.<CreateNeoWalletPresenter<CreateNeoWalletContract.CreateNeoWalletView>>noOp(),
        contextProvider,
        chainConfigProvider,
        pluginConfigProvider);

    this.walletPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // Create-wallet receives its own presenter provider plus the shared analytics provider.
    this.createWalletInjector =
        CreateNeoWalletActivityMembersInjector.create(
          createWalletPresenterProvider, walletPresenterProvider);

    this.managePresenterProvider =
        ManageNeoWalletPresenterImpl_Factory.create(
            MembersInjectors.<ManageNeoWalletPresenterImpl<ManageNeoWalletContract.ManageNeoWalletView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    this.walletManagerProvider =
      IdentityStatusPresenterFactory.create(
            MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // Manage-wallet is the only screen that takes the ManageNeoWalletPresenterImpl and
    // IdentityStatusPresenter providers.
    this.manageWalletInjector =
      ManageNeoWalletActivity_MembersInjector.create(
            managePresenterProvider, walletManagerProvider);

    this.modifyPasswordPresenterProvider =
      ModifyNeoWalletPasswordPresenterImpl_Factory.create(
            MembersInjectors.<ModifyNeoWalletPasswordPresenterImpl<ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // The password screen takes a single presenter provider.
    this.modifyPasswordInjector =
      ModifyNeoWalletPasswordActivity_MembersInjector.create(modifyPasswordPresenterProvider);

    this.assetPresenterProvider =
      NeoAssetDetailPresenter_Factory.create(
            MembersInjectors.<NeoAssetsPresenter<
                    NeoAssetDetailContract.View>>
                noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // The asset detail screen takes a single presenter provider.
    this.assetDetailInjector =
      NeoAssetDetailActivity_MembersInjector.create(assetPresenterProvider);

    // Built by NeoTransferPresenterFactory from app.neo.transfer. Confirm-transfer receives this
    // provider, not transferPresenterProvider2.
    this.transferPresenterProvider =
      NeoTransferPresenterFactory.create(
            MembersInjectors.<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // Here the transfer provider comes first and the analytics provider second.
    this.confirmTransferInjector =
      NeoConfirmTransferActivityMembersInjector.create(
        transferPresenterProvider, walletPresenterProvider);

    // Both this provider and the next one exist only to feed the transaction detail injector.
    this.transferKeyProvider =
      ExplorerPresenterImplFactory.create(
            MembersInjectors.<ExplorerPresenterImpl<ExplorerContract.ExplorerView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    this.transferSignerProvider =
      BannerPresenterFactory.create(
            MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // Transaction detail is the only screen that takes three providers: explorer, then analytics,
    // then banner.
    this.transactionDetailInjector =
      NeoTransactionDetailActivityMembersInjector.create(
        transferKeyProvider, walletPresenterProvider, transferSignerProvider);

    // The factory names NeoTransferPresenter_Factory and NeoTransferPresenterFactory differ only
    // by the underscore, and each builds its own presenter type, so the two must not be swapped.
    this.transferPresenterProvider2 =
      NeoTransferPresenter_Factory.create(
            MembersInjectors.<com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferPresenter<NeoTransferContract.NeoTransferView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // The transfer screen gets the neotransfer-package presenter, while confirm-transfer gets the
    // app.neo.transfer one.
    this.transferInjector = NeoTransferActivityMembersInjector.create(transferPresenterProvider2);

    this.basePresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    this.transferListInjector =
      NeoTransferListActivity_MembersInjector.create(basePresenterProvider);

    // Create-success uses the same base provider object as the transfer list, not the
    // create-wallet presenter.
    this.createSuccessInjector =
      CreateNeoWalletSuccessActivityMembersInjector.create(basePresenterProvider);

    this.importPresenterProvider =
      ImportNeoWalletPresenterFactory.create(
            MembersInjectors.<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // Import base takes the import presenter provider first, then the analytics provider.
    this.importBaseInjector =
      NeoImportWalletBaseActivityMembersInjector.create(
        importPresenterProvider, walletPresenterProvider);

    // Same two providers as the import base injector, in the same order, so both import screens
    // get presenters of the same types.
    this.importPrivateKeyInjector =
      ImportNeoWalletByPrivateKeyvityMembersInjector.create(
          importPresenterProvider, walletPresenterProvider);
  }

  /**
   * Each inject method only delegates to the matching injector. Calling inject again on the same
   * activity runs its members injector again.
   */
  @Override
  public void inject(CreateNeoWalletActivity activity) {
    createWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(ManageNeoWalletActivity activity) {
    manageWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyNeoWalletPasswordActivity activity) {
    modifyPasswordInjector.injectMembers(activity);
  }


  @Override
  public void inject(NeoAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(NeoConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(NeoTransactionDetailActivity activity) {
    transactionDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(NeoTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(NeoTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateNeoWalletSuccessActivity activity) {
    createSuccessInjector.injectMembers(activity);
  }

  @Override
  public void inject(NeoImportWalletBaseActivity activity) {
    importBaseInjector.injectMembers(activity);
  }

  /**
   * A separate overload exists for NeoImportWalletBaseActivity; Java picks that one whenever the
   * argument's declared type is that class.
   */
  @Override
  public void inject(ImportNeoWalletByPrivateKeyvity keyvity) {
    importPrivateKeyInjector.injectMembers(keyvity);
  }


  /**
   * Collects the two required inputs. Setters may be called in any order and more than once; the
   * last value set wins.
   */
  public static final class Builder {
    private NeoActivityModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public NeoActivityInjector build() {
      // The module is checked first, so if neither input was set the exception message names
      // NeoActivityModule.
      if (module == null) {
        throw new IllegalStateException(NeoActivityModule.class.getCanonicalName()
          + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
          + " must be set");
      }
      // The result is typed as the interface, so callers see only the inject methods.
      return new NeoActivityComponent(this);
    }

    public Builder module(NeoActivityModule module) {
      // A null argument fails here with NullPointerException rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getGateway to a Provider. The call happens on each get rather than
   * at construction, and a null result throws NullPointerException with the given message.
   */
  private static class ChainConfigProvider implements Provider<WalletApi> {
    private final ApplicationComponent applicationComponent;

    ChainConfigProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(
        applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ChainConfigProvider, but for getPlugins.
   */
  private static class PluginConfigProvider implements Provider<PluginProvider> {
    private final ApplicationComponent applicationComponent;

    PluginConfigProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(
        applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
