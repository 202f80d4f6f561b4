/*
 * Wires presenters to the wallet, transfer, asset and account screens. The Builder requires an
 * activity module and an application component, and build checks that both are set before the
 * constructor runs initialize once. initialize wraps the activity as the Context provider and the
 * component's gateway and plugin lookups as two more providers. It passes these three to every
 * presenter factory, then hands the resulting presenter providers to one members injector per
 * activity. Several presenter providers are shared by more than one injector, so changing one
 * affects every activity wired to it.
 */
package app.soltarix.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.soltarix.activity.assets.SoltaRixAssetContract;
import com.melnetix.module.soltarix.activity.assets.SoltaRixAssetDetailActivity;
import com.melnetix.module.soltarix.activity.assets.SoltaRixAssetDetailActivityMembersInjector;
import com.melnetix.module.soltarix.activity.assets.SoltaRixAssetDetailPresenter;
import com.melnetix.module.soltarix.activity.assets.SoltaRixAssetDetailPresenterFactory;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixConfirmTransferActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixConfirmTransferActivity_MembersInjector;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixTransationDetailActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixTransationDetailActivity_MembersInjector;
import com.melnetix.module.soltarix.activity.transfer.SoltaRixTransferActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferActivityMembersInjector;
import com.melnetix.module.soltarix.activity.transfer.SoltaRixTransferListActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferListActivityMembersInjector;
import com.melnetix.module.soltarix.activity.wallet.createaccount.CreateAccountPresenter;
import com.melnetix.module.soltarix.activity.wallet.createaccount.CreateAccountPresenterFactory;
import com.melnetix.module.soltarix.activity.wallet.createaccount.CreateWalletSuccessActivityInjector;
import com.melnetix.module.eosforce.activity.wallet.createaccount.SoltaRixCreateAccountActivity;
import com.melnetix.module.eosforce.activity.wallet.createaccount.SoltaRixCreateAccountActivity_MembersInjector;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateKeysActivity;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateWalletContract;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateWalletSuccessActivity;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountActivity_MembersInjector;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountContract;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountPresenter;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountPresenter_Factory;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportByPrivateKeyActivity;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportByPrivateKeyActivity_MembersInjector;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportByPrivateKeyContract;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportByPrivateKeyPresenter;
import com.melnetix.module.soltarix.activity.wallet.importwallet.ImportWalletPresenterFactory;
import com.melnetix.module.soltarix.activity.wallet.managewallet.AddAccountContract;
import com.melnetix.module.soltarix.activity.wallet.managewallet.AddAccountPresenter;
import com.melnetix.module.soltarix.activity.wallet.managewallet.AddAccountPresenter_Factory;
import com.melnetix.module.soltarix.activity.wallet.managewallet.DeleteWalletContract;
import com.melnetix.module.soltarix.activity.wallet.managewallet.DeleteWalletPresenter;
import com.melnetix.module.soltarix.activity.wallet.managewallet.DeleteWalletPresenter_Factory;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixAddAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixAddAccountActivity_MembersInjector;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixManageAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixManageAccountActivityMembersInjector;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixManagePermissionActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixManagePermissionActivityMembersInjector;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixModifyWalletPasswordActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixUpdatePermissionActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixUpdatePermissionActivity_MembersInjector;
import com.melnetix.module.soltarix.activity.wallet.managewallet.ManagePermissionContract;
import com.melnetix.module.soltarix.activity.wallet.managewallet.ManagePermissionPresenter;
import com.melnetix.module.soltarix.activity.wallet.managewallet.ManagePermissionPresenter_Factory;
import com.melnetix.module.soltarix.activity.wallet.managewallet.ModifyWalletPasswordContract;
import com.melnetix.module.soltarix.activity.wallet.managewallet.ModifyWalletPasswordPresenter;
import com.melnetix.module.soltarix.activity.wallet.managewallet.UpdatePermissionPresenter_Factory;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.mvp.ExplorerPresenterImplFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.mvp.AnalyticsPresenterFactory;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterFactory;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenter;
import app.soltarix.transfer.SoltaRixTransferPresenterFactory;
import app.soltarix.transfer.SoltaRixTransferPresenterImpl;
import app.soltarix.transfer.PresenterFactoryForTransfer;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Implements SoltaRixComponent by building one Provider per presenter and one MembersInjector per
 * activity in initialize, then routing each inject call to the matching injector. Instances come
 * only from Builder.build.
 */
public final class DaggerSoltaRixComponent implements SoltaRixComponent {
    /**
     * Provider of WalletApi that reads the application component on each get. Every presenter
     * factory in initialize receives it.
     */
    private Provider<WalletApi> commonService;
    /**
     * Returns the module's activity as a Context. It is passed to every presenter factory, so all
     * presenters see the same activity.
     */
    private Provider<Context> context;
    /**
     * Provider of IdentityStatusPresenter. Only the manage-account injector uses it, as its third
     * provider.
     */
    private Provider<IdentityStatusPresenter<BaseView>> apiService;
    /**
     * Built by ConfiguredPresenter_Factory. It feeds only the transfer-list injector.
     */
    private Provider<WalletPresenter<BaseView>> baseAccountPresenter;
    /**
     * Holds the DeleteWalletPresenter provider, despite its name. The manage-account injector
     * takes it as its first provider.
     */
    private Provider<DeleteWalletPresenter<DeleteWalletContract.View2>> modifyPasswordPresenter;
    /**
     * Shared by the manage-permission and update-permission injectors, so both activities draw
     * their presenter from this one provider.
     */
    private Provider<ManagePermissionPresenter<ManagePermissionContract.View2>> managePermissionPresenter;
    /**
     * Holds the ModifyWalletPasswordPresenter provider built by UpdatePermissionPresenter_Factory.
     * Only the modify-password injector takes it.
     */
    private Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>> modifyPasswordFactory;
    /**
     * Fully qualified because the imports from app.soltarix.transfer already take the simple names
     * SoltaRixTransferPresenter and SoltaRixTransferContract.
     */
    private Provider<com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferPresenter<com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferContract.View>> transferActivityPresenter;
    /**
     * Feeds only the private-key import injector.
     */
    private Provider<com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportByPrivateKeyPresenter<com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView>> importKeyPresenter;
    /**
     * Feeds only the asset-detail injector.
     */
    private Provider<com.melnetix.module.soltarix.activity.assets.SoltaRixAssetDetailPresenter<com.melnetix.module.soltarix.activity.assets.SoltaRixAssetContract.SoltaRixAssetContractView>> assetDetailPresenter;
    /**
     * The import-account injector takes this provider together with assetListProvider.
     */
    private Provider<com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountPresenter<com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountContract.SoltaRixImportAccountView>> importAccountPresenter;
    /**
     * Shared by the create-account and create-wallet-success injectors.
     */
    private Provider<com.melnetix.module.soltarix.activity.wallet.createaccount.CreateAccountPresenter<com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateWalletContract.SoltaRixCreateWalletView>> createAccountPresenter;

    /**
     * First of the three providers given to the confirm-transfer injector.
     */
    private Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> transferPresenter;
    /**
     * Holds the SoltaRixBackUpPresenterImpl provider. The confirm-transfer, manage-account and
     * update-permission injectors all take it.
     */
    private Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> transferListProvider;
    /**
     * Holds the AnalyticsPresenter provider, the most widely shared presenter provider. The
     * confirm-transfer, transaction-detail, create-account and import-account injectors all take
     * it.
     */
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> assetListProvider;
    /**
     * Holds the BannerPresenter provider. Only the transaction-detail injector takes it, as its
     * third provider.
     */
    private Provider<BannerPresenter<BannerContract.BannerView>> transferPermissionProvider;
    /**
     * Built by PresenterFactoryForTransfer. It is the first provider given to the
     * update-permission injector.
     */
    private Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> updatePermissionPresenter;
    /**
     * Holds the ExplorerPresenterImpl provider. It is the first provider given to the
     * transaction-detail injector.
     */
    private Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> transactionDetailPresenter;
    /**
     * Feeds only the add-account injector.
     */
    private Provider<AddAccountPresenter<AddAccountContract.AddAccountView>> addAccountPresenter;

    /**
     * One injector per activity class, each built in initialize from the presenter providers
     * above. inject picks among them by the argument's static type.
     */
    private MembersInjector<SoltaRixAddAccountActivity> addAccountInjector;
    private MembersInjector<SoltaRixImportByPrivateKeyActivity> importKeyInjector;
    private MembersInjector<SoltaRixAssetDetailActivity> assetDetailInjector;
    private MembersInjector<SoltaRixConfirmTransferActivity> confirmTransferInjector;
    private MembersInjector<SoltaRixTransationDetailActivity> transactionDetailInjector;
    private MembersInjector<SoltaRixTransferActivity> transferInjector;
    private MembersInjector<SoltaRixTransferListActivity> transferListInjector;
    private MembersInjector<SoltaRixCreateAccountActivity> createAccountInjector;
    private MembersInjector<SoltaRixCreateWalletSuccessActivity> createWalletSuccessInjector;
    private MembersInjector<SoltaRixImportAccountActivity> importAccountInjector;
    private MembersInjector<SoltaRixModifyWalletPasswordActivity> modifyPasswordInjector;
    private MembersInjector<SoltaRixManageAccountActivity> manageAccountInjector;
    private MembersInjector<SoltaRixManagePermissionActivity> managePermissionInjector;
    private MembersInjector<SoltaRixUpdatePermissionActivity> updatePermissionInjector;

    /**
     * Every provider and injector field stays null until initialize returns.
     */
    private DaggerSoltaRixComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Only way to start a component, since the Builder's constructor is private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each create call copies the provider fields as they are at that moment. Any provider must
     * therefore be assigned before the line that passes it; moved below that line, it would be
     * passed as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // These three come first because every presenter factory below receives all of them.
        this.context = ContextFactory.create(builder.activityModule);
        this.commonService = new CommonServiceProvider(builder.appComponent);
        this.pluginsConfig = new PluginsConfigProvider(builder.appComponent);
        // A noOp members injector does nothing, so the presenter gets no field injection after it
        // is built. Only the three shared providers reach its factory, and the same pattern
        // repeats for each presenter below.
        this.addAccountPresenter = AddAccountPresenter_Factory.create(MembersInjectors.<AddAccountPresenter<AddAccountContract.AddAccountView>>noOp(), context, commonService, pluginsConfig);
        this.addAccountInjector = SoltaRixAddAccountActivity_MembersInjector.create(addAccountPresenter);
        this.importKeyPresenter = ImportWalletPresenterFactory.create(MembersInjectors.<SoltaRixImportByPrivateKeyPresenter<SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView>>noOp(), context, commonService, pluginsConfig);
        this.importKeyInjector = SoltaRixImportByPrivateKeyActivity_MembersInjector.create(importKeyPresenter);
        this.assetDetailPresenter = SoltaRixAssetDetailPresenterFactory.create(MembersInjectors.<SoltaRixAssetDetailPresenter<SoltaRixAssetContract.SoltaRixAssetContractView>>noOp(), context, commonService, pluginsConfig);
        this.assetDetailInjector = SoltaRixAssetDetailActivityMembersInjector.create(assetDetailPresenter);
        this.transferPresenter = SoltaRixTransferPresenterFactory.create(MembersInjectors.<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>>noOp(), context, commonService, pluginsConfig);
        this.assetListProvider = AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), context, commonService, pluginsConfig);
        this.transferListProvider = SoltaRixBackUpPresenterFactory.create(MembersInjectors.<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>>noOp(), context, commonService, pluginsConfig);
        // Needs transferPresenter, assetListProvider and transferListProvider, so all three are
        // assigned just above.
        this.confirmTransferInjector = SoltaRixConfirmTransferActivity_MembersInjector.create(transferPresenter, assetListProvider, transferListProvider);
        this.transactionDetailPresenter = ExplorerPresenterImplFactory.create(MembersInjectors.<ExplorerPresenterImpl<ExplorerContract.ExplorerView>>noOp(), context, commonService, pluginsConfig);
        this.transferPermissionProvider = BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), context, commonService, pluginsConfig);
        // Reuses assetListProvider, which was already handed to the confirm-transfer injector.
        this.transactionDetailInjector = SoltaRixTransationDetailActivity_MembersInjector.create(transactionDetailPresenter, assetListProvider, transferPermissionProvider);
        // Shares its simple name with the imported app.soltarix.transfer factory, hence the full
        // package name.
        this.transferActivityPresenter = com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferPresenterFactory.create(MembersInjectors.<com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferPresenter<com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferContract.View>>noOp(), context, commonService, pluginsConfig);
        this.transferInjector = SoltaRixTransferActivityMembersInjector.create(transferActivityPresenter);
        // Result goes to baseAccountPresenter, whose only user is the transfer-list injector.
        this.baseAccountPresenter = ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(), context, commonService, pluginsConfig);
        this.transferListInjector = SoltaRixTransferListActivityMembersInjector.create(baseAccountPresenter);
        this.createAccountPresenter = CreateAccountPresenterFactory.create(MembersInjectors.<CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView>>noOp(), context, commonService, pluginsConfig);
        // Second use of assetListProvider by an injector. Changing that provider also changes what
        // confirm-transfer and transaction-detail get.
        this.createAccountInjector = SoltaRixCreateAccountActivity_MembersInjector.create(createAccountPresenter, assetListProvider);
        // Uses the same createAccountPresenter provider as the create-account injector.
        this.createWalletSuccessInjector = CreateWalletSuccessActivityInjector.create(createAccountPresenter);
        this.importAccountPresenter = SoltaRixImportAccountPresenter_Factory.create(MembersInjectors.<SoltaRixImportAccountPresenter<SoltaRixImportAccountContract.SoltaRixImportAccountView>>noOp(), context, commonService, pluginsConfig);
        this.importAccountInjector = SoltaRixImportAccountActivity_MembersInjector.create(importAccountPresenter, assetListProvider);
        // UpdatePermissionPresenter_Factory builds a ModifyWalletPasswordPresenter provider here,
        // stored in modifyPasswordFactory.
        this.modifyPasswordFactory = UpdatePermissionPresenter_Factory.create(MembersInjectors.<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>>noOp(), context, commonService, pluginsConfig);
        this.modifyPasswordInjector = SoltaRixModifyWalletPasswordActivityMembersInjector.create(modifyPasswordFactory);
        // DeleteWalletPresenter_Factory result is stored in modifyPasswordPresenter. The
        // manage-account injector takes it first.
        this.modifyPasswordPresenter = DeleteWalletPresenter_Factory.create(MembersInjectors.<DeleteWalletPresenter<DeleteWalletContract.View2>>noOp(), context, commonService, pluginsConfig);
        this.apiService = IdentityStatusPresenterFactory.create(MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(), context, commonService, pluginsConfig);
        // Depends on modifyPasswordPresenter, transferListProvider and apiService, so all three
        // must be assigned before this line.
        this.manageAccountInjector = SoltaRixManageAccountActivityMembersInjector.create(modifyPasswordPresenter, transferListProvider, apiService);
        // Assigned here, before the update-permission injector, because that injector reuses it as
        // its third provider.
        this.managePermissionPresenter = ManagePermissionPresenter_Factory.create(MembersInjectors.<ManagePermissionPresenter<ManagePermissionContract.View2>>noOp(), context, commonService, pluginsConfig);
        this.managePermissionInjector = SoltaRixManagePermissionActivityMembersInjector.create(managePermissionPresenter);
        this.updatePermissionPresenter = PresenterFactoryForTransfer.create(MembersInjectors.<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>>noOp(), context, commonService, pluginsConfig);
        // Last step. It depends on updatePermissionPresenter, transferListProvider and
        // managePermissionPresenter, all assigned above.
        this.updatePermissionInjector = SoltaRixUpdatePermissionActivity_MembersInjector.create(updatePermissionPresenter, transferListProvider, managePermissionPresenter);
    }

    /**
     * Each overload forwards the activity to the injector stored for its class. The providers that
     * injector uses were fixed in initialize.
     */
    @Override
    public void inject(SoltaRixAddAccountActivity soltaRixAddAccountActivity) {
        addAccountInjector.injectMembers(soltaRixAddAccountActivity);
    }

    @Override
    public void inject(SoltaRixImportByPrivateKeyActivity soltaRixImportByPrivateKeyActivity) {
        importKeyInjector.injectMembers(soltaRixImportByPrivateKeyActivity);
    }

    @Override
    public void inject(SoltaRixAssetDetailActivity soltaRixAssetDetailActivity) {
        assetDetailInjector.injectMembers(soltaRixAssetDetailActivity);
    }

    /**
     * This injector was built from three providers: transferPresenter, assetListProvider and
     * transferListProvider.
     */
    @Override
    public void inject(SoltaRixConfirmTransferActivity soltaRixConfirmTransferActivity) {
        confirmTransferInjector.injectMembers(soltaRixConfirmTransferActivity);
    }

    /**
     * This injector was built from transactionDetailPresenter, assetListProvider and
     * transferPermissionProvider.
     */
    @Override
    public void inject(SoltaRixTransationDetailActivity eosTransationDetailActivity) {
        transactionDetailInjector.injectMembers(eosTransationDetailActivity);
    }

    @Override
    public void inject(SoltaRixTransferActivity eosTransferActivity) {
        transferInjector.injectMembers(eosTransferActivity);
    }

    @Override
    public void inject(SoltaRixTransferListActivity eosTransferListActivity) {
        transferListInjector.injectMembers(eosTransferListActivity);
    }

    @Override
    public void inject(SoltaRixCreateAccountActivity soltaRixCreateAccountActivity) {
        createAccountInjector.injectMembers(soltaRixCreateAccountActivity);
    }

    @Override
    public void inject(SoltaRixCreateKeysActivity soltaRixCreateKeysActivity) {
        // SoltaRixCreateKeysActivity has no injector. The noOp injector sets nothing, so this
        // activity gets no fields from the component.
        MembersInjectors.<SoltaRixCreateKeysActivity>noOp().injectMembers(soltaRixCreateKeysActivity);
    }

    @Override
    public void inject(SoltaRixCreateWalletSuccessActivity createWalletSuccessActivity) {
        createWalletSuccessInjector.injectMembers(createWalletSuccessActivity);
    }

    @Override
    public void inject(SoltaRixImportAccountActivity soltaRixImportAccountActivity) {
        importAccountInjector.injectMembers(soltaRixImportAccountActivity);
    }

    @Override
    public void inject(SoltaRixModifyWalletPasswordActivity soltaRixModifyWalletPasswordActivity) {
        modifyPasswordInjector.injectMembers(soltaRixModifyWalletPasswordActivity);
    }

    /**
     * This injector was built from modifyPasswordPresenter, transferListProvider and apiService.
     */
    @Override
    public void inject(SoltaRixManageAccountActivity soltaRixManageAccountActivity) {
        manageAccountInjector.injectMembers(soltaRixManageAccountActivity);
    }

    @Override
    public void inject(SoltaRixManagePermissionActivity soltaRixManagePermissionActivity) {
        managePermissionInjector.injectMembers(soltaRixManagePermissionActivity);
    }

    /**
     * This injector was built from updatePermissionPresenter, transferListProvider and
     * managePermissionPresenter.
     */
    @Override
    public void inject(SoltaRixUpdatePermissionActivity soltaRixUpdatePermissionActivity) {
        updatePermissionInjector.injectMembers(soltaRixUpdatePermissionActivity);
    }

    /**
     * Adapts ApplicationComponent.getGateway to a Provider. Building it does not call the
     * component; each get calls getGateway again and does not cache the result.
     */
    private static class CommonServiceProvider implements Provider<WalletApi> {
        private final ApplicationComponent applicationComponent;

        CommonServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public WalletApi get() {
            // A null gateway throws NullPointerException with this message when get runs, not when
            // the component is built.
            return Preconditions.checkNotNull(applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Declared below initialize, which Java allows for fields. initialize assigns it before any
     * presenter factory receives it.
     */
    private Provider<PluginProvider> pluginsConfig;

    /**
     * Same pattern as CommonServiceProvider, but for getPlugins. The component is asked again on
     * each get.
     */
    private static class PluginsConfigProvider implements Provider<PluginProvider> {
        private final ApplicationComponent applicationComponent;

        PluginsConfigProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PluginProvider get() {
            // A null plugin provider fails here with NullPointerException, only when get is
            // called.
            return Preconditions.checkNotNull(applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two required inputs. Setters chain and reject null at once, while an input that
     * was never set is reported only by build.
     */
    public static final class Builder {
        private SoltaRixActivityModule activityModule;

        private ApplicationComponent appComponent;

        private Builder() {
        }

        public SoltaRixComponent build() {
            // Checked first, so newBuilder().build() with nothing set reports only the module:
            // "app.soltarix.di.SoltaRixActivityModule must be set", even though the app component
            // is missing too.
            if (activityModule == null) {
                throw new IllegalStateException(SoltaRixActivityModule.class.getCanonicalName() + " must be set");
            }
            // Reached only once the module is set. setActivityModule(m).build() throws with
            // ApplicationComponent's canonical name followed by " must be set".
            if (appComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Both inputs are non-null here, so initialize can hand them to ContextFactory and the
            // two component providers.
            return new DaggerSoltaRixComponent(this);
        }

        public Builder setActivityModule(SoltaRixActivityModule soltaRixActivityModule) {
            // A null module throws NullPointerException here, before build. Calling the setter
            // again replaces the earlier module.
            this.activityModule = Preconditions.checkNotNull(soltaRixActivityModule);
            return this;
        }

        public Builder setAppComponent(ApplicationComponent appComponent) {
            // Rejects null at once, as setActivityModule does. Calling it again replaces the
            // earlier component.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
