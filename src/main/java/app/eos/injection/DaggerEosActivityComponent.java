/*
 * Wires presenter providers into the activities that EosActivityComponent lists. The private
 * constructor runs initialize once, and it works in three steps. It first builds three shared
 * providers: Context from EosActivityModule, and WalletApi and PluginProvider from
 * ApplicationComponent. From those three it builds one provider per presenter type, then one
 * MembersInjector per activity from the presenter providers that activity needs. Each inject
 * overload only passes its activity to the matching injector, so all wiring is fixed when the
 * component is built. The only way to get an instance is builder(), whose build() rejects a
 * missing module or application component.
 */
package app.eos.injection;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.eos.activity.assets.EosAssetDetailActivity;
import com.melnetix.module.eos.activity.assets.EosAssetDetailActivityMembersInjector;
import com.melnetix.module.eos.activity.assets.EosAssetDetailContract;
import com.melnetix.module.eos.activity.assets.EosAssetDetailPresenter;
import com.melnetix.module.eos.activity.assets.EosAssetDetailPresenter_Factory;
import com.melnetix.module.eos.activity.resources.CpuNetContract;
import com.melnetix.module.eos.activity.resources.CpuNetPresenter;
import com.melnetix.module.eos.activity.resources.CpuNetPresenter_Factory;
import com.melnetix.module.eos.activity.resources.EosCpuNetActivity;
import com.melnetix.module.eos.activity.resources.EosCpuNetActivity_MembersInjector;
import com.melnetix.module.eos.activity.resources.EosMarketContract;
import com.melnetix.module.eos.activity.resources.EosMarketPresenter;
import com.melnetix.module.eos.activity.resources.EosMarketPresenterFactory;
import com.melnetix.module.eos.activity.resources.EosRamActivity;
import com.melnetix.module.eos.activity.resources.EosRamActivity_MembersInjector;
import com.melnetix.module.eos.activity.resources.EosRamContract;
import com.melnetix.module.eos.activity.resources.EosRamExChangeActivity;
import com.melnetix.module.eos.activity.resources.EosRamExChangeActivity_MembersInjector;
import com.melnetix.module.eos.activity.resources.EosRamMarketActivity;
import com.melnetix.module.eos.activity.resources.EosRamMarketActivity_MembersInjector;
import com.melnetix.module.eos.activity.resources.EosRamPresenter;
import com.melnetix.module.eos.activity.resources.EosRamPresenter2;
import com.melnetix.module.eos.activity.resources.EosRamPresenter2_Factory;
import com.melnetix.module.eos.activity.resources.EosRamPresenter_Factory;
import com.melnetix.module.eos.activity.resources.EosRamRecordActivity;
import com.melnetix.module.eos.activity.resources.EosRamRecordActivity_MembersInjector;
import com.melnetix.module.eos.activity.resources.EosResourcePresenter;
import com.melnetix.module.eos.activity.resources.ExchangeContract2;
import com.melnetix.module.eos.activity.resources.KlinePresenter_Factory;
import com.melnetix.module.eos.activity.resources.RamContract;
import com.melnetix.module.eos.activity.transfer.EosConfirmTransferActivity;
import com.melnetix.module.eos.activity.transfer.EosConfirmTransferActivity_MembersInjector;
import com.melnetix.module.eos.activity.transfer.EosTransationDetailActivity;
import com.melnetix.module.eos.activity.transfer.EosTransationDetailActivity_MembersInjector;
import com.melnetix.module.eos.activity.transfer.EosTransferActivity;
import com.melnetix.module.eos.activity.transfer.EosTransferActivityMembersInjector;
import com.melnetix.module.eos.activity.transfer.EosTransferListActivity;
import com.melnetix.module.eos.activity.transfer.EosTransferListActivityMembersInjector;
import com.melnetix.module.eos.activity.transfer.EosTransferPresenter;
import com.melnetix.module.eos.activity.transfer.EosTransferPresenter_Factory;
import com.melnetix.module.eos.activity.wallet.backupwallet.EosBackUpMnemonicActivity;
import com.melnetix.module.eos.activity.wallet.backupwallet.EosBackUpMnemonicActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.createaccount.CreateAccountContract;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountActivityMembersInjector;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountPresenter;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountPresenterFactory;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateExChangeActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateFriendPayActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateFriendPayActivityMembersInjector;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateNameActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateNameActivityMembersInjector;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportAccountActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportAccountActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportAccountContract;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByMnActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByMnActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByPrivateKeyActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByPrivateKeyActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByPrivateKeyContract;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByPrivateKeyPresenter;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByPrivateKeyPresenter_Factory;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletContract;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletPresenter;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletPresenter2;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletPresenter2_Factory;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletPresenter_Factory;
import com.melnetix.module.eos.activity.wallet.managewallet.AccountContract;
import com.melnetix.module.eos.activity.wallet.managewallet.EosAddAccountActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosAddAccountActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.managewallet.AccountPresenter3;
import com.melnetix.module.eos.activity.wallet.managewallet.AccountPresenter3_Factory;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManageAccountActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManageAccountActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManagePermissionActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManagePermissionActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManagePermissionContract;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManagePermissionPresenter;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManagePermissionPresenter_Factory;
import com.melnetix.module.eos.activity.wallet.managewallet.EosModifyWalletPasswordActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosModifyWalletPasswordActivity_MembersInjector;
import com.melnetix.module.eos.activity.wallet.managewallet.EosModifyWalletPasswordContract;
import com.melnetix.module.eos.activity.wallet.managewallet.EosModifyWalletPasswordPresenter;
import com.melnetix.module.eos.activity.wallet.managewallet.EosModifyWalletPasswordPresenter_Factory;
import com.melnetix.module.eos.activity.wallet.managewallet.EosUpdatePermissionActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosUpdatePermissionActivity_MembersInjector;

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
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.BackUpKeyPresenterFactory;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.EosTransferPresenter2_Factory;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenterFactory;
import app.eos.wallet2.TransferContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No provider below is wrapped for caching here, so whether two get() calls yield one presenter or
 * two is decided by each presenter factory, not by this class.
 */
public final class DaggerEosActivityComponent implements EosActivityComponent {
    /**
     * There is one injector field per activity type, except EosCreateExChangeActivity, which
     * inject handles with a no-op injector. Field names do not always match the type they serve:
     * importByInvitationActivityMembersInjector serves EosCreateAccountActivity.
     */
    private MembersInjector<EosConfirmTransferActivity> confirmTransferActivityMembersInjector;

    private MembersInjector<EosRamExChangeActivity> eosRamExChangeActivityMembersInjector;

    private MembersInjector<EosRamRecordActivity> eosRamRecordActivityMembersInjector;

    private MembersInjector<EosRamMarketActivity> eosRamMarketActivityMembersInjector;

    private MembersInjector<EosImportWalletActivity> eosImportWalletActivityMembersInjector;

    private MembersInjector<EosAddAccountActivity> eosAddAccountActivityMembersInjector;

    private MembersInjector<EosCpuNetActivity> eosCpuNetActivityMembersInjector;

    private MembersInjector<EosRamActivity> eosRamActivityMembersInjector;

    private MembersInjector<EosTransationDetailActivity> eosTransationDetailActivityMembersInjector;

    private MembersInjector<EosCreateNameActivity> eosCreateNameActivityMembersInjector;

    private MembersInjector<EosUpdatePermissionActivity> eosUpdatePermissionActivityMembersInjector;

    private MembersInjector<EosManagePermissionActivity> eosManagePermissionActivityMembersInjector;

    private MembersInjector<EosTransferActivity> eosTransferActivityMembersInjector;

    private MembersInjector<EosAssetDetailActivity> eosAssetDetailActivityMembersInjector;

    private MembersInjector<EosTransferListActivity> eosTransferListActivityMembersInjector;

    private MembersInjector<EosImportAccountActivity> importAccountActivityMembersInjector;

    private MembersInjector<EosImportByPrivateKeyActivity> importByPrivateKeyActivityMembersInjector;

    private MembersInjector<EosCreateFriendPayActivity> eosCreateFriendPayActivityMembersInjector;

    private MembersInjector<EosImportByMnActivity> eosImportByMnActivityMembersInjector;

    private MembersInjector<EosModifyWalletPasswordActivity> eosModifyWalletPasswordActivityMembersInjector;

    private MembersInjector<EosCreateAccountActivity> importByInvitationActivityMembersInjector;

    private MembersInjector<EosBackUpMnemonicActivity> eosBackUpMnemonicActivityMembersInjector;

    private MembersInjector<EosManageAccountActivity> eosManageAccountActivityMembersInjector;

    /**
     * These are the three base providers. initialize passes them, in the order context, API,
     * plugins, to every presenter factory.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Asks ApplicationComponent.getGateway() on each get() rather than holding one WalletApi, so
     * every call sees whatever the application component returns at that moment.
     */
    private Provider<WalletApi> getHttpApiProvider;

    private Provider<PluginProvider> getPluginsProvider;

    private Provider<EosImportWalletPresenter2<EosImportAccountContract.View2>> eosImportWalletPresenter2Provider;

    /**
     * Despite its name, this field holds the AnalyticsPresenter provider. It is shared by the
     * EosImportAccountActivity, EosCreateAccountActivity, EosBackUpMnemonicActivity,
     * EosConfirmTransferActivity and EosTransationDetailActivity injectors.
     */
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> eosImportWalletPresenterProvider;

    private Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> eosImportByPrivateKeyPresenterProvider;

    /**
     * Holds app.eos.wallet2.EosTransferPresenter, used by EosConfirmTransferActivity. It is a
     * different class from the transfer-package EosTransferPresenter held in
     * providePresenterProvider.
     */
    private Provider<app.eos.wallet2.EosTransferPresenter<EosTransferContract.TransferView>> eosTransferPresenterProvider;

    private Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> eosCreateAccountPresenterProvider;

    /**
     * Shared by seven injectors: EosManageAccountActivity, EosAssetDetailActivity,
     * EosConfirmTransferActivity, EosRamActivity, EosCpuNetActivity, EosUpdatePermissionActivity
     * and EosRamExChangeActivity.
     */
    private Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> backUpKeyPresenterProvider;

    /**
     * Built by ConfiguredPresenter_Factory, and only EosTransferListActivity's injector uses it.
     */
    private Provider<WalletPresenter<BaseView>> walletPresenterProvider;

    /**
     * Shared by five injectors: EosAssetDetailActivity, EosRamActivity, EosCpuNetActivity,
     * EosUpdatePermissionActivity and EosRamExChangeActivity.
     */
    private Provider<EosTransferPresenter2<TransferContract.TransferView>> eosTransferPresenter2Provider;

    private Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> explorerPresenterImplProvider;

    private Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider;

    private Provider<EosRamPresenter2<RamContract.View2>> eosRamPresenter2Provider;

    private Provider<CpuNetPresenter<CpuNetContract.View2>> cpuNetPresenterProvider;

    private Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> eosManagePermissionPresenterProvider;

    private Provider<EosRamPresenter<EosRamContract.View2>> eosRamPresenterProvider;

    /**
     * Filled by KlinePresenter_Factory.create, not by a factory named after EosResourcePresenter.
     */
    private Provider<EosResourcePresenter<ExchangeContract2.View2>> eosResourcePresenterProvider;

    private Provider<EosMarketPresenter<EosMarketContract.View2>> eosMarketPresenterProvider;

    private Provider<AccountPresenter3<AccountContract.AccountPermissionView>> eosAddAccountPresenterProvider;

    private Provider<EosImportWalletPresenter<EosImportWalletContract.View2>> eosImportWalletPresenterProvider2;

    private Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> eosModifyWalletPasswordPresenterProvider;

    private Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenterProvider;

    /**
     * Holds the transfer-package EosTransferPresenter, used only by EosTransferActivity's
     * injector. The 2 in providePresenterProvider2 marks an unrelated presenter,
     * EosAssetDetailPresenter.
     */
    private Provider<EosTransferPresenter<com.melnetix.module.eos.activity.transfer.EosTransferContract.View2>> providePresenterProvider;

    private Provider<EosAssetDetailPresenter<EosAssetDetailContract.View2>> providePresenterProvider2;

    /**
     * Only Builder.build() reaches this constructor, and it has already checked that both
     * dependencies are set, so initialize reads them without further checks.
     */
    private DaggerEosActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call receives the current value of the provider fields it is
     * given, so a provider must be assigned before any factory or injector that takes it. For
     * example, moving the importAccountActivityMembersInjector assignment above the two providers
     * it uses would hand it null providers.
     */
    private void initialize(final Builder builder) {

        // Context comes from the activity module, so every presenter factory here receives the
        // same Activity the module was constructed with.
        this.provideContextProvider = ContextProvidesFactory.create(builder.eosActivityModule);

        // The anonymous provider copies builder.applicationComponent into its own field when it is
        // created, so later setter calls on the builder do not reach it. get() throws
        // NullPointerException with the message if getGateway() returns null.
        this.getHttpApiProvider = new Provider<WalletApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public WalletApi get() {
                return Preconditions.checkNotNull(
                        applicationComponent.getGateway(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Follows the same pattern for PluginProvider via getPlugins(): it captures the component
        // once and rejects a null result on every get().
        this.getPluginsProvider = new Provider<PluginProvider>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PluginProvider get() {
                return Preconditions.checkNotNull(
                        applicationComponent.getPlugins(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Every presenter factory in this method receives a no-op MembersInjector, so nothing
        // inside the presenter itself is injected. It also receives the three base providers in
        // the fixed order context, API, plugins.
        this.eosImportWalletPresenter2Provider =
                EosImportWalletPresenter2_Factory.create(
                        MembersInjectors.<EosImportWalletPresenter2<EosImportAccountContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        // This AnalyticsPresenter provider is reused by four later injectors, so it must exist
        // before the first of them, which comes immediately below.
        this.eosImportWalletPresenterProvider =
                AnalyticsPresenterFactory.create(
                        MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        // Pairs the EosImportWalletPresenter2 provider with the shared AnalyticsPresenter
        // provider.
        this.importAccountActivityMembersInjector =
                EosImportAccountActivity_MembersInjector.create(
                        eosImportWalletPresenter2Provider, eosImportWalletPresenterProvider);

        // The EosCreateAccountPresenter provider is shared by four injectors:
        // EosCreateAccountActivity, EosBackUpMnemonicActivity, EosCreateFriendPayActivity and
        // EosCreateNameActivity.
        this.eosCreateAccountPresenterProvider =
                EosCreateAccountPresenterFactory.create(
                        MembersInjectors.<EosCreateAccountPresenter<CreateAccountContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        // Stored in importByInvitationActivityMembersInjector, which is the field
        // inject(EosCreateAccountActivity) calls.
        this.importByInvitationActivityMembersInjector =
                EosCreateAccountActivityMembersInjector.create(eosCreateAccountPresenterProvider, eosImportWalletPresenterProvider);

        // Shared by the EosImportByPrivateKeyActivity and EosImportByMnActivity injectors, so both
        // screens draw their presenter from one provider.
        this.eosImportByPrivateKeyPresenterProvider =
                EosImportByPrivateKeyPresenter_Factory.create(
                        MembersInjectors.<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.importByPrivateKeyActivityMembersInjector =
                EosImportByPrivateKeyActivity_MembersInjector.create(eosImportByPrivateKeyPresenterProvider);

        this.eosModifyWalletPasswordPresenterProvider =
                EosModifyWalletPasswordPresenter_Factory.create(
                        MembersInjectors.<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosModifyWalletPasswordActivityMembersInjector =
                EosModifyWalletPasswordActivity_MembersInjector.create(eosModifyWalletPasswordPresenterProvider);

        // Gets the same two providers as EosCreateAccountActivity's injector, and therefore the
        // same presenter factories.
        this.eosBackUpMnemonicActivityMembersInjector =
                EosBackUpMnemonicActivity_MembersInjector.create(eosCreateAccountPresenterProvider, eosImportWalletPresenterProvider);

        this.eosImportByMnActivityMembersInjector =
                EosImportByMnActivity_MembersInjector.create(eosImportByPrivateKeyPresenterProvider);

        this.eosCreateFriendPayActivityMembersInjector =
                EosCreateFriendPayActivityMembersInjector.create(eosCreateAccountPresenterProvider);

        // This BackUpKeyPresenter provider is first used by EosManageAccountActivity's injector
        // and is reused by six more injectors further down.
        this.backUpKeyPresenterProvider =
                BackUpKeyPresenterFactory.create(
                        MembersInjectors.<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        // Used only by EosManageAccountActivity's injector, which receives it after the
        // BackUpKeyPresenter provider.
        this.identityStatusPresenterProvider =
                IdentityStatusPresenterFactory.create(
                        MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosManageAccountActivityMembersInjector =
                EosManageAccountActivity_MembersInjector.create(backUpKeyPresenterProvider, identityStatusPresenterProvider);

        this.providePresenterProvider =
                EosTransferPresenter_Factory.create(
                        MembersInjectors.<EosTransferPresenter<com.melnetix.module.eos.activity.transfer.EosTransferContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosTransferActivityMembersInjector =
                EosTransferActivityMembersInjector.create(
                        providePresenterProvider);

        // Holds EosAssetDetailPresenter, assigned before the asset detail injector that takes it
        // as its first argument.
        this.providePresenterProvider2 =
                EosAssetDetailPresenter_Factory.create(
                        MembersInjectors.<EosAssetDetailPresenter<EosAssetDetailContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        // First needed by the EosAssetDetailActivity injector just below, then later by the
        // EosRamActivity, EosCpuNetActivity, EosUpdatePermissionActivity and
        // EosRamExChangeActivity injectors.
        this.eosTransferPresenter2Provider =
                EosTransferPresenter2_Factory.create(
                        MembersInjectors.<EosTransferPresenter2<TransferContract.TransferView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        // Takes three providers in this order: detail presenter, EosTransferPresenter2, backup-key
        // presenter.
        this.eosAssetDetailActivityMembersInjector =
                EosAssetDetailActivityMembersInjector.create(providePresenterProvider2, eosTransferPresenter2Provider, backUpKeyPresenterProvider);

        this.walletPresenterProvider =
                ConfiguredPresenter_Factory.create(
                        MembersInjectors.<WalletPresenter<BaseView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosTransferListActivityMembersInjector =
                EosTransferListActivityMembersInjector.create(walletPresenterProvider);

        // With the AnalyticsPresenter and BackUpKeyPresenter providers, this wallet2
        // EosTransferPresenter provider serves EosConfirmTransferActivity.
        this.eosTransferPresenterProvider =
                EosTransferPresenterFactory.create(
                        MembersInjectors.<app.eos.wallet2.EosTransferPresenter<EosTransferContract.TransferView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.confirmTransferActivityMembersInjector =
                EosConfirmTransferActivity_MembersInjector.create(
                        eosTransferPresenterProvider, eosImportWalletPresenterProvider, backUpKeyPresenterProvider);

        // The explorer and banner providers are used only by EosTransationDetailActivity's
        // injector, which also takes the shared AnalyticsPresenter provider between them.
        this.explorerPresenterImplProvider =
                ExplorerPresenterImplFactory.create(
                        MembersInjectors.<ExplorerPresenterImpl<ExplorerContract.ExplorerView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.bannerPresenterProvider =
                BannerPresenterFactory.create(
                        MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosTransationDetailActivityMembersInjector =
                EosTransationDetailActivity_MembersInjector.create(explorerPresenterImplProvider, eosImportWalletPresenterProvider, bannerPresenterProvider);

        this.eosRamPresenter2Provider =
                EosRamPresenter2_Factory.create(
                        MembersInjectors.<EosRamPresenter2<RamContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        // EosRamActivity and EosCpuNetActivity take the same second and third providers and differ
        // only in their first presenter.
        this.eosRamActivityMembersInjector =
                EosRamActivity_MembersInjector.create(eosRamPresenter2Provider, eosTransferPresenter2Provider, backUpKeyPresenterProvider);

        this.cpuNetPresenterProvider =
                CpuNetPresenter_Factory.create(
                        MembersInjectors.<CpuNetPresenter<CpuNetContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosCpuNetActivityMembersInjector =
                EosCpuNetActivity_MembersInjector.create(cpuNetPresenterProvider, eosTransferPresenter2Provider, backUpKeyPresenterProvider);

        // Shared with EosUpdatePermissionActivity's injector, where it comes last, after the
        // transfer and backup-key providers.
        this.eosManagePermissionPresenterProvider =
                EosManagePermissionPresenter_Factory.create(
                        MembersInjectors.<EosManagePermissionPresenter<EosManagePermissionContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosManagePermissionActivityMembersInjector =
                EosManagePermissionActivity_MembersInjector.create(eosManagePermissionPresenterProvider);

        this.eosUpdatePermissionActivityMembersInjector =
                EosUpdatePermissionActivity_MembersInjector.create(eosTransferPresenter2Provider, backUpKeyPresenterProvider, eosManagePermissionPresenterProvider);

        this.eosCreateNameActivityMembersInjector =
                EosCreateNameActivityMembersInjector.create(eosCreateAccountPresenterProvider);

        // Holds EosRamPresenter, not EosRamPresenter2, and backs only EosRamMarketActivity.
        this.eosRamPresenterProvider =
                EosRamPresenter_Factory.create(
                        MembersInjectors.<EosRamPresenter<EosRamContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosRamMarketActivityMembersInjector =
                EosRamMarketActivity_MembersInjector.create(eosRamPresenterProvider);

        // KlinePresenter_Factory fills the EosResourcePresenter provider used by
        // EosRamExChangeActivity.
        this.eosResourcePresenterProvider =
                KlinePresenter_Factory.create(
                        MembersInjectors.<EosResourcePresenter<ExchangeContract2.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosRamExChangeActivityMembersInjector =
                EosRamExChangeActivity_MembersInjector.create(eosResourcePresenterProvider, eosTransferPresenter2Provider, backUpKeyPresenterProvider);

        // Holds EosMarketPresenter, which backs EosRamRecordActivity.
        this.eosMarketPresenterProvider =
                EosMarketPresenterFactory.create(
                        MembersInjectors.<EosMarketPresenter<EosMarketContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosRamRecordActivityMembersInjector =
                EosRamRecordActivity_MembersInjector.create(eosMarketPresenterProvider);

        // Holds AccountPresenter3, stored in eosAddAccountPresenterProvider and used only by
        // EosAddAccountActivity.
        this.eosAddAccountPresenterProvider =
                AccountPresenter3_Factory.create(
                        MembersInjectors.<AccountPresenter3<AccountContract.AccountPermissionView>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosAddAccountActivityMembersInjector =
                EosAddAccountActivity_MembersInjector.create(eosAddAccountPresenterProvider);

        // eosImportWalletPresenterProvider2 holds EosImportWalletPresenter and is the last binding
        // built. EosImportWalletActivity is its only consumer.
        this.eosImportWalletPresenterProvider2 =
                EosImportWalletPresenter_Factory.create(
                        MembersInjectors.<EosImportWalletPresenter<EosImportWalletContract.View2>>noOp(), provideContextProvider, getHttpApiProvider, getPluginsProvider);

        this.eosImportWalletActivityMembersInjector =
                EosImportWalletActivity_MembersInjector.create(eosImportWalletPresenterProvider2);
    }

    /**
     * Each inject overload forwards to an injector that initialize has already assigned, since
     * instances exist only after the constructor has run it.
     */
    @Override
    public void inject(EosImportAccountActivity importAccountActivity) {
        importAccountActivityMembersInjector.injectMembers(importAccountActivity);
    }

    @Override
    public void inject(EosCreateAccountActivity eosCreateAccountActivity) {
        importByInvitationActivityMembersInjector.injectMembers(eosCreateAccountActivity);
    }

    @Override
    public void inject(EosImportByPrivateKeyActivity importByPrivateKeyActivity) {
        importByPrivateKeyActivityMembersInjector.injectMembers(importByPrivateKeyActivity);
    }

    @Override
    public void inject(EosModifyWalletPasswordActivity modifyWalletPasswordActivity) {
        eosModifyWalletPasswordActivityMembersInjector.injectMembers(modifyWalletPasswordActivity);
    }

    @Override
    public void inject(EosBackUpMnemonicActivity backUpMnemonicActivity) {
        eosBackUpMnemonicActivityMembersInjector.injectMembers(backUpMnemonicActivity);
    }

    @Override
    public void inject(EosImportByMnActivity importByMnActivity) {
        eosImportByMnActivityMembersInjector.injectMembers(importByMnActivity);
    }

    /**
     * No injector field exists for EosCreateExChangeActivity. A no-op injector is obtained on each
     * call, so none of the activity's fields are changed.
     */
    @Override
    public void inject(EosCreateExChangeActivity eosCreateExChangeActivity) {
        MembersInjectors.<EosCreateExChangeActivity>noOp().injectMembers(eosCreateExChangeActivity);
    }

    @Override
    public void inject(EosCreateFriendPayActivity eosCreateFriendPayActivity) {
        eosCreateFriendPayActivityMembersInjector.injectMembers(eosCreateFriendPayActivity);
    }

    @Override
    public void inject(EosManageAccountActivity eosManageAccountActivity) {
        eosManageAccountActivityMembersInjector.injectMembers(eosManageAccountActivity);
    }

    @Override
    public void inject(EosTransferActivity activity) {
        eosTransferActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosAssetDetailActivity activity) {
        eosAssetDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosTransferListActivity activity) {
        eosTransferListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosConfirmTransferActivity activity) {
        confirmTransferActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosTransationDetailActivity activity) {
        eosTransationDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosRamActivity activity) {
        eosRamActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosCpuNetActivity activity) {
        eosCpuNetActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosManagePermissionActivity activity) {
        eosManagePermissionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosUpdatePermissionActivity activity) {
        eosUpdatePermissionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosRamMarketActivity activity) {
        eosRamMarketActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosRamExChangeActivity activity) {
        eosRamExChangeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosRamRecordActivity activity) {
        eosRamRecordActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosCreateNameActivity activity) {
        eosCreateNameActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosAddAccountActivity activity) {
        eosAddAccountActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EosImportWalletActivity activity) {
        eosImportWalletActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two required dependencies. The setters return the builder for chaining and may
     * be called again to replace a value before build(). Each build() makes a new component with
     * its own set of providers.
     */
    public static final class Builder {
        private EosActivityModule eosActivityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing type. For example,
         * builder().eosActivityModule(m).build() fails on ApplicationComponent because that was
         * never set.
         */
        public EosActivityComponent build() {
            if (eosActivityModule == null) {
                throw new IllegalStateException(EosActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEosActivityComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so the only way build() can see an unset
         * field is when the setter was never called.
         */
        public Builder eosActivityModule(EosActivityModule eosActivityModule) {
            this.eosActivityModule = Preconditions.checkNotNull(eosActivityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
