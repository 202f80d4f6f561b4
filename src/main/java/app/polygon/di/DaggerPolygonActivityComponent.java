/*
 * Builds the graph for the Polygon screens from a PolygonActivityModule and the application
 * component. initialize creates the Context, wallet API and plugin providers, feeds them to each
 * presenter factory, and bundles the resulting providers into one members injector per activity.
 * Each inject method only forwards its activity to that injector. The analytics provider and the
 * configured list presenter provider are each shared by more than one screen.
 */
package app.polygon.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.polygon.ui.activity.assets.PolygonAssetDetailActivity;
import com.melnetix.module.polygon.ui.activity.assets.PolygonAssetDetailActivityMembersInjector;
import com.melnetix.module.polygon.ui.activity.assets.PolygonAssetDetailContract;
import com.melnetix.module.polygon.ui.activity.assets.PolygonAssetDetailPresenter;
import com.melnetix.module.polygon.ui.activity.assets.PolygonAssetDetailPresenterFactory;
import com.melnetix.module.polygon.ui.activity.assets.PolygonTransactionDetailActivity;
import com.melnetix.module.polygon.ui.activity.assets.PolygonTransactionDetailActivityMembersInjector;
import com.melnetix.module.polygon.ui.activity.assets.PolygonTransactionDetailContract;
import com.melnetix.module.polygon.ui.activity.assets.PolygonTransactionDetailPresenter;
import com.melnetix.module.polygon.ui.activity.assets.PolygonTransactionDetailPresenterFactory;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonConfirmTransferActivity;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonConfirmTransferActivity_MembersInjector;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferActivity;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferActivity_MembersInjector;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferContract;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferListActivity;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferListActivity_MembersInjector;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferPresenter;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferPresenterFactory;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import transfer.eth2.EthTransferPresenter;
import transfer.eth2.EthTransferPresenterFactory;
import transfer.eth2.TransferContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences the warnings from the untyped noOp() injectors passed to the presenter factories.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerPolygonActivityComponent implements PolygonActivityComponent {
    private Provider<Context> contextProvider;

    private Provider<WalletApi> servicesProvider;

    private Provider<PluginProvider> pluginsProvider;

    // The Eth transfer presenter provider, which the confirm-transfer screen receives instead of a
    // Polygon-specific presenter.
    private Provider<EthTransferPresenter<TransferContract.TransferView>> transferPresenterProvider;

    // Analytics presenter provider shared by the confirm-transfer and transaction-detail
    // injectors.
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

    private MembersInjector<PolygonConfirmTransferActivity> confirmTransferInjector;

    // Polygon transfer presenter for the transfer screen, kept apart from
    // transferPresenterProvider, which serves confirm transfer.
    private Provider<PolygonTransferPresenter<PolygonTransferContract.PolygonTransferView>> transferDataProvider;

    private MembersInjector<PolygonTransferActivity> transferInjector;

    // Configured presenter provider shared by the transfer list injector and, as the second
    // argument, the transaction detail injector.
    private Provider<WalletPresenter<BaseView>> listPresenterProvider;

    private MembersInjector<PolygonTransferListActivity> transferListInjector;

    private Provider<PolygonAssetDetailPresenter<PolygonAssetDetailContract.View2>> assetDetailProvider;
    private MembersInjector<PolygonAssetDetailActivity> assetDetailInjector;

    private Provider<PolygonTransactionDetailPresenter<PolygonTransactionDetailContract.View2>> txDetailProvider;
    private Provider<BannerPresenter<BannerContract.BannerView>> txDetailDataProvider;
    private MembersInjector<PolygonTransactionDetailActivity> txDetailInjector;

    // Reachable only from Builder.build(), after both dependencies have been checked.
    private DaggerPolygonActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Context comes from the module's activity through PolygonContextFactory, so a null
        // activity fails only when a presenter asks for it.
        this.contextProvider = PolygonContextFactory.create(builder.module);
        // Both wrap the component without calling it, so the gateway and the plugins are fetched
        // on each get().
        this.servicesProvider = new ServicesProvider(builder.component);
        this.pluginsProvider = new PluginsProvider(builder.component);
        this.transferPresenterProvider = EthTransferPresenterFactory.create(MembersInjectors.<EthTransferPresenter<TransferContract.TransferView>>noOp(),
                contextProvider,
                servicesProvider,
                pluginsProvider
        );

        this.basePresenterProvider = AnalyticsPresenterFactory.create(
                MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, servicesProvider, pluginsProvider);

        // Both providers passed here must already be assigned, so the Eth transfer and analytics
        // setup has to stay above this line.
        this.confirmTransferInjector =
                PolygonConfirmTransferActivity_MembersInjector.create(transferPresenterProvider, this.basePresenterProvider);

        this.transferDataProvider = PolygonTransferPresenterFactory.create(MembersInjectors.noOp(),
                contextProvider,
                servicesProvider,
                pluginsProvider
        );
        // The transfer screen receives only its own presenter.
        this.transferInjector = PolygonTransferActivity_MembersInjector.create(transferDataProvider);

        this.listPresenterProvider = ConfiguredPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, servicesProvider, pluginsProvider);

        // listPresenterProvider must be set before this line and before the transaction detail
        // injector, which reuses it.
        this.transferListInjector =
                PolygonTransferListActivity_MembersInjector.create(this.listPresenterProvider);


        this.assetDetailProvider = PolygonAssetDetailPresenterFactory.create(
                MembersInjectors.noOp(), contextProvider, servicesProvider, pluginsProvider);
        this.assetDetailInjector =
                PolygonAssetDetailActivityMembersInjector.create(this.assetDetailProvider);


        this.txDetailProvider = PolygonTransactionDetailPresenterFactory.create(
                MembersInjectors.noOp(), this.contextProvider, this.servicesProvider, this.pluginsProvider);

        // Banner presenter for the detail screen, built from the same three base providers.
        this.txDetailDataProvider = BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), this.contextProvider, this.servicesProvider, this.pluginsProvider);
        // The positional order here is detail presenter, list presenter, analytics, banner. The
        // BTC component's detail injector takes the list presenter first, so argument order cannot
        // be copied between the two.
        this.txDetailInjector = PolygonTransactionDetailActivityMembersInjector.create(this.txDetailProvider, this.listPresenterProvider, this.basePresenterProvider, this.txDetailDataProvider);
    }

    @Override
    public void inject(PolygonAssetDetailActivity polygonAssetDetailActivity) {
        // injectMembers fills the fields synchronously, so the activity should call this before
        // reading its presenters.
        this.assetDetailInjector.injectMembers(polygonAssetDetailActivity);
    }

    @Override
    public void inject(PolygonConfirmTransferActivity polygonConfirmTransferActivity) {
        this.confirmTransferInjector.injectMembers(polygonConfirmTransferActivity);
    }

    @Override
    public void inject(PolygonTransactionDetailActivity polygonTransactionDetailActivity) {
        this.txDetailInjector.injectMembers(polygonTransactionDetailActivity);
    }

    @Override
    public void inject(PolygonTransferActivity polygonTransferActivity) {
        this.transferInjector.injectMembers(polygonTransferActivity);
    }

    @Override
    public void inject(PolygonTransferListActivity polygonTransferListActivity) {
        this.transferListInjector.injectMembers(polygonTransferListActivity);
    }

    // Both setters must run before build(), in either order.
    public static final class Builder {
        private PolygonActivityModule module;

        private ApplicationComponent component;

        private Builder() {
        }

        public PolygonActivityComponent build() {
            // Fails fast and names the missing class, rather than leaving a null dependency for a
            // provider to hit later.
            if (module == null) {
                throw new IllegalStateException(PolygonActivityModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPolygonActivityComponent(this);
        }

        public Builder setModule(PolygonActivityModule module) {
            // A null argument throws NullPointerException here, so build() only detects setters
            // that were never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(ApplicationComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    // Asks the application component for the gateway on every get(); a null result throws
    // NullPointerException with this message.
    private static class ServicesProvider implements Provider<WalletApi> {
        private final ApplicationComponent component;

        ServicesProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public WalletApi get() {
            return Preconditions.checkNotNull(
                    component.getGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same pattern for getPlugins(), with no caching.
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
