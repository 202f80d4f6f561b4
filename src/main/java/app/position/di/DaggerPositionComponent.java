/*
 * Implements PositionComponent by building one presenter provider and one members injector for
 * each of the seven position activities. Every presenter factory gets the same three providers:
 * the module's activity as a Context, a WalletApi and a PluginProvider. The WalletApi and
 * PluginProvider are both read from the ApplicationComponent. Callers must use the Builder, set
 * both the module and the app component, then call build. Each inject overload only forwards the
 * activity to its injector, which sets the presenter taken from the matching provider.
 */
package app.position.di;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.position.ui.activity.bindatonce.BindAtOnceActivity;
import com.melnetix.module.position.ui.activity.bindatonce.BindAtOnceActivity_MembersInjector;
import com.melnetix.module.position.ui.activity.bindatonce.BindAtOnceContract;
import com.melnetix.module.position.ui.activity.bindatonce.BindAtOncePresenter;
import com.melnetix.module.position.ui.activity.bindatonce.BindAtOncePresenter_Factory;
import com.melnetix.module.position.ui.activity.bindexchange.BindExchangeActivity;
import com.melnetix.module.position.ui.activity.bindexchange.BindExchangeActivity_MembersInjector;
import com.melnetix.module.position.ui.activity.bindexchange.BindExchangeContract;
import com.melnetix.module.position.ui.activity.bindexchange.BindExchangePresenter;
import com.melnetix.module.position.ui.activity.bindexchange.BindExchangePresenter_Factory;
import com.melnetix.module.position.ui.activity.contest.ContestActivity;
import com.melnetix.module.position.ui.activity.contest.ContestActivity_MembersInjector;
import com.melnetix.module.position.ui.activity.contest.ContestContract;
import com.melnetix.module.position.ui.activity.contest.ContestPresenter;
import com.melnetix.module.position.ui.activity.contest.ContestPresenter_Factory;
import com.melnetix.module.position.ui.activity.position.PositionActivity;
import com.melnetix.module.position.ui.activity.position.PositionActivityMembersInjector;
import com.melnetix.module.position.ui.activity.position.PositionAssetPresenter;
import com.melnetix.module.position.ui.activity.position.PositionContract;
import com.melnetix.module.position.ui.activity.position.PositionPresenterFactory;
import com.melnetix.module.position.ui.activity.positiondetail.PositionDetailActivity;
import com.melnetix.module.position.ui.activity.positiondetail.PositionDetailActivity_MembersInjector;
import com.melnetix.module.position.ui.activity.positiondetail.PositionDetailContract;
import com.melnetix.module.position.ui.activity.positiondetail.PositionDetailPresenter;
import com.melnetix.module.position.ui.activity.positiondetail.PositionDetailPresenter_Factory;
import com.melnetix.module.position.ui.activity.ranklist.RankListActivity;
import com.melnetix.module.position.ui.activity.ranklist.RankListActivityMembersInjector;
import com.melnetix.module.position.ui.activity.ranklist.RankListContract;
import com.melnetix.module.position.ui.activity.ranklist.RankListPresenter;
import com.melnetix.module.position.ui.activity.ranklist.RankListPresenterFactory;
import com.melnetix.module.position.ui.activity.warehouserecord.WareHouseRecordActivity;
import com.melnetix.module.position.ui.activity.warehouserecord.WareHouseRecordActivityMembersInjector;
import com.melnetix.module.position.ui.activity.warehouserecord.WareHouseRecordContract;
import com.melnetix.module.position.ui.activity.warehouserecord.WareHouseRecordPresenter;
import com.melnetix.module.position.ui.activity.warehouserecord.WareHouseRecordPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class DaggerPositionComponent implements PositionComponent {
    /**
     * Backed by ContextFactory, so it yields the activity given to PositionModule.
     */
    private Provider<Context> contextProvider;
    /**
     * Reads ApplicationComponent.getGateway() again on every get, because no caching wrapper is
     * applied here.
     */
    private Provider<WalletApi> serviceProvider;
    /**
     * Reads ApplicationComponent.getPlugins() on every get.
     */
    private Provider<PluginProvider> pluginsProvider;
    /**
     * Each presenter provider below is paired with the injector that uses it. None of them is
     * wrapped in a caching provider here.
     */
    private Provider<BindExchangePresenter<BindExchangeContract.View2>> bindExchangePresenterProvider;
    private MembersInjector<BindExchangeActivity> bindExchangeInjector;
    private Provider<RankListPresenter<RankListContract.View2>> rankListPresenterProvider;
    private MembersInjector<RankListActivity> rankListInjector;
    private Provider<ContestPresenter<ContestContract.View2>> contestPresenterProvider;
    private MembersInjector<ContestActivity> contestInjector;
    private Provider<PositionDetailPresenter<PositionDetailContract.View2>> positionDetailPresenterProvider;
    private MembersInjector<PositionDetailActivity> positionDetailInjector;
    private Provider<BindAtOncePresenter<BindAtOnceContract.View2>> bindAtOncePresenterProvider;
    private MembersInjector<BindAtOnceActivity> bindAtOnceInjector;
    private Provider<WareHouseRecordPresenter<WareHouseRecordContract.View2>> wareHousePresenterProvider;
    private MembersInjector<WareHouseRecordActivity> wareHouseInjector;
    private Provider<PositionAssetPresenter<PositionContract.PositionView>> positionPresenterProvider;
    private MembersInjector<PositionActivity> positionInjector;

    public static Builder builder() { return new Builder(); }

    /**
     * Private so that instances come only from Builder.build, after both dependencies have been
     * checked.
     */
    private DaggerPositionComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The order matters. The three shared providers must be assigned before any presenter factory
     * is created, because each factory receives their current values; a later assignment would
     * leave that factory holding null.
     */
    private void initialize(Builder builder) {
        contextProvider = ContextFactory.create(builder.positionModule);
        serviceProvider = new ApiProvider(builder.appComponent);
        pluginsProvider = new ConfigPluginsProvider(builder.appComponent);
        // MembersInjectors.noOp() means no field injection is run on the presenter itself. Only
        // its constructor arguments come from the three providers.
        bindExchangePresenterProvider = BindExchangePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // The activity injector draws its presenter from the provider built on the line before.
        bindExchangeInjector = BindExchangeActivity_MembersInjector.create(bindExchangePresenterProvider);
        rankListPresenterProvider = RankListPresenterFactory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        rankListInjector = RankListActivityMembersInjector.create(rankListPresenterProvider);
        contestPresenterProvider = ContestPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        contestInjector = ContestActivity_MembersInjector.create(contestPresenterProvider);
        positionDetailPresenterProvider = PositionDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        positionDetailInjector = PositionDetailActivity_MembersInjector.create(positionDetailPresenterProvider);
        bindAtOncePresenterProvider = BindAtOncePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        bindAtOnceInjector = BindAtOnceActivity_MembersInjector.create(bindAtOncePresenterProvider);
        wareHousePresenterProvider = WareHouseRecordPresenterFactory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        wareHouseInjector = WareHouseRecordActivityMembersInjector.create(wareHousePresenterProvider);
        // Unlike the others, this pair serves PositionActivity with a PositionAssetPresenter bound
        // to PositionContract.PositionView.
        positionPresenterProvider = PositionPresenterFactory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        positionInjector = PositionActivityMembersInjector.create(positionPresenterProvider);
    }

    @Override
    public void inject(BindExchangeActivity bindExchangeActivity) {
        bindExchangeInjector.injectMembers(bindExchangeActivity);
    }

    @Override
    public void inject(RankListActivity rankListActivity) {
        rankListInjector.injectMembers(rankListActivity);
    }

    @Override
    public void inject(ContestActivity contestActivity) {
        contestInjector.injectMembers(contestActivity);
    }

    @Override
    public void inject(PositionDetailActivity positionDetailActivity) {
        positionDetailInjector.injectMembers(positionDetailActivity);
    }

    @Override
    public void inject(BindAtOnceActivity bindAtOnceActivity) {
        bindAtOnceInjector.injectMembers(bindAtOnceActivity);
    }

    @Override
    public void inject(WareHouseRecordActivity wareHouseRecordActivity) {
        wareHouseInjector.injectMembers(wareHouseRecordActivity);
    }

    @Override
    public void inject(PositionActivity positionActivity) {
        // Forwards to the PositionActivity injector, the last of the seven pairs built in
        // initialize.
        positionInjector.injectMembers(positionActivity);
    }

    /**
     * Adapts the application component's getPlugins into a Provider, so the presenter factories
     * can take it like any other dependency.
     */
    private static class ConfigPluginsProvider implements Provider<PluginProvider> {

        private final ApplicationComponent applicationComponent;

        ConfigPluginsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PluginProvider get() {
            // A null from getPlugins becomes a NullPointerException at get time, not when the
            // component is built.
            return Preconditions.checkNotNull(
                    applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the application component's getGateway into a Provider of WalletApi.
     */
    private static class ApiProvider implements Provider<WalletApi> {
        private final ApplicationComponent applicationComponent;

        ApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public WalletApi get() {
            // A null gateway fails here with NullPointerException each time the provider is asked.
            return Preconditions.checkNotNull(
                    applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two required dependencies. The setters reject null at once; build rejects any
     * dependency that was never set.
     */
    public static final class Builder {
        private PositionModule positionModule;

        private ApplicationComponent appComponent;

        private Builder() {
        }

        public PositionComponent build() {
            // The module is checked first, so if both are missing the exception names
            // PositionModule.
            if (positionModule == null) {
                throw new IllegalStateException(PositionModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                        + " must be set");
            }
            // Passes itself to the constructor, which reads both fields once during initialize.
            return new DaggerPositionComponent(this);
        }

        public Builder positionModule(PositionModule positionModule) {
            // Throws NullPointerException right away for null, instead of waiting until build.
            this.positionModule = Preconditions.checkNotNull(positionModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent appComponent) {
            // The same null rejection applies to the application component.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
