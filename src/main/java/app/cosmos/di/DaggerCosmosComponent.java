/*
 * Builds a component that fills the presenter fields of the Cosmos-family activities from three
 * base providers: a context taken from an ActivityModule, and a wallet API and plugin provider
 * taken from an ApplicationComponent. Builder collects and checks those two inputs and build
 * passes them to the private constructor. initialize turns the inputs into presenter providers,
 * then into one members injector per screen. Each inject overload forwards its activity to the
 * matching injector. Several providers, analytics above all, are shared by many injectors, so
 * changing one affects every screen that takes it.
 */
package app.cosmos.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.cosmos.activity.assets.AssetDetailContract;
import com.melnetix.module.cosmos.activity.assets.AssetsPresenter;
import com.melnetix.module.cosmos.activity.assets.CosmosAssetDetailActivityMembersInjector;
import com.melnetix.module.cosmos.activity.assets.CosmosAssetDetailPresenterFactory;
import com.melnetix.module.cosmos.activity.assets.CosmosAssetDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbConfirmTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransationDetailActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransferContract;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransferPresenter_Factory;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaConfirmTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaConfirmTransferContract;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaConfirmTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaConfirmTransferPresenterFactory;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransactionActivity;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransactionActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransferContract;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransferPresenterFactory;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaConfirmTransferActivityMembersInjector;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaConfirmTransferContract;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaConfirmTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaConfirmTransferPresenter_Factory;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransationDetailActivityMembersInjector;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransferActivityMembersInjector;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransferContract;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransferPresenterFactory;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosConfirmTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosConfirmTransferContract;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransactionActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransactionActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferContract;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferDataPresenter;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferDataPresenter_Factory;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferListActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferListActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferPresenter_Factory;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisConfirmTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisConfirmTransferContract;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisConfirmTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisConfirmTransferPresenter_Factory;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisTransferContract;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisTransferPresenter_Factory;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkConfirmTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkConfirmTransferContract;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransationDetailActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferContract;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferPresenter2;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferPresenterFactory;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferPresenter_Factory;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraConfirmTransferActivityMembersInjector;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransationDetailActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferContract;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferContract2;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenter;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenter2;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenterFactory;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenterFactory;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletActivity;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletActivity_MembersInjector;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletContract;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletPresenter;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletPresenter_Factory;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportByMnActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportByMnActivityMembersInjector;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportByPrivateKeyActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportByPrivateKeyActivityMembersInjector;
import com.melnetix.module.cosmos.activity.wallet.importwallet.TerraImportByPrivatekeyActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.TerraImportByPrivatekeyActivityMembersInjector;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain.CosmosImportByOtherChainActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain.CosmosImportByOtherChainActivityMembersInjector;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain.CosmosImportByOtherChainPresenter;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain.CosmosImportByOtherChainPresenter_Factory;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain.ImportByOtherChainContract;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet.CosmosImportByOtherWalletActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet.CosmosImportByOtherWalletActivityMembersInjector;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet.CosmosImportByOtherWalletPresenter;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet.CosmosImportByOtherWalletPresenter_Factory;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet.ImportByOtherWalletContract;
import com.melnetix.module.cosmos.activity.wallet.managewallet.CosmosManageWalletActivity;
import com.melnetix.module.cosmos.activity.wallet.managewallet.CosmosManageWalletActivity_MembersInjector;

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
import app.transfer.bnb.BnbTransferPresenterFactory;
import app.transfer.bnb.TransferContract;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransationDetailPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the presenters of the Cosmos-family activities (Cosmos, Bnb, Iris, Tortaria, QuareNia,
 * SecretNetwork, Terra, wallet create/import/manage) into those activities. It is built only
 * through Builder, which requires both an ActivityModule and an ApplicationComponent. All
 * providers and injectors are created once, in initialize, and every inject call reuses them.
 */
public final class DaggerCosmosComponent implements CosmosActivityComponent {
  /**
   * Derived from the ActivityModule through ContextProvider, and the only value this component
   * takes from that module; every presenter factory below receives it.
   */
  private Provider<Context> contextProvider;

  /**
   * Wraps ApplicationComponent.getGateway; despite the field name it yields a WalletApi, and every
   * presenter factory takes it as its third argument.
   */
  private Provider<WalletApi> commonServiceProvider;

  /**
   * Wraps ApplicationComponent.getPlugins and is the fourth argument of every presenter factory in
   * initialize.
   */
  private Provider<PluginProvider> pluginsProvider;

  /**
   * Read only by the transfer list injector; no other screen takes this presenter.
   */
  private Provider<WalletPresenter<BaseView>> configuredPresenterProvider;

  /**
   * Holds the injector for the transfer list screen, which takes a single provider,
   * configuredPresenterProvider.
   */
  private MembersInjector<CosmosTransferListActivity> cosmosTransferListActivityMembersInjector;

  /**
   * Shared by four injectors: create wallet, Cosmos import by private key, import by Mn, and Terra
   * import by private key. A change to its type parameter touches all four.
   */
  private Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> createCosmosWalletPresenterProvider;

  /**
   * The most widely shared provider. Sixteen injectors take it: the three wallet create/import
   * screens, the Terra import, all seven confirm screens, and the five transaction or detail
   * screens other than Bnb detail.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

  private MembersInjector<CreateCosmosWalletActivity> createCosmosWalletActivityMembersInjector;

  private MembersInjector<CosmosImportByPrivateKeyActivity> cosmosImportByPrivateKeyActivityMembersInjector;

  private MembersInjector<CosmosImportByMnActivity> cosmosImportByMnActivityMembersInjector;

  /**
   * This and identityStatusPresenterProvider are read only by the manage-wallet injector, in that
   * order.
   */
  private Provider<WalletPresenterImpl<WalletContract.WalletView>> walletPresenterProvider;

  private Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenterProvider;

  private MembersInjector<CosmosManageWalletActivity> cosmosManageWalletActivityMembersInjector;

  /**
   * Built by CosmosAssetDetailPresenterFactory and bound to AssetDetailContract.View2; only the
   * asset detail injector reads it.
   */
  private Provider<AssetsPresenter<AssetDetailContract.View2>> assetsPresenterProvider;

  private MembersInjector<CosmosAssetDetailActivity> cosmosAssetDetailActivityMembersInjector;

  /**
   * Despite its name, its view type is the confirm contract's View2, and it feeds only the Cosmos
   * confirm injector. The Cosmos transfer screen uses cosmosTransferDataPresenterProvider instead.
   */
  private Provider<CosmosTransferPresenter<CosmosConfirmTransferContract.View2>> cosmosTransferPresenterProvider;

  private MembersInjector<CosmosConfirmTransferActivity> cosmosConfirmTransferActivityMembersInjector;

  /**
   * The only presenter the Cosmos transfer screen receives.
   */
  private Provider<CosmosTransferDataPresenter<CosmosTransferContract.CosmosTransferView>> cosmosTransferDataPresenterProvider;

  private MembersInjector<CosmosTransferActivity> cosmosTransferActivityMembersInjector;

  /**
   * Six injectors read it: Cosmos transaction, Bnb detail, and the Tortaria, QuareNia,
   * SecretNetwork and Terra detail or transaction screens.
   */
  private Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> explorerPresenterProvider;

  /**
   * Read by five injectors, each of which also takes explorer and analytics; Bnb detail is the one
   * explorer user that does not take it.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider;

  private MembersInjector<CosmosTransactionActivity> cosmosTransactionActivityMembersInjector;

  /**
   * Fully qualified because the simple name BnbTransferPresenter is already imported from the
   * cosmos transfer package. This type comes from app.transfer.bnb and serves the Bnb confirm
   * screen.
   */
  private Provider<app.transfer.bnb.BnbTransferPresenter<TransferContract.TransferView>> bnbConfirmPresenterProvider;

  private MembersInjector<BnbConfirmTransferActivity> bnbConfirmTransferActivityMembersInjector;

  private MembersInjector<BnbTransationDetailActivity> bnbTransationDetailActivityMembersInjector;

  /**
   * The cosmos-package BnbTransferPresenter, for the Bnb transfer screen; it is a different class
   * from the one in bnbConfirmPresenterProvider.
   */
  private Provider<BnbTransferPresenter<BnbTransferContract.View2>> bnbTransferPresenterProvider;

  private MembersInjector<BnbTransferActivity> bnbTransferActivityMembersInjector;

  /**
   * Iris keeps separate presenters for confirm and transfer, each bound to its own contract's
   * View2.
   */
  private Provider<IrisConfirmTransferPresenter<IrisConfirmTransferContract.View2>> irisConfirmTransferPresenterProvider;

  private MembersInjector<IrisConfirmTransferActivity> irisConfirmTransferActivityMembersInjector;

  private Provider<IrisTransferPresenter<IrisTransferContract.View2>> irisTransferPresenterProvider;

  private MembersInjector<IrisTransferActivity> irisTransferActivityMembersInjector;

  private Provider<TortariaConfirmTransferPresenter<TortariaConfirmTransferContract.View2>> tortariaConfirmTransferPresenterProvider;

  private MembersInjector<TortariaConfirmTransferActivity> tortariaConfirmTransferActivityMembersInjector;

  private MembersInjector<TortariaTransactionActivity> tortariaTransactionActivityMembersInjector;

  private Provider<TortariaTransferPresenter<TortariaTransferContract.View2>> tortariaTransferPresenterProvider;

  private MembersInjector<TortariaTransferActivity> tortariaTransferActivityMembersInjector;

  /**
   * QuareNia's providers bind to ConfirmTransferView and TransferView rather than View2, unlike
   * Iris and Tortaria.
   */
  private Provider<QuareNiaConfirmTransferPresenter<QuareNiaConfirmTransferContract.ConfirmTransferView>> quareNiaConfirmTransferPresenterProvider;

  private MembersInjector<QuareNiaConfirmTransferActivity> quareNiaConfirmTransferActivityMembersInjector;

  private Provider<QuareNiaTransferPresenter<QuareNiaTransferContract.TransferView>> quareNiaTransferPresenterProvider;

  private MembersInjector<QuareNiaTransferActivity> quareNiaTransferActivityMembersInjector;

  private MembersInjector<QuareNiaTransationDetailActivity> quareNiaTransationDetailActivityMembersInjector;

  /**
   * Bound to the confirm contract's view and read only by the SecretNetwork confirm injector, even
   * though its class name says Transfer.
   */
  private Provider<SecretNetworkTransferPresenter<SecretNetworkConfirmTransferContract.ConfirmTransferView>> secretNetworkTransferPresenterProvider;

  private MembersInjector<SecretNetworkConfirmTransferActivity> secretNetworkConfirmTransferActivityMembersInjector;

  /**
   * Bound to the transfer contract's view and read by the SecretNetwork transfer screen. Its
   * factory name differs from the one for secretNetworkTransferPresenterProvider only by a missing
   * underscore, so the two are easy to swap by mistake.
   */
  private Provider<SecretNetworkTransferPresenter2<SecretNetworkTransferContract.TransferView>> secretNetworkTransferPresenter2Provider;

  private MembersInjector<SecretNetworkTransferActivity> secretNetworkTransferActivityMembersInjector;

  private MembersInjector<SecretNetworkTransationDetailActivity> secretNetworkTransationDetailActivityMembersInjector;

  /**
   * Read by the Terra confirm injector. The Terra transfer screen uses
   * terraTransferPresenter2Provider, which is bound to TerraTransferContract2.
   */
  private Provider<TerraTransferPresenter<TerraTransferContract.View2>> terraTransferPresenterProvider;

  private MembersInjector<TerraConfirmTransferActivity> terraConfirmTransferActivityMembersInjector;

  private Provider<TerraTransferPresenter2<TerraTransferContract2.TerraTransferView>> terraTransferPresenter2Provider;

  private MembersInjector<TerraTransferActivity> terraTransferActivityMembersInjector;

  private MembersInjector<TerraTransationDetailActivity> terraTransationDetailActivityMembersInjector;

  /**
   * The import-by-other-chain and import-by-other-wallet screens each get a dedicated presenter
   * and take no analytics provider.
   */
  private Provider<CosmosImportByOtherChainPresenter<ImportByOtherChainContract.View>> cosmosImportByOtherChainPresenterProvider;

  private MembersInjector<CosmosImportByOtherChainActivity> cosmosImportByOtherChainActivityMembersInjector;

  private Provider<CosmosImportByOtherWalletPresenter<ImportByOtherWalletContract.View>> cosmosImportByOtherWalletPresenterProvider;

  private MembersInjector<CosmosImportByOtherWalletActivity> cosmosImportByOtherWalletActivityMembersInjector;

  /**
   * Reuses createCosmosWalletPresenterProvider and analyticsPresenterProvider rather than a
   * Terra-specific presenter.
   */
  private MembersInjector<TerraImportByPrivatekeyActivity> terraImportByPrivatekeyActivityMembersInjector;

  /**
   * Wiring runs inside the constructor, so every injector field is set before the instance is
   * returned and before any inject call can reach it.
   */
  private DaggerCosmosComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder with neither input set, so build fails until both module and
   * applicationComponent are supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // builder.module is read here and nowhere else, so the component keeps no reference to the
    // module itself, only the provider built from it.
    this.contextProvider = ContextProvider.create(builder.module);
    // The two ApplicationComponent wrappers hold the component itself, not values fetched from it.
    // They call the component's getter on each get, not at this point.
    this.commonServiceProvider = new ApplicationComponentWalletApi(builder.applicationComponent);
    this.pluginsProvider = new ApplicationComponentPlugins(builder.applicationComponent);
    // MembersInjectors.noOp() is Dagger's injector that does nothing, so presenters built by this
    // and every later factory get no member injection after construction. Only their four
    // constructor-side inputs are wired.
    this.configuredPresenterProvider = ConfiguredPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    // This injector takes only the configured presenter, so it depends on nothing else built
    // later.
    this.cosmosTransferListActivityMembersInjector = CosmosTransferListActivity_MembersInjector.create(configuredPresenterProvider);
    // Four injectors share this one provider, so any change here affects create wallet, both
    // Cosmos imports and the Terra import.
    this.createCosmosWalletPresenterProvider = CreateCosmosWalletPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    // Wallet creation and import injectors take the presenter first and analytics second, the
    // opposite order to the confirm screens below.
    this.createCosmosWalletActivityMembersInjector = CreateCosmosWalletActivity_MembersInjector.create(createCosmosWalletPresenterProvider, analyticsPresenterProvider);
    this.cosmosImportByPrivateKeyActivityMembersInjector = CosmosImportByPrivateKeyActivityMembersInjector.create(createCosmosWalletPresenterProvider, analyticsPresenterProvider);
    this.cosmosImportByMnActivityMembersInjector = CosmosImportByMnActivityMembersInjector.create(createCosmosWalletPresenterProvider, analyticsPresenterProvider);
    this.walletPresenterProvider = WalletPresenterImplFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.identityStatusPresenterProvider = IdentityStatusPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    // Argument order is wallet presenter, then identity status.
    this.cosmosManageWalletActivityMembersInjector = CosmosManageWalletActivity_MembersInjector.create(walletPresenterProvider, identityStatusPresenterProvider);
    this.assetsPresenterProvider = CosmosAssetDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.cosmosAssetDetailActivityMembersInjector = CosmosAssetDetailActivityMembersInjector.create(assetsPresenterProvider);
    this.cosmosTransferPresenterProvider = CosmosTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    // Confirm-transfer injectors take analytics first and the chain's transfer presenter second.
    // The Bnb, Iris, Tortaria, QuareNia, SecretNetwork and Terra confirm screens below keep the same
    // order.
    this.cosmosConfirmTransferActivityMembersInjector = CosmosConfirmTransferActivity_MembersInjector.create(analyticsPresenterProvider, cosmosTransferPresenterProvider);
    // Serves the Cosmos transfer screen only; it is separate from cosmosTransferPresenterProvider,
    // which feeds the confirm screen.
    this.cosmosTransferDataPresenterProvider = CosmosTransferDataPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.cosmosTransferActivityMembersInjector = CosmosTransferActivity_MembersInjector.create(cosmosTransferDataPresenterProvider);
    // Explorer and banner are both built before their first user, the Cosmos transaction injector.
    // They are then reused by the Tortaria, QuareNia, SecretNetwork and Terra detail injectors.
    this.explorerPresenterProvider = ExplorerPresenterImplFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    // Like explorer, the banner presenter is built from the same four inputs as every other
    // presenter.
    this.bannerPresenterProvider = BannerPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    // Transaction and detail injectors take explorer, analytics and banner, in that order; the
    // later detail screens keep the same order.
    this.cosmosTransactionActivityMembersInjector = CosmosTransactionActivity_MembersInjector.create(explorerPresenterProvider, analyticsPresenterProvider, bannerPresenterProvider);
    this.bnbConfirmPresenterProvider = BnbTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.bnbConfirmTransferActivityMembersInjector = BnbConfirmTransferActivity_MembersInjector.create(analyticsPresenterProvider, bnbConfirmPresenterProvider);
    // The Bnb detail screen takes only the explorer presenter, unlike the other detail screens,
    // which also take analytics and banner.
    this.bnbTransationDetailActivityMembersInjector = BnbTransationDetailActivity_MembersInjector.create(explorerPresenterProvider);
    this.bnbTransferPresenterProvider = BnbTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.bnbTransferActivityMembersInjector = BnbTransferActivity_MembersInjector.create(bnbTransferPresenterProvider);
    this.irisConfirmTransferPresenterProvider = IrisConfirmTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.irisConfirmTransferActivityMembersInjector = IrisConfirmTransferActivity_MembersInjector.create(analyticsPresenterProvider, irisConfirmTransferPresenterProvider);
    // Built after the Iris confirm pair, and read only by the Iris transfer injector on the next
    // line.
    this.irisTransferPresenterProvider = IrisTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.irisTransferActivityMembersInjector = IrisTransferActivity_MembersInjector.create(irisTransferPresenterProvider);
    this.tortariaConfirmTransferPresenterProvider = TortariaConfirmTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.tortariaConfirmTransferActivityMembersInjector = TortariaConfirmTransferActivity_MembersInjector.create(analyticsPresenterProvider, tortariaConfirmTransferPresenterProvider);
    // Reuses the explorer, analytics and banner providers built for the Cosmos transaction screen.
    // It is placed between the Tortaria confirm and transfer presenters, but it depends on neither
    // of them.
    this.tortariaTransactionActivityMembersInjector = TortariaTransactionActivity_MembersInjector.create(explorerPresenterProvider, analyticsPresenterProvider, bannerPresenterProvider);
    this.tortariaTransferPresenterProvider = TortariaTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.tortariaTransferActivityMembersInjector = TortariaTransferActivity_MembersInjector.create(tortariaTransferPresenterProvider);
    // Feeds only the QuareNia confirm injector on the next line.
    this.quareNiaConfirmTransferPresenterProvider = QuareNiaConfirmTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.quareNiaConfirmTransferActivityMembersInjector = QuareNiaConfirmTransferActivityMembersInjector.create(analyticsPresenterProvider, quareNiaConfirmTransferPresenterProvider);
    this.quareNiaTransferPresenterProvider = QuareNiaTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.quareNiaTransferActivityMembersInjector = QuareNiaTransferActivityMembersInjector.create(quareNiaTransferPresenterProvider);
    // Depends only on the three providers shared with the Cosmos transaction screen, so its
    // position among the QuareNia lines is not tied to them.
    this.quareNiaTransationDetailActivityMembersInjector = QuareNiaTransationDetailActivityMembersInjector.create(explorerPresenterProvider, analyticsPresenterProvider, bannerPresenterProvider);
    this.secretNetworkTransferPresenterProvider = SecretNetworkTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.secretNetworkConfirmTransferActivityMembersInjector = SecretNetworkConfirmTransferActivity_MembersInjector.create(analyticsPresenterProvider, secretNetworkTransferPresenterProvider);
    this.secretNetworkTransferPresenter2Provider = SecretNetworkTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.secretNetworkTransferActivityMembersInjector = SecretNetworkTransferActivity_MembersInjector.create(secretNetworkTransferPresenter2Provider);
    // Same explorer, analytics, banner triple as the other detail screens.
    this.secretNetworkTransationDetailActivityMembersInjector = SecretNetworkTransationDetailActivity_MembersInjector.create(explorerPresenterProvider, analyticsPresenterProvider, bannerPresenterProvider);
    this.terraTransferPresenterProvider = TerraTransationDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.terraConfirmTransferActivityMembersInjector = TerraConfirmTransferActivityMembersInjector.create(analyticsPresenterProvider, terraTransferPresenterProvider);
    this.terraTransferPresenter2Provider = TerraTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.terraTransferActivityMembersInjector = TerraTransferActivity_MembersInjector.create(terraTransferPresenter2Provider);
    // Last user of the shared explorer, analytics and banner providers.
    this.terraTransationDetailActivityMembersInjector = TerraTransationDetailActivity_MembersInjector.create(explorerPresenterProvider, analyticsPresenterProvider, bannerPresenterProvider);
    this.cosmosImportByOtherChainPresenterProvider = CosmosImportByOtherChainPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.cosmosImportByOtherChainActivityMembersInjector = CosmosImportByOtherChainActivityMembersInjector.create(cosmosImportByOtherChainPresenterProvider);
    this.cosmosImportByOtherWalletPresenterProvider = CosmosImportByOtherWalletPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, DaggerCosmosComponent.this.commonServiceProvider, DaggerCosmosComponent.this.pluginsProvider);
    this.cosmosImportByOtherWalletActivityMembersInjector = CosmosImportByOtherWalletActivityMembersInjector.create(cosmosImportByOtherWalletPresenterProvider);
    // Takes the same two providers, in the same order, as the three wallet create/import injectors
    // above.
    this.terraImportByPrivatekeyActivityMembersInjector = TerraImportByPrivatekeyActivityMembersInjector.create(createCosmosWalletPresenterProvider, analyticsPresenterProvider);
  }

  /**
   * Every inject overload forwards to an injector set in initialize. The overload is picked at
   * compile time by the argument's declared type, so an activity held in a variable of a wider
   * type matches none of these.
   */
  @Override
  public void inject(CosmosTransferListActivity cosmosTransferListActivity) {
    cosmosTransferListActivityMembersInjector.injectMembers(cosmosTransferListActivity);
  }

  @Override
  public void inject(CreateCosmosWalletActivity createCosmosWalletActivity) {
    // Fills both the wallet presenter and analytics fields through the shared providers.
    createCosmosWalletActivityMembersInjector.injectMembers(createCosmosWalletActivity);
  }

  @Override
  public void inject(CosmosImportByPrivateKeyActivity cosmosImportByPrivateKeyActivity) {
    cosmosImportByPrivateKeyActivityMembersInjector.injectMembers(cosmosImportByPrivateKeyActivity);
  }

  @Override
  public void inject(CosmosImportByMnActivity cosmosImportByMnActivity) {
    cosmosImportByMnActivityMembersInjector.injectMembers(cosmosImportByMnActivity);
  }

  @Override
  public void inject(CosmosManageWalletActivity cosmosManageWalletActivity) {
    // Supplies the wallet presenter and the identity status presenter, the only injector that
    // reads either.
    cosmosManageWalletActivityMembersInjector.injectMembers(cosmosManageWalletActivity);
  }

  @Override
  public void inject(CosmosAssetDetailActivity cosmosAssetDetailActivity) {
    cosmosAssetDetailActivityMembersInjector.injectMembers(cosmosAssetDetailActivity);
  }

  @Override
  public void inject(CosmosConfirmTransferActivity cosmosConfirmTransferActivity) {
    // Receives analytics and the Cosmos confirm presenter.
    cosmosConfirmTransferActivityMembersInjector.injectMembers(cosmosConfirmTransferActivity);
  }

  @Override
  public void inject(CosmosTransferActivity cosmosTransferActivity) {
    cosmosTransferActivityMembersInjector.injectMembers(cosmosTransferActivity);
  }

  @Override
  public void inject(CosmosTransactionActivity cosmosTransactionActivity) {
    // Receives the explorer, analytics and banner providers' output.
    cosmosTransactionActivityMembersInjector.injectMembers(cosmosTransactionActivity);
  }

  @Override
  public void inject(BnbConfirmTransferActivity bnbConfirmTransferActivity) {
    bnbConfirmTransferActivityMembersInjector.injectMembers(bnbConfirmTransferActivity);
  }

  @Override
  public void inject(BnbTransationDetailActivity bnbTransationDetailActivity) {
    // Only the explorer presenter is supplied for this screen.
    bnbTransationDetailActivityMembersInjector.injectMembers(bnbTransationDetailActivity);
  }

  @Override
  public void inject(BnbTransferActivity bnbTransferActivity) {
    bnbTransferActivityMembersInjector.injectMembers(bnbTransferActivity);
  }

  @Override
  public void inject(IrisConfirmTransferActivity irisConfirmTransferActivity) {
    irisConfirmTransferActivityMembersInjector.injectMembers(irisConfirmTransferActivity);
  }

  @Override
  public void inject(IrisTransferActivity irisTransferActivity) {
    irisTransferActivityMembersInjector.injectMembers(irisTransferActivity);
  }

  @Override
  public void inject(TortariaConfirmTransferActivity tortariaConfirmTransferActivity) {
    tortariaConfirmTransferActivityMembersInjector.injectMembers(tortariaConfirmTransferActivity);
  }

  @Override
  public void inject(TortariaTransactionActivity tortariaTransactionActivity) {
    // Same three shared providers as the Cosmos transaction screen.
    tortariaTransactionActivityMembersInjector.injectMembers(tortariaTransactionActivity);
  }

  @Override
  public void inject(TortariaTransferActivity tortariaTransferActivity) {
    tortariaTransferActivityMembersInjector.injectMembers(tortariaTransferActivity);
  }

  @Override
  public void inject(QuareNiaConfirmTransferActivity quareNiaConfirmTransferActivity) {
    quareNiaConfirmTransferActivityMembersInjector.injectMembers(quareNiaConfirmTransferActivity);
  }

  @Override
  public void inject(QuareNiaTransferActivity quareNiaTransferActivity) {
    quareNiaTransferActivityMembersInjector.injectMembers(quareNiaTransferActivity);
  }

  @Override
  public void inject(QuareNiaTransationDetailActivity quareNiaTransationDetailActivity) {
    quareNiaTransationDetailActivityMembersInjector.injectMembers(quareNiaTransationDetailActivity);
  }

  @Override
  public void inject(SecretNetworkConfirmTransferActivity secretNetworkConfirmTransferActivity) {
    secretNetworkConfirmTransferActivityMembersInjector.injectMembers(secretNetworkConfirmTransferActivity);
  }

  @Override
  public void inject(SecretNetworkTransferActivity secretNetworkTransferActivity) {
    secretNetworkTransferActivityMembersInjector.injectMembers(secretNetworkTransferActivity);
  }

  @Override
  public void inject(SecretNetworkTransationDetailActivity secretNetworkTransationDetailActivity) {
    secretNetworkTransationDetailActivityMembersInjector.injectMembers(secretNetworkTransationDetailActivity);
  }

  @Override
  public void inject(TerraConfirmTransferActivity terraConfirmTransferActivity) {
    // Receives analytics plus terraTransferPresenterProvider's presenter.
    terraConfirmTransferActivityMembersInjector.injectMembers(terraConfirmTransferActivity);
  }

  @Override
  public void inject(TerraTransferActivity terraTransferActivity) {
    terraTransferActivityMembersInjector.injectMembers(terraTransferActivity);
  }

  @Override
  public void inject(TerraTransationDetailActivity terraTransationDetailActivity) {
    // Uses the shared explorer, analytics and banner providers.
    terraTransationDetailActivityMembersInjector.injectMembers(terraTransationDetailActivity);
  }

  @Override
  public void inject(CosmosImportByOtherChainActivity cosmosImportByOtherChainActivity) {
    cosmosImportByOtherChainActivityMembersInjector.injectMembers(cosmosImportByOtherChainActivity);
  }

  @Override
  public void inject(CosmosImportByOtherWalletActivity cosmosImportByOtherWalletActivity) {
    cosmosImportByOtherWalletActivityMembersInjector.injectMembers(cosmosImportByOtherWalletActivity);
  }

  @Override
  public void inject(TerraImportByPrivatekeyActivity terraImportByPrivatekeyActivity) {
    // Reuses the Cosmos wallet-creation presenter and analytics.
    terraImportByPrivatekeyActivityMembersInjector.injectMembers(terraImportByPrivatekeyActivity);
  }

  // Supplies the plugin provider exposed by the application component.
  private static class ApplicationComponentPlugins implements Provider<PluginProvider> {
    /**
     * Held rather than copied from, so each get reads the component anew.
     */
    private final ApplicationComponent applicationComponent;

    ApplicationComponentPlugins(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PluginProvider get() {
      // getPlugins is called on every get, with no caching here. A null result raises
      // NullPointerException with this message at that call, not when this wrapper is built.
      return Preconditions.checkNotNull(applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the wallet API exposed by the application component.
  private static class ApplicationComponentWalletApi implements Provider<WalletApi> {
    /**
     * Same holding pattern as the plugins wrapper, for the gateway instead.
     */
    private final ApplicationComponent applicationComponent;

    ApplicationComponentWalletApi(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WalletApi get() {
      // Calls getGateway on each get; a null result throws NullPointerException carrying the
      // message, when get is called.
      return Preconditions.checkNotNull(applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters can be called in any order and repeated. The last value set before build is the one
   * used.
   */
  public static final class Builder {
    private ActivityModule module;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Checks module first, so with both inputs missing the message names ActivityModule. Each
     * check throws IllegalStateException carrying the canonical class name. The same builder may
     * be built more than once, giving separate components with separate provider instances.
     */
    public CosmosActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads the builder only during construction. Changing the builder
      // afterwards does not alter a component already built.
      return new DaggerCosmosComponent(this);
    }

    public Builder module(ActivityModule module) {
      // Rejects null at once with NullPointerException, unlike an input that is never set, which
      // fails later in build with IllegalStateException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same immediate null rejection as module; a second call replaces the earlier component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
