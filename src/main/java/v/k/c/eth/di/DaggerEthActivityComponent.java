/*
 * Builds and holds the wiring that fills the injected fields of the Eth module's activities,
 * implementing EthActivityComponent. A Builder collects an EthActivityModule, whose activity
 * serves as the Context, and an ApplicationComponent, which supplies WalletApi and PluginProvider.
 * build() checks that both were given, and the private constructor then runs initialize() once.
 * initialize() creates one presenter provider per presenter type, each from a no-op members
 * injector plus the same three shared providers, and hands those presenter providers to
 * per-activity MembersInjectors. Each public inject method only forwards its activity to the
 * matching injector. The parent component's values are fetched only when a provider's get() runs,
 * not at build time.
 */
package v.k.c.eth.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.eth.ui.activity.assets.AssetsPresenterFactory;
import com.melnetix.module.eth.ui.activity.assets.EthAssetDetailActivity;
import com.melnetix.module.eth.ui.activity.assets.EthAssetDetailActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.assets.EthAssetDetailContract;
import com.melnetix.module.eth.ui.activity.assets.EthAssetPresenter;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionDetailActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionDetailActivity_MembersInjector;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionDetailContract;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionDetailPresenter;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionDetailPresenter_Factory;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionListActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionListActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionListContract;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionListPresenter;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionListPresenterFactory;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionTransferActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionTransferActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionTransferContract;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionTransferPresenter;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionTransferPresenterFactory;
import com.melnetix.module.eth.ui.activity.transfer.ChainExplorerContract;
import com.melnetix.module.eth.ui.activity.transfer.ChainExplorerPresenter;
import com.melnetix.module.eth.ui.activity.transfer.ChainExplorerPresenterFactory;
import com.melnetix.module.eth.ui.activity.transfer.EthConfirmTransferActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthConfirmTransferActivity_MembersInjector;
import com.melnetix.module.eth.ui.activity.transfer.EthJoinGuaranteeActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthJoinGuaranteeActivity_MembersInjector;
import com.melnetix.module.eth.ui.activity.transfer.EthTransationDetailActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransationDetailActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferContract;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferListActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferListActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferPresenter;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferPresenterFactory;
import com.melnetix.module.eth.ui.activity.transfer.JoinGuaranteePresenter;
import com.melnetix.module.eth.ui.activity.transfer.JoinGuaranteePresenterFactory;
import com.melnetix.module.eth.ui.activity.transfer.TransferContract;
import com.melnetix.module.eth.ui.activity.wallet.createwallet.EthCreateWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.createwallet.EthCreateWalletActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.createwallet.EthCreateWalletContract;
import com.melnetix.module.eth.ui.activity.wallet.createwallet.EthCreateWalletPresenter;
import com.melnetix.module.eth.ui.activity.wallet.createwallet.EthCreateWalletPresenter_Factory;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByKeystoreActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByKeystoreActivity_MembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByMnActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByMnActivity_MembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherChainActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherChainActivity_MembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherChainPresenter;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherChainPresenter_Factory;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherWalletActivity_MembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherWalletContract;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherWalletPresenter;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherWalletPresenter_Factory;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByPrivateKeyActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByPrivateKeyActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportWalletBaseActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportWalletBaseActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportWalletContract;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportWalletPresenter;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportWalletPresenterFactory;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.ImportWalletContract;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.DeleteWalletPresenter;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.DeleteWalletPresenterFactory;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.EthManageWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.EthManageWalletActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.EthModifyWalletPasswordActivity;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.EthModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.ManageWalletContract;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.ModifyWalletPasswordContract;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.ModifyWalletPasswordPresenter;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.ModifyWalletPasswordPresenterFactory;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @desciption: Eth模块activity组件
 */

public final class DaggerEthActivityComponent implements EthActivityComponent {

    /**
     * Every field is assigned once in initialize(), which the private constructor always runs, so
     * each injector is set before any inject method can be called; this one is built from
     * transferPresenterProvider2 alone.
     */
    private MembersInjector<EthTransferActivity> transferInjector;
    private MembersInjector<EthModifyWalletPasswordActivity> modifyPasswordInjector;
    /**
     * Supplies EthAssetPresenter bound to EthAssetDetailContract.View2; assetDetailInjector is its
     * only user.
     */
    private Provider<EthAssetPresenter<EthAssetDetailContract.View2>> assetPresenterProvider;
    private MembersInjector<EthAssetDetailActivity> assetDetailInjector;
    /**
     * Supplies EthCollectionListPresenter; collectionListInjector is its only user.
     */
    private Provider<EthCollectionListPresenter<EthCollectionListContract.View2>> collectionPresenterProvider;
    private MembersInjector<EthCollectionListActivity> collectionListInjector;
    /**
     * Holds the EthCollectionDetailPresenter provider, passed only to collectionDetailInjector.
     */
    private Provider<EthCollectionDetailPresenter<EthCollectionDetailContract.View2>> collectionServiceProvider;
    private MembersInjector<EthCollectionDetailActivity> collectionDetailInjector;
    /**
     * Collection transfer presenter; its injector also takes basePresenterProvider.
     */
    private Provider<EthCollectionTransferPresenter<EthCollectionTransferContract.View2>> collectionTransferPresenterProvider;
    private MembersInjector<EthCollectionTransferActivity> collectionTransferInjector;
    /**
     * Typed to EthImportWalletContract.EthImportWalletView, not the ImportWalletContract view used
     * by importPresenterProvider, so the two import presenter providers are not interchangeable.
     */
    private Provider<EthImportByOtherChainPresenter<EthImportWalletContract.EthImportWalletView>> importByChainPresenterProvider;
    private MembersInjector<EthImportByOtherChainActivity> importByOtherChainInjector;
    /**
     * Other-wallet import presenter provider, used only by importByOtherWalletInjector.
     */
    private Provider<EthImportByOtherWalletPresenter<EthImportByOtherWalletContract.EthImportByOtherWalletView>> importByWalletPresenterProvider;
    private MembersInjector<EthImportByOtherWalletActivity> importByOtherWalletInjector;

    /**
     * Callers chain setModule and setDependency and then call build(), for example
     * builder().setModule(new EthActivityModule(activity)).setDependency(appComponent).build(),
     * and then call the inject method for their activity.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private so that instances come only from Builder.build(), which has already rejected a
     * missing module or dependency; initialize() can therefore read both builder fields without
     * its own null checks.
     */
    private DaggerEthActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Yields the Activity held by EthActivityModule, typed as Context; every presenter factory in
     * initialize() receives this same provider object.
     */
    private Provider<Context> contextProvider;
    /**
     * Backed by the parent's getGateway(), which is called again on each get() rather than once at
     * build time.
     */
    private Provider<WalletApi> chainConfigProvider;
    /**
     * Backed by the parent's getPlugins(), which is called on each get().
     */
    private Provider<PluginProvider> pluginsConfigProvider;
    /**
     * Fully qualified because wallet.eth.transfer.EthTransferPresenter is a different class from
     * the imported EthTransferPresenter in transferPresenterProvider2; it feeds only
     * confirmTransferInjector.
     */
    private Provider<wallet.eth.transfer.EthTransferPresenter<wallet.eth.transfer.SwapContract.SwapView>> transferPresenterProvider;
    /**
     * AnalyticsPresenter provider shared by eight injectors: confirm transfer, transaction detail,
     * create wallet, the import base, the private key, Mn and keystore imports, and collection
     * transfer.
     */
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;
    private MembersInjector<EthConfirmTransferActivity> confirmTransferInjector;
    /**
     * Holds the ChainExplorerPresenter provider, passed only to transationDetailInjector.
     */
    private Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> transferServiceProvider;
    /**
     * WalletPresenter<BaseView> built by ConfiguredPresenter_Factory, shared by
     * transationDetailInjector and transferListInjector.
     */
    private Provider<WalletPresenter<BaseView>> baseHelperProvider;
    /**
     * Holds the BannerPresenter provider, passed only to transationDetailInjector.
     */
    private Provider<BannerPresenter<BannerContract.BannerView>> walletServiceProvider;
    private MembersInjector<EthTransationDetailActivity> transationDetailInjector;
    /**
     * Shared by transferInjector and joinGuaranteeInjector, so both screens get their transfer
     * presenter from one provider.
     */
    private Provider<EthTransferPresenter<EthTransferContract.View2>> transferPresenterProvider2;
    private MembersInjector<EthTransferListActivity> transferListInjector;
    /**
     * Join-guarantee presenter provider, passed only to joinGuaranteeInjector.
     */
    private Provider<JoinGuaranteePresenter<TransferContract.View2>> joinGuaranteePresenterProvider;
    private MembersInjector<EthJoinGuaranteeActivity> joinGuaranteeInjector;
    private Provider<EthCreateWalletPresenter<EthCreateWalletContract.View2>> createWalletPresenterProvider;
    /**
     * Shared by the four import injectors: base, private key, Mn and keystore.
     */
    private Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> importPresenterProvider;
    private MembersInjector<EthCreateWalletActivity> createWalletInjector;
    private MembersInjector<EthImportWalletBaseActivity> importWalletBaseInjector;
    private MembersInjector<EthImportByPrivateKeyActivity> importByPrivateKeyInjector;
    private MembersInjector<EthImportByMnActivity> importByMnInjector;
    private MembersInjector<EthImportByKeystoreActivity> importByKeystoreInjector;
    /**
     * DeleteWalletPresenter provider, paired with the next field in manageWalletInjector.
     */
    private Provider<DeleteWalletPresenter<ManageWalletContract.ManageWalletView>> manageWalletPresenterProvider;
    /**
     * IdentityStatusPresenter provider; manageWalletInjector is its only user.
     */
    private Provider<IdentityStatusPresenter<BaseView>> manageWalletServiceProvider;
    private MembersInjector<EthManageWalletActivity> manageWalletInjector;
    /**
     * Used only by modifyPasswordInjector.
     */
    private Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> modifyPasswordPresenterProvider;

    /**
     * Assignments run top to bottom, and each create() call receives the field's value at that
     * moment. A provider must therefore be assigned before any factory or injector that takes it,
     * because an injector created earlier would be handed null. No caching wrapper is put around
     * any provider here, so whether get() reuses a presenter is left to each factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        //以下是从模块和父组件中获取的注入对象
        this.contextProvider = EthContextProvider.create(builder.chainModule);
        // Both parent-backed providers wrap builder.dependency without calling it yet, so a null
        // gateway or plugin set shows up only later, as a NullPointerException from get() during
        // injection.
        this.chainConfigProvider = new ChainConfigProvider(builder.dependency);
        this.pluginsConfigProvider = new PluginsConfigProvider(builder.dependency);
        //生成Presenter
        this.transferPresenterProvider = wallet.eth.transfer.EthTransferPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        // Assigned before confirmTransferInjector because that injector takes it; the same
        // provider object is then reused by seven more injectors below instead of creating more
        // Analytics factories.
        this.basePresenterProvider = AnalyticsPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        //获取实现类的子组建注入类
        this.confirmTransferInjector = EthConfirmTransferActivity_MembersInjector.create(
                transferPresenterProvider,
                basePresenterProvider);

        // The ChainExplorer, ConfiguredPresenter and Banner providers built next must all exist
        // before transationDetailInjector, which takes them together with basePresenterProvider.
        this.transferServiceProvider = ChainExplorerPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.baseHelperProvider = ConfiguredPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.walletServiceProvider = BannerPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        // The only injector here that takes four providers; the argument order is ChainExplorer,
        // ConfiguredPresenter, Analytics, Banner.
        this.transationDetailInjector = EthTransationDetailActivityMembersInjector.create(
                transferServiceProvider,
                baseHelperProvider,
                basePresenterProvider,
                walletServiceProvider);

        // Built once and reused below by both transferInjector and joinGuaranteeInjector.
        this.transferPresenterProvider2 = EthTransferPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.transferInjector = EthTransferActivityMembersInjector.create(transferPresenterProvider2);
        // The transfer list screen gets no dedicated presenter factory; it reuses
        // baseHelperProvider from the transaction detail wiring, so it must stay below that
        // assignment.
        this.transferListInjector = EthTransferListActivityMembersInjector.create(baseHelperProvider);

        // Must come before joinGuaranteeInjector, which takes this provider first and
        // transferPresenterProvider2 second.
        this.joinGuaranteePresenterProvider = JoinGuaranteePresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.joinGuaranteeInjector = EthJoinGuaranteeActivity_MembersInjector.create(
                joinGuaranteePresenterProvider,transferPresenterProvider2
        );

        // Create-wallet presenter, paired with basePresenterProvider in the next injector.
        this.createWalletPresenterProvider = EthCreateWalletPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.createWalletInjector= EthCreateWalletActivityMembersInjector.create(
                createWalletPresenterProvider,
                basePresenterProvider
        );
        // One import presenter provider serves the base import activity and the three import
        // variants below, and each of those four injectors also takes basePresenterProvider.
        this.importPresenterProvider = EthImportWalletPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.importWalletBaseInjector = EthImportWalletBaseActivityMembersInjector.create(
                importPresenterProvider,
                basePresenterProvider
        );
        this.importByPrivateKeyInjector = EthImportByPrivateKeyActivityMembersInjector.create(
                importPresenterProvider,
                basePresenterProvider
        );
        this.importByMnInjector = EthImportByMnActivity_MembersInjector.create(
                importPresenterProvider,
                basePresenterProvider
        );
        this.importByKeystoreInjector=EthImportByKeystoreActivity_MembersInjector.create(
                importPresenterProvider,
                basePresenterProvider
        );
        // The manage-wallet screen combines two presenters, this DeleteWalletPresenter provider
        // and the IdentityStatusPresenter provider built next, so both must precede
        // manageWalletInjector.
        this.manageWalletPresenterProvider=DeleteWalletPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.manageWalletServiceProvider= IdentityStatusPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.manageWalletInjector= EthManageWalletActivityMembersInjector.create(
                manageWalletPresenterProvider,
                manageWalletServiceProvider
        );
        // The password screen's presenter; its injector takes no analytics provider.
        this.modifyPasswordPresenterProvider=ModifyWalletPasswordPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.modifyPasswordInjector=EthModifyWalletPasswordActivityMembersInjector.create(
                modifyPasswordPresenterProvider
        );
        // Asset and collection screens each get one dedicated presenter provider and an injector
        // built right after it.
        this.assetPresenterProvider=AssetsPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.assetDetailInjector=EthAssetDetailActivityMembersInjector.create(assetPresenterProvider);
        this.collectionPresenterProvider=EthCollectionListPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.collectionListInjector=EthCollectionListActivityMembersInjector.create(collectionPresenterProvider);
        this.collectionServiceProvider=EthCollectionDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        // Single-argument injector; the collection detail screen receives no analytics provider.
        this.collectionDetailInjector=EthCollectionDetailActivity_MembersInjector.create(collectionServiceProvider);
        // Unlike the other collection screens, collection transfer also receives
        // basePresenterProvider.
        this.collectionTransferPresenterProvider= EthCollectionTransferPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.collectionTransferInjector=EthCollectionTransferActivityMembersInjector.create(
                collectionTransferPresenterProvider,
                basePresenterProvider);

        // Other-chain and other-wallet imports use their own presenter factories instead of
        // importPresenterProvider, and their injectors take no analytics provider.
        this.importByChainPresenterProvider=EthImportByOtherChainPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider);
        this.importByOtherChainInjector= EthImportByOtherChainActivity_MembersInjector.create(importByChainPresenterProvider);

        this.importByWalletPresenterProvider= EthImportByOtherWalletPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );

        this.importByOtherWalletInjector=EthImportByOtherWalletActivity_MembersInjector.create(importByWalletPresenterProvider);

    }

    /**
     * Each inject method forwards its activity to the injector built for that exact class in
     * initialize(), so the component must be built before the activity calls it.
     */
    @Override
    public void injectEthConfirmTransferActivity(EthConfirmTransferActivity ethConfirmTransferActivity) {
        confirmTransferInjector.injectMembers(ethConfirmTransferActivity);

    }

    /**
     * Fills the members taken from the ChainExplorer, ConfiguredPresenter, Analytics and Banner
     * providers.
     */
    @Override
    public void injectEthTransationDetailActivity(EthTransationDetailActivity ethTransationDetailActivity) {
        transationDetailInjector.injectMembers(ethTransationDetailActivity);

    }

    @Override
    public void injectEthTransferActivity(EthTransferActivity ethTransferActivity) {
        transferInjector.injectMembers(ethTransferActivity);
    }

    @Override
    public void injectEthTransferListActivity(EthTransferListActivity ethTransferListActivity) {
        transferListInjector.injectMembers(ethTransferListActivity);
    }

    /**
     * Receives both the join-guarantee presenter and the shared transfer presenter.
     */
    @Override
    public void injectEthJoinGuaranteeActivity(EthJoinGuaranteeActivity ethJoinGuaranteeActivity) {
        joinGuaranteeInjector.injectMembers(ethJoinGuaranteeActivity);
    }

    @Override
    public void injectEthCreateWalletActivity(EthCreateWalletActivity ethCreateWalletActivity) {
        createWalletInjector.injectMembers(ethCreateWalletActivity);
    }

    /**
     * The base import injector, built from the same two providers as the three import variants
     * below.
     */
    @Override
    public void injectEthImportWalletBaseActivity(EthImportWalletBaseActivity ethImportWalletBaseActivity) {
        importWalletBaseInjector.injectMembers(ethImportWalletBaseActivity);
    }

    @Override
    public void injectEthImportByPrivateKeyActivity(EthImportByPrivateKeyActivity ethImportByPrivateKeyActivity) {
        importByPrivateKeyInjector.injectMembers(ethImportByPrivateKeyActivity);
    }

    @Override
    public void injectEthImportByMnActivity(EthImportByMnActivity ethImportByMnActivity) {
        importByMnInjector.injectMembers(ethImportByMnActivity);
    }

    @Override
    public void injectEthImportByKeystoreActivity(EthImportByKeystoreActivity ethImportByKeystoreActivity) {
        importByKeystoreInjector.injectMembers(ethImportByKeystoreActivity);
    }

    /**
     * Receives both the DeleteWalletPresenter and IdentityStatusPresenter providers.
     */
    @Override
    public void injectEthManageWalletActivity(EthManageWalletActivity ethManageWalletActivity) {
        manageWalletInjector.injectMembers(ethManageWalletActivity);
    }

    @Override
    public void injectEthModifyWalletPasswordActivity(EthModifyWalletPasswordActivity ethModifyWalletPasswordActivity) {
        modifyPasswordInjector.injectMembers(ethModifyWalletPasswordActivity);
    }

    @Override
    public void injectEthAssetDetailActivity(EthAssetDetailActivity ethAssetDetailActivity) {
        assetDetailInjector.injectMembers(ethAssetDetailActivity);
    }

    @Override
    public void injectEthCollectionListActivity(EthCollectionListActivity ethCollectionListActivity) {
        collectionListInjector.injectMembers(ethCollectionListActivity);
    }

    @Override
    public void injectEthCollectionDetailActivity(EthCollectionDetailActivity ethCollectionDetailActivity) {
        collectionDetailInjector.injectMembers(ethCollectionDetailActivity);
    }

    @Override
    public void injectEthCollectionTransferActivity(EthCollectionTransferActivity ethCollectionTransferActivity) {
        collectionTransferInjector.injectMembers(ethCollectionTransferActivity);
    }

    @Override
    public void injectEthImportByOtherChainActivity(EthImportByOtherChainActivity ethImportByOtherChainActivity) {
        importByOtherChainInjector.injectMembers(ethImportByOtherChainActivity);
    }

    @Override
    public void injectEthImportByOtherWalletActivity(EthImportByOtherWalletActivity ethImportByOtherWalletActivity) {
        importByOtherWalletInjector.injectMembers(ethImportByOtherWalletActivity);
    }



    /**
     * Adapts the parent's getGateway() to Provider<WalletApi>. It holds no value itself, so
     * whether the same WalletApi comes back on each get() is up to the parent component.
     */
    private static class ChainConfigProvider implements Provider<WalletApi> {
        private final ApplicationComponent component;

        ChainConfigProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public WalletApi get() {
            // Throws NullPointerException with this message if the parent returns null, so a null
            // WalletApi never reaches a presenter factory.
            return Preconditions.checkNotNull(component.getGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape as ChainConfigProvider, for the parent's getPlugins().
     */
    private static class PluginsConfigProvider implements Provider<PluginProvider> {
        private final ApplicationComponent component;

        PluginsConfigProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public PluginProvider get() {
            // A null PluginProvider fails here with NullPointerException.
            return Preconditions.checkNotNull(component.getPlugins(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two required inputs. The setters can be chained and reject null at once, while
     * build() rejects any setter that was never called.
     */
    public static final class Builder {
        private EthActivityModule chainModule;
        private ApplicationComponent dependency;

        private Builder() {
        }

        public EthActivityComponent build() {
            // The module is checked first, so a builder with neither input set reports
            // EthActivityModule; calling build() after only setModule throws IllegalStateException
            // naming ApplicationComponent.
            if (chainModule == null) {
                throw new IllegalStateException(EthActivityModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEthActivityComponent(this);
        }

        /**
         * Calling a setter twice keeps the last value; checkNotNull throws NullPointerException on
         * null before anything is stored.
         */
        public Builder setModule(EthActivityModule chainModule) {
            this.chainModule = Preconditions.checkNotNull(chainModule);
            return this;
        }

        public Builder setDependency(ApplicationComponent dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }
    }

}
