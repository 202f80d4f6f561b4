/*
 * Wires the Bos activities to their presenters. initialize turns a module and an application
 * component into three shared providers: context, the wallet API and plugins. It feeds those three
 * into one factory per presenter type, then combines the presenter providers into one members
 * injector per activity type. Each inject overload hands its activity to the injector built for
 * it. Several presenter providers feed more than one injector, so rewiring one affects every
 * screen that takes it. Components come only from the nested builder, which demands both
 * dependencies. API and plugin lookups reach the application component only when get() is called.
 */
package bos.di;

import android.content.Context;

import com.melnetix.module.bos.activity.assets.BosAssetDetailActivity;
import com.melnetix.module.bos.activity.assets.BosAssetDetailActivityMembersInjector;
import com.melnetix.module.bos.activity.assets.BosAssetDetailContract;
import com.melnetix.module.bos.activity.assets.BosAssetDetailPresenter;
import com.melnetix.module.bos.activity.assets.BosAssetDetailPresenter_Factory;
import com.melnetix.module.bos.activity.resources.BosCpuNetActivity;
import com.melnetix.module.bos.activity.resources.BosRamActivity;
import com.melnetix.module.bos.activity.resources.CpuNetActivity_MembersInjector;
import com.melnetix.module.bos.activity.resources.CpuNetContract;
import com.melnetix.module.bos.activity.resources.CpuNetPresenter;
import com.melnetix.module.bos.activity.resources.CpuNetPresenter_Factory;
import com.melnetix.module.bos.activity.resources.RamActivity_MembersInjector;
import com.melnetix.module.bos.activity.resources.RamContract;
import com.melnetix.module.bos.activity.resources.RamPresenter;
import com.melnetix.module.bos.activity.resources.RamPresenter_Factory;
import com.melnetix.module.bos.activity.transfer.BosConfirmTransferActivity;
import com.melnetix.module.bos.activity.transfer.BosConfirmTransferActivityMembersInjector;
import com.melnetix.module.bos.activity.transfer.BosTransferActivity;
import com.melnetix.module.bos.activity.transfer.BosTransferActivityMembersInjector;
import com.melnetix.module.bos.activity.transfer.BosTransferContract;
import com.melnetix.module.bos.activity.transfer.BosTransferListActivity;
import com.melnetix.module.bos.activity.transfer.BosTransferListActivityMembersInjector;
import com.melnetix.module.bos.activity.transfer.BosTransferPresenter;
import com.melnetix.module.bos.activity.transfer.BosTransferPresenter_Factory;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateAccountActivity;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateAccountActivityMembersInjector;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateWalletSuccessActivity;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateWalletSuccessActivityMembersInjector;
import com.melnetix.module.bos.activity.wallet.createaccount.CreateAccountContract;
import com.melnetix.module.bos.activity.wallet.createaccount.CreateAccountPresenter;
import com.melnetix.module.bos.activity.wallet.createaccount.CreateAccountPresenter_Factory;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportAccountActivity;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportAccountActivity_MembersInjector;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportByPrivateKeyActivity;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportByPrivateKeyActivity_MembersInjector;
import com.melnetix.module.bos.activity.wallet.importwallet.ImportAccountContract;
import com.melnetix.module.bos.activity.wallet.importwallet.ImportAccountPresenter;
import com.melnetix.module.bos.activity.wallet.importwallet.ImportAccountPresenter_Factory;
import com.melnetix.module.bos.activity.wallet.importwallet.ImportByPrivateKeyContract;
import com.melnetix.module.bos.activity.wallet.importwallet.ImportByPrivateKeyPresenter;
import com.melnetix.module.bos.activity.wallet.importwallet.ImportByPrivateKeyPresenter_Factory;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAccountContract;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAccountPresenterFactory;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAccountPresenterImpl;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAddAccountActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAddAccountActivityInjector;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAddAccountContract;
import com.melnetix.module.bos.activity.wallet.managewallet.BosManageAccountActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosManageAccountActivity_MembersInjector;
import com.melnetix.module.bos.activity.wallet.managewallet.BosManagePermissionActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosManagePermissionActivityInjector;
import com.melnetix.module.bos.activity.wallet.managewallet.BosModifyPasswordContract;
import com.melnetix.module.bos.activity.wallet.managewallet.BosModifyPasswordPresenterFactory;
import com.melnetix.module.bos.activity.wallet.managewallet.BosModifyPasswordPresenterImpl;
import com.melnetix.module.bos.activity.wallet.managewallet.BosModifyWalletPasswordActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosModifyWalletPasswordActivityInjector;
import com.melnetix.module.bos.activity.wallet.managewallet.BosUpdatePermissionActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosUpdatePermissionActivityInjector;
import com.melnetix.module.bos.activity.wallet.managewallet.EosAccountPresenter;
import com.melnetix.module.bos.activity.wallet.managewallet.EosAccountPresenter_Factory;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;

import javax.inject.Provider;

import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.BackUpWalletPresenterFactory;
import app.eos.wallet.EosTransferPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.EosTransferPresenterFactory;
import app.eos.wallet.EosTransferPresenterFactory2;
import app.eos.wallet.TransferContract;
import app.eos.wallet.YasTransactionContract;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Instances exist only through the builder. Every field below is assigned once in initialize and
 * never reassigned, so all inject calls on one component read the same wiring.
 */
public final class BosActivityComponentImpl implements BosActivityComponent {
  /**
   * Built from the builder's module by BosContextFactory. Every presenter factory in initialize
   * takes it as its first dependency.
   */
  private Provider<Context> contextProvider;

  /**
   * Backed by BosServiceProvider, so each get() asks the application component for its gateway at
   * that moment rather than when the component is built.
   */
  private Provider<WalletApi> apiProvider;

  /**
   * Backed by BosPluginsProvider. Like apiProvider, it defers to the application component on each
   * get().
   */
  private Provider<PluginProvider> pluginsProvider;

  /**
   * Shared by two injectors: account creation and wallet-creation success.
   */
  private Provider<CreateAccountPresenter<CreateAccountContract.View2>> createAccountPresenterProvider;

  /**
   * Holds a provider of AnalyticsPresenter. It is shared by three injectors: create account,
   * import account and confirm transfer.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> accountPresenterProvider;

  private MembersInjector<BosCreateAccountActivity> createAccountActivityInjector;

  private Provider<ImportAccountPresenter<ImportAccountContract.View2>> importAccountPresenterProvider;

  private MembersInjector<BosImportAccountActivity> importAccountActivityInjector;

  private MembersInjector<BosCreateWalletSuccessActivity> createWalletSuccessActivityInjector;

  private Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>> importPrivateKeyPresenterProvider;

  private MembersInjector<BosImportByPrivateKeyActivity> importByPrivateKeyActivityInjector;

  private Provider<BosModifyPasswordPresenterImpl<BosModifyPasswordContract.BosModifyPasswordView>> modifyPasswordPresenterProvider;

  private MembersInjector<BosModifyWalletPasswordActivity> modifyWalletPasswordActivityInjector;

  /**
   * Holds a provider of BackUpWalletPresenter. It is the most shared provider here, used by six
   * injectors: manage account, asset detail, confirm transfer, RAM, CPU/NET and update permission.
   */
  private Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> commonPresenterProvider;

  /**
   * Holds a provider of IdentityStatusPresenter. Only the manage-account injector takes it.
   */
  private Provider<IdentityStatusPresenter<BaseView>> manageAccountPresenterProvider;

  private MembersInjector<BosManageAccountActivity> manageAccountActivityInjector;

  private Provider<BosTransferPresenter<BosTransferContract.View2>> transferPresenterProvider;

  private MembersInjector<BosTransferActivity> transferActivityInjector;

  private Provider<BosAssetDetailPresenter<BosAssetDetailContract.BosAssetDetailView>> assetDetailPresenterProvider;

  /**
   * Holds a provider of EosTransferPresenter2. Four injectors take it: asset detail, RAM, CPU/NET
   * and update permission.
   */
  private Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> assetsPresenterProvider;

  private MembersInjector<BosAssetDetailActivity> assetDetailActivityInjector;

  private Provider<EosTransferPresenter<TransferContract.TransferView>> confirmTransferPresenterProvider;

  private MembersInjector<BosConfirmTransferActivity> confirmTransferActivityInjector;

  private Provider<RamPresenter<RamContract.View2>> ramPresenterProvider;

  private MembersInjector<BosRamActivity> ramActivityInjector;

  private Provider<CpuNetPresenter<CpuNetContract.View2>> cpuNetPresenterProvider;

  private MembersInjector<BosCpuNetActivity> cpuNetActivityInjector;

  /**
   * Holds a provider of BosAccountPresenterImpl. It is shared by the manage-permission and
   * update-permission injectors.
   */
  private Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> managePermissionPresenterProvider;

  private MembersInjector<BosManagePermissionActivity> managePermissionActivityInjector;

  private MembersInjector<BosUpdatePermissionActivity> updatePermissionActivityInjector;

  private Provider<EosAccountPresenter<BosAddAccountContract.BosAddAccountView>> addAccountPresenterProvider;

  private MembersInjector<BosAddAccountActivity> addAccountActivityInjector;

  /**
   * Holds a provider of the common WalletPresenter. Only the transfer-list injector uses it.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  private MembersInjector<BosTransferListActivity> transferListActivityInjector;

  /**
   * The only way to obtain a component, because the constructor is private. Callers chain
   * setModule and setCommonComponent, then call build.
   */
  public static BosActivityComponentBuilder builder() {
    return new BosActivityComponentBuilder();
  }

  /**
   * Reached only from build(), after both builder fields have been checked for null.
   */
  private BosActivityComponentImpl(BosActivityComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Order matters here. Each create call reads the provider fields at the moment it runs. If an
   * injector line moved above the provider lines it names, that injector would receive null and
   * fail only later, when an activity is injected.
   */
  private void initialize(final BosActivityComponentBuilder builder) {
    // This and the next two providers come first because every presenter factory below takes all
    // three of them.
    contextProvider = BosContextFactory.create(builder.module);
    // Construction only stores the application component; no gateway is fetched until get().
    this.apiProvider = new BosServiceProvider(builder.commonComponent);
    this.pluginsProvider = new BosPluginsProvider(builder.commonComponent);
    // MembersInjectors.noOp() is an injector that does nothing when called. Each presenter factory
    // here receives it followed by the context, API and plugin providers, in that order.
    this.createAccountPresenterProvider = CreateAccountPresenter_Factory.create(MembersInjectors.<CreateAccountPresenter<CreateAccountContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.accountPresenterProvider = AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    // Needs the providers assigned at 175 and 176, so it must stay below both.
    this.createAccountActivityInjector = BosCreateAccountActivityMembersInjector.create(createAccountPresenterProvider, accountPresenterProvider);
    this.importAccountPresenterProvider = ImportAccountPresenter_Factory.create(MembersInjectors.<ImportAccountPresenter<ImportAccountContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.importAccountActivityInjector = BosImportAccountActivity_MembersInjector.create(importAccountPresenterProvider, accountPresenterProvider);
    // Reuses the provider from 175 instead of creating a second create-account presenter factory.
    this.createWalletSuccessActivityInjector = BosCreateWalletSuccessActivityMembersInjector.create(createAccountPresenterProvider);
    this.importPrivateKeyPresenterProvider = ImportByPrivateKeyPresenter_Factory.create(MembersInjectors.<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.importByPrivateKeyActivityInjector = BosImportByPrivateKeyActivity_MembersInjector.create(importPrivateKeyPresenterProvider);
    this.modifyPasswordPresenterProvider = BosModifyPasswordPresenterFactory.create(MembersInjectors.<BosModifyPasswordPresenterImpl<BosModifyPasswordContract.BosModifyPasswordView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.modifyWalletPasswordActivityInjector = BosModifyWalletPasswordActivityInjector.create(modifyPasswordPresenterProvider);
    // Assigned before its first consumer at 187. It is read again at 192, 194, 196, 198 and 201,
    // so it must stay above all of them.
    this.commonPresenterProvider = BackUpWalletPresenterFactory.create(MembersInjectors.<BackUpWalletPresenter<BackUpContract.BackUpView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.manageAccountPresenterProvider = IdentityStatusPresenterFactory.create(MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.manageAccountActivityInjector = BosManageAccountActivity_MembersInjector.create(commonPresenterProvider, manageAccountPresenterProvider);
    this.transferPresenterProvider = BosTransferPresenter_Factory.create(MembersInjectors.<BosTransferPresenter<BosTransferContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.transferActivityInjector = BosTransferActivityMembersInjector.create(transferPresenterProvider);
    this.assetDetailPresenterProvider = BosAssetDetailPresenter_Factory.create(MembersInjectors.<BosAssetDetailPresenter<BosAssetDetailContract.BosAssetDetailView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    // First used at 192, and then reused by the RAM, CPU/NET and update-permission injectors.
    this.assetsPresenterProvider = EosTransferPresenterFactory2.create(MembersInjectors.<EosTransferPresenter2<YasTransactionContract.YasTransactionView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    // Takes three providers. Only the first of them is specific to asset detail; the other two are
    // shared with other screens.
    this.assetDetailActivityInjector = BosAssetDetailActivityMembersInjector.create(assetDetailPresenterProvider, assetsPresenterProvider, commonPresenterProvider);
    this.confirmTransferPresenterProvider = EosTransferPresenterFactory.create(MembersInjectors.<EosTransferPresenter<TransferContract.TransferView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    // Combines the confirm-transfer presenter with two earlier shared providers: the analytics one
    // from 176 and the backup one from 185.
    this.confirmTransferActivityInjector = BosConfirmTransferActivityMembersInjector.create(confirmTransferPresenterProvider, accountPresenterProvider, commonPresenterProvider);
    this.ramPresenterProvider = RamPresenter_Factory.create(MembersInjectors.<RamPresenter<RamContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);
    // Same shape as the CPU/NET line below: a screen-specific presenter plus the shared providers
    // from 191 and 185.
    this.ramActivityInjector = RamActivity_MembersInjector.create(ramPresenterProvider, assetsPresenterProvider, commonPresenterProvider);
    this.cpuNetPresenterProvider = CpuNetPresenter_Factory.create(MembersInjectors.<CpuNetPresenter<CpuNetContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.cpuNetActivityInjector = CpuNetActivity_MembersInjector.create(cpuNetPresenterProvider, assetsPresenterProvider, commonPresenterProvider);
    this.managePermissionPresenterProvider = BosAccountPresenterFactory.create(MembersInjectors.<BosAccountPresenterImpl<BosAccountContract.BosAccountView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.managePermissionActivityInjector = BosManagePermissionActivityInjector.create(managePermissionPresenterProvider);
    // Depends on managePermissionPresenterProvider from 199, as well as the shared providers from
    // 191 and 185, so 199 has to run first.
    this.updatePermissionActivityInjector = BosUpdatePermissionActivityInjector.create(assetsPresenterProvider, commonPresenterProvider, managePermissionPresenterProvider);
    this.addAccountPresenterProvider = EosAccountPresenter_Factory.create(MembersInjectors.<EosAccountPresenter<BosAddAccountContract.BosAddAccountView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.addAccountActivityInjector = BosAddAccountActivityInjector.create(addAccountPresenterProvider);
    // The common ConfiguredPresenter factory is fed the same three dependencies as the
    // Bos-specific ones.
    this.basePresenterProvider = ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    // Last assignment; after this, every injector field used by an inject method is non-null.
    this.transferListActivityInjector = BosTransferListActivityMembersInjector.create(basePresenterProvider);
  }

  /**
   * The overload is chosen by the argument's compile-time type, so callers must pass the concrete
   * activity type. Each overload simply forwards to the injector prepared for that type in
   * initialize.
   */
  @Override
  public void inject(BosCreateAccountActivity activity) {
    createAccountActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosImportAccountActivity activity) {
    importAccountActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosCreateWalletSuccessActivity activity) {
    createWalletSuccessActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosImportByPrivateKeyActivity activity) {
    importByPrivateKeyActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosModifyWalletPasswordActivity activity) {
    modifyWalletPasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosManageAccountActivity activity) {
    manageAccountActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosTransferActivity activity) {
    transferActivityInjector.injectMembers(activity);
  }

  /**
   * Runs the injector built from three providers at 192, so a single call can draw on both
   * asset-specific and shared presenter providers.
   */
  @Override
  public void inject(BosAssetDetailActivity activity) {
    assetDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosConfirmTransferActivity activity) {
    confirmTransferActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosRamActivity activity) {
    ramActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosCpuNetActivity activity) {
    cpuNetActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosManagePermissionActivity activity) {
    managePermissionActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosUpdatePermissionActivity activity) {
    updatePermissionActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosAddAccountActivity activity) {
    addAccountActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BosTransferListActivity activity) {
    transferListActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. Both must be set before build, in either order.
   */
  public static final class BosActivityComponentBuilder {
    private BosActivityModule module;

    private ApplicationComponent commonComponent;

    private BosActivityComponentBuilder() {
    }

    /**
     * Checks the fields again because the setters may never have been called at all. A single
     * builder can build several components, each with its own set of providers.
     */
    public BosActivityComponent build() {
      if (module == null) {
        // The message names the missing type by its canonical class name.
        throw new IllegalStateException(BosActivityModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, so initialize reads module and commonComponent straight from
      // its fields.
      return new BosActivityComponentImpl(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so a bad argument fails at the call
     * site rather than at build.
     */
    public BosActivityComponentBuilder setModule(BosActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same immediate null rejection as setModule. The last call wins if the setter is used twice.
     */
    public BosActivityComponentBuilder setCommonComponent(ApplicationComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getPlugins() to the Provider interface, so factories can
   * ask for plugins lazily.
   */
  private static class BosPluginsProvider implements Provider<PluginProvider> {
    private final ApplicationComponent component;

    BosPluginsProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public PluginProvider get() {
      // Calls getPlugins() on every get(). A null result throws NullPointerException with this
      // message instead of passing null into a presenter.
      return Preconditions.checkNotNull(component.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the application component's getGateway() to Provider<WalletApi>, so factories receive
   * the API only when they ask for it.
   */
  private static class BosServiceProvider implements Provider<WalletApi> {
    private final ApplicationComponent component;

    BosServiceProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public WalletApi get() {
      // Calls getGateway() on every get(). A null result throws NullPointerException with this
      // message instead of passing null into a presenter.
      return Preconditions.checkNotNull(component.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
