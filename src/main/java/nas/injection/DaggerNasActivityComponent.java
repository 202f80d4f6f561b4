/*
 * Builds the per-activity object graph for twelve Nas wallet, asset and transfer screens and fills
 * their injected fields. The Builder takes a NasActivityModule and an ApplicationComponent,
 * build() refuses to proceed unless both are set, and the private constructor runs initialize()
 * once. Context comes from the module, and WalletApi and PluginProvider come from the application
 * component. Every presenter provider is made from those three inputs. The members injectors
 * combine the presenter providers, several of which are shared across screens, and each inject()
 * call just hands the activity to its injector.
 */
package nas.injection;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.nas.ui.activity.assets.NasAssetDetailActivity;
import com.melnetix.module.nas.ui.activity.assets.NasAssetDetailActivity_MembersInjector;
import com.melnetix.module.nas.ui.activity.assets.NasAssetDetailContract;
import com.melnetix.module.nas.ui.activity.assets.NasAssetsPresenter;
import com.melnetix.module.nas.ui.activity.assets.NasAssetsPresenterFactory;
import com.melnetix.module.nas.ui.activity.transfer.ChainExplorerContract;
import com.melnetix.module.nas.ui.activity.transfer.ChainExplorerPresenter;
import com.melnetix.module.nas.ui.activity.transfer.ChainExplorerPresenterFactory;
import com.melnetix.module.nas.ui.activity.transfer.NasConfirmTransferActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasConfirmTransferActivity_MembersInjector;
import com.melnetix.module.nas.ui.activity.transfer.NasTransationDetailActivityMembersInjector;
import com.melnetix.module.nas.ui.activity.transfer.NasTransactionPresenter;
import com.melnetix.module.nas.ui.activity.transfer.NasTransactionPresenterFactory;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferActivityMembersInjector;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferContract;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferContract2;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferListActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferListActivityMembersInjector;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferPresenter;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferPresenterFactory;
import com.melnetix.module.nas.ui.activity.transfer.NasTransationDetailActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.ImportWalletContract;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.ImportWalletPresenter;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.ImportWalletPresenterFactory;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletBaseActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletBaseActivityInjector;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletByKeystoreActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletByKeystoreActivityInjector;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletByPrivateActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletByPrivateActivity_MembersInjector;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.ManageWalletContract;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.ManageWalletPresenter;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.ManageWalletPresenter_Factory;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasManageWalletActivity;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasManageWalletActivityMembersInjector;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasModifyWalletPasswordActivity;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasModifyWalletPasswordContract;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasModifyWalletPasswordPresenter;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasModifyWalletPasswordPresenter_Factory;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletActivity;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletActivity_MembersInjector;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletContract;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletPresenter;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletPresenter_Factory;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletSuccessActivity;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletSuccessActivity_MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.mvp.TextPresenter;
import app.mvp.WalletPresenterFactory;
import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerNasActivityComponent implements NasActivityComponent {
    /**
     * Resolves through ContextFactory to the activity held by the module, and is the first
     * argument to every presenter factory in initialize().
     */
    private Provider<Context> contextProvider;

    /**
     * Asks the application component for the gateway on each get(); the value is not cached in
     * this class.
     */
    private Provider<WalletApi> apiProvider;

    /**
     * Follows the same pattern as apiProvider, backed by getPlugins().
     */
    private Provider<PluginProvider> pluginsProvider;

    /**
     * Despite its name, this holds the analytics presenter provider. It is the most shared
     * binding: six injectors take it, namely create-wallet, the three import screens,
     * confirm-transfer and transaction-detail.
     */
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> chainProvider;

    /**
     * Passed second to the create-wallet injector, after the analytics provider.
     */
    private Provider<NasCreateWalletPresenter<NasCreateWalletContract.CreateWalletView>> createWalletPresenterProvider;

    private MembersInjector<NasCreateWalletActivity> createWalletInjector;

    /**
     * Used only by the modify-password injector, which takes no other provider.
     */
    private Provider<NasModifyWalletPasswordPresenter<NasModifyWalletPasswordContract.NasModifyWalletView>> modifyPasswordPresenterProvider;

    private MembersInjector<NasModifyWalletPasswordActivity> modifyPasswordInjector;

    /**
     * Shared by the create-success, transfer-list and transaction-detail injectors, which all
     * receive this one instance.
     */
    private Provider<WalletPresenter<BaseView>> baseProvider;

    private MembersInjector<NasCreateWalletSuccessActivity> createWalletSuccessInjector;

    private Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> manageWalletPresenterProvider;

    /**
     * Supplies IdentityStatusPresenter. Only the manage-wallet injector consumes it, as its second
     * argument.
     */
    private Provider<IdentityStatusPresenter<BaseView>> manageWalletProvider;

    private MembersInjector<NasManageWalletActivity> manageWalletInjector;

    /**
     * One provider feeds all three import-wallet injectors, so the base, keystore and private-key
     * screens all get presenters from the same factory.
     */
    private Provider<ImportWalletPresenter<ImportWalletContract.View2>> importWalletPresenterProvider;

    private MembersInjector<NasImportWalletBaseActivity> importWalletBaseInjector;

    private MembersInjector<NasImportWalletByKeystoreActivity> importWalletKeystoreInjector;

    private MembersInjector<NasImportWalletByPrivateActivity> importWalletPrivateInjector;

    /**
     * Asset presenter provider, passed as the first argument of the asset-detail injector.
     */
    private Provider<NasAssetsPresenter<NasAssetDetailContract.View2>> assetPresenterProvider;

    /**
     * Built by WalletPresenterFactory but typed as TextPresenter; only the asset-detail injector
     * uses it.
     */
    private Provider<TextPresenter<BaseView>> assetProvider;

    private MembersInjector<NasAssetDetailActivity> assetDetailInjector;

    private MembersInjector<NasTransferListActivity> transferListInjector;

    /**
     * Despite the field name, only the confirm-transfer injector reads this transaction presenter
     * provider.
     */
    private Provider<NasTransactionPresenter<NasTransferContract.View2>> transferPresenterProvider;

    private MembersInjector<NasConfirmTransferActivity> confirmTransferInjector;

    /**
     * The sole input of the transfer screen's injector.
     */
    private Provider<NasTransferPresenter<NasTransferContract2.View2>> transferProvider;

    private MembersInjector<NasTransferActivity> transferInjector;

    /**
     * Consumed only by the transaction-detail injector; the transfer-list screen receives
     * baseProvider instead.
     */
    private Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> transferListPresenterProvider;

    /**
     * Banner presenter provider, passed as the last argument to the transaction-detail injector.
     */
    private Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider;

    private MembersInjector<NasTransationDetailActivity> transactionDetailInjector;

    /**
     * Only reachable from Builder.build(), so initialize() always receives a builder whose module
     * and application component are non-null.
     */
    private DaggerNasActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statement order is a dependency order. Each create() call receives the field's value at that
     * moment, so a provider assigned later would not reach an injector already built. For example,
     * moving the chainProvider step below the create-wallet injector would leave that injector
     * holding null. The unchecked suppression covers the generic noOp() calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.contextProvider =
                ContextFactory.create(builder.module);

        this.apiProvider =
                new ApiProvider(builder.appComponent);

        this.pluginsProvider =
                new PluginsProvider(builder.appComponent);

        // noOp() tells each presenter factory to apply no member injection after construction.
        // Context, API and plugins are the only inputs, and every factory below receives them in
        // this same order.
        this.chainProvider =
                AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.createWalletPresenterProvider =
                NasCreateWalletPresenter_Factory.create(MembersInjectors.<NasCreateWalletPresenter<NasCreateWalletContract.CreateWalletView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // Here the analytics provider comes first. Argument order differs between injectors and
        // must match each injector's own create() parameters.
        this.createWalletInjector =
                NasCreateWalletActivity_MembersInjector.create(chainProvider, createWalletPresenterProvider);

        this.modifyPasswordPresenterProvider =
                NasModifyWalletPasswordPresenter_Factory.create(MembersInjectors.<NasModifyWalletPasswordPresenter<NasModifyWalletPasswordContract.NasModifyWalletView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.modifyPasswordInjector =
                NasModifyWalletPasswordActivityMembersInjector.create(modifyPasswordPresenterProvider);

        this.baseProvider =
                ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // The create-success screen needs only the base presenter.
        this.createWalletSuccessInjector =
                NasCreateWalletSuccessActivity_MembersInjector.create(baseProvider);

        this.manageWalletPresenterProvider =
                ManageWalletPresenter_Factory.create(MembersInjectors.<ManageWalletPresenter<ManageWalletContract.ManageWalletView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.manageWalletProvider =
                IdentityStatusPresenterFactory.create(MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // Manage wallet receives the wallet-management presenter first, then the identity-status
        // presenter.
        this.manageWalletInjector =
                NasManageWalletActivityMembersInjector.create(manageWalletPresenterProvider, manageWalletProvider);

        this.importWalletPresenterProvider =
                ImportWalletPresenterFactory.create(MembersInjectors.<ImportWalletPresenter<ImportWalletContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // All three import injectors get identical inputs in identical order: the import presenter
        // first, then analytics.
        this.importWalletBaseInjector =
                NasImportWalletBaseActivityInjector.create(importWalletPresenterProvider, chainProvider);

        this.importWalletKeystoreInjector =
                NasImportWalletByKeystoreActivityInjector.create(importWalletPresenterProvider, chainProvider);

        this.importWalletPrivateInjector =
                NasImportWalletByPrivateActivity_MembersInjector.create(importWalletPresenterProvider, chainProvider);

        this.assetPresenterProvider =
                NasAssetsPresenterFactory.create(MembersInjectors.<NasAssetsPresenter<NasAssetDetailContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.assetProvider =
                WalletPresenterFactory.create(MembersInjectors.<TextPresenter<BaseView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // Asset detail gets two presenters: the asset presenter, then the text presenter.
        this.assetDetailInjector =
                NasAssetDetailActivity_MembersInjector.create(assetPresenterProvider, assetProvider);

        // The transfer list reuses baseProvider from the create-success step rather than a
        // presenter of its own.
        this.transferListInjector =
                NasTransferListActivityMembersInjector.create(baseProvider);

        this.transferPresenterProvider =
                NasTransactionPresenterFactory.create(MembersInjectors.<NasTransactionPresenter<NasTransferContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // Confirm-transfer takes the transaction presenter plus analytics. transferProvider goes
        // only to the transfer screen.
        this.confirmTransferInjector =
                NasConfirmTransferActivity_MembersInjector.create(transferPresenterProvider, chainProvider);

        this.transferProvider =
                NasTransferPresenterFactory.create(MembersInjectors.<NasTransferPresenter<NasTransferContract2.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.transferInjector =
                NasTransferActivityMembersInjector.create(transferProvider);

        this.transferListPresenterProvider =
                ChainExplorerPresenterFactory.create(MembersInjectors.<ChainExplorerPresenter<ChainExplorerContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.transactionPresenterProvider =
                BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // Four inputs in this order: the shared base presenter, the explorer presenter, the shared
        // analytics presenter and the banner presenter.
        this.transactionDetailInjector =
                NasTransationDetailActivityMembersInjector.create(baseProvider, transferListPresenterProvider, chainProvider, transactionPresenterProvider);
    }

    /**
     * The inject() overloads only delegate to the injectors built in initialize(). They neither
     * create providers nor check the activity for null.
     */
    @Override
    public void inject(NasAssetDetailActivity activity) {
        assetDetailInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasConfirmTransferActivity activity) {
        confirmTransferInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasTransationDetailActivity activity) {
        transactionDetailInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasTransferActivity activity) {
        transferInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasTransferListActivity activity) {
        transferListInjector.injectMembers(activity);
    }

    /**
     * The base, keystore and private-key import screens each have a separate injector, but the
     * same two providers stand behind them.
     */
    @Override
    public void inject(NasImportWalletBaseActivity activity) {
        importWalletBaseInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasImportWalletByKeystoreActivity activity) {
        importWalletKeystoreInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasImportWalletByPrivateActivity activity) {
        importWalletPrivateInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasManageWalletActivity activity) {
        manageWalletInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasModifyWalletPasswordActivity activity) {
        modifyPasswordInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasCreateWalletActivity activity) {
        createWalletInjector.injectMembers(activity);
    }

    @Override
    public void inject(NasCreateWalletSuccessActivity activity) {
        createWalletSuccessInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. The setters may be called in any order and return the
     * builder for chaining; calling one twice keeps the last value.
     */
    public static final class Builder {
        private NasActivityModule module;
        private ApplicationComponent appComponent;

        private Builder() {
        }

        public NasActivityComponent build() {
            // A missing part fails here with IllegalStateException naming the absent class, before
            // any provider is wired.
            if (module == null) {
                throw new IllegalStateException(NasActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNasActivityComponent(this);
        }

        public Builder module(NasActivityModule module) {
            // A null argument throws NullPointerException immediately, so the checks in build()
            // only catch setters that were never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(ApplicationComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Wraps the application component as a Provider. Every get() calls getPlugins() again and
     * throws NullPointerException if that returns null.
     */
    private static class PluginsProvider implements Provider<PluginProvider> {
        private final ApplicationComponent component;

        PluginsProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public PluginProvider get() {
            return Preconditions.checkNotNull(component.getPlugins(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Works the same way for the gateway: getGateway() is called on every get(), and a null result
     * becomes NullPointerException.
     */
    private static class ApiProvider implements Provider<WalletApi> {
        private final ApplicationComponent component;

        ApiProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public WalletApi get() {
            return Preconditions.checkNotNull(component.getGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
