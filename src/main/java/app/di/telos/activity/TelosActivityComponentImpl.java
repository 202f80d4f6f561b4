/*
 * Wires the Telos wallet screens to their presenters: a Builder collects a TelosActivityModule and
 * an ApplicationComponent, the constructor runs initialize once, and each inject method hands its
 * activity to a prebuilt members injector. Inside initialize, three base providers come first: the
 * module's Context, plus WalletApi and PluginProvider pulled from the application component. Every
 * presenter factory is built from those three, and each screen's members injector is then built
 * from the presenter providers it needs. Several presenter providers are shared by more than one
 * screen, so changing one affects every injector that captured it.
 */
package app.di.telos.activity;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.telos.activity.assets.TelosAssetDetailActivity;
import com.melnetix.module.telos.activity.assets.TelosAssetDetailActivityMembersInjector;
import com.melnetix.module.telos.activity.assets.TelosAssetDetailContract;
import com.melnetix.module.telos.activity.assets.TelosAssetDetailPresenter;
import com.melnetix.module.telos.activity.assets.TelosAssetDetailPresenter_Factory;
import com.melnetix.module.telos.activity.resources.CpuNetContract;
import com.melnetix.module.telos.activity.resources.CpuNetPresenter;
import com.melnetix.module.telos.activity.resources.CpuNetPresenterFactory;
import com.melnetix.module.telos.activity.resources.TelosCpuNetActivity;
import com.melnetix.module.telos.activity.resources.TelosCpuNetActivityInjector;
import com.melnetix.module.telos.activity.resources.TelosRamActivity;
import com.melnetix.module.telos.activity.resources.TelosRamActivityInjector;
import com.melnetix.module.telos.activity.resources.RamContract;
import com.melnetix.module.telos.activity.resources.RamPresenter;
import com.melnetix.module.telos.activity.resources.RamPresenterFactory;
import com.melnetix.module.telos.activity.transfer.TelosConfirmTransferActivity;
import com.melnetix.module.telos.activity.transfer.TelosTransferActivity;
import com.melnetix.module.telos.activity.transfer.TelosTransferActivity_MembersInjector;
import com.melnetix.module.telos.activity.transfer.TelosTransferContract;
import com.melnetix.module.telos.activity.transfer.TelosTransferListActivity;
import com.melnetix.module.telos.activity.transfer.TelosTransferListActivity_MembersInjector;
import com.melnetix.module.telos.activity.transfer.TelosTransferPresenter;
import com.melnetix.module.telos.activity.transfer.TelosTransferPresenter_Factory;
import com.melnetix.module.telos.activity.transfer.TelosConfirmTransferActivity_MembersInjector;
import com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateAccountActivity;
import com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateWalletSuccessActivity;
import com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateAccountActivity_MembersInjector;
import com.melnetix.module.telos.activity.wallet.createaccount.CreateAccountContract;
import com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateAccountPresenter;
import com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateAccountPresenter_Factory;
import com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateWalletSuccessActivity_MembersInjector;
import com.melnetix.module.telos.activity.wallet.importwallet.ImportAccountActivity_MembersInjector;
import com.melnetix.module.telos.activity.wallet.importwallet.ImportAccountContract;
import com.melnetix.module.telos.activity.wallet.importwallet.ImportAccountPresenter;
import com.melnetix.module.telos.activity.wallet.importwallet.ImportAccountPresenter_Factory;
import com.melnetix.module.telos.activity.wallet.importwallet.TelosImportAccountActivity;
import com.melnetix.module.telos.activity.wallet.importwallet.TelosImportByPrivateKeyActivity;
import com.melnetix.module.telos.activity.wallet.importwallet.ImportPrivateKeyActivity_MembersInjector;
import com.melnetix.module.telos.activity.wallet.importwallet.ImportPrivateKeyContract;
import com.melnetix.module.telos.activity.wallet.importwallet.ImportPrivateKeyPresenter;
import com.melnetix.module.telos.activity.wallet.importwallet.ImportPrivateKeyPresenter_Factory;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosAddAccountActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosManageAccountActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosManagePermissionActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosModifyWalletPasswordActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosUpdatePermissionActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosManagePermissionActivityMembersInjector;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosWalletManageContract;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosWalletManagePresenter;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosWalletManagePresenterFactory;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosModifyWalletPasswordContract;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosModifyWalletPasswordPresenter;
import com.melnetix.module.telos.activity.wallet.managewallet.ManageWalletPresenterFactory;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosUpdatePermissionMembersInjector;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosAddAccountMembersInjector;
import com.melnetix.module.telos.activity.wallet.managewallet.AccountContract;
import com.melnetix.module.telos.activity.wallet.managewallet.EosAccountPresenter;
import com.melnetix.module.telos.activity.wallet.managewallet.EosAccountPresenterFactory;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosManageAccountMembersInjector;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.eos.transfer.EosTransferContract;
import app.eos.transfer.EosTransferPresenter;
import app.eos.transfer.EosTransferPresenter2;
import app.eos.transfer.EosTransferPresenter_Factory;
import app.eos.transfer.EosTransferPresenter_Factory2;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import app.eos.transfer.WalletBackupPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class TelosActivityComponentImpl implements TelosActivityComponent {
  // Shared by every presenter factory below.
  private Provider<Context> contextProvider;

  /**
   * Asks the application component's getGateway on each get, not once when the component is built.
   */
  private Provider<WalletApi> walletApiProvider;

  /**
   * Asks the application component's getPlugins on each get.
   */
  private Provider<PluginProvider> pluginProvider;

  /**
   * Captured only by the add-account injector.
   */
  private Provider<EosAccountPresenter<AccountContract.View2>> eosAccountPresenterProvider;

  private MembersInjector<TelosAddAccountActivity> addAccountActivityMembersInjector;

  /**
   * Shared by the create-account and create-wallet-success injectors, so both screens draw
   * presenters from the same factory.
   */
  private Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> createAccountPresenterProvider;

  /**
   * Supplies an AnalyticsPresenter; shared by the create-account, import-account and
   * confirm-transfer injectors.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletServiceProvider;

  private MembersInjector<TelosCreateAccountActivity> telosCreateAccountActivityMembersInjector;

  private Provider<ImportAccountPresenter<ImportAccountContract.View2>> importAccountPresenterProvider;

  private MembersInjector<TelosImportAccountActivity> telosImportAccountActivityMembersInjector;

  private MembersInjector<TelosCreateWalletSuccessActivity> telosCreateWalletSuccessActivityMembersInjector;

  private Provider<ImportPrivateKeyPresenter<ImportPrivateKeyContract.View2>> importPrivateKeyPresenterProvider;

  private MembersInjector<TelosImportByPrivateKeyActivity> telosImportByPrivateKeyActivityMembersInjector;

  /**
   * Built by ManageWalletPresenterFactory and captured only by the modify-password injector.
   */
  private Provider<TelosModifyWalletPasswordPresenter<TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView>> modifyWalletPasswordPresenterProvider;

  private MembersInjector<TelosModifyWalletPasswordActivity> telosModifyWalletPasswordActivityMembersInjector;

  /**
   * Supplies a WalletBackupPresenter and is the most shared provider: the manage-account,
   * asset-detail, confirm-transfer, RAM, CPU/NET and update-permission injectors all capture it.
   */
  private Provider<WalletBackupPresenter<WalletBackupContract.View2>> accountPresenterProvider;

  /**
   * Supplies an IdentityStatusPresenter; captured only by the manage-account injector.
   */
  private Provider<IdentityStatusPresenter<BaseView>> baseServiceProvider;

  private MembersInjector<TelosManageAccountActivity> telosManageAccountActivityMembersInjector;

  private Provider<TelosTransferPresenter<TelosTransferContract.View2>> transferPresenterProvider;

  private MembersInjector<TelosTransferActivity> telosTransferActivityMembersInjector;

  private Provider<TelosAssetDetailPresenter<TelosAssetDetailContract.View2>> presenterProvider;

  /**
   * Its view type is the TelosTransferContract in app.eos.transfer, written out in full because
   * the imported TelosTransferContract is a different class; shared by the asset-detail, RAM,
   * CPU/NET and update-permission injectors.
   */
  private Provider<EosTransferPresenter2<app.eos.transfer.TelosTransferContract.View2>> resourceServiceProvider;

  private MembersInjector<TelosAssetDetailActivity> telosAssetDetailActivityMembersInjector;

  /**
   * Built by ConfiguredPresenter_Factory and captured only by the transfer-list injector.
   */
  private Provider<WalletPresenter<BaseView>> configuredPresenterProvider;

  private MembersInjector<TelosTransferListActivity> telosTransferListActivityMembersInjector;

  /**
   * Supplies an EosTransferPresenter; captured only by the confirm-transfer injector.
   */
  private Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider2;

  private MembersInjector<TelosConfirmTransferActivity> telosConfirmTransferActivityMembersInjector;

  private Provider<RamPresenter<RamContract.View2>> ramPresenterProvider;

  private MembersInjector<TelosRamActivity> telosRamActivityMembersInjector;

  private Provider<CpuNetPresenter<CpuNetContract.View2>> cpuNetPresenterProvider;

  private MembersInjector<TelosCpuNetActivity> telosCpuNetActivityMembersInjector;

  /**
   * Shared by the manage-permission and update-permission injectors.
   */
  private Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> telosWalletManagePresenterProvider;

  private MembersInjector<TelosManagePermissionActivity> telosManagePermissionActivityMembersInjector;

  private MembersInjector<TelosUpdatePermissionActivity> telosUpdatePermissionActivityMembersInjector;

  /**
   * Reached only through Builder.build after both inputs are checked; every field is null until
   * initialize returns, and since that happens here, each inject method sees them all set.
   */
  private TelosActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Typical use: builder().telosActivityModule(new
   * TelosActivityModule(activity)).applicationComponent(component).build(), then call the inject
   * method for that screen.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from passing MembersInjectors.noOp() as a raw MembersInjector so
   * it fits each factory's typed parameter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The three base providers must be assigned before any factory: each create call reads the
    // field's current value, so a factory moved above these lines would be handed null.
    this.contextProvider = ContextFactory.create(builder.telosActivityModule);
    this.walletApiProvider = new ServiceProvider(builder.applicationComponent);
    this.pluginProvider = new PluginConfigProvider(builder.applicationComponent);
    // Every presenter factory gets a no-op members injector, so this component injects no members
    // into the presenters themselves; none of these providers is wrapped in a caching provider
    // here.
    this.eosAccountPresenterProvider = EosAccountPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    // Each injector is created after the presenter providers it captures; the add-account screen
    // needs only the EOS account presenter.
    this.addAccountActivityMembersInjector = TelosAddAccountMembersInjector.create(this.eosAccountPresenterProvider);
    this.createAccountPresenterProvider = TelosCreateAccountPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
      // Created before its first user, the create-account injector; the import-account and
      // confirm-transfer injectors reuse the same provider further down.
      this.walletServiceProvider = AnalyticsPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosCreateAccountActivityMembersInjector = TelosCreateAccountActivity_MembersInjector.create(this.createAccountPresenterProvider, this.walletServiceProvider);
    this.importAccountPresenterProvider = ImportAccountPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosImportAccountActivityMembersInjector = ImportAccountActivity_MembersInjector.create(this.importAccountPresenterProvider, this.walletServiceProvider);
    // Reuses the create-account presenter provider instead of building another factory for this
    // screen.
    this.telosCreateWalletSuccessActivityMembersInjector = TelosCreateWalletSuccessActivity_MembersInjector.create(this.createAccountPresenterProvider);
    this.importPrivateKeyPresenterProvider = ImportPrivateKeyPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosImportByPrivateKeyActivityMembersInjector = ImportPrivateKeyActivity_MembersInjector.create(this.importPrivateKeyPresenterProvider);
    this.modifyWalletPasswordPresenterProvider = ManageWalletPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosModifyWalletPasswordActivityMembersInjector = TelosModifyWalletPasswordActivityMembersInjector.create(this.modifyWalletPasswordPresenterProvider);
    // Built before the manage-account injector needs it; five later injectors capture it too, so
    // it must stay above all of them.
    this.accountPresenterProvider = WalletBackupPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.baseServiceProvider = IdentityStatusPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosManageAccountActivityMembersInjector = TelosManageAccountMembersInjector.create(this.accountPresenterProvider, this.baseServiceProvider);
    this.transferPresenterProvider = TelosTransferPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosTransferActivityMembersInjector = TelosTransferActivity_MembersInjector.create(this.transferPresenterProvider);
    this.presenterProvider = TelosAssetDetailPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    // Built here because asset detail is its first user; the RAM, CPU/NET and update-permission
    // injectors reuse it.
    this.resourceServiceProvider = EosTransferPresenter_Factory2.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosAssetDetailActivityMembersInjector = TelosAssetDetailActivityMembersInjector.create(this.presenterProvider, this.resourceServiceProvider, this.accountPresenterProvider);
    this.configuredPresenterProvider = ConfiguredPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosTransferListActivityMembersInjector = TelosTransferListActivity_MembersInjector.create(this.configuredPresenterProvider);
    this.presenterProvider2 = EosTransferPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    // Confirm transfer combines three providers: its own EosTransferPresenter, the shared
    // analytics provider and the shared wallet-backup provider.
    this.telosConfirmTransferActivityMembersInjector = TelosConfirmTransferActivity_MembersInjector.create(this.presenterProvider2, this.walletServiceProvider, this.accountPresenterProvider);
    this.ramPresenterProvider = RamPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    // RAM and CPU/NET follow one pattern: a dedicated presenter plus the shared
    // EosTransferPresenter2 and wallet-backup providers.
    this.telosRamActivityMembersInjector = TelosRamActivityInjector.create(this.ramPresenterProvider, this.resourceServiceProvider, this.accountPresenterProvider);
    this.cpuNetPresenterProvider = CpuNetPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosCpuNetActivityMembersInjector = TelosCpuNetActivityInjector.create(this.cpuNetPresenterProvider, this.resourceServiceProvider, this.accountPresenterProvider);
    // Must precede both permission injectors, which each capture it.
    this.telosWalletManagePresenterProvider = TelosWalletManagePresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.walletApiProvider, this.pluginProvider);
    this.telosManagePermissionActivityMembersInjector = TelosManagePermissionActivityMembersInjector.create(this.telosWalletManagePresenterProvider);
    // Last step: built entirely from providers created earlier, so it depends on every one of them
    // already being assigned.
    this.telosUpdatePermissionActivityMembersInjector = TelosUpdatePermissionMembersInjector.create(this.resourceServiceProvider, this.accountPresenterProvider, this.telosWalletManagePresenterProvider);
  }

  /**
   * Each inject method forwards to the injector built in initialize for that screen; injectMembers
   * pulls values from the captured providers at the moment it is called.
   */
  @Override
  public void injectCreateAccount(TelosCreateAccountActivity activity) {
    telosCreateAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectImportAccount(TelosImportAccountActivity activity) {
    telosImportAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectCreateWalletSuccess(TelosCreateWalletSuccessActivity activity) {
    telosCreateWalletSuccessActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectImportByPrivateKey(TelosImportByPrivateKeyActivity activity) {
    telosImportByPrivateKeyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectModifyWalletPassword(TelosModifyWalletPasswordActivity activity) {
    telosModifyWalletPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectManageAccount(TelosManageAccountActivity activity) {
    telosManageAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectTransfer(TelosTransferActivity activity) {
    telosTransferActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Asset detail receives three presenters: its own, EosTransferPresenter2 and the wallet-backup
   * presenter.
   */
  @Override
  public void injectAssetDetail(TelosAssetDetailActivity activity) {
    telosAssetDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectTransferList(TelosTransferListActivity activity) {
    telosTransferListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Confirm transfer receives the EosTransferPresenter, the analytics presenter and the
   * wallet-backup presenter.
   */
  @Override
  public void injectConfirmTransfer(TelosConfirmTransferActivity activity) {
    telosConfirmTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectRam(TelosRamActivity activity) {
    telosRamActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectCpuNet(TelosCpuNetActivity activity) {
    telosCpuNetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectAddAccount(TelosAddAccountActivity activity) {
    addAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectManagePermission(TelosManagePermissionActivity activity) {
    telosManagePermissionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Update permission receives EosTransferPresenter2, the wallet-backup presenter and the
   * wallet-manage presenter, all shared with other screens.
   */
  @Override
  public void injectUpdatePermission(TelosUpdatePermissionActivity activity) {
    telosUpdatePermissionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both inputs are required: the setters reject null at once, and build rejects a builder where
   * either was never set.
   */
  public static final class Builder {
    private TelosActivityModule telosActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: a builder given only telosActivityModule throws IllegalStateException whose message
     * is ApplicationComponent's canonical name followed by " must be set"; the module is checked
     * first, so with neither set the message names the module.
     */
    public TelosActivityComponent build() {
      if (telosActivityModule == null) {
        throw new IllegalStateException(TelosActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new TelosActivityComponentImpl(this);
    }

    public Builder telosActivityModule(TelosActivityModule telosActivityModule) {
      // checkNotNull throws NullPointerException here, so a null module fails at the setter rather
      // than reaching build.
      this.telosActivityModule = Preconditions.checkNotNull(telosActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Returns this so calls chain; calling it again replaces the component stored earlier.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getGateway to Provider<WalletApi>; the component is asked on every
   * get, and a null result throws NullPointerException with this message.
   */
  private static class ServiceProvider implements Provider<WalletApi> {
    private final ApplicationComponent applicationComponent;

    ServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts ApplicationComponent.getPlugins to Provider<PluginProvider> with the same per-call
   * lookup and null check.
   */
  private static class PluginConfigProvider implements Provider<PluginProvider> {
    private final ApplicationComponent applicationComponent;

    PluginConfigProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
