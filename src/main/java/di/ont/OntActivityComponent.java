/*
 * Implements OntActivityInterface for the ONT screens. The Builder takes an OntActivityModule and
 * an ApplicationComponent, and initialize wires a Context provider from the module plus WalletApi
 * and PluginProvider providers from the application component into every presenter factory. Each
 * resulting presenter provider goes to the MembersInjector for its screen, and each inject method
 * forwards the activity to that injector. Several providers are shared across screens: the
 * analytics provider reaches eight injectors and the import-wallet presenter provider reaches
 * five. Nothing is wrapped in a caching layer here, so instance sharing rests on the factories.
 */
package di.ont;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.ont.ui.confirmtransfer.OntConfirmTransferActivity;
import com.melnetix.module.ont.ui.confirmtransfer.OntConfirmTransferActivityMembersInjector;
import com.melnetix.module.ont.ui.manageaccount.OntManageActivity;
import com.melnetix.module.ont.ui.manageaccount.OntManageActivity_MembersInjector;
import com.melnetix.module.ont.ui.manageaccount.OntManagePresenter_Factory;
import com.melnetix.module.ont.ui.modify.ModifyOntWalletPasswordActivity;
import com.melnetix.module.ont.ui.modify.ModifyOntWalletPasswordActivityMembersInjector;
import com.melnetix.module.ont.ui.modify.ModifyOntWalletPasswordPresenterFactory;
import com.melnetix.module.ont.ui.ontassetdetail.OntAssetDetailActivity;
import com.melnetix.module.ont.ui.ontassetdetail.OntAssetDetailActivity_MembersInjector;
import com.melnetix.module.ont.ui.ontassetdetail.OntAssetDetailPresenter_Factory;
import com.melnetix.module.ont.ui.ontransferlist.OntTransferListActivity;
import com.melnetix.module.ont.ui.ontransferlist.OntTransferListActivity_MembersInjector;
import com.melnetix.module.ont.ui.transfer.OntTransferActivity;
import com.melnetix.module.ont.ui.transfer.OntTransferActivity_MembersInjector;
import com.melnetix.module.ont.ui.transfer.OntTransferPresenter_Factory;
import com.melnetix.module.ont.ui.txdetail.OntTransactionDetailActivity;
import com.melnetix.module.ont.ui.txdetail.OntTransactionDetailActivityMembersInjector;
import com.melnetix.module.ont.ui.txdetail.TransactionDetailPresenter_Factory;
import com.melnetix.module.ont.ui.wallet.createontwallet.CreateOntWalletActivity;
import com.melnetix.module.ont.ui.wallet.createontwallet.CreateOntWalletActivity_MembersInjector;
import com.melnetix.module.ont.ui.wallet.createontwallet.CreateOntWalletContract;
import com.melnetix.module.ont.ui.wallet.createontwallet.CreateOntWalletPresenter;
import com.melnetix.module.ont.ui.wallet.createontwallet.CreateOntWalletPresenterFactory;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByKeystoreActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByKeystoreActivity_MembersInjector;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByMnCodeActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByMnCodeActivity_MembersInjector;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByPriKeyActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByPriKeyActivity_MembersInjector;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByWIFActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByWIFActivity_MembersInjector;
import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletBaseActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletBaseActivityMembersInjector;
import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletPresenter_Factory;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.transfer.ont.OntTransferContract;
import app.transfer.ont.OntTransferPresenterFactory;
import app.transfer.ont.OntTransferPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OntActivityComponent implements OntActivityInterface {
  /**
   * Built from the module; each presenter factory below receives this same provider as its
   * Context.
   */
  private Provider<Context> contextProvider;

  private Provider<WalletApi> servicesProvider;

  private Provider<PluginProvider> pluginConfigProvider;

  private Provider<CreateOntWalletPresenter<CreateOntWalletContract.CreateOntWalletView>> createWalletPresenterProvider;

  /**
   * One provider object handed to eight injectors: create-wallet, the five import screens,
   * confirm-transfer and transaction-detail.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loaderProvider;

  private MembersInjector<CreateOntWalletActivity> createWalletMembersInjector;

  /**
   * Declared as a raw Provider, as are the asset-detail, transfer, manage, modify and
   * transaction-detail presenter providers. Their factories get an untyped noOp(), and the
   * unchecked suppression on initialize covers passing them to typed injectors.
   */
  private Provider importWalletPresenterProvider;

  /**
   * The base import screen and the four import variants each get their own injector, but all five
   * draw from the same two providers.
   */
  private MembersInjector<OntImportWalletBaseActivity> importWalletBaseMembersInjector;

  private MembersInjector<OntImportWalletByWIFActivity> importWalletWifMembersInjector;

  private MembersInjector<OntImportWalletByKeystoreActivity>
      importWalletKeystoreMembersInjector;

  private MembersInjector<OntImportWalletByPriKeyActivity>
      importWalletPriKeyMembersInjector;

  private MembersInjector<OntImportWalletByMnCodeActivity>
      importWalletMnCodeMembersInjector;

  private Provider assetDetailPresenterProvider;

  private MembersInjector<OntAssetDetailActivity> assetDetailMembersInjector;

  /**
   * Shared by the transfer-list and transaction-detail injectors.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  private MembersInjector<OntTransferListActivity> transferListMembersInjector;

  private Provider transferPresenterProvider;

  private MembersInjector<OntTransferActivity> transferMembersInjector;

  /**
   * Presenter provider for the confirm screen, built from a different factory than
   * transferPresenterProvider, which serves the transfer screen.
   */
  private Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> confirmPresenterProvider;

  private MembersInjector<OntConfirmTransferActivity> confirmTransferMembersInjector;

  private Provider managePresenterProvider;

  /**
   * IdentityStatusPresenter provider, used only by the manage-account injector alongside
   * managePresenterProvider.
   */
  private Provider<IdentityStatusPresenter<BaseView>> manageBasePresenterProvider;

  private MembersInjector<OntManageActivity> manageAccountMembersInjector;

  private Provider modifyPresenterProvider;

  private MembersInjector<ModifyOntWalletPasswordActivity>
      modifyMembersInjector;

  private Provider txDetailPresenterProvider;

  /**
   * BannerPresenter provider, used only by the transaction-detail injector.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> txDetailBasePresenterProvider;

  private MembersInjector<OntTransactionDetailActivity> txDetailMembersInjector;

  /**
   * Instances are obtained only through this builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private, so construction happens only from Builder.build, after both dependencies have been
   * checked.
   */
  private OntActivityComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Assigns fields in dependency order: the base providers first, then each presenter provider
   * before any injector that takes it. Reordering an injector above its provider would hand a null
   * field to create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = OntContextFactory.create(builder.module);
    // Only the application component is captured; the WalletApi is requested from it on each
    // get().
    this.servicesProvider = new CommonServicesProvider(builder.commonComponent);
    this.pluginConfigProvider = new CommonConfigProvider(builder.commonComponent);

    this.createWalletPresenterProvider =
            CreateOntWalletPresenterFactory.create(MembersInjectors.<CreateOntWalletPresenter<CreateOntWalletContract.CreateOntWalletView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    // Created before the first injector that needs it, the create-wallet injector two lines below.
    this.loaderProvider = AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.createWalletMembersInjector = CreateOntWalletActivity_MembersInjector.create(createWalletPresenterProvider, loaderProvider);

    // One provider serves all five import injectors that follow, so it has to be assigned before
    // the first of them.
    this.importWalletPresenterProvider = OntImportWalletPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.importWalletBaseMembersInjector = OntImportWalletBaseActivityMembersInjector.create(importWalletPresenterProvider, loaderProvider);

    this.importWalletWifMembersInjector = OntImportWalletByWIFActivity_MembersInjector.create(importWalletPresenterProvider, loaderProvider);

    this.importWalletKeystoreMembersInjector = OntImportWalletByKeystoreActivity_MembersInjector.create(importWalletPresenterProvider, loaderProvider);

    this.importWalletPriKeyMembersInjector = OntImportWalletByPriKeyActivity_MembersInjector.create(importWalletPresenterProvider, loaderProvider);

    this.importWalletMnCodeMembersInjector = OntImportWalletByMnCodeActivity_MembersInjector.create(importWalletPresenterProvider, loaderProvider);

    this.assetDetailPresenterProvider = OntAssetDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.assetDetailMembersInjector = OntAssetDetailActivity_MembersInjector.create(assetDetailPresenterProvider);

    // Assigned before the transfer-list injector and reused much later by the transaction-detail
    // injector.
    this.basePresenterProvider = ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.transferListMembersInjector = OntTransferListActivity_MembersInjector.create(basePresenterProvider);

    this.transferPresenterProvider = OntTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.transferMembersInjector = OntTransferActivity_MembersInjector.create(transferPresenterProvider);

    // noOp() gives the factory an injector that does nothing, so the presenter gets no member
    // injection after the factory builds it.
    this.confirmPresenterProvider =  OntTransferPresenterFactory.create(MembersInjectors.<OntTransferPresenterImpl<OntTransferContract.OntTransferView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.confirmTransferMembersInjector = OntConfirmTransferActivityMembersInjector.create(confirmPresenterProvider, loaderProvider);

    this.managePresenterProvider = OntManagePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.manageBasePresenterProvider = IdentityStatusPresenterFactory.create(MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    // The manage screen receives two providers, its own presenter and the IdentityStatusPresenter,
    // in that order.
    this.manageAccountMembersInjector = OntManageActivity_MembersInjector.create(managePresenterProvider, manageBasePresenterProvider);

    this.modifyPresenterProvider =
            ModifyOntWalletPasswordPresenterFactory.create(MembersInjectors.noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.modifyMembersInjector = ModifyOntWalletPasswordActivityMembersInjector.create(modifyPresenterProvider);

    this.txDetailPresenterProvider = TransactionDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    this.txDetailBasePresenterProvider = BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

    // Takes four providers in this order: base WalletPresenter, transaction-detail presenter,
    // analytics, banner. Two are reused from earlier screens, so all must be set above this line.
    this.txDetailMembersInjector = OntTransactionDetailActivityMembersInjector.create(basePresenterProvider, txDetailPresenterProvider, loaderProvider, txDetailBasePresenterProvider);
  }

  @Override
  public void injectCreateOntWalletActivity(CreateOntWalletActivity createOntWalletActivity) {
    // Each inject method only forwards to the injector built in initialize. A new screen needs an
    // interface method, a field, an initialize step and a forwarding method like this one.
    createWalletMembersInjector.injectMembers(createOntWalletActivity);
  }

  @Override
  public void injectOntImportWalletBaseActivity(OntImportWalletBaseActivity ontImportWalletBaseActivity) {
    // The base import activity has its own injector, separate from the four variant screens,
    // though all five share the same providers.
    importWalletBaseMembersInjector.injectMembers(ontImportWalletBaseActivity);
  }

  @Override
  public void injectOntImportWalletByWIFActivity(
      OntImportWalletByWIFActivity ontImportWalletByWIFActivity) {
    importWalletWifMembersInjector.injectMembers(ontImportWalletByWIFActivity);
  }

  @Override
  public void injectOntImportWalletByKeystoreActivity(
      OntImportWalletByKeystoreActivity ontImportWalletByKeystoreActivity) {
    importWalletKeystoreMembersInjector.injectMembers(ontImportWalletByKeystoreActivity);
  }

  @Override
  public void injectOntImportWalletByPriKeyActivity(
      OntImportWalletByPriKeyActivity ontImportWalletByPriKeyActivity) {
    importWalletPriKeyMembersInjector.injectMembers(ontImportWalletByPriKeyActivity);
  }

  @Override
  public void injectOntImportWalletByMnCodeActivity(
      OntImportWalletByMnCodeActivity ontImportWalletByMnCodeActivity) {
    importWalletMnCodeMembersInjector.injectMembers(ontImportWalletByMnCodeActivity);
  }

  @Override
  public void injectOntAssetDetailActivity(OntAssetDetailActivity ontAssetDetailActivity) {
    assetDetailMembersInjector.injectMembers(ontAssetDetailActivity);
  }

  @Override
  public void injectOntTransferListActivity(OntTransferListActivity ontTransferListActivity) {
    transferListMembersInjector.injectMembers(ontTransferListActivity);
  }

  @Override
  public void injectOntTransferActivity(OntTransferActivity ontTransferActivity) {
    transferMembersInjector.injectMembers(ontTransferActivity);
  }

  @Override
  public void injectOntConfirmTransferActivity(OntConfirmTransferActivity ontConfirmTransferActivity) {
    confirmTransferMembersInjector.injectMembers(ontConfirmTransferActivity);
  }

  @Override
  public void injectOntManageActivity(OntManageActivity ontManageActivity) {
    manageAccountMembersInjector.injectMembers(ontManageActivity);
  }

  @Override
  public void injectModifyOntWalletPasswordActivity(
      ModifyOntWalletPasswordActivity modifyOntWalletPasswordActivity) {
    modifyMembersInjector.injectMembers(modifyOntWalletPasswordActivity);
  }

  @Override
  public void injectOntTransactionDetailActivity(
      OntTransactionDetailActivity ontTransactionDetailActivity) {
    txDetailMembersInjector.injectMembers(ontTransactionDetailActivity);
  }

  /**
   * Adapts ApplicationComponent.getPlugins() into a Provider, calling it on every get() rather
   * than caching the value.
   */
  private static class CommonConfigProvider implements Provider<PluginProvider> {
    private final ApplicationComponent commonComponent;

    CommonConfigProvider(ApplicationComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public PluginProvider get() {
      // A null plugin source turns into a NullPointerException with this message before any
      // presenter sees it.
      return Preconditions.checkNotNull(commonComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }


  /**
   * Adapts ApplicationComponent.getGateway() into a Provider, asking for the WalletApi again on
   * each get().
   */
  private static class CommonServicesProvider implements Provider<WalletApi> {
    private final ApplicationComponent commonComponent;

    CommonServicesProvider(ApplicationComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(commonComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }


  /**
   * Both setters must be called before build; each overwrites any earlier value and returns the
   * builder for chaining.
   */
  public static final class Builder {
    private OntActivityModule module;
    private ApplicationComponent commonComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the application component, throwing IllegalStateException that
     * names the missing type. With only the application component set, the message names
     * OntActivityModule.
     */
    public OntActivityInterface build() {
      if (module == null) {
        throw new IllegalStateException(OntActivityModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new OntActivityComponent(this);
    }

    public Builder setModule(OntActivityModule module) {
      // A null argument fails here with NullPointerException, so build only ever sees a field that
      // was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonComponent(ApplicationComponent applicationComponent) {
      this.commonComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
