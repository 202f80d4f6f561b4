/*
 * Wires the Fantom wallet activities to their presenters for one activity scope. The Builder must
 * receive both a FantomActivityModule and an ApplicationComponent before build, which runs
 * initialize exactly once. initialize creates three source providers, one for the Context from the
 * module and two for WalletApi and PluginProvider from the application component, and feeds them
 * into every presenter factory. It then hands those factories to per-activity members injectors.
 * Each inject overload only forwards the activity to its prepared injector, so the graph is built
 * once in the constructor and inject can be called repeatedly.
 */
package fantom.injection;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.fantom.ui.activity.assets.ChainExplorerContract;
import com.melnetix.module.fantom.ui.activity.assets.ChainExplorerPresenter;
import com.melnetix.module.fantom.ui.activity.assets.ChainExplorerPresenter_Factory;
import com.melnetix.module.fantom.ui.activity.assets.FantomAssetDetailActivity;
import com.melnetix.module.fantom.ui.activity.assets.FantomAssetDetailActivity_MembersInjector;
import com.melnetix.module.fantom.ui.activity.assets.FantomAssetDetailContract;
import com.melnetix.module.fantom.ui.activity.assets.FantomAssetDetailPresenter;
import com.melnetix.module.fantom.ui.activity.assets.FantomAssetDetailPresenter_Factory;
import com.melnetix.module.fantom.ui.activity.assets.FantomTransactionDetailActivity;
import com.melnetix.module.fantom.ui.activity.assets.FantomTransactionDetailActivity_MembersInjector;
import com.melnetix.module.fantom.ui.activity.transfer.FantomConfirmTransferActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomConfirmTransferActivity_MembersInjector;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferActivity_MembersInjector;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferListActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferListActivity_MembersInjector;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferPresenter;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferPresenter_Factory;
import com.melnetix.module.fantom.ui.activity.transfer.TransferContract;
import com.melnetix.module.fantom.ui.activity.wallet.managewallet.FantomManageWalletPresenter;
import com.melnetix.module.fantom.ui.activity.wallet.managewallet.FantomManageWalletPresenter_Factory;
import com.melnetix.module.fantom.ui.activity.wallet.managewallet.FantomModifyWalletPasswordActivity;
import com.melnetix.module.fantom.ui.activity.wallet.managewallet.FantomModifyWalletPasswordActivity_MembersInjector;
import com.melnetix.module.fantom.ui.activity.wallet.managewallet.ModifyWalletPasswordContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import wallet.transfer.token.TokenTransferContract;
import wallet.transfer.token.TokenTransferPresenter;
import wallet.transfer.token.TokenTransferPresenterFactory;

public final class DaggerFantomActivityComponent implements FantomActivityComponent {
  /**
   * Returns the activity held by builder.module. Every presenter factory in this component takes
   * it.
   */
  private Provider<Context> contextProvider;

  private Provider<PluginProvider> pluginsConfigProvider;

  /**
   * Calls ApplicationComponent.getGateway on each get rather than once at build time.
   */
  private Provider<WalletApi> networkConfigProvider;

  /**
   * Base presenter factory shared by transferListInjector and transactionDetailInjector.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  /**
   * Holds the TokenTransferPresenter factory, used only by confirmTransferInjector.
   */
  private Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> walletRepositoryProvider;

  /**
   * AnalyticsPresenter factory shared by confirmTransferInjector and transactionDetailInjector, so
   * changing it affects both screens.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletServiceProvider;

  private MembersInjector<FantomConfirmTransferActivity> confirmTransferInjector;

  private Provider<FantomTransferPresenter<TransferContract.TransferView>>
      transferPresenterProvider;

  private MembersInjector<FantomTransferActivity> transferInjector;

  private MembersInjector<FantomTransferListActivity> transferListInjector;

  private Provider<FantomManageWalletPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>>
      manageWalletPresenterProvider;

  private MembersInjector<FantomModifyWalletPasswordActivity> modifyPasswordInjector;

  private Provider<FantomAssetDetailPresenter<FantomAssetDetailContract.View2>>
      assetPresenterProvider;

  private MembersInjector<FantomAssetDetailActivity> assetDetailInjector;

  private Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> txDetailPresenterProvider;

  /**
   * BannerPresenter factory, used only by transactionDetailInjector.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> txServiceProvider;

  private MembersInjector<FantomTransactionDetailActivity> transactionDetailInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that module and
   * appComponent are non-null.
   */
  private DaggerFantomActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each members injector receives the provider objects the fields hold at the
   * moment its create is called, so a provider must be assigned above every injector that takes
   * it; an injector moved above its provider would receive null. Every presenter factory gets a
   * no-op members injector, so nothing beyond the three providers passed in is injected into the
   * presenters.
   */
  private void initialize(final Builder builder) {
    // Built from builder.module, so every presenter here gets the same activity as its Context.
    this.contextProvider = ContextFactory.create(builder.module);
    // Both config providers keep the application component and query it lazily. The component must
    // therefore still answer when presenters are requested, not only during build.
    this.networkConfigProvider = new NetworkConfigProvider(builder.appComponent);
    this.pluginsConfigProvider = new PluginsConfigProvider(builder.appComponent);
    this.basePresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.walletRepositoryProvider =
        TokenTransferPresenterFactory.create(
            MembersInjectors.<TokenTransferPresenter<TokenTransferContract.TransferView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.walletServiceProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    // Argument order follows FantomConfirmTransferActivity_MembersInjector.create: the
    // token-transfer presenter factory first, then the analytics one.
    this.confirmTransferInjector =
        FantomConfirmTransferActivity_MembersInjector.create(
            walletRepositoryProvider, walletServiceProvider);
    this.transferPresenterProvider =
        FantomTransferPresenter_Factory.create(
            MembersInjectors.<FantomTransferPresenter<TransferContract.TransferView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.transferInjector =
        FantomTransferActivity_MembersInjector.create(transferPresenterProvider);
    this.transferListInjector =
        FantomTransferListActivity_MembersInjector.create(basePresenterProvider);
    this.manageWalletPresenterProvider =
        FantomManageWalletPresenter_Factory.create(
            MembersInjectors
                .<FantomManageWalletPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>>
                    noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.modifyPasswordInjector =
        FantomModifyWalletPasswordActivity_MembersInjector.create(manageWalletPresenterProvider);
    this.assetPresenterProvider =
        FantomAssetDetailPresenter_Factory.create(
            MembersInjectors
                .<FantomAssetDetailPresenter<FantomAssetDetailContract.View2>>
                    noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.assetDetailInjector =
        FantomAssetDetailActivity_MembersInjector.create(assetPresenterProvider);
    this.txDetailPresenterProvider =
        ChainExplorerPresenter_Factory.create(
            MembersInjectors.<ChainExplorerPresenter<ChainExplorerContract.View2>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    this.txServiceProvider =
        BannerPresenterFactory.create(
            MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(),
            contextProvider,
            networkConfigProvider,
            pluginsConfigProvider);
    // Combines four providers. Two of them, basePresenterProvider and walletServiceProvider, are
    // also used by other activities' injectors, so changing those factories changes the
    // transfer-list and confirm-transfer screens too.
    this.transactionDetailInjector =
        FantomTransactionDetailActivity_MembersInjector.create(
            txDetailPresenterProvider, basePresenterProvider, walletServiceProvider,
            txServiceProvider);
  }

  /**
   * Each inject overload is picked by the argument's compile-time type and only delegates to the
   * injector built in initialize. No new providers are created per call.
   */
  @Override
  public void inject(FantomConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(FantomTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(FantomTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(FantomModifyWalletPasswordActivity activity) {
    modifyPasswordInjector.injectMembers(activity);
  }

  @Override
  public void inject(FantomAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(FantomTransactionDetailActivity activity) {
    transactionDetailInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once through
   * Preconditions.checkNotNull, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private FantomActivityModule module;

    private ApplicationComponent appComponent;

    private Builder() {}

    public FantomActivityComponent build() {
      // For example, builder().setAppComponent(app).build() without setModule fails here, with a
      // message naming FantomActivityModule's canonical class name.
      if (module == null) {
        throw new IllegalStateException(FantomActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself. initialize reads its fields once, so later setter calls on the
      // same builder do not change this component.
      return new DaggerFantomActivityComponent(this);
    }

    public Builder setModule(FantomActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getPlugins to a Provider. It keeps the component and asks it on
   * every get, throwing NullPointerException if the result is null.
   */
  private static class PluginsConfigProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    PluginsConfigProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions
          .checkNotNull(
              appComponent.getPlugins(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as PluginsConfigProvider, but it reads getGateway for the WalletApi.
   */
  private static class NetworkConfigProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    NetworkConfigProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions
          .checkNotNull(
              appComponent.getGateway(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
