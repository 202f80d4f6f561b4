/*
 * Dagger component implementation that wires presenters into the yas wallet, transfer and resource
 * activities. Construction goes only through Builder, which demands an ActivityModule and an
 * ApplicationComponent. initialize then builds the whole provider graph once, starting from three
 * base providers: Context from the module, and WalletApi and PluginProvider pulled from the
 * application component. Every presenter factory receives those three together with a no-op
 * members injector. Each presenter provider is handed to one or more activity members injectors,
 * and every inject overload forwards its activity to the matching injector built here.
 */
package com.melnetix.module.yas.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.yas.activity.assets.YasAssetDetailActivity;
import com.melnetix.module.yas.activity.assets.YasAssetDetailActivityMembersInjector;
import com.melnetix.module.yas.activity.assets.YasAssetDetailContract;
import com.melnetix.module.yas.activity.assets.YasAssetDetailPresenter;
import com.melnetix.module.yas.activity.assets.YasAssetDetailPresenter_Factory;
import com.melnetix.module.yas.activity.resources.YasCpuNetActivity;
import com.melnetix.module.yas.activity.resources.YasCpuNetActivity_MembersInjector;
import com.melnetix.module.yas.activity.resources.YasCpuNetContract;
import com.melnetix.module.yas.activity.resources.YasCpuNetPresenter;
import com.melnetix.module.yas.activity.resources.YasCpuNetPresenter_Factory;
import com.melnetix.module.yas.activity.resources.YasRamActivity;
import com.melnetix.module.yas.activity.resources.YasRamActivity_MembersInjector;
import com.melnetix.module.yas.activity.resources.YasRamContract;
import com.melnetix.module.yas.activity.resources.YasRamPresenter;
import com.melnetix.module.yas.activity.resources.YasRamPresenter_Factory;
import com.melnetix.module.yas.activity.transfer.YasConfirmTransferActivity;
import com.melnetix.module.yas.activity.transfer.YasConfirmTransferActivity_MembersInjector;
import com.melnetix.module.yas.activity.transfer.YasTransferActivity;
import com.melnetix.module.yas.activity.transfer.YasTransferActivity_MembersInjector;
import com.melnetix.module.yas.activity.transfer.YasTransferContract;
import com.melnetix.module.yas.activity.transfer.YasTransferListActivity;
import com.melnetix.module.yas.activity.transfer.YasTransferListActivity_MembersInjector;
import com.melnetix.module.yas.activity.transfer.YasTransferPresenter;
import com.melnetix.module.yas.activity.transfer.YasTransferPresenter_Factory;
import com.melnetix.module.yas.activity.wallet.createaccount.CreateAccountContract;
import com.melnetix.module.yas.activity.wallet.createaccount.CreateAccountPresenter;
import com.melnetix.module.yas.activity.wallet.createaccount.CreateAccountPresenter_Factory;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateAccountActivity;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateAccountActivity_MembersInjector;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateWalletSuccessActivity;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateWalletSuccessActivity_MembersInjector;
import com.melnetix.module.yas.activity.wallet.importwallet.ImportAccountPresenter;
import com.melnetix.module.yas.activity.wallet.importwallet.ImportAccountPresenter_Factory;
import com.melnetix.module.yas.activity.wallet.importwallet.ImportByPrivateKeyContract;
import com.melnetix.module.yas.activity.wallet.importwallet.ImportByPrivateKeyPresenter;
import com.melnetix.module.yas.activity.wallet.importwallet.ImportByPrivateKeyPresenter_Factory;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportAccountActivity;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportAccountActivity_MembersInjector;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportByPrivateKeyActivity;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportByPrivateKeyActivity_MembersInjector;
import com.melnetix.module.yas.activity.wallet.managewallet.YasAddAccountActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManageAccountActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManagePermissionActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasModifyWalletPasswordActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasUpdatePermissionActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.ManagePermissionActivity_MembersInjector;
import com.melnetix.module.yas.activity.wallet.managewallet.ManagePermissionContract;
import com.melnetix.module.yas.activity.wallet.managewallet.ManagePermissionPresenterImpl;
import com.melnetix.module.yas.activity.wallet.managewallet.ManagePermissionPresenterImpl_Factory;
import com.melnetix.module.yas.activity.wallet.managewallet.ModifyWalletPasswordActivity_MembersInjector;
import com.melnetix.module.yas.activity.wallet.managewallet.ModifyWalletPasswordContract;
import com.melnetix.module.yas.activity.wallet.managewallet.ModifyWalletPasswordPresenterImpl;
import com.melnetix.module.yas.activity.wallet.managewallet.ModifyWalletPasswordPresenterImpl_Factory;
import com.melnetix.module.yas.activity.wallet.managewallet.UpdatePermissionActivity_MembersInjector;
import com.melnetix.module.yas.activity.wallet.managewallet.AddAccountActivity_MembersInjector;
import com.melnetix.module.yas.activity.wallet.managewallet.AddAccountContract;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManageAccountPresenter;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManageAccountPresenter_Factory;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManageAccountActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.BackUpPresenterFactory;
import app.transfer.eos.EosTransferContract;
import app.transfer.eos.EosTransferPresenter;
import app.transfer.eos.EosTransferPresenterFactory;
import app.transfer.eos.YasTransferContract.YasTransferView;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasSignPresenterFactory;

/**
 * Its fields are written once, in initialize, and afterwards only read by the inject overloads.
 */
public final class YasActivityComponent implements YasActivityInjector {
  /**
   * Supplies IdentityStatusPresenter; only the manage account injector consumes it.
   */
  private Provider<IdentityStatusPresenter<BaseView>> manageAccountProvider;

  /**
   * Shared by three injectors: the import account, confirm transfer and create account activities
   * all receive this AnalyticsPresenter provider.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletAuthProvider;

  /**
   * Used by both the create account and create wallet success injectors.
   */
  private Provider<CreateAccountPresenter<CreateAccountContract.View2>> createAccountProvider;

  /**
   * Built from the module; every presenter factory in initialize takes it as its first provider
   * argument.
   */
  private Provider<Context> contextProvider;

  /**
   * Adapter over ApplicationComponent.getPlugins; every presenter factory takes it as its last
   * argument.
   */
  private Provider<PluginProvider> pluginsProvider;

  private MembersInjector<YasUpdatePermissionActivity> updatePermissionInjector;

  /**
   * The importwallet ImportAccountPresenter, fully qualified; it feeds only the import account
   * injector.
   */
  private Provider<com.melnetix.module.yas.activity.wallet.importwallet.ImportAccountPresenter<com.melnetix.module.yas.activity.wallet.importwallet.ImportAccountContract.View2>> importWalletProvider;

  private MembersInjector<YasImportByPrivateKeyActivity> importByPrivateKeyInjector;

  private MembersInjector<YasManageAccountActivity> manageAccountInjector;

  /**
   * BackUpPresenter provider, the most widely shared one: the manage account, asset detail,
   * confirm transfer, RAM, CPU/NET and update permission injectors all take it.
   */
  private Provider<BackUpPresenter<BackUpContract.BackUpView>> accountProvider;

  private Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>>
      importByPrivateKeyProvider;

  /**
   * Adapter over ApplicationComponent.getGateway; the component is asked again on each get rather
   * than once.
   */
  private Provider<WalletApi> gatewayProvider;

  private MembersInjector<YasConfirmTransferActivity> confirmTransferInjector;

  private MembersInjector<YasTransferListActivity> transferListInjector;

  private MembersInjector<YasManagePermissionActivity> managePermissionInjector;

  private MembersInjector<YasRamActivity> ramInjector;

  private MembersInjector<YasAssetDetailActivity> assetDetailInjector;

  private Provider<EosTransferPresenter<EosTransferContract.EosTransferView>>
      confirmTransferProvider;

  private MembersInjector<YasCreateAccountActivity> createAccountInjector;

  /**
   * Shared by the manage permission and update permission injectors.
   */
  private Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>>
      managePermissionProvider;

  private Provider<YasAssetDetailPresenter<YasAssetDetailContract.View2>> assetDetailProvider;

  /**
   * YasSignPresenter provider shared by the asset detail, RAM, CPU/NET and update permission
   * injectors.
   */
  private Provider<YasSignPresenter<YasTransferView>> resourceProvider;

  private MembersInjector<YasCreateWalletSuccessActivity> createWalletSuccessInjector;

  private MembersInjector<YasTransferActivity> transferInjector;

  private MembersInjector<YasCpuNetActivity> cpuNetInjector;

  private MembersInjector<YasImportAccountActivity> importAccountInjector;

  private Provider<YasTransferPresenter<YasTransferContract.View2>> transferProvider;

  private Provider<ModifyWalletPasswordPresenterImpl<ModifyWalletPasswordContract.ModifyWalletPasswordView>>
      modifyPasswordProvider;

  /**
   * Output of ConfiguredPresenter_Factory, typed as WalletPresenter; only the transfer list
   * injector uses it.
   */
  private Provider<WalletPresenter<BaseView>> commonBaseProvider;

  private Provider<YasRamPresenter<YasRamContract.View2>> ramProvider;

  private MembersInjector<YasAddAccountActivity> addAccountInjector;

  private MembersInjector<YasModifyWalletPasswordActivity> modifyPasswordInjector;

  private Provider<YasCpuNetPresenter<YasCpuNetContract.View2>> cpuNetProvider;

  /**
   * Supplies YasManageAccountPresenter, yet only the add account injector consumes it.
   */
  private Provider<YasManageAccountPresenter<AddAccountContract.AddAccountView>> addAccountProvider;

  /**
   * Returns a fresh, empty Builder; both setters must be called before build succeeds.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Reached only from Builder.build, after both dependencies have been checked, so initialize
   * never sees a null module or appComponent.
   */
  private YasActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Order matters here: each create call captures the current value of the fields passed to it. A
   * provider field must therefore be assigned before any factory or injector that takes it.
   * Creating the manage account injector above accountProvider, for example, would hand that
   * injector null. The two adapters only store the application component at this stage; getGateway
   * and getPlugins run later, when something calls their get.
   */
  private void initialize(final Builder builder) {
    // The three base providers come first because every factory below takes all of them.
    this.contextProvider = ContextProvider.create(builder.module);
    this.gatewayProvider = new GatewayProvider(builder.appComponent);
    this.pluginsProvider = new PluginsProvider(builder.appComponent);
    // Each presenter factory gets a no-op members injector, so no further member injection is
    // applied to the presenter through it.
    this.importWalletProvider =
            ImportAccountPresenter_Factory.create(MembersInjectors.<ImportAccountPresenter<com.melnetix.module.yas.activity.wallet.importwallet.ImportAccountContract.View2>>noOp(), contextProvider, gatewayProvider, pluginsProvider);
    // Assigned before the import account injector, which takes it alongside importWalletProvider.
    walletAuthProvider = AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.importAccountInjector = YasImportAccountActivity_MembersInjector.create(importWalletProvider,walletAuthProvider);
    this.importByPrivateKeyProvider = ImportByPrivateKeyPresenter_Factory.create(MembersInjectors.<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.importByPrivateKeyInjector = YasImportByPrivateKeyActivity_MembersInjector.create(importByPrivateKeyProvider);
    this.modifyPasswordProvider = ModifyWalletPasswordPresenterImpl_Factory.create(MembersInjectors.<ModifyWalletPasswordPresenterImpl<ModifyWalletPasswordContract.ModifyWalletPasswordView>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.modifyPasswordInjector = ModifyWalletPasswordActivity_MembersInjector.create(modifyPasswordProvider);
    // Must stay above the manage account injector and the five later injectors that reuse it.
    accountProvider = BackUpPresenterFactory.create(
            MembersInjectors.<BackUpPresenter<BackUpContract.BackUpView>>noOp(),
            contextProvider,
            gatewayProvider,pluginsProvider);
    this.manageAccountProvider = IdentityStatusPresenterFactory.create(MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.manageAccountInjector = YasManageAccountActivity_MembersInjector.create(accountProvider,manageAccountProvider);
    this.transferProvider = YasTransferPresenter_Factory.create(MembersInjectors.<YasTransferPresenter<YasTransferContract.View2>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.transferInjector = YasTransferActivity_MembersInjector.create(transferProvider);
    this.assetDetailProvider = YasAssetDetailPresenter_Factory.create(MembersInjectors.<YasAssetDetailPresenter<YasAssetDetailContract.View2>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    // Must exist before the asset detail injector directly below, the first of four injectors that
    // take it.
    this.resourceProvider = YasSignPresenterFactory.create(MembersInjectors.<YasSignPresenter<YasTransferView>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.assetDetailInjector = YasAssetDetailActivityMembersInjector.create(assetDetailProvider,resourceProvider,accountProvider);
    this.confirmTransferProvider = EosTransferPresenterFactory.create(MembersInjectors.<EosTransferPresenter<EosTransferContract.EosTransferView>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.confirmTransferInjector = YasConfirmTransferActivity_MembersInjector.create(confirmTransferProvider,walletAuthProvider,accountProvider);
    this.ramProvider = YasRamPresenter_Factory.create(MembersInjectors.<YasRamPresenter<YasRamContract.View2>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.ramInjector = YasRamActivity_MembersInjector.create(ramProvider,resourceProvider,accountProvider);
    this.cpuNetProvider = YasCpuNetPresenter_Factory.create(MembersInjectors.<YasCpuNetPresenter<YasCpuNetContract.View2>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.cpuNetInjector = YasCpuNetActivity_MembersInjector.create(cpuNetProvider,resourceProvider,accountProvider);
    // Assigned ahead of both permission injectors, which share it.
    this.managePermissionProvider = ManagePermissionPresenterImpl_Factory.create(MembersInjectors.<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.managePermissionInjector = ManagePermissionActivity_MembersInjector.create(managePermissionProvider);
    // This screen has no presenter of its own and combines three providers built above;
    // managePermissionProvider is reused rather than created a second time.
    this.updatePermissionInjector = UpdatePermissionActivity_MembersInjector.create(resourceProvider,accountProvider,managePermissionProvider);
    this.addAccountProvider = YasManageAccountPresenter_Factory.create(MembersInjectors.<YasManageAccountPresenter<AddAccountContract.AddAccountView>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.addAccountInjector = AddAccountActivity_MembersInjector.create(addAccountProvider);
    this.commonBaseProvider = ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.transferListInjector = YasTransferListActivity_MembersInjector.create(commonBaseProvider);
    // One provider serves both create account screens below.
    this.createAccountProvider = CreateAccountPresenter_Factory.create(MembersInjectors.<CreateAccountPresenter<CreateAccountContract.View2>>noOp(),contextProvider,gatewayProvider,pluginsProvider);
    this.createAccountInjector = YasCreateAccountActivity_MembersInjector.create(createAccountProvider,walletAuthProvider);
    this.createWalletSuccessInjector = YasCreateWalletSuccessActivity_MembersInjector.create(createAccountProvider);
  }

  /**
   * Fills the import account activity with the importwallet presenter and the shared
   * AnalyticsPresenter.
   */
  @Override
  public void inject(YasImportAccountActivity activity) {
    importAccountInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasImportByPrivateKeyActivity activity) {
    importByPrivateKeyInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasModifyWalletPasswordActivity activity) {
    modifyPasswordInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasManageAccountActivity activity) {
    // Manage account receives the shared BackUpPresenter together with IdentityStatusPresenter.
    manageAccountInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasAssetDetailActivity activity) {
    // Asset detail gets three presenters: its own, the shared YasSignPresenter and the
    // BackUpPresenter.
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasConfirmTransferActivity activity) {
    // Confirm transfer receives the EosTransferPresenter together with the shared analytics and
    // backup presenters.
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasRamActivity activity) {
    ramInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasCpuNetActivity activity) {
    cpuNetInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasManagePermissionActivity activity) {
    managePermissionInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasUpdatePermissionActivity activity) {
    // Update permission takes the shared sign, backup and manage permission providers.
    updatePermissionInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasAddAccountActivity activity) {
    addAccountInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasTransferListActivity activity) {
    // Transfer list is injected with the WalletPresenter from ConfiguredPresenter_Factory.
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasCreateAccountActivity activity) {
    createAccountInjector.injectMembers(activity);
  }

  @Override
  public void inject(YasCreateWalletSuccessActivity activity) {
    // Shares createAccountProvider with YasCreateAccountActivity.
    createWalletSuccessInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. Because build does not clear them, a builder can be
   * reused, and each build creates a separate component from the values set at that moment.
   */
  public static final class Builder {
    private ActivityModule module;

    private ApplicationComponent appComponent;

    /**
     * Private, so instances come only from newBuilder.
     */
    private Builder() {}

    /**
     * Returns the interface type, which hides the concrete component. It fails with
     * IllegalStateException naming whichever dependency is still unset; the module is checked
     * first, so with neither set the message names ActivityModule.
     */
    public YasActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new YasActivityComponent(this);
    }

    public Builder setModule(ActivityModule module) {
      // Null is rejected here with a NullPointerException, so the null check in build only catches
      // a setter that was never called; a second call replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ApplicationComponent appComponent) {
      // Same rule as setModule: null fails immediately, and a later call overwrites the earlier
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getGateway to a Provider. Nothing is cached, so every get asks the
   * component again.
   */
  private static class GatewayProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    GatewayProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletApi get() {
      // A null gateway fails here with a NullPointerException carrying this message, when get is
      // called rather than when the component is built.
      return Preconditions.checkNotNull(
          appComponent.getGateway(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as GatewayProvider, applied to getPlugins; a null result fails on get with the
   * same kind of message.
   */
  private static class PluginsProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    PluginsProvider(ApplicationComponent appComponent) {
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
