/*
 * Builds the object graph for twelve wallet activities and injects their fields on demand. The
 * builder takes an FTActivityModule and an ApplicationComponent. The constructor runs initialize,
 * which wires a context provider from the module, gateway and plugin providers that delegate to
 * the application component, one provider per presenter type and one injector per activity. Eleven
 * inject methods forward to those injectors; the one for FTImportWalletActivity runs a no-op
 * injector and leaves the activity untouched. The four import screens share one import presenter
 * provider and the analytics provider.
 */
package app.ft.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.ft.ui.assets.AssetDetailContract;
import com.melnetix.module.ft.ui.assets.FTAssetDetailActivity;
import com.melnetix.module.ft.ui.assets.FTAssetDetailActivity_MembersInjector;
import com.melnetix.module.ft.ui.assets.FTAssetDetailPresenter;
import com.melnetix.module.ft.ui.assets.FTAssetDetailPresenter_Factory;
import com.melnetix.module.ft.ui.managewallet.FTManagePermissionActivity;
import com.melnetix.module.ft.ui.managewallet.FTManagePermissionActivityMembersInjector;
import com.melnetix.module.ft.ui.managewallet.FTManageWalletActivity;
import com.melnetix.module.ft.ui.managewallet.FTManageWalletActivityMembersInjector;
import com.melnetix.module.ft.ui.managewallet.FTModifyWalletPasswordActivity;
import com.melnetix.module.ft.ui.managewallet.FTModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.ft.ui.managewallet.ManageAccountContract;
import com.melnetix.module.ft.ui.managewallet.ManageAccountPresenter;
import com.melnetix.module.ft.ui.managewallet.ManageAccountPresenterFactory;
import com.melnetix.module.ft.ui.managewallet.ManageWalletContract;
import com.melnetix.module.ft.ui.managewallet.ManageWalletPresenter;
import com.melnetix.module.ft.ui.managewallet.ManageWalletPresenterFactory;
import com.melnetix.module.ft.ui.managewallet.ModifyWalletPasswordContract;
import com.melnetix.module.ft.ui.managewallet.ModifyWalletPasswordPresenter;
import com.melnetix.module.ft.ui.managewallet.ManageWalletPresenterFactory2;
import com.melnetix.module.ft.ui.transfer.FTConfirmTransferActivity;
import com.melnetix.module.ft.ui.transfer.FTConfirmTransferActivity_MembersInjector;
import com.melnetix.module.ft.ui.transfer.FTTransferActivity;
import com.melnetix.module.ft.ui.transfer.FTTransferActivity_MembersInjector;
import com.melnetix.module.ft.ui.transfer.FTTransferListActivity;
import com.melnetix.module.ft.ui.transfer.FTTransferListActivity_MembersInjector;
import com.melnetix.module.ft.ui.transfer.TransferContract;
import com.melnetix.module.ft.ui.transfer.TransferPresenter;
import com.melnetix.module.ft.ui.transfer.TransferPresenter_Factory;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByKeystoreActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByKeystoreActivity_MembersInjector;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByMnActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByMnActivity_MembersInjector;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByPrivateKeyActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByPrivateKeyActivity_MembersInjector;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportWalletActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity_MembersInjector;
import com.melnetix.module.ft.ui.wallet.importwallet.base.ImportWalletContract;
import com.melnetix.module.ft.ui.wallet.importwallet.base.ImportWalletPresenter;
import com.melnetix.module.ft.ui.wallet.importwallet.base.ImportWalletPresenter_Factory;

import app.ft.transfer.TransferPresenterImpl;
import app.ft.transfer.TransferPresenterImpl_Factory;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only providers and injectors. No provider is wrapped for caching, so each get reaches its
 * factory.
 */
public final class DaggerFTActivityComponent implements FTActivityComponent {
  /**
   * Assigned first, from the builder's module, because every presenter factory takes it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Asks the application component for the gateway on every get; no value is kept between calls.
   */
  private Provider<WalletApi> getGatewayProvider;

  private Provider<PluginProvider> getPluginsProvider;

  /**
   * Shared by four injectors: those for FTImportByPrivateKeyActivity, FTImportByMnActivity,
   * FTImportWalletBaseActivity and FTImportByKeystoreActivity.
   */
  private Provider<ImportWalletPresenter<ImportWalletContract.View2>>
      importWalletPresenterProvider;

  /**
   * Used by the four import injectors and by the confirm-transfer injector, five in all.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

  private MembersInjector<FTImportByPrivateKeyActivity> ftImportByPrivateKeyActivityMembersInjector;

  private MembersInjector<FTImportByMnActivity> ftImportByMnActivityMembersInjector;

  private MembersInjector<FTImportWalletBaseActivity> ftImportWalletBaseActivityMembersInjector;

  private MembersInjector<FTImportByKeystoreActivity> ftImportByKeystoreActivityMembersInjector;

  private Provider<ManageWalletPresenter<ManageWalletContract.View2>>
      manageWalletPresenterProvider;

  private Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenterProvider;

  private MembersInjector<FTManageWalletActivity> ftManageWalletActivityMembersInjector;

  /**
   * Produced by ManageWalletPresenterFactory2, although its type is ModifyWalletPasswordPresenter.
   */
  private Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>>
      modifyWalletPasswordPresenterProvider;

  private MembersInjector<FTModifyWalletPasswordActivity> ftModifyWalletPasswordActivityMembersInjector;

  /**
   * Read only by the FTManagePermissionActivity injector.
   */
  private Provider<ManageAccountPresenter<ManageAccountContract.View2>>
      manageAccountPresenterProvider;

  private MembersInjector<FTManagePermissionActivity> ftManagePermissionActivityMembersInjector;

  private Provider<FTAssetDetailPresenter<AssetDetailContract.AssetDetailView>>
      ftAssetDetailPresenterProvider;

  private MembersInjector<FTAssetDetailActivity> ftAssetDetailActivityMembersInjector;

  /**
   * Serves FTTransferActivity alone; the confirm screen uses transferPresenterImplProvider
   * instead.
   */
  private Provider<TransferPresenter<TransferContract.TransferView>>
      transferPresenterProvider;

  private MembersInjector<FTTransferActivity> ftTransferActivityMembersInjector;

  /**
   * Filled by ConfiguredPresenter_Factory and read only by the transfer-list injector.
   */
  private Provider<WalletPresenter<BaseView>> walletPresenterProvider;

  private MembersInjector<FTTransferListActivity> ftTransferListActivityMembersInjector;

  /**
   * The view type is written with its full app.ft.transfer name because the imported
   * TransferContract is a different class with the same simple name.
   */
  private Provider<TransferPresenterImpl<app.ft.transfer.TransferContract.TransferView>>
      transferPresenterImplProvider;

  private MembersInjector<FTConfirmTransferActivity> ftConfirmTransferActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build after both inputs have been checked.
   */
  private DaggerFTActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the steps matters. Each create call receives the current field values, so a
   * provider must be assigned before any factory or injector that takes it; otherwise null would
   * be passed in.
   */
  private void initialize(final Builder builder) {

    // Reads builder.module, the field that the ftActivityModule setter fills.
    this.provideContextProvider = FTContextFactory.create(builder.module);

    // Captures the application component reference once, then calls getGateway on each get. A null
    // result becomes a NullPointerException with the message shown.
    this.getGatewayProvider =
        new Provider<WalletApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public WalletApi get() {
            return Preconditions.checkNotNull(applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same delegation pattern as the gateway provider, applied to plugins.
    this.getPluginsProvider =
        new Provider<PluginProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PluginProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every presenter factory takes a no-op members injector, so presenter fields are not injected
    // after construction. It also takes context, gateway and plugins, in that order.
    this.importWalletPresenterProvider =
        ImportWalletPresenter_Factory.create(
            MembersInjectors
                .<ImportWalletPresenter<ImportWalletContract.View2>>
                    noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.analyticsPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    // The four import injectors below all receive the same two providers, so rewiring either one
    // changes all four screens together.
    this.ftImportByPrivateKeyActivityMembersInjector =
        FTImportByPrivateKeyActivity_MembersInjector.create(
            importWalletPresenterProvider, analyticsPresenterProvider);

    this.ftImportByMnActivityMembersInjector =
        FTImportByMnActivity_MembersInjector.create(
            importWalletPresenterProvider, analyticsPresenterProvider);

    this.ftImportWalletBaseActivityMembersInjector =
        FTImportWalletBaseActivity_MembersInjector.create(
            importWalletPresenterProvider, analyticsPresenterProvider);

    this.ftImportByKeystoreActivityMembersInjector =
        FTImportByKeystoreActivity_MembersInjector.create(
            importWalletPresenterProvider, analyticsPresenterProvider);

    // Fed, together with identityStatusPresenterProvider, into the FTManageWalletActivity
    // injector.
    this.manageWalletPresenterProvider =
        ManageWalletPresenterFactory.create(
            MembersInjectors.<ManageWalletPresenter<ManageWalletContract.View2>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.identityStatusPresenterProvider =
        IdentityStatusPresenterFactory.create(
            MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.ftManageWalletActivityMembersInjector =
        FTManageWalletActivityMembersInjector.create(
            manageWalletPresenterProvider, identityStatusPresenterProvider);

    // The factory name ends in 2, but its output is assigned to the password presenter field.
    this.modifyWalletPasswordPresenterProvider =
        ManageWalletPresenterFactory2.create(
            MembersInjectors
                .<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>>
                    noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.ftModifyWalletPasswordActivityMembersInjector =
        FTModifyWalletPasswordActivityMembersInjector.create(
            modifyWalletPasswordPresenterProvider);

    this.manageAccountPresenterProvider =
        ManageAccountPresenterFactory.create(
            MembersInjectors
                .<ManageAccountPresenter<ManageAccountContract.View2>>
                    noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.ftManagePermissionActivityMembersInjector =
        FTManagePermissionActivityMembersInjector.create(manageAccountPresenterProvider);

    // Its view type is AssetDetailContract.AssetDetailView, imported from the ft assets package.
    this.ftAssetDetailPresenterProvider =
        FTAssetDetailPresenter_Factory.create(
            MembersInjectors
                .<FTAssetDetailPresenter<AssetDetailContract.AssetDetailView>>
                    noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.ftAssetDetailActivityMembersInjector =
        FTAssetDetailActivity_MembersInjector.create(ftAssetDetailPresenterProvider);

    this.transferPresenterProvider =
        TransferPresenter_Factory.create(
            MembersInjectors
                .<TransferPresenter<TransferContract.TransferView>>
                    noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.ftTransferActivityMembersInjector =
        FTTransferActivity_MembersInjector.create(transferPresenterProvider);

    // Produces WalletPresenter<BaseView>; the field is named after that type, not after the
    // factory.
    this.walletPresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.ftTransferListActivityMembersInjector =
        FTTransferListActivity_MembersInjector.create(walletPresenterProvider);

    // Uses the app.ft.transfer implementation, which is separate from the TransferPresenter wired
    // above for FTTransferActivity.
    this.transferPresenterImplProvider =
        TransferPresenterImpl_Factory.create(
            MembersInjectors
                .<TransferPresenterImpl<app.ft.transfer.TransferContract.TransferView>>
                    noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    // The confirm screen gets the app-level transfer presenter plus analytics, unlike
    // FTTransferActivity, which gets only TransferPresenter.
    this.ftConfirmTransferActivityMembersInjector =
        FTConfirmTransferActivity_MembersInjector.create(
            transferPresenterImplProvider, analyticsPresenterProvider);
  }

  /**
   * Like the other forwarding inject methods, this passes the activity to the injector built in
   * initialize.
   */
  @Override
  public void inject(FTImportByPrivateKeyActivity activity) {
    ftImportByPrivateKeyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTImportByMnActivity activity) {
    ftImportByMnActivityMembersInjector.injectMembers(activity);
  }

  /**
   * There is no injector field for this activity. A no-op injector is fetched on each call, so the
   * call sets nothing on the activity.
   */
  @Override
  public void inject(FTImportWalletActivity activity) {
    MembersInjectors.<FTImportWalletActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(FTImportWalletBaseActivity activity) {
    ftImportWalletBaseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTImportByKeystoreActivity activity) {
    ftImportByKeystoreActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTManageWalletActivity activity) {
    ftManageWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTModifyWalletPasswordActivity activity) {
    ftModifyWalletPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTManagePermissionActivity activity) {
    ftManagePermissionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTAssetDetailActivity activity) {
    ftAssetDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTTransferActivity activity) {
    ftTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTTransferListActivity activity) {
    ftTransferListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTConfirmTransferActivity activity) {
    ftConfirmTransferActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters throw a NullPointerException on null at once,
   * and build throws an IllegalStateException for any input that was never set.
   */
  public static final class Builder {
    private FTActivityModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module before the application component, so if both are missing the message names
     * FTActivityModule followed by " must be set".
     */
    public FTActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(FTActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFTActivityComponent(this);
    }

    /**
     * The setter name differs from the field it fills, module.
     */
    public Builder ftActivityModule(FTActivityModule ftActivityModule) {
      this.module = Preconditions.checkNotNull(ftActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
