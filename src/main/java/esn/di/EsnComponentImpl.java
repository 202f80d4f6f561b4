/*
 * Implements EsnComponent by wiring providers once, at construction, and reusing them on every
 * inject call. A Builder must receive an EsnActivityModule and an ApplicationComponent; build then
 * runs initialize. initialize creates the shared Context, WalletApi and PluginProvider providers
 * first and passes them into each presenter factory. It then groups the presenter providers into
 * one members injector per activity type, and each inject call only forwards the activity to its
 * injector. The three base providers cache nothing, so each get goes back to the module or the
 * ApplicationComponent.
 */
package esn.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.esn.ui.activity.assets.AssetContract;
import com.melnetix.module.esn.ui.activity.assets.EsnAssetDetailActivity;
import com.melnetix.module.esn.ui.activity.assets.EsnAssetDetailActivity_MembersInjector;
import com.melnetix.module.esn.ui.activity.assets.EsnAssetPresenter;
import com.melnetix.module.esn.ui.activity.assets.EsnAssetPresenter_Factory;
import com.melnetix.module.esn.ui.activity.transfer.ConfirmTransferActivityInjector;
import com.melnetix.module.esn.ui.activity.transfer.EsnConfirmTransferActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransationDetailActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferActivityMembersInjector;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferContract;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferListActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferListActivityMembersInjector;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferPresenter;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferPresenterFactory;
import com.melnetix.module.esn.ui.activity.transfer.GetChainExplorersContract;
import com.melnetix.module.esn.ui.activity.transfer.GetChainExplorersPresenter;
import com.melnetix.module.esn.ui.activity.transfer.GetChainExplorersPresenterFactory;
import com.melnetix.module.esn.ui.activity.transfer.TransferDetailActivityInjector;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import transfer.eth.TransferContract;
import transfer.eth.TransferPresenter;
import transfer.eth.TransferPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EsnComponentImpl implements EsnComponent {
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

    private Provider<EsnAssetPresenter<AssetContract.AssetContractView>> assetPresenterProvider;

    private MembersInjector<EsnAssetDetailActivity> assetDetailInjector;

    /**
     * Used only by the confirm-transfer injector.
     */
    private Provider<TransferPresenter<TransferContract.TransferView>> signPresenterProvider;
    /**
     * Supplies AnalyticsPresenter instances and is shared by the confirm-transfer and
     * transaction-detail injectors.
     */
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider;

    private MembersInjector<EsnConfirmTransferActivity> confirmTransferActivityMembersInjector;

    private Provider<GetChainExplorersPresenter<GetChainExplorersContract.View2>> transferActivityPresenterProvider;
    /**
     * Shared by the transaction-detail and transfer-list injectors, so both screens draw their
     * WalletPresenter from one provider.
     */
    private Provider<WalletPresenter<BaseView>> transactionPresenterProvider;
    private Provider<BannerPresenter<BannerContract.BannerView>> detailPresenterProvider;

    /**
     * Combines four presenter providers for the transaction detail screen.
     */
    private MembersInjector<EsnTransationDetailActivity> transationDetailInjector;

    private Provider<EsnTransferPresenter<EsnTransferContract.View2>>
            transferListPresenterProvider;

    private MembersInjector<EsnTransferActivity> transferInjector;


    private MembersInjector<EsnTransferListActivity> transferListInjector;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * dependencies are set.
     */
    private EsnComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Assignment order matters because each create call reads the field values at that moment. The
     * three base providers must be assigned before any presenter factory, and each presenter
     * provider before the injector that takes it; moving a line up would pass null into a factory.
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
        this.assetPresenterProvider = EsnAssetPresenter_Factory.create(MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider);

        // The asset detail activity takes a single presenter provider.
        this.assetDetailInjector = EsnAssetDetailActivity_MembersInjector.create(assetPresenterProvider);

        this.signPresenterProvider = TransferPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        this.transferPresenterProvider = AnalyticsPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        // Needs signPresenterProvider and transferPresenterProvider, so both must be assigned
        // above this line.
        this.confirmTransferActivityMembersInjector = ConfirmTransferActivityInjector.create(signPresenterProvider, transferPresenterProvider);

        this.transferActivityPresenterProvider = GetChainExplorersPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        this.transactionPresenterProvider = ConfiguredPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        this.detailPresenterProvider = BannerPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        // transferPresenterProvider is reused here from the confirm-transfer wiring rather than
        // built again.
        this.transationDetailInjector = TransferDetailActivityInjector.create(
                transferActivityPresenterProvider,
                transactionPresenterProvider,
                transferPresenterProvider,
                detailPresenterProvider
        );

        this.transferListPresenterProvider = EsnTransferPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                serviceProvider,
                pluginsConfigProvider
        );

        // EsnTransferActivity gets its presenter from transferListPresenterProvider, the
        // EsnTransferPresenter provider built just above.
        this.transferInjector = EsnTransferActivityMembersInjector.create(transferListPresenterProvider);

        // EsnTransferListActivity reuses transactionPresenterProvider, the same WalletPresenter
        // provider that the transaction detail screen uses.
        this.transferListInjector = EsnTransferListActivityMembersInjector.create(transactionPresenterProvider);
    }


    @Override
    public void inject(EsnTransationDetailActivity activity) {
        // Forwards the activity to the injector built in initialize; the component keeps no
        // reference to the activity.
        transationDetailInjector.injectMembers(activity);
    }

    @Override
    public void inject(EsnConfirmTransferActivity activity) {
        confirmTransferActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EsnTransferActivity activity) {
        transferInjector.injectMembers(activity);
    }

    @Override
    public void inject(EsnAssetDetailActivity activity) {
        assetDetailInjector.injectMembers(activity);
    }

    @Override
    public void inject(EsnTransferListActivity activity) {
        transferListInjector.injectMembers(activity);
    }

    /**
     * Collects the two required dependencies. Each setter rejects null at once and returns the
     * builder for chaining; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private EsnActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * The setters already throw on a null argument, so these checks only catch a setter that
         * was never called; the error names the missing class.
         */
        public EsnComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(EsnActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new EsnComponentImpl(this);
        }

        public Builder setModule(EsnActivityModule activityModule) {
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
