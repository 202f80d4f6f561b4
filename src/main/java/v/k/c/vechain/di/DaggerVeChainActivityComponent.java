/*
 * Implements VeChainActivityComponent by wiring presenter providers into member injectors for four
 * VeChain activities. The Builder must receive a VeChainActivityModule, whose activity serves as
 * the Context, and an ApplicationComponent, which supplies WalletApi and PluginProvider through
 * the nested providers; build() enforces both. initialize() builds each presenter factory from a
 * no-op members injector plus those three shared providers, then passes the presenter providers to
 * injectors. Each inject method only forwards its activity to the matching injector.
 */
package v.k.c.vechain.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.vechain.ui.activity.assets.AssetDetailContract;
import com.melnetix.module.vechain.ui.activity.assets.VeChainAssetDetailActivity;
import com.melnetix.module.vechain.ui.activity.assets.VeChainAssetDetailActivity_MembersInjector;
import com.melnetix.module.vechain.ui.activity.assets.VeChainAssetDetailPresenter;
import com.melnetix.module.vechain.ui.activity.assets.VeChainAssetDetailPresenter_Factory;
import com.melnetix.module.vechain.ui.activity.transfer.TransferContract;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainConfirmTransferActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainConfirmTransferActivity_MembersInjector;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferActivity_MembersInjector;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferListActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferListActivityMembersInjector;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferPresenter;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferPresenterFactory;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.presenter.contextfactory.BnbPresenterFactory;
import app.presenter.contextfactory.VeChainTransferContract;
import app.presenter.contextfactory.VeChainTransferPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @desciption: VeChain模块activity组件
 */

public final class DaggerVeChainActivityComponent implements VeChainActivityComponent {

    private Provider<Context> contextProvider;
    private Provider<WalletApi> chainConfigProvider;
    private Provider<PluginProvider> pluginsConfigProvider;
    /**
     * BnbPresenterFactory produces this VeChainTransferPresenterImpl provider; only
     * confirmTransferInjector uses it.
     */
    private Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>> transferPresenterProvider;
    /**
     * AnalyticsPresenter provider, passed only to confirmTransferInjector in this component.
     */
    private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;
    private MembersInjector<VeChainConfirmTransferActivity> confirmTransferInjector;
    private Provider<VeChainTransferPresenter<TransferContract.View2>> transferPresenterProvider2;
    private MembersInjector<VeChainTransferActivity> transferInjector;
    /**
     * WalletPresenter from ConfiguredPresenter_Factory, used only by transferListInjector.
     */
    private Provider<WalletPresenter<BaseView>> assetBaseProvider;
    private MembersInjector<VeChainTransferListActivity> transferListInjector;
    /**
     * Asset detail presenter, passed only to assetDetailInjector.
     */
    private Provider<VeChainAssetDetailPresenter<AssetDetailContract.View2>> assetPresenterProvider;
    private MembersInjector<VeChainAssetDetailActivity> assetDetailInjector;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reached only through Builder.build(), after both inputs have been checked for null.
     */
    private DaggerVeChainActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Order matters: each injector is created after the providers it takes, because create()
     * receives the field's current value and an earlier call would receive null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        //以下是从模块和父组件中获取的注入对象
        this.contextProvider = ContextProvider.create(builder.chainModule);
        // These wrap builder.dependency without calling it, so a missing gateway or plugin set
        // surfaces as NullPointerException on a later get(), not during build.
        this.chainConfigProvider = new ChainConfigProvider(builder.dependency);
        this.pluginsConfigProvider = new PluginsConfigProvider(builder.dependency);
        //生成Presenter
        this.transferPresenterProvider = BnbPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.basePresenterProvider = AnalyticsPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        //获取实现类的子组建注入类
        this.confirmTransferInjector =VeChainConfirmTransferActivity_MembersInjector.create(
                transferPresenterProvider,
                basePresenterProvider);

        // The transfer screen gets its own VeChainTransferPresenter, separate from the
        // BnbPresenterFactory product used by the confirm screen.
        this.transferPresenterProvider2 = VeChainTransferPresenterFactory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.transferInjector = VeChainTransferActivity_MembersInjector.create(transferPresenterProvider2);
        this.assetBaseProvider = ConfiguredPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.transferListInjector =VeChainTransferListActivityMembersInjector.create(assetBaseProvider);
        this.assetPresenterProvider = VeChainAssetDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                chainConfigProvider,
                pluginsConfigProvider
        );
        this.assetDetailInjector = VeChainAssetDetailActivity_MembersInjector.create(assetPresenterProvider);
    }

    /**
     * The confirm screen receives both the transfer and the analytics presenter providers; the
     * other three screens receive one provider each.
     */
    @Override
    public void injectVeChainConfirmTransferActivity(VeChainConfirmTransferActivity confirmTransferActivity) {
        confirmTransferInjector.injectMembers(confirmTransferActivity);
    }

    @Override
    public void injectVeChainTransferActivity(VeChainTransferActivity transferActivity) {
        transferInjector.injectMembers(transferActivity);
    }

    @Override
    public void injectVeChainTransferListActivity(VeChainTransferListActivity activity) {
        transferListInjector.injectMembers(activity);
    }

    @Override
    public void injectVeChainAssetDetailActivity(VeChainAssetDetailActivity activity) {
        assetDetailInjector.injectMembers(activity);
    }

    /**
     * Both setters must be called before build(). A missing module throws IllegalStateException
     * before the dependency is checked, and a null argument to either setter throws
     * NullPointerException immediately.
     */
    public static final class Builder {
        private VeChainActivityModule chainModule;
        private ApplicationComponent dependency;

        private Builder() {
        }

        public VeChainActivityComponent build() {
            if (chainModule == null) {
                throw new IllegalStateException(VeChainActivityModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVeChainActivityComponent(this);
        }

        public Builder setModule(VeChainActivityModule chainModule) {
            this.chainModule = Preconditions.checkNotNull(chainModule);
            return this;
        }

        public Builder setDependency(ApplicationComponent dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }
    }

    /**
     * Fetches WalletApi from the parent on every get() and fails with NullPointerException if the
     * parent returns null.
     */
    private static class ChainConfigProvider implements Provider<WalletApi> {
        private final ApplicationComponent component;

        ChainConfigProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public WalletApi get() {
            return Preconditions.checkNotNull(component.getGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches PluginProvider from the parent on every get(), with the same null rejection.
     */
    private static class PluginsConfigProvider implements Provider<PluginProvider> {
        private final ApplicationComponent component;

        PluginsConfigProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public PluginProvider get() {
            return Preconditions.checkNotNull(component.getPlugins(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
