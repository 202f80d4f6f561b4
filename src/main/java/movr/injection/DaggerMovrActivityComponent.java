/*
 * Builds the per-activity object graph for five Movr screens and fills their injected fields. The
 * Builder collects a MovrActivityModule and an ApplicationComponent, build() refuses to continue
 * unless both are set, and the private constructor runs initialize() once to wire everything.
 * Context comes from the module, while WalletApi and PluginProvider come from the application
 * component. Every presenter provider is made from those three inputs, and the members injectors
 * then combine the presenter providers. Each inject() call just hands the activity to its matching
 * injector, so initialize() must already have run, which the constructor guarantees.
 */
package movr.injection;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.movr.ui.activity.assets.AssetDetailContract;
import com.melnetix.module.movr.ui.activity.assets.ChainExplorerContract;
import com.melnetix.module.movr.ui.activity.assets.ChainExplorerPresenterFactory;
import com.melnetix.module.movr.ui.activity.assets.ChainExplorerPresenter;
import com.melnetix.module.movr.ui.activity.assets.MovrAssetDetailActivity;
import com.melnetix.module.movr.ui.activity.assets.MovrAssetDetailActivity_MembersInjector;
import com.melnetix.module.movr.ui.activity.assets.MovrAssetDetailPresenter;
import com.melnetix.module.movr.ui.activity.assets.MovrAssetDetailPresenterFactory;
import com.melnetix.module.movr.ui.activity.assets.MovrTransactionDetailActivity;
import com.melnetix.module.movr.ui.activity.assets.MovrTransactionDetailActivity_MembersInjector;
import com.melnetix.module.movr.ui.activity.transfer.MovrConfirmTransferActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrConfirmTransferActivity_MembersInjector;
import com.melnetix.module.movr.ui.activity.transfer.MovrTransferActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrTransferActivity_MembersInjector;
import com.melnetix.module.movr.ui.activity.transfer.MovrTransferListActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrTransferListActivity_MembersInjector;
import com.melnetix.module.movr.ui.activity.transfer.TransferContract;
import com.melnetix.module.movr.ui.activity.transfer.TransferPresenter;
import com.melnetix.module.movr.ui.activity.transfer.TransferPresenter_Factory;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import zalralix.transfer.ZalraLixTransferContracts;
import zalralix.transfer.ZalraLixTransferPresenterFactory;
import zalralix.transfer.ZalraLixTransferPresenterImpl;
import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerMovrActivityComponent implements MovrActivityComponent {
    /**
     * Resolves through ContextFactory to the activity held by the module, and is the first
     * argument to every presenter factory below.
     */
    private Provider<Context> contextProvider;

    /**
     * Calls the application component's getGateway() on each get(); this class keeps no copy of
     * the result.
     */
    private Provider<WalletApi> apiProvider;

    private Provider<PluginProvider> pluginsProvider;

    private Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContracts.ZalraLixTransferView>> chainProvider;

    /**
     * Shared binding: both the confirm-transfer and the transaction-detail injectors receive this
     * same provider instance.
     */
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> accountProvider;

    private MembersInjector<MovrConfirmTransferActivity> confirmTransferInjector;

    private Provider<TransferPresenter<TransferContract.View2>> transferProvider;

    private MembersInjector<MovrTransferActivity> transferInjector;

    /**
     * Shared by the transfer-list and transaction-detail injectors, which both receive this one
     * provider instance.
     */
    private Provider<WalletPresenter<BaseView>> baseProvider;

    private MembersInjector<MovrTransferListActivity> transferListInjector;

    private Provider<MovrAssetDetailPresenter<AssetDetailContract.AssetDetailView>> assetProvider;

    private MembersInjector<MovrAssetDetailActivity> assetDetailInjector;

    private Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> transactionProvider;

    private Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider;

    private MembersInjector<MovrTransactionDetailActivity> transactionDetailInjector;

    /**
     * Only reachable from Builder.build(), so initialize() always receives a builder whose module
     * and application component are non-null.
     */
    private DaggerMovrActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statement order is a dependency order. Each create() call receives the field's current
     * value, so every provider must be assigned before any injector that reads it; an injector
     * moved above its providers would hold null. The unchecked suppression covers the generic
     * noOp() calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.contextProvider =
                ContextFactory.create(builder.module);

        this.apiProvider =
                new ApiProvider(builder.appComponent);

        this.pluginsProvider =
                new PluginsProvider(builder.appComponent);

        // noOp() means the presenter gets no further member injection after its factory builds it.
        // Context, API and plugins are the only inputs, and every factory below receives them in
        // this same order.
        this.chainProvider =
                ZalraLixTransferPresenterFactory.create(MembersInjectors.<ZalraLixTransferPresenterImpl<ZalraLixTransferContracts.ZalraLixTransferView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.accountProvider =
                AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // The confirm screen takes the transfer presenter and then the analytics presenter; this
        // order must match the injector's own create() parameters.
        this.confirmTransferInjector =
                MovrConfirmTransferActivity_MembersInjector.create(chainProvider, accountProvider);

        this.transferProvider =
                TransferPresenter_Factory.create(MembersInjectors.<TransferPresenter<TransferContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // The transfer screen's injector has a single input, the transfer presenter provider.
        this.transferInjector =
                MovrTransferActivity_MembersInjector.create(transferProvider);

        this.baseProvider =
                ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.transferListInjector =
                MovrTransferListActivity_MembersInjector.create(baseProvider);

        this.assetProvider =
                MovrAssetDetailPresenterFactory.create(MembersInjectors.<MovrAssetDetailPresenter<AssetDetailContract.AssetDetailView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.assetDetailInjector =
                MovrAssetDetailActivity_MembersInjector.create(assetProvider);

        this.transactionProvider =
                ChainExplorerPresenterFactory.create(MembersInjectors.<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        this.transactionPresenterProvider =
                BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), contextProvider, apiProvider, pluginsProvider);

        // The detail screen takes four providers. baseProvider and accountProvider are the same
        // instances already given to the list and confirm screens.
        this.transactionDetailInjector =
                MovrTransactionDetailActivity_MembersInjector.create(transactionProvider, baseProvider, accountProvider, transactionPresenterProvider);
    }

    /**
     * The inject() overloads only delegate; they perform no null check of their own, so a null
     * activity reaches the injector unchanged.
     */
    @Override
    public void inject(MovrConfirmTransferActivity activity) {
        confirmTransferInjector.injectMembers(activity);
    }

    @Override
    public void inject(MovrTransferActivity activity) {
        transferInjector.injectMembers(activity);
    }

    @Override
    public void inject(MovrTransferListActivity activity) {
        transferListInjector.injectMembers(activity);
    }

    @Override
    public void inject(MovrAssetDetailActivity activity) {
        assetDetailInjector.injectMembers(activity);
    }

    @Override
    public void inject(MovrTransactionDetailActivity activity) {
        transactionDetailInjector.injectMembers(activity);
    }

    /**
     * Both setters must be called before build(). They can be called in any order, each returns
     * the builder for chaining, and calling one again replaces the earlier value.
     */
    public static final class Builder {
        private MovrActivityModule module;
        private ApplicationComponent appComponent;

        private Builder() {
        }

        public MovrActivityComponent build() {
            // A missing part fails here with IllegalStateException naming the absent class, before
            // any provider is wired.
            if (module == null) {
                throw new IllegalStateException(MovrActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMovrActivityComponent(this);
        }

        public Builder module(MovrActivityModule module) {
            // A null argument throws NullPointerException at once, so build() only ever sees null
            // for a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(ApplicationComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts the application component to a Provider: every get() calls getPlugins() again and
     * turns a null result into NullPointerException.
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
     * Works the same way for the gateway, calling getGateway() on every get().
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
