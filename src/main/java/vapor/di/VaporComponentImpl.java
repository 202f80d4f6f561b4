/*
 * Implements VaporComponent by wiring providers once, at construction, and reusing them on every
 * inject call. A Builder must receive a VaporActivityModule and an ApplicationComponent; build
 * then runs initialize. initialize creates the shared Context, WalletApi and PluginProvider
 * providers and passes them into each presenter factory. It then combines the presenter providers
 * into one members injector per activity type, with several providers shared across screens. Each
 * inject call only forwards the activity to its injector. The three base providers cache nothing,
 * so each get goes back to the module or the ApplicationComponent.
 */
package vapor.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.vapor.activity.assets.AssetDetailContract;
import com.melnetix.module.vapor.activity.assets.AssetDetailPresenter;
import com.melnetix.module.vapor.activity.assets.AssetDetailPresenter_Factory;
import com.melnetix.module.vapor.activity.assets.VaporAssetDetailActivity;
import com.melnetix.module.vapor.activity.assets.VaporAssetDetailActivity_MembersInjector;
import com.melnetix.module.vapor.activity.transfer.ConfirmTransferActivity_MembersInjector;
import com.melnetix.module.vapor.activity.transfer.TransferActivity_MembersInjector;
import com.melnetix.module.vapor.activity.transfer.TransferContract;
import com.melnetix.module.vapor.activity.transfer.VaporConfirmTransferActivity;
import com.melnetix.module.vapor.activity.transfer.VaporTransferActivity;
import com.melnetix.module.vapor.activity.transfer.VaporTransferListActivity;
import com.melnetix.module.vapor.activity.transfer.VaporTransferListActivity_MembersInjector;
import com.melnetix.module.vapor.activity.transfer.VaporTransferPresenter;
import com.melnetix.module.vapor.activity.transfer.VaporTransferPresenter_Factory;
import com.melnetix.module.vapor.activity.wallet.createwallet.CreateVaporWalletActivity;
import com.melnetix.module.vapor.activity.wallet.createwallet.CreateVaporWalletActivity_MembersInjector;
import com.melnetix.module.vapor.activity.wallet.createwallet.CreateVaporWalletPresenter;
import com.melnetix.module.vapor.activity.wallet.createwallet.CreateVaporWalletPresenter_Factory;
import com.melnetix.module.vapor.activity.wallet.createwallet.WalletCreationContract;
import com.melnetix.module.vapor.activity.wallet.importwallet.ImportVaporWalletByMnActivity;
import com.melnetix.module.vapor.activity.wallet.importwallet.ImportVaporWalletByMnActivity_MembersInjector;
import com.melnetix.module.vapor.activity.wallet.managewallet.VaporManageWalletActivity;
import com.melnetix.module.vapor.activity.wallet.managewallet.VaporManageWalletActivityFactory;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import app.mvp.WalletPresenterImplFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaporComponentImpl implements VaporComponent {
    /**
     * Passed to every presenter factory below; it yields the module's Activity as a Context.
     */
    private Provider<Context> contextProvider;

    /**
     * WalletApi source for every presenter factory, read lazily from the ApplicationComponent
     * through GatewayProvider.
     */
    private Provider<WalletApi> serviceProvider;

    /**
     * PluginProvider source for every presenter factory, read lazily from the ApplicationComponent
     * through PluginsConfigProvider.
     */
    private Provider<PluginProvider> pluginsConfigProvider;

    /**
     * Shared by the create-wallet and import-wallet injectors.
     */
    private Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> createWalletPresenterProvider;
    /**
     * Supplies AnalyticsPresenter instances to the create-wallet, import-wallet and
     * confirm-transfer injectors.
     */
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

    private MembersInjector<CreateVaporWalletActivity> createWalletInjector;

    private MembersInjector<ImportVaporWalletByMnActivity> importWalletInjector;

    /**
     * This provider and walletInfoProvider feed only the manage-wallet injector.
     */
    private Provider<WalletPresenterImpl<WalletContract.WalletView>> manageWalletPresenterProvider;
    private Provider<IdentityStatusPresenter<BaseView>> walletInfoProvider;

    private MembersInjector<VaporManageWalletActivity> manageWalletInjector;

    private Provider<AssetDetailPresenter<AssetDetailContract.View2>>
            assetDetailPresenterProvider;

    private MembersInjector<VaporAssetDetailActivity> assetDetailInjector;

    /**
     * Shared by the transfer and confirm-transfer injectors.
     */
    private Provider<VaporTransferPresenter<TransferContract.TransferView>>
            transferPresenterProvider;

    private MembersInjector<VaporTransferActivity> transferInjector;

    /**
     * Holds the ConfiguredPresenter_Factory output typed as a WalletPresenter; only the transfer
     * list injector uses it.
     */
    private Provider<WalletPresenter<BaseView>>
            transferListPresenterProvider;

    private MembersInjector<VaporTransferListActivity> transferListInjector;

    /**
     * Built last in initialize because it needs both walletPresenterProvider and
     * transferPresenterProvider.
     */
    private MembersInjector<VaporConfirmTransferActivity> confirmTransferInjector;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * dependencies are set.
     */
    private VaporComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Assignment order matters because each create call reads the field values at that moment. The
     * base providers come first and each presenter provider precedes the injectors that take it;
     * moving a line up would hand a factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Wraps the module, not the Context itself, so the Activity is read from the module on
        // each get.
        this.contextProvider = ContextFactory.create(builder.activityModule);
        // GatewayProvider keeps the ApplicationComponent and calls getGateway only when a
        // presenter factory asks for a WalletApi.
        this.serviceProvider = new GatewayProvider(builder.applicationComponent);
        this.pluginsConfigProvider = new PluginsConfigProvider(builder.applicationComponent);
        // noOp gives the presenter a members injector that injects nothing, so the presenter gets
        // only the context, API and plugin providers.
        this.createWalletPresenterProvider = CreateVaporWalletPresenter_Factory.create(MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider);

        this.walletPresenterProvider = AnalyticsPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider);

        // The create-wallet and import-wallet injectors take the same two providers in the same
        // order.
        this.createWalletInjector = CreateVaporWalletActivity_MembersInjector.create(createWalletPresenterProvider, walletPresenterProvider);

        this.importWalletInjector = ImportVaporWalletByMnActivity_MembersInjector.create(createWalletPresenterProvider, walletPresenterProvider);

        this.manageWalletPresenterProvider = WalletPresenterImplFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        this.walletInfoProvider = IdentityStatusPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        // Combines the WalletPresenterImpl provider with the IdentityStatusPresenter provider for
        // the manage-wallet screen.
        this.manageWalletInjector = VaporManageWalletActivityFactory.create(manageWalletPresenterProvider, walletInfoProvider);

        this.assetDetailPresenterProvider = AssetDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        this.assetDetailInjector = VaporAssetDetailActivity_MembersInjector.create(assetDetailPresenterProvider);

        this.transferPresenterProvider = VaporTransferPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        // The transfer screen takes a single VaporTransferPresenter provider, which is reused for
        // the confirm screen below.
        this.transferInjector = TransferActivity_MembersInjector.create(transferPresenterProvider);

        // A distinct ConfiguredPresenter_Factory provider, separate from the ones that feed the
        // other screens.
        this.transferListPresenterProvider = ConfiguredPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        this.transferListInjector = VaporTransferListActivity_MembersInjector.create(transferListPresenterProvider);

        // Reuses walletPresenterProvider from the wallet screens and transferPresenterProvider
        // from the transfer screen rather than building new providers.
        this.confirmTransferInjector = ConfirmTransferActivity_MembersInjector.create(walletPresenterProvider,transferPresenterProvider);
    }

    @Override
    public void inject(CreateVaporWalletActivity activity) {
        // Forwards the activity to the injector built in initialize; the component keeps no
        // reference to the activity.
        createWalletInjector.injectMembers(activity);
    }

    @Override
    public void inject(ImportVaporWalletByMnActivity activity) {
        importWalletInjector.injectMembers(activity);
    }

    @Override
    public void inject(VaporManageWalletActivity activity) {
        manageWalletInjector.injectMembers(activity);
    }

    @Override
    public void inject(VaporAssetDetailActivity activity) {
        assetDetailInjector.injectMembers(activity);
    }

    @Override
    public void inject(VaporTransferActivity activity) {
        transferInjector.injectMembers(activity);
    }

    @Override
    public void inject(VaporTransferListActivity activity) {
        transferListInjector.injectMembers(activity);
    }

    @Override
    public void inject(VaporConfirmTransferActivity activity) {
        confirmTransferInjector.injectMembers(activity);
    }

    /**
     * Collects the two required dependencies. Each setter rejects null at once and returns the
     * builder for chaining; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private VaporActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * The setters already throw on a null argument, so these checks only catch a setter that
         * was never called; the error names the missing class.
         */
        public VaporComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(VaporActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new VaporComponentImpl(this);
        }

        public Builder setModule(VaporActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setAppComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Defers getGateway until get is called and repeats the call each time. A null gateway
     * therefore surfaces as a NullPointerException during injection rather than at build.
     */
    private static class GatewayProvider implements Provider<WalletApi> {
        private final ApplicationComponent applicationComponent;

        GatewayProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public WalletApi get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getGateway(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Does the same lazy, repeated lookup as GatewayProvider, but for getPlugins.
     */
    private static class PluginsConfigProvider implements Provider<PluginProvider> {
        private final ApplicationComponent applicationComponent;

        PluginsConfigProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PluginProvider get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getPlugins(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
