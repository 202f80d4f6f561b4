/*
 * Builds the BTC screens' object graph once the builder has an activity module and the application
 * component, then fills each BTC activity's injected fields on demand. initialize creates three
 * base providers: the activity as Context, plus the wallet API and the plugin provider, both read
 * from the application component. It passes them into every presenter factory, then wraps those
 * factories in one members injector per activity. Each inject method only hands its activity to
 * the matching injector. Several providers are reused across screens, notably the analytics
 * presenter provider.
 */
package app.btc.di;

import android.content.Context;

import com.melnetix.module.btc.ui.activity.assetdetail.AssetDetailPresenterFactory;
import com.melnetix.module.btc.ui.activity.assetdetail.BtcAssetDetailActivity;
import com.melnetix.module.btc.ui.activity.assetdetail.BtcAssetDetailActivityMembersInjector;
import com.melnetix.module.btc.ui.activity.btcaddress.BtcAddressActivity;
import com.melnetix.module.btc.ui.activity.btcaddress.BtcAddressActivityMembersInjector;
import com.melnetix.module.btc.ui.activity.btcaddress.BtcAddressPresenterFactory;
import com.melnetix.module.btc.ui.activity.btctxdetail.BtcTransactionDetailActivity;
import com.melnetix.module.btc.ui.activity.btctxdetail.BtcTransactionDetailActivity_MembersInjector;
import com.melnetix.module.btc.ui.activity.btctxdetail.BtcTransactionDetailPresenter_Factory;
import com.melnetix.module.btc.ui.activity.confirmtransfer.BtcConfirmTransferActivity;
import com.melnetix.module.btc.ui.activity.confirmtransfer.BtcConfirmTransferActivity_MembersInjector;
import com.melnetix.module.btc.ui.activity.createbtcwallet.CreateBtcWalletActivity;
import com.melnetix.module.btc.ui.activity.createbtcwallet.CreateBtcWalletActivityMembersInjector;
import com.melnetix.module.btc.ui.activity.createbtcwallet.CreateBtcWalletContract;
import com.melnetix.module.btc.ui.activity.createbtcwallet.CreateBtcWalletPresenter;
import com.melnetix.module.btc.ui.activity.createbtcwallet.CreateBtcWalletPresenter_Factory;
import com.melnetix.module.btc.ui.activity.importwallet.ImportBtcWalletByMnCodeActivity;
import com.melnetix.module.btc.ui.activity.importwallet.ImportBtcWalletByMnCodeActivity_MembersInjector;
import com.melnetix.module.btc.ui.activity.importwallet.base.ImportBtcWalletBaseActivity;
import com.melnetix.module.btc.ui.activity.importwallet.base.ImportBtcWalletBaseActivity_MembersInjector;
import com.melnetix.module.btc.ui.activity.importwallet.base.ImportBtcWalletPresenter_Factory;
import com.melnetix.module.btc.ui.activity.manage.BtcManageActivity;
import com.melnetix.module.btc.ui.activity.manage.BtcManageActivity_MembersInjector;
import com.melnetix.module.btc.ui.activity.manage.BtcManagePresenter_Factory;
import com.melnetix.module.btc.ui.activity.modify.ModifyBtcWalletPwdActivity;
import com.melnetix.module.btc.ui.activity.modify.ModifyBtcWalletPwdActivity_MembersInjector;
import com.melnetix.module.btc.ui.activity.modify.ModifyBtcWalletPwdPresenter_Factory;
import com.melnetix.module.btc.ui.activity.transfer.BtcTransferActivity;
import com.melnetix.module.btc.ui.activity.transfer.BtcTransferActivity_MembersInjector;
import com.melnetix.module.btc.ui.activity.transfer.BtcTransferPresenter_Factory;
import com.melnetix.module.btc.ui.activity.transferlist.BtcTransferListActivity;
import com.melnetix.module.btc.ui.activity.transferlist.BtcTransferListActivityMembersInjector;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.transfer.btc.BtcTransferContract;
import app.transfer.btc.BtcTransferPresenter;
import app.transfer.btc.BtcTransferPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences the warnings raised by the raw Provider fields and the untyped noOp() injectors used
 * below.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerBtcActivityComponent implements BtcActivityComponent {
    // Backed by BtcContextFactory, so a null activity surfaces only when a presenter asks for the
    // context.
    private Provider<Context> contextProvider;

    private Provider<WalletApi> servicesProvider;

    private Provider<PluginProvider> pluginsProvider;

    private Provider<CreateBtcWalletPresenter<CreateBtcWalletContract.View2>> createWalletPresenterProvider;

    // Analytics presenter provider shared by five injectors: create wallet, both import screens,
    // confirm transfer and transaction detail.
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

    private MembersInjector<CreateBtcWalletActivity> createWalletInjector;

    // Raw-typed, so the presenter type is not checked where this provider is handed to the manage
    // injector.
    private Provider manageProvider;
    private Provider<IdentityStatusPresenter<BaseView>> manageDataProvider;
    private MembersInjector<BtcManageActivity> manageInjector;

    private Provider modifyProvider;
    private MembersInjector<ModifyBtcWalletPwdActivity> modifyPwdInjector;

    private Provider importBaseProvider;
    private MembersInjector<ImportBtcWalletBaseActivity> importBaseInjector;
    private MembersInjector<ImportBtcWalletByMnCodeActivity> importMnCodeInjector;

    private Provider assetDetailProvider;
    private MembersInjector<BtcAssetDetailActivity> assetDetailInjector;

    // Configured presenter provider used twice: by the transfer list screen and, as the first
    // argument, by the transaction detail screen.
    private Provider<WalletPresenter<BaseView>> transferListPresenterProvider;
    private MembersInjector<BtcTransferListActivity> transferListInjector;

    private Provider transferProvider;
    private MembersInjector<BtcTransferActivity> transferInjector;

    private Provider addressProvider;
    private MembersInjector<BtcAddressActivity> addressInjector;

    private Provider<BtcTransferPresenter<BtcTransferContract.View2>> confirmTransferPresenterProvider;
    private MembersInjector<BtcConfirmTransferActivity> confirmTransferInjector;

    private Provider txDetailProvider;
    private Provider<BannerPresenter<BannerContract.BannerView>> txDetailDataProvider;
    private MembersInjector<BtcTransactionDetailActivity> txDetailInjector;

    // Private, so instances come only from Builder.build(), which has already checked both
    // dependencies; initialize can therefore read them without null checks.
    private DaggerBtcActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Every provider is built in this method, in order. A field passed as an argument must be
        // assigned before the line that reads it, or the injector would capture null.
        this.contextProvider = BtcContextFactory.create(builder.module);
        // Wraps the application component instead of calling it now, so getGateway() and
        // getPlugins() run each time get() is called.
        this.servicesProvider = new ServicesProvider(builder.component);
        this.pluginsProvider = new PluginsProvider(builder.component);

        //创建 btc 钱包
        this.createWalletPresenterProvider = CreateBtcWalletPresenter_Factory.create(
                MembersInjectors.<CreateBtcWalletPresenter<CreateBtcWalletContract.View2>>noOp(), contextProvider, servicesProvider, pluginsProvider);

        this.basePresenterProvider = AnalyticsPresenterFactory.create(
                MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, servicesProvider, pluginsProvider);

        // basePresenterProvider must already be set here; moving this line above the analytics
        // assignment would hand null to the injector.
        this.createWalletInjector =
                CreateBtcWalletActivityMembersInjector.create(this.createWalletPresenterProvider, this.basePresenterProvider);

        //manage btc 钱包
        this.manageProvider = BtcManagePresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, servicesProvider, pluginsProvider);
        // The manage screen receives two presenters: its own and the identity-status presenter.
        this.manageDataProvider = IdentityStatusPresenterFactory.create(
                MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(), contextProvider, servicesProvider, pluginsProvider);
        this.manageInjector =
                BtcManageActivity_MembersInjector.create(this.manageProvider, this.manageDataProvider);

        //modify pwd btc 钱包
        this.modifyProvider = ModifyBtcWalletPwdPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, servicesProvider, pluginsProvider);
        // Only the screen's own presenter is passed. Unlike the create and import screens, this
        // screen does not get the analytics presenter.
        this.modifyPwdInjector =
                ModifyBtcWalletPwdActivity_MembersInjector.create(this.modifyProvider);

        //import Wallet
        this.importBaseProvider = ImportBtcWalletPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, servicesProvider, pluginsProvider);

        // The same importBaseProvider also feeds the mnemonic import injector below, so both
        // import screens draw their presenter from one factory.
        this.importBaseInjector = ImportBtcWalletBaseActivity_MembersInjector.create(this.importBaseProvider, this.basePresenterProvider);

        //import Wallet(助记词)// 复用 ImportBtcWalletPresenter
        this.importMnCodeInjector = ImportBtcWalletByMnCodeActivity_MembersInjector.create(this.importBaseProvider, this.basePresenterProvider);

        //AssetDetail Activity
        this.assetDetailProvider = AssetDetailPresenterFactory.create(
                MembersInjectors.noOp(), contextProvider, servicesProvider, pluginsProvider);
        // Single-presenter injector, like the modify, transfer and address screens.
        this.assetDetailInjector =
                BtcAssetDetailActivityMembersInjector.create(this.assetDetailProvider);

        //Transfer List
        this.transferListPresenterProvider = ConfiguredPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, servicesProvider, pluginsProvider);
        // transferListPresenterProvider must exist before the transaction detail injector at the
        // end of this method reuses it.
        this.transferListInjector = BtcTransferListActivityMembersInjector.create(this.transferListPresenterProvider);

        //Transfer   Activity
        this.transferProvider = BtcTransferPresenter_Factory.create(MembersInjectors.noOp(),
                contextProvider,
                servicesProvider,
                pluginsProvider
        );
        // The transfer screen uses BtcTransferPresenter_Factory. The confirm screen below uses a
        // different factory, BtcTransferPresenterFactory from app.transfer.btc.
        this.transferInjector = BtcTransferActivity_MembersInjector.create(this.transferProvider);

        //Transfer   Address Activity
        this.addressProvider = BtcAddressPresenterFactory.create(MembersInjectors.noOp(),
                contextProvider,
                servicesProvider,
                pluginsProvider
        );
        this.addressInjector = BtcAddressActivityMembersInjector.create(this.addressProvider);

        //Transfer   ConfirmTransfer Activity
        this.confirmTransferPresenterProvider = BtcTransferPresenterFactory.create(MembersInjectors.noOp(),
                contextProvider,
                servicesProvider,
                pluginsProvider
        );

        // The confirm-transfer screen receives the app.transfer.btc presenter plus the shared
        // analytics presenter.
        this.confirmTransferInjector = BtcConfirmTransferActivity_MembersInjector.create(this.confirmTransferPresenterProvider, this.basePresenterProvider);

        //TX Detail Activity
        this.txDetailProvider = BtcTransactionDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                servicesProvider,
                pluginsProvider
        );
        this.txDetailDataProvider = BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), this.contextProvider, this.servicesProvider, this.pluginsProvider);
        // The four providers are positional: configured list presenter, transaction-detail
        // presenter, analytics, then banner. Because txDetailProvider is raw, a misplaced argument
        // would still compile, with only a suppressed unchecked warning.
        this.txDetailInjector = BtcTransactionDetailActivity_MembersInjector.create(this.transferListPresenterProvider, this.txDetailProvider, this.basePresenterProvider, this.txDetailDataProvider);
    }

    //Create Btc电子钱包
    @Override
    public void inject(CreateBtcWalletActivity createBtcWalletActivity) {
        // injectMembers fills the fields synchronously, so the activity should call this before
        // touching its presenters.
        this.createWalletInjector.injectMembers(createBtcWalletActivity);
    }

    //Manage   Btc电子钱包
    @Override
    public void inject(BtcManageActivity btcManageActivity) {
        this.manageInjector.injectMembers(btcManageActivity);
    }

    //ModifyPwd    Btc电子钱包
    @Override
    public void inject(ModifyBtcWalletPwdActivity modifyBtcWalletPwdActivity) {
        this.modifyPwdInjector.injectMembers(modifyBtcWalletPwdActivity);
    }

    @Override
    public void inject(ImportBtcWalletBaseActivity btcImportActivity) {
        this.importBaseInjector.injectMembers(btcImportActivity);
    }

    @Override
    public void inject(ImportBtcWalletByMnCodeActivity btcImportActivity) {
        this.importMnCodeInjector.injectMembers(btcImportActivity);
    }

    @Override
    public void inject(BtcAssetDetailActivity btcAssetDetailActivity) {
        this.assetDetailInjector.injectMembers(btcAssetDetailActivity);
    }

    @Override
    public void inject(BtcTransferListActivity btcTransferListActivity) {
        this.transferListInjector.injectMembers(btcTransferListActivity);
    }

    @Override
    public void inject(BtcTransferActivity btcTransferActivity) {
        this.transferInjector.injectMembers(btcTransferActivity);
    }

    @Override
    public void inject(BtcAddressActivity btcAddressActivity) {
        this.addressInjector.injectMembers(btcAddressActivity);
    }

    @Override
    public void inject(BtcConfirmTransferActivity confirmTransferActivity) {
        this.confirmTransferInjector.injectMembers(confirmTransferActivity);
    }

    @Override
    public void inject(BtcTransactionDetailActivity btcTransactionDetailActivity) {
        this.txDetailInjector.injectMembers(btcTransactionDetailActivity);
    }

    // Collects the two required dependencies. Both setters must be called before build(), in
    // either order.
    public static final class Builder {
        private BtcActivityModule module;

        private ApplicationComponent component;

        private Builder() {
        }

        public BtcActivityComponent build() {
            // Checked at build time, so a missing dependency fails at once with the class name
            // instead of later inside a provider.
            if (module == null) {
                throw new IllegalStateException(BtcActivityModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // initialize runs inside this constructor, so every provider and injector exists as
            // soon as build() returns.
            return new DaggerBtcActivityComponent(this);
        }

        public Builder setModule(BtcActivityModule module) {
            // A null argument throws NullPointerException here, so build()'s null check only
            // catches a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(ApplicationComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    // Adapts the application component's getGateway() to a Provider. Nothing is cached, so each
    // get() asks the component again.
    private static class ServicesProvider implements Provider<WalletApi> {
        private final ApplicationComponent component;

        ServicesProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public WalletApi get() {
            // A null gateway throws NullPointerException with this message at the moment a
            // presenter requests it.
            return Preconditions.checkNotNull(
                    component.getGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same pattern for the plugin provider, via getPlugins(), with no caching.
    private static class PluginsProvider implements Provider<PluginProvider> {
        private final ApplicationComponent component;

        PluginsProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public PluginProvider get() {
            return Preconditions.checkNotNull(
                    component.getPlugins(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
