/*
 * Hand-written implementation of the RskActivityInjector component. A builder collects an
 * ActivityModule and an ApplicationComponent, and the constructor wires every provider from them
 * once. Three base providers (the module's Context, and the app component's WalletApi and
 * PluginProvider) feed five presenter factories. Those presenter providers in turn feed the
 * members injectors for four activities. Each inject method only hands its activity to the
 * matching members injector, which sets the activity's injected fields from the providers; the
 * wiring stays in fields, so one built component serves every later injection.
 */
package app.rsk.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailActivity;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailActivity_MembersInjector;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailContract;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailPresenter;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailPresenter_Factory;
import com.melnetix.module.rsk.ui.activity.transfer.RskConfirmTransferActivity;
import com.melnetix.module.rsk.ui.activity.transfer.RskConfirmTransferMembersInjector;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferActivity;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferActivityMembersInjector;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferContract;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferListActivity;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferListActivityMembersInjector;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferPresenter;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferPresenterFactory;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import transfer.zalralix.ZalraLixTransferPresenter;
import transfer.zalralix.ZalraLixTransferPresenterFactory;
import transfer.zalralix.TransferContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RskActivityComponent implements RskActivityInjector {

    private MembersInjector<RskTransferListActivity> rskTransferListActivityMembersInjector;

    /**
     * Provider of RskTransferPresenter; only the transfer activity's injector uses it.
     */
    private Provider<RskTransferPresenter<RskTransferContract.View2>> presenterProvider;

    private MembersInjector<RskTransferActivity> rskTransferActivityMembersInjector;

    /**
     * Injector for the confirm screen, the only one built from two presenter providers.
     */
    private MembersInjector<RskConfirmTransferActivity> RskConfirmTransferActivityMembersInjector;

    private MembersInjector<RskAssetDetailActivity> rskAssetDetailActivityMembersInjector;

    private Provider<RskAssetDetailPresenter<RskAssetDetailContract.View2>> RskAssetDetailPresenterProvider;

    /**
     * Generic WalletPresenter from ConfiguredPresenter_Factory, which is injected into the
     * transfer list screen rather than an RSK-specific presenter.
     */
    private Provider<WalletPresenter<BaseView>> baseTransferPresenterProvider;

    /**
     * The Context, WalletApi and PluginProvider providers are the three inputs shared by every
     * presenter factory below.
     */
    private Provider<Context> provideContextProvider;

    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

    private Provider<ZalraLixTransferPresenter<TransferContract.TransferView>> transferPresenterProvider;

    private Provider<WalletApi> getServiceProvider;

    private Provider<PluginProvider> getPluginProvider;

    public static RskActivityComponentBuilder builder() {
        return new RskActivityComponentBuilder();
    }

    /**
     * Private, so the builder's checks always run before any wiring.
     */
    private RskActivityComponent(RskActivityComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Order matters here. Each create() call receives the provider objects as they stand at that
     * moment, so the context, service and plugin providers must be assigned before any presenter
     * factory, and each presenter provider before the members injector that takes it. Moving a
     * line above its inputs would pass null into a factory.
     */
    private void initialize(final RskActivityComponentBuilder builder) {

        // Every presenter receives the module's Activity as its Context.
        this.provideContextProvider = ContextFactory.create(builder.activityModule);

        // The app component is captured from the builder when this provider is created; each get()
        // asks it again for the gateway and throws NullPointerException if it returns null.
        this.getServiceProvider =
            new Provider<WalletApi>() {
                private final ApplicationComponent applicationComponent = builder.appComponent;

                @Override
                public WalletApi get() {
                    return Preconditions.checkNotNull(
                        applicationComponent.getGateway(),
                        "Cannot return null from a non-@Nullable component method");
                }
            };

        // Same pattern for getPlugins(), which is also called anew on each get().
        this.getPluginProvider =
            new Provider<PluginProvider>() {
                private final ApplicationComponent applicationComponent = builder.appComponent;

                @Override
                public PluginProvider get() {
                    return Preconditions.checkNotNull(
                        applicationComponent.getPlugins(),
                        "Cannot return null from a non-@Nullable component method");
                }
            };

        // With the no-op members injector, no field injection is done on the created presenter; it
        // gets only the context, service and plugin providers.
        this.transferPresenterProvider =
            ZalraLixTransferPresenterFactory.create(
                MembersInjectors.<ZalraLixTransferPresenter<TransferContract.TransferView>>noOp(),
                provideContextProvider,
                getServiceProvider,
                getPluginProvider);

        // Analytics presenter built from the same three inputs and used only by the confirm
        // screen.
        this.analyticsPresenterProvider =
            AnalyticsPresenterFactory.create(
                MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
                provideContextProvider,
                getServiceProvider,
                getPluginProvider);

        // Both the transfer and the analytics providers must already be assigned when this runs.
        this.RskConfirmTransferActivityMembersInjector =
            RskConfirmTransferMembersInjector.create(transferPresenterProvider, analyticsPresenterProvider);

        this.baseTransferPresenterProvider =
            ConfiguredPresenter_Factory.create(
                MembersInjectors.<WalletPresenter<BaseView>>noOp(),
                provideContextProvider,
                getServiceProvider,
                getPluginProvider);

        this.rskTransferListActivityMembersInjector = RskTransferListActivityMembersInjector.create(baseTransferPresenterProvider);

        this.presenterProvider =
            RskTransferPresenterFactory.create(
                MembersInjectors.<RskTransferPresenter<RskTransferContract.View2>>noOp(),
                provideContextProvider,
                getServiceProvider,
                getPluginProvider);

        // The transfer screen gets the RskTransferPresenter provider built just above.
        this.rskTransferActivityMembersInjector = RskTransferActivityMembersInjector.create(presenterProvider);

        this.RskAssetDetailPresenterProvider =
            RskAssetDetailPresenter_Factory.create(
                MembersInjectors.<RskAssetDetailPresenter<RskAssetDetailContract.View2>>noOp(),
                provideContextProvider,
                getServiceProvider,
                getPluginProvider
            );

        // The asset detail screen gets its presenter provider; Erc20BalanceLoader reads its wallet
        // and plugin config through this presenter type.
        this.rskAssetDetailActivityMembersInjector = RskAssetDetailActivity_MembersInjector.create(RskAssetDetailPresenterProvider);

    }

    /**
     * Each inject method only delegates, and the activity's fields are filled from the providers
     * at the time of the call.
     */
    @Override
    public void injectTransferList(RskTransferListActivity transferListActivity) {
        rskTransferListActivityMembersInjector.injectMembers(transferListActivity);
    }

    @Override
    public void injectTransfer(RskTransferActivity transferActivity) {
        rskTransferActivityMembersInjector.injectMembers(transferActivity);
    }


    @Override
    public void injectConfirmTransfer(RskConfirmTransferActivity rskConfirmTransferActivity) {
        RskConfirmTransferActivityMembersInjector.injectMembers(rskConfirmTransferActivity);
    }

    @Override
    public void injectAssetDetail(RskAssetDetailActivity rskAssetDetailActivity) {
        rskAssetDetailActivityMembersInjector.injectMembers(rskAssetDetailActivity);
    }

    /**
     * Both parts are required. The setters reject null at once with NullPointerException, and
     * build() throws IllegalStateException naming the first missing part, checking the module
     * before the app component.
     */
    public static final class RskActivityComponentBuilder {

        private ActivityModule activityModule;

        private ApplicationComponent appComponent;

        private RskActivityComponentBuilder() {
        }

        public RskActivityInjector build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Returned as the RskActivityInjector interface, so callers see only the inject
            // methods.
            return new RskActivityComponent(this);
        }

        public RskActivityComponentBuilder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public RskActivityComponentBuilder appComponent(ApplicationComponent applicationComponent) {
            this.appComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
