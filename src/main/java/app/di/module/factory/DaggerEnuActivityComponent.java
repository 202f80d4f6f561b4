/*
 * Builds the object graph that fills the presenter fields of the Enu wallet, transfer, asset and
 * resource activities. A caller gets a Builder, sets an EnuActivityModule and an
 * ApplicationComponent, and calls build(). The constructor then runs initialize once. It wires a
 * Context provider from the module, plus WalletApi and PluginProvider providers that read from the
 * application component, into one provider per presenter type. Each activity's members injector
 * draws on one to three of those presenter providers, several of them shared between activities,
 * and each inject method only forwards an activity to its stored injector.
 */
package app.di.module.factory;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.enu.activity.assets.EnuAssetDetailActivity;
import com.melnetix.module.enu.activity.assets.EnuAssetDetailActivityMembersInjector;
import com.melnetix.module.enu.activity.assets.EnuAssetDetailContract;
import com.melnetix.module.enu.activity.assets.EnuAssetDetailPresenterImpl;
import com.melnetix.module.enu.activity.assets.EnuAssetDetailPresenterImpl_Factory;
import com.melnetix.module.enu.activity.resources.EnuCpuNetActivity;
import com.melnetix.module.enu.activity.resources.EnuCpuNetActivity_MembersInjector;
import com.melnetix.module.enu.activity.resources.EnuCpuNetContract;
import com.melnetix.module.enu.activity.resources.EnuCpuNetPresenter;
import com.melnetix.module.enu.activity.resources.EnuCpuNetPresenter_Factory;
import com.melnetix.module.enu.activity.resources.EnuRamActivity;
import com.melnetix.module.enu.activity.resources.EnuRamActivity_MembersInjector;
import com.melnetix.module.enu.activity.resources.EnuRamContract;
import com.melnetix.module.enu.activity.resources.EnuRamPresenter;
import com.melnetix.module.enu.activity.resources.EnuRamPresenter_Factory;
import com.melnetix.module.enu.activity.transfer.ConfirmTransferActivity_MembersInjector;
import com.melnetix.module.enu.activity.transfer.EnuConfirmTransferActivity;
import com.melnetix.module.enu.activity.transfer.EnuTransferActivity;
import com.melnetix.module.enu.activity.transfer.EnuTransferListActivity;
import com.melnetix.module.enu.activity.transfer.EnuTransferListActivity_MembersInjector;
import com.melnetix.module.enu.activity.transfer.EnuTransferPresenter;
import com.melnetix.module.enu.activity.transfer.EnuTransferPresenter_Factory;
import com.melnetix.module.enu.activity.transfer.TransferActivity_MembersInjector;
import com.melnetix.module.enu.activity.transfer.TransferContract;
import com.melnetix.module.enu.activity.wallet.createaccount.CreateAccountContract;
import com.melnetix.module.enu.activity.wallet.createaccount.CreateAccountPresenter;
import com.melnetix.module.enu.activity.wallet.createaccount.CreateAccountPresenterFactory;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateAccountActivity;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateAccountActivityInjector;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateWalletSuccessActivity;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateWalletSuccessActivityInjector;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportAccountActivity;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportAccountActivity_MembersInjector;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportByPrivateKeyActivity;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportByPrivateKeyActivity_MembersInjector;
import com.melnetix.module.enu.activity.wallet.importwallet.ImportAccountContract;
import com.melnetix.module.enu.activity.wallet.importwallet.ImportAccountPresenter;
import com.melnetix.module.enu.activity.wallet.importwallet.ImportAccountPresenter_Factory;
import com.melnetix.module.enu.activity.wallet.importwallet.ImportByPrivateKeyContract;
import com.melnetix.module.enu.activity.wallet.importwallet.ImportByPrivateKeyPresenter;
import com.melnetix.module.enu.activity.wallet.importwallet.ImportByPrivateKeyPresenter_Factory;
import com.melnetix.module.enu.activity.wallet.managewallet.AccountContract;
import com.melnetix.module.enu.activity.wallet.managewallet.AccountPresenter;
import com.melnetix.module.enu.activity.wallet.managewallet.AccountPresenter_Factory;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuAddAccountActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuAddAccountActivity_MembersInjector;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuDeleteWalletPresenter;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuDeleteWalletPresenterFactory;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManageAccountActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManageAccountActivity_MembersInjector;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManagePermissionActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManagePermissionActivityMembersInjector;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManageWalletContract;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuModifyWalletPasswordActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuModifyWalletPasswordContract;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuModifyWalletPasswordPresenter;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuUpdatePermissionActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuUpdatePermissionActivity_MembersInjector;
import com.melnetix.module.enu.activity.wallet.managewallet.ManageWalletPresenter_Factory;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.BackUpPresenterFactory;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosSignPresenterFactory;
import app.eos.transaction.EosTransactionContract;
import app.eos.transaction.EosTransferContract;
import app.eos.transaction.EosTransferPresenter;
import app.eos.transaction.EosTransferPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Implements every inject method of EnuActivityComponent. All fields are assigned only in
 * initialize, which runs from the constructor, so an instance is fully wired as soon as build()
 * returns.
 */
public final class DaggerEnuActivityComponent implements EnuActivityComponent {
  /**
   * Supplies the Context passed first to every presenter factory below; it is built from the
   * module that was set on the builder.
   */
  private Provider<Context> contextProvider;

  /**
   * Wraps the application component's getGateway(), so the gateway is looked up on each get() call
   * rather than once at build time.
   */
  private Provider<WalletApi> serviceProvider;

  /**
   * Wraps the application component's getPlugins(), which is likewise read on each get() call.
   */
  private Provider<PluginProvider> configPluginProvider;

  private Provider<ImportAccountPresenter<ImportAccountContract.ImportAccountView>>
      importAccountPresenterProvider;

  /**
   * Analytics presenter provider shared by three injectors: import account, create account and
   * confirm transfer.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

  private MembersInjector<EnuImportAccountActivity> importAccountInjector;

  /**
   * Shared by the create-account and create-wallet-success injectors, so both screens are built
   * from the same factory.
   */
  private Provider<CreateAccountPresenter<CreateAccountContract.View2>>
      createAccountPresenterProvider;

  private MembersInjector<EnuCreateAccountActivity> createAccountInjector;

  private MembersInjector<EnuCreateWalletSuccessActivity> createWalletSuccessInjector;

  private Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.ImportByPrivateKeyView>>
      importPrivateKeyPresenterProvider;

  private MembersInjector<EnuImportByPrivateKeyActivity> importPrivateKeyInjector;

  private Provider<EnuModifyWalletPasswordPresenter<EnuModifyWalletPasswordContract.View2>>
      modifyPasswordPresenterProvider;

  private MembersInjector<EnuModifyWalletPasswordActivity> modifyPasswordInjector;

  /**
   * Backup presenter provider shared by six injectors: manage account, asset detail, confirm
   * transfer, RAM, CPU/NET and update permission.
   */
  private Provider<BackUpPresenter<BackUpContract.View2>> assetUseCaseProvider;

  private Provider<IdentityStatusPresenter<BaseView>> manageAccountPresenterProvider;

  private MembersInjector<EnuManageAccountActivity> manageAccountInjector;

  private Provider<EnuTransferPresenter<TransferContract.TransferView>> transferPresenterProvider;

  private MembersInjector<EnuTransferActivity> transferInjector;

  private Provider<EnuAssetDetailPresenterImpl<EnuAssetDetailContract.EnuAssetDetailView>>
      assetPresenterProvider;

  /**
   * Sign presenter provider shared by four injectors: asset detail, RAM, CPU/NET and update
   * permission.
   */
  private Provider<EosSignPresenter<EosTransactionContract.View2>> assetUseCaseProvider2;

  private MembersInjector<EnuAssetDetailActivity> assetDetailInjector;

  /**
   * Filled by ConfiguredPresenter_Factory and typed as WalletPresenter<BaseView>; it is used only
   * by the transfer-list injector.
   */
  private Provider<WalletPresenter<BaseView>> transferListPresenterProvider;

  private MembersInjector<EnuTransferListActivity> transferListInjector;

  private Provider<EosTransferPresenter<EosTransferContract.View2>> confirmTransferPresenterProvider;

  private MembersInjector<EnuConfirmTransferActivity> confirmTransferInjector;

  private Provider<EnuRamPresenter<EnuRamContract.View2>> ramPresenterProvider;

  private MembersInjector<EnuRamActivity> ramInjector;

  private Provider<EnuCpuNetPresenter<EnuCpuNetContract.View2>> cpuNetPresenterProvider;

  private MembersInjector<EnuCpuNetActivity> cpuNetInjector;

  private Provider<AccountPresenter<AccountContract.View2>> addAccountPresenterProvider;

  private MembersInjector<EnuAddAccountActivity> addAccountInjector;

  /**
   * Delete-wallet presenter provider shared by the manage-permission and update-permission
   * injectors.
   */
  private Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>>
      permissionPresenterProvider;

  private MembersInjector<EnuManagePermissionActivity> managePermissionInjector;

  private MembersInjector<EnuUpdatePermissionActivity> updatePermissionInjector;

  /**
   * Entry point for callers. Both setters must be called before build(), otherwise build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private, so instances come only from Builder.build(). By that point module and appComponent
   * have already been checked for null, which initialize relies on.
   */
  private DaggerEnuActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Assigns every field in dependency order: first the three base providers, then each presenter
   * provider before any injector that takes it. If an injector's assignment were moved above a
   * provider it uses, the injector would be handed that field while it is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder.module is non-null here because build() refused to proceed without it.
    this.contextProvider = ContextProviderFactory.create(builder.module);
    // Both wrappers keep only a reference to the application component. A null gateway or plugin
    // object therefore shows up as a NullPointerException when get() is called, not here.
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.configPluginProvider = new ConfigPluginProvider(builder.appComponent);
    // Each presenter factory receives a no-op members injector, so the presenter gets nothing
    // beyond its constructor inputs. Those inputs are context, wallet API and plugin provider,
    // always passed in that order in this method.
    this.importAccountPresenterProvider =
        ImportAccountPresenter_Factory.create(
            MembersInjectors
                .<ImportAccountPresenter<ImportAccountContract.ImportAccountView>>
                    noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.walletPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // The import-account activity takes two presenters: its own import presenter first, then the
    // shared analytics presenter.
    this.importAccountInjector =
        EnuImportAccountActivity_MembersInjector.create(
            importAccountPresenterProvider, walletPresenterProvider);
    this.createAccountPresenterProvider =
        CreateAccountPresenterFactory.create(
            MembersInjectors.<CreateAccountPresenter<CreateAccountContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Takes the same create-account provider as the success screen, plus the analytics provider.
    this.createAccountInjector =
        EnuCreateAccountActivityInjector.create(
            createAccountPresenterProvider, walletPresenterProvider);
    // Uses only the create-account presenter provider, with no analytics presenter.
    this.createWalletSuccessInjector =
        EnuCreateWalletSuccessActivityInjector.create(createAccountPresenterProvider);
    this.importPrivateKeyPresenterProvider =
        ImportByPrivateKeyPresenter_Factory.create(
            MembersInjectors
                .<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.ImportByPrivateKeyView>>
                    noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.importPrivateKeyInjector =
        EnuImportByPrivateKeyActivity_MembersInjector.create(importPrivateKeyPresenterProvider);
    // The password-change presenter provider comes from ManageWalletPresenter_Factory. The field's
    // generic type binds the result to EnuModifyWalletPasswordPresenter.
    this.modifyPasswordPresenterProvider =
        ManageWalletPresenter_Factory.create(
            MembersInjectors
                .<EnuModifyWalletPasswordPresenter<EnuModifyWalletPasswordContract.View2>>
                    noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.modifyPasswordInjector =
        EnuModifyWalletPasswordActivityMembersInjector.create(modifyPasswordPresenterProvider);
    // Created before the manage-account injector, which is the first of six injectors that take
    // it, so it must stay above all of them.
    this.assetUseCaseProvider =
        BackUpPresenterFactory.create(
            MembersInjectors.<BackUpPresenter<BackUpContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.manageAccountPresenterProvider =
        IdentityStatusPresenterFactory.create(
            MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Manage account takes the backup presenter first, then the identity status presenter.
    this.manageAccountInjector =
        EnuManageAccountActivity_MembersInjector.create(
            assetUseCaseProvider, manageAccountPresenterProvider);
    this.transferPresenterProvider =
        EnuTransferPresenter_Factory.create(
            MembersInjectors.<EnuTransferPresenter<TransferContract.TransferView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // The transfer activity takes only its own transfer presenter.
    this.transferInjector = TransferActivity_MembersInjector.create(transferPresenterProvider);
    this.assetPresenterProvider =
        EnuAssetDetailPresenterImpl_Factory.create(
            MembersInjectors
                .<EnuAssetDetailPresenterImpl<EnuAssetDetailContract.EnuAssetDetailView>>
                    noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Must be assigned before the asset-detail, RAM, CPU/NET and update-permission injectors, all
    // of which take it.
    this.assetUseCaseProvider2 =
        EosSignPresenterFactory.create(
            MembersInjectors.<EosSignPresenter<EosTransactionContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Asset detail takes three providers in this order: asset presenter, sign presenter, backup
    // presenter.
    this.assetDetailInjector =
        EnuAssetDetailActivityMembersInjector.create(
            assetPresenterProvider, assetUseCaseProvider2, assetUseCaseProvider);
    this.transferListPresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.transferListInjector =
        EnuTransferListActivity_MembersInjector.create(transferListPresenterProvider);
    this.confirmTransferPresenterProvider =
        EosTransferPresenterFactory.create(
            MembersInjectors.<EosTransferPresenter<EosTransferContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // Confirm transfer takes three providers in this order: EOS transfer presenter, analytics
    // presenter, backup presenter.
    this.confirmTransferInjector =
        ConfirmTransferActivity_MembersInjector.create(
            confirmTransferPresenterProvider, walletPresenterProvider, assetUseCaseProvider);
    this.ramPresenterProvider =
        EnuRamPresenter_Factory.create(
            MembersInjectors.<EnuRamPresenter<EnuRamContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    // RAM and CPU/NET follow the same layout: their own presenter first, then the shared sign and
    // backup providers.
    this.ramInjector =
        EnuRamActivity_MembersInjector.create(
            ramPresenterProvider, assetUseCaseProvider2, assetUseCaseProvider);
    this.cpuNetPresenterProvider =
        EnuCpuNetPresenter_Factory.create(
            MembersInjectors.<EnuCpuNetPresenter<EnuCpuNetContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.cpuNetInjector =
        EnuCpuNetActivity_MembersInjector.create(
            cpuNetPresenterProvider, assetUseCaseProvider2, assetUseCaseProvider);
    this.addAccountPresenterProvider =
        AccountPresenter_Factory.create(
            MembersInjectors.<AccountPresenter<AccountContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.addAccountInjector =
        EnuAddAccountActivity_MembersInjector.create(addAccountPresenterProvider);
    this.permissionPresenterProvider =
        EnuDeleteWalletPresenterFactory.create(
            MembersInjectors.<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>>noOp(),
            contextProvider,
            serviceProvider,
            configPluginProvider);
    this.managePermissionInjector =
        EnuManagePermissionActivityMembersInjector.create(permissionPresenterProvider);
    // Update permission puts the sign and backup providers first and its permission presenter
    // last. This order differs from the RAM and CPU/NET injectors.
    this.updatePermissionInjector =
        EnuUpdatePermissionActivity_MembersInjector.create(
            assetUseCaseProvider2, assetUseCaseProvider, permissionPresenterProvider);
  }

  /**
   * Fills the activity's injected members from the import and analytics providers. Call it before
   * the activity touches those members.
   */
  @Override
  public void injectImportAccount(EnuImportAccountActivity activity) {
    importAccountInjector.injectMembers(activity);
  }

  @Override
  public void injectCreateAccount(EnuCreateAccountActivity activity) {
    createAccountInjector.injectMembers(activity);
  }

  @Override
  public void injectCreateWalletSuccess(EnuCreateWalletSuccessActivity activity) {
    createWalletSuccessInjector.injectMembers(activity);
  }

  @Override
  public void injectImportPrivateKey(EnuImportByPrivateKeyActivity activity) {
    importPrivateKeyInjector.injectMembers(activity);
  }

  @Override
  public void injectModifyPassword(EnuModifyWalletPasswordActivity activity) {
    modifyPasswordInjector.injectMembers(activity);
  }

  @Override
  public void injectManageAccount(EnuManageAccountActivity activity) {
    manageAccountInjector.injectMembers(activity);
  }

  @Override
  public void injectTransfer(EnuTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  /**
   * Fills the asset-detail activity from three providers, two of them shared with the RAM, CPU/NET
   * and update-permission screens.
   */
  @Override
  public void injectAssetDetail(EnuAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void injectTransferList(EnuTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void injectConfirmTransfer(EnuConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void injectRam(EnuRamActivity activity) {
    ramInjector.injectMembers(activity);
  }

  @Override
  public void injectCpuNet(EnuCpuNetActivity activity) {
    cpuNetInjector.injectMembers(activity);
  }

  @Override
  public void injectAddAccount(EnuAddAccountActivity activity) {
    addAccountInjector.injectMembers(activity);
  }

  @Override
  public void injectManagePermission(EnuManagePermissionActivity activity) {
    managePermissionInjector.injectMembers(activity);
  }

  @Override
  public void injectUpdatePermission(EnuUpdatePermissionActivity activity) {
    updatePermissionInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each setter returns this for chaining, and calling a setter
   * again replaces the stored value.
   */
  public static final class Builder {
    private EnuActivityModule module;

    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * Checks module before appComponent, so when both are missing the message names the module,
     * e.g. "app.di.module.factory.EnuActivityModule must be set".
     */
    public EnuActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(EnuActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnuActivityComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException instead of deferring the failure to
     * build().
     */
    public Builder setModule(EnuActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts getGateway() to a Provider. It caches nothing, so every get() asks the application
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

  private static class ConfigPluginProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    ConfigPluginProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PluginProvider get() {
      // Same null rule as the gateway lookup, applied to the plugin provider.
      return Preconditions.checkNotNull(appComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
