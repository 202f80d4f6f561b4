/*
 * Builds the injection wiring for the Daldalin activities from an ActivityModule and an
 * ApplicationComponent. initialize first creates three providers: context, read from the module's
 * activity, and the API and plugins, looked up on the application component at each get(). Every
 * presenter factory takes those three. The resulting presenter providers are then combined into
 * one members injector per activity type, and each inject overload forwards its activity to its
 * injector. A nested builder checks both dependencies before a component can exist.
 */
package daldalin.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.daldalin.ui.activity.assets.DaldalinAssetDetailActivity;
import com.melnetix.module.daldalin.ui.activity.assets.DaldalinAssetDetailActivityMembersInjector;
import com.melnetix.module.daldalin.ui.activity.assets.DaldalinTransactionDetailActivity;
import com.melnetix.module.daldalin.ui.activity.assets.DaldalinTransactionDetailActivityMembersInjector;
import com.melnetix.module.daldalin.ui.activity.assets.AssetDetailContract;
import com.melnetix.module.daldalin.ui.activity.assets.AssetDetailPresenter;
import com.melnetix.module.daldalin.ui.activity.assets.AssetDetailPresenter_Factory;
import com.melnetix.module.daldalin.ui.activity.assets.ExplorerContract;
import com.melnetix.module.daldalin.ui.activity.assets.ExplorerPresenter;
import com.melnetix.module.daldalin.ui.activity.assets.ExplorerPresenter_Factory;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinConfirmTransferActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinConfirmTransferActivity_MembersInjector;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferActivity_MembersInjector;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferContract;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferListActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferListActivity_MembersInjector;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferPresenter;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferPresenterFactory;
import com.melnetix.module.daldalin.ui.activity.wallet.managewallet.ModifyWalletPasswordPresenter;
import com.melnetix.module.daldalin.ui.activity.wallet.managewallet.ModifyWalletPasswordPresenter_Factory;
import com.melnetix.module.daldalin.ui.activity.wallet.managewallet.DaldalinModifyWalletPasswordActivity;
import com.melnetix.module.daldalin.ui.activity.wallet.managewallet.DaldalinModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.daldalin.ui.activity.wallet.managewallet.DaldalinModifyWalletPasswordContract;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.remote.api.WalletApi;
import app.transfer.zalralix.ZalraLixTransferContract;
import app.transfer.zalralix.ZalraLixTransferPresenterFactory;
import app.transfer.zalralix.ZalraLixTransferPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Dagger component for the Daldalin screens. It follows the same pattern: one injector per
 * activity type, built once and reused.
 */
public final class DaldalinActivityComponentImpl implements DaldalinActivityComponent {
  /**
   * Backed by ContextFactory, so each get() returns the module's activity, checked for null.
   */
  private Provider<Context> contextProvider;

  /**
   * Backed by DaldalinServiceProvider, which calls getGateway() on the application component at
   * each get().
   */
  private Provider<WalletApi> apiProvider;

  /**
   * Backed by DaldalinPluginsProvider, which calls getPlugins() on the application component at
   * each get().
   */
  private Provider<PluginProvider> pluginsProvider;

  /**
   * Yields ZalraLixTransferPresenterImpl instances; in this component only the confirm-transfer
   * injector uses them.
   */
  private Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> walletPresenterProvider;

  /**
   * Holds a provider of AnalyticsPresenter. It is shared by the confirm-transfer and
   * transaction-detail injectors.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> accountPresenterProvider;

  private MembersInjector<DaldalinConfirmTransferActivity> confirmTransferActivityInjector;

  private Provider<DaldalinTransferPresenter<DaldalinTransferContract.View2>> transferPresenterProvider;

  private MembersInjector<DaldalinTransferActivity> transferActivityInjector;

  /**
   * Holds a provider of the common WalletPresenter. It is shared by the transfer-list and
   * transaction-detail injectors.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  private MembersInjector<DaldalinTransferListActivity> transferListActivityInjector;

  private Provider<ModifyWalletPasswordPresenter<DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView>> modifyPasswordPresenterProvider;

  private MembersInjector<DaldalinModifyWalletPasswordActivity> modifyWalletPasswordActivityInjector;

  private Provider<AssetDetailPresenter<AssetDetailContract.View>> assetPresenterProvider;

  private MembersInjector<DaldalinAssetDetailActivity> assetDetailActivityInjector;

  /**
   * Holds a provider of ExplorerPresenter. Only the transaction-detail injector takes it.
   */
  private Provider<ExplorerPresenter<ExplorerContract.View>> transactionPresenterProvider;

  /**
   * Holds a provider of BannerPresenter. It is also used only by the transaction-detail injector.
   */
  private Provider<BannerPresenter<BannerContract.BannerView>> transactionDetailPresenterProvider;

  private MembersInjector<DaldalinTransactionDetailActivity> transactionDetailActivityInjector;

  /**
   * The only entry point, because the constructor is private.
   */
  public static DaldalinActivityComponentBuilder builder() {
    return new DaldalinActivityComponentBuilder();
  }

  private DaldalinActivityComponentImpl(DaldalinActivityComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * As in the Bos component, each create call reads the provider fields when it runs. Every
   * provider must therefore be assigned above the first injector that names it, or that injector
   * receives null.
   */
  private void initialize(final DaldalinActivityComponentBuilder builder) {
    // The three base providers come first because every presenter factory below takes them, in the
    // order context, API, plugins.
    contextProvider = ContextFactory.create(builder.module);
    this.apiProvider = new DaldalinServiceProvider(builder.commonComponent);
    this.pluginsProvider = new DaldalinPluginsProvider(builder.commonComponent);
    // MembersInjectors.noOp() is an injector that does nothing when called. It is passed ahead of
    // the three shared providers.
    this.walletPresenterProvider = ZalraLixTransferPresenterFactory.create(MembersInjectors.<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.accountPresenterProvider = AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    // Needs both providers from 565 and 566 already assigned.
    this.confirmTransferActivityInjector = DaldalinConfirmTransferActivity_MembersInjector.create(walletPresenterProvider, accountPresenterProvider);
    this.transferPresenterProvider = DaldalinTransferPresenterFactory.create(MembersInjectors.<DaldalinTransferPresenter<DaldalinTransferContract.View2>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.transferActivityInjector = DaldalinTransferActivity_MembersInjector.create(transferPresenterProvider);
    // This provider is read again at 578, so it must stay above that line.
    this.basePresenterProvider = ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.transferListActivityInjector = DaldalinTransferListActivity_MembersInjector.create(basePresenterProvider);
    this.modifyPasswordPresenterProvider = ModifyWalletPasswordPresenter_Factory.create(MembersInjectors.<ModifyWalletPasswordPresenter<DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.modifyWalletPasswordActivityInjector = DaldalinModifyWalletPasswordActivityMembersInjector.create(modifyPasswordPresenterProvider);
    this.assetPresenterProvider = AssetDetailPresenter_Factory.create(MembersInjectors.<AssetDetailPresenter<AssetDetailContract.View>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.assetDetailActivityInjector = DaldalinAssetDetailActivityMembersInjector.create(assetPresenterProvider);
    this.transactionPresenterProvider = ExplorerPresenter_Factory.create(MembersInjectors.<ExplorerPresenter<ExplorerContract.View>>noOp(), contextProvider, apiProvider, pluginsProvider);
    this.transactionDetailPresenterProvider = BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), contextProvider, apiProvider, pluginsProvider);
    // The only injector here fed four providers. It needs the ones from 576 and 577 plus the
    // shared ones from 570 and 566, so it has to come last.
    this.transactionDetailActivityInjector = DaldalinTransactionDetailActivityMembersInjector.create(transactionPresenterProvider, basePresenterProvider, accountPresenterProvider, transactionDetailPresenterProvider);
  }

  /**
   * Each overload is chosen by the argument's compile-time type and forwards to the injector
   * prepared in initialize.
   */
  @Override
  public void inject(DaldalinConfirmTransferActivity activity) {
    confirmTransferActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(DaldalinTransferActivity activity) {
    transferActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(DaldalinTransferListActivity activity) {
    transferListActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(DaldalinModifyWalletPasswordActivity activity) {
    modifyWalletPasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(DaldalinAssetDetailActivity activity) {
    assetDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(DaldalinTransactionDetailActivity activity) {
    transactionDetailActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the module and application component. Both must be set before build.
   */
  public static final class DaldalinActivityComponentBuilder {
    private ActivityModule module;

    private ApplicationComponent commonComponent;

    private DaldalinActivityComponentBuilder() {
    }

    /**
     * Checks both fields again because a setter may never have been called. Each call builds a new
     * component from the same two values.
     */
    public DaldalinActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaldalinActivityComponentImpl(this);
    }

    /**
     * Rejects null immediately with a NullPointerException instead of waiting for build.
     */
    public DaldalinActivityComponentBuilder setModule(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DaldalinActivityComponentBuilder setCommonComponent(ApplicationComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }

  private static class DaldalinPluginsProvider implements Provider<PluginProvider> {
    private final ApplicationComponent component;

    DaldalinPluginsProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public PluginProvider get() {
      // Queries the application component on every get(). A null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(component.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DaldalinServiceProvider implements Provider<WalletApi> {
    private final ApplicationComponent component;

    DaldalinServiceProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public WalletApi get() {
      // Queries getGateway() on every get(). A null result throws NullPointerException instead of
      // reaching a presenter.
      return Preconditions.checkNotNull(component.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
